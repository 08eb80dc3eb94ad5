package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.view.View;

import com.mobsandgeeks.saripaar.annotation.Min;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Stand-in for android-saripaar's ValidationError (library not served): a view and the rule
 * annotations it failed; the message joins each rule's messageResId text or message.
 */
public class ValidationError {
    private final View view;
    private final List<Annotation> failedRules;

    ValidationError(View view, List<Annotation> failedRules) {
        this.view = view;
        this.failedRules = failedRules;
    }

    public View getView() {
        return view;
    }

    public String getCollatedErrorMessage(Context context) {
        StringBuilder text = new StringBuilder();
        for (Annotation rule : failedRules) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(messageOf(context, rule));
        }
        return text.toString();
    }

    private static String messageOf(Context context, Annotation rule) {
        Object resId = Validator.attribute(rule, "messageResId");
        if (resId instanceof Integer && (Integer) resId != -1) {
            return context.getString((Integer) resId);
        }
        Object message = Validator.attribute(rule, "message");
        if (rule instanceof Min) {
            return String.format(String.valueOf(message), ((Min) rule).value());
        }
        return message != null ? message.toString() : "Invalid value";
    }
}
