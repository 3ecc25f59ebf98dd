/*
 * Base for network callbacks that capture, when constructed, the order id of the order cached as
 * current, so a later response can be matched to that order.
 */
package com.peltelin.driver.order_serving.serving.request;

import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager;

public abstract class OrderIdCallback<T> implements NetRequestCallback<T> {
    protected String orderId;

    public OrderIdCallback() {
        NOrderInfo currentOrder = OrderCacheManager.getInstance().getCurrentOrder();
        // With no current order cached, orderId stays null.
        if (currentOrder != null) {
            this.orderId = currentOrder.mOrderId;
        }
    }
}
