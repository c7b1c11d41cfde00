/*
 * Start-up helpers: a check whether the running process is the app's main one, and a reader for
 * the pay table asset that IPay.parse consumes.
 */
package com.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppUtil {
    static final String PAY_TABLE = "pay.json";

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Only our own pid's entry decides. A process named package:push shares our package
            // but has a suffixed name, so it gives false. No matching entry also gives false.
            if (info.pid == Process.myPid())
                return context.getPackageName().equals(info.processName);
        }
        return false;
    }

    /** The pay table's text, or def when it can't be read. */
    public static String getData(Context context, String def) {
        try (InputStream in = context.getAssets().open(PAY_TABLE)) {
            // Reads the whole asset as UTF-8 text in one go.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return def;
        }
    }
}
