/*
 * Parsed reply of the banner request: status code, message, and a list of entries, each with
 * title, image address and link. Having no setters, it is filled only by the response converter.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 首页广告
 */
public class BannerBean {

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

    /**
     * One banner slide. Its url is what a tap would open.
     */
    public static class DataBean {

        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
