/*
 * Parsed reply that resolves one video to its MP4 address, returned as a single string in data
 * rather than a list.
 */
package com.valnerix.lcb.fourfour.servise.modle;

/**
 * Description: Mp4视频地址
 */
public class VideoForexMP4Bean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
