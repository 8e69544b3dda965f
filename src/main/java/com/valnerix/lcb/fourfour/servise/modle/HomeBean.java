/*
 * Holds the getHome reply as Gson fills it: code, message and a list of DataBean items whose
 * String fields bind to JSON keys by exact, case-sensitive name. Most of those keys are
 * capitalised. The accessors serve app code only, because Gson reads and writes the fields
 * directly. Getter and setter names can therefore differ from field names, as they do for Thumb.
 */
package com.valnerix.lcb.fourfour.servise.modle;

import java.util.List;

/**
 * Description: 首页Bean
 */
public class HomeBean {

    private int code;
    private String msg;
    /**
     * Null when the data key is missing, so it is not an empty list in that case.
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

    public static class DataBean {

        /**
         * Capitalised Thumb and lowercase thumb below are two separate fields fed by two separate
         * JSON keys. Thumb is reached through getThumb1 and setThumb1; getThumb returns the
         * lowercase one.
         */
        private String Thumb;
        private String Thumb2;
        private String Title;
        /**
         * CreatedTime and Addtime stay raw strings, since no date parsing happens in this class.
         */
        private String CreatedTime;
        private String CatId;
        private String ContId;
        private String ParentId;
        private String Name;
        private String EnName;
        private String Content;
        private String Addtime;
        private String CatUrl;
        private String Url;
        private String Pic;
        /**
         * Filled only from a lowercase thumb key. A reply carrying only Thumb leaves this null, so
         * getThumb returns null while getThumb1 has a value.
         */
        private String thumb;

        /**
         * The setters assign the capitalised fields without this. That works because their
         * lowercase parameter names do not shadow those fields.
         */
        public String getContId() {
            return ContId;
        }

        public void setContId(String contId) {
            ContId = contId;
        }

        public String getCatId() {
            return CatId;
        }

        public void setCatId(String catId) {
            CatId = catId;
        }

        public String getThumb1() {
            return Thumb;
        }

        public void setThumb1(String thumb1) {
            Thumb = thumb1;
        }

        public String getThumb2() {
            return Thumb2;
        }

        public void setThumb2(String thumb2) {
            Thumb2 = thumb2;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String createdTime) {
            CreatedTime = createdTime;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getEnName() {
            return EnName;
        }

        public void setEnName(String enName) {
            EnName = enName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCatUrl() {
            return CatUrl;
        }

        public void setCatUrl(String catUrl) {
            CatUrl = catUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String addtime) {
            Addtime = addtime;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
