/*
 * Carries a single Activities from the model package as a BaseRes response's data; null until
 * setData.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Activities;

/**
 * 用户活动信息返回Response
 */
public class ActivitiesRes extends BaseRes {

    private Activities data;

    public Activities getData() {
        return data;
    }

    public void setData(Activities data) {
        this.data = data;
    }
}
