/*
 * Holds the login answer: BaseRes's result and message, plus a nested User with the account id,
 * the volunteer-info id and an int user type. User is a static nested class, so it can be created
 * or parsed without an enclosing UserRes.
 */
package com.renberen.volunteer.model.response;

/**
 * 用户登录返回Response
 */
public class UserRes extends BaseRes {

    /**
     * 登录用户
     */
    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    /**
     * 登录用户
     */
    public static class User {

        /**
         * 用户id
         */
        private String userId;
        /**
         * 志愿者信息id
         */
        private String infoId;
        /**
         * 用户类型
         */
        private int userType;

        public String getUserId() {
            return userId;
        }

        public String getInfoId() {
            return infoId;
        }

        /**
         * If the user type is never set, it reads 0.
         */
        public int getUserType() {
            return userType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
