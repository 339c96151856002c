/*
 * Carries a CircleList as the data of a BaseRes response; data stays null until setData stores
 * one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.CircleList;

/**
 * 交通圈列表返回Response
 */
public class CircleListRes extends BaseRes {

    private CircleList data;

    public CircleList getData() {
        return data;
    }

    public void setData(CircleList data) {
        this.data = data;
    }
}
