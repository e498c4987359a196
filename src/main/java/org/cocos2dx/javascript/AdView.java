/*
 * Wraps the ad SDK's rewarded video and interstitial ads and reports each outcome to the host
 * activity through adCallBack. The host gets true on load errors, skips or a missing video, and
 * false when a video closes or an interstitial renders. init must run first, because it stores the
 * activity, creates the ad request object and adds the overlay container. A rewarded video is
 * preloaded by loadAd into a static field, used once by showAd, and loaded again after each close.
 * Interstitials are requested, rendered and shown anew on every showAd call.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class AdView {
    /**
     * Static so that the static loadVideo and its callbacks can reach the activity without an
     * AdView instance.
     */
    private static Activity m_activity;
    private static final String TAG = "AdView";
    /**
     * Same activity cast to AppActivity, so init throws ClassCastException for any other Activity
     * subclass.
     */
    private static AppActivity _activity = null;


    /**
     * Slot id for the rewarded video; loadAd and showAd compare their argument with it.
     */
    public static final String m_VideoAdId = "945023700";

    /**
     * Slot id for the interstitial; only showAd acts on it, and loadAd ignores it.
     */
    public static final String m_interstitial_ID = "945023699";


    /**
     * Created by init; loadVideo and showAd dereference it, so both need init to have run.
     */
    private static TTAdNative mTTAdNative;

    /**
     * Full-screen overlay that holds the rendered interstitial view; it is emptied on error and
     * before each new view is added.
     */
    private FrameLayout mExpressContainer ;

    private boolean mHasShowDownloadActive = false;


    /**
     * Latest loaded rewarded video; set in onRewardVideoAdLoad and set back to null by showAd once
     * it is played.
     */
    private static TTRewardVideoAd mttRewardVideoAd;

    public void init(Activity activity) {

        m_activity = activity;
        _activity = (AppActivity) activity;


        //获取sdk管理对象
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(m_activity);
        // The container is laid over the existing content with MATCH_PARENT in both directions, so
        // a view added later can cover the screen.
        mExpressContainer = new FrameLayout(activity);
        activity.addContentView(mExpressContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void showBannerClose(boolean show) {

    }

    /**
     * Only the rewarded video id starts a request; any other id, the interstitial id included,
     * does nothing here.
     */
    public void loadAd(String adId) {
        if (m_VideoAdId.equals(adId)) {
            loadVideo(new AdSlot.Builder()
                    .setCodeId(m_VideoAdId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(2) //请求广告数量为1到3条
                    .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响素材的实际宽高
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(10)  //奖励的数量
                    .setUserID("user123")//用户id,必传参数
                    .setOrientation(2)//必填参数，期望视频的播放方向
                    .setMediaExtra("media_extra") //用户透传的信息，可不传
                    .build());
        }

    }

    /**
     * Static so the close callback can queue the next video without an AdView instance. On success
     * the ad is stored and given its listeners, and on error the host gets adCallBack(true).
     */
    public static void loadVideo(AdSlot adSlot) {
        //请求广告
       mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                _activity.adCallBack(true);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {

            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A newer load replaces any video that was stored but not yet shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Reports the close, then at once requests a new video with the same slot
                        // settings as loadAd, so the next showAd finds one ready.
                        _activity.adCallBack(false);
                        loadVideo(new AdSlot.Builder()
                                .setCodeId(m_VideoAdId) //广告位id
                                .setSupportDeepLink(true)
                                .setAdCount(2) //请求广告数量为1到3条
                                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响素材的实际宽高
                                .setRewardName("金币") //奖励的名称
                                .setRewardAmount(10)  //奖励的数量
                                .setUserID("user123")//用户id,必传参数
                                .setOrientation(2)//必填参数，期望视频的播放方向
                                .setMediaExtra("media_extra") //用户透传的信息，可不传
                                .build());
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skipped video reports the same true value as a failed load.
                        _activity.adCallBack(true);
                    }
                });

                // All download callbacks are empty, so app download progress from the ad is not
                // reported.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });
            }
        });
    }

    public void showAd(String adId) {
        // Plays the preloaded video when one is stored; otherwise it shows a toast and reports
        // true straight away without trying to load.
        if (m_VideoAdId.equals(adId)) {
            // A shown video can't be shown again, so the field is cleared until the next load.
            if (mttRewardVideoAd != null) {
                //在获取到广告后展示
                mttRewardVideoAd.showRewardVideoAd(_activity);
                mttRewardVideoAd = null;

            } else {
                Toast.makeText(_activity, "播放视频失败，没有加载到视频", Toast.LENGTH_SHORT).show();
                _activity.adCallBack(true);
            }

        }

               else   if (m_interstitial_ID.equals(adId)) {
            // Unlike the video, the interstitial is not preloaded: every call sends a new request
            // with an accepted express view size of 350 by 350.
            int width = 350;
            int height = 350;
            //创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(m_interstitial_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width,height)
                    .setImageAcceptedSize(640,320)
                    .build();

            //请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadInteractionExpressAd(adSlot,new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    // On error the host gets true and any earlier interstitial view is removed.
                    _activity.adCallBack(true);
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list returns with no callback, so the host hears nothing for
                    // this request.
                    if (ads == null || ads.size() == 0){
                        return;
                    }

                    // Only the first ad is used; it is kept in a field so the render callback can
                    // show it.
                    mTTAd = ads.get(0);
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {

                        }

                        //返回view的宽高 单位 dp
                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The host is told false before the ad is shown. The view is then
                            // placed in the overlay, replacing any earlier one.
                            _activity.adCallBack(false);
                            mTTAd.showInteractionExpressAd(_activity);

                            mExpressContainer.removeAllViews();
                            mExpressContainer.addView(view);
                        }
                    });
                    //调用render开始渲染广告
                    mTTAd.render();
                }
            });
        }
    }
    /**
     * Holds the interstitial being rendered; each showAd call for the interstitial id replaces it.
     */
    private TTNativeExpressAd mTTAd;
    public void onDestroy(String adId) {
    }

    public void onDestroyAll() {
    }
}
