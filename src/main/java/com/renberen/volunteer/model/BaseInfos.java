/*
 * A plain pair of strings, an id and its value, with no checks on either.
 */
package com.renberen.volunteer.model;

/**
 * 基础信息
 */
public class BaseInfos {

    /**
     * 基础信息id
     */
    private String id;
    /**
     * 基础信息值
     */
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
