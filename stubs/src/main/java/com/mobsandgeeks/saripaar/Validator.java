package com.mobsandgeeks.saripaar;

import android.view.View;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for android-saripaar's Validator (library not served): validate() reads the text of
 * every view field of the controller that carries rule annotations (NotEmpty, Length, Min,
 * Password, Email, or an annotation marked @ValidateUsing), checks each rule in sequence order,
 * and calls onValidationSucceeded, or onValidationFailed with one error per failing view (fields
 * in @Order order, then declaration order).
 */
public class Validator {

    /** Receives the result of validate(). */
    public interface ValidationListener {
        void onValidationSucceeded();

        void onValidationFailed(List<ValidationError> errors);
    }

    private final Object controller;
    private ValidationListener validationListener;

    public Validator(Object controller) {
        this.controller = controller;
    }

    public void setValidationListener(ValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    public void validate() {
        if (validationListener == null) {
            throw new IllegalStateException("Set a ValidationListener before validate()");
        }
        List<ValidationError> errors = new ArrayList<>();
        for (Field field : ruleFields()) {
            Object value;
            try {
                field.setAccessible(true);
                value = field.get(controller);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (!(value instanceof TextView)) {
                continue;
            }
            CharSequence chars = ((TextView) value).getText();
            String text = chars == null ? "" : chars.toString();
            List<Annotation> failed = new ArrayList<>();
            for (Annotation rule : rulesOf(field)) {
                if (!passes(rule, text)) {
                    failed.add(rule);
                }
            }
            if (!failed.isEmpty()) {
                errors.add(new ValidationError((View) value, failed));
            }
        }
        if (errors.isEmpty()) {
            validationListener.onValidationSucceeded();
        } else {
            validationListener.onValidationFailed(errors);
        }
    }

    private List<Field> ruleFields() {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = controller.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!rulesOf(field).isEmpty()) {
                    fields.add(field);
                }
            }
        }
        fields.sort(Comparator.comparingInt(Validator::orderOf));
        return fields;
    }

    private static boolean isPlatform(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static int orderOf(Field field) {
        Order order = field.getAnnotation(Order.class);
        return order != null ? order.value() : Integer.MAX_VALUE;
    }

    private static List<Annotation> rulesOf(Field field) {
        List<Annotation> rules = new ArrayList<>();
        for (Annotation annotation : field.getAnnotations()) {
            Class<? extends Annotation> type = annotation.annotationType();
            if (type == NotEmpty.class || type == Length.class || type == Min.class
                    || type == Password.class || type == Email.class
                    || type.isAnnotationPresent(ValidateUsing.class)) {
                rules.add(annotation);
            }
        }
        rules.sort(Comparator.comparingInt(Validator::sequenceOf));
        return rules;
    }

    private static int sequenceOf(Annotation rule) {
        Object sequence = attribute(rule, "sequence");
        return sequence instanceof Integer ? (Integer) sequence : -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean passes(Annotation rule, String text) {
        ValidateUsing using = rule.annotationType().getAnnotation(ValidateUsing.class);
        if (using == null) {
            return AnnotationRule.check(rule.annotationType(), rule, text);
        }
        try {
            AnnotationRule ruleObject;
            try {
                Constructor<? extends AnnotationRule> withAnnotation =
                        using.value().getDeclaredConstructor(rule.annotationType());
                withAnnotation.setAccessible(true);
                ruleObject = withAnnotation.newInstance(rule);
            } catch (NoSuchMethodException e) {
                Constructor<? extends AnnotationRule> plain = using.value().getDeclaredConstructor();
                plain.setAccessible(true);
                ruleObject = plain.newInstance();
            }
            return ruleObject.isValid(text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + using.value(), e);
        }
    }

    /** The value of an annotation attribute such as message or sequence, or null if it has none. */
    static Object attribute(Annotation annotation, String name) {
        try {
            Method method = annotation.annotationType().getMethod(name);
            return method.invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
