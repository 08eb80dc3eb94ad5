package i9;

import android.os.Bundle;

import lists.StringListFragment;

/**
 * Lists a device's SMS command texts under the "data" title: a tap hands the text to the send
 * listener, a long press to the copy listener.
 */
public class SmsCommandsDialog extends StringListFragment {

    public static SmsCommandsDialog newInstance(Bundle args) {
        SmsCommandsDialog dialog = new SmsCommandsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSendListener(OnItemSelectedListener<String> listener) {
        setOnItemSelectedListener(listener);
    }

    public void setOnCopyListener(OnItemSelectedListener<String> listener) {
        setOnItemLongPressListener(listener);
    }
}
