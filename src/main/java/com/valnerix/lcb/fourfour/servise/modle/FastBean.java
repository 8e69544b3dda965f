/*
 * Parsed reply of the flash-news request: code, message and a list of short items. Each item
 * carries only its text and the time it was added, both as strings.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 快讯
 */
public class FastBean {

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

        private String content;
        private String addTime;

        public String getContent() {
            return content;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
