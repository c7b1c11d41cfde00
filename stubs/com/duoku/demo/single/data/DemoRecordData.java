// Stand-in for the Baidu single-player pay SDK demo's recharge record.
package com.duoku.demo.single.data;

public class DemoRecordData {
    final String productId, price, count, originalPrice;

    public DemoRecordData(String productId, String price, String count, String originalPrice) {
        this.productId = productId;
        this.price = price;
        this.count = count;
        this.originalPrice = originalPrice;
    }
}
