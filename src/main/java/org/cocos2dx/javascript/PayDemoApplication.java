/*
 * Application subclass that keeps itself as a static instance and sets up the ad SDK holder before
 * any activity starts.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class PayDemoApplication extends Application {

    private static PayDemoApplication mApp;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;

        TTAdManagerHolder.init(this);
    }

    public static PayDemoApplication getInstance() {
        return mApp;
    }
}
