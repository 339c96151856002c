/*
 * Holds one activity as the server sends it, with every value, dates and join status included,
 * kept as a string. If read through ResponseParser, Gson fills the fields by name, so each field
 * name must match its JSON key, and a key that is absent leaves the field null.
 */
package com.renberen.volunteer.model;

/**
 * 用户活动信息对象（返回）
 */
public class Activities {

    /**
     * 活动id
     */
    private String id;
    /**
     * 活动名称
     */
    private String activityname;
    /**
     * 活动类型
     */
    private String activitytype;
    /**
     * 服务区域
     */
    private String fwarea;
    /**
     * 服务对象
     */
    private String fwdx;
    /**
     * 招募情况
     */
    private String zmqk;
    /**
     * 招募日期
     */
    private String zmrq;
    /**
     * 活动日期
     */
    private String hdrq;
    /**
     * 服务时间
     */
    private String fwtime;
    /**
     * 服务内容
     */
    private String fwcontent;
    /**
     * 活动简介
     */
    private String hdjj;
    /**
     * 活动图片地址
     */
    private String picUrl;
    /**
     * 是否已加入 (0 待审核, 1 已加入, 2 审核不通过, 3 我要加入, 4 不在招募中)
     */
    private String sfyjr;

    public String getId() {
        return id;
    }

    public String getActivityname() {
        return activityname;
    }

    public String getActivitytype() {
        return activitytype;
    }

    public String getFwarea() {
        return fwarea;
    }

    public String getFwdx() {
        return fwdx;
    }

    public String getZmqk() {
        return zmqk;
    }

    /**
     * Date text as sent. If passed to CommonUtils.parseDate, text not in yyyy-MM-dd form comes
     * back as the current time.
     */
    public String getZmrq() {
        return zmrq;
    }

    public String getHdrq() {
        return hdrq;
    }

    public String getFwtime() {
        return fwtime;
    }

    public String getFwcontent() {
        return fwcontent;
    }

    public String getHdjj() {
        return hdjj;
    }

    /**
     * Null when the key is absent, so check before handing it to an image loader.
     */
    public String getPicUrl() {
        return picUrl;
    }

    /**
     * The status is a string code, so compare with equals against "1" and the like, not as a
     * number; null means the key was absent.
     */
    public String getSfyjr() {
        return sfyjr;
    }

    /**
     * Setters let the object be built or changed by hand too; none of them checks its value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public void setActivitytype(String activitytype) {
        this.activitytype = activitytype;
    }

    public void setFwarea(String fwarea) {
        this.fwarea = fwarea;
    }

    public void setFwdx(String fwdx) {
        this.fwdx = fwdx;
    }

    public void setZmqk(String zmqk) {
        this.zmqk = zmqk;
    }

    public void setZmrq(String zmrq) {
        this.zmrq = zmrq;
    }

    public void setHdrq(String hdrq) {
        this.hdrq = hdrq;
    }

    public void setFwtime(String fwtime) {
        this.fwtime = fwtime;
    }

    public void setFwcontent(String fwcontent) {
        this.fwcontent = fwcontent;
    }

    public void setHdjj(String hdjj) {
        this.hdjj = hdjj;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSfyjr(String sfyjr) {
        this.sfyjr = sfyjr;
    }
}
