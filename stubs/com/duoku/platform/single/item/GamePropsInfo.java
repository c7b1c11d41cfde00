// Stand-in for the Baidu single-player pay SDK's item to buy.
package com.duoku.platform.single.item;

public class GamePropsInfo {
    public final String propsId, price, title, userData;
    String thirdPay;

    public GamePropsInfo(String propsId, String price, String title, String userData) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.userData = userData;
    }

    public void setThirdPay(String thirdPay) {
        this.thirdPay = thirdPay;
    }
}
