package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game activity. The game's scripts call showAd with an ad id, and get the result back in
 * their adCallBack: true when the ad failed or was skipped.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;
    private static AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        adView = new AdView();
        adView.init(this);
        // Loads a reward video now so that one is ready when the game asks for it.
        adView.loadAd(AdView.m_VideoAdId);
    }

    public static void showAd(final String adId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.showAd(adId);
            }
        });
    }

    public void adCallBack(final boolean result) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("adCallBack(" + result + ")");
            }
        });
    }
}
