/*
 * Holds one area as three strings; read through Gson, the field names id, name and type are the
 * JSON keys, and an absent key leaves null.
 */
package com.renberen.volunteer.model;

/**
 * 区域信息
 */
public class Area {

    /**
     * 区域id
     */
    private String id;
    /**
     * 区域名称
     */
    private String name;
    /**
     * 区域类型
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
