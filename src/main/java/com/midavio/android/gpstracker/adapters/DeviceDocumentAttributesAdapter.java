package com.midavio.android.gpstracker.adapters;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.DocumentExpireModel;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Editable list of device documents (insurance, permit ...) with their expiry dates. The name is
 * typed in; the date is picked from a date dialog shown over the host screen. Edits go straight
 * into the row's DocumentExpireModel; a blank name is stored as null so the screen skips the row.
 */
public class DeviceDocumentAttributesAdapter extends BaseQuickAdapter<DocumentExpireModel, BaseViewHolder> {
    private final UtilActivity host;

    public DeviceDocumentAttributesAdapter(List<DocumentExpireModel> documents, UtilActivity host) {
        super(R.layout.milli_list_item_document_expiry, documents);
        this.host = host;
    }

    private static String formatDate(DateTime time) {
        return time == null ? "Choose expiry date" : time.toString("dd-MM-yyyy");
    }

    private void pickDate(BaseViewHolder helper, DocumentExpireModel item) {
        DateTime current = item.getExpirationTime() != null ? item.getExpirationTime() : new DateTime();
        new DatePickerDialog(host, (view, year, month, dayOfMonth) -> {
            item.setExpirationTime(new DateTime(year, month + 1, dayOfMonth, 0, 0));
            ((TextView) helper.getView(R.id.txtDocumentExpiry)).setText(formatDate(item.getExpirationTime()));
        }, current.getYear(), current.getMonthOfYear() - 1, current.getDayOfMonth()).show();
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentExpireModel item) {
        EditText txtName = helper.getView(R.id.txtDocumentName);
        // The watcher of the row's previous item is kept in the tag and removed before rebinding.
        Object previous = txtName.getTag();
        if (previous instanceof TextWatcher) {
            txtName.removeTextChangedListener((TextWatcher) previous);
        }
        txtName.setText(item.getName());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString().trim();
                item.setName(name.isEmpty() ? null : name);
            }
        };
        txtName.addTextChangedListener(watcher);
        txtName.setTag(watcher);

        helper.setText(R.id.txtDocumentExpiry, formatDate(item.getExpirationTime()));
        helper.getView(R.id.txtDocumentExpiry).setOnClickListener(view -> pickDate(helper, item));
    }
}
