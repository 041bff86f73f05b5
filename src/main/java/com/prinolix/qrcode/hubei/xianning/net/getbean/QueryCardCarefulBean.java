/*
 * Gson target for the check-record reply: each ReviewListBean pairs a card number with the order
 * number that the records adapter uses for its download button.
 */
package com.prinolix.qrcode.hubei.xianning.net.getbean;

import java.util.*;

public class QueryCardCarefulBean {
    private List<ReviewListBean> reviewList;

    public List<ReviewListBean> getReviewList() { return reviewList; }

    public static class ReviewListBean {
        private String cardNo;
        private String merchantOrderNo;

        public String getCardNo() { return cardNo; }
        public String getMerchantOrderNo() { return merchantOrderNo; }
    }
}
