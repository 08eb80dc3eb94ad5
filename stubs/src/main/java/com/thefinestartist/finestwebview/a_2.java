package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in (library not served) for FinestWebView.Builder, under the renamed name the code uses:
 * l(url) opens FinestWebViewActivity on the url with the title (y), status bar colour (v) and
 * open/close animations (h). The other letters set toolbar, menu and web settings of the
 * library's own screen, which the plain web view screen does not have; they are accepted and
 * change nothing.
 */
public class a_2 {
    private final Activity activity;
    private String title;
    private int statusBarColorRes;
    private int[] animations;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** titleDefault */
    public a_2 y(String title) {
        this.title = title;
        return this;
    }

    /** statusBarColorRes */
    public a_2 v(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    /** setCustomAnimations(openEnter, openExit, closeEnter, closeExit) */
    public a_2 h(int openEnter, int openExit, int closeEnter, int closeExit) {
        animations = new int[] {openEnter, openExit, closeEnter, closeExit};
        return this;
    }

    /** show(url) */
    public void l(String url) {
        Intent intent = new Intent(activity, FinestWebViewActivity.class)
                .putExtra(FinestWebViewActivity.EXTRA_URL, url)
                .putExtra(FinestWebViewActivity.EXTRA_TITLE, title)
                .putExtra(FinestWebViewActivity.EXTRA_STATUS_BAR_COLOR_RES, statusBarColorRes)
                .putExtra(FinestWebViewActivity.EXTRA_ANIMATIONS, animations);
        activity.startActivity(intent);
        if (animations != null) {
            activity.overridePendingTransition(animations[0], animations[1]);
        }
    }

    public a_2 u(boolean value) {
        return this;
    }

    public a_2 t(boolean value) {
        return this;
    }

    public a_2 r(boolean value) {
        return this;
    }

    public a_2 s(boolean value) {
        return this;
    }

    public a_2 A(boolean value) {
        return this;
    }

    public a_2 b(boolean value) {
        return this;
    }

    public a_2 E(boolean value) {
        return this;
    }

    public a_2 D(boolean value) {
        return this;
    }

    public a_2 w(int colorRes) {
        return this;
    }

    public a_2 c(int colorRes) {
        return this;
    }

    public a_2 g(int colorRes) {
        return this;
    }

    public a_2 a(int value) {
        return this;
    }

    public a_2 d(int drawableRes) {
        return this;
    }

    public a_2 e(int gravity) {
        return this;
    }

    public a_2 f(int dimenRes) {
        return this;
    }
}
