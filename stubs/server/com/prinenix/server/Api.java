package com.prinenix.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The backend's store and answers. Tables are lists of JSON records (keys as the app's beans name them), seeded from
 * stubs/server/seed.json; every answer is computed from them and every post changes them. Answers are
 * {"data": ...} on success and {"error": "reason"} (no data) on failure.
 * Collect types (deleteCollect's type): 1 news, 2 trip, 3 friend dynamic (the app's "3"), 4 scenery, 5 activity.
 */
class Api {

	private static final String[] TABLES = { "newscates", "news", "hotwords", "activities", "scenerycates",
			"sceneries", "users", "usernews", "trips", "joins", "comments", "praises", "collects", "cares",
			"feedback", "reports" };

	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
	private final JsonObject texts;
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();
	private final Gson gson = new Gson();
	private int nextId = 1000;

	/** The seed: stubs/server/seed.json from the working directory, or found from where this class was built. */
	static File seedFile() {
		File f = new File("stubs/server/seed.json");
		if (f.exists())
			return f;
		try {
			File classes = new File(Api.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return new File(classes.getParentFile().getParentFile(), "stubs/server/seed.json");
		} catch (Exception e) {
			return f;
		}
	}

	Api(File seed) {
		JsonObject root;
		try {
			root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
					.getAsJsonObject();
		} catch (IOException e) {
			throw new RuntimeException("Backend: cannot read seed " + seed.getAbsolutePath(), e);
		}
		texts = root.getAsJsonObject("texts");
		for (String name : TABLES) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			if (root.has(name))
				for (JsonElement e : root.getAsJsonArray(name))
					list.add(e.getAsJsonObject());
			tables.put(name, list);
		}
	}

	/* ---------------------------------------------------------------- store helpers */

	private List<JsonObject> t(String name) {
		return tables.get(name);
	}

	private static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private List<JsonObject> where(String table, String key, String value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : t(table))
			if (s(o, key).equals(value))
				out.add(o);
		return out;
	}

	private JsonObject find(String table, String key, String value) {
		List<JsonObject> l = where(table, key, value);
		return l.isEmpty() ? null : l.get(0);
	}

	private JsonObject user(String id) {
		return find("users", "Id", id);
	}

	private JsonObject add(String table, JsonObject o) {
		if (!o.has("Id"))
			o.addProperty("Id", String.valueOf(nextId++));
		if (!o.has("CreateTime"))
			o.addProperty("CreateTime", now());
		t(table).add(o);
		return o;
	}

	private static JsonObject rec(String... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
			o.addProperty(kv[i], kv[i + 1]);
		return o;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/** Newest first (CreateTime, then Id). */
	private static List<JsonObject> newest(List<JsonObject> list) {
		List<JsonObject> l = new ArrayList<JsonObject>(list);
		Collections.sort(l, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				int c = s(b, "CreateTime").compareTo(s(a, "CreateTime"));
				return c != 0 ? c : num(s(b, "Id")) - num(s(a, "Id"));
			}
		});
		return l;
	}

	private static int num(String v) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** One page of a list, from the request's pindex (0-based) and psize. */
	private static <T> List<T> page(List<T> list, Backend.Req r) {
		long size = r.params.containsKey("psize") ? Math.max(1, num(r.get("psize"))) : Integer.MAX_VALUE;
		long from = Math.max(0, num(r.get("pindex"))) * size;
		if (from >= list.size())
			return new ArrayList<T>();
		return list.subList((int) from, (int) Math.min(list.size(), from + size));
	}

	private static boolean has(String text, String word) {
		return word.length() > 0 && text.toLowerCase().contains(word.toLowerCase());
	}

	/** Stored pictures are paths on this server ("/upload/3.png") or full URLs; answers give full URLs. */
	private static String url(String paths) {
		StringBuilder sb = new StringBuilder();
		for (String p : paths.split(",")) {
			if (p.trim().length() == 0)
				continue;
			if (sb.length() > 0)
				sb.append(",");
			sb.append(p.startsWith("/") ? Backend.HOST + p : p.trim());
		}
		return sb.toString();
	}

	private static String first(String imgs) {
		return url(imgs).split(",")[0];
	}

	/** A copy of the record with the given keys (all keys when none given), pictures as full URLs. */
	private static JsonObject pick(JsonObject o, String... keys) {
		JsonObject out = new JsonObject();
		if (keys.length == 0) {
			for (Map.Entry<String, JsonElement> e : o.entrySet())
				out.add(e.getKey(), e.getValue());
		} else {
			for (String k : keys)
				if (o.has(k))
					out.add(k, o.get(k));
		}
		for (String k : new String[] { "Img", "Imgs", "UserImg", "HeadImgs" })
			if (out.has(k) && out.get(k).isJsonPrimitive())
				out.addProperty(k, url(out.get(k).getAsString()));
		return out;
	}

	private JsonArray array(List<JsonObject> list) {
		JsonArray a = new JsonArray();
		for (JsonObject o : list)
			a.add(o);
		return a;
	}

	private String ok(JsonElement data) {
		JsonObject o = new JsonObject();
		o.add("data", data);
		return gson.toJson(o);
	}

	private String ok(String data) {
		return ok(new JsonPrimitive(data));
	}

	private String ok(List<JsonObject> list) {
		return ok(array(list));
	}

	private String fail(String error) {
		JsonObject o = new JsonObject();
		o.addProperty("error", error);
		return gson.toJson(o);
	}

	/* ---------------------------------------------------------------- record shapes */

	/** BaseUserFriendsListInfo: Id, Nick, UserImg, Sign. */
	private JsonObject userItem(JsonObject u) {
		JsonObject o = rec("Id", s(u, "Id"), "UserId", s(u, "Id"), "Nick", s(u, "Nick"), "UserImg", s(u, "Img"),
				"Sign", s(u, "Sign"));
		return pick(o);
	}

	/** SeachUserInfo / NearbyFriendsListInfo: the user item with Cared for the asking user. */
	private JsonObject caredItem(JsonObject u, String asker) {
		JsonObject o = userItem(u);
		o.addProperty("Cared", cares(asker, s(u, "Id")));
		return o;
	}

	private boolean cares(String userid, String other) {
		for (JsonObject c : t("cares"))
			if (s(c, "UserId").equals(userid) && s(c, "CareUserId").equals(other))
				return true;
		return false;
	}

	/** Adds the writer's Nick and UserImg to a record that has a UserId. */
	private JsonObject withUser(JsonObject o) {
		JsonObject u = user(s(o, "UserId"));
		o.addProperty("Nick", s(u, "Nick"));
		o.addProperty("UserImg", url(s(u, "Img")));
		return o;
	}

	/** CommentBean: Id, UserId, Nick, UserImg, Comment, CreateTime (plus ObjectId, Type). */
	private JsonObject comment(JsonObject c) {
		return withUser(pick(c));
	}

	private List<JsonObject> commentsOf(String type, String objectid) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject c : t("comments"))
			if (s(c, "Type").equals(type) && s(c, "ObjectId").equals(objectid))
				out.add(comment(c));
		return out;
	}

	private List<JsonObject> praisesOf(String type, String objectid) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject p : t("praises"))
			if (s(p, "Type").equals(type) && s(p, "ObjectId").equals(objectid))
				out.add(p);
		return out;
	}

	private boolean praised(String type, String objectid, String userid) {
		for (JsonObject p : praisesOf(type, objectid))
			if (s(p, "UserId").equals(userid))
				return true;
		return false;
	}

	/** BaseFriendListInfo: a friend dynamic with its praises and comments, IsPraise for the viewer. */
	private JsonObject dynamic(JsonObject d, String viewer) {
		JsonObject o = withUser(pick(d));
		o.addProperty("Imgs", url(s(d, "Imgs")));
		o.addProperty("IsPraise", praised("usernews", s(d, "Id"), viewer));
		JsonArray users = new JsonArray();
		for (JsonObject p : praisesOf("usernews", s(d, "Id")))
			users.add(userItem(user(s(p, "UserId"))));
		o.add("PraiseUsers", users);
		o.add("Comments", array(commentsOf("usernews", s(d, "Id"))));
		return o;
	}

	private List<JsonObject> dynamics(List<JsonObject> list, String viewer) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject d : newest(list))
			out.add(dynamic(d, viewer));
		return out;
	}

	/** NewsListInfo / NewsDetailListInfo / NewsSeachListInfo / NewsHdpListInfo, CollectNum counted. */
	private JsonObject news(JsonObject n) {
		JsonObject o = pick(n);
		o.addProperty("CollectNum", String.valueOf(collectors("1", s(n, "News_Id"))));
		o.addProperty("Id", s(n, "News_Id"));
		return o;
	}

	private List<JsonObject> newsList(List<JsonObject> list) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject n : newest(list))
			out.add(news(n));
		return out;
	}

	/** ActivityListInfo / ActivityDetailInfo: the activity with ParterNum (people who joined). */
	private JsonObject activity(JsonObject a) {
		JsonObject o = pick(a);
		List<String> people = new ArrayList<String>();
		for (JsonObject j : where("joins", "ActivityId", s(a, "Id")))
			if (!people.contains(s(j, "UserId")))
				people.add(s(j, "UserId"));
		o.addProperty("ParterNum", String.valueOf(people.size()));
		return o;
	}

	/** ActivityJoinListInfo: a published join with its praise count and IsPraice for the viewer. */
	private JsonObject join(JsonObject j, String viewer) {
		JsonObject o = withUser(pick(j));
		o.addProperty("PraiceNum", String.valueOf(praisesOf("act", s(j, "Id")).size()));
		o.addProperty("IsPraice", praised("act", s(j, "Id"), viewer));
		return o;
	}

	/** TripListInfo: Id, Title, Img (first picture), CommentsNum. */
	private JsonObject trip(JsonObject tr) {
		JsonObject o = withUser(pick(tr, "Id", "UserId", "Title", "CreateTime"));
		JsonArray imgs = tr.getAsJsonArray("Imgcnt");
		o.addProperty("Img", imgs.size() > 0 ? url(s(imgs.get(0).getAsJsonObject(), "Img")) : "");
		o.addProperty("CommentsNum", String.valueOf(commentsOf("trip", s(tr, "Id")).size()));
		return o;
	}

	/* ---------------------------------------------------------------- collections, cares */

	private int collectors(String type, String objectid) {
		int n = 0;
		for (JsonObject c : t("collects"))
			if (s(c, "Type").equals(type) && s(c, "ObjectId").equals(objectid))
				n++;
		return n;
	}

	/** The records of a table the user collected (type), latest collected first. */
	private List<JsonObject> collected(String userid, String type, String table, String idKey) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		List<JsonObject> mine = newest(where("collects", "UserId", userid));
		for (JsonObject c : mine) {
			if (!s(c, "Type").equals(type))
				continue;
			JsonObject o = find(table, idKey, s(c, "ObjectId"));
			if (o != null)
				out.add(o);
		}
		return out;
	}

	private String collect(Backend.Req r, String type, String table, String idKey) {
		String userid = r.get("userid"), objectid = r.get("objectid");
		if (user(userid) == null)
			return fail("请先登录");
		if (find(table, idKey, objectid) == null)
			return fail("收藏的内容不存在");
		for (JsonObject c : where("collects", "UserId", userid))
			if (s(c, "Type").equals(type) && s(c, "ObjectId").equals(objectid))
				return fail("已经收藏过了");
		add("collects", rec("UserId", userid, "ObjectId", objectid, "Type", type));
		return ok("1");
	}

	private String praise(String userid, String objectid, String type, String table) {
		if (user(userid) == null)
			return fail("请先登录");
		if (find(table, "Id", objectid) == null)
			return fail("点赞的内容不存在");
		if (praised(type, objectid, userid))
			return fail("已经赞过了");
		add("praises", rec("UserId", userid, "ObjectId", objectid, "Type", type));
		return ok("1");
	}

	private String addComment(Backend.Req r, String type, String table) {
		if (user(r.get("userid")) == null)
			return fail("请先登录");
		if (find(table, "Id", r.get("objectid")) == null)
			return fail("评论的内容不存在");
		if (r.get("comment").trim().length() == 0)
			return fail("评论内容不能为空");
		add("comments", rec("UserId", r.get("userid"), "ObjectId", r.get("objectid"), "Type", type, "Comment",
				r.get("comment")));
		return ok("1");
	}

	private List<JsonObject> people(String key, String value, String otherKey) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject c : newest(where("cares", key, value))) {
			JsonObject u = user(s(c, otherKey));
			if (u != null)
				out.add(userItem(u));
		}
		return out;
	}

	/** Friend-circle dynamics a user sees: their own and those of the people they care about. */
	private List<JsonObject> circle(String userid) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject d : t("usernews"))
			if (s(d, "UserId").equals(userid) || cares(userid, s(d, "UserId")))
				out.add(d);
		return out;
	}

	/** A user's notifications, made from what others did to them: cares, comments, praises. */
	private List<JsonObject> messages(String userid) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		JsonObject me = user(userid);
		if (me == null)
			return out;
		out.add(rec("Title", "欢迎加入", "Contents", s(me, "Nick") + "，欢迎使用导游！", "CreateTime", s(me, "CreateTime")));
		for (JsonObject c : where("cares", "CareUserId", userid))
			out.add(rec("Title", "新的粉丝", "Contents", s(user(s(c, "UserId")), "Nick") + " 关注了你", "CreateTime",
					s(c, "CreateTime")));
		for (JsonObject c : t("comments")) {
			JsonObject target = find(s(c, "Type").equals("trip") ? "trips" : "usernews", "Id", s(c, "ObjectId"));
			if (target != null && s(target, "UserId").equals(userid) && !s(c, "UserId").equals(userid))
				out.add(rec("Title", "新的评论", "Contents", s(user(s(c, "UserId")), "Nick") + " 评论了你：" + s(c, "Comment"),
						"CreateTime", s(c, "CreateTime")));
		}
		for (JsonObject p : t("praises")) {
			JsonObject target = find(s(p, "Type").equals("act") ? "joins" : "usernews", "Id", s(p, "ObjectId"));
			if (target != null && s(target, "UserId").equals(userid) && !s(p, "UserId").equals(userid))
				out.add(rec("Title", "新的赞", "Contents", s(user(s(p, "UserId")), "Nick") + " 赞了你", "CreateTime",
						s(p, "CreateTime")));
		}
		return newest(out);
	}

	/** Stores uploaded files under /upload/N.ext and gives PicUploadReturnBean records for them. */
	private List<JsonObject> store(Backend.Req r) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
			String name = r.fileNames.get(f.getKey());
			int dot = name.lastIndexOf('.');
			String ext = dot >= 0 ? name.substring(dot).toLowerCase() : ".png";
			String path = "/upload/" + (nextId++) + ext;
			uploads.put(path, f.getValue());
			out.add(rec("DBSavePath", path, "FullPath", Backend.HOST + path));
		}
		return out;
	}

	byte[] uploaded(String path) {
		return uploads.get(path);
	}

	/** "Texts" a code to the phone (printed here); regist and resetpwdbyphone check it, the app never gets it. */
	private String code(String phone) {
		if (phone.trim().length() == 0)
			return fail("请先填写手机号");
		String c = String.valueOf(100000 + random.nextInt(900000));
		codes.put(phone, c);
		System.out.println("Backend: code for " + phone + " is " + c);
		return ok("1");
	}

	private boolean taken(String name, String exceptId) {
		for (JsonObject u : t("users"))
			if (!s(u, "Id").equals(exceptId) && name.length() > 0
					&& (s(u, "Name").equals(name) || s(u, "Phone").equals(name) || s(u, "Email").equals(name)))
				return true;
		return false;
	}

	private static final String[] PERSON = { "", "Img", "Nick", "Sign", "Age", "Sex", "Area", "School", "Classes",
			"Special" };

	private JsonObject loginOf(JsonObject u) {
		JsonObject d = new JsonObject();
		d.add("user", bindInfo(u));
		return d;
	}

	/** UserBean: Id, Phone, Email, Sina, Qq (and the profile for convenience). */
	private JsonObject bindInfo(JsonObject u) {
		JsonObject o = pick(u, "Id", "Name", "Nick", "Img", "Phone", "Email");
		o.addProperty("Sina", s(u, "SinaWeibo"));
		o.addProperty("Qq", s(u, "QQ").length() > 0 ? s(u, "QQ") : s(u, "QZone"));
		return o;
	}

	/* ---------------------------------------------------------------- the answers */

	/** The JSON answer for an /api/ path, or null when the path is unknown. */
	String answer(Backend.Req r) {
		String p = r.path;
		String userid = r.get("userid");
		JsonObject u;
		List<JsonObject> list;
		switch (p) {

		/* news */
		case "/api/news/cates": {
			list = new ArrayList<JsonObject>();
			for (JsonObject c : where("newscates", "State", "1"))
				list.add(pick(c));
			return ok(list);
		}
		case "/api/news/setcatestate": {
			// the admin side turning a category on (1) or off (0) (the app never calls it)
			find("newscates", "NewsCate_Id", r.get("id")).addProperty("State", r.get("state"));
			return ok("1");
		}
		case "/api/news/newlist": {
			JsonObject d = new JsonObject();
			List<JsonObject> all = newsList(where("news", "NewsCateId", r.get("cateid")));
			d.add("list", array(page(all, r)));
			List<JsonObject> top = new ArrayList<JsonObject>();
			if (num(r.get("pindex")) == 0)
				for (JsonObject n : all)
					if (n.get("IsTop").getAsBoolean())
						top.add(n);
			d.add("hdplist", array(top));
			return ok(d);
		}
		case "/api/news/detail": {
			JsonObject n = find("news", "News_Id", r.get("newsid"));
			if (n == null)
				return fail("新闻不存在");
			n.addProperty("ViewNum", String.valueOf(num(s(n, "ViewNum")) + 1));
			list = new ArrayList<JsonObject>();
			list.add(news(n));
			return ok(list);
		}
		case "/api/news/hotwords":
			return ok(t("hotwords"));
		case "/api/news/search": {
			list = new ArrayList<JsonObject>();
			for (JsonObject n : t("news"))
				if (has(s(n, "Title"), r.get("word")) || has(s(n, "Contents"), r.get("word")))
					list.add(n);
			return ok(page(newsList(list), r));
		}
		case "/api/news/report": {
			if (find("news", "News_Id", r.get("objectid")) == null)
				return fail("新闻不存在");
			add("reports", rec("UserId", userid, "ObjectId", r.get("objectid"), "Reason", r.get("reason")));
			return ok("1");
		}
		case "/api/collect/news":
			return collect(r, "1", "news", "News_Id");
		case "/api/collect/getnews": {
			list = new ArrayList<JsonObject>();
			for (JsonObject n : collected(userid, "1", "news", "News_Id"))
				list.add(news(n));
			return ok(page(list, r));
		}
		case "/api/collect/newscate": {
			if ((u = user(userid)) == null)
				return fail("请先登录");
			u.addProperty("Cates", r.get("objectid"));
			return ok("1");
		}
		case "/api/collect/getnewscate": {
			// the user's channels in their order; before they chose any, the selected ones
			u = user(userid);
			List<String> ids = new ArrayList<String>();
			if (u != null && u.has("Cates"))
				Collections.addAll(ids, s(u, "Cates").split(","));
			else
				for (JsonObject c : where("newscates", "Selected", "1"))
					ids.add(s(c, "NewsCate_Id"));
			list = new ArrayList<JsonObject>();
			for (String id : ids) {
				JsonObject c = find("newscates", "NewsCate_Id", id.trim());
				if (c != null) {
					JsonObject o = pick(c);
					o.addProperty("Selected", "1");
					list.add(o);
				}
			}
			return ok(list);
		}

		/* activities */
		case "/api/activity/list": {
			list = new ArrayList<JsonObject>();
			for (JsonObject a : newest(t("activities")))
				list.add(activity(a));
			return ok(page(list, r));
		}
		case "/api/activity/userlist": {
			list = new ArrayList<JsonObject>();
			for (JsonObject a : newest(t("activities")))
				for (JsonObject j : where("joins", "ActivityId", s(a, "Id")))
					if (s(j, "UserId").equals(userid)) {
						list.add(activity(a));
						break;
					}
			return ok(page(list, r));
		}
		case "/api/activity/detail": {
			JsonObject a = find("activities", "Id", r.get("activityid"));
			if (a == null)
				return fail("活动不存在");
			list = new ArrayList<JsonObject>();
			list.add(activity(a));
			return ok(list);
		}
		case "/api/activity/userjoin": {
			list = new ArrayList<JsonObject>();
			for (JsonObject j : newest(where("joins", "ActivityId", r.get("activityid"))))
				list.add(join(j, userid));
			if (r.get("sorttype").equals("2"))
				Collections.sort(list, new Comparator<JsonObject>() {
					public int compare(JsonObject a, JsonObject b) {
						return num(s(b, "PraiceNum")) - num(s(a, "PraiceNum"));
					}
				});
			return ok(page(list, r));
		}
		case "/api/activity/add": {
			if (user(userid) == null)
				return fail("请先登录");
			if (find("activities", "Id", r.get("activityid")) == null)
				return fail("活动不存在");
			add("joins", rec("ActivityId", r.get("activityid"), "UserId", userid, "Content", r.get("content"), "Imgs",
					r.get("imgs")));
			return ok("1");
		}
		case "/api/praise/uja":
			return praise(userid, r.get("usejoinactid"), "act", "joins");
		case "/api/collect/activity":
			return collect(r, "5", "activities", "Id");
		case "/api/collect/getactivity": {
			list = new ArrayList<JsonObject>();
			for (JsonObject a : collected(userid, "5", "activities", "Id"))
				list.add(activity(a));
			return ok(page(list, r));
		}

		/* users */
		case "/api/user/login": {
			for (JsonObject x : t("users"))
				if ((s(x, "Name").equals(r.get("name")) || s(x, "Phone").equals(r.get("name")) || s(x, "Email").equals(
						r.get("name"))) && r.get("name").length() > 0 && s(x, "Pwd").equals(r.get("pwd")))
					return ok(loginOf(x));
			return fail("用户名或密码错误");
		}
		case "/api/user/regist": {
			String name = r.get("name").trim();
			if (name.length() == 0 || r.get("pwd").length() == 0)
				return fail("用户名和密码不能为空");
			if (!r.get("code").equals(codes.get(name)))
				return fail("验证码错误！");
			if (taken(name, ""))
				return fail("该用户名已被注册");
			codes.remove(name);
			u = add("users", rec("Name", name, "Pwd", r.get("pwd"), "Nick", name, "Img", "", "Sex", "1", "Age", "",
					"Sign", "", "Area", "", "School", "", "Classes", "", "Special", "", "Phone",
					name.matches("\\d{11}") ? name : "", "Email", name.contains("@") ? name : "", "GpsX", "", "GpsY",
					"", "BgImg", ""));
			return ok(s(u, "Id"));
		}
		case "/api/user/sendcodemsg":
			return code(r.get("phone"));
		case "/api/user/resetpwdbyphone": {
			u = find("users", "Phone", r.get("phone"));
			if (u == null)
				return fail("该手机号未注册");
			if (!r.get("code").equals(codes.get(r.get("phone"))))
				return fail("验证码错误！");
			if (r.get("pwd").length() == 0)
				return fail("密码不能为空");
			codes.remove(r.get("phone"));
			u.addProperty("Pwd", r.get("pwd"));
			return ok("1");
		}
		case "/api/user/update": {
			int m = num(r.get("method"));
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			if (m < 1 || m >= PERSON.length)
				return fail("不能修改的资料");
			u.addProperty(PERSON[m], r.get("data"));
			return ok("1");
		}
		case "/api/user/bindphone":
		case "/api/user/bindemail": {
			String key = p.endsWith("phone") ? "Phone" : "Email";
			String value = r.get(key.toLowerCase());
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			if (taken(value, userid))
				return fail("已被其他账号绑定");
			u.addProperty(key, value);
			return ok("1");
		}
		case "/api/user/resetpwd": {
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			if (!s(u, "Pwd").equals(r.get("oldpwd")))
				return fail("原密码错误");
			if (r.get("pwd").length() == 0)
				return fail("密码不能为空");
			u.addProperty("Pwd", r.get("pwd"));
			return ok("1");
		}
		case "/api/user/setgps": {
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			u.addProperty("GpsX", r.get("gpsx"));
			u.addProperty("GpsY", r.get("gpsy"));
			return ok("1");
		}
		case "/api/user/tplogin": {
			String platform = r.get("platform"), pid = r.get("platformid");
			if (platform.length() == 0 || pid.length() == 0)
				return fail("平台账号为空");
			u = find("users", platform, pid);
			if (u == null && r.params.containsKey("nick")) {
				u = add("users", rec("Name", platform + "_" + pid, "Pwd", "", "Nick", r.get("nick"), "Img", r.get("img"),
						"Sex", "1", "Age", "", "Sign", "", "Area", "", "School", "", "Classes", "", "Special", "",
						"Phone", "", "Email", "", "GpsX", "", "GpsY", "", "BgImg", ""));
				u.addProperty(platform, pid);
			}
			if (u == null)
				return fail("该平台账号未绑定");
			return ok(loginOf(u));
		}
		case "/api/user/bindthird": {
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			JsonObject other = find("users", r.get("platform"), r.get("platformid"));
			if (other != null && other != u)
				return fail("该平台账号已绑定其他用户");
			u.addProperty(r.get("platform"), r.get("platformid"));
			return ok("1");
		}
		case "/api/user/get": {
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			return ok(pick(u, "Img", "Nick", "Name", "Age", "Sex", "Sign", "Area", "School", "Classes", "Special"));
		}
		case "/api/user/bindinfo": {
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			return ok(bindInfo(u));
		}
		case "/api/user/search": {
			list = new ArrayList<JsonObject>();
			for (JsonObject x : t("users"))
				if (!s(x, "Id").equals(userid) && (has(s(x, "Nick"), r.get("word")) || has(s(x, "Name"), r.get("word"))))
					list.add(caredItem(x, userid));
			return ok(list);
		}
		case "/api/user/nearby": {
			final double x0 = parse(r.get("gpsx")), y0 = parse(r.get("gpsy"));
			list = new ArrayList<JsonObject>();
			for (JsonObject x : t("users")) {
				if (s(x, "Id").equals(userid) || s(x, "GpsX").length() == 0)
					continue;
				JsonObject o = caredItem(x, userid);
				o.addProperty("Distance", String.valueOf(distance(x0, y0, parse(s(x, "GpsX")), parse(s(x, "GpsY")))));
				list.add(o);
			}
			Collections.sort(list, new Comparator<JsonObject>() {
				public int compare(JsonObject a, JsonObject b) {
					return num(s(a, "Distance")) - num(s(b, "Distance"));
				}
			});
			return ok(page(list, r));
		}
		case "/api/user/uploadimg":
		case "/api/system/uploadimg": {
			list = store(r);
			if (list.isEmpty())
				return fail("没有收到图片");
			return list.size() == 1 ? ok(list.get(0)) : ok(list);
		}
		case "/api/user/attent": {
			String other = r.get("attentuserid");
			if (user(userid) == null)
				return fail("请先登录");
			if (user(other) == null || other.equals(userid))
				return fail("不能关注该用户");
			if (cares(userid, other))
				return fail("已经关注过了");
			add("cares", rec("UserId", userid, "CareUserId", other));
			return ok("1");
		}
		case "/api/user/unattent": {
			for (Iterator<JsonObject> it = t("cares").iterator(); it.hasNext();) {
				JsonObject c = it.next();
				if (s(c, "UserId").equals(userid) && s(c, "CareUserId").equals(r.get("unattentuserid"))) {
					it.remove();
					return ok("1");
				}
			}
			return fail("还没有关注该用户");
		}

		/* system */
		case "/api/system/androidversion":
			return ok(s(texts, "version"));
		case "/api/system/setandroidversion":
			// the admin side publishing a new version (the app never calls it)
			texts.addProperty("version", r.get("version"));
			return ok("1");
		case "/api/system/welcome":
			return ok(url(s(texts, "welcome")));
		case "/api/system/team":
			return ok(s(texts, "team"));
		case "/api/system/aboutus":
			return ok(s(texts, "about"));
		case "/api/system/speak": {
			if (r.get("word").trim().length() == 0)
				return fail("请填写留言内容");
			add("feedback", rec("UserId", userid, "Word", r.get("word")));
			return ok("1");
		}
		case "/api/system/message":
			return ok(page(messages(userid), r));

		/* trips */
		case "/api/trip/add": {
			if (user(userid) == null)
				return fail("请先登录");
			JsonObject tr = rec("UserId", userid, "Title", r.get("title"));
			JsonArray imgs = new JsonArray();
			if (r.get("imgcnt").trim().startsWith("["))
				imgs = JsonParser.parseString(r.get("imgcnt")).getAsJsonArray();
			tr.add("Imgcnt", imgs);
			add("trips", tr);
			return ok("1");
		}
		case "/api/trip/list": {
			list = new ArrayList<JsonObject>();
			for (JsonObject tr : newest(t("trips")))
				list.add(trip(tr));
			return ok(page(list, r));
		}
		case "/api/trip/detail": {
			JsonObject tr = find("trips", "Id", r.get("tripid"));
			if (tr == null)
				return fail("游记不存在");
			list = new ArrayList<JsonObject>();
			int i = 1;
			for (JsonElement e : tr.getAsJsonArray("Imgcnt")) {
				JsonObject o = pick(e.getAsJsonObject(), "Img", "Content");
				o.addProperty("Id", String.valueOf(i++));
				list.add(o);
			}
			return ok(list);
		}
		case "/api/collect/trip":
			return collect(r, "2", "trips", "Id");
		case "/api/collect/gettrip": {
			list = new ArrayList<JsonObject>();
			for (JsonObject tr : collected(userid, "2", "trips", "Id"))
				list.add(trip(tr));
			return ok(page(list, r));
		}
		case "/api/comment/addtrip":
			return addComment(r, "trip", "trips");
		case "/api/comment/trip":
			return ok(page(newest(commentsOf("trip", r.get("objectid"))), r));

		/* friend circle */
		case "/api/usernews/add": {
			if (user(userid) == null)
				return fail("请先登录");
			if (r.get("title").trim().length() == 0 && r.get("imgs").length() == 0)
				return fail("内容不能为空");
			add("usernews", rec("UserId", userid, "Title", r.get("title"), "Imgs", r.get("imgs")));
			return ok("1");
		}
		case "/api/usernews/delete": {
			JsonObject d = find("usernews", "Id", r.get("objectid"));
			if (d == null)
				return fail("动态不存在");
			t("usernews").remove(d);
			return ok("1");
		}
		case "/api/comment/addusernews":
			return addComment(r, "usernews", "usernews");
		case "/api/praise/usernews":
			return praise(userid, r.get("usernewsid"), "usernews", "usernews");
		case "/api/praise/delete": {
			for (Iterator<JsonObject> it = t("praises").iterator(); it.hasNext();) {
				JsonObject x = it.next();
				if (s(x, "UserId").equals(userid) && s(x, "ObjectId").equals(r.get("objectid"))) {
					it.remove();
					return ok("1");
				}
			}
			return fail("还没有赞过");
		}
		case "/api/comment/deletebyid": {
			JsonObject c = find("comments", "Id", r.get("id"));
			if (c == null)
				return fail("评论不存在");
			t("comments").remove(c);
			return ok("1");
		}
		case "/api/comment/delete": {
			t("comments").removeAll(where("comments", "UserId", userid));
			return ok("1");
		}
		case "/api/comment/user": {
			list = new ArrayList<JsonObject>();
			for (JsonObject c : newest(where("comments", "UserId", userid)))
				list.add(comment(c));
			return ok(page(list, r));
		}
		case "/api/usernews/setbgimg": {
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			u.addProperty("BgImg", r.get("bgimg"));
			return ok("1");
		}
		case "/api/usernews/list":
			return ok(page(dynamics(circle(userid), userid), r));
		case "/api/usernews/userlist":
			return ok(page(dynamics(where("usernews", "UserId", userid), userid), r));
		case "/api/usernews/user": {
			if ((u = user(userid)) == null)
				return fail("用户不存在");
			JsonObject o = userItem(u);
			o.addProperty("FansNum", String.valueOf(where("cares", "CareUserId", userid).size()));
			o.addProperty("CareNum", String.valueOf(where("cares", "UserId", userid).size()));
			o.addProperty("HeadImgs", url(s(u, "BgImg")));
			o.addProperty("IsCared", cares(r.get("curruserid"), userid));
			list = new ArrayList<JsonObject>();
			list.add(o);
			return ok(list);
		}
		case "/api/usernews/care":
			return ok(page(people("UserId", userid, "CareUserId"), r));
		case "/api/usernews/fans":
			return ok(page(people("CareUserId", userid, "UserId"), r));
		case "/api/usernews/newscount": {
			// dynamics of the others newer than the one the user saw last; Img = the newest one's writer
			list = new ArrayList<JsonObject>();
			for (JsonObject d : newest(circle(userid)))
				if (num(s(d, "Id")) > num(r.get("friendnewsid")) && !s(d, "UserId").equals(userid))
					list.add(d);
			JsonObject d = new JsonObject();
			d.addProperty("Num", String.valueOf(list.size()));
			d.addProperty("Img", list.isEmpty() ? "" : url(s(user(s(list.get(0), "UserId")), "Img")));
			return ok(d);
		}
		case "/api/usernews/imgsact":
		case "/api/usernews/imgstrip":
		case "/api/usernews/imgsunews": {
			JsonArray a = new JsonArray();
			if (p.endsWith("trip")) {
				for (JsonObject tr : newest(where("trips", "UserId", userid)))
					for (JsonElement e : tr.getAsJsonArray("Imgcnt"))
						a.add(url(s(e.getAsJsonObject(), "Img")));
			} else {
				for (JsonObject x : newest(where(p.endsWith("act") ? "joins" : "usernews", "UserId", userid)))
					for (String img : url(s(x, "Imgs")).split(","))
						if (img.length() > 0)
							a.add(img);
			}
			return ok(a);
		}
		case "/api/collect/usernews":
			return collect(r, "3", "usernews", "Id");
		case "/api/collect/getusernews":
			return ok(page(dynamics(collected(userid, "3", "usernews", "Id"), userid), r));

		/* sceneries */
		case "/api/scenery/cates": {
			list = new ArrayList<JsonObject>();
			for (JsonObject c : t("scenerycates"))
				list.add(pick(c));
			return ok(list);
		}
		case "/api/scenery/list":
		case "/api/scenery/search":
		case "/api/collect/getscenery": {
			List<JsonObject> found = new ArrayList<JsonObject>();
			if (p.endsWith("list"))
				found = where("sceneries", "CateId", r.get("cateid"));
			else if (p.endsWith("getscenery"))
				found = collected(userid, "4", "sceneries", "Id");
			else
				for (JsonObject sc : t("sceneries"))
					if (has(s(sc, "Name"), r.get("word")) || has(s(sc, "Address"), r.get("word"))
							|| has(s(sc, "Info"), r.get("word")))
						found.add(sc);
			list = new ArrayList<JsonObject>();
			for (JsonObject sc : found)
				list.add(pick(sc));
			return ok(page(list, r));
		}
		case "/api/scenery/detail": {
			JsonObject sc = find("sceneries", "Id", r.get("sceneryid"));
			if (sc == null)
				return fail("景点不存在");
			list = new ArrayList<JsonObject>();
			list.add(pick(sc));
			return ok(list);
		}
		case "/api/collect/scenery":
			return collect(r, "4", "sceneries", "Id");
		case "/api/collect/delete": {
			for (Iterator<JsonObject> it = t("collects").iterator(); it.hasNext();) {
				JsonObject c = it.next();
				if (s(c, "UserId").equals(userid) && s(c, "ObjectId").equals(r.get("objectid"))
						&& s(c, "Type").equals(r.get("type"))) {
					it.remove();
					return ok("1");
				}
			}
			return fail("没有这条收藏");
		}
		}
		return null;
	}

	private static double parse(String v) {
		try {
			return Double.parseDouble(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Metres between two longitude/latitude points. */
	private static long distance(double x1, double y1, double x2, double y2) {
		double r = 6371000, dLat = Math.toRadians(y2 - y1), dLon = Math.toRadians(x2 - x1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(y1))
				* Math.cos(Math.toRadians(y2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
	}

	/* ---------------------------------------------------------------- pages (share links, activity links) */

	/** The HTML page for a non-API path (share pages, activity page, site index), or null. */
	String page(Backend.Req r) {
		String id = r.get("id");
		if (r.path.equals("/zixunshare.aspx")) {
			JsonObject n = find("news", "News_Id", id);
			return n == null ? null : html(s(n, "Title"), s(n, "Contents"), first(s(n, "Imgs")));
		}
		if (r.path.equals("/activityshare.aspx")) {
			// the portal host shares one published join, the others share the activity
			JsonObject j = r.host.startsWith("admin.portal.") ? find("joins", "Id", id) : null;
			if (j != null)
				return html(s(user(s(j, "UserId")), "Nick") + " 参加了活动", s(j, "Content"), first(s(j, "Imgs")));
			JsonObject a = find("activities", "Id", id);
			return a == null ? null : html(s(a, "Title"), s(a, "Content"), url(s(a, "Img")));
		}
		if (r.path.equals("/activity.aspx")) {
			JsonObject a = find("activities", "Id", id);
			return a == null ? null : html(s(a, "Title"), s(a, "Content") + "<br/>" + s(a, "Remark"), url(s(a, "Img")));
		}
		if (r.path.equals("/") || r.path.equals("/index.html"))
			return html("导游", s(texts, "about") + "<br/>" + s(texts, "team"), "");
		return null;
	}

	private static String html(String title, String body, String img) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
				+ title + "</h1>" + (img.length() > 0 ? "<img src=\"" + img + "\"/>" : "") + "<p>" + body
				+ "</p></body></html>";
	}
}
