/*
 * Parsed reply of the column request: code, message and a list of articles. The article fields
 * keep the response's snake_case names, so renaming a field would stop it from being filled.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 专栏
 */
public class BlogsBean {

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

        /**
         * Server id as text, kept apart from any local database id.
         */
        private String article_id;
        private String nickname;
        private String title;
        private String create_time;
        private String logo;
        private String url;

        public String getArticle_id() {
            return article_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }
}
