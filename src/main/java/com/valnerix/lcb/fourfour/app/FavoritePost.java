/*
 * Holds one forum post as plain fields that match SquareBean.DataBean field for field, except that
 * id is a Long here and a String there. Copying a post from a square response therefore means
 * parsing its id. Counters stay as text, and the like flag stays an int.
 */
package com.valnerix.lcb.fourfour.app;

/**
 * A followed forum post, stored by FavoritePostDao under the post id.
 */
public class FavoritePost {

    private Long id;
    private String user;
    private String time;
    private String content;
    private String laud;
    private String reply_num;
    private String type;
    private String user_id;
    /**
     * Primitive int, so a post built with the no-argument constructor reads 0 until setIslaud is
     * called.
     */
    private int islaud;

    public FavoritePost() {
    }

    /**
     * Unlike the other stored entities, this constructor also takes the id, so the caller decides
     * the key under which the post is kept.
     */
    public FavoritePost(Long id, String user, String time, String content, String laud, String reply_num,
                        String type, String user_id, int islaud) {
        this.id = id;
        this.user = user;
        this.time = time;
        this.content = content;
        this.laud = laud;
        this.reply_num = reply_num;
        this.type = type;
        this.user_id = user_id;
        this.islaud = islaud;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getLaud() { return laud; }
    public void setLaud(String laud) { this.laud = laud; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public int getIslaud() { return islaud; }
    public void setIslaud(int islaud) { this.islaud = islaud; }
}
