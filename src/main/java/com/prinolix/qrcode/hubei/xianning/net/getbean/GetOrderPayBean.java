/*
 * Gson target for order replies: FrgCardCareful maps a single order's data straight onto
 * OrderListBean, while the outer class holds a list of them. The amount is kept as text, so
 * callers parse it themselves.
 */
package com.prinolix.qrcode.hubei.xianning.net.getbean;

import java.util.*;

public class GetOrderPayBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() { return orderList; }

    public static class OrderListBean {
        private String merchantOrderNo;
        private String platOrderId;
        private String amount;
        private String orderStatus;

        public String getMerchantOrderNo() { return merchantOrderNo; }
        public String getPlatOrderId() { return platOrderId; }
        public String getAmount() { return amount; }
        public String getOrderStatus() { return orderStatus; }
    }
}
