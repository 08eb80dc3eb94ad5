package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for android-saripaar's Password (library not served): at least min characters, drawn
 * as the scheme allows (ANY: any characters). Checked by com.mobsandgeeks.saripaar.Validator.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Password {
    int min() default 6;

    Scheme scheme() default Scheme.ANY;

    String message() default "Invalid password";

    /** Which characters a password must mix; ANY puts no condition on them. */
    enum Scheme {
        ANY
    }
}
