/*
 * Parsed reply of a flat video list: code, message and one entry per video. The link is held as
 * href rather than url, and there is a second time field named times.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 视频
 */
public class VideoForexBean {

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
        /**
         * Kept alongside time as a separate string; the two are not compared or combined here.
         */
        private String times;
        private String thumb;
        private String href;
        private int is_laud;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getTimes() {
            return times;
        }

        public String getThumb() {
            return thumb;
        }

        public String getHref() {
            return href;
        }

        public int getIs_laud() {
            return is_laud;
        }
    }
}
