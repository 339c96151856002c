/*
 * Holds paging state for a list response: current page, page count, neighbouring pages and total
 * rows. The defaults describe a single empty page: currentPage 1, pageCount 1, nextPage and
 * prePage -1 for no page in that direction, and totalRows 0. The setters store values
 * independently, so setting currentPage to 3 leaves nextPage and prePage unchanged.
 */
package com.renberen.volunteer.model.response;

/**
 * 翻页数据
 */
public class PageControlData {
    /**
     * 当前第几页
     */
    private int currentPage = 1;
    /**
     * 总页数
     */
    private int pageCount = 1;
    /**
     * 下一页 (如果为-1 说明下页没有数据)
     */
    private int nextPage = -1;
    /**
     * 上一页 (如果为-1 说明上页没有数据)
     */
    private int prePage = -1;
    /**
     * 总行数
     */
    private int totalRows = 0;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}
