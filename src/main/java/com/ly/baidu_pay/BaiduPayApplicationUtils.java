/*
 * Passes the Application to the DKPlatform SDK's application-level initialization.
 */
package com.ly.baidu_pay;

import android.app.Application;

import com.duoku.platform.single.DKPlatform;

public class BaiduPayApplicationUtils {

	public static void init(Application application) {
		DKPlatform.getInstance().invokeBDInitApplication(application);

	}

}
