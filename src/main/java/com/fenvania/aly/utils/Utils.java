/*
 * Reports whether the Facebook app is installed and holds the isBuyFb switch.
 */
package com.fenvania.aly.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * Loads Facebook ads even without the Facebook app installed.
     */
    public static boolean isBuyFb;

    public static boolean isFacebookExist(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
