/*
 * Connects the game's payment calls to the DKPlatform SDK. init first fills payids from a JSON
 * array through parse, then starts the SDK. When the SDK reports function_code 5001, the login and
 * ads setup follow. action turns a game action into a GamePropsInfo, opens the pay center and maps
 * the returned status code to a boolean for the ICall. The activity passed to the constructor is
 * used for every SDK call, toast and finish.
 */
package com.ly.baidu_pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.duoku.demo.single.data.DemoDBDao;
import com.duoku.demo.single.data.DemoRecordData;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.duoku.platform.single.util.SharedUtil;
import com.game.main.ExitListener;
import com.game.main.IPay;
import com.play.util.MyJsonUtil;
import com.util.AppUtil;
import com.zl.properties.ICall;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPay extends IPay {
    Activity act;

    /**
     * Maps action ids to pay codes. It is filled by parse and read by getPayCode.
     */
    Map<Integer, String> payids = new HashMap<Integer, String>();

    public BaiduPay(Activity act) {
        this.act = act;
    }

    /**
     * The SDK reports through the JSON callback. Only function_code 5001 leads on to initLogin and
     * initAds, and a parse error there is printed and ignored.
     */
    private void initSDK() {
        IDKSDKCallBack dkCallBackListener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String jsonData) {
                log(jsonData);

                try {
                    JSONObject jsonObject = new JSONObject(jsonData);

                    int response_type = jsonObject.getInt("function_code");
                    if (response_type == 5001) {

                        initLogin();
                        initAds();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        DKPlatform.getInstance()
                .init(act, false, DKPlatformSettings.SdkMode.SDK_PAY,
                        dkCallBackListener);

    }

    private IDKSDKCallBack loginlistener;

    /**
     * Keeps the listener in a field, so it stays reachable after invokeBDInit returns. The
     * callback reads function_code and bd_uid into locals only.
     */
    private void initLogin() {

        loginlistener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String jsonData) {
                try {
                    JSONObject json = new JSONObject(jsonData);
                    int status_code = json.getInt("function_code");
                    String uid = json.getString("bd_uid");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        DKPlatform.getInstance().invokeBDInit(act, loginlistener);

    }

    private void initAds() {
        DKPlatform.getInstance().bdgameInit(act, new IDKSDKCallBack() {

            @Override
            public void onResponse(String jsonData) {
                log("bggameInit successparamString:" + jsonData);

            }
        });
    }

    @Override
    public String getPayCode(int action) {
        // Gives null for an action that parse did not load, and that null then goes into
        // GamePropsInfo.
        return payids.get(action);
    }

    /**
     * Converts a price in cents to a unit string with at most two decimals, dropping trailing
     * zeros. For example, 650 becomes 6.5 and then "6.5", and 600 becomes "6".
     */
    private String getPriceFmt(int action) {

        float price = getPrice(action) / 100f;

        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(price);
    }

    void log(String msg) {
        Log.d("BaiduPay", "====" + msg);
    }

    @Override
    public void onResume() {
        // The statistics resume and pause are tied to the host activity's lifecycle through these
        // overrides.
        DKPlatform.getInstance().resumeBaiduMobileStatistic(act);
    }

    @Override
    public void onPause() {
        DKPlatform.getInstance().pauseBaiduMobileStatistic(act);
    }

    @Override
    public void action(int type, final ICall call) {
        log(">>>>>>>>>>>>>>>type:" + type);

        // Read once here, so the callback reports the price as it was when the purchase started.
        final int price = getPrice(type);

        try {
            // The pay code, the formatted price and the pay name all come from the same action id.
            GamePropsInfo payProps = new GamePropsInfo(getPayCode(type),
                    getPriceFmt(type), getPayName(type), "transparent");
            payProps.setThirdPay("");
            IDKSDKCallBack callbackListener = new IDKSDKCallBack() {

                @Override
                public void onResponse(String jsonData) {

                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        boolean result = false;

                        // A missing function_status_code throws and is caught below, so in that
                        // case the ICall is never invoked.
                        int status_code = jsonObject
                                .getInt("function_status_code");
                        if (status_code == 3010) {// 支付成功
                            result = true;
                            String orderId = "";
                            String order_status = "";
                            String product_id = null;
                            String bd_order_pay_channel = "";
                            String bd_order_price = null;
                            String original_price = null;

                            // Each order field is read only if present. The order id is also kept
                            // in SharedUtil under "payment_orderid".
                            if (jsonObject.has("bd_order_id")) {
                                orderId = jsonObject.getString("bd_order_id");
                                SharedUtil.getInstance(act).saveString(
                                        "payment_orderid", orderId);
                            }
                            if (jsonObject.has("bd_order_status")) {
                                order_status = jsonObject
                                        .getString("bd_order_status");
                            }
                            if (jsonObject.has("bd_order_product_id")) {
                                product_id = jsonObject
                                        .getString("bd_order_product_id");
                            }
                            if (jsonObject.has("bd_order_pay_channel")) {
                                bd_order_pay_channel = jsonObject
                                        .getString("bd_order_pay_channel");
                            }
                            if (jsonObject.has("bd_order_price")) {
                                bd_order_price = jsonObject
                                        .getString("bd_order_price");
                            }
                            if (jsonObject.has("bd_order_price_original")) {
                                original_price = jsonObject
                                        .getString("bd_order_price_original");
                            }

                            // An absent or empty original price falls back to the paid price. For
                            // example, if bd_order_price is "6" and there is no
                            // bd_order_price_original, the record stores "6" for both.
                            if ("".equals(original_price)
                                    || original_price == null) {
                                original_price = bd_order_price;
                            }

                            log(""
                                    + bd_order_price + "");
                            // The record holds the product id, the paid price, a fixed "1" and the
                            // original price, and it is written through DemoDBDao.
                            DemoRecordData record = new DemoRecordData(
                                    product_id,
                                    bd_order_price,
                                    "1",
                                    String.valueOf(original_price));
                            DemoDBDao.getInstance(act)
                                    .updateRechargeRecord(record);

                        } else if (status_code == 3015) {
                            result = false;
                            log("");

                        } else if (status_code == 3014) {
                            result = false;

                            log("");

                        } else if (status_code == 3011) {
                            result = false;
                            // On this status, the order id is saved as it is on success, but the
                            // result stays false.
                            if (jsonObject.has("bd_order_id")) {
                                String orderId = jsonObject
                                        .getString("bd_order_id");
                                SharedUtil.getInstance(act).saveString(
                                        "payment_orderid", orderId);
                            }
                            log("");

                        } else if (status_code == 3013) {
                            result = false;

                            log("");

                        } else if (status_code == 3012) {
                            result = false;

                            log("");

                        } else {// 支付失败
                            result = false;

                            log("");
                        }
                        // price / 100 is integer division, so 650 cents is reported as 6. Every
                        // status reaches this call with the result set by the branches above.
                        call.call(act, result, "100", price / 100, "",
                                "", "", "baidu");
                        if (result) {
                            Toast.makeText(act, "", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(act, "", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            };

            // Purchase results arrive asynchronously in callbackListener. An exception while
            // building or launching the request is printed, and then no ICall callback happens.
            DKPlatform.getInstance().invokePayCenterActivity(act, payProps,
                    null, null, callbackListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void parse(Context context) {
        super.parse(context);
        try {
            // Each entry needs action_id and pay_id. A later duplicate action id replaces the
            // earlier pay code. A JSONException stops the loop but keeps the entries already
            // added.
            JSONArray jsonArray = new JSONArray(AppUtil.getData(context, ""));
            int length = jsonArray.length();

            JSONObject json;
            for (int i = 0; i < length; i++) {
                json = jsonArray.getJSONObject(i);
                Integer action = MyJsonUtil.toInt(json, "action_id");
                String pay_id = MyJsonUtil.toVString(json, "pay_id");
                payids.put(action, pay_id);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void init() {

        // parse runs before initSDK, so pay codes are in the map before the SDK can start a
        // purchase.
        parse(act);

        initSDK();

    }

    @Override
    public void exit(final ExitListener eListener) {
        // The activity is closed or the listener is told only after the SDK exit callback fires. A
        // null listener makes the callback call finish directly, and a given listener is run on
        // the UI thread.
        DKPlatform.getInstance().bdgameExit(act, new IDKSDKCallBack() {
            @Override
            public void onResponse(String jsonData) {

                if (eListener == null)
                    act.finish();
                else
                    act.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            eListener.exit();
                        }
                    });

            }
        });
    }

    @Override
    public int getPayType() {
        return 0;
    }
}
