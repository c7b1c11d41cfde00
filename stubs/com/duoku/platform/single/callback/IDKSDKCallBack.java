// Stand-in for the Baidu single-player pay SDK's callback: its answers come as JSON text.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String jsonData);
}
