/*
 * Builds the menu from plain child ImageViews: onMeasure sizes every button to a fifth of the
 * shorter side, or 48 dp while the view measures zero, and onLayout centres the main button and
 * spaces the sub-buttons evenly on a circle, clockwise from the top. For example, a 500 by 500
 * view gives 100 px buttons on a 200 px radius. Opening and closing switch the sub-buttons between
 * VISIBLE and GONE at once, with no animation, and call the status listener only when the state
 * really changes.
 */
package com.hitomi.cmlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CircleMenu (library not served): a round main button (D sets its colour and its
 * open/close icons) and sub-menu buttons (k) laid out on a circle around it. The main button and
 * A() open the menu; picking a sub-menu item reports its index (E's listener) and closes the
 * menu; F's listener hears each open (a) and close (b).
 */
public class CircleMenu extends FrameLayout {
    private final ImageView mainButton;
    private final List<ImageView> subButtons = new ArrayList<>();
    private int openIcon;
    private int closeIcon;
    private boolean opened;
    private v8.a_2 onMenuSelectedListener;
    private v8.b_2 onMenuStatusChangeListener;

    public CircleMenu(Context context) {
        this(context, null);
    }

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainButton = new ImageView(context);
        mainButton.setScaleType(ImageView.ScaleType.CENTER);
        mainButton.setOnClickListener(v -> {
            if (opened) {
                closeMenu();
            } else {
                A();
            }
        });
        addView(mainButton);
    }

    /** setMainMenu(mainColor, openIcon, closeIcon) */
    public CircleMenu D(int mainColor, int openIconRes, int closeIconRes) {
        openIcon = openIconRes;
        closeIcon = closeIconRes;
        mainButton.setBackground(circle(mainColor));
        mainButton.setImageResource(opened ? closeIcon : openIcon);
        return this;
    }

    /** addSubMenu(color, icon) */
    public CircleMenu k(int color, int iconRes) {
        ImageView sub = new ImageView(getContext());
        sub.setScaleType(ImageView.ScaleType.CENTER);
        sub.setBackground(circle(color));
        sub.setImageResource(iconRes);
        sub.setVisibility(opened ? View.VISIBLE : View.GONE);
        int index = subButtons.size();
        sub.setOnClickListener(v -> {
            if (onMenuSelectedListener != null) {
                onMenuSelectedListener.a(index);
            }
            closeMenu();
        });
        subButtons.add(sub);
        addView(sub);
        return this;
    }

    /** setOnMenuSelectedListener */
    public CircleMenu E(v8.a_2 listener) {
        onMenuSelectedListener = listener;
        return this;
    }

    /** setOnMenuStatusChangeListener */
    public CircleMenu F(v8.b_2 listener) {
        onMenuStatusChangeListener = listener;
        return this;
    }

    /** openMenu() */
    public void A() {
        if (opened) {
            return;
        }
        opened = true;
        showState();
        if (onMenuStatusChangeListener != null) {
            onMenuStatusChangeListener.a();
        }
    }

    private void closeMenu() {
        if (!opened) {
            return;
        }
        opened = false;
        showState();
        if (onMenuStatusChangeListener != null) {
            onMenuStatusChangeListener.b();
        }
    }

    private void showState() {
        if (openIcon != 0) {
            mainButton.setImageResource(opened ? closeIcon : openIcon);
        }
        for (ImageView sub : subButtons) {
            sub.setVisibility(opened ? View.VISIBLE : View.GONE);
        }
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int button = buttonSize();
        int spec = MeasureSpec.makeMeasureSpec(button, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int button = buttonSize();
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;
        place(mainButton, centerX, centerY, button);
        int radius = Math.min(right - left, bottom - top) / 2 - button / 2;
        int count = subButtons.size();
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
            place(subButtons.get(i), centerX + (int) (radius * Math.cos(angle)),
                    centerY + (int) (radius * Math.sin(angle)), button);
        }
    }

    private int buttonSize() {
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        return side > 0 ? side / 5 : (int) (48 * getResources().getDisplayMetrics().density);
    }

    private static void place(View view, int centerX, int centerY, int size) {
        view.layout(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2);
    }
}
