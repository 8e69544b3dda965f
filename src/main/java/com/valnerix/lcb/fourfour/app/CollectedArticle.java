/*
 * Holds one collected article as plain fields. The seven-argument constructor fills every field
 * except id, which stays null until setId is called. ContentActivity builds one when the user taps
 * collect, and finds it again later by comparing url.
 */
package com.valnerix.lcb.fourfour.app;

/**
 * A collected article, stored by CollectedArticleDao.
 */
public class CollectedArticle {

    private Long id;
    /**
     * Text form of the id extra given to ContentActivity. Because that activity uses
     * String.valueOf, a missing extra is stored as the four-letter text "null", not as a null
     * reference.
     */
    private String articleId;
    private String title;
    private String url;
    private String pic;
    private String type;
    private String from;
    /**
     * Formatted text, not a timestamp: ContentActivity writes it with the pattern yyyy-MM-dd
     * HH:mm, taken once when the page opens.
     */
    private String time;

    public CollectedArticle() {
    }

    public CollectedArticle(String articleId, String title, String url, String pic, String type, String from, String time) {
        this.articleId = articleId;
        this.title = title;
        this.url = url;
        this.pic = pic;
        this.type = type;
        this.from = from;
        this.time = time;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getArticleId() { return articleId; }
    public void setArticleId(String articleId) { this.articleId = articleId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
