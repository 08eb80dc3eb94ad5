package spinner;

/**
 * The multi-select search spinner's item under the other name the code uses; the same class as
 * multispinner.SelectableItem.
 */
public class SelectableItem extends multispinner.SelectableItem {
    public SelectableItem(String name, boolean selected) {
        super(name, selected);
    }
}
