/*
 * One comment as two strings, the commentator and the text; it arrives inside the comment list of
 * a Circle.
 */
package com.renberen.volunteer.model;

/**
 * 评论信息
 */
public class Comment {

    /**
     * 评论人
     */
    private String commentator;
    /**
     * 评论内容
     */
    private String content;

    public String getCommentator() {
        return commentator;
    }

    public String getContent() {
        return content;
    }

    public void setCommentator(String commentator) {
        this.commentator = commentator;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
