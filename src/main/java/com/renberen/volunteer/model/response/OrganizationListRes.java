/*
 * Carries an OrganizationList as the data of a BaseRes response; data stays null until setData
 * stores one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.OrganizationList;

/**
 * Description:组织机构返回Response
 */
public class OrganizationListRes extends BaseRes {

    private OrganizationList data;

    public OrganizationList getData() {
        return data;
    }

    public void setData(OrganizationList data) {
        this.data = data;
    }
}
