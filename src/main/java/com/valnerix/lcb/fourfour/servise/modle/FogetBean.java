/*
 * Parsed reply of the password reset: only a status code and a message to show.
 */
package com.valnerix.lcb.fourfour.servise.modle;

/**
 * Description: 找回密码
 */
public class FogetBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
