package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for YSDK's WeChat entry activity. There is no WeChat sign-in here: it takes WeChat's
 * intent, logs it and finishes.
 */
public class YSDKWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("YSDKWXEntryActivity", "WeChat intent: " + getIntent());
        finish();
    }
}
