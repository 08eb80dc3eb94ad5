/*
 * Attaches a TextWatcher that deletes every space from an EditText as the user types, and skips
 * any EditText that EmptyChecks.isNotNullOrEmptyObject rejects.
 */
package com.midavio.android.gpstracker.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class SpaceStrippingWatcher {
    public static void attachSpaceStripper(EditText editText) {
        if (EmptyChecks.isNotNullOrEmptyObject(editText)) {
            editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // setText fires this watcher again, and the contains check makes that second
                    // pass a no-op, so the recursion stops after one level. The cursor is then
                    // moved to the end: "ab c" becomes "abc" with the cursor at 3.
                    if(editText.getText().toString().contains(" ")){
                        editText.setText(editText.getText().toString().replace(" ", ""));
                        editText.setSelection(editText.getText().length());
                    }
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
        }
    }
}
