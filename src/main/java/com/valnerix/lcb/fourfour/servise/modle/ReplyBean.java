/*
 * Parsed reply of a post's replies request: code, message and one entry per reply. Each reply
 * carries its id, author, text and time as strings.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 帖子回复
 */
public class ReplyBean {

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
        private String user;
        private String content;
        private String time;

        public String getId() {
            return id;
        }

        public String getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
