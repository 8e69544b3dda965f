/*
 * Parsed reply of the forum square request: code, message and one entry per post. Unlike the other
 * beans, a post has setters for laud and islaud, so the like count and like flag can be changed
 * locally after a like without fetching the list again.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 广场帖子
 */
public class SquareBean {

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
        private String time;
        private String content;
        /**
         * Text, not a number: a local increment must parse it, for example "4" becoming "5".
         */
        private String laud;
        private String reply_num;
        private String type;
        private String user_id;
        /**
         * Primitive int, so it reads 0 when the response omits the key.
         */
        private int islaud;

        public String getId() {
            return id;
        }

        public String getUser() {
            return user;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getLaud() {
            return laud;
        }

        public void setLaud(String laud) {
            this.laud = laud;
        }

        public String getReply_num() {
            return reply_num;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getIslaud() {
            return islaud;
        }

        public void setIslaud(int islaud) {
            this.islaud = islaud;
        }
    }
}
