package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for android-saripaar's Email (library not served): the text must be an e-mail
 * address. Checked by com.mobsandgeeks.saripaar.Validator and by rules typed AnnotationRule&lt;Email, ...&gt;.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Email {
    String message() default "Invalid email";
}
