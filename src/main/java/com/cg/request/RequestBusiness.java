/*
 * Wraps server endpoints in static methods; each one turns its arguments into a request and hands
 * it to the shared Volley queue from RequestManager, so callers supply only arguments and two
 * callbacks. Read-style methods let URLContants fold every argument into the URL and use the
 * GsonRequest constructor without a map. Write-style methods instead clear the class-wide params
 * map, fill it with named entries and pass that map with an argument-free URL. GsonRequest is
 * given the data class the result should take, and the outcome reaches the caller only through the
 * listeners, since every method here returns void. Two methods follow a different pattern:
 * searchScenery uses a loopj AsyncHttpClient, and userRegister builds an XML payload into a new
 * params map.
 */
package com.cg.request;

import android.content.Context;

import com.android.volley.Response;
import com.cg.request.volley.GsonRequest;
import com.cg.utils.Utils;
import com.cg.utils.checkutils.EncryptUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.prinenix.bean.data.ActivityDetailData;
import com.prinenix.bean.data.ActivityJoinListData;
import com.prinenix.bean.data.ActivityListByUserData;
import com.prinenix.bean.data.ActivityListData;
import com.prinenix.bean.data.CollectFriendsDynamicListData;
import com.prinenix.bean.data.FriendOfFriendListData;
import com.prinenix.bean.data.FriendsCircleDynamicCountData;
import com.prinenix.bean.data.GetIdentifyData;
import com.prinenix.bean.data.LoginData;
import com.prinenix.bean.data.NearbyFriendsData;
import com.prinenix.bean.data.NewsDetailData;
import com.prinenix.bean.data.NewsHotwordsData;
import com.prinenix.bean.data.NewsListData;
import com.prinenix.bean.data.NewsSeachData;
import com.prinenix.bean.data.NewsTypeData;
import com.prinenix.bean.data.PersonDataInfoData;
import com.prinenix.bean.data.PlatformIsBindingData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.RegisterData;
import com.prinenix.bean.data.SceneryCatesData;
import com.prinenix.bean.data.SceneryData;
import com.prinenix.bean.data.SceneryInfoData;
import com.prinenix.bean.data.SeachUserData;
import com.prinenix.bean.data.SimpleResultData;
import com.prinenix.bean.data.TripCommentListData;
import com.prinenix.bean.data.TripInfoData;
import com.prinenix.bean.data.TripListData;
import com.prinenix.bean.data.UserBindData;
import com.prinenix.bean.data.UserCollectNewsListData;
import com.prinenix.bean.data.UserCommentData;
import com.prinenix.bean.data.UserDetailData;
import com.prinenix.bean.data.UserFriendsListData;
import com.prinenix.bean.data.UserNotifyData;
import com.prinenix.bean.data.UserOfFriendListData;
import com.prinenix.bean.data.XiangCeData;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求接口
 * 
 */
public class RequestBusiness {
	
	/** 测试域名 **/
	public static final String interfaceURL = "https://api.example/";
	
	/** 用户相关接口域名 */
	public static final String interfaceUserURL = "https://userapi.example/";
	
	private static Gson gson = new Gson();
	
	/**
	 * One map shared by every write-style method: each clears it, puts its own keys and passes
	 * this same instance to GsonRequest, so its contents reflect the most recent caller. The
	 * clear-put-enqueue steps of one call must not interleave with those of another. userRegister
	 * replaces the field with a new HashMap, after which later methods clear and reuse that new
	 * instance.
	 */
	private static Map<String, String> params = new HashMap<String, String>();
	
	/**
     * 获取新闻类别列表
     */
	public static void getNewsType (final Response.Listener<NewsTypeData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Takes no arguments: the category list URL comes entirely from URLContants, and
		// NewsTypeData or a Volley error reaches the matching listener once the queue has
		// processed the request.
		RequestManager.getQueueInstance().add(new GsonRequest<NewsTypeData>(URLContants.getNewsTypeURL(), NewsTypeData.class, succesListener, erroListener));
	}
	
	/**
     * 获取新闻列表
     */
	public static void getNewsList (String cateid, String pindex, String psize, final Response.Listener<NewsListData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// cateid, pindex and psize are forwarded as strings with no validation or conversion, so
		// they reach URLContants exactly as the caller wrote them and paging is decided entirely
		// by the caller.
		RequestManager.getQueueInstance().add(new GsonRequest<NewsListData>(URLContants.getNewsListURL(cateid, pindex, psize), NewsListData.class, succesListener, erroListener));
	}
	
	/**
	 * 获取新闻详细内容
	 */
	public static void getNewsDetail(String newsid, final Response.Listener<NewsDetailData> succesListener,
            final Response.ErrorListener erroListener) {
		// The news id goes only into the URL, and no parameter map is involved, so this call
		// neither reads nor disturbs the shared params.
		RequestManager.getQueueInstance().add(new GsonRequest<NewsDetailData>(URLContants.getNewsDetailURL(newsid), NewsDetailData.class, succesListener, erroListener));
	}
	
	/**
     * 获取热词
     */
	public static void getHotWords (final Response.Listener<NewsHotwordsData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Like the other URL-only reads, this never touches params, so it can be issued between
		// write-style calls without affecting their entries.
		RequestManager.getQueueInstance().add(new GsonRequest<NewsHotwordsData>(URLContants.getHotWordsURL(), NewsHotwordsData.class, succesListener, erroListener));
	}
	
	/**
     * 新闻搜索
     */
	public static void newsSeach (String keyword, String pindex, String psize, final Response.Listener<NewsSeachData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// The keyword is handed to URLContants unchanged; this method applies no encoding, so any
		// escaping the URL needs happens in that builder or nowhere.
		RequestManager.getQueueInstance().add(new GsonRequest<NewsSeachData>(URLContants.getNewsSeachURL(keyword, pindex, psize), NewsSeachData.class, succesListener, erroListener));
	}
	
	/**
     * 收藏新闻列表
     */
	public static void getUserCollectNewsList (String userid, String pindex, String psize, final Response.Listener<UserCollectNewsListData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Decodes into UserCollectNewsListData, a different type from the NewsListData of
		// getNewsList, even though both are paged by pindex and psize.
		RequestManager.getQueueInstance().add(new GsonRequest<UserCollectNewsListData>(URLContants.getUserCollectNewsListURL(userid, pindex, psize), UserCollectNewsListData.class, succesListener, erroListener));
	}
	
	/**
     * 收藏栏目列表
     */
	public static void getCollectNewsColumn (String userid, final Response.Listener<NewsTypeData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Decodes into NewsTypeData, the same type getNewsType uses for the full category list, so
		// a user's collected columns and all columns share one response shape.
		RequestManager.getQueueInstance().add(new GsonRequest<NewsTypeData>(URLContants.getCollectNewsColumnURL(userid), NewsTypeData.class, succesListener, erroListener));
	}
	
	
	/**
     * 收藏栏目
     */
	public static void collectCate (String userid, String collectCateList, final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Clearing first is required because the map is shared: without it, keys left by an
		// earlier call, such as reason from reportNews, would be sent along with this request.
		params.clear();
		params.put("userid", userid);
		// The collected category list goes under the generic key objectid, the same key
		// collectNews uses for a single news id; only the URL tells the two requests apart.
		params.put("objectid", collectCateList);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCollectCateURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
     * 收藏新闻
     */
	public static void collectNews (String userid, String newsID, final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		params.clear();
		params.put("userid", userid);
		params.put("objectid", newsID);
		// Same key set as collectCate (userid, objectid); the URL from getCollectNewsURL is the
		// only difference between the two requests.
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCollectNewsURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
     * 举报新闻
     */
	public static void reportNews (String userid, String newsID, String reportReason, final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		params.clear();
		params.put("userid", userid);
		params.put("objectid", newsID);
		// Three entries are sent here; because the next write-style call clears first, reason is
		// not carried into it.
		params.put("reason", reportReason);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getReportNewsURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 获取活动列表
	 */
	public static void getActivityList(String pindex, String psize, final Response.Listener<ActivityListData> succesListener,
            final Response.ErrorListener erroListener) {
		// pindex and psize have no defaults here; whatever the caller passes, null included, is
		// handed to getActivityListURL unchanged.
		RequestManager.getQueueInstance().add(new GsonRequest<ActivityListData>(URLContants.getActivityListURL(pindex, psize), ActivityListData.class, succesListener, erroListener));
	}
	
	/**
	 * 获取用户活动列表
	 */
	public static void getActivityListByUser(String userID, String pindex, String psize, final Response.Listener<ActivityListByUserData> succesListener,
            final Response.ErrorListener erroListener) {
		// Adds userID in front of the paging values; the result type ActivityListByUserData
		// differs from the ActivityListData of the public list.
		RequestManager.getQueueInstance().add(new GsonRequest<ActivityListByUserData>(URLContants.getActivityListByUserURL(userID, pindex, psize), ActivityListByUserData.class, succesListener, erroListener));
	}
	
	/**
	 * 获取活动详细内容
	 */
	public static void getActivityDetail(String activityID, final Response.Listener<ActivityDetailData> succesListener,
            final Response.ErrorListener erroListener) {
		// The activity id is the only input and travels in the URL; the detail comes back as
		// ActivityDetailData.
		RequestManager.getQueueInstance().add(new GsonRequest<ActivityDetailData>(URLContants.getActivityDetailURL(activityID), ActivityDetailData.class, succesListener, erroListener));
	}
	
	/**
     * 获取活动参与列表
     */
	public static void getActivityJoinList (String activityID, String sortType, String pindex, String psize, final Response.Listener<ActivityJoinListData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// sortType is forwarded as an opaque string; which values are accepted is not checked in
		// this class.
		RequestManager.getQueueInstance().add(new GsonRequest<ActivityJoinListData>(URLContants.getActivityJoinListURL(activityID, sortType, pindex, psize), ActivityJoinListData.class, succesListener, erroListener));
	}
	
	/**
     * 获取当前用户活动参与列表
     */
	public static void getActivityJoinListbyId (String userid,String activityID, String sortType, String pindex, String psize, final Response.Listener<ActivityJoinListData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Same arguments and result type as getActivityJoinList plus a leading userid, but built
		// by its own URL method, getActivityJoinListURLbyId.
		RequestManager.getQueueInstance().add(new GsonRequest<ActivityJoinListData>(URLContants.getActivityJoinListURLbyId(userid,activityID, sortType, pindex, psize), ActivityJoinListData.class, succesListener, erroListener));
	}
	
	/**
     * 发表参与活动
     */
	public static void activityAdd (String activityID, String userID, String content, String imgs, final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// All four values become map entries; imgs is a single String, so several images have to
		// be packed into one string by the caller before this call.
		params.clear();
		params.put("activityid", activityID);
		params.put("userid", userID);
		params.put("content", content);
		params.put("imgs", imgs);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getActivityAddURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
     * 点赞用户
     */
	public static void praiseUser (String usejoinactid, String userID, final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Arguments come as usejoinactid then userID; both are Strings, so swapping them at a call
		// site compiles and sends each id under the other key.
		params.clear();
		params.put("usejoinactid", usejoinactid);
		params.put("userid", userID);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getPraiseUserURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
     * 收藏活动
     */
	public static void collectActivity (String objectid, String userid, final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		params.clear();
		// Parameter order is objectid then userid, the reverse of collectNews; a swapped call
		// still compiles and puts the ids under the wrong keys.
		params.put("objectid", objectid);
		params.put("userid", userid);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCollectActivityURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
     * 获取收藏活动列表
     */
	public static void getCollectActivityList (String userid, String pindex, String psize, final Response.Listener<ActivityListByUserData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Collected activities decode into ActivityListByUserData, the same type as
		// getActivityListByUser, so both lists share one shape.
		RequestManager.getQueueInstance().add(new GsonRequest<ActivityListByUserData>(URLContants.getCollectActivityListURL(userid, pindex, psize), ActivityListByUserData.class, succesListener, erroListener));
	}
	
	/**
     * 登录
     */
	public static void login (String name, String pwd, final Response.Listener<LoginData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// name and pwd are put into the map exactly as given; this method applies no hashing or
		// encoding, and LoginData is what the success listener receives.
		params.clear();
		params.put("name", name);
		params.put("pwd", pwd);
		RequestManager.getQueueInstance().add(new GsonRequest<LoginData>(URLContants.getLoginURL(), LoginData.class, params, succesListener, erroListener));
	}
	
	/**
     * 注册
     */
	public static void regist (String name, String pwd, String code, final Response.Listener<RegisterData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Sends name, pwd and code as three entries; the code value is forwarded unchanged and
		// nothing here checks it.
		params.clear();
		params.put("name", name);
		params.put("pwd", pwd);
		params.put("code", code);
		RequestManager.getQueueInstance().add(new GsonRequest<RegisterData>(URLContants.getRegisterURL(), RegisterData.class, params, succesListener, erroListener));
	}
	
	/**
	 * Requests an identify code for a phone number: the phone goes into the URL, while params is
	 * cleared and passed with no entries, so this uses the map-taking GsonRequest constructor with
	 * an empty map rather than the URL-only one.
	 */
	public static void getIdentify(String phone, Response.Listener<GetIdentifyData> succesListener, Response.ErrorListener erroListener) {
		params.clear();
		RequestManager.getQueueInstance().add(new GsonRequest<GetIdentifyData>(URLContants.getIdentifyCodeURL(phone), GetIdentifyData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 修改用户个人信息
	 */
	public static void updateUserPersonData (String userid, String method, String data,
            final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
		
		// method and data are forwarded as opaque strings; what each method value means is not
		// defined in this class, so one URL serves every kind of profile update sent through here.
		params.clear();
		params.put("userid", userid);
		params.put("method", method);
		params.put("data", data);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getUpdateUserPersonDataURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 绑定手机
	 */
	public static void bindPhone (String userid, String phone,
            final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
		
		// bindPhone and bindEmail below share the userid key and differ only in the second key
		// (phone or email) and the URL.
		params.clear();
		params.put("userid", userid);
		params.put("phone", phone);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getBindPhoneURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 绑定邮箱
	 */
	public static void bindEmail (String userid, String email,
            final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
		
		params.clear();
		params.put("userid", userid);
		params.put("email", email);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getBindEmailURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 修改密码
	 */
	public static void resetPassword (String userid, String oldpwd, String pwd,
            final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
		
		// oldpwd and pwd go under separate keys; nothing here compares them or checks that they
		// differ.
		params.clear();
		params.put("userid", userid);
		params.put("oldpwd", oldpwd);
		params.put("pwd", pwd);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getResetPasswordURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 更新用户GPS位置
	 */
	public static void updateUserGPSPosition (String userid, String gpsx, String gpsy,
            final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
		
		// gpsx and gpsy are strings, so the caller chooses the number format; for example "120.15"
		// and "30.28" are forwarded character for character with no parsing.
		params.clear();
		params.put("userid", userid);
		params.put("gpsx", gpsx);
		params.put("gpsy", gpsy);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getUpdateUserGPSPositionURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 判断平台账号是否绑定
	 */
	public static void getPlatformIsBinding (String platform, String platformid,
            final Response.Listener<PlatformIsBindingData> succesListener, final Response.ErrorListener erroListener) {
		
		// Two overloads share getPlatformIsBindingURL; this one sends only platform and
		// platformid, while the four-argument form also sends nick and img.
		params.clear();
		params.put("platform", platform);
		params.put("platformid", platformid);
		RequestManager.getQueueInstance().add(new GsonRequest<PlatformIsBindingData>(URLContants.getPlatformIsBindingURL(), PlatformIsBindingData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 判断平台账号是否绑定（附带昵称和头像）
	 */
	public static void getPlatformIsBinding (String nick, String img, String platform, String platformid,
            final Response.Listener<PlatformIsBindingData> succesListener, final Response.ErrorListener erroListener) {
		
		// Keys are put in a different order from the arguments; that has no effect, since a
		// HashMap keeps no insertion order.
		params.clear();
		params.put("platform", platform);
		params.put("platformid", platformid);
		params.put("nick", nick);
		params.put("img", img);
		RequestManager.getQueueInstance().add(new GsonRequest<PlatformIsBindingData>(URLContants.getPlatformIsBindingURL(), PlatformIsBindingData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 绑定平台账号 userid、platform、platformid
	 */
	public static void bindPlatform (String userid, String platform, String platformid,
            final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
		
		// Sends the same platform and platformid keys as getPlatformIsBinding, plus userid to name
		// the account being bound.
		params.clear();
		params.put("userid", userid);
		params.put("platform", platform);
		params.put("platformid", platformid);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getBindPlatformURL(), PostResultData.class, params, succesListener, erroListener));
	}

	/**
     * 获取用户个人信息
     */
	public static void getUserPersonData (String userID, final Response.Listener<PersonDataInfoData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Returns PersonDataInfoData, which differs from the UserDetailData of getUserDetail even
		// though both are fetched by user id.
		RequestManager.getQueueInstance().add(new GsonRequest<PersonDataInfoData>(URLContants.getUserPersonDataURL(userID), PersonDataInfoData.class, succesListener, erroListener));
	}


	
	/**
	 * 根据关键字搜索用户
	 */
	public static void getSeacherByKey (String userID, String keyword, final Response.Listener<SeachUserData> succesListener,
            final Response.ErrorListener erroListener) {
		// Both the searching user's id and the keyword go into the URL, in that order, through
		// getSeacherByKeyURL.
		RequestManager.getQueueInstance().add(new GsonRequest<SeachUserData>(URLContants.getSeacherByKeyURL(userID, keyword), SeachUserData.class, succesListener, erroListener));
	}
	
	/**
     * 获取用户绑定情况
     */
	public static void getUserBindInfo (String userID, final Response.Listener<UserBindData> succesListener, final Response.ErrorListener erroListener) {
		// Bind status is fetched by URL only; no map entries are involved, so this call leaves
		// params untouched.
		RequestManager.getQueueInstance().add(new GsonRequest<UserBindData>(URLContants.getUserBindInfoURL(userID), UserBindData.class, succesListener, erroListener));
	}
	
	/**
     * 附近的用户列表
     */
	public static void getNearbyFriends (String userID, String pindex, String psize, String gpsx, String gpsy, 
			final Response.Listener<NearbyFriendsData> succesListener, final Response.ErrorListener erroListener) {
		// Five values go into the URL in this order: userID, pindex, psize, gpsx, gpsy; the
		// coordinates are the same caller-formatted strings as in updateUserGPSPosition.
		RequestManager.getQueueInstance().add(new GsonRequest<NearbyFriendsData>(URLContants.getNearbyFriendsURL(userID, pindex, psize, gpsx, gpsy), NearbyFriendsData.class, succesListener, erroListener));
	}
	
	//--------------------------系统配置---------------------------------
	/**
     * 获取APP版本
     */
	public static void versionUpdate (final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// Decodes into PostResultData, the same result type the write-style calls use, instead of
		// a dedicated version type.
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.versionUpdateURL(), PostResultData.class, succesListener, erroListener));
	}
	
	
	/**
     * 新闻图片上传
     */
	public static void uploadimgURL (final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// params is cleared and passed with no entries, so the request carries an empty map.
		params.clear();
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getUploadimgURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
     * 留言反馈
     */
	public static void getLeaveMessageFeedback (String userid, String word, final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// The feedback text is sent under the key word, next to userid.
		params.clear();
		params.put("userid", userid);
		params.put("word", word);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getLeaveMessageFeedbackURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * 个人消息
	 */
	public static void getUserNotify(String userID, String pindex, String psize, 
			final Response.Listener<UserNotifyData> succesListener, final Response.ErrorListener erroListener) {
		// Notifications are paged like the other lists: userID, pindex and psize are passed to
		// getUserNotifyURL as strings.
		RequestManager.getQueueInstance().add(new GsonRequest<UserNotifyData>(URLContants.getUserNotifyURL(userID, pindex, psize), UserNotifyData.class, succesListener, erroListener));
	}
	
	/**
	 * 欢迎页面
	 */
	public static void getWelcome(Response.Listener<SimpleResultData> succesListener, Response.ErrorListener erroListener) {
		// This method and the three after it take no arguments and all decode into
		// SimpleResultData; only the URL taken from URLContants differs between them.
		RequestManager.getQueueInstance().add(new GsonRequest<SimpleResultData>(URLContants.getWelcomeURL(), SimpleResultData.class, succesListener, erroListener));
	}
	
	/**
	 * 团队简介
	 */
	public static void getTeamInfo(Response.Listener<SimpleResultData> succesListener, Response.ErrorListener erroListener) {
		// Same pattern as getWelcome, pointed at getTeamInfoURL.
		RequestManager.getQueueInstance().add(new GsonRequest<SimpleResultData>(URLContants.getTeamInfoURL(), SimpleResultData.class, succesListener, erroListener));
	}
	
	/**
	 * 关于我们
	 */
	public static void getAboutInfo(Response.Listener<SimpleResultData> succesListener, Response.ErrorListener erroListener) {
		// Same pattern as getWelcome, pointed at getAboutInfoURL.
		RequestManager.getQueueInstance().add(new GsonRequest<SimpleResultData>(URLContants.getAboutInfoURL(), SimpleResultData.class, succesListener, erroListener));
	}
	
	/**
	 * 系统版本
	 */
	public static void getSystemVersion(Response.Listener<SimpleResultData> succesListener, Response.ErrorListener erroListener) {
		// Same pattern as getWelcome, pointed at getSystemVersionURL.
		RequestManager.getQueueInstance().add(new GsonRequest<SimpleResultData>(URLContants.getSystemVersionURL(), SimpleResultData.class, succesListener, erroListener));
	}
	
	//---旅游----
	/**晒图旅游列表**/
	public static void gettripList (String pindex, String psize, final Response.Listener<TripListData> succesListener,
            final Response.ErrorListener erroListener) {
		
		// The trip list is paged by pindex and psize and decodes into TripListData, the type
		// gettripCollectList also uses.
		RequestManager.getQueueInstance().add(new GsonRequest<TripListData>(URLContants.gettripListURL(pindex, psize), TripListData.class, succesListener, erroListener));
	}
	/**
	 * Fetches one trip by id: the id goes into the URL from gettripInfoURL and the result arrives
	 * as TripInfoData.
	 */
	public static void gettripDetail (String tripid, final Response.Listener<TripInfoData> succesListener,
            final Response.ErrorListener erroListener) {
		
		RequestManager.getQueueInstance().add(new GsonRequest<TripInfoData>(URLContants.gettripInfoURL(tripid), TripInfoData.class, succesListener, erroListener));
	}
	/**
	 * Collected trips for one user, paged; decodes into TripListData so it has the same shape as
	 * the public list from gettripList.
	 */
	public static void gettripCollectList(String userId,String pindex, String psize, final Response.Listener<TripListData> succesListener,
            final Response.ErrorListener erroListener) {
		
		RequestManager.getQueueInstance().add(new GsonRequest<TripListData>(URLContants.gettripCollectListURL(userId,pindex, psize), TripListData.class, succesListener, erroListener));
	}
	/**
	 * Comments for one object, paged: objectid, pindex and psize all go into the URL, and no map
	 * is used.
	 */
	public static void getTripCommentList(String objectid,String pindex, String psize, final Response.Listener<TripCommentListData> succesListener,
    		final Response.ErrorListener erroListener) {
    
    	RequestManager.getQueueInstance().add(new GsonRequest<TripCommentListData>(URLContants.getTripCommentListURL(objectid,pindex, psize), TripCommentListData.class, succesListener, erroListener));
    }
	/**
	 * Clears the shared map, puts userid, objectid and comment, then enqueues against
	 * getAddtripCommentURL; userAddComment below sends the same three keys to a different URL.
	 */
	public static void getAddtripComment(String userid,String objectid,String comment,final Response.Listener<PostResultData> succesListener,final Response.ErrorListener erroListener)
	{
		params.clear();
		params.put("userid", userid);
		params.put("objectid", objectid);
		params.put("comment", comment);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getAddtripCommentURL(), PostResultData.class, params, succesListener, erroListener));
	}
	/**
	 * Uses the userid and objectid key pair also used by collectNews and collectScenery; the URL
	 * from getCollecttripURL is what makes this a trip collection.
	 */
	public static void collectTrip(String userid,String objectid,final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener)
	{
		params.clear();
		params.put("userid", userid);
		params.put("objectid", objectid);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCollecttripURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	/**
	 * imgcnt is forwarded as a string, so the caller formats the number, for example "3"; title
	 * and userid are sent alongside it.
	 */
	public static void getAddtrip(String userid,String title,String imgcnt,final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener)
	{
		params.clear();
		params.put("userid", userid);
		params.put("title", title);
		params.put("imgcnt", imgcnt);
		
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getAddtripURL(), PostResultData.class, params, succesListener, erroListener));
	}
	/**
	 * Same key names as getAddtrip except that imgs replaces imgcnt, so this sends an image string
	 * rather than a count.
	 */
	public static void userAddDynamic(String userid,String title,String imgs,final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener)
	{
		params.clear();
		params.put("userid", userid);
		params.put("title", title);
		params.put("imgs", imgs);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getUserAddDynamicURL(), PostResultData.class, params, succesListener, erroListener));
	}
	// 添加评论（活动、旅游、新闻、用户动态）
	public static void userAddComment(String objectid,String userid,String comment,final Response.Listener<PostResultData> succesListener,
            final Response.ErrorListener erroListener)
	{
		// Same three keys as getAddtripComment but sent to getUserAddCommentURL; the arguments
		// come objectid-first here and userid-first there.
		params.clear();
		params.put("objectid", objectid);
		params.put("userid", userid);
		params.put("comment", comment);
		RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getUserAddCommentURL(), PostResultData.class, params, succesListener, erroListener));
	}
	
	// 点赞用户动态
		public static void userPraiseDynamic(String usernewsid,String userid,final Response.Listener<PostResultData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// The target is sent under usernewsid, not objectid, so this map differs from the
			// other praise and collect calls.
			params.clear();
			params.put("usernewsid", usernewsid);
			params.put("userid", userid);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getUserPraiseDynamicURL(), PostResultData.class, params, succesListener, erroListener));
		}

		// 设置朋友圈背景
		public static void setFriendsCircleBg(String userid,String bgimg,final Response.Listener<PostResultData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// Sends the background image value under bgimg as a single string next to userid.
			params.clear();
			params.put("userid", userid);
			params.put("bgimg", bgimg);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getSetFriendsCircleBgURL(), PostResultData.class, params, succesListener, erroListener));
		}
		
		// 关注用户
		public static void careUser(String userid,String attentuserid,final Response.Listener<PostResultData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// The followed user's id goes under attentuserid.
			params.clear();
			params.put("userid", userid);
			params.put("attentuserid", attentuserid);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCareUserURL(), PostResultData.class, params, succesListener, erroListener));
		}
		
		// 取消关注用户
		public static void cancelCareUser(String userid,String unattentuserid,final Response.Listener<PostResultData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// Unfollowing uses a different key, unattentuserid, from careUser's attentuserid, so
			// the two maps are not interchangeable even though the arguments match.
			params.clear();
			params.put("userid", userid);
			params.put("unattentuserid", unattentuserid);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCancelCareUserURL(), PostResultData.class, params, succesListener, erroListener));
		}
		/**
		删除收藏（活动、动态、旅游、新闻）
		objectid:被收藏对象的id
		type:收藏类型
		*/
		public static void deleteUserCollection(String userid,String objectid,String type,final Response.Listener<PostResultData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// deleteCollect further down sends the same three keys (userid, objectid, type); the
			// two differ only in the URL builder they call.
			params.clear();
			params.put("userid", userid);
			params.put("objectid", objectid);
			params.put("type", type);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getDeleteUserCollectionURL(), PostResultData.class, params, succesListener, erroListener));
		}
		
		/**
		删除 评论（用户、新闻、旅游）
		objectid:评论id
		*/
		public static void deleteUserComment(String userid,String objectid,String type,final Response.Listener<PostResultData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// Only one entry is sent, the comment id under the key id; userid and type do not
			// reach the request.
			params.clear();
			params.put("id", objectid);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getDeleteUserCommentByIdURL(), PostResultData.class, params, succesListener, erroListener));
		}

		/**
		删除点赞（活动、动态）
		objectid:点赞对象的id
		type:点赞类型
		*/
		public static void deleteUserPraise(String userid,String objectid,String type,final Response.Listener<PostResultData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// Same key set as deleteUserCollection; the URL from getDeleteUserPraiseURL is what
			// makes this a praise deletion.
			params.clear();
			params.put("userid", userid);
			params.put("objectid", objectid);
			params.put("type", type);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getDeleteUserPraiseURL(), PostResultData.class, params, succesListener, erroListener));
		}
		
		//储能、好友
		/**
		储能好友列表
		userid:查询的用户id、
				当前用户id、
		pindex，
		psize
		*/
		public static void getUserOfFriendList(String userID,String pindex, String psize, final Response.Listener<UserOfFriendListData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// The list's userID, pindex and psize are passed to getUserOfFriendListURL and decode
			// into UserOfFriendListData.
			RequestManager.getQueueInstance().add(new GsonRequest<UserOfFriendListData>(URLContants.getUserOfFriendListURL(userID, pindex, psize), UserOfFriendListData.class, succesListener, erroListener));
		}
		
		/**
		好友列表
		userid:查询的用户id、
				当前用户id、
		pindex，
		psize
		*/
		public static void getFriendOfFriendList(String userID,String pindex, String psize, final Response.Listener<FriendOfFriendListData> succesListener,
	            final Response.ErrorListener erroListener)
		{
			// Same arguments as getUserOfFriendList but a different URL builder and result type,
			// FriendOfFriendListData.
			RequestManager.getQueueInstance().add(new GsonRequest<FriendOfFriendListData>(URLContants.getFriendOfFriendListURL(userID, pindex, psize), FriendOfFriendListData.class, succesListener, erroListener));
		}
		
		/**
		获取其他用户信息
		userid:查询的用户id、
				当前用户id
		*/
		public static void getUserDetail(String userID, String currUserID, final Response.Listener<UserDetailData> succesListener, final Response.ErrorListener erroListener) {
			// Both ids are handed to getUserDetailURL in the order given, the user being viewed
			// first and the current user second.
			RequestManager.getQueueInstance().add(new GsonRequest<UserDetailData>(URLContants.getUserDetailURL(userID, currUserID), UserDetailData.class, succesListener, erroListener));
		}
		/**
		关注用户列表
		userid,psize,pindex
		*/
		public static void getUserCareUserList(String userID,String pindex, String psize, final Response.Listener<UserFriendsListData> succesListener, final Response.ErrorListener erroListener) {
			// The follow list and the fans list below both decode into UserFriendsListData and
			// differ only in URL builder.
			RequestManager.getQueueInstance().add(new GsonRequest<UserFriendsListData>(URLContants.getUserCareUserListURL(userID, pindex, psize), UserFriendsListData.class, succesListener, erroListener));
		}
		
		/**
		粉丝用户列表
		userid,psize,pindex
		*/
		public static void getUserFansList(String userID,String pindex, String psize, final Response.Listener<UserFriendsListData> succesListener, final Response.ErrorListener erroListener) {
			// Same shape as getUserCareUserList, built through getUserFansListURL.
			RequestManager.getQueueInstance().add(new GsonRequest<UserFriendsListData>(URLContants.getUserFansListURL(userID, pindex, psize), UserFriendsListData.class, succesListener, erroListener));
		}
		
		/**
		储能好友
		collectUserFriend
		*/
		public static void collectUserFriends(String userid,String objectid,final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
			// Sends userid and objectid to getCollectUserFriendURL, the same key pair as the other
			// collect calls.
			params.clear();
			params.put("userid", userid);
			params.put("objectid", objectid);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCollectUserFriendURL(), PostResultData.class, params, succesListener, erroListener));
		}
		
		/**
		删除好友动态
		objectid:从个人中心收藏好友的储能列表获取对应储能物id
		*/
		public static void deleteFriendNews(String objectid,final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
			// The only key is objectid; no userid is sent with this delete.
			params.clear();
			params.put("objectid", objectid);
			RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.deleteFriendNewsURL(), PostResultData.class, params, succesListener, erroListener));
		}
		
		
		
		//个人中心
				/**	
				收藏好友列表
				*/
				public static void getUserCollectFriendsDynamicList(String userID,String pindex, String psize,final Response.Listener<CollectFriendsDynamicListData> succesListener, final Response.ErrorListener erroListener) {
					// Paged by userID, pindex and psize in the URL; decodes into
					// CollectFriendsDynamicListData.
					RequestManager.getQueueInstance().add(new GsonRequest<CollectFriendsDynamicListData>(URLContants.getUserCollectFriendsDynamicListURL(userID, pindex, psize), CollectFriendsDynamicListData.class, succesListener, erroListener));
				}
				
				/**
				个人中心-- 评论
				userid,psize,pindex
				*/
				public static void getUserCommentList(String userID, String pindex, String psize, final Response.Listener<UserCommentData> succesListener, final Response.ErrorListener erroListener) {
					// The user's comments decode into UserCommentData; all three values travel in
					// the URL.
					RequestManager.getQueueInstance().add(new GsonRequest<UserCommentData>(URLContants.getUserCommentListURL(userID, pindex, psize), UserCommentData.class, succesListener, erroListener));
				}
				
				
				/**
				朋友圈动态总数
				userid,friendnewsid
				*/
				public static void geFriendsCircleDynamicCount(String userID, String friendnewsid, final Response.Listener<FriendsCircleDynamicCountData> succesListener, final Response.ErrorListener erroListener) {
					// userID and friendnewsid both go into the URL, and the count arrives as
					// FriendsCircleDynamicCountData.
					RequestManager.getQueueInstance().add(new GsonRequest<FriendsCircleDynamicCountData>(URLContants.geFriendsCircleDynamicCountURL(userID, friendnewsid), FriendsCircleDynamicCountData.class, succesListener, erroListener));
				}
				
				
		//景点
				/**
				景点分类列表
				*/
				public static void getSceneryCates(final Response.Listener<SceneryCatesData> succesListener, final Response.ErrorListener erroListener) {
					// The scenery categories take no arguments, so the URL is fixed by
					// getSceneryCatesURL.
					RequestManager.getQueueInstance().add(new GsonRequest<SceneryCatesData>(URLContants.getSceneryCatesURL(), SceneryCatesData.class, succesListener, erroListener));
				}
				
				/**
				景点列表
				cateId ,psize ,pindex
				*/
				public static void getSceneryList(String cateId, String pindex, String psize, final Response.Listener<SceneryData> succesListener, final Response.ErrorListener erroListener) {
					// cateId is passed first, then pindex and psize, in that order, to
					// getSceneryListURL.
					RequestManager.getQueueInstance().add(new GsonRequest<SceneryData>(URLContants.getSceneryListURL(cateId, pindex, psize), SceneryData.class, succesListener, erroListener));
				}
				
				/**
				景点信息
				*/
				public static void getSceneryInfo(String sceneryid, final Response.Listener<SceneryInfoData> succesListener, final Response.ErrorListener erroListener) {
					// One scenery item is fetched by id and decoded into SceneryInfoData.
					RequestManager.getQueueInstance().add(new GsonRequest<SceneryInfoData>(URLContants.getSceneryInfoURL(sceneryid), SceneryInfoData.class, succesListener, erroListener));
				}
				
				
				/**
				搜索景点
				搜索列表	
				keyword：搜索词、
				pindex，
				psize
				*/
				public static void searchScenery(String keyword, String pindex, String psize) {
					
					// A new loopj AsyncHttpClient is created per call instead of using the Volley
					// queue, so this search takes no listener parameters and its outcome is
					// handled only inside the handler below.
					AsyncHttpClient client = new AsyncHttpClient();
					client.get(URLContants.getSearchSceneryURL(keyword, pindex, psize), new AsyncHttpResponseHandler() {
						
						// Success path: the raw body is printed, then parsed with a fresh Gson
						// into SceneryData, the same type getSceneryList produces.
						@Override
						public void onSuccess(String response) {
							System.out.println("response:"+response);
							Gson gson = new Gson();
							SceneryData data = gson.fromJson(response, SceneryData.class);
						}
						
						// Failure path: delegates to the base handler first, then prints a marker
						// line.
						@Override
						public void onFailure(Throwable error, String content) {
							super.onFailure(error, content);
							System.out.println("onFailure");
						}
					});
				}
				
				/**
				收藏景点
				*/
				public static void collectScenery(String userid,String objectid,final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
					// Uses the userid and objectid key pair also used by collectTrip; only the URL
					// from getCollectSceneryURL differs.
					params.clear();
					params.put("userid", userid);
					params.put("objectid", objectid);
					RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getCollectSceneryURL(), PostResultData.class, params, succesListener, erroListener));
				}
				
				/**
				删除收藏
				*/
				public static void deleteCollect(String userid,String objectid,String type,final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
					// Same three keys as deleteUserCollection, built through deleteCollectURL
					// instead.
					params.clear();
					params.put("userid", userid);
					params.put("objectid", objectid);
					params.put("type", type);
					RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.deleteCollectURL(), PostResultData.class, params, succesListener, erroListener));
				}
				
				/**
				收藏景点列表
				*/
				public static void getCollectSceneryList(String userid,String pindex, String psize,final Response.Listener<SceneryData> succesListener, final Response.ErrorListener erroListener) {
					// Collected scenery is paged like the public list and decodes into the same
					// SceneryData type.
					RequestManager.getQueueInstance().add(new GsonRequest<SceneryData>(URLContants.getCollectSceneryListURL(userid, pindex, psize), SceneryData.class, succesListener, erroListener));
				}
				
				/**
				相册列表
				type，userid
				*/
				public static void getXiangCe(String type,String userid, final Response.Listener<XiangCeData> succesListener, final Response.ErrorListener erroListener) {
					
					// The base path ends with imgs; the branch below appends a suffix chosen by
					// type, giving imgsact, imgstrip or imgsunews.
					String url = "https://adminapi.example/api/usernews/imgs";
					// equals is called on type itself, so a null type throws NullPointerException;
					// any value other than activity or trip falls through to the unews suffix.
					if(type.equals("activity")) {//活动类型
						url += "act";
					} else  if(type.equals("trip")) {//旅游类型
						url += "trip";
					} else {
						url += "unews";
					}
					
					// userid is concatenated into the query as given, with no encoding; for
					// example type "trip" and userid "42" give a path ending imgstrip?userid=42.
					RequestManager.getQueueInstance().add(new GsonRequest<XiangCeData>(url+"?userid="+userid, XiangCeData.class, succesListener, erroListener));
				}
				
				/**
				发送验证码
				 */
				public static void getSendCodeMsg (String tel,final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
					// The phone number goes into the URL from getSendCodeMsgUrl; unlike
					// getIdentify, no map is passed.
					RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.getSendCodeMsgUrl(tel), PostResultData.class, succesListener, erroListener));
				}
				
				/**
				重置密码
				Phone，pwd，code（短信验证码，由服务器核对）
				 */
				public static void resetPwdByPhone (String phone,String pwd,String code,
			            final Response.Listener<PostResultData> succesListener, final Response.ErrorListener erroListener) {
					// Identifies the account by phone rather than userid, unlike resetPassword,
					// which sends userid and oldpwd; the code travels next to the new pwd.
					params.clear();
					params.put("phone", phone);
					params.put("pwd", pwd);
					params.put("code", code);
					RequestManager.getQueueInstance().add(new GsonRequest<PostResultData>(URLContants.resetPwdByPhoneURL(), PostResultData.class, params, succesListener, erroListener));
				}

				
				
				
				/**
				 * 获取注册xml
				 */
				private static String getRegisterXML (String registedID, String machineCode, String combineCode, String course, String userName) { 
					
					// Built by string concatenation, so each argument lands inside its element
					// unescaped; values must not contain XML markup, and a null argument appears
					// as the text null. Status is fixed to On, and Password is not an argument but
					// is derived from machineCode and course through EncryptUtils.getRegisterCode.
					return "<?xml version=\"1.0\" ?><root><ID>"+registedID+"</ID><Status>On</Status><MachineCode>"+machineCode+"</MachineCode><CombineCode>"+combineCode+"</CombineCode><Course>"+course+"</Course><username>"+userName+"</username><Password>"+EncryptUtils.getRegisterCode(machineCode, course)+"</Password></root>";
				}
				
				
				/**
				 * 生成注册xml并放入请求参数
				 */
				public static void userRegister (Context context, String registedID, String machineCode, String combineCode, String course, String userName, 
						final Response.Listener<String> succesListener, final Response.ErrorListener erroListener) {
					
					// Assigns a new map to the shared field instead of clearing the old one, so a
					// request already holding the previous instance keeps its entries; later
					// write-style methods clear and reuse this new map.
					params = new HashMap<String, String>();
					// The XML is passed through Utils.charToUTF8 before it is stored, so the xml
					// entry holds that converted form rather than the raw document text.
					String encodeRequest = Utils.charToUTF8(getRegisterXML(registedID, machineCode, combineCode, course, userName));
					params.put("xml", encodeRequest);
					
				}
				
				public static void makePostTYRequest () {
					
				}
}
