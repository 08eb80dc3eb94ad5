/*
 * Saripaar validation rule for @Email fields that accepts only a non-null string fully matching
 * Android's email address pattern.
 */
package com.midavio.android.gpstracker.utils;

import android.util.Patterns;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.Email;

public class EmailAnnotationRule extends AnnotationRule<Email, String> {
    /**
     * Constructor.
     *
     */
    protected EmailAnnotationRule() {
        // The base receives a null annotation; isValid never reads it.
        super(null);
    }

    @Override
    public boolean isValid(final String data) {
        return data != null && Patterns.EMAIL_ADDRESS.matcher(data).matches();
    }
}
