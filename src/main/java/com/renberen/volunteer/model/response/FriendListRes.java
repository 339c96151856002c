/*
 * Carries the friend list: the result and message from BaseRes, plus the Friend records in data.
 */
package com.renberen.volunteer.model.response;

import com.renberen.volunteer.model.Friend;
import java.util.List;

/**
 * 好友列表返回Response
 */
public class FriendListRes extends BaseRes {

    /**
     * 好友列表
     */
    private List<Friend> data;

    public List<Friend> getData() {
        return data;
    }

    public void setData(List<Friend> data) {
        this.data = data;
    }
}
