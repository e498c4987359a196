/*
 * Runs the game activity under Robolectric with the ad SDK and engine bridge replaced. It calls
 * showAd for each ad kind and checks three things: the result reported back, the reward video held
 * in AdView's static field, and the interstitial container. Each test first clears that field and
 * afterwards turns fill back on, because both are static and would otherwise leak into the next
 * test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Drives AppActivity's showAd as the game's scripts do and reads what reaches the engine bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Reflection handle on AdView's private static mttRewardVideoAd, the loaded video that waits
     * to be shown.
     */
    private Field loadedVideo;

    @Before
    public void noVideoCarriedOver() throws Exception {
        loadedVideo = AdView.class.getDeclaredField("mttRewardVideoAd");
        loadedVideo.setAccessible(true);
        loadedVideo.set(null, null);
    }

    @After
    public void fill() {
        TTAdNative.noFill = false;
    }

    private AppActivity startGame() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Loads are posted to the main looper, so without this idle the video request made in
        // onCreate would not have answered yet.
        idle();
        return game;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastCallBack() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JSBridge");
        // The last JSBridge log is the newest callback; this throws if nothing has reached the
        // bridge yet.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void rewardVideoPlaysThenNextIsLoaded() throws Exception {
        startGame();
        Object shown = loadedVideo.get(null);
        assertNotNull(shown);

        AppActivity.showAd(AdView.m_VideoAdId);
        idle();
        assertEquals("adCallBack(false)", lastCallBack());
        assertNotNull(loadedVideo.get(null));
        // A different object here shows that a fresh video was requested after the first one
        // closed.
        assertNotSame(shown, loadedVideo.get(null));
    }

    @Test
    public void rewardVideoWithNoneLoadedToastsAndFails() {
        TTAdNative.noFill = true;
        startGame();

        AppActivity.showAd(AdView.m_VideoAdId);
        idle();
        assertEquals("播放视频失败，没有加载到视频", ShadowToast.getTextOfLatestToast());
        assertEquals("adCallBack(true)", lastCallBack());
    }

    @Test
    public void interstitialShowsInContainerAndNoFillClearsIt() {
        AppActivity game = startGame();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The view added last to the content root is taken as the ad container.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);

        AppActivity.showAd(AdView.m_interstitial_ID);
        idle();
        assertEquals("adCallBack(false)", lastCallBack());
        assertEquals(1, container.getChildCount());

        TTAdNative.noFill = true;
        AppActivity.showAd(AdView.m_interstitial_ID);
        idle();
        assertEquals("adCallBack(true)", lastCallBack());
        assertEquals(0, container.getChildCount());
    }
}
