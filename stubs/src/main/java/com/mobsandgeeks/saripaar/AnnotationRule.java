package com.mobsandgeeks.saripaar;

import android.util.Patterns;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for android-saripaar's AnnotationRule (library not served): checks a field's data by
 * the rule of its annotation type (NotEmpty, Length, Min, Password, Email). A subclass that passes
 * no annotation is checked by the annotation type it names as its first type argument.
 */
public class AnnotationRule<RULE_ANNOTATION extends Annotation, DATA> {
    protected final RULE_ANNOTATION mRuleAnnotation;

    protected AnnotationRule(RULE_ANNOTATION ruleAnnotation) {
        mRuleAnnotation = ruleAnnotation;
    }

    public boolean isValid(DATA data) {
        Class<?> type = mRuleAnnotation != null ? mRuleAnnotation.annotationType() : typeArgument();
        return check(type, mRuleAnnotation, data == null ? "" : data.toString());
    }

    private Class<?> typeArgument() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == AnnotationRule.class) {
                return (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException("No annotation type for " + getClass());
    }

    static boolean check(Class<?> type, Annotation annotation, String text) {
        if (type == NotEmpty.class) {
            return !text.isEmpty();
        }
        if (type == Length.class) {
            Length length = (Length) annotation;
            return text.length() >= length.min() && text.length() <= length.max();
        }
        if (type == Min.class) {
            try {
                return Long.parseLong(text.trim()) >= ((Min) annotation).value();
            } catch (NumberFormatException e) {
                return false;
            }
        }
        if (type == Password.class) {
            // Scheme.ANY allows any characters, so only the length is checked.
            return text.length() >= ((Password) annotation).min();
        }
        if (type == Email.class) {
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
        throw new IllegalStateException("No rule for " + type);
    }
}
