/*
 * Returns the activity AppActivity stored in onCreate; null until that has run.
 */
package com.fenvania.aly;

import android.app.Activity;

import org.cocos2dx.javascript.AppActivity;

public class ActivityUtils {

    /**
     * The running AppActivity.
     */
    public static Activity getMainActivity() {
        return AppActivity.app;
    }
}
