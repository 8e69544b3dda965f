/*
 * Holds one user's profile, session token, login state and counters as plain fields with getters
 * and setters. AppSettingsDao calls the getters when it writes the APP_SETTINGS row and the
 * setters when it rebuilds an object from a cursor. userId is the row key, so it must be set
 * before the object is inserted.
 */
package com.valnerix.lcb.fourfour.app;

/**
 * The signed-in user, stored by AppSettingsDao under its userId.
 */
public class AppSettings {

    private String nickName;
    private String gender;
    private String signature;
    private String headUrl;
    /**
     * The row's primary key; if it is null, an insert fails on the NOT NULL key column.
     */
    private String userId;
    private String token;
    private String type;
    private String birthday;
    private String loginState;
    private String phone;
    private String address;
    /**
     * The four counts are primitive ints, so they are never null and are 0 in an object built with
     * the no-argument constructor.
     */
    private int postCount;
    private int followCount;
    private int fansCount;
    private int collectCount;

    /**
     * Used by AppSettingsDao.readEntity, which then fills every field through the setters.
     */
    public AppSettings() {
    }

    /**
     * The parameters follow the column order of AppSettingsDao.Properties, from nickName at
     * position 0 to collectCount at position 14.
     */
    public AppSettings(String nickName, String gender, String signature, String headUrl, String userId, String token,
                       String type, String birthday, String loginState, String phone, String address, int postCount,
                       int followCount, int fansCount, int collectCount) {
        this.nickName = nickName;
        this.gender = gender;
        this.signature = signature;
        this.headUrl = headUrl;
        this.userId = userId;
        this.token = token;
        this.type = type;
        this.birthday = birthday;
        this.loginState = loginState;
        this.phone = phone;
        this.address = address;
        this.postCount = postCount;
        this.followCount = followCount;
        this.fansCount = fansCount;
        this.collectCount = collectCount;
    }

    /**
     * Plain accessors with no checks; a value set here reaches the database only when the entity
     * is next inserted or updated through the DAO.
     */
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getLoginState() { return loginState; }
    public void setLoginState(String loginState) { this.loginState = loginState; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    /**
     * The count setters take any int, and the value is stored unchanged in its INTEGER column.
     */
    public int getPostCount() { return postCount; }
    public void setPostCount(int postCount) { this.postCount = postCount; }
    public int getFollowCount() { return followCount; }
    public void setFollowCount(int followCount) { this.followCount = followCount; }
    public int getFansCount() { return fansCount; }
    public void setFansCount(int fansCount) { this.fansCount = fansCount; }
    public int getCollectCount() { return collectCount; }
    public void setCollectCount(int collectCount) { this.collectCount = collectCount; }
}
