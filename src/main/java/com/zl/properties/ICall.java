/*
 * A single callback through which a purchase outcome reaches the game, with the activity, a
 * success flag, a code and three free text arguments.
 */
package com.zl.properties;

import android.app.Activity;

/** The result of a purchase: price in yuan, channel the pay channel's name. */
public interface ICall {
    void call(Activity activity, boolean result, String code, int price,
            String arg1, String arg2, String arg3, String channel);
}
