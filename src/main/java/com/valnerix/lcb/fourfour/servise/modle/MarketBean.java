/*
 * Parsed reply of the quote list request: code, message and one entry per instrument. Prices and
 * changes arrive as text, so any arithmetic needs parsing first.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 行情
 */
public class MarketBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String price;
        /**
         * Change and rate are separate strings, and nothing here links or checks them against each
         * other.
         */
        private String change;
        private String rate;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getChange() {
            return change;
        }

        public String getRate() {
            return rate;
        }
    }
}
