/*
 * Holds the getFamous reply as Gson fills it: a numeric code, a message and a list of entries,
 * each a DataBean of String fields. Gson binds JSON keys to field names directly, without
 * annotations. Each field name must therefore match its key exactly, and the getters and setters
 * play no part in parsing.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 名家首页
 */
public class FamousBean {

    /**
     * Stays 0 when the reply has no code key, since Gson leaves an absent key's field at its
     * default.
     */
    private int code;
    private String msg;
    /**
     * Null, not an empty list, when the reply lacks a data key or sends null for it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data array. Every field is a String, so a numeric JSON value arrives as
     * its text, and any absent key leaves its field null.
     */
    public static class DataBean {

        private String id;
        private String zhuanlanid;
        private String xingming;
        private String suoshugs;
        private String jianjie;
        private String gongsiwz;
        private String txlj;
        private String tjzs;
        private String type;
        private String ycwzs;
        /**
         * lastArt and lastUrl use camel case, unlike the all-lowercase fields above. Changing the
         * case of either name stops Gson from filling it.
         */
        private String lastArt;
        private String lastUrl;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZhuanlanid() {
            return zhuanlanid;
        }

        public void setZhuanlanid(String zhuanlanid) {
            this.zhuanlanid = zhuanlanid;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getSuoshugs() {
            return suoshugs;
        }

        public void setSuoshugs(String suoshugs) {
            this.suoshugs = suoshugs;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getGongsiwz() {
            return gongsiwz;
        }

        public void setGongsiwz(String gongsiwz) {
            this.gongsiwz = gongsiwz;
        }

        public String getTxlj() {
            return txlj;
        }

        public void setTxlj(String txlj) {
            this.txlj = txlj;
        }

        public String getTjzs() {
            return tjzs;
        }

        public void setTjzs(String tjzs) {
            this.tjzs = tjzs;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYcwzs() {
            return ycwzs;
        }

        public void setYcwzs(String ycwzs) {
            this.ycwzs = ycwzs;
        }

        public String getLastArt() {
            return lastArt;
        }

        public void setLastArt(String lastArt) {
            this.lastArt = lastArt;
        }

        public String getLastUrl() {
            return lastUrl;
        }

        public void setLastUrl(String lastUrl) {
            this.lastUrl = lastUrl;
        }

    }
}
