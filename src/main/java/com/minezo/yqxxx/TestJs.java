/*
 * Static methods that link a payment SDK and com.qq.e interstitial ads to the Cocos2d-x JavaScript
 * side. SDK and view work is posted to the UI thread through AppActivity.activity. Results go back
 * to JS by evaluating a script string on the GL thread through Cocos2dxHelper.runOnGLThread. buy
 * and orderQuery share one mapping: item ids "100", "101" and "102" match SDK indices 0, 1 and 2,
 * and success on either path calls onGameLoginRsp with the item id. showInterstitial is gated on
 * MessageUtil's getGGOpen flag, and the static ifFuhuo counter lets adFuhuo grant one revive until
 * updateFuHuo resets it.
 */
package com.minezo.yqxxx;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.wpp.yjtool.util.takeNum.MessageUtil;
import com.wpp.yjtool.util.tool.ExitGameInterface;
import com.wpp.yjtool.util.tool.PaySuccessInterface;
import com.wpp.yjtool.util.tool.YJSDKManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TestJs {

    /**
     * id, price and goodItem carry the selection from buy's switch into the pay call, which reads
     * them later inside the posted Runnable.
     */
    private static int id;
    private static float price;
    private static String goodItem;
    /**
     * Number of revive-ad clicks since the last reset; adFuhuo only loads an ad while it is 0.
     */
    static int ifFuhuo = 0;
    /**
     * 广点通插屏广告
     */
    private static InterstitialAD mInterstitialAd;

    /**
     * Both exitGame callbacks are empty, so this code takes no action of its own whether the
     * player confirms or cancels.
     */
    public static void exit(){
        ((Activity) AppActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //退出调用
                YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
                    @Override
                    public void exit() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }
    /*
     *购买方法
     * */
    public static void buy(final String itemId) {
        // Any itemId outside "100", "101" and "102" leaves id, price and goodItem as an earlier
        // call set them (0, 0.0 and null if none matched yet). Example: "101" sets price 10.0, id
        // 1, goodItem "1000钻石".
        switch (itemId) {
            case "100":
                price = 6.0f;
                id = 0;
                goodItem = "450钻石";
                break;
            case "101":
                price = 10.0f;
                id = 1;
                goodItem = "1000钻石";
                break;
            case "102":
                price = 20.0f;
                id = 2;
                goodItem = "2000钻石";
                break;

            default:
                break;
        }
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YJSDKManager.getInstance().pay (id, price, goodItem, new PaySuccessInterface() {
                    @Override
                    public void doPaySuccess(int i) {
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The item id goes back unchanged, e.g. buy("102") ends in
                                // onGameLoginRsp("102"); evalString runs on the GL thread because
                                // the JS engine lives there.
                                String jsCallStr = String.format("onGameLoginRsp(\"%s\");",itemId);
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                    }

                    @Override
                    public void doPayFalse(int i) {
                        // A failed and a cancelled payment are handled the same way: both try to
                        // show an interstitial, subject to its getGGOpen gate.
                        AppActivity.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInterstitial(AppActivity.activity);
                            }
                        });
                    }

                    @Override
                    public void doPayCancel(int i) {
                        AppActivity.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInterstitial(AppActivity.activity);

                            }
                        });
                    }
                });

            }

        });
    }

    /**
     * Shows the message from JS as a long toast.
     */
    public static void lianjie(final String message) {
        ((Activity) AppActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppActivity.getContext(),message,Toast.LENGTH_LONG).show();
            }
        });
    }


    public static void orderQuery() {
        YJSDKManager.getInstance().orderQuery(new PaySuccessInterface() {
            @Override
            public void doPaySuccess(int i) {
                // This switch inverts buy's mapping from item id to SDK index: index 1 reported by
                // the query becomes "101". Other indices send nothing to JS.
                switch(i){
                    case 0:
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = String.format("onGameLoginRsp(\"%s\");","100");
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                        break;
                    case 1:
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = String.format("onGameLoginRsp(\"%s\");","101");
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                        break;
                    case 2:
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = String.format("onGameLoginRsp(\"%s\");","102");
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void doPayFalse(int i) {

            }

            @Override
            public void doPayCancel(int i) {

            }
        });
    }

    /**
     * 展示游戏内广告
     */
    public static void showIAd(){
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial(AppActivity.activity);
            }
        });
    }
    /*展示插屏广告*/
    public static void showInterstitial(Activity activity){
        // A getGGOpen value of 0 turns interstitials off entirely, so no ad object is created or
        // loaded.
        if(MessageUtil.getInstance().getGGOpen()==0){
            return ;
        }
        mInterstitialAd = new InterstitialAD(activity, Constants.APPID, Constants.InterstitialPosID);
        // The static field is overwritten by every later showInterstitial or adFuhuo call, so the
        // listener captures this local to keep showing its own ad.
        final InterstitialAD ad = mInterstitialAd;
        mInterstitialAd.setADListener(new InterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceive() {
                // The ad shown is the one this call created and loaded.
                ad.show();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }
        });
        //加载广告
        mInterstitialAd.loadAD();
    }

    /**
     * 是否开启广告
     */
    public static int adType(){
        // Only a flag value of 2 yields 1; 0, 1 or any other value yields 0, e.g. getGGOpen() == 1
        // returns 0.
        if(MessageUtil.getInstance().getGGOpen()==0){
            return 0;
        }
        if(MessageUtil.getInstance().getGGOpen()==2){
            return 1;
        }else{
            return 0;
        }
    }
    /*更改复活标签*/
    public static void updateFuHuo() {
        // Resetting the counter re-enables adFuhuo; the interstitial that follows still goes
        // through showInterstitial's getGGOpen check.
        ifFuhuo=0;
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial(AppActivity.activity);
            }
        });
    }

    /**
     * 复活广告
     */
    public static void adFuhuo() {
        // Unlike showInterstitial, this path does not consult getGGOpen; only the revive counter
        // decides.
        if(ifFuhuo==0){
            AppActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd = new InterstitialAD(AppActivity.activity, Constants.APPID, Constants.InterstitialPosID);
                    // Captured for the same reason as in showInterstitial: the shared field may
                    // point at a newer ad by the time this one loads.
                    final InterstitialAD ad = mInterstitialAd;
                    mInterstitialAd.setADListener(new InterstitialADListener() {
                        @Override
                        public void onNoAD(AdError adError) {
                            AppActivity.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AppActivity.activity, adError.getErrorCode() + ":" + adError.getErrorMsg(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                        @Override
                        public void onADReceive() {
                            ad.show();
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADClicked() {
                            Log.i("AD111","点击了广告");
                            // The revive is granted on a click, not on exposure or close, and the
                            // JS call runs on the GL thread.
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    String jsCallStr = "fuhuo_func();";
                                    Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                                }
                            });
                            // After one click the counter is 1, so the next adFuhuo shows the
                            // already-revived toast until updateFuHuo sets it back to 0.
                            ifFuhuo+=1;
                        }

                        @Override
                        public void onADClosed() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onADOpened() {

                        }
                    });
                    //加载广告
                    mInterstitialAd.loadAD();
                }
            });
        }else{
            AppActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppActivity.activity, "已经复活过了，只能复活一次", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

}
