/*
 * One news item kept as plain strings; the time stays text and nothing here parses it.
 */
package com.renberen.volunteer.model;

/**
 * 新闻信息
 */
public class Article {

    /**
     * 新闻id
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 发布时间
     */
    private String time;
    /**
     * 内容 (HTML)
     */
    private String content;
    /**
     * 图片地址
     */
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the HTML unchanged, so showing it as plain text would show the tags; it has to be
     * rendered or stripped by the caller.
     */
    public String getContent() {
        return content;
    }

    /**
     * Null when the item has no picture key.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
