/*
 * Shows messages through the m1.e_2 chain. showMessage passes the text straight through.
 * showActionSnackbar builds one with up to three labelled actions, an optional drawable, and the
 * given duration and dismiss flag. Each action that is set up calls one MapCallbacks method and
 * then sb.h() on the instance it receives.
 */
package app.injectors;

import androidx.core.content.ContextCompat;

import com.midavio.android.gpstracker.ButterKnifeViewOperationsActivity;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.utils.MapCallbacks;

public class NotificationActivity extends ButterKnifeViewOperationsActivity {

    public void showMessage(String message) {
        m1.e_2.o(this, message, 5000)
                .r();
    }

    public void showActionSnackbar(String message,
                                   String positive,
                                   String neutral,
                                   String negative,
                                   boolean dismiss,
                                   int drawable,
                                   MapCallbacks cb,
                                   int duration) {

        m1.e_2.b_2 s = m1.e_2.f(this)
                .c(message)
                .f(true)
                .e()
                .d(duration)
                .a(dismiss);

        // A drawable value of 0 means none, so h is skipped.
        if (drawable != 0)
            s.h(drawable);

        // Each action is set up only when its label is non-null; the positive one gets the yellow
        // color resource and the other two get white.
        if (positive != null)
            s.m(positive)
                    .l(ContextCompat.getColor(this, R.color.yellow))
                    .o(sb -> runFirstAction(cb, sb));

        if (neutral != null)
            s.r(neutral)
                    .q(ContextCompat.getColor(this, R.color.white))
                    .p(sb -> runSecondAction(cb, sb));

        if (negative != null)
            s.k(negative)
                    .j(ContextCompat.getColor(this, R.color.white))
                    .n(sb -> runThirdAction(cb, sb));

        s.s();
    }

    /**
     * The positive action calls onHide, the neutral one onShow and the negative one onDismiss,
     * each before sb.h().
     */
    private static void runFirstAction(MapCallbacks cb, m1.e_2 sb) {
        cb.onHide();
        sb.h();
    }

    private static void runSecondAction(MapCallbacks cb, m1.e_2 sb) {
        cb.onShow();
        sb.h();
    }

    private static void runThirdAction(MapCallbacks cb, m1.e_2 sb) {
        cb.onDismiss();
        sb.h();
    }
}
