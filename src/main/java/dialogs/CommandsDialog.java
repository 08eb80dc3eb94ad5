package dialogs;

import fragment.CommandListFragment;

/**
 * The command picker (fragment.CommandListFragment) under the name and tag this screen uses.
 */
public class CommandsDialog extends CommandListFragment {

    public static CommandsDialog newInstance() {
        return new CommandsDialog();
    }
}
