package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's Easing (library not served): easing curves for chart animations.
 */
public class Easing {

    /** Maps animation progress 0..1 to drawn progress 0..1. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
