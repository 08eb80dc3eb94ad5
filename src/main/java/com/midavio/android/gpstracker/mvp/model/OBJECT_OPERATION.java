package com.midavio.android.gpstracker.mvp.model;

/**
 * What happened to an object, told to other screens.
 */
public enum OBJECT_OPERATION {
    EDIT,
    DELETE
}
