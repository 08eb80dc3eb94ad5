package multispinner;

/**
 * Stand-in for the item class of the vendored multi-select search spinner (its library is not
 * served): a name, an id, whether it is selected, and the object it stands for.
 */
public class SelectableItem {
    private final String name;
    private boolean selected;
    private long id;
    private Object object;

    public SelectableItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
