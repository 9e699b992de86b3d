package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's bridge to the game's script, not the engine: the script it
 * is handed is written to the log under this class's name, which is how the game's side is seen
 * here.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
