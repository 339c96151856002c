/*
 * Builds query URLs for each server operation of a volunteer-service backend and passes each one
 * to BaseApi.request, returning the string that call yields. Each request method starts from
 * AppConfig.serverUrl plus webService.do and an operation name, appends its arguments as
 * name=value pairs, and then calls request exactly once. Some string arguments, such as names,
 * passwords and message content, are form-encoded as UTF-8; the rest, including every int, are
 * joined by plain string concatenation. Methods that take an isCache flag pass it as request's
 * second argument, and all others pass false. The class keeps no fields beyond its shared
 * instance.
 */
package com.renberen.volunteer.request;

import com.renberen.core.net.BaseApi;
import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.model.RegisterUser;
import com.renberen.volunteer.model.VolunteerInfo;
import com.renberen.volunteer.model.request.Activities;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VolunteerApi extends BaseApi {
    /**
     * Created eagerly during class initialisation, so getInstance never returns null and needs no
     * locking of its own.
     */
    private static final VolunteerApi instance = new VolunteerApi();

    public static VolunteerApi getInstance() {
        return instance;
    }

    /**
     * Name and password are form-encoded; the other RegisterUser values are concatenated as they
     * are, so a null from one of those getters appears in the URL as the text null. A null name or
     * password makes URLEncoder.encode throw NullPointerException before any request is sent.
     */
    public String register(RegisterUser registerUser) {
        // AppConfig.serverUrl is read on every call and joined with no separator, so any slash
        // before webService.do has to come from serverUrl itself.
        String url = AppConfig.serverUrl + "webService.do?method=volRegister";
        try {
            url += "&zjlx=" + registerUser.getZjlx();
            url += "&zjhm=" + registerUser.getZjhm();
            // URLEncoder turns a space into '+', '&' into %26 and each UTF-8 byte of a non-ASCII
            // character into one %XX group, so a value "a b&c" becomes a+b%26c and cannot break
            // the query apart.
            url += "&name=" + URLEncoder.encode(registerUser.getName(),"UTF-8");
            url += "&phone=" + registerUser.getPhone();
            url += "&areaId=" + registerUser.getAreaId();
            url += "&password=" + URLEncoder.encode(registerUser.getPassword(),"UTF-8");
            url += "&code=" + registerUser.getCode();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * Only zyzname, homeTown, graduated, specialty, jobTitle and zyzpost are encoded. Values
     * appended raw, such as address and phone, must already be URL-safe, since a space, '&', '='
     * or '#' in them would change how the query string splits.
     */
    public String volInfoUpdate(VolunteerInfo volunteerInfo) {
        String url = AppConfig.serverUrl + "webService.do?method=volInfoUpdate";
        try {
            url += "&volId=" + volunteerInfo.getVolId();
            url += "&zyzname=" + URLEncoder.encode(volunteerInfo.getZyzname(),"UTF-8");
            url += "&sex=" + volunteerInfo.getSex();
            url += "&birthday=" + volunteerInfo.getBirthday();
            url += "&homeTown=" + URLEncoder.encode(volunteerInfo.getHomeTown(),"UTF-8");
            url += "&country=" + volunteerInfo.getCountry();
            url += "&politicalAffiliation=" + volunteerInfo.getPoliticalAffiliation();
            url += "&education=" + volunteerInfo.getEducation();
            url += "&nation=" + volunteerInfo.getNation();
            url += "&address=" + volunteerInfo.getAddress();
            url += "&phone=" + volunteerInfo.getPhone();
            url += "&graduated=" + URLEncoder.encode(volunteerInfo.getGraduated(),"UTF-8");
            url += "&specialty=" + URLEncoder.encode(volunteerInfo.getSpecialty(),"UTF-8");
            url += "&jobTitle=" + URLEncoder.encode(volunteerInfo.getJobTitle(),"UTF-8");
            url += "&zyzpost=" + URLEncoder.encode(volunteerInfo.getZyzpost(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * Activity name, place, service time and recorder are form-encoded; the four time values only
     * have their spaces rewritten, and userId, recruitment, activityType and duration are appended
     * raw.
     */
    public String releaseActivity(Activities activities){
        String url = AppConfig.serverUrl + "webService.do?method=releaseActivity";
        try {
            url += "&userId=" + activities.getUserId();
            url += "&activityName=" + URLEncoder.encode(activities.getActivityName(),"UTF-8");
            url += "&activityPlace=" + URLEncoder.encode(activities.getActivityPlace(),"UTF-8");
            url += "&recruitment=" + activities.getRecruitment();
            url += "&serviceTime=" + URLEncoder.encode(activities.getServiceTime(),"UTF-8");
            url += "&recorder=" + URLEncoder.encode(activities.getRecorder(),"UTF-8");
            url += "&activityType=" + activities.getActivityType();
            url += "&duration=" + activities.getDuration();
            // replaceAll reads its first argument as a regex, and a single space simply matches
            // itself, so "x y z" becomes x%20y%20z. Other characters in the time, such as ':',
            // pass through unchanged, and the result uses %20 where URLEncoder would give '+'.
            url += "&recruitStartTime=" + activities.getRecruitStartTime().replaceAll(" ", "%20");
            url += "&recruitEndTime=" + activities.getRecruitEndTime().replaceAll(" ", "%20");
            url += "&activityStartTime=" + activities.getActivityStartTime().replaceAll(" ", "%20");
            url += "&activityEndTime=" + activities.getActivityEndTime().replaceAll(" ", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * 获取验证码
     * @param phone 手机号码
     */
    public String codeGet(String phone){
        // The phone number goes in unencoded, and the result is never taken from the cache because
        // false is always passed.
        String url = AppConfig.serverUrl + "webService.do?method=codeGet";
        url += "&phone=" + phone;
        return super.request(url, false);
    }

    /**
     *登陆
     * @param account  用户账号
     * @param password 用户密码
     */
    public String login(String account,String password){
        String url = AppConfig.serverUrl + "webService.do?method=login";
        // The account is appended raw while the password is encoded: a password "p&w" is sent as
        // p%26w, whereas unencoded it would end the password at p and start a new parameter named
        // w.
        url += "&account=" + account;
        try {
            url += "&password=" + URLEncoder.encode(password,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * 同意或拒绝加入组织
     * @param volId  志愿者编号
     * @param userId 组织账号
     * @param state  审核状态
     */
    public String orgVolCheck(String volId,String userId,int state){
        // The int state is turned into its decimal text by concatenation, so 1 is sent as
        // &state=1.
        String url = AppConfig.serverUrl + "webService.do?method=orgVolCheck";
        url += "&volId=" + volId;
        url += "&userId=" + userId;
        url += "&state=" + state;
        return super.request(url, false);
    }

    /**
     * 签入，签出
     * @param type       签到或签退
     * @param userId     志愿者编号
     * @param activityId 活动编号
     */
    public String volCard(String type,String userId,String activityId){
        // The type argument is a String sent exactly as given, so callers choose its spelling.
        String url = AppConfig.serverUrl + "webService.do?method=volCard";
        url += "&type=" + type;
        url += "&userId=" + userId;
        url += "&activityId=" + activityId;
        return super.request(url, false);
    }

    /**
     * 同意或拒绝参加活动
     * @param actId  活动编号
     * @param volId  志愿者编号
     * @param userId 组织编号
     * @param state  审核状态
     */
    public String actUserCheck(String actId,String volId,String userId,int state){
        // The operation is named ActUserCheck with a capital A and the activity parameter is
        // spelled actid, unlike actId in other calls; both reach the server exactly as written
        // here, so changing their case changes the request.
        String url = AppConfig.serverUrl + "webService.do?method=ActUserCheck";
        url += "&actid=" + actId;
        url += "&volId=" + volId;
        url += "&userId=" + userId;
        url += "&state=" + state;
        return super.request(url, false);
    }

    /**
     * 发送新闻
     * @param acceptorId 收件人编号
     * @param senderId   发件人编号
     * @param content    新闻内容
     * @param image      图片路径
     */
    public String sendNews(String acceptorId, String senderId, String content, String image) {
        String url = AppConfig.serverUrl + "webService.do?method=sendNews";
        try {
            url += "&acceptorId=" + acceptorId;
            url += "&senderId=" + senderId;
            // Only the message content is encoded; acceptorId, senderId and the image path are
            // appended raw and must already be URL-safe.
            url += "&content=" + URLEncoder.encode(content,"UTF-8");
            url += "&image=" + image;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * 获取区县域信息
     * @param isCache 是否使用缓存
     */
    public String areaInfos(boolean isCache){
        // No arguments beyond the operation name are sent, so the URL is the same on every call
        // and only the cache flag varies.
        String url = AppConfig.serverUrl + "webService.do?method=areaInfos";
        return super.request(url, isCache);
    }

    /**
     * 获取志愿服务总时长
     * @param isCache  是否使用缓存
     * @param areaId   行政区域
     */
    public String totalServiceDuration(boolean isCache, String areaId){
        String url = AppConfig.serverUrl + "webService.do?method=totalServiceDuration";
        // areaId is appended without encoding, and a null areaId is sent as the text null.
        url += "&areaId=" + areaId;
        return super.request(url, isCache);
    }

    /**
     * 获取志愿者服务时长
     * @param isCache     是否使用缓存
     * @param userId      志愿者id 或组织号
     * @param currentPage 页码
     * @param pageSize   每页请求数量
     */
    public String fwscList(boolean isCache, String userId, int currentPage, int pageSize){
        String url = AppConfig.serverUrl + "webService.do?method=fwscList";
        url += "&userId=" + userId;
        // Paging values go in as decimal text, so currentPage 2 with pageSize 20 adds
        // &currentPage=2&pageSize=20.
        url += "&currentPage=" + currentPage;
        url += "&pageSize=" + pageSize;
        return super.request(url, isCache);
    }

    /**
     * 获取活动详细信息
     * @param isCache    是否使用缓存
     * @param actId      活动id
     * @param userId     志愿者id
     */
    public String actInfo(boolean isCache, String actId, String userId){
        // Both identifiers are appended raw and the caller's isCache decides what request is asked
        // to do with caching.
        String url = AppConfig.serverUrl + "webService.do?method=actInfo";
        url += "&actId=" + actId;
        url += "&userId=" + userId;
        return super.request(url, isCache);
    }

    /**
     * 获取志愿者列表
     * @param isCache       是否使用缓存
     * @param zyzname       志愿者姓名
     * @param wjId          wjId
     * @param type          查询类型
     * @param volunteerId   志愿者id
     * @param currentPage   页码
     * @param pageSize      每页请求数量
     */
    public String volList(boolean isCache, String zyzname, String wjId, int type,
                                  String volunteerId, int currentPage, int pageSize){
        String url = AppConfig.serverUrl + "webService.do?method=volList";
        try {
            // The search name is encoded, so a null name throws NullPointerException, while an
            // empty name encodes to nothing and leaves zyzname= with no value.
            url += "&zyzname=" + URLEncoder.encode(zyzname,"UTF-8");
            url += "&wjId=" + wjId;
            url += "&type=" + type;
            url += "&volunteerId=" + volunteerId;
            url += "&currentPage=" + currentPage;
            url += "&pageSize=" + pageSize;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, isCache);
    }

    /**
     * 获取组织列表
     * @param isCache           是否使用缓存
     * @param areaId            行政区域
     * @param organizationcname 组织名称
     * @param userId            志愿者编号
     * @param type              查询类型
     * @param currentPage      页码
     * @param pageSize          每页请求数量
     */
    public String orgList(boolean isCache, String areaId, String organizationcname,
                                  String userId, int type, int currentPage, int pageSize){
        String url = AppConfig.serverUrl + "webService.do?method=orgList";
        try {
            url += "&areaId=" + areaId;
            // Only organizationcname is encoded, with the same null and empty behaviour as the
            // other encoded search names; areaId and userId go in raw.
            url += "&organizationcname=" + URLEncoder.encode(organizationcname,"UTF-8");
            url += "&userId=" + userId;
            url += "&type=" + type;
            url += "&currentPage=" + currentPage;
            url += "&pageSize=" + pageSize;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, isCache);
    }

    /**
     * 获取活动列表
     * @param isCache           是否使用缓存
     * @param areaId            行政区域
     * @param activityname      活动名称
     * @param userId            志愿者编号
     * @param type              查询类型
     * @param state             活动状态
     * @param currentPage      页码
     * @param pageSize          每页请求数量
     */
    public String actList(boolean isCache, String areaId, String activityname,
                                  String userId, int type, int state, int currentPage, int pageSize){
        String url = AppConfig.serverUrl + "webService.do?method=actList";
        try {
            url += "&areaId=" + areaId;
            // activityname is the one encoded argument; the two ints type and state and the paging
            // values follow as decimal text in the order written.
            url += "&activityname=" + URLEncoder.encode(activityname,"UTF-8");
            url += "&userId=" + userId;
            url += "&type=" + type;
            url += "&state=" + state;
            url += "&currentPage=" + currentPage;
            url += "&pageSize=" + pageSize;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, isCache);
    }

    /**
     * 发送手机验证码
     * @param account   用户账号
     */
    public String phoneCode(String account){
        // Only the account is sent, unencoded, and false is passed so this call never asks request
        // for a cached result.
        String url = AppConfig.serverUrl + "webService.do?method=phoneCode";
        url += "&account=" + account;
        return super.request(url, false);
    }

    /**
     * 活动报名
     * @param actId  活动id
     * @param userId 志愿者编号
     */
    public String actEnroll(String actId,String userId){
        // Both identifiers are appended raw; the signup is always sent with false as the cache
        // flag.
        String url = AppConfig.serverUrl + "webService.do?method=actEnroll";
        url += "&actId=" + actId;
        url += "&userId=" + userId;
        return super.request(url, false);
    }

    /**
     * 修改密码
     * @param userId   用户账号
     * @param oldPwd   原密码
     * @param newPwd   新密码
     */
    public String pwdUpdate(String userId,String oldPwd,String newPwd){
        String url = AppConfig.serverUrl + "webService.do?method=pwdUpdate";
        // userId is appended before the try block, so it is present even if encoding the passwords
        // were to fail; both passwords are encoded separately.
        url += "&userId=" + userId;
        try {
            url += "&oldPwd=" + URLEncoder.encode(oldPwd,"UTF-8");
            url += "&newPwd=" + URLEncoder.encode(newPwd,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * 获取志愿者信息
     * @param isCache   是否使用缓存
     * @param volId  志愿者编号
     */
    public String volInfo(boolean isCache,String volId){
        String url = AppConfig.serverUrl + "webService.do?method=volInfo";
        // volId is the only argument, so each distinct volId gives a distinct URL for request.
        url += "&volId=" + volId;
        return super.request(url, isCache);
    }

    /**
     * 收件箱
     * @param isCache       是否使用缓存
     * @param acceptorId    收件人编号
     * @param currentPage  页码
     * @param pageSize      每页请求数量
     */
    public String receiveBox(boolean isCache, String acceptorId, int currentPage, int pageSize) {
        String url = AppConfig.serverUrl + "webService.do?method=receiveBox";
        // Mailbox paging follows the same decimal-text rule as the other list calls, keyed by the
        // acceptor.
        url += "&acceptorId=" + acceptorId;
        url += "&currentPage=" + currentPage;
        url += "&pageSize=" + pageSize;
        return super.request(url, isCache);
    }
 /**
     * 获取新闻详情
     * @param isCache       是否使用缓存
     * @param areaId        行政区域
     * @param id            新闻id
     */
    public String xinwenInfo(boolean isCache, String areaId, String id) {
        String url = AppConfig.serverUrl + "webService.do?method=xinwenInfo";
        // Both areaId and the item id are appended raw, so they must already be URL-safe.
        url += "&areaId=" + areaId;
        url += "&id=" + id;
        return super.request(url, isCache);
    }

    /**
     * 删除发布内容
     * @param id  编号
     */
    public String deletePublish(String id){
        String url = AppConfig.serverUrl + "webService.do?method=deletePublish";
        // A single raw id is sent and the cache flag is always false.
        url += "&id=" + id;
        return super.request(url, false);
    }

    /**
     * 加入组织
     * @param orgId  组织号
     * @param userId  志愿者编号
     */
    public String orgJoin(String orgId,String userId){
        String url = AppConfig.serverUrl + "webService.do?method=orgJoin";
        // orgId and userId are appended raw in that order; orgOut below builds the same pair of
        // parameters under a different operation name.
        url += "&orgId=" + orgId;
        url += "&userId=" + userId;
        return super.request(url, false);
    }

    /**
     * 手机验证码检查
     * @param account      用户账号
     * @param securityCode 用户手机验证码
     * @param passWord      用户密码
     */
    public String phoneCodeCheck(String account,String securityCode,String passWord){
        String url = AppConfig.serverUrl + "webService.do?method=phoneCodeCheck";
        // account and securityCode go in raw; only the password is encoded, and its parameter name
        // passWord carries a capital W that the server receives as written.
        url += "&account=" + account;
        url += "&securityCode=" + securityCode;
        try {
            url += "&passWord=" + URLEncoder.encode(passWord,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * 新好友申请数
     * @param isCache       是否使用缓存
     * @param volunteerId    志愿者id
     */
    public String newFriendCount(boolean isCache, String volunteerId){
        String url = AppConfig.serverUrl + "webService.do?method=newFriendCount";
        // volunteerId is the only argument; the count comes back inside the string request
        // returns.
        url += "&volunteerId=" + volunteerId;
        return super.request(url, isCache);
    }

    /**
     * 发件箱
     * @param isCache       是否使用缓存
     * @param senderId      发件人编号
     * @param currentPage   页码
     * @param pageSize      每页请求数量
     */
    public String outBox(boolean isCache, String senderId, int currentPage, int pageSize) {
        String url = AppConfig.serverUrl + "webService.do?method=outBox";
        // Same paging layout as receiveBox, keyed by senderId instead of acceptorId.
        url += "&senderId=" + senderId;
        url += "&currentPage=" + currentPage;
        url += "&pageSize=" + pageSize;
        return super.request(url, isCache);
    }

    /**
     * 获取组织信息
     * @param isCache    是否使用缓存
     * @param orgId      组织id
     * @param userId     志愿者id
     */
    public String orgInfo(boolean isCache, String orgId, String userId){
        String url = AppConfig.serverUrl + "webService.do?method=orgInfo";
        // Both identifiers are appended raw, orgId first and userId second.
        url += "&orgId=" + orgId;
        url += "&userId=" + userId;
        return super.request(url, isCache);
    }

    /**
     * 获取版本更新信息
     */
    public String updateVersion(){
        // This URL chooses its operation with a serviceName parameter instead of method, unlike
        // every other call in this class, and it sends no other arguments.
        String url = AppConfig.serverUrl + "webService.do?serviceName=updateversion";
        return super.request(url, false);
    }

    /**
     * 退出组织
     * @param orgId  组织号
     * @param userId  志愿者编号
     */
    public String orgOut(String orgId,String userId){
        String url = AppConfig.serverUrl + "webService.do?method=orgOut";
        // Same parameters as orgJoin, sent to orgOut, always with false as the cache flag.
        url += "&orgId=" + orgId;
        url += "&userId=" + userId;
        return super.request(url, false);
    }

    /**
     * 志愿者发布圈子
     * @param volunteerId  志愿者id
     * @param content      圈子消息内容
     * @param image        图片
     */
    public String publishCircle(String volunteerId,String content, String image) {
        String url = AppConfig.serverUrl + "webService.do?method=publishCircle";
        try {
            url += "&volunteerId=" + volunteerId;
            // content is encoded, so a null content throws NullPointerException before sending;
            // volunteerId and image are appended raw.
            url += "&content=" + URLEncoder.encode(content,"UTF-8");
            url += "&image=" + image;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * 志愿者之星
     * @param isCache   是否使用缓存
     * @param areaId  行政区域
     */
    public String volStar(boolean isCache,String areaId){
        String url = AppConfig.serverUrl + "webService.do?method=volStar";
        // areaId is the only argument and is appended raw.
        url += "&areaId=" + areaId;
        return super.request(url, isCache);
    }

    /**
     * 好友圈消息列表
     * @param isCache      是否使用缓存
     * @param volunteerId   志愿者id
     * @param currentPage      页码
     * @param pageSize      每页请求数量
     */
    public String friendCircleList(boolean isCache, String volunteerId, int currentPage, int pageSize) {
        String url = AppConfig.serverUrl + "webService.do?method=friendCircleList";
        // Paging values are appended after volunteerId in the same decimal-text form used by the
        // other lists.
        url += "&volunteerId=" + volunteerId;
        url += "&currentPage=" + currentPage;
        url += "&pageSize=" + pageSize;
        return super.request(url, isCache);
    }

    /**
     * 组织踢出志愿者
     * @param volId  志愿者编号
     * @param userId 组织账号
     */
    public String orgVolDel(String volId,String userId){
        // state=1 is fixed in the base URL, so callers cannot choose it, unlike orgVolCheck where
        // state is an argument.
        String url = AppConfig.serverUrl + "webService.do?method=orgVolDel&state=1";
        url += "&volId=" + volId;
        url += "&userId=" + userId;
        return super.request(url, false);
    }

    /**
     * 评论好友圈
     * @param volunteerId  志愿者编号
     * @param id          圈子消息编号
     * @param content    评论内容
     */
    public String commentFriend(String volunteerId,String id, String content) {
        String url = AppConfig.serverUrl + "webService.do?method=commentFriend";
        try {
            url += "&volunteerId=" + volunteerId;
            url += "&id=" + id;
            // Only the comment text is encoded; volunteerId and the post id go in raw.
            url += "&content=" + URLEncoder.encode(content,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return super.request(url, false);
    }

    /**
     * 获取好友列表
     * @param isCache       是否使用缓存
     * @param volunteerId    志愿者id
     */
    public String myFriendsList(boolean isCache, String volunteerId){
        String url = AppConfig.serverUrl + "webService.do?method=myFriendsList";
        // volunteerId is the only argument and is appended raw.
        url += "&volunteerId=" + volunteerId;
        return super.request(url, isCache);
    }

    /**
     * 获取组织发布活动
     * @param isCache        是否使用缓存
     * @param userId         组织账号
     * @param currentPage   页码
     * @param pageSize      每页请求数量
     */
    public String activityPublicList(boolean isCache, String userId,int currentPage, int pageSize){
        String url = AppConfig.serverUrl + "webService.do?method=activityPublicList";
        // userId is followed by the two paging ints as decimal text.
        url += "&userId=" + userId;
        url += "&currentPage=" + currentPage;
        url += "&pageSize=" + pageSize;
        return super.request(url, isCache);
    }

    /**
     * 志愿者添加好友
     * @param volunteerId   志愿者id
     * @param friendId   好友id
     */
    public String applyFriend(String volunteerId,String friendId) {
        String url = AppConfig.serverUrl + "webService.do?method=applyFriend";
        // The requester goes in volunteerId and the target in friendId; agreeFriend, refuseFriend
        // and deleteFriend below build the same two parameters.
        url += "&volunteerId=" + volunteerId;
        url += "&friendId=" + friendId;
        return super.request(url, false);
    }

    /**
     * 组织发布活动
     * @param activityId  活动id
     * @param userId      组织账号
     * @param confirm     是否发布
     */
    public String activityPublic(String activityId,String userId,String confirm){
        String url = AppConfig.serverUrl + "webService.do?method=activityPublic";
        url += "&activityId=" + activityId;
        url += "&userId=" + userId;
        // confirm is a String appended as given, so its exact text is what the server receives.
        url += "&confirm=" + confirm;
        return super.request(url, false);
    }

    /**
     * 新朋友列表
     * @param isCache     是否使用缓存
     * @param volunteerId  志愿者id
     */
    public String newFriendsList(boolean isCache, String volunteerId){
        String url = AppConfig.serverUrl + "webService.do?method=newFriendsList";
        // Same single-parameter layout as myFriendsList, under the newFriendsList operation.
        url += "&volunteerId=" + volunteerId;
        return super.request(url, isCache);
    }

    /**
     * 同意添加好友
     * @param volunteerId   志愿者id
     * @param friendId   好友id
     */
    public String agreeFriend(String volunteerId,String friendId){
        String url = AppConfig.serverUrl + "webService.do?method=agreeFriend";
        url += "&volunteerId=" + volunteerId;
        url += "&friendId=" + friendId;
        return super.request(url, false);
    }

    /**
     * 获取基本信息
     * @param isCache 是否使用缓存
     * @param baseTypes   基本信息类别
     */
    public String baseInfosByTypes(boolean isCache, String baseTypes) {
        // The operation name getBaseInfosByTypes differs from this method's name, and baseTypes is
        // appended raw, so any separators it contains must already be URL-safe.
        String url = AppConfig.serverUrl + "webService.do?method=getBaseInfosByTypes";
        url += "&baseTypes=" + baseTypes;
        return super.request(url, isCache);
    }

    /**
     * 拒绝添加好友
     * @param volunteerId   志愿者id
     * @param friendId   好友id
     */
    public String refuseFriend(String volunteerId,String friendId){
        String url = AppConfig.serverUrl + "webService.do?method=refuseFriend";
        // Same parameters as agreeFriend, sent to refuseFriend.
        url += "&volunteerId=" + volunteerId;
        url += "&friendId=" + friendId;
        return super.request(url, false);
    }

    /**
     * 获取新闻列表
     * @param isCache 是否使用缓存
     * @param areaId 行政区域id
     */
    public String xinwenList(boolean isCache,String areaId){
        String url = AppConfig.serverUrl + "webService.do?method=xinwenList";
        // areaId is the only argument and is appended raw.
        url += "&areaId=" + areaId;
        return super.request(url, isCache);
    }

    /**
     * 删除好友
     * @param volunteerId  志愿者id
     * @param friendId     好友id
     */
    public String deleteFriend(String volunteerId,String friendId){
        String url = AppConfig.serverUrl + "webService.do?method=deleteFriend";
        // volunteerId and friendId are sent in the same order as in applyFriend.
        url += "&volunteerId=" + volunteerId;
        url += "&friendId=" + friendId;
        return super.request(url, false);
    }

    /**
     * 组织之星
     * @param isCache 是否使用缓存
     * @param areaId 行政区域
     */
    public String orgStar(boolean isCache,String areaId){
        String url = AppConfig.serverUrl + "webService.do?method=orgStar";
        // Mirrors volStar under the orgStar operation, with areaId appended raw.
        url += "&areaId=" + areaId;
        return super.request(url, isCache);
    }

    /**
     * 删除消息
     * @param id   消息id
     * @param flag 删除标志
     */
    public String deleteNews(String id, String flag){
        String url = AppConfig.serverUrl + "webService.do?method=deleteNews";
        // Both id and flag are Strings appended raw, so the flag text reaches the server exactly
        // as passed.
        url += "&id=" + id;
        url += "&flag=" + flag;
        return super.request(url, false);
    }

    /**
     * 获取组织推荐
     * @param isCache 是否使用缓存
     * @param userId  志愿者编号
     */
    public String recommendOrg(boolean isCache,String userId){
        // Paging is fixed at currentPage=1 and pageSize=10 in the base URL, so this call always
        // asks for the first ten entries.
        String url = AppConfig.serverUrl + "webService.do?method=recommendOrg&currentPage=1&pageSize=10";
        url += "&userId=" + userId;
        return super.request(url, isCache);
    }

    /**
     * 志愿者点赞好友圈
     * @param volunteerId  志愿者编号
     * @param id          圈子消息编号
     */
    public String praiseFriend(String volunteerId,String id){
        String url = AppConfig.serverUrl + "webService.do?method=praiseFriend";
        // volunteerId and the post id are appended raw; praiseCancel below sends the same pair.
        url += "&volunteerId=" + volunteerId;
        url += "&id=" + id;
        return super.request(url, false);
    }

    /**
     * 志愿者取消点赞好友圈
     * @param volunteerId  志愿者编号
     * @param id          圈子消息编号
     */
    public String praiseCancel(String volunteerId,String id){
        String url = AppConfig.serverUrl + "webService.do?method=praiseCancel";
        // Same parameters as praiseFriend, sent to praiseCancel, always with false as the cache
        // flag.
        url += "&volunteerId=" + volunteerId;
        url += "&id=" + id;
        return super.request(url, false);
    }

}
