package view;

/**
 * The command-list view of the per-device map screen; the same contract as CommandView.
 */
public interface CommandListView extends CommandView {
}
