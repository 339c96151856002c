/*
 * Carries the area list: BaseRes's result and message, plus the Area records in data.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Area;
import java.util.List;

/**
 * 区域列表返回Response
 */
public class AreaListRes extends BaseRes {

    /**
     * 区域列表
     */
    private List<Area> data;

    public List<Area> getData() {
        return data;
    }

    public void setData(List<Area> data) {
        this.data = data;
    }
}
