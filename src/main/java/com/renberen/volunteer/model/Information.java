/*
 * Holds one message between two users: sender, receiver, time, text, one picture address and the
 * sender's avatar, all as strings.
 */
package com.renberen.volunteer.model;

/**
 * 信息
 */
public class Information {

    /**
     * 信息id
     */
    private String id;
    /**
     * 发送人id
     */
    private String senderId;
    /**
     * 发送人姓名
     */
    private String senderName;
    /**
     * 接收人姓名
     */
    private String acceptorName;
    /**
     * 发送时间
     */
    private String senderTime;
    /**
     * 内容
     */
    private String content;
    /**
     * 图片地址
     */
    private String image;
    /**
     * 发送人头像地址
     */
    private String picture;

    public String getId() {
        return id;
    }

    /**
     * Only the sender has an id here; the receiver is known only by name.
     */
    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    /**
     * Text as sent; nothing here parses it or orders by it.
     */
    public String getSenderTime() {
        return senderTime;
    }

    public String getContent() {
        return content;
    }

    /**
     * A single address, not a list; InformationPictureClickListener wraps it in a one-item list to
     * open the picture viewer.
     */
    public String getImage() {
        return image;
    }

    public String getPicture() {
        return picture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public void setSenderTime(String senderTime) {
        this.senderTime = senderTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
