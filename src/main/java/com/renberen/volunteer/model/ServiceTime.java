/*
 * Holds one service record: the activity name, the service duration, the place and a picture
 * address. Every value is a String kept exactly as set.
 */
package com.renberen.volunteer.model;

/**
 * 志愿者服务时间
 */
public class ServiceTime {

    /**
     * 活动名称
     */
    private String activityname;
    /**
     * 服务时长
     */
    private String fwsc;
    /**
     * 服务地点
     */
    private String fwarea;
    /**
     * 图片地址
     */
    private String picUrl;

    public String getActivityname() {
        return activityname;
    }

    /**
     * fwsc is text here, while VolunteerInfo keeps its fwsc as an int, so moving a value between
     * them needs a conversion.
     */
    public String getFwsc() {
        return fwsc;
    }

    public String getFwarea() {
        return fwarea;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public void setFwsc(String fwsc) {
        this.fwsc = fwsc;
    }

    public void setFwarea(String fwarea) {
        this.fwarea = fwarea;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
