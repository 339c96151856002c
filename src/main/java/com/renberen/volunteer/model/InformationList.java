/*
 * One page of messages with paging counters; counts absent from the JSON stay 0 and an absent list
 * stays null.
 */
package com.renberen.volunteer.model;

import java.util.List;

/**
 * 信息列表
 */
public class InformationList {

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
     * 信息数据
     */
    private List<Information> list;

    /**
     * Compare with getPageCount to see whether another page exists; both are 0 when no paging data
     * came back.
     */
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
     * Null when the key is absent, so check before iterating.
     */
    public List<Information> getList() {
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

    public void setList(List<Information> list) {
        this.list = list;
    }
}
