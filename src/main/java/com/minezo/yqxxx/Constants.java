/*
 * Holds the app id and ad placement ids that the banner and interstitial constructors receive.
 */
package com.minezo.yqxxx;

public final class Constants {
	public static final String APPID = "YOUR_GDT_APP_ID";

	// 开屏广告广告位id
	public static final String SplashPosID = "YOUR_SPLASH_POS_ID";
	// banner广告位广告位id
	public static final String BannerPosID = "YOUR_BANNER_POS_ID";
	//插屏广告广告位id
	public static final String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";

}
