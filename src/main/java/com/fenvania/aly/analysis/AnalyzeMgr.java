package com.fenvania.aly.analysis;

import android.util.Log;

import java.util.Map;

/**
 * Logs the ad layer's analytics events with their params.
 */
public class AnalyzeMgr {
    private static final String TAG = "AnalyzeMgr";
    private static final AnalyzeMgr singleton = new AnalyzeMgr();

    public static AnalyzeMgr getSingleton() {
        return singleton;
    }

    public void LogEvent(String name, Map<String, String> params) {
        // AppTest counts events by matching this exact text: the name, a space, then the params'
        // toString.
        Log.i(TAG, name + " " + params);
    }
}
