/*
 * Holds one shared GameMain and a static reference to the current Activity, which each setActivity
 * call replaces.
 */
package com.game.main;

import android.app.Activity;

public class GameMain {
    private static final GameMain instance = new GameMain();
    static Activity activity;

    public static GameMain getInstance() {
        return instance;
    }

    public static void setActivity(Activity act) {
        activity = act;
    }
}
