package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for android-saripaar's Min (library not served): the text must be a whole number not
 * below value. Checked by com.mobsandgeeks.saripaar.Validator.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Min {
    int value();

    String message() default "Should be greater than or equal to %d";
}
