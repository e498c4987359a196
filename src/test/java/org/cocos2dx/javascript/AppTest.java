/*
 * Checks the app's start-up under Robolectric. The splash activity shows its layout, asks for the
 * phone-state permission and opens the game after a 3000 ms delay. The engine library's string ids
 * also resolve from the app's resources.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fcool.cjfxldjs.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startShowsSplashAsksPermissionThenOpensGame() {
        assertNotNull(PayDemoApplication.getInstance());
        // A non-null manager means TTAdSdk.init has been called, since getAdManager gives null
        // before that.
        assertNotNull(TTAdManagerHolder.get());

        NetworkingActivity splash = Robolectric.buildActivity(NetworkingActivity.class).create().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        int splashColor = ((ColorDrawable) LayoutInflater.from(splash).inflate(R.layout.splash_ad, null).getBackground()).getColor();
        assertEquals(splashColor, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        ShadowActivity shadow = shadowOf(splash);
        // Robolectric records the permission request as a started activity whose intent carries
        // the requested names. Taking it here also clears it from the queue, so the later checks
        // see only the game.
        Intent permission = shadow.getNextStartedActivity();
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                permission.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);

        // Idling 2999 ms and then 1 ms shows that nothing starts before the delay ends and that
        // the game starts at exactly 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(AppActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void libraryStringIdsResolveToAppStrings() {
        PayDemoApplication app = PayDemoApplication.getInstance();
        assertEquals("Send", app.getString(org.cocos2dx.lib.R.string.send));
        assertEquals("Go", app.getString(org.cocos2dx.lib.R.string.go));
        assertEquals("Search", app.getString(org.cocos2dx.lib.R.string.search));
        assertEquals("Done", app.getString(org.cocos2dx.lib.R.string.done));
        assertEquals("Next", app.getString(org.cocos2dx.lib.R.string.next));
    }
}
