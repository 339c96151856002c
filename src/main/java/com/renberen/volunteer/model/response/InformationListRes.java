/*
 * Carries an InformationList as the data of a BaseRes response; data stays null until setData
 * runs.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.InformationList;

/**
 * 信息列表返回Response
 */
public class InformationListRes extends BaseRes{

    private InformationList data;

    public InformationList getData() {
        return data;
    }

    public void setData(InformationList data) {
        this.data = data;
    }
}
