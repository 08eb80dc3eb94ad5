package com.midavio.android.gpstracker.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReading;

import java.util.ArrayList;

/**
 * Editable fuel calibration table: each row holds a sensor reading and the fuel volume it stands
 * for. Typing writes straight into the row's DeviceFuelReading, so getData() always holds what is
 * on screen. The remove button reports the row's position to the listener, which removes it.
 */
public class DeviceReadingAdapter extends BaseQuickAdapter<DeviceFuelReading, BaseViewHolder> {

    /** Receives the position of the row whose remove button was tapped. */
    public interface ReadingRemoveListener {
        void onRemove(int position);
    }

    private final ReadingRemoveListener removeListener;

    public DeviceReadingAdapter(ReadingRemoveListener removeListener) {
        super(R.layout.milli_list_item_fuel_reading, new ArrayList<>());
        this.removeListener = removeListener;
    }

    /** Whole numbers are shown without a decimal part: 20.0 shows as "20". */
    private static String toText(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Empty or unparsable text counts as 0. */
    private static double toValue(Editable text) {
        try {
            return text.length() == 0 ? 0 : Double.parseDouble(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rows are recycled, so the watcher of the previous item is removed (it is kept in the view's
     * tag) before the text is set and a watcher for this item is added.
     */
    private void bindField(EditText field, double value, ValueSetter setter) {
        Object previous = field.getTag();
        if (previous instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) previous);
        }
        field.setText(toText(value));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(toValue(s));
            }
        };
        field.addTextChangedListener(watcher);
        field.setTag(watcher);
    }

    private interface ValueSetter {
        void set(double value);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceFuelReading item) {
        bindField(helper.getView(R.id.txtReading), item.getReading(), item::setReading);
        bindField(helper.getView(R.id.txtVolume), item.getVolume(), item::setVolume);
        // The position is read at click time, so it is right even after rows above were removed.
        helper.getView(R.id.btnRemove).setOnClickListener(view -> removeListener.onRemove(helper.getAdapterPosition()));
    }
}
