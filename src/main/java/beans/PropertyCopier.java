/*
 * Reflection walks every public method of the source, inherited ones included, turns a getter name
 * into a property by dropping "get" or "is", and invokes the destination's setter with the
 * getter's value; a property with no matching setter is skipped.
 */
package beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Copies bean properties: every value the source has a public getter for is passed to the
 * destination's public setter of the same name and type.
 */
public final class PropertyCopier {

    private PropertyCopier() {
    }

    public static void copyProperties(Object destination, Object source)
            throws IllegalAccessException, InvocationTargetException {
        for (Method getter : source.getClass().getMethods()) {
            String name = getter.getName();
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2) {
                property = name.substring(2);
            } else {
                continue;
            }
            // Static methods, methods that take parameters and Object's own getters such as
            // getClass are left out.
            if (getter.getParameterCount() != 0 || Modifier.isStatic(getter.getModifiers())
                    || getter.getDeclaringClass() == Object.class) {
                continue;
            }
            Method setter;
            try {
                // The setter's parameter must be exactly the getter's return type: isActive
                // returning boolean needs setActive(boolean), and a setActive(Boolean) is not
                // found.
                setter = destination.getClass().getMethod("set" + property, getter.getReturnType());
            } catch (NoSuchMethodException e) {
                continue;
            }
            setter.invoke(destination, getter.invoke(source));
        }
    }
}
