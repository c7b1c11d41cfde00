/*
 * Sets up the application process. attachBaseContext runs DexComm.initDefault before the base
 * context is attached, and onCreate initializes the DKPlatform SDK only in the main process.
 * getPay2 gives activities a BaiduPay bound to them.
 */
package com.game.main;

import android.app.Activity;
import android.content.Context;

import com.ly.baidu_pay.BaiduPay;
import com.ly.baidu_pay.BaiduPayApplicationUtils;
import com.play.util.DexComm;
import com.util.AppUtil;
import com.zl.properties.MyApplication;

public class GameApplication extends MyApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		// Other processes of the app stop here, so the SDK application setup runs once, in the
		// main process.
		if (!AppUtil.isMainProcess(this))
			return;
		init();
	}

	private void init() {
		BaiduPayApplicationUtils.init(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public static IPay getPay2(Activity activity, PayCallback payCallback) {

		return new BaiduPay(activity);

	}

	@Override
	protected void attachBaseContext(Context base) {
		// Runs before super.attachBaseContext, so it happens ahead of any later setup.
		DexComm.initDefault(base);
		super.attachBaseContext(base);
	}

}
