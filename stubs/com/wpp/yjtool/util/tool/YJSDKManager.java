package com.wpp.yjtool.util.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the channel/billing SDK. There is no billing service here: every payment answers
 * unpaid and no paid order is ever reported.
 */
public class YJSDKManager {
    private static YJSDKManager instance;
    private Activity activity;

    public static synchronized YJSDKManager getInstance() {
        if (instance == null) {
            instance = new YJSDKManager();
        }
        return instance;
    }

    /** The game hands over its activity; exit dialogs show on it. */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void pay(int id, float price, String goodItem, PaySuccessInterface callback) {
        callback.doPayFalse(id);
    }

    public void orderQuery(PaySuccessInterface callback) {
    }

    /** Asks whether to leave the game; yes finishes the activity, no keeps it. */
    public void exitGame(final ExitGameInterface callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.exit();
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel();
                    }
                })
                .show();
    }
}
