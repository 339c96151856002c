/*
 * Holds one post with its author, praise state, pictures and comments. Every field is a string
 * except the comment list, which holds Comment objects; absent keys leave null.
 */
package com.renberen.volunteer.model;

import java.util.List;

/**
 * 交通圈信息
 */
public class Circle {

    /**
     * 交通圈id
     */
    private String id;
    /**
     * 发布人姓名
     */
    private String name;
    /**
     * 发布时间
     */
    private String time;
    /**
     * 内容
     */
    private String content;
    /**
     * 点赞人
     */
    private String praiser;
    /**
     * 是否已点赞 ("1" 已点赞)
     */
    private String isPraised;
    /**
     * 图片地址，逗号分隔
     */
    private String image;
    /**
     * 发布人头像地址
     */
    private String picture;
    /**
     * 发布人id
     */
    private String publishId;
    /**
     * 评论列表
     */
    private List<Comment> commentList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    /**
     * This text is what CircleShareClickListener sends when the post is shared.
     */
    public String getContent() {
        return content;
    }

    public String getPraiser() {
        return praiser;
    }

    /**
     * A string flag: treat the post as praised only when it equals "1" by equals; null means the
     * key was absent.
     */
    public String getIsPraised() {
        return isPraised;
    }

    /**
     * Several addresses in one string, separated by commas: splitting "a.jpg,b.jpg" on "," gives
     * two. String.split on an empty string gives one empty element, so check for empty and null
     * before splitting.
     */
    public String getImage() {
        return image;
    }

    public String getPicture() {
        return picture;
    }

    public String getPublishId() {
        return publishId;
    }

    /**
     * Null when the key is absent, not an empty list.
     */
    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPraiser(String praiser) {
        this.praiser = praiser;
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }
}
