/*
 * Holds one opened page as plain fields. ContentActivity creates one through the seven-argument
 * constructor each time it opens, so the same url can appear in many rows. id is left null by that
 * constructor.
 */
package com.valnerix.lcb.fourfour.app;

/**
 * An opened article, stored by HistoryItemDao.
 */
public class HistoryItem {

    private Long id;
    private String title;
    private String time;
    private String thumb;
    private String type;
    private String url;
    /**
     * catId and service are copied straight from optional intent extras and are null when the
     * opener did not send them.
     */
    private String catId;
    private String service;

    public HistoryItem() {
    }

    public HistoryItem(String title, String time, String thumb, String type, String url, String catId, String service) {
        this.title = title;
        this.time = time;
        this.thumb = thumb;
        this.type = type;
        this.url = url;
        this.catId = catId;
        this.service = service;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCatId() { return catId; }
    public void setCatId(String catId) { this.catId = catId; }
    public String getService() { return service; }
    public void setService(String service) { this.service = service; }
}
