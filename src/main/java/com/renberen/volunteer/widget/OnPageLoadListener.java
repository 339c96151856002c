package com.renberen.volunteer.widget;

/**
 * 分页显示List时支持事件
 */
public interface OnPageLoadListener {
    /**
     * 加载下页数据
     *
     * @param rows 每页数据
     * @param page 当前第几页
     */
    public void loadPage(int rows, int page);

    /**
     * 是否还有下页数据
     *
     * @return 还有下页数据时为true
     */
    public boolean hasNextPage();
}
