package dialogs;

import fragment.CommandListFragment;

/**
 * The command picker (fragment.CommandListFragment) under the name and tag this screen uses.
 */
public class CommandSelectionDialog extends CommandListFragment {

    public static CommandSelectionDialog newInstance() {
        return new CommandSelectionDialog();
    }
}
