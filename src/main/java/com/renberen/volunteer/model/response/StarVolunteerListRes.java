/*
 * Carries a plain List of Volunteer as the BaseRes data, not a wrapper list type; setData keeps
 * the caller's list.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Volunteer;

import java.util.List;

/**
 * 明星志愿者列表返回Response
 */
public class StarVolunteerListRes extends BaseRes {

    private List<Volunteer> data;

    public List<Volunteer> getData() {
        return data;
    }

    public void setData(List<Volunteer> data) {
        this.data = data;
    }
}
