/*
 * Holds one page of volunteers with the current page number, the page total and the row total. The
 * counters and the list are independent, so a caller must keep them consistent.
 */
package com.renberen.volunteer.model;

import java.util.List;

/**
 * 志愿者列表
 */
public class VolunteerList {

    /**
     * 当前第几页
     */
    private int currentPage;
    /**
     * 总页数
     */
    private int pageCount;
    /**
     * 总行数
     */
    private int rowsCount;
    /**
     * 志愿者数据
     */
    private List<Volunteer> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    /**
     * Null until setList is called. The stored reference is returned directly.
     */
    public List<Volunteer> getList() {
        return list;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public void setList(List<Volunteer> list) {
        this.list = list;
    }
}
