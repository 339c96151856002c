/*
 * Carries one article: BaseRes's result and message, plus a single Article in data.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Article;

/**
 * 新闻信息返回Response
 */
public class ArticleRes extends BaseRes {

    /**
     * 新闻信息
     */
    private Article data;

    public Article getData() {
        return data;
    }

    public void setData(Article data) {
        this.data = data;
    }
}
