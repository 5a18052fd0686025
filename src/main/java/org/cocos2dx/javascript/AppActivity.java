/*
 * Game activity: on creation it stores itself in the static activity field, hands itself to the
 * channel SDK's init, and shows the start banner, in that order.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.minezo.yqxxx.BannerTest;
import com.wpp.yjtool.util.tool.YJSDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. TestJs and BannerTest reach it through activity and getContext().
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        YJSDKManager.getInstance().init(this);
        BannerTest.showBannerAd(this);
    }
}
