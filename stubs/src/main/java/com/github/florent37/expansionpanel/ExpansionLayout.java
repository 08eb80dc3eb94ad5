package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExpansionPanel's ExpansionLayout (library not served): a panel whose content is
 * hidden while collapsed (the library's start state); a tap toggles it, telling the indicator
 * listeners (e0) first and then the expansion listeners (f0) the new state.
 */
public class ExpansionLayout extends FrameLayout {

    /** Told when the panel starts to expand or collapse. */
    public interface IndicatorListener {
        void onStartedExpand(ExpansionLayout expansionLayout, boolean willExpand);
    }

    /** Told when the panel has expanded or collapsed. */
    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<IndicatorListener> indicatorListeners = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    private void toggle() {
        boolean expand = !expanded;
        for (IndicatorListener listener : indicatorListeners) {
            listener.onStartedExpand(this, expand);
        }
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        for (Listener listener : listeners) {
            listener.onExpansionChanged(this, expanded);
        }
    }

    /** addIndicatorListener */
    public void e0(IndicatorListener listener) {
        indicatorListeners.add(listener);
    }

    /** addListener */
    public void f0(Listener listener) {
        listeners.add(listener);
    }
}
