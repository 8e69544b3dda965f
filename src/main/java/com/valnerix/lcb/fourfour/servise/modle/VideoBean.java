/*
 * Parsed reply of the video list request. Its data is a list of wrappers, and each wrapper holds
 * the actual list of videos. Each video has its id, title, time, thumbnail, link, a like flag and
 * a like count.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 直播
 */
public class VideoBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String time;
            private String thumb;
            private String url;
            /**
             * The like flag is an int and the like count is a string, matching the response's keys
             * is_laud and laud.
             */
            private int is_laud;
            private String laud;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }

            public int getIs_laud() {
                return is_laud;
            }

            public String getLaud() {
                return laud;
            }
        }
    }
}
