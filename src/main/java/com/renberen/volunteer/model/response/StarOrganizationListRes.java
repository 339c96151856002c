/*
 * Carries the star organization list: BaseRes's result and message, plus the Organization records
 * in data.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Organization;
import java.util.List;

/**
 * 明星组织列表返回Response
 */
public class StarOrganizationListRes extends BaseRes {

    /**
     * 组织列表
     */
    private List<Organization> data;

    public List<Organization> getData() {
        return data;
    }

    public void setData(List<Organization> data) {
        this.data = data;
    }
}
