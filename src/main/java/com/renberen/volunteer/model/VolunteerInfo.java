/*
 * Holds one volunteer's full profile: identity and document fields, personal details, education
 * and job, the area as both a name and an id, post and number, avatar and QR-code addresses, join
 * date, service duration and star rating. RequestQueue passes an instance of this class to
 * ApiRequests.saveVolunteerInfo for request 105. Every field is written only through its own
 * setter, with no validation or cross-checks. Strings default to null and the two numbers to zero
 * until set.
 */
package com.renberen.volunteer.model;

/**
 * 用户信息
 */
public class VolunteerInfo {

    /**
     * 志愿者id
     */
    private String volId;
    /**
     * 志愿者姓名
     */
    private String zyzname;
    /**
     * 性别
     */
    private String sex;
    /**
     * 出生日期
     */
    private String birthday;
    /**
     * 籍贯
     */
    private String homeTown;
    /**
     * 国籍
     */
    private String country;
    /**
     * 政治面貌
     */
    private String politicalAffiliation;
    /**
     * 文化程度
     */
    private String education;
    /**
     * 民族
     */
    private String nation;
    /**
     * 所在区域
     */
    private String address;
    /**
     * 所在区域id
     */
    private String addressID;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 毕业院校
     */
    private String graduated;
    /**
     * 专业
     */
    private String specialty;
    /**
     * 职称
     */
    private String jobTitle;
    /**
     * 志愿者岗位
     */
    private String zyzpost;
    /**
     * 志愿者编号
     */
    private String zyznumber;
    /**
     * 证件类型
     */
    private String documenTtype;
    /**
     * 证件号码
     */
    private String idNumber;
    /**
     * 头像地址
     */
    private String imageUrl;
    /**
     * 二维码地址
     */
    private String ewmUrl;
    /**
     * 加入日期
     */
    private String insertTime;
    /**
     * 服务时长
     */
    private int fwsc;
    /**
     * 星级
     */
    private float star;

    /**
     * volId is a separate field from zyznumber. Setting one leaves the other unchanged.
     */
    public String getVolId() {
        return volId;
    }

    public String getZyzname() {
        return zyzname;
    }

    public String getSex() {
        return sex;
    }

    /**
     * The birthday is plain text. Nothing here parses it or checks that it is a real date.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public String getCountry() {
        return country;
    }

    public String getPoliticalAffiliation() {
        return politicalAffiliation;
    }

    public String getEducation() {
        return education;
    }

    public String getNation() {
        return nation;
    }

    public String getAddress() {
        return address;
    }

    /**
     * addressID holds the area id and address holds the area text. They are set separately, so
     * changing one leaves the other stale until it is set as well.
     */
    public String getAddressID() {
        return addressID;
    }

    public String getPhone() {
        return phone;
    }

    public String getGraduated() {
        return graduated;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getZyzpost() {
        return zyzpost;
    }

    public String getZyznumber() {
        return zyznumber;
    }

    /**
     * The getter and setter keep the field's exact spelling, so any code that looks this property
     * up by name must use documenTtype.
     */
    public String getDocumenTtype() {
        return documenTtype;
    }

    /**
     * The number is held as text, which keeps leading zeros and a trailing letter such as X
     * intact.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEwmUrl() {
        return ewmUrl;
    }

    /**
     * insertTime is text, like birthday. Nothing orders or compares dates here.
     */
    public String getInsertTime() {
        return insertTime;
    }

    /**
     * Service duration is an int here, while Volunteer and ServiceTime keep their fwsc as a
     * String, so converting between them needs an explicit parse or format.
     */
    public int getFwsc() {
        return fwsc;
    }

    /**
     * The star rating is a float, so a half star such as 3.5 is held exactly. If it is never set,
     * it reads 0.0.
     */
    public float getStar() {
        return star;
    }

    public void setVolId(String volId) {
        this.volId = volId;
    }

    public void setZyzname(String zyzname) {
        this.zyzname = zyzname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPoliticalAffiliation(String politicalAffiliation) {
        this.politicalAffiliation = politicalAffiliation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGraduated(String graduated) {
        this.graduated = graduated;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setZyzpost(String zyzpost) {
        this.zyzpost = zyzpost;
    }

    public void setZyznumber(String zyznumber) {
        this.zyznumber = zyznumber;
    }

    /**
     * Accepts any text. Nothing here maps it to a fixed list of document types.
     */
    public void setDocumenTtype(String documenTtype) {
        this.documenTtype = documenTtype;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setEwmUrl(String ewmUrl) {
        this.ewmUrl = ewmUrl;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * No range check is made: zero or a negative duration is stored as given.
     */
    public void setFwsc(int fwsc) {
        this.fwsc = fwsc;
    }

    /**
     * Any float is accepted, including values above the highest star and negative ones.
     */
    public void setStar(float star) {
        this.star = star;
    }
}
