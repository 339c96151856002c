/*
 * Carries a VolunteerList as the data of a BaseRes response; data stays null until setData stores
 * one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.VolunteerList;

/**
 * 志愿者列表返回Response
 */
public class VolunteerListRes extends BaseRes {

    private VolunteerList data;

    public VolunteerList getData() {
        return data;
    }

    public void setData(VolunteerList data) {
        this.data = data;
    }
}
