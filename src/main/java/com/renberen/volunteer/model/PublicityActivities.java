/*
 * Holds one publicity activity as plain strings: its id, name, start time, who it serves, the
 * service duration and a contact. It is a bare bean whose values come only through its setters,
 * with no parsing or checks.
 */
package com.renberen.volunteer.model;

/**
 * 公示活动信息
 */
public class PublicityActivities {

    /**
     * 活动id
     */
    private String id;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 活动开始时间
     */
    private String activityStartTime;
    /**
     * 服务对象
     */
    private String serviceObject;
    /**
     * 服务时长
     */
    private String duration;
    /**
     * 联系人
     */
    private String contacts;

    public String getId() {
        return id;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * The start time is kept as the text it was set with. Nothing here parses it or checks its
     * format.
     */
    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getServiceObject() {
        return serviceObject;
    }

    /**
     * The duration is a String, so adding durations up requires parsing them first.
     */
    public String getDuration() {
        return duration;
    }

    public String getContacts() {
        return contacts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }
}
