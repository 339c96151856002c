/*
 * Carries a VolunteerInfo as the data of a BaseRes response; data stays null until setData stores
 * one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.VolunteerInfo;

/**
 * 用户信息返回Response
 */
public class VolunteerInfoRes extends BaseRes {

    private VolunteerInfo data;

    public VolunteerInfo getData() {
        return data;
    }

    public void setData(VolunteerInfo data) {
        this.data = data;
    }
}
