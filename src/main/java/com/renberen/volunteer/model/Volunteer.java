/*
 * Holds one volunteer as shown in a list: ids, two name fields, registration date, avatar address,
 * service duration, a friend state and the time a friend request was made. Dates, times and
 * duration are kept as strings, and only state is numeric.
 */
package com.renberen.volunteer.model;

/**
 * 志愿者信息
 */
public class Volunteer {

    /**
     * 志愿者id
     */
    private String id;
    /**
     * 姓名
     */
    private String name;
    /**
     * 志愿者姓名
     */
    private String zyzname;
    /**
     * 注册日期
     */
    private String zcrq;
    /**
     * 头像地址
     */
    private String picUrl;
    /**
     * 服务时长
     */
    private String fwsc;
    /**
     * 好友状态 (0 待同意, 2 已申请, 3 可添加)
     */
    private int state;
    /**
     * 申请加为好友时间
     */
    private String addFriendTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getZyzname() {
        return zyzname;
    }

    public String getZcrq() {
        return zcrq;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getFwsc() {
        return fwsc;
    }

    /**
     * A Volunteer whose state was never set reads 0, which the field's code list gives as waiting
     * for consent. Values other than 0, 2 and 3 are stored as given.
     */
    public int getState() {
        return state;
    }

    /**
     * Kept as text. Nothing here relates it to state or checks that it is a time.
     */
    public String getAddFriendTime() {
        return addFriendTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZyzname(String zyzname) {
        this.zyzname = zyzname;
    }

    public void setZcrq(String zcrq) {
        this.zcrq = zcrq;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setFwsc(String fwsc) {
        this.fwsc = fwsc;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setAddFriendTime(String addFriendTime) {
        this.addFriendTime = addFriendTime;
    }
}
