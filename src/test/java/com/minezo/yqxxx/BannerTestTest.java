/*
 * Robolectric tests of the banner. One checks the banner that AppActivity shows at start-up and
 * that its close button takes it off screen. The others check what BannerTest.showBanner does with
 * and without a network. Each test builds its own activity, so the start-up banner is always
 * present.
 */
package com.minezo.yqxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.BannerView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannerTestTest {

    @Test
    public void closingTheStartBannerTakesItOffScreen() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The container that holds the start-up banner is taken to be the last view added to
        // android.R.id.content.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        BannerView banner = (BannerView) container.getChildAt(0);
        assertTrue(banner.getChildAt(0).isShown());
        assertEquals(1, ShadowLog.getLogsForTag("THIRDADSDKPay").size());
        // Child 0 is the placeholder ad and child 1 is the close button, which is present only
        // when showClose was set. Clicking the close button removes the banner from its parent,
        // which leaves the container empty.
        banner.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        assertNull(banner.getParent());
    }

    @Test
    public void showBannerPutsTheBannerOnScreen() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BannerTest.showBanner(activity);
        // Unlike the start-up banner, the banner added by showBanner is expected directly in the
        // content view, not inside a FrameLayout container.
        BannerView banner = (BannerView) content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner.getChildAt(0).isShown());
    }

    @Test
    public void showBannerWithoutNetworkToastsError() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // With no active network, BannerView.loadAD answers onNoAD with code 1, and the expected
        // toast text joins that code and the error message with a colon.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BannerTest.showBanner(activity);
        assertEquals("1:无网络连接", ShadowToast.getTextOfLatestToast());
    }
}
