// Thin type under a readable name the code uses for cn.pedant.SweetAlert.SweetAlertDialog (see y0.l_2).
package dialog;

/** SweetAlertDialog as handed to a click callback; every y0.l_2 is one. */
public interface DialogHandle {
    void dismiss();
}
