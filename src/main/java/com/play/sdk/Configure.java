/*
 * Looks up the banner setting in the app's manifest meta-data. It falls back on the same default
 * when the package lookup throws or the bundle is null.
 */
package com.play.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Configure {
    /** The app's banner meta-data, "" when absent. */
    public static String getBannerStr(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // getString with a default also returns the default when the key holds a non-string
            // value.
            return meta == null ? "" : meta.getString("banner", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
