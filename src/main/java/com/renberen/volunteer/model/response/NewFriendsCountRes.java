/*
 * Carries only a count on top of BaseRes. It reads 0 until setCount is called.
 */
package com.renberen.volunteer.model.response;

/**
 * 新好友数返回Response
 */
public class NewFriendsCountRes extends BaseRes {

    /**
     * 新好友数
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
