/*
 * One page of posts with paging counters; counts absent from the JSON stay 0 and an absent list
 * stays null.
 */
package com.renberen.volunteer.model;

import java.util.List;

/**
 * 交通圈列表
 */
public class CircleList {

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
     * 交通圈数据
     */
    private List<Circle> list;

    /**
     * The page number is taken as sent; nothing here checks it against the page count.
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
     * Check for null before iterating or passing the posts to an adapter.
     */
    public List<Circle> getList() {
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

    public void setList(List<Circle> list) {
        this.list = list;
    }
}
