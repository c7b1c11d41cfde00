/*
 * Hosts a game screen that hands all payment and lifecycle work to the IPay its subclass supplies.
 * onCreate builds that IPay with getPay2() and initialises it. Purchases, late results, exit,
 * resume and pause are then forwarded to it. Only the latest purchase's callback is kept.
 */
package com.game.main;

import android.app.Activity;
import android.os.Bundle;

import com.zl.properties.ICall;

public abstract class BaseMain extends Activity {
    IPay pay;
    private ICall payCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPay2 must return a non-null IPay here, since every later method dereferences pay.
        pay = getPay2();
        pay.init();
    }

    public abstract IPay getPay2();

    public boolean isOpen() {
        return true;
    }

    /** The game buys item type; call gets the result. */
    public void pay(int type, ICall call) {
        // Each purchase replaces the stored callback, so a late result always goes to the newest
        // caller, whatever type that caller bought.
        payCall = call;
        pay.action(type, call);
    }

    /** A paid result that came late: reported to the latest purchase's call. */
    public void payResultByLost(int type) {
        if (payCall != null)
            payCall.call(this, true, "100", pay.getPrice(type) / 100, "", "", "", "baidu");
    }

    public void exitGame() {
        pay.exit(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pay.onPause();
    }
}
