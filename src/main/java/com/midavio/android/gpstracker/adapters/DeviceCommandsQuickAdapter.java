/*
 * Fills each row of the commands list with the command's description, using the view with id
 * command.
 */
package com.midavio.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Command;

import java.util.List;

public class DeviceCommandsQuickAdapter extends BaseQuickAdapter<Command, BaseViewHolder> {
    public DeviceCommandsQuickAdapter(List<Command> data) {
        super(R.layout.milli_list_item_commands, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Command item) {
        helper.setText(R.id.command,item.getDescription());
    }
}
