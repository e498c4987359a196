package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's express (interstitial) ad: render makes a plain placeholder view of
 * the slot's accepted size in dp; showing it reports the ad as shown.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (adSlot.expressWidth * density), (int) (adSlot.expressHeight * density)));
        listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
    }

    /**
     * This stub only reports onAdShow with type 3 and puts nothing on screen, whereas the SDK's
     * call shows the interstitial itself.
     */
    public void showInteractionExpressAd(Activity activity) {
        listener.onAdShow(view, 3);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
