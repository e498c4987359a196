/*
 * Splash screen that shows the splash layout and asks for READ_PHONE_STATE on API 23 and above. It
 * fetches a remote on/off switch on a background thread and, after 3000 ms, starts AppActivity and
 * finishes. The fetch and the timer run on their own, so if the request is not done when the timer
 * fires, AppActivity starts with Constants.isSwitch not yet set by it.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.fcool.cjfxldjs.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkingActivity extends Activity {
    private NetworkingActivity m_activity = null;
    /**
     * Delay in milliseconds before leaving the splash screen, whatever the state of the request.
     */
    private static final int AD_TIME_OUT = 3000;

    private static final String TAG = "NetworkingActivity";

    /**
     * Sent as the gid and version query parameters of the switch request.
     */
    private  static String gameid="a6";
    private  static  String version="migu1.6.9";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad);
        m_activity = this;

        // The permission request does not block: getSwitch and the timer start right after it,
        // whatever the user answers.
        if (Build.VERSION.SDK_INT >= 23) {
            int readPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }

        getSwitch();

        // The Handler is bound to the main thread's looper, so goToMainActivity runs on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    private void goToMainActivity() {
        Log.e(TAG,"*************"+Constants.isSwitch);
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
    /**
     * Raw body of the last switch response; it stays empty until a request has been read.
     */
    public static String switchResponse="";


    public void getSwitch() {
        // Network work goes on a new thread because Android throws NetworkOnMainThreadException
        // for network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The base URL comes from the system property h5url, with a default, so the
                    // request goes to base + "/switch/gethb?gid=a6&version=migu1.6.9".
                    String h5url=System.getProperty("h5url", "https://game.example");

                    StringBuffer sb = new StringBuffer();
                    String switchUrl=h5url+"/switch/gethb?gid="+gameid+"&version="+version;
                    Log.e(TAG,"*************"+switchUrl);
                    URL url = new URL(switchUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(is));

                    String line = null;

                    // The finally block closes the reader and disconnects even if reading throws.
                    try {
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                    } finally {
                        reader.close();
                        conn.disconnect();
                    }

                    System.out.println(sb.toString());
                    String ss =sb.toString();
                    Log.e(TAG,"*************"+ss);
                    switchResponse = ss;
                    // A body of five characters or fewer turns the switch off without parsing. A
                    // longer body must be JSON with an integer isOpen, where 1 turns it on and any
                    // other value turns it off; for example, {"isOpen":1} gives true.
                    if (ss.length() > 5) {
                        JSONObject obj = new JSONObject(ss);
                        ss = obj.getInt("isOpen") + "";
                        if (ss.equals("1")) {
                            Constants.isSwitch = true;

                        }else {
                            Constants.isSwitch = false;
                        }
                    }
                    else {
                        Constants.isSwitch = false;
                    }
                } catch (IOException e) {
                    // On an I/O failure the switch and switchResponse are left as they were; a
                    // JSONException leaves the switch as it was but switchResponse already holds
                    // the body.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showToast(final String text) {
        Toast.makeText(m_activity, text, Toast.LENGTH_SHORT).show();
    }
}
