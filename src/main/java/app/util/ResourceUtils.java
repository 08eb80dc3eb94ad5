/*
 * Static resource lookups that go through AppContext instead of a caller-supplied context; colors
 * are delegated to ContextUtils.
 */
package app.util;

import base.AppContext;

public class ResourceUtils {

    public static int getColor(int id) {
        return ContextUtils.getColor(id);
    }

    public static float getDimension2(int dimenId) {
        return AppContext.getResources().getDimension(dimenId);
    }

    /**
     * Unlike getDimension2, it returns whole pixels as rounded by Android rather than a float.
     */
    public static int getDimensionPixelSize2(int dimenId) {
        return AppContext.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getResourceId(String resourceName, String defType, String defPackage) {
        return AppContext.getResources().getIdentifier(resourceName, defType, defPackage);
    }
}
