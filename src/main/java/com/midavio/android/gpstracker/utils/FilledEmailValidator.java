/*
 * Field-only annotation that Saripaar checks with EmailAnnotationRule. RUNTIME retention is needed
 * because the annotation is read by reflection during validation.
 */
package com.midavio.android.gpstracker.utils;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(EmailAnnotationRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FilledEmailValidator {
    public int sequence() default -1;
    public String message() default "Invalid email!";
    public int messageResId() default -1;
}
