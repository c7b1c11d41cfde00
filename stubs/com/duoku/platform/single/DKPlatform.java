// Stand-in for the Baidu single-player pay SDK's platform: no billing, sign-in, ads or
// statistics; it logs what it is asked and answers through the callbacks. It never answers paid.
package com.duoku.platform.single;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
    static DKPlatform instance = new DKPlatform();

    public static DKPlatform getInstance() {
        return instance;
    }

    void log(String msg) {
        Log.d("DKPlatform", msg);
    }

    public void invokeBDInitApplication(Application application) {
        log("invokeBDInitApplication " + application.getPackageName());
    }

    public void init(Activity act, boolean landscape, DKPlatformSettings.SdkMode mode,
            IDKSDKCallBack callBack) {
        log("init " + mode);
        callBack.onResponse("{\"function_code\":5001}");
    }

    public void invokeBDInit(Activity act, IDKSDKCallBack callBack) {
        log("invokeBDInit");
        callBack.onResponse("{\"function_code\":0,\"bd_uid\":\"\"}");
    }

    public void bdgameInit(Activity act, IDKSDKCallBack callBack) {
        log("bdgameInit");
        callBack.onResponse("{}");
    }

    public void resumeBaiduMobileStatistic(Context context) {
        log("resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Context context) {
        log("pauseBaiduMobileStatistic");
    }

    public void invokePayCenterActivity(Activity act, GamePropsInfo props, Object arg1,
            Object arg2, IDKSDKCallBack callBack) {
        log("invokePayCenterActivity " + props.propsId + " " + props.price + " " + props.title);
        callBack.onResponse("{\"function_status_code\":0}");
    }

    /** The player confirms the exit. */
    public void bdgameExit(Activity act, IDKSDKCallBack callBack) {
        log("bdgameExit");
        callBack.onResponse("{}");
    }
}
