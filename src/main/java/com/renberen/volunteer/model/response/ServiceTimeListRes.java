/*
 * Carries a ServiceTimeList as the data of a BaseRes response; data stays null until setData
 * stores one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.ServiceTimeList;

/**
 * Description:志愿者服务时间总列表返回Response
 */
public class ServiceTimeListRes extends BaseRes{

    private ServiceTimeList data;

    public ServiceTimeList getData() {
        return data;
    }

    public void setData(ServiceTimeList data) {
        this.data = data;
    }
}
