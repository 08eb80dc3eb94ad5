// Thin type under a readable name the code uses for cn.pedant.SweetAlert.SweetAlertDialog (see y0.l_2).
package dialogs;

import y0.l_2;

/** SweetAlertDialog as handed to a click callback; every y0.l_2 is one. */
public interface DialogHandle {
    void dismiss();

    /** SweetAlertDialog.OnSweetClickListener (y0.l_2.c_2) written against this name. */
    interface ClickListener extends l_2.c_2 {
        void onClick(DialogHandle dialog);

        @Override
        default void onClick(l_2 dialog) {
            onClick((DialogHandle) dialog);
        }
    }
}
