/*
 * Gives every response class here its common part: an int result code and a message text. Each
 * subclass extends it with its own data field or count.
 */
package com.renberen.volunteer.model.response;

/**
 * 返回Response基类
 */
public class BaseRes {

    /**
     * 返回结果 (1 成功)
     */
    private int result;
    /**
     * 返回信息
     */
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
