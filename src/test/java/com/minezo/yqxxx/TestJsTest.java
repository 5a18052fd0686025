/*
 * Robolectric tests of TestJs's static entry points for paying, order replay, exit, the ad switch
 * and the revive ad. The SDK singleton is swapped through reflection to choose between unpaid and
 * paid behaviour. The JS calls that TestJs makes are read back from the log that the bridge
 * writes. The ad being shown is the latest dialog that is still open. Static state is reset after
 * each test so that tests can run in any order.
 */
package com.minezo.yqxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.wpp.yjtool.util.tool.PaySuccessInterface;
import com.wpp.yjtool.util.tool.YJSDKManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestJsTest {
    private AppActivity activity;
    /**
     * Each pay call is recorded as "id price item" so that one list comparison checks the product
     * mapping for a whole test.
     */
    private final List<String> payments = new ArrayList<>();

    /** Test-only channel SDK whose payments succeed and whose order query reports 0, 1, 2 and 7. */
    private class PaidSdk extends YJSDKManager {
        @Override
        public void pay(int id, float price, String goodItem, PaySuccessInterface callback) {
            payments.add(id + " " + price + " " + goodItem);
            // Succeeds at once with the same id, so the success path runs inside the buy call.
            callback.doPaySuccess(id);
        }

        @Override
        public void orderQuery(PaySuccessInterface callback) {
            // Id 7 matches no product, so the replay test expects it to produce no JS call.
            for (int i : new int[]{0, 1, 2, 7}) {
                callback.doPaySuccess(i);
            }
        }
    }

    @Before
    public void start() {
        // Setting up the activity runs AppActivity.onCreate, which initialises the SDK and shows
        // the start-up banner. The log is cleared afterwards so that only calls made inside the
        // test are counted.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();
    }

    @After
    public void reset() throws Exception {
        // Nulling the singleton makes the next getInstance build a fresh default stub. Clearing
        // the property makes getGGOpen fall back to 1. Resetting ifFuhuo stops the revive state of
        // one test from leaking into the next.
        setSdk(null);
        System.clearProperty("yjsdk.ggOpen");
        TestJs.ifFuhuo = 0;
    }

    /**
     * getInstance creates the singleton lazily, so setting it to null restores the default on the
     * next call. A replacement set here never receives init, so its activity field stays null.
     */
    private static void setSdk(YJSDKManager sdk) throws Exception {
        Field instance = YJSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, sdk);
    }

    /**
     * Collects, in order, the scripts passed to Cocos2dxJavascriptJavaBridge.evalString, which
     * logs each script under its own class name.
     */
    private static List<String> js() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    private static Dialog showingAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog was ever made and when the latest one was dismissed, so
        // a closed ad counts as no ad.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void unpaidBuyShowsInterstitialAndTellsJsNothing() {
        TestJs.buy("100");
        // The default stub answers every payment with doPayFalse, and the unpaid path is expected
        // to open an interstitial without calling JS.
        assertTrue(showingAd().isShowing());
        assertTrue(js().isEmpty());
    }

    @Test
    public void paidBuyEchoesItemIdAndUnknownIdKeepsLastProduct() throws Exception {
        setSdk(new PaidSdk());
        TestJs.buy("100");
        TestJs.buy("101");
        TestJs.buy("102");
        TestJs.buy("999");
        // For example, "100" pays as id 0 for 6.0, and "102" pays as id 2 for 20.0. "999" matches
        // no product, so it repeats the product of the previous call (id 2, 20.0), yet the JS call
        // still echoes "999".
        assertEquals(List.of("0 6.0 450钻石", "1 10.0 1000钻石", "2 20.0 2000钻石", "2 20.0 2000钻石"), payments);
        assertEquals(List.of("onGameLoginRsp(\"100\");", "onGameLoginRsp(\"101\");",
                "onGameLoginRsp(\"102\");", "onGameLoginRsp(\"999\");"), js());
    }

    @Test
    public void orderQueryReplaysKnownProductsOnly() throws Exception {
        TestJs.orderQuery();
        // The default stub's orderQuery reports nothing, so no JS call is made.
        assertTrue(js().isEmpty());
        setSdk(new PaidSdk());
        TestJs.orderQuery();
        // The reported ids 0, 1 and 2 map back to items 100, 101 and 102. Id 7 is dropped.
        assertEquals(List.of("onGameLoginRsp(\"100\");", "onGameLoginRsp(\"101\");",
                "onGameLoginRsp(\"102\");"), js());
    }

    @Test
    public void exitConfirmedFinishesAndCancelledKeepsGame() {
        TestJs.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs any work the button click posted to the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        TestJs.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adSwitchDecidesAdTypeAndInterstitials() {
        // With the property unset, getGGOpen returns 1, which maps to adType 0. Setting it to 2
        // maps to 1, and setting it to 0 maps back to 0.
        assertEquals(0, TestJs.adType());
        System.setProperty("yjsdk.ggOpen", "2");
        assertEquals(1, TestJs.adType());
        System.setProperty("yjsdk.ggOpen", "0");
        assertEquals(0, TestJs.adType());
        TestJs.showIAd();
        // With the switch at 0, showIAd opens no dialog. At 1 it opens one.
        assertNull(showingAd());
        System.setProperty("yjsdk.ggOpen", "1");
        TestJs.showIAd();
        assertTrue(showingAd().isShowing());
    }

    @Test
    public void reviveAdClickRunsFuhuoOnceUntilUpdateFuHuo() {
        TestJs.adFuhuo();
        ViewGroup content = showingAd().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("fuhuo_func();"), js());
        TestJs.adFuhuo();
        // A second adFuhuo after a revive only shows a toast. The dismiss below therefore closes
        // the first ad, which is still open.
        assertEquals("已经复活过了，只能复活一次", ShadowToast.getTextOfLatestToast());
        showingAd().dismiss();
        // updateFuHuo shows an ad and lifts the one-revive limit, so the next adFuhuo opens an ad
        // again.
        TestJs.updateFuHuo();
        assertTrue(showingAd().isShowing());
        showingAd().dismiss();
        TestJs.adFuhuo();
        assertTrue(showingAd().isShowing());
    }

    @Test
    public void reviveAdWithoutNetworkToastsError() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The stub's loadAD answers onNoAD when there is no network, so no dialog opens and the
        // toast shows the code and the message.
        TestJs.adFuhuo();
        assertNull(showingAd());
        assertEquals("1:无网络连接", ShadowToast.getTextOfLatestToast());
    }
}
