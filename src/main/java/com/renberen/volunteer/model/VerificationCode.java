/*
 * Wraps a single verification code string, with no check on its length or digits.
 */
package com.renberen.volunteer.model;

/**
 * 验证码
 */
public class VerificationCode {

    /**
     * 验证码
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
