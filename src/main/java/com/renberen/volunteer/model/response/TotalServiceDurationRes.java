/*
 * Carries a TotalServiceDuration as the data of a BaseRes response; data stays null until setData
 * stores one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.TotalServiceDuration;

/**
 * 志愿者服务时长返回Response
 */
public class TotalServiceDurationRes extends BaseRes {

    private TotalServiceDuration data;

    public TotalServiceDuration getData() {
        return data;
    }

    public void setData(TotalServiceDuration data) {
        this.data = data;
    }
}
