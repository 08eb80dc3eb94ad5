package com.mobsandgeeks.saripaar.annotation;

import com.mobsandgeeks.saripaar.AnnotationRule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for android-saripaar's ValidateUsing (library not served): marks an app annotation
 * whose fields the Validator checks with the given rule class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ValidateUsing {
    Class<? extends AnnotationRule> value();
}
