/*
 * Carries whether a launch prompt should be shown and, when it should, the preferences editor that
 * recorded the launch.
 */
package com.midavio.android.gpstracker.utils;

import android.content.SharedPreferences;

public class LaunchPromptResult {
    private boolean shouldShow;
    private SharedPreferences.Editor editor;

    /**
     * This form leaves the editor null, which is how LaunchPromptHelper reports a prompt that is
     * not shown.
     */
    public LaunchPromptResult(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    public LaunchPromptResult(boolean shouldShow, SharedPreferences.Editor editor) {
        this.shouldShow = shouldShow;
        this.editor = editor;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public boolean isShown() {
        return shouldShow;
    }
}
