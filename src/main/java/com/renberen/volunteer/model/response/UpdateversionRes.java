/*
 * Carries an Updateversion as the data of a BaseRes response; data stays null until setData stores
 * one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Updateversion;

/**
 * 更新版本返回Response
 */
public class UpdateversionRes extends BaseRes {

    private Updateversion data;

    public Updateversion getData() {
        return data;
    }

    public void setData(Updateversion data) {
        this.data = data;
    }
}
