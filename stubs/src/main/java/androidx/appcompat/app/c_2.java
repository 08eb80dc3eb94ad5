// Thin class under the renamed name the code uses for androidx.appcompat.app.AlertDialog; hands on to it.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

/** Renamed AlertDialog: p = setView. Made by its renamed Builder, c_2.a_2. */
public class c_2 extends AlertDialog {

    protected c_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void p(View view) {
        setView(view);
    }

    /** Renamed AlertDialog.Builder: a = create. The code sets nothing on it before a(). */
    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** Like create() for a builder with nothing set: a dialog on the builder's themed context. */
        public c_2 a() {
            c_2 dialog = new c_2(getContext(), 0);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
