/*
 * Reads the app's label and version name from PackageManager; each returns an empty string when
 * the value is missing or the lookup throws.
 */
package com.elletor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用程序版本号，名称
 */
public class AppInfo {

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        String appName = "";
        // Any exception, such as NameNotFoundException for the package, leaves the empty default.
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(context.getPackageName()
                            , 0)).toString();
            if (appName == null || appName.length() <= 0) {
                appName = "";
            }
        } catch (Exception e) {
        }
        return appName;
    }

    /**
     * 获取应用程序 版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            versionName = info.versionName;
            // versionName is null when the package declares none, and it becomes an empty string
            // here.
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
    
}
