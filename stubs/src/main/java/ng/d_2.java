// Thin class under the renamed name the code uses for org.apache.commons.beanutils.BeanUtils.
package ng;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;

/** Renamed BeanUtils: a = copyProperties(dest, orig). */
public class d_2 extends BeanUtils {

    public static void a(Object dest, Object orig) throws IllegalAccessException, InvocationTargetException {
        copyProperties(dest, orig);
    }
}
