// Stand-in for the volunteer platform's server: the in-memory store and the webService.do methods.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Everything the platform keeps, seeded from seed.json, and one method per webService.do call.
 * Ids: a volunteer has a userId (activities, organizations, service time, password) and a volId
 * (the app's infoId: profile, friends, messages, circle); an organization has an account userId
 * and an id (the app's infoId). userType is 0 for a volunteer and 1 for an organization.
 */
class Store {
	private static final Pattern RELATIVE_DATE = Pattern.compile("^today([+-]\\d+)?(.*)$");
	private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	/** Stored pictures by file name: the seeded ones and the uploads. */
	final Map<String, byte[]> pictures = new ConcurrentHashMap<String, byte[]>();

	private final List<JsonObject> areas = new ArrayList<JsonObject>();
	private final List<JsonObject> volunteers = new ArrayList<JsonObject>();
	private final List<JsonObject> organizations = new ArrayList<JsonObject>();
	private final List<JsonObject> activities = new ArrayList<JsonObject>();
	private final List<JsonObject> enrolments = new ArrayList<JsonObject>();
	private final List<JsonObject> memberships = new ArrayList<JsonObject>();
	private final List<JsonObject> serviceRecords = new ArrayList<JsonObject>();
	private final List<JsonObject> friends = new ArrayList<JsonObject>();
	private final List<JsonObject> messages = new ArrayList<JsonObject>();
	private final List<JsonObject> circles = new ArrayList<JsonObject>();
	private final List<JsonObject> articles = new ArrayList<JsonObject>();
	private final JsonObject baseInfos;
	private final JsonObject documentTypes;
	private final JsonArray activityTypes;

	/** The last SMS code sent to each phone number or account. */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();
	private int sequence = 1000;
	/** "http://host:port/szyfwpt/" of the request being answered; pictures are served under it. */
	private String base = "";

	Store() {
		InputStream in = Store.class.getResourceAsStream("seed.json");
		if (in == null) {
			throw new IllegalStateException("seed.json is not on the class path");
		}
		JsonObject seed = resolveDates(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
		load(seed, "areas", areas);
		load(seed, "volunteers", volunteers);
		load(seed, "organizations", organizations);
		load(seed, "activities", activities);
		load(seed, "enrolments", enrolments);
		load(seed, "memberships", memberships);
		load(seed, "serviceRecords", serviceRecords);
		load(seed, "friends", friends);
		load(seed, "messages", messages);
		load(seed, "circles", circles);
		load(seed, "articles", articles);
		baseInfos = seed.getAsJsonObject("baseInfos");
		documentTypes = seed.getAsJsonObject("documentTypes");
		activityTypes = seed.getAsJsonArray("activityTypes");
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pictures").entrySet()) {
			pictures.put(e.getKey(), solidPng(e.getValue().getAsString()));
		}
	}

	synchronized String lastCode(String mobile) {
		return codes.get(mobile);
	}

	synchronized String nextPictureName(String extension) {
		return "upload" + (++sequence) + extension;
	}

	/** Answers one webService.do call; p holds the decoded query parameters. */
	synchronized JsonObject call(String method, Map<String, String> p, String base) {
		this.base = base;
		switch (method) {
		case "login": return login(q(p, "account"), q(p, "password"));
		case "volRegister": return register(p);
		case "codeGet": return codeGet(q(p, "phone"));
		case "phoneCode": return phoneCode(q(p, "account"));
		case "phoneCodeCheck": return phoneCodeCheck(q(p, "account"), q(p, "securityCode"), q(p, "passWord"));
		case "pwdUpdate": return pwdUpdate(q(p, "userId"), q(p, "oldPwd"), q(p, "newPwd"));
		case "volInfo": return volInfo(q(p, "volId"));
		case "volInfoUpdate": return volInfoUpdate(p);
		case "getBaseInfosByTypes": return baseInfosByTypes(q(p, "baseTypes"));
		case "areaInfos": return areaInfos();
		case "totalServiceDuration": return totalServiceDuration(q(p, "areaId"));
		case "actList": return actList(p);
		case "actInfo": return actInfo(q(p, "actId"), q(p, "userId"));
		case "actEnroll": return actEnroll(q(p, "actId"), q(p, "userId"));
		case "ActUserCheck": return actUserCheck(q(p, "actid"), q(p, "volId"), q(p, "userId"), n(p, "state"));
		case "volCard": return volCard(q(p, "userId"), q(p, "activityId"));
		case "releaseActivity": return releaseActivity(p);
		case "activityPublicList": return activityPublicList(p);
		case "activityPublic": return activityPublic(q(p, "activityId"), q(p, "userId"));
		case "volList": return volList(p);
		case "volStar": return volStar(q(p, "areaId"));
		case "orgList": return orgList(p);
		case "orgStar": return orgStar(q(p, "areaId"));
		case "recommendOrg": return recommendOrg(p);
		case "orgInfo": return orgInfo(q(p, "orgId"), q(p, "userId"));
		case "orgJoin": return orgJoin(q(p, "orgId"), q(p, "userId"));
		case "orgOut": return orgOut(q(p, "orgId"), q(p, "userId"));
		case "orgVolCheck": return orgVolCheck(q(p, "volId"), q(p, "userId"), n(p, "state"));
		case "orgVolDel": return orgVolDel(q(p, "volId"), q(p, "userId"));
		case "fwscList": return fwscList(p);
		case "xinwenList": return xinwenList(q(p, "areaId"));
		case "xinwenInfo": return xinwenInfo(q(p, "id"));
		case "myFriendsList": return myFriendsList(q(p, "volunteerId"));
		case "newFriendCount": return newFriendCount(q(p, "volunteerId"));
		case "newFriendsList": return newFriendsList(q(p, "volunteerId"));
		case "applyFriend": return applyFriend(q(p, "volunteerId"), q(p, "friendId"));
		case "agreeFriend": return agreeFriend(q(p, "volunteerId"), q(p, "friendId"));
		case "refuseFriend": return refuseFriend(q(p, "volunteerId"), q(p, "friendId"));
		case "deleteFriend": return deleteFriend(q(p, "volunteerId"), q(p, "friendId"));
		case "receiveBox": return mailbox(p, "acceptorId", true);
		case "outBox": return mailbox(p, "senderId", false);
		case "sendNews": return sendNews(q(p, "acceptorId"), q(p, "senderId"), q(p, "content"), q(p, "image"));
		case "deleteNews": return deleteNews(q(p, "id"), q(p, "flag"));
		case "friendCircleList": return friendCircleList(p);
		case "publishCircle": return publishCircle(q(p, "volunteerId"), q(p, "content"), q(p, "image"));
		case "deletePublish": return deletePublish(q(p, "id"));
		case "praiseFriend": return praise(q(p, "volunteerId"), q(p, "id"), true);
		case "praiseCancel": return praise(q(p, "volunteerId"), q(p, "id"), false);
		case "commentFriend": return commentFriend(q(p, "volunteerId"), q(p, "id"), q(p, "content"));
		default: return result(0, "未知的方法：" + method);
		}
	}

	/** The update-version call (serviceName=updateversion); Updateversion maps no field. */
	synchronized JsonObject updateVersion() {
		return ok("当前已是最新版本", new JsonObject());
	}

	// ---- accounts ----

	private JsonObject login(String account, String password) {
		JsonObject v = volByAccount(account);
		JsonObject o = v == null ? find(organizations, "account", account) : null;
		JsonObject user = v != null ? v : o;
		if (user == null) {
			return result(0, "该账号不存在");
		}
		if (!s(user, "password").equals(password)) {
			return result(0, "密码错误");
		}
		JsonObject data = v != null ? obj("userId", s(v, "userId"), "infoId", s(v, "volId"), "userType", 0)
				: obj("userId", s(o, "userId"), "infoId", s(o, "id"), "userType", 1);
		return ok("登录成功", data);
	}

	private JsonObject register(Map<String, String> p) {
		String phone = q(p, "phone");
		if (!q(p, "code").equals(codes.get(phone))) {
			return result(0, "短信验证码不正确");
		}
		if (find(volunteers, "phone", phone) != null) {
			return result(0, "该手机号码已注册");
		}
		if (find(volunteers, "idNumber", q(p, "zjhm")) != null) {
			return result(0, "该证件号码已注册");
		}
		codes.remove(phone);
		int n = ++sequence;
		volunteers.add(obj("volId", "V" + n, "userId", "U" + n, "zyzname", q(p, "name"), "password", q(p, "password"),
				"phone", phone, "idNumber", q(p, "zjhm"), "zjlx", q(p, "zjlx"), "sex", "", "birthday", "", "homeTown", "",
				"country", "", "politicalAffiliation", "", "education", "", "nation", "", "addressID", q(p, "areaId"),
				"graduated", "", "specialty", "", "jobTitle", "", "zyzpost", "", "zyznumber", "3200" + n,
				"insertTime", today(), "star", 0, "imageUrl", "head.png"));
		return result(1, "注册成功");
	}

	private JsonObject codeGet(String phone) {
		if (find(volunteers, "phone", phone) != null) {
			return result(0, "该手机号码已注册");
		}
		return sendCode(phone);
	}

	private JsonObject phoneCode(String account) {
		if (volByAccount(account) == null) {
			return result(0, "该账号不存在");
		}
		return sendCode(account);
	}

	private JsonObject sendCode(String to) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(to, code);
		return ok("验证码已发送", obj("code", code));
	}

	private JsonObject phoneCodeCheck(String account, String code, String password) {
		JsonObject v = volByAccount(account);
		if (v == null) {
			return result(0, "该账号不存在");
		}
		if (!code.equals(codes.get(account))) {
			return result(0, "短信验证码不正确");
		}
		codes.remove(account);
		v.addProperty("password", password);
		return result(1, "密码重置成功");
	}

	private JsonObject pwdUpdate(String userId, String oldPwd, String newPwd) {
		JsonObject user = volByUser(userId);
		if (user == null) {
			user = find(organizations, "userId", userId);
		}
		if (user == null) {
			return result(0, "该账号不存在");
		}
		if (!s(user, "password").equals(oldPwd)) {
			return result(0, "原密码错误");
		}
		user.addProperty("password", newPwd);
		return result(1, "密码修改成功");
	}

	// ---- volunteer profile ----

	private JsonObject volInfo(String volId) {
		JsonObject v = find(volunteers, "volId", volId);
		if (v == null) {
			return result(0, "志愿者不存在");
		}
		return ok("", obj("volId", s(v, "volId"), "zyzname", s(v, "zyzname"), "sex", baseValue("XB", s(v, "sex")),
				"birthday", s(v, "birthday"), "homeTown", s(v, "homeTown"), "country", baseValue("GJ", s(v, "country")),
				"politicalAffiliation", baseValue("ZZMM", s(v, "politicalAffiliation")),
				"education", baseValue("WHCD", s(v, "education")), "nation", baseValue("MZ", s(v, "nation")),
				"address", areaName(s(v, "addressID")), "addressID", s(v, "addressID"), "phone", s(v, "phone"),
				"graduated", s(v, "graduated"), "specialty", s(v, "specialty"), "jobTitle", s(v, "jobTitle"),
				"zyzpost", s(v, "zyzpost"), "zyznumber", s(v, "zyznumber"), "documenTtype", s(documentTypes, s(v, "zjlx")),
				"idNumber", s(v, "idNumber"), "imageUrl", picture(s(v, "imageUrl")), "ewmUrl", picture("qr.png"),
				"insertTime", s(v, "insertTime").substring(0, Math.min(10, s(v, "insertTime").length())),
				"fwsc", Math.round(volunteerHours(volId)), "star", v.get("star").getAsFloat()));
	}

	private JsonObject volInfoUpdate(Map<String, String> p) {
		JsonObject v = find(volunteers, "volId", q(p, "volId"));
		if (v == null) {
			return result(0, "志愿者不存在");
		}
		for (String key : new String[] { "zyzname", "sex", "birthday", "homeTown", "country", "politicalAffiliation",
				"education", "nation", "phone", "graduated", "specialty", "jobTitle", "zyzpost" }) {
			v.addProperty(key, q(p, key));
		}
		v.addProperty("addressID", q(p, "address"));
		return result(1, "保存成功");
	}

	// ---- reference data ----

	private JsonObject baseInfosByTypes(String types) {
		JsonObject res = result(1, "");
		for (String type : types.split(",")) {
			if (baseInfos.has(type.trim())) {
				res.add(type.trim(), baseInfos.get(type.trim()).deepCopy());
			}
		}
		return res;
	}

	private JsonObject areaInfos() {
		JsonArray list = new JsonArray();
		for (JsonObject a : areas) {
			list.add(obj("id", s(a, "id"), "name", s(a, "name"), "type", s(a, "type")));
		}
		return ok("", list);
	}

	private JsonObject totalServiceDuration(String areaId) {
		double all = 0;
		double inArea = 0;
		for (JsonObject r : serviceRecords) {
			double h = r.get("hours").getAsDouble();
			all += h;
			if (inArea(s(activity(s(r, "actId")), "areaId"), areaId)) {
				inArea += h;
			}
		}
		return ok("", obj("quansheng", hours(all), "diquname", areaName(areaId), "diqu", hours(inArea)));
	}

	// ---- activities ----

	private JsonObject actList(Map<String, String> p) {
		String userId = q(p, "userId");
		int type = n(p, "type");
		int state = n(p, "state");
		String keyword = q(p, "activityname");
		JsonObject v = volByUser(userId);
		JsonObject org = find(organizations, "userId", userId);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject a : activities) {
			JsonObject e = v == null ? null : enrolment(s(a, "id"), s(v, "volId"));
			boolean enrolled = e != null && e.get("state").getAsInt() != 2;
			boolean take = type == 0 ? inArea(s(a, "areaId"), q(p, "areaId"))
					: type == 1 ? enrolled
					: type == 2 ? org != null && s(a, "orgId").equals(s(org, "id"))
					: type == 3 && enrolled && underway(a);
			take = take && (state == 0 || state == 1 && recruiting(a) || state == 2 && underway(a));
			if (take && s(a, "activityname").contains(keyword)) {
				rows.add(a);
			}
		}
		rows.sort(Comparator.comparing((JsonObject a) -> s(a, "id")).reversed());
		return ok("", page(rows.stream().map(a -> activityItem(a, v)).collect(Collectors.toList()), p));
	}

	private JsonObject actInfo(String actId, String userId) {
		JsonObject a = activity(actId);
		if (a == null) {
			return result(0, "活动不存在");
		}
		return ok("", activityItem(a, volByUser(userId)));
	}

	private JsonObject actEnroll(String actId, String userId) {
		JsonObject v = volByUser(userId);
		JsonObject a = activity(actId);
		if (v == null) {
			return result(0, "只有志愿者可以报名");
		}
		if (a == null) {
			return result(0, "活动不存在");
		}
		JsonObject e = enrolment(actId, s(v, "volId"));
		if (e != null && e.get("state").getAsInt() != 2) {
			return result(0, "您已报名该活动");
		}
		if (!recruiting(a)) {
			return result(0, "该活动不在招募中");
		}
		if (approved(actId) >= a.get("recruitment").getAsInt()) {
			return result(0, "该活动招募人数已满");
		}
		enrolments.remove(e);
		enrolments.add(obj("actId", actId, "volId", s(v, "volId"), "state", 0, "time", now(), "signIn", ""));
		return result(1, "报名成功，请等待审核");
	}

	private JsonObject actUserCheck(String actId, String volId, String userId, int state) {
		JsonObject org = find(organizations, "userId", userId);
		JsonObject a = activity(actId);
		if (org == null || a == null || !s(a, "orgId").equals(s(org, "id"))) {
			return result(0, "无权审核该活动");
		}
		JsonObject e = enrolment(actId, volId);
		if (e == null) {
			return result(0, "该志愿者未报名此活动");
		}
		e.addProperty("state", state == 1 ? 1 : 2);
		return result(1, state == 1 ? "审核通过" : "已拒绝");
	}

	/** Check-in by scan: the first scan signs in, the next signs out and records the activity's hours. */
	private JsonObject volCard(String userId, String actId) {
		JsonObject v = volByUser(userId);
		JsonObject a = activity(actId);
		if (v == null) {
			return result(0, "志愿者不存在");
		}
		if (a == null) {
			return result(0, "活动不存在");
		}
		JsonObject e = enrolment(actId, s(v, "volId"));
		if (e == null || e.get("state").getAsInt() != 1) {
			return result(0, "未通过该活动的报名审核");
		}
		if (!underway(a)) {
			return result(0, "该活动不在进行中");
		}
		if (s(e, "signIn").isEmpty()) {
			e.addProperty("signIn", now());
			return result(1, s(v, "zyzname") + " 签到成功");
		}
		e.addProperty("signIn", "");
		serviceRecords.add(obj("volId", s(v, "volId"), "actId", actId, "hours", Double.parseDouble(s(a, "duration")), "time", now()));
		return result(1, s(v, "zyzname") + " 签退成功，服务时长" + s(a, "duration") + "小时");
	}

	private JsonObject releaseActivity(Map<String, String> p) {
		JsonObject org = find(organizations, "userId", q(p, "userId"));
		if (org == null) {
			return result(0, "只有组织可以发布活动");
		}
		try {
			Double.parseDouble(q(p, "duration"));
		} catch (NumberFormatException e) {
			return result(0, "服务时长须为数字");
		}
		activities.add(obj("id", "A" + (++sequence), "orgId", s(org, "id"), "activityname", q(p, "activityName"),
				"activityType", n(p, "activityType"), "areaId", s(org, "areaId"), "fwarea", q(p, "activityPlace"), "fwdx", "",
				"recruitment", n(p, "recruitment"), "fwtime", q(p, "serviceTime"), "duration", q(p, "duration"),
				"fwcontent", "", "hdjj", "", "picUrl", s(org, "picUrl"), "recorder", q(p, "recorder"),
				"recruitStartTime", q(p, "recruitStartTime"), "recruitEndTime", q(p, "recruitEndTime"),
				"activityStartTime", q(p, "activityStartTime"), "activityEndTime", q(p, "activityEndTime"), "publicized", false));
		return result(1, "活动发布成功");
	}

	/** An organization's ended activities whose service hours are not yet made public. */
	private JsonObject activityPublicList(Map<String, String> p) {
		JsonObject org = find(organizations, "userId", q(p, "userId"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject a : activities) {
			if (org != null && s(a, "orgId").equals(s(org, "id")) && ended(a) && !a.get("publicized").getAsBoolean()) {
				rows.add(obj("id", s(a, "id"), "activityName", s(a, "activityname"), "activityStartTime", s(a, "activityStartTime"),
						"serviceObject", s(a, "fwdx"), "duration", s(a, "duration"), "contacts", s(a, "recorder")));
			}
		}
		return ok("", page(rows, p));
	}

	private JsonObject activityPublic(String actId, String userId) {
		JsonObject org = find(organizations, "userId", userId);
		JsonObject a = activity(actId);
		if (org == null || a == null || !s(a, "orgId").equals(s(org, "id"))) {
			return result(0, "无权公示该活动");
		}
		if (a.get("publicized").getAsBoolean()) {
			return result(0, "该活动已公示");
		}
		a.addProperty("publicized", true);
		return result(1, "公示成功");
	}

	// ---- volunteers ----

	/** type 0: volunteers of area wjId (friend search), 1: those enrolled in activity wjId, 2: members of organization wjId. */
	private JsonObject volList(Map<String, String> p) {
		String wjId = q(p, "wjId");
		String me = q(p, "volunteerId");
		int type = n(p, "type");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject v : volunteers) {
			String volId = s(v, "volId");
			if (!s(v, "zyzname").contains(q(p, "zyzname"))) {
				continue;
			}
			if (type == 0 && !volId.equals(me) && inArea(s(v, "addressID"), wjId)) {
				JsonObject f = friendship(me, volId);
				int state = f == null ? 3 : f.get("state").getAsInt() == 1 ? 1 : 2;
				rows.add(volunteerItem(v, state, f == null ? "" : s(f, "applyTime")));
			}
			JsonObject link = type == 1 ? enrolment(wjId, volId) : type == 2 ? membership(wjId, volId) : null;
			if (link != null && link.get("state").getAsInt() != 2) {
				rows.add(volunteerItem(v, link.get("state").getAsInt(), ""));
			}
		}
		return ok("", page(rows, p));
	}

	private JsonObject volStar(String areaId) {
		List<JsonObject> rows = volunteers.stream().filter(v -> inArea(s(v, "addressID"), areaId))
				.sorted(Comparator.comparingDouble((JsonObject v) -> volunteerHours(s(v, "volId"))).reversed())
				.limit(5).map(v -> volunteerItem(v, 3, "")).collect(Collectors.toList());
		return ok("", array(rows));
	}

	// ---- organizations ----

	/** type 0: keyword search in the area, 1: the organizations the user joined or applied to. */
	private JsonObject orgList(Map<String, String> p) {
		JsonObject v = volByUser(q(p, "userId"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject o : organizations) {
			JsonObject m = v == null ? null : membership(s(o, "id"), s(v, "volId"));
			boolean take = n(p, "type") == 1 ? m != null && m.get("state").getAsInt() != 2 : inArea(s(o, "areaId"), q(p, "areaId"));
			if (take && s(o, "organizationcname").contains(q(p, "organizationcname"))) {
				rows.add(orgItem(o, v));
			}
		}
		return ok("", page(rows, p));
	}

	private JsonObject orgStar(String areaId) {
		List<JsonObject> rows = organizations.stream().filter(o -> inArea(s(o, "areaId"), areaId))
				.sorted(Comparator.comparingDouble((JsonObject o) -> organizationHours(s(o, "id"))).reversed())
				.limit(5).map(o -> orgItem(o, null)).collect(Collectors.toList());
		return ok("", array(rows));
	}

	/** Organizations the volunteer is not in, the most members first. */
	private JsonObject recommendOrg(Map<String, String> p) {
		JsonObject v = volByUser(q(p, "userId"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject o : organizations) {
			JsonObject m = v == null ? null : membership(s(o, "id"), s(v, "volId"));
			if (m == null || m.get("state").getAsInt() == 2) {
				rows.add(o);
			}
		}
		rows.sort(Comparator.comparingInt((JsonObject o) -> members(s(o, "id"))).reversed());
		int size = n(p, "pageSize") > 0 ? n(p, "pageSize") : 10;
		return ok("", array(rows.stream().limit(size).map(o -> orgItem(o, v)).collect(Collectors.toList())));
	}

	private JsonObject orgInfo(String orgId, String userId) {
		JsonObject o = find(organizations, "id", orgId);
		if (o == null) {
			return result(0, "组织不存在");
		}
		return ok("", orgItem(o, volByUser(userId)));
	}

	private JsonObject orgJoin(String orgId, String userId) {
		JsonObject v = volByUser(userId);
		if (v == null) {
			return result(0, "只有志愿者可以加入组织");
		}
		if (find(organizations, "id", orgId) == null) {
			return result(0, "组织不存在");
		}
		JsonObject m = membership(orgId, s(v, "volId"));
		if (m != null && m.get("state").getAsInt() == 0) {
			return result(0, "已申请加入，请等待审核");
		}
		if (m != null && m.get("state").getAsInt() == 1) {
			return result(0, "您已是该组织成员");
		}
		memberships.remove(m);
		memberships.add(obj("orgId", orgId, "volId", s(v, "volId"), "state", 0, "time", now()));
		return result(1, "申请已提交，请等待审核");
	}

	private JsonObject orgOut(String orgId, String userId) {
		JsonObject v = volByUser(userId);
		JsonObject m = v == null ? null : membership(orgId, s(v, "volId"));
		if (m == null || m.get("state").getAsInt() == 2) {
			return result(0, "您不是该组织成员");
		}
		memberships.remove(m);
		return result(1, "已退出该组织");
	}

	private JsonObject orgVolCheck(String volId, String userId, int state) {
		JsonObject org = find(organizations, "userId", userId);
		JsonObject m = org == null ? null : membership(s(org, "id"), volId);
		if (m == null) {
			return result(0, "该志愿者未申请加入本组织");
		}
		m.addProperty("state", state == 1 ? 1 : 2);
		return result(1, state == 1 ? "审核通过" : "已拒绝");
	}

	private JsonObject orgVolDel(String volId, String userId) {
		JsonObject org = find(organizations, "userId", userId);
		JsonObject m = org == null ? null : membership(s(org, "id"), volId);
		if (m == null) {
			return result(0, "该志愿者不是本组织成员");
		}
		memberships.remove(m);
		return result(1, "已将该志愿者移出组织");
	}

	// ---- service time, news ----

	/** The service records of a volunteer, or of an organization's activities, newest first. */
	private JsonObject fwscList(Map<String, String> p) {
		JsonObject v = volByUser(q(p, "userId"));
		JsonObject org = find(organizations, "userId", q(p, "userId"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (int i = serviceRecords.size() - 1; i >= 0; i--) {
			JsonObject r = serviceRecords.get(i);
			JsonObject a = activity(s(r, "actId"));
			if (v != null && s(r, "volId").equals(s(v, "volId")) || org != null && s(a, "orgId").equals(s(org, "id"))) {
				rows.add(obj("activityname", s(a, "activityname"), "fwsc", hours(r.get("hours").getAsDouble()),
						"fwarea", s(a, "fwarea"), "picUrl", picture(s(a, "picUrl"))));
			}
		}
		return ok("", page(rows, p));
	}

	/** The articles of the area, of the areas within it and of the areas it lies in, newest first. */
	private JsonObject xinwenList(String areaId) {
		List<JsonObject> rows = articles.stream()
				.filter(a -> inArea(s(a, "areaId"), areaId) || inArea(areaId, s(a, "areaId")))
				.sorted(Comparator.comparing((JsonObject a) -> s(a, "time")).reversed())
				.map(this::articleItem).collect(Collectors.toList());
		return ok("", array(rows));
	}

	private JsonObject xinwenInfo(String id) {
		JsonObject a = find(articles, "id", id);
		return a == null ? result(0, "文章不存在") : ok("", articleItem(a));
	}

	// ---- friends ----

	private JsonObject myFriendsList(String me) {
		JsonArray list = new JsonArray();
		for (JsonObject f : friends) {
			if (f.get("state").getAsInt() == 1 && (s(f, "volId").equals(me) || s(f, "friendId").equals(me))) {
				list.add(friendItem(find(volunteers, "volId", s(f, "volId").equals(me) ? s(f, "friendId") : s(f, "volId")), f));
			}
		}
		return ok("", list);
	}

	/** The friend requests waiting for the volunteer's answer. */
	private List<JsonObject> requestsTo(String me) {
		return friends.stream().filter(f -> f.get("state").getAsInt() == 0 && s(f, "friendId").equals(me))
				.collect(Collectors.toList());
	}

	private JsonObject newFriendCount(String me) {
		JsonObject res = result(1, "");
		res.addProperty("count", requestsTo(me).size());
		return res;
	}

	private JsonObject newFriendsList(String me) {
		JsonArray list = new JsonArray();
		for (JsonObject f : requestsTo(me)) {
			list.add(friendItem(find(volunteers, "volId", s(f, "volId")), f));
		}
		return ok("", list);
	}

	private JsonObject applyFriend(String me, String other) {
		if (find(volunteers, "volId", me) == null || find(volunteers, "volId", other) == null) {
			return result(0, "志愿者不存在");
		}
		if (me.equals(other)) {
			return result(0, "不能添加自己为好友");
		}
		JsonObject f = friendship(me, other);
		if (f != null && f.get("state").getAsInt() == 1) {
			return result(0, "你们已经是好友");
		}
		if (f != null) {
			return result(0, s(f, "volId").equals(me) ? "已发送过好友申请，请等待对方验证" : "对方已向您申请加为好友，请在新朋友中处理");
		}
		friends.add(obj("volId", me, "friendId", other, "state", 0, "applyTime", now(), "addTime", ""));
		return result(1, "好友申请已发送");
	}

	private JsonObject agreeFriend(String me, String requester) {
		JsonObject f = request(requester, me);
		if (f == null) {
			return result(0, "好友申请不存在");
		}
		f.addProperty("state", 1);
		f.addProperty("addTime", now());
		return result(1, "已添加为好友");
	}

	private JsonObject refuseFriend(String me, String requester) {
		JsonObject f = request(requester, me);
		if (f == null) {
			return result(0, "好友申请不存在");
		}
		friends.remove(f);
		return result(1, "已拒绝该好友申请");
	}

	private JsonObject deleteFriend(String me, String other) {
		JsonObject f = friendship(me, other);
		if (f == null || f.get("state").getAsInt() != 1) {
			return result(0, "对方不是您的好友");
		}
		friends.remove(f);
		return result(1, "已删除该好友");
	}

	// ---- messages ----

	/** Inbox (by acceptorId) or outbox (by senderId), newest first, without the ones that side deleted. */
	private JsonObject mailbox(Map<String, String> p, String key, boolean inbox) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (int i = messages.size() - 1; i >= 0; i--) {
			JsonObject m = messages.get(i);
			if (s(m, key).equals(q(p, key)) && !m.get(inbox ? "acceptorDeleted" : "senderDeleted").getAsBoolean()) {
				JsonObject other = find(volunteers, "volId", s(m, inbox ? "senderId" : "acceptorId"));
				rows.add(obj("id", s(m, "id"), "senderId", s(m, "senderId"), "senderName", name(s(m, "senderId")),
						"acceptorName", name(s(m, "acceptorId")), "senderTime", s(m, "time"), "content", s(m, "content"),
						"image", pictures(s(m, "image")), "picture", picture(s(other, "imageUrl"))));
			}
		}
		return ok("", page(rows, p));
	}

	private JsonObject sendNews(String acceptorId, String senderId, String content, String image) {
		if (find(volunteers, "volId", acceptorId) == null || find(volunteers, "volId", senderId) == null) {
			return result(0, "收件人不存在");
		}
		messages.add(obj("id", "M" + (++sequence), "senderId", senderId, "acceptorId", acceptorId, "content", content,
				"image", image, "time", now(), "senderDeleted", false, "acceptorDeleted", false));
		return result(1, "发送成功");
	}

	/** flag 1 deletes from the inbox, 2 from the outbox. */
	private JsonObject deleteNews(String id, String flag) {
		JsonObject m = find(messages, "id", id);
		if (m == null) {
			return result(0, "消息不存在");
		}
		m.addProperty(flag.equals("1") ? "acceptorDeleted" : "senderDeleted", true);
		if (m.get("acceptorDeleted").getAsBoolean() && m.get("senderDeleted").getAsBoolean()) {
			messages.remove(m);
		}
		return result(1, "删除成功");
	}

	// ---- circle ----

	/** The posts of the volunteer and of the volunteer's friends, newest first. */
	private JsonObject friendCircleList(Map<String, String> p) {
		String me = q(p, "volunteerId");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (int i = circles.size() - 1; i >= 0; i--) {
			JsonObject c = circles.get(i);
			JsonObject f = friendship(me, s(c, "volId"));
			if (s(c, "volId").equals(me) || f != null && f.get("state").getAsInt() == 1) {
				rows.add(c);
			}
		}
		rows.sort(Comparator.comparing((JsonObject c) -> s(c, "time")).reversed());
		return ok("", page(rows.stream().map(c -> circleItem(c, me)).collect(Collectors.toList()), p));
	}

	private JsonObject publishCircle(String me, String content, String image) {
		if (find(volunteers, "volId", me) == null) {
			return result(0, "志愿者不存在");
		}
		circles.add(obj("id", "C" + (++sequence), "volId", me, "content", content, "image", image, "time", now(),
				"praisers", new JsonArray(), "comments", new JsonArray()));
		return result(1, "发表成功");
	}

	private JsonObject deletePublish(String id) {
		JsonObject c = find(circles, "id", id);
		if (c == null) {
			return result(0, "该消息不存在");
		}
		circles.remove(c);
		return result(1, "删除成功");
	}

	private JsonObject praise(String me, String id, boolean add) {
		JsonObject c = find(circles, "id", id);
		if (c == null || find(volunteers, "volId", me) == null) {
			return result(0, "该消息不存在");
		}
		JsonArray praisers = c.getAsJsonArray("praisers");
		JsonPrimitive who = new JsonPrimitive(me);
		if (add == praisers.contains(who)) {
			return result(0, add ? "您已经赞过了" : "您还没有赞过");
		}
		if (add) {
			praisers.add(who);
		} else {
			praisers.remove(who);
		}
		return result(1, add ? "点赞成功" : "已取消点赞");
	}

	private JsonObject commentFriend(String me, String id, String content) {
		JsonObject c = find(circles, "id", id);
		if (c == null || find(volunteers, "volId", me) == null) {
			return result(0, "该消息不存在");
		}
		c.getAsJsonArray("comments").add(obj("volId", me, "content", content));
		return result(1, "评论成功");
	}

	// ---- answers' items (keys = the app's model fields) ----

	private JsonObject activityItem(JsonObject a, JsonObject v) {
		JsonObject e = v == null ? null : enrolment(s(a, "id"), s(v, "volId"));
		String sfyjr = e != null ? e.get("state").getAsString() : recruiting(a) ? "3" : "4";
		return obj("id", s(a, "id"), "activityname", s(a, "activityname"),
				"activitytype", activityTypes.get(a.get("activityType").getAsInt() == 1 ? 1 : 0).getAsString(),
				"fwarea", s(a, "fwarea"), "fwdx", s(a, "fwdx"),
				"zmqk", "已招募" + approved(s(a, "id")) + "人/计划招募" + a.get("recruitment").getAsInt() + "人",
				"zmrq", s(a, "recruitStartTime") + " 至 " + s(a, "recruitEndTime"),
				"hdrq", s(a, "activityStartTime") + " 至 " + s(a, "activityEndTime"),
				"fwtime", s(a, "fwtime"), "fwcontent", s(a, "fwcontent"), "hdjj", s(a, "hdjj"),
				"picUrl", picture(s(a, "picUrl")), "sfyjr", sfyjr);
	}

	private JsonObject volunteerItem(JsonObject v, int state, String addFriendTime) {
		return obj("id", s(v, "volId"), "name", s(v, "zyzname"), "zyzname", s(v, "zyzname"),
				"zcrq", s(v, "insertTime").substring(0, Math.min(10, s(v, "insertTime").length())),
				"picUrl", picture(s(v, "imageUrl")), "fwsc", hours(volunteerHours(s(v, "volId"))), "state", state,
				"addFriendTime", addFriendTime);
	}

	/** shifyjr: 0 applied, 1 member, 2 refused, 3 not in it (also for no volunteer). */
	private JsonObject orgItem(JsonObject o, JsonObject v) {
		JsonObject m = v == null ? null : membership(s(o, "id"), s(v, "volId"));
		return obj("id", s(o, "id"), "name", s(o, "name"), "organizationcname", s(o, "organizationcname"),
				"organizationcode", s(o, "organizationcode"), "organizationtype", s(o, "organizationtype"),
				"summary", s(o, "summary"), "setupDate", s(o, "setupDate"), "zyznum", String.valueOf(members(s(o, "id"))),
				"lxr", s(o, "lxr"), "tel", s(o, "tel"), "zzrynum", s(o, "zzrynum"), "jzrynum", s(o, "jzrynum"),
				"fwly", s(o, "fwly"), "areaAllName", areaAllName(s(o, "areaId")), "picUrl", picture(s(o, "picUrl")),
				"shifyjr", m == null ? 3 : m.get("state").getAsInt(), "fwsc", hours(organizationHours(s(o, "id"))),
				"zzjj", s(o, "zzjj"));
	}

	private JsonObject friendItem(JsonObject v, JsonObject f) {
		return obj("id", s(v, "volId"), "name", s(v, "zyzname"), "picture", picture(s(v, "imageUrl")),
				"addTime", s(f, "applyTime"), "addFriendTime", s(f, "addTime"),
				"regTime", s(v, "insertTime").substring(0, Math.min(10, s(v, "insertTime").length())),
				"timeLength", hours(volunteerHours(s(v, "volId"))));
	}

	private JsonObject articleItem(JsonObject a) {
		return obj("id", s(a, "id"), "title", s(a, "title"), "time", s(a, "time"), "content", s(a, "content"),
				"picUrl", picture(s(a, "picUrl")));
	}

	private JsonObject circleItem(JsonObject c, String me) {
		List<String> praisers = new ArrayList<String>();
		for (JsonElement e : c.getAsJsonArray("praisers")) {
			praisers.add(name(e.getAsString()));
		}
		JsonArray comments = new JsonArray();
		for (JsonElement e : c.getAsJsonArray("comments")) {
			comments.add(obj("commentator", name(s(e.getAsJsonObject(), "volId")), "content", s(e.getAsJsonObject(), "content")));
		}
		JsonObject v = find(volunteers, "volId", s(c, "volId"));
		return obj("id", s(c, "id"), "name", s(v, "zyzname"), "time", s(c, "time"), "content", s(c, "content"),
				"praiser", String.join(",", praisers),
				"isPraised", c.getAsJsonArray("praisers").contains(new JsonPrimitive(me)) ? "1" : "0",
				"image", pictures(s(c, "image")), "picture", picture(s(v, "imageUrl")), "publishId", s(c, "volId"),
				"commentList", comments);
	}

	// ---- lookups ----

	private JsonObject volByUser(String userId) {
		return find(volunteers, "userId", userId);
	}

	/** A volunteer logs in with the mobile number or the ID number. */
	private JsonObject volByAccount(String account) {
		JsonObject v = find(volunteers, "phone", account);
		return v != null ? v : find(volunteers, "idNumber", account);
	}

	private JsonObject activity(String id) {
		return find(activities, "id", id);
	}

	private JsonObject enrolment(String actId, String volId) {
		return link(enrolments, "actId", actId, "volId", volId);
	}

	private JsonObject membership(String orgId, String volId) {
		return link(memberships, "orgId", orgId, "volId", volId);
	}

	/** The friendship or request between two volunteers, in either direction. */
	private JsonObject friendship(String a, String b) {
		JsonObject f = request(a, b);
		return f != null ? f : request(b, a);
	}

	private JsonObject request(String from, String to) {
		return link(friends, "volId", from, "friendId", to);
	}

	private int approved(String actId) {
		return (int) enrolments.stream().filter(e -> s(e, "actId").equals(actId) && e.get("state").getAsInt() == 1).count();
	}

	private int members(String orgId) {
		return (int) memberships.stream().filter(m -> s(m, "orgId").equals(orgId) && m.get("state").getAsInt() == 1).count();
	}

	private double volunteerHours(String volId) {
		return sumHours(r -> s(r, "volId").equals(volId));
	}

	private double organizationHours(String orgId) {
		return sumHours(r -> s(activity(s(r, "actId")), "orgId").equals(orgId));
	}

	private double sumHours(Predicate<JsonObject> which) {
		return serviceRecords.stream().filter(which).mapToDouble(r -> r.get("hours").getAsDouble()).sum();
	}

	private String name(String volId) {
		return s(find(volunteers, "volId", volId), "zyzname");
	}

	private String baseValue(String type, String id) {
		for (JsonElement e : baseInfos.getAsJsonArray(type)) {
			if (s(e.getAsJsonObject(), "id").equals(id)) {
				return s(e.getAsJsonObject(), "value");
			}
		}
		return "";
	}

	// ---- areas and dates ----

	/** True when the area is the filter area or lies within it; an empty or unknown filter takes every area. */
	private boolean inArea(String areaId, String filter) {
		if (find(areas, "id", filter) == null) {
			return true;
		}
		for (String a = areaId; !a.isEmpty(); a = s(find(areas, "id", a), "parentId")) {
			if (a.equals(filter)) {
				return true;
			}
		}
		return false;
	}

	private String areaName(String areaId) {
		return s(find(areas, "id", areaId), "name");
	}

	private String areaAllName(String areaId) {
		String name = "";
		for (String a = areaId; !a.isEmpty(); a = s(find(areas, "id", a), "parentId")) {
			name = (areaName(a) + " " + name).trim();
		}
		return name;
	}

	private static String today() {
		return LocalDate.now().toString();
	}

	private static String now() {
		return LocalDateTime.now().format(MINUTES);
	}

	private static String day(JsonObject a, String key) {
		return s(a, key).length() >= 10 ? s(a, key).substring(0, 10) : s(a, key);
	}

	private static boolean recruiting(JsonObject a) {
		return day(a, "recruitStartTime").compareTo(today()) <= 0 && day(a, "recruitEndTime").compareTo(today()) >= 0;
	}

	private static boolean underway(JsonObject a) {
		return day(a, "activityStartTime").compareTo(today()) <= 0 && day(a, "activityEndTime").compareTo(today()) >= 0;
	}

	private static boolean ended(JsonObject a) {
		return day(a, "activityEndTime").compareTo(today()) < 0;
	}

	/** Seed strings "today", "today+N" and "today-N" (optionally followed by a time) become dates. */
	private static JsonElement resolveDates(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
				entry.setValue(resolveDates(entry.getValue()));
			}
		} else if (e.isJsonArray()) {
			JsonArray array = e.getAsJsonArray();
			for (int i = 0; i < array.size(); i++) {
				array.set(i, resolveDates(array.get(i)));
			}
		} else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			Matcher m = RELATIVE_DATE.matcher(e.getAsString());
			if (m.matches()) {
				long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
				return new JsonPrimitive(LocalDate.now().plusDays(days) + m.group(2));
			}
		}
		return e;
	}

	// ---- pictures ----

	private String picture(String name) {
		return name.isEmpty() || name.startsWith("http") ? name : base + "images/" + name;
	}

	/** A comma-separated list of pictures. */
	private String pictures(String names) {
		List<String> urls = new ArrayList<String>();
		for (String name : names.split(",")) {
			if (!name.isEmpty()) {
				urls.add(picture(name));
			}
		}
		return String.join(",", urls);
	}

	/** A 120x80 PNG of one colour ("#RRGGBB"). */
	private static byte[] solidPng(String colour) {
		int rgb = Integer.parseInt(colour.substring(1), 16);
		int width = 120;
		int height = 80;
		byte[] rows = new byte[height * (1 + width * 3)];
		for (int i = 0; i < rows.length; i++) {
			int x = i % (1 + width * 3);
			rows[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
		}
		ByteArrayOutputStream deflated = new ByteArrayOutputStream();
		try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
			out.write(rows);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] { 8, 2, 0, 0, 0 }).array());
		chunk(png, "IDAT", deflated.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
		png.writeBytes(data);
		png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	// ---- JSON helpers ----

	private static void load(JsonObject seed, String key, List<JsonObject> into) {
		for (JsonElement e : seed.getAsJsonArray(key)) {
			into.add(e.getAsJsonObject());
		}
	}

	private static JsonObject find(List<JsonObject> list, String key, String value) {
		for (JsonObject o : list) {
			if (s(o, key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static JsonObject link(List<JsonObject> list, String k1, String v1, String k2, String v2) {
		for (JsonObject o : list) {
			if (s(o, k1).equals(v1) && s(o, k2).equals(v2)) {
				return o;
			}
		}
		return null;
	}

	/** A string member, "" when the object or the member is missing. */
	private static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static String q(Map<String, String> p, String key) {
		return p.getOrDefault(key, "");
	}

	private static int n(Map<String, String> p, String key) {
		try {
			return Integer.parseInt(q(p, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String hours(double h) {
		return h == Math.rint(h) ? String.valueOf((long) h) : String.valueOf(h);
	}

	private static JsonObject obj(Object... keysAndValues) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			String key = (String) keysAndValues[i];
			Object value = keysAndValues[i + 1];
			if (value instanceof JsonElement) {
				o.add(key, (JsonElement) value);
			} else if (value instanceof Number) {
				o.addProperty(key, (Number) value);
			} else if (value instanceof Boolean) {
				o.addProperty(key, (Boolean) value);
			} else {
				o.addProperty(key, (String) value);
			}
		}
		return o;
	}

	private static JsonArray array(List<JsonObject> items) {
		JsonArray list = new JsonArray();
		items.forEach(list::add);
		return list;
	}

	/** One page of rows as the app's XxxList: currentPage, pageCount, rowsCount, list. */
	private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
		int size = n(p, "pageSize") > 0 ? n(p, "pageSize") : 10;
		int current = Math.max(1, n(p, "currentPage"));
		int from = Math.min(rows.size(), (current - 1) * size);
		return obj("currentPage", current, "pageCount", (rows.size() + size - 1) / size, "rowsCount", rows.size(),
				"list", array(rows.subList(from, Math.min(rows.size(), from + size))));
	}

	private static JsonObject result(int result, String message) {
		return obj("result", result, "message", message);
	}

	private static JsonObject ok(String message, JsonElement data) {
		JsonObject res = result(1, message);
		res.add("data", data);
		return res;
	}
}
