package fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midavio.android.gpstracker.adapters.DeviceCommandsQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.Command;

import java.util.List;

import lists.ItemListFragment;

/**
 * A dialog listing saved commands by description; the tapped one goes to the command listener.
 * dialogs.CommandsDialog and dialogs.CommandSelectionDialog are this picker under other names.
 */
public class CommandListFragment extends ItemListFragment<Command> {

    public static CommandListFragment newInstance() {
        return new CommandListFragment();
    }

    public void setCommands(List<Command> commands) {
        setItems(commands);
    }

    public void setOnCommandSelectedListener(OnItemSelectedListener<Command> listener) {
        setOnItemSelectedListener(listener);
    }

    @Override
    protected BaseQuickAdapter<?, ?> createAdapter() {
        return new DeviceCommandsQuickAdapter(getItems());
    }
}
