/*
 * Holds one user's activity fields as a mutable bean: each setter stores its argument unchanged,
 * and the matching getter returns it. Times, the duration and serviceTime are plain strings with
 * no parsing, so their format is whatever the caller supplies. String fields that were never set
 * read as null, and the two int fields, activityType and recruitment, read as 0.
 */
package com.renberen.volunteer.model.request;

/**
 * 用户活动信息对象
 */
public class Activities {

    /**
     * 活动结束时间
     */
    private String activityEndTime;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 活动地点
     */
    private String activityPlace;
    /**
     * 活动开始时间
     */
    private String activityStartTime;
    /**
     * 活动类型
     */
    private int activityType;

    /**
     * 活动持续时间
     */
    private String duration;
    /**
     * 记录员
     */
    private String recorder;
    /**
     * 招募结束时间
     */
    private String recruitEndTime;
    /**
     * 招募开始时间
     */
    private String recruitStartTime;
    /**
     * 招募数量
     */
    private int recruitment;
    /**
     * 服务时间
     */
    private String serviceTime;
    /**
     * 用户id
     */
    private String userId;

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityPlace() {
        return activityPlace;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    /**
     * Returns 0 when setActivityType was never called, which looks the same as an explicit type of
     * 0.
     */
    public int getActivityType() {
        return activityType;
    }

    public String getDuration() {
        return duration;
    }

    public String getRecorder() {
        return recorder;
    }

    public String getRecruitEndTime() {
        return recruitEndTime;
    }

    public String getRecruitStartTime() {
        return recruitStartTime;
    }

    /**
     * Returns 0 if never set, so an unset recruitment count can't be told apart from zero.
     */
    public int getRecruitment() {
        return recruitment;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    /**
     * This request class shares its name with com.renberen.volunteer.model.Activities used by
     * ActivitiesRes, so imports must pick the right package.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * No check ties the end time to the start time; any string, including null, is stored.
     */
    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityPlace(String activityPlace) {
        this.activityPlace = activityPlace;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    /**
     * The recruitment window fields are independent of the activity times, and nothing here orders
     * them.
     */
    public void setRecruitEndTime(String recruitEndTime) {
        this.recruitEndTime = recruitEndTime;
    }

    public void setRecruitStartTime(String recruitStartTime) {
        this.recruitStartTime = recruitStartTime;
    }

    public void setRecruitment(int recruitment) {
        this.recruitment = recruitment;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Stores the id as given, and accepts an empty or null id.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
