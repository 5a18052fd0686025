package com.qq.e.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's banner: no ad server here, so loadAD shows one placeholder, a blue
 * block with a word on it, and a close button. With no network it answers onNoAD.
 */
public class BannerView extends FrameLayout {
    private BannerADListener listener;
    private boolean showClose;

    /**
     * appId and posId are ignored here, whereas the real SDK uses them to request an ad for that
     * placement.
     */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** One placeholder only, so there is nothing to rotate. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void loadAD() {
        NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onNoAD(new AdError(1, "无网络连接"));
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        TextView ad = new TextView(getContext());
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        addView(ad, new LayoutParams((int) (320 * dp), (int) (50 * dp)));
        if (showClose) {
            Button close = new Button(getContext());
            close.setText("关闭");
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(BannerView.this);
                    }
                    listener.onADClosed();
                }
            });
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        listener.onADReceiv();
        listener.onADExposure();
    }
}
