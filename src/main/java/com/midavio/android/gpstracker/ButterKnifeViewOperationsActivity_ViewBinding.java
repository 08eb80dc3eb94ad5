package com.midavio.android.gpstracker;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

/**
 * Base of the activities' *_ViewBinding classes. ButterKnife.bind(activity) finds the binding of
 * the activity's own class, or of the nearest superclass that has one, and creates it with
 * (target, View); this level binds nothing itself and only keeps the target until unbind.
 */
public class ButterKnifeViewOperationsActivity_ViewBinding implements Unbinder {
    private ButterKnifeViewOperationsActivity target;

    /** Used by ButterKnife.bind for a screen that has no binding of its own. */
    public ButterKnifeViewOperationsActivity_ViewBinding(ButterKnifeViewOperationsActivity target, View source) {
        this(target, source.getContext());
    }

    public ButterKnifeViewOperationsActivity_ViewBinding(ButterKnifeViewOperationsActivity target, Context context) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
