/*
 * Swaps one centred state view in and out: the first switch away from content records the children
 * visible then and hides them, later switches only replace the state view, and k() removes it and
 * shows the recorded children again.
 */
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ProgressActivity's ProgressRelativeLayout (library not served): a RelativeLayout
 * that shows its own content (k), or hides the content and shows a centred progress bar (m) or
 * an error panel with image, title, description and a button (showError).
 */
public class ProgressRelativeLayout extends RelativeLayout {
    private final List<View> content = new ArrayList<>();
    private View stateView;

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** showContent() */
    public void k() {
        setState(null);
    }

    /** showLoading() */
    public void m() {
        setState(new ProgressBar(getContext()));
    }

    public void showError(int drawableRes, String title, String description, String buttonText,
                          View.OnClickListener buttonClickListener) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawableRes);
        panel.addView(image);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        panel.addView(titleView);
        TextView descriptionView = new TextView(getContext());
        descriptionView.setText(description);
        descriptionView.setGravity(Gravity.CENTER);
        panel.addView(descriptionView);
        Button button = new Button(getContext());
        button.setText(buttonText);
        button.setOnClickListener(buttonClickListener);
        panel.addView(button);
        setState(panel);
    }

    private void setState(View view) {
        if (stateView != null) {
            removeView(stateView);
        } else {
            content.clear();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getVisibility() == View.VISIBLE) {
                    content.add(getChildAt(i));
                }
            }
        }
        stateView = view;
        for (View child : content) {
            child.setVisibility(view == null ? View.VISIBLE : View.GONE);
        }
        if (view != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(view, params);
        }
    }
}
