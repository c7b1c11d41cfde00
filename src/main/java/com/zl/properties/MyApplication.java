/*
 * An Application subclass that adds nothing, so it behaves as android.app.Application.
 */
package com.zl.properties;

import android.app.Application;

public class MyApplication extends Application {
}
