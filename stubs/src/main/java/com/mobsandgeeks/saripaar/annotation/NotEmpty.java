package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for android-saripaar's NotEmpty (library not served): the field's text must not be
 * empty. Checked by com.mobsandgeeks.saripaar.Validator.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    int sequence() default -1;

    String message() default "This field is required";

    int messageResId() default -1;
}
