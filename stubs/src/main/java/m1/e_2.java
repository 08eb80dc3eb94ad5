package m1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Stand-in (library not served, not identified) for a snackbar-style message bar, under the
 * renamed name the code uses; it is a Material Snackbar at the bottom of the activity's content:
 * o(activity, message, duration) makes a plain one, f(activity) a Builder (b_2) with an icon,
 * shadow, tap-to-dismiss and up to three action buttons (positive, neutral, negative), each with
 * its text colour and a listener that gets this bar. r() shows it, h() dismisses it.
 */
public class e_2 {

    /** Action button tap: the bar the button belongs to. */
    public interface ActionListener {
        void a(e_2 bar);
    }

    private final Snackbar snackbar;

    private e_2(Activity activity, CharSequence message, int durationMillis) {
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, durationMillis);
    }

    /** make(activity, message, durationMillis) */
    public static e_2 o(Activity activity, String message, int durationMillis) {
        return new e_2(activity, message, durationMillis);
    }

    /** builder(activity) */
    public static b_2 f(Activity activity) {
        return new b_2(activity);
    }

    /** show() */
    public void r() {
        snackbar.show();
    }

    /** dismiss() */
    public void h() {
        snackbar.dismiss();
    }

    private SnackbarContentLayout content() {
        return (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
    }

    /** The builder: message, duration, look and the three actions; s() builds and shows. */
    public static class b_2 {
        private final Activity activity;
        private String message;
        private int durationMillis = Snackbar.LENGTH_SHORT;
        private boolean shadow;
        private boolean dismissOnTap;
        private int iconRes;
        private final String[] actionTexts = new String[3];
        private final Integer[] actionColors = new Integer[3];
        private final ActionListener[] actionListeners = new ActionListener[3];

        b_2(Activity activity) {
            this.activity = activity;
        }

        /** message */
        public b_2 c(String message) {
            this.message = message;
            return this;
        }

        /** castShadow */
        public b_2 f(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        /** enableSwipeToDismiss: the Snackbar can always be swiped away. */
        public b_2 e() {
            return this;
        }

        /** duration in milliseconds */
        public b_2 d(int durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        /** dismissOnTap: a tap on the bar hides it. */
        public b_2 a(boolean dismissOnTap) {
            this.dismissOnTap = dismissOnTap;
            return this;
        }

        /** icon */
        public b_2 h(int drawableRes) {
            iconRes = drawableRes;
            return this;
        }

        /** positiveActionText */
        public b_2 m(String text) {
            actionTexts[0] = text;
            return this;
        }

        /** positiveActionTextColor */
        public b_2 l(int color) {
            actionColors[0] = color;
            return this;
        }

        /** positiveActionTapListener */
        public b_2 o(ActionListener listener) {
            actionListeners[0] = listener;
            return this;
        }

        /** neutralActionText */
        public b_2 r(String text) {
            actionTexts[1] = text;
            return this;
        }

        /** neutralActionTextColor */
        public b_2 q(int color) {
            actionColors[1] = color;
            return this;
        }

        /** neutralActionTapListener */
        public b_2 p(ActionListener listener) {
            actionListeners[1] = listener;
            return this;
        }

        /** negativeActionText */
        public b_2 k(String text) {
            actionTexts[2] = text;
            return this;
        }

        /** negativeActionTextColor */
        public b_2 j(int color) {
            actionColors[2] = color;
            return this;
        }

        /** negativeActionTapListener */
        public b_2 n(ActionListener listener) {
            actionListeners[2] = listener;
            return this;
        }

        /** build().show() */
        public e_2 s() {
            e_2 bar = new e_2(activity, message, durationMillis);
            View view = bar.snackbar.getView();
            if (shadow) {
                view.setElevation(6 * view.getResources().getDisplayMetrics().density);
            }
            if (dismissOnTap) {
                view.setOnClickListener(v -> bar.h());
            }
            SnackbarContentLayout content = bar.content();
            if (iconRes != 0) {
                content.getMessageView().setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
            for (int i = 0; i < actionTexts.length; i++) {
                if (actionTexts[i] == null) {
                    continue;
                }
                ActionListener listener = actionListeners[i];
                View.OnClickListener click = v -> {
                    if (listener != null) {
                        listener.a(bar);
                    }
                };
                Button button;
                if (i == 0) {
                    bar.snackbar.setAction(actionTexts[i], click);
                    button = content.getActionView();
                } else {
                    button = new Button(activity, null, android.R.attr.borderlessButtonStyle);
                    button.setText(actionTexts[i]);
                    button.setOnClickListener(click);
                    content.addView(button);
                }
                if (actionColors[i] != null) {
                    button.setTextColor(actionColors[i]);
                }
            }
            bar.snackbar.show();
            return bar;
        }
    }
}
