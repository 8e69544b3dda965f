/*
 * Parsed reply of a login: code, message and a single data object, not a list. The data holds the
 * account name, user id, token, type and phone.
 */
package com.valnerix.lcb.fourfour.servise.modle;

/**
 * Description: 用户登录
 */
public class LoginBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String user_user;
        private String user_id;
        /**
         * Together with user_id and type, this is what later requests send to identify the user.
         */
        private String token;
        private String type;
        private String user_phone;

        public String getUser_user() {
            return user_user;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
