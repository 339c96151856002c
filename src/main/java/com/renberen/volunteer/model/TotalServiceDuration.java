/*
 * Holds service-duration totals for the whole province and for one named region. Each total is a
 * String kept as received, and diquname names the region that diqu belongs to.
 */
package com.renberen.volunteer.model;

/**
 * 志愿者服务时长
 */
public class TotalServiceDuration {

    /**
     * 全省服务时长
     */
    private String quansheng;
    /**
     * 地区名称
     */
    private String diquname;
    /**
     * 地区服务时长
     */
    private String diqu;

    public String getQuansheng() {
        return quansheng;
    }

    public String getDiquname() {
        return diquname;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setQuansheng(String quansheng) {
        this.quansheng = quansheng;
    }

    public void setDiquname(String diquname) {
        this.diquname = diquname;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }
}
