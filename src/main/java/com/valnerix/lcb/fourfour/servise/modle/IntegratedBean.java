/*
 * Parsed reply of the integrated-news request: code, message and a flat list of headlines, each
 * with title, time and link as text.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 综合信息
 */
public class IntegratedBean {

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

        private String title;
        private String time;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
