/*
 * Holds one collected video entry as plain mutable fields (a numeric id plus thumbnail, title,
 * link and time strings), read and written only through the paired getters and setters, with no
 * checks or derived values.
 */
package com.valnerix.lcb.fourfour.app;

/**
 * A collected video, stored by MP4CollectInfoDao.
 */
public class CollectItem {

    private Long id;
    private String thumb;
    private String title;
    private String href;
    private String time;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
