/*
 * Carries an ActivitiesList as the data of a BaseRes response; data stays null until setData runs.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.ActivitiesList;

/**
 * 活动明细列表返回Response
 */
public class ActivitiesListRes extends BaseRes{

    private ActivitiesList data;

    public ActivitiesList getData() {
        return data;
    }

    public void setData(ActivitiesList data) {
        this.data = data;
    }
}
