package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's JavaScript bridge: no scripts run here, so evalString logs
 * what the game's scripts would be given, under the tag "JSBridge".
 */
public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("JSBridge", value);
        return 0;
    }
}
