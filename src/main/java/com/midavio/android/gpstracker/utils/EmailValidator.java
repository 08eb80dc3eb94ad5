package com.midavio.android.gpstracker.utils;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose text must be an e-mail address; Saripaar checks it with
 * EmailAnnotationRule. The same annotation as FilledEmailValidator, under the name the login and
 * OTP screens use.
 */
@ValidateUsing(EmailAnnotationRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EmailValidator {
    public int sequence() default -1;
    public String message() default "Invalid email!";
    public int messageResId() default -1;
}
