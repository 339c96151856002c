/*
 * Carries one organization: BaseRes's result and message, plus a single Organization in data.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Organization;

/**
 * 组织机构信息返回Response
 */
public class OrganizationRes extends BaseRes {

    /**
     * 组织机构信息
     */
    private Organization data;

    public Organization getData() {
        return data;
    }

    public void setData(Organization data) {
        this.data = data;
    }
}
