/*
 * Holds one friend or friend request. All values, including the two times, the registration date
 * and the service length, are plain strings, and absent keys leave null.
 */
package com.renberen.volunteer.model;

/**
 * 好友信息
 */
public class Friend {

    /**
     * 好友id
     */
    private String id;
    /**
     * 好友姓名
     */
    private String name;
    /**
     * 头像地址
     */
    private String picture;
    /**
     * 申请时间
     */
    private String addTime;
    /**
     * 成为好友时间
     */
    private String addFriendTime;
    /**
     * 注册日期
     */
    private String regTime;
    /**
     * 服务时长
     */
    private String timeLength;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * Distinct from getAddTime: each time has its own key, so filling one does not fill the other.
     */
    public String getAddFriendTime() {
        return addFriendTime;
    }

    /**
     * Text as sent; CommonUtils.parseDate turns a yyyy-MM-dd value into a Date and gives the
     * current time for other text.
     */
    public String getRegTime() {
        return regTime;
    }

    /**
     * Kept as text, so arithmetic needs a parse first, and Integer.parseInt throws on null or
     * non-numeric text.
     */
    public String getTimeLength() {
        return timeLength;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddFriendTime(String addFriendTime) {
        this.addFriendTime = addFriendTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }
}
