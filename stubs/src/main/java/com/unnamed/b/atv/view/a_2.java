// Thin class under the renamed name the code uses for com.unnamed.b.atv.view.AndroidTreeView.
package com.unnamed.b.atv.view;

import android.content.Context;
import android.view.View;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Renamed AndroidTreeView: p = setDefaultAnimation, q = setDefaultContainerStyle,
 * r = setSelectionModeEnabled, s = setUse2dScroll, t = setUseAutoToggle, k = getView,
 * i = expandAll.
 */
public class a_2 extends AndroidTreeView {

    public a_2(Context context, TreeNode root) {
        super(context, root);
    }

    public void p(boolean animation) {
        setDefaultAnimation(animation);
    }

    public void q(int style, boolean applyForRoot) {
        setDefaultContainerStyle(style, applyForRoot);
    }

    public void r(boolean selectionMode) {
        setSelectionModeEnabled(selectionMode);
    }

    public void s(boolean use2dScroll) {
        setUse2dScroll(use2dScroll);
    }

    public void t(boolean autoToggle) {
        setUseAutoToggle(autoToggle);
    }

    public View k() {
        return getView();
    }

    public void i() {
        expandAll();
    }
}
