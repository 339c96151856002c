/*
 * Carries the fields a new account is registered with: document type and number, name, phone, area
 * id, password and SMS code. RequestQueue casts the first parameter of request 102 to this type
 * and passes it to ApiRequests.register.
 */
package com.renberen.volunteer.model;

/**
 * 注册用户信息
 */
public class RegisterUser {

    /**
     * 证件类型
     */
    private String zjlx;
    /**
     * 证件号码
     */
    private String zjhm;
    /**
     * 姓名
     */
    private String name;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 区域id
     */
    private String areaId;
    /**
     * 密码
     */
    private String password;
    /**
     * 验证码
     */
    private String code;

    public String getZjlx() {
        return zjlx;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * The password is held exactly as set. Nothing here trims it, checks its length or compares it
     * with a repeat entry.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
