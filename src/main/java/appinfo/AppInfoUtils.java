package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.midavio.android.gpstracker.mvp.model.AppInfoRequest;

/**
 * Facts about installed apps: this app's name and package, its version code, and whether a
 * package is installed.
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /**
     * Names this app (label and package) for the release-details request.
     */
    public static AppInfoRequest getAppDetails(Context context) {
        AppInfoRequest request = new AppInfoRequest();
        request.setName(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        request.setPackageName(context.getPackageName());
        return request;
    }

    /**
     * The version code of this app, or 0 when the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
