/*
 * Declares a WeChat entry activity that inherits all behavior from YSDKWXEntryActivity.
 */
package com.tencent.tmgp.yqxxx2.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity
{
}
