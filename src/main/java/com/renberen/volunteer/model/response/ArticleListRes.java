/*
 * Carries the article list: the result and message from BaseRes, plus the Article records in data.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Article;
import java.util.List;

/**
 * 新闻列表返回Response
 */
public class ArticleListRes extends BaseRes {

    /**
     * 新闻列表
     */
    private List<Article> data;

    public List<Article> getData() {
        return data;
    }

    public void setData(List<Article> data) {
        this.data = data;
    }
}
