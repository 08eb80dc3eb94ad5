// Thin class under the renamed name the code uses for cn.pedant.SweetAlert.SweetAlertDialog; hands on to it.
package y0;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Renamed SweetAlertDialog: G = setTitleText, z = setContentText, y = setConfirmText,
 * u = setCancelText, F = setNeutralText, H = showCancelButton, x / t / E = the confirm, cancel and
 * neutral click listeners, j = dismissWithAnimation. It is also each readable DialogHandle name.
 */
public class l_2 extends SweetAlertDialog implements DialogHandle, dialog.DialogHandle, dialogs.DialogHandle {

    /** Renamed SweetAlertDialog.OnSweetClickListener, called with the dialog that was clicked. */
    public interface c_2 {
        void onClick(l_2 dialog);
    }

    public l_2(Context context, int alertType) {
        super(context, alertType);
    }

    public l_2 G(String title) {
        setTitleText(title);
        return this;
    }

    public l_2 z(String content) {
        setContentText(content);
        return this;
    }

    public l_2 y(String text) {
        setConfirmText(text);
        return this;
    }

    public l_2 u(String text) {
        setCancelText(text);
        return this;
    }

    public l_2 F(String text) {
        setNeutralText(text);
        return this;
    }

    public l_2 H(boolean show) {
        showCancelButton(show);
        return this;
    }

    public l_2 x(c_2 listener) {
        setConfirmClickListener(wrap(listener));
        return this;
    }

    public l_2 t(c_2 listener) {
        setCancelClickListener(wrap(listener));
        return this;
    }

    public l_2 E(c_2 listener) {
        setNeutralClickListener(wrap(listener));
        return this;
    }

    public void j() {
        dismissWithAnimation();
    }

    /** A null listener stays null, so the library keeps its own default (dismiss) for that button. */
    private static OnSweetClickListener wrap(c_2 listener) {
        return listener == null ? null : d -> listener.onClick((l_2) d);
    }
}
