/*
 * Robolectric tests of the manifest and of the app's entry points. The launcher intent must
 * resolve to AppActivity alone. Once created, AppActivity must be both statics and place a banner
 * container at the bottom of the screen. The WeChat entry activity must be exported and must
 * finish at once. TestJs.lianjie must show every message as its own long toast.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.minezo.yqxxx.TestJs;
import com.qq.e.ads.banner.BannerView;
import com.tencent.tmgp.yqxxx2.wxapi.WXEntryActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherStartsAppActivityWithBottomBanner() {
        // The intents below name this package explicitly, so the package name is checked first.
        assertEquals("com.tencent.tmgp.yqxxx2", RuntimeEnvironment.getApplication().getPackageName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.tencent.tmgp.yqxxx2");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher activity is expected, so a second launcher entry would fail this
        // test.
        assertEquals(1, found.size());
        assertEquals(AppActivity.class.getName(), found.get(0).activityInfo.name);

        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        assertSame(activity, AppActivity.activity);
        // The engine's static context and AppActivity's own static field must both point at the
        // same running instance.
        assertSame(activity, Cocos2dxActivity.getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        // Bottom gravity on the banner's FrameLayout places the banner along the bottom edge of
        // the content view.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertTrue(container.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void weChatEntryResolvesStartsAndFinishes() {
        Intent intent = new Intent().setComponent(new ComponentName("com.tencent.tmgp.yqxxx2",
                "com.tencent.tmgp.yqxxx2.wxapi.WXEntryActivity"));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The entry activity must be exported because WeChat, a separate app, starts it.
        assertTrue(info.activityInfo.exported);
        // Only create() is run, because the activity is expected to finish within onCreate.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void lianjieShowsEachMessageAsLongToast() {
        // An activity is set up first so that the static activity and context that TestJs reaches
        // exist.
        Robolectric.buildActivity(AppActivity.class).setup();
        TestJs.lianjie("first");
        assertEquals("first", ShadowToast.getTextOfLatestToast());
        TestJs.lianjie("second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Both messages were shown, not just the second one, which confirms that each call
        // produces its own toast.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
    }
}
