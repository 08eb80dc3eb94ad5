package com.midavio.android.gpstracker;

import android.view.View;

import java.util.List;

import app.injectors.BaseActivity;

/**
 * The activity base between app.injectors.BaseActivity (start helpers, toasts, ViewPump context)
 * and NotificationActivity: visibility operations on the views the screens' *_ViewBinding classes
 * bind. ButterKnifeViewOperationsActivity_ViewBinding is its binding.
 */
public class ButterKnifeViewOperationsActivity extends BaseActivity {

    public void makeViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    public void makeViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void makeViewInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public void makeViewGone(List<View> views) {
        for (View view : views) {
            makeViewGone(view);
        }
    }

    public void makeViewVisible(List<View> views) {
        for (View view : views) {
            makeViewVisible(view);
        }
    }
}
