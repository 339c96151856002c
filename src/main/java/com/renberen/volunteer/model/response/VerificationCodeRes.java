/*
 * Carries a VerificationCode as the data of a BaseRes response; data stays null until setData
 * stores one.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.VerificationCode;

/**
 * 验证码返回Response
 */
public class VerificationCodeRes extends BaseRes {

    private VerificationCode data;

    public VerificationCode getData() {
        return data;
    }

    public void setData(VerificationCode data) {
        this.data = data;
    }
}
