/*
 * Parsed reply of actions that return only a status: code, message and an int data value, which
 * stays 0 when the response omits it.
 */
package com.valnerix.lcb.fourfour.servise.modle;

/**
 * Description: 请求结果
 */
public class RequestSuccessfulBean {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
