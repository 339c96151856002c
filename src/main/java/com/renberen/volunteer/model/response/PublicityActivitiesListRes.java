/*
 * Carries a PublicityActivitiesList as the data of a BaseRes response; data stays null until
 * setData stores one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.PublicityActivitiesList;

/**
 * 公示活动明细列表返回Response
 */
public class PublicityActivitiesListRes extends BaseRes {

    private PublicityActivitiesList data;

    public PublicityActivitiesList getData() {
        return data;
    }

    public void setData(PublicityActivitiesList data) {
        this.data = data;
    }
}
