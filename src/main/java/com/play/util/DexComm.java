/*
 * Installs MultiDex on the given base context, so classes in secondary dex files can load.
 */
package com.play.util;

import android.content.Context;

import androidx.multidex.MultiDex;

public class DexComm {
    public static void initDefault(Context base) {
        MultiDex.install(base);
    }
}
