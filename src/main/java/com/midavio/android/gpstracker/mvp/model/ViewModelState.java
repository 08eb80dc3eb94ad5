package com.midavio.android.gpstracker.mvp.model;

/**
 * State of a screen that loads data.
 */
public enum ViewModelState {
    LOADING,
    SUCCESS,
    ERROR
}
