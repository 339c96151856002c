/*
 * Holds one page of service records with the current page number, the page total and the row
 * total. The counters are not derived from the list, so each must be set on its own.
 */
package com.renberen.volunteer.model;

import java.util.List;

/**
 * 志愿者服务时间列表
 */
public class ServiceTimeList {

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
     * 志愿者服务时间数据
     */
    private List<ServiceTime> list;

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
     * Null until setList is called. The same list is handed back, not a copy.
     */
    public List<ServiceTime> getList() {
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

    public void setList(List<ServiceTime> list) {
        this.list = list;
    }
}
