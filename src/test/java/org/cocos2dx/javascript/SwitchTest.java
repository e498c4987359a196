/*
 * Starts the local switch server on a free port for each test and points getSwitch at it through
 * the h5url system property. It then checks how each answer sets Constants.isSwitch: 1 turns it
 * on, 0 turns it off, an unknown game turns it off, and an unreachable server leaves it as it was.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import switchserver.SwitchServer;

/** Runs NetworkingActivity's own getSwitch against the switch stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTest {
    /**
     * Concurrent because the server's thread reads the table while the test thread writes to it.
     */
    private final Map<String, Integer> switches = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = SwitchServer.start(0, switches);
        System.setProperty("h5url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("h5url");
    }

    /** Calls getSwitch and waits for the thread that it starts. */
    private static void getSwitch() throws InterruptedException {
        // getSwitch returns before its request is done, so every thread that is new since this
        // snapshot is joined, for at most 5 s each.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        new NetworkingActivity().getSwitch();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(5000);
            }
        }
    }

    @Test
    public void switchValueTurnsItOnAndOff() throws Exception {
        // The key is the gid and the version joined by a slash, just as the server builds it from
        // the query.
        switches.put("a6/migu1.6.9", 1);
        getSwitch();
        assertTrue(Constants.isSwitch);

        switches.put("a6/migu1.6.9", 0);
        getSwitch();
        assertFalse(Constants.isSwitch);
    }

    @Test
    public void unknownGameTurnsItOffAndServerDownKeepsIt() throws Exception {
        Constants.isSwitch = true;
        getSwitch();
        assertFalse(Constants.isSwitch);

        Constants.isSwitch = true;
        server.stop(0);
        getSwitch();
        assertTrue(Constants.isSwitch);
    }
}
