/*
 * Holds one organization's details as the server sends them. Every value is a string except the
 * join status, an int, so counts such as volunteers and staff need a parse before any arithmetic.
 * Read through Gson, field names are the JSON keys and an absent string key leaves null.
 */
package com.renberen.volunteer.model;

/**
 * 组织机构信息
 */
public class Organization {

    /**
     * 组织id
     */
    private String id;
    /**
     * 组织名称
     */
    private String name;
    /**
     * 组织机构名称
     */
    private String organizationcname;
    /**
     * 组织机构代码
     */
    private String organizationcode;
    /**
     * 组织机构类型
     */
    private String organizationtype;
    /**
     * 简介
     */
    private String summary;
    /**
     * 成立日期
     */
    private String setupDate;
    /**
     * 志愿者数
     */
    private String zyznum;
    /**
     * 联系人
     */
    private String lxr;
    /**
     * 联系电话
     */
    private String tel;
    /**
     * 专职人员数
     */
    private String zzrynum;
    /**
     * 兼职人员数
     */
    private String jzrynum;
    /**
     * 服务领域
     */
    private String fwly;
    /**
     * 所属区域
     */
    private String areaAllName;
    /**
     * 图片地址
     */
    private String picUrl;
    /**
     * 是否已加入 (0 待审核, 1 已加入, 2 审核不通过, 3 我要加入)
     */
    private int shifyjr;
    /**
     * 服务时长
     */
    private String fwsc;
    /**
     * 组织简介
     */
    private String zzjj;

    /**
     * This id is what RecommendOrganizationClickListener puts in the extra named id to open the
     * detail screen.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationcname() {
        return organizationcname;
    }

    public String getOrganizationcode() {
        return organizationcode;
    }

    public String getOrganizationtype() {
        return organizationtype;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Text as sent; CommonUtils.parseDate returns the current time for text not in yyyy-MM-dd
     * form, for example a date written with slashes.
     */
    public String getSetupDate() {
        return setupDate;
    }

    /**
     * Text, not a number: Integer.parseInt throws on null or non-numeric text, so guard before
     * parsing.
     */
    public String getZyznum() {
        return zyznum;
    }

    public String getLxr() {
        return lxr;
    }

    /**
     * Text as sent; CommonUtils.isPhoneNumber accepts only 11 digits starting with 1, so a number
     * with an area code and dash fails that check.
     */
    public String getTel() {
        return tel;
    }

    public String getZzrynum() {
        return zzrynum;
    }

    public String getJzrynum() {
        return jzrynum;
    }

    public String getFwly() {
        return fwly;
    }

    public String getAreaAllName() {
        return areaAllName;
    }

    /**
     * Server address of the picture, suited to the static ImageLoader2.loadImage; null when the
     * key is absent.
     */
    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Unlike the status in Activities this is an int, so compare with == and not equals. An absent
     * key leaves 0, the same value as the first listed code, so absence cannot be told apart from
     * it.
     */
    public int getShifyjr() {
        return shifyjr;
    }

    public String getFwsc() {
        return fwsc;
    }

    public String getZzjj() {
        return zzjj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationcname(String organizationcname) {
        this.organizationcname = organizationcname;
    }

    public void setOrganizationcode(String organizationcode) {
        this.organizationcode = organizationcode;
    }

    public void setOrganizationtype(String organizationtype) {
        this.organizationtype = organizationtype;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSetupDate(String setupDate) {
        this.setupDate = setupDate;
    }

    public void setZyznum(String zyznum) {
        this.zyznum = zyznum;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setZzrynum(String zzrynum) {
        this.zzrynum = zzrynum;
    }

    public void setJzrynum(String jzrynum) {
        this.jzrynum = jzrynum;
    }

    public void setFwly(String fwly) {
        this.fwly = fwly;
    }

    public void setAreaAllName(String areaAllName) {
        this.areaAllName = areaAllName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Takes any int; nothing here limits it to the listed codes.
     */
    public void setShifyjr(int shifyjr) {
        this.shifyjr = shifyjr;
    }

    public void setFwsc(String fwsc) {
        this.fwsc = fwsc;
    }

    public void setZzjj(String zzjj) {
        this.zzjj = zzjj;
    }
}
