/*
 * Shows a com.qq.e banner ad and brings it back two minutes after the user closes it. Both entry
 * points follow the same steps: build a BannerView with the ids from Constants, attach a listener,
 * enable the close button, start the load, and put the view into the activity's content frame. A
 * close starts a one-shot Timer. When it fires, the task hops to the UI thread through
 * AppActivity.activity and calls the same entry point again, so every close starts a new cycle.
 * showBannerAd keeps its bottom-aligned container in the static field fl so the next cycle can
 * detach it.
 */
package com.minezo.yqxxx;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;

public final class BannerTest {
    /**
     * Only the log lines in showBannerAd's listener use this tag.
     */
    private static String TAG = "THIRDADSDKPay";
    /**
     * Written at the start of every showBannerAd call and read by its reload step; showBanner
     * never touches it.
     */
    private static FrameLayout fl;
    /**
     * Adds the banner straight to the content frame with no gravity, so it sits at the frame's
     * default top-start corner rather than the bottom.
     */
    public static void showBanner(Activity activity){
        BannerView mBannerAd = new BannerView(activity, ADSize.BANNER, Constants.APPID, Constants.BannerPosID);
        mBannerAd.setRefresh(30);
        mBannerAd.setADListener(new BannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Posting through runOnUiThread keeps the Toast on the main thread, whatever
                // thread delivers the SDK callback.
                AppActivity.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppActivity.activity, adError.getErrorCode() + ":" + adError.getErrorMsg(), Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onADReceiv() {
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                /*用来设置banner间隔定时器
                 *
                 * */
                // 2 * 60 * 1000 = 120000 ms, so the banner comes back two minutes after the user
                // closes it.
                long delay = 2 * 60 * 1000;
                // Each close gets its own Timer, which owns one background thread that runs the
                // single scheduled task.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling from inside the one-shot task lets the timer's thread end
                        // after this run, so closes don't accumulate idle timer threads.
                        timer.cancel();
                        // A TimerTask runs on the timer's thread, but creating and adding views
                        // must happen on the UI thread, hence the hop before reloading.
                        AppActivity.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showBanner(AppActivity.activity);
                            }
                        });

                    }

                };

                timer.schedule(task, delay);
            }

            /**
             * 横幅广告被用户点击
             */
            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // The close button shown here is what leads to onADClosed and so to the two-minute reload.
        mBannerAd.setShowClose(true);
        mBannerAd.loadAD();
        // The view joins the layout after the load has started; the listener above handles the
        // result whenever it arrives.
        activity.addContentView(mBannerAd, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }
    public static void showBannerAd(Activity activity){
        // 创建FrameLayout容器，将广告View通过addView()添加到容器中；
        //第一步：创建FrameLayout容器
        fl = new FrameLayout(activity);
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        //让这个容器位于父布局的底部，也就是屏幕的底部。
        vlp.gravity = Gravity.BOTTOM;
        // 设置好之后，我们就将这个容器添加到Activity的根布局中。
        fl.setLayoutParams(vlp);
        // addContentView layers the container over the existing content instead of replacing it,
        // so the game view stays underneath the bottom banner.
        activity.addContentView(fl, vlp);
        BannerView bv = new BannerView(activity, ADSize.BANNER, Constants.APPID, Constants.BannerPosID);

        /*第二步：设置广告循环播放的时间
         *
         * */
        bv.setRefresh(30);
        bv.setADListener(new BannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                // Failures here are only logged, unlike showBanner, which toasts the code and
                // message.
                Log.i(TAG, "-------------------onErrorAd errorCode:" + error.getErrorCode() + ", message:" + error.getErrorMsg());
            }

            @Override
            public void onADReceiv() {
                Log.i(TAG, "---------banner--------onADReceive");
            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                /*用来设置banner间隔定时器
                 *
                 * */
                // 120000 ms, i.e. a two-minute pause before the banner returns after a close.
                long delay = 2 * 60 * 1000;
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        AppActivity.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each reload drops the old container and adds a new one, and fl
                                // always points at the newest container.
                                ((ViewGroup) fl.getParent()).removeView(fl);
                                showBannerAd(AppActivity.activity);
                            }
                        });

                    }

                };

                timer.schedule(task, delay);
            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClicked() {
            }
        });
        /*第三步：是否关闭按钮
         *
         * */
        bv.setShowClose(true);
        // The load starts before bv is placed in fl; the next line attaches it, so the container
        // already holds the view by the time callbacks run on the UI thread.
        bv.loadAD();
        //第四步：将广告栏位添加到容器上
        fl.addView(bv);
    }
}
