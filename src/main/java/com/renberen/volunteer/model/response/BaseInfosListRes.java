/*
 * Carries five separate BaseInfos lists, one per category named by its upper-case field, as a
 * BaseRes response with no single data field. Each list is null until its setter runs.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.BaseInfos;

import java.util.List;

/**
 * 基础信息列表返回Response
 */

public class BaseInfosListRes extends BaseRes {
    /*用户国籍*/
    private List<BaseInfos> GJ;
    /*用户民族*/
    private List<BaseInfos> MZ;
    /*用户文化程度*/
    private List<BaseInfos> WHCD;
    /*用户性别*/
    private List<BaseInfos> XB;
    /*用户政治面貌*/
    private List<BaseInfos> ZZMM;

    public List<BaseInfos>  getGJ() {
        return GJ;
    }

    public List<BaseInfos> getMZ() {
        return MZ;
    }

    public List<BaseInfos> getWHCD() {
        return WHCD;
    }

    public List<BaseInfos> getXB() {
        return XB;
    }

    public List<BaseInfos> getZZMM() {
        return ZZMM;
    }

    /**
     * Each setter keeps the caller's list itself, so later changes to that list show through the
     * matching getter.
     */
    public void setGJ(List<BaseInfos> GJ) {
        this.GJ = GJ;
    }

    public void setMZ(List<BaseInfos> MZ) {
        this.MZ = MZ;
    }

    public void setWHCD(List<BaseInfos> WHCD) {
        this.WHCD = WHCD;
    }

    public void setXB(List<BaseInfos> XB) {
        this.XB = XB;
    }

    public void setZZMM(List<BaseInfos> ZZMM) {
        this.ZZMM = ZZMM;
    }
}
