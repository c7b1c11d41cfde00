/*
 * Game activity that registers itself with the GameMain singleton on creation and logs the banner
 * string from Configure. It supplies BaiduPay as its payment object and turns the back key into an
 * exit request.
 */
package com.game.main;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ly.multi.utils.utils.LogUtils;
import com.play.sdk.Configure;

public class GameMainCocos2d extends BaseMain {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameMain.getInstance();
        GameMain.setActivity(this);
        LogUtils.log("getBannerStr", Configure.getBannerStr(this));
    }

    @Override
    public IPay getPay2() {
        // The callback passes its Integer argument to payResultByLost, so a value of any other
        // type fails the cast.
        return GameApplication.getPay2(this, new PayCallback() {
            @Override
            public void payCallback(Object ob) {
                payResultByLost((Integer) ob);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false after starting the exit flow keeps the default back handling from
            // also running.
            exitGame();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isOpen() {
        return false;
    }

}
