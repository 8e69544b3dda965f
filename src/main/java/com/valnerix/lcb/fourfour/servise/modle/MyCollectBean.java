/*
 * Parsed reply of the collection list: code, message and entries with id, title, time and link.
 * The entries also carry two extra text fields, other and other2, whose meaning is not fixed by
 * this class.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 收藏
 */
public class MyCollectBean {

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

        private String id;
        private String title;
        private String time;
        private String url;
        /**
         * Passed through as received; nothing here reads or interprets them.
         */
        private String other;
        private String other2;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public String getOther() {
            return other;
        }

        public String getOther2() {
            return other2;
        }
    }
}
