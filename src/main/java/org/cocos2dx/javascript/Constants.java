package org.cocos2dx.javascript;

public class Constants {
    /**
     * The game's on/off switch, set by NetworkingActivity.getSwitch from the server's answer.
     */
    public static boolean isSwitch = false;
}
