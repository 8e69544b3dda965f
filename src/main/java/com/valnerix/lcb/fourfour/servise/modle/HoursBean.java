/*
 * Parsed reply of the hourly indicators request. Its data is nested one level deeper than the
 * other lists: a list of groups, each holding its own list of title and link pairs.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 小时指标
 */
public class HoursBean {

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
     * A group wrapper whose only content is the inner list.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
