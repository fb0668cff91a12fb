/*
 * Builds the address strings that the app's request code uses to reach its backend, one static
 * method per endpoint. Each method joins a fixed host constant (interfaceURL or interfaceUserURL)
 * with a path. Methods that read lists or items also append query parameters in the order they are
 * declared. Values are concatenated raw, except the keyword in the news and scenery searches,
 * which first goes through StringUtils.stringToUTF8. Many methods also echo the address through
 * LogManager.LogShow or System.out, gated on subLogOFF. The class keeps no mutable state, so its
 * methods can be called in any order and from any thread.
 */
package com.cg.request;

import com.cg.utils.log.LogManager;
import com.cg.utils.string.StringUtils;

public class URLContants {

	/**
	 * Tag passed to every LogManager.LogShow call in this class, so all of their output can be
	 * filtered by the class's full name.
	 */
	private static final String TAG = "com.cg.request.URLContants";

	/**
	 * Copied from LogManager.LogOFF once, when the class initializes, and final afterwards.
	 * Changing LogManager.LogOFF later therefore does not switch logging on or off for these
	 * methods.
	 */
	private static final boolean subLogOFF = LogManager.LogOFF;

	/**
	 * Base for the news, activity, system, comment, trip, friend-circle and scenery endpoints. It
	 * has no trailing slash and every appended path starts with '/', so the joined result has
	 * exactly one separator.
	 */
	public final static String interfaceURL = "https://adminapi.tourguide.example";
	/**
	 * Base for the account endpoints: login, registration, binding, profile, user search, nearby
	 * users and verification codes.
	 */
	public final static String interfaceUserURL = "https://userapi.tourguide.example";
	public final static String interfaceShareURL = "https://admin.tourguide.example";

	public final static String interfaceUpDateApkURL = "https://admin.tourguide.example/tourguide.apk";
	
	public final static String inviteFriendsURL ="http://tourguide.example/";
	
	/**
	 * Text form of page index 0, for callers to pass as the pindex argument of the paged methods,
	 * which take strings rather than ints.
	 */
	public static final String pindexZero = "0";
	/**
	 * Decimal text equal to Integer.MAX_VALUE. Inside this class it appears only in the log line
	 * of getNewsSeachURL as the psize value.
	 */
	public final static String psizeMax = "2147483647";

	/************************************************************************************
	 * ***************************************NewsModule*******************************
	 ***********************************************************************************/

	public static final String getNewsTypeURL() {
		// This LogShow call has no subLogOFF check around it, so whether anything is printed
		// depends only on LogManager.LogShow itself.
		LogManager.LogShow(TAG, ":" + interfaceURL + "/api/news/cates", 111);
		return interfaceURL + "/api/news/cates";
	}

	public static final String getNewsListURL(String cateid, String pindex, String psize) {

		// Example: cateid "3", pindex "0", psize "10" yields interfaceURL followed by
		// /api/news/newlist?cateid=3&pindex=0&psize=10. A null argument becomes the text "null"
		// through Java string concatenation, and nothing is escaped.
		return interfaceURL + "/api/news/newlist?cateid=" + cateid + "&pindex=" + pindex + "&psize=" + psize;
	}

	public static final String getNewsDetailURL(String newsid) {
		// When subLogOFF is false the full address is printed before it is returned. When it is
		// true only the concatenation below runs.
		if (!subLogOFF)
			System.out.println(interfaceURL + "/api/news/detail?newsid=" + newsid);
		return interfaceURL + "/api/news/detail?newsid=" + newsid;
	}

	public static final String getHotWordsURL() {
		if (!subLogOFF)
			System.out.println(interfaceURL + "/api/news/hotwords");
		return interfaceURL + "/api/news/hotwords";
	}

	public static final String getUploadImageURL() {
		if (!subLogOFF)
			System.out.println(interfaceURL + "/api/system/uploadimg");
		return interfaceURL + "/api/system/uploadimg";
	}

	/**
	 * Unlike the other parameters, the keyword is converted with StringUtils.stringToUTF8 before
	 * it is placed after word=. This lets non-ASCII search text travel in the query string.
	 */
	public static final String getNewsSeachURL(String keyword, String pindex, String psize) {
		if (!subLogOFF)
			System.out.println(interfaceURL + "/api/news/search?word=" + StringUtils.stringToUTF8(keyword)
					+ "&pindex=0&psize=" + URLContants.psizeMax);
		// The keyword is converted again here, independently of the logging branch, so the
		// returned address carries the converted keyword whether or not logging is on.
		return interfaceURL + "/api/news/search?word=" + StringUtils.stringToUTF8(keyword) + "&pindex=" + pindex
				+ "&psize=" + psize;
	}

	/**
	 * Paged list of news items collected by the given user; userid, pindex and psize are appended
	 * in that order.
	 */
	public static final String getUserCollectNewsListURL(String userid, String pindex, String psize) {
		if (!subLogOFF)
			System.out.println(interfaceURL + "/api/collect/getnews?userid=" + userid + "&pindex=" + pindex + "&psize="
					+ psize);
		return interfaceURL + "/api/collect/getnews?userid=" + userid + "&pindex=" + pindex + "&psize=" + psize;
	}

	/**
	 * Takes only a user id and no paging parameters, so the whole result for that user comes from
	 * a single address.
	 */
	public static final String getCollectNewsColumnURL(String userid) {
		if (!subLogOFF)
			System.out.println(interfaceURL + "/api/collect/getnewscate?userid=" + userid);
		return interfaceURL + "/api/collect/getnewscate?userid=" + userid;
	}

	/**
	 * Returns a bare path with no query string; any data this endpoint needs has to be supplied by
	 * the caller's request itself.
	 */
	public static final String getCollectCateURL() {
		if (!subLogOFF)
			LogManager.LogShow(TAG, "getCollectCateURL:" + interfaceURL + "/api/collect/newscate", 111);
		return interfaceURL + "/api/collect/newscate";
	}

	/**
	 * Same host and path prefix as the other collect endpoints; the caller supplies the item to
	 * collect with the request, not in the address.
	 */
	public static final String getCollectNewsURL() {
		if (!subLogOFF)
			LogManager.LogShow(TAG, "getCollectNewsURL:" + interfaceURL + "/api/collect/news", 111);
		return interfaceURL + "/api/collect/news";
	}

	/**
	 * Bare address without parameters; the news item being reported is not part of the string.
	 */
	public static final String getReportNewsURL() {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getCollectCateUR:L" + interfaceURL + "/api/news/report", 111);
		return interfaceURL + "/api/news/report";
	}

	/************************************************************************************
	 * ***************************************UserModule*******************************
	 ***********************************************************************************/
	public static final String getActivityListURL(String pindex, String psize) {
		// Paged list of all activities, with no user filter; compare getActivityListByUserURL,
		// which targets the userlist path.
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getActivityListURL" + interfaceURL + "/api/activity/list?pindex=" + pindex
					+ "&psize=" + psize, 111);
		return interfaceURL + "/api/activity/list?pindex=" + pindex + "&psize=" + psize;
	}

	public static final String getActivityListByUserURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getActivityListByUserURL" + interfaceURL + "/api/activity/list?userid=" + userID
					+ "&pindex=" + pindex + "&psize=" + psize, 111);
		// The returned address uses the userlist path with userid first, followed by the paging
		// pair.
		return interfaceURL + "/api/activity/userlist?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;
	}

	public static final String getActivityDetailURL(String activityID) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getActivityDetailURL" + interfaceURL + "/api/activity/detail?activityid" + activityID,
					111);
		// The activity id is appended after activityid= as given.
		return interfaceURL + "/api/activity/detail?activityid=" + activityID;
	}

	public static final String getActivityJoinListURL(String activityID, String sortType, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getActivityJoinListURL:" + interfaceURL + "/api/activity/userjoin?activityid="
					+ activityID + "&sorttype=" + sortType + "&pindex=" + pindex + "&psize=" + psize, 111);
		// Parameters go in the order activityid, sorttype, pindex, psize. sortType is passed
		// through as text, so its allowed values are whatever the server accepts.
		return interfaceURL + "/api/activity/userjoin?activityid=" + activityID + "&sorttype=" + sortType + "&pindex="
				+ pindex + "&psize=" + psize;
	}

	public static final String getActivityJoinListURLbyId(String userid, String activityID, String sortType, String pindex,
			String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getActivityJoinListURL:" + interfaceURL + "/api/activity/userjoin?userid=" + userid
					+ "&activityid=" + activityID + "&sorttype=" + sortType + "&pindex=" + pindex + "&psize=" + psize,
					111);
		// Same userjoin path as getActivityJoinListURL, with a userid parameter placed in front of
		// the activity id.
		return interfaceURL + "/api/activity/userjoin?userid=" + userid + "&activityid=" + activityID + "&sorttype="
				+ sortType + "&pindex=" + pindex + "&psize=" + psize;
	}

	public static final String getActivityAddURL() {
		// Plain address for creating an activity; the activity's content travels in the request,
		// not here.
		return interfaceURL + "/api/activity/add";

	}

	public static final String getPraiseUserURL() {
		// Plain address for the praise endpoint; what is being praised is sent separately by the
		// caller.
		return interfaceURL + "/api/praise/uja";
	}

	public static final String getCollectActivityURL() {
		return interfaceURL + "/api/collect/activity";
	}

	/**
	 * Paged list of activities collected by the given user.
	 */
	public static final String getCollectActivityListURL(String userid, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getCollectActivityListURL:" + interfaceURL + "/api/collect/getactivity?userid="
					+ userid + "&pindex=" + pindex + "&psize=" + psize, 111);
		return interfaceURL + "/api/collect/getactivity?userid=" + userid + "&pindex=" + pindex + "&psize=" + psize;
	}

	public static final String getLoginURL() {
		// Login and the methods below up to getUploadUserImageURL use interfaceUserURL, not
		// interfaceURL.
		return interfaceUserURL + "/api/user/login";
	}

	public static final String getRegisterURL() {
		return interfaceUserURL + "/api/user/regist";
	}

	public static final String getIdentifyCodeURL(String phone) {
		// The phone number is appended without encoding. For the same input the result is
		// identical to getSendCodeMsgUrl.
		String msgUrl = interfaceUserURL + "/api/user/sendcodemsg?phone=" + phone;
		return msgUrl;
	}

	public static final String getUpdateUserPersonDataURL() {

		return interfaceUserURL + "/api/user/update";
	}

	public static final String getBindPhoneURL() {

		return interfaceUserURL + "/api/user/bindphone";
	}

	public static final String getBindEmailURL() {
		return interfaceUserURL + "/api/user/bindemail";
	}

	public static final String getResetPasswordURL() {
		return interfaceUserURL + "/api/user/resetpwd";
	}

	public static final String getUpdateUserGPSPositionURL() {
		// Plain address; the coordinates are supplied in the request rather than the query string.
		return interfaceUserURL + "/api/user/setgps";
	}

	public static final String getPlatformIsBindingURL() {
		// Plain address on the user host; the platform details are sent by the caller.
		return interfaceUserURL + "/api/user/tplogin";
	}

	public static final String getBindPlatformURL() {
		return interfaceUserURL + "/api/user/bindthird";
	}

	public static final String getUserPersonDataURL(String userID) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserPersonDatalURL:" + interfaceUserURL + "/api/user/get?userid=" + userID,
					111);
		// Builds the profile lookup for one user id on the user host.
		return interfaceUserURL + "/api/user/get?userid=" + userID;
	}

	public static final String getSeacherByKeyURL(String userID, String keyword) {
		if (!subLogOFF)
			LogManager.LogShow(TAG,
					" getSeacherByKeyURL:" + interfaceUserURL + "/api/user/search?userid=" + userID + "word=" + keyword,
					111);
		// The keyword is appended as given, without the stringToUTF8 step the news and scenery
		// searches apply, so any encoding it needs has to be done before the call.
		return interfaceUserURL + "/api/user/search?userid=" + userID + "&word=" + keyword;
	}

	public static final String getUserBindInfoURL(String userID) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserBindInfoURL:" + interfaceUserURL + "/api/user/bindinfo?userid=" + userID,
					111);
		// Returns the lookup of which accounts or platforms are bound to the given user.
		return interfaceUserURL + "/api/user/bindinfo?userid=" + userID;
	}

	public static final String getNearbyFriendsURL(String userID, String pindex, String psize, String gpsx, String gpsy) {
		if (!subLogOFF)
			LogManager.LogShow(TAG,
					" getNearbyFriendsURL:" + interfaceUserURL + "/api/user/nearby?userid=" + userID + "&pindex=" + pindex
							+ "&psize=" + psize + "&gpsx=" + gpsx + "&gpsy=" + gpsy, 111);
		// Coordinates are passed as strings and appended after the paging pair, gpsx then gpsy,
		// with no formatting or range check.
		return interfaceUserURL + "/api/user/nearby?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize + "&gpsx="
				+ gpsx + "&gpsy=" + gpsy;
	}

	public static final String getUploadUserImageURL() {
		if (!subLogOFF)
			System.out.println(interfaceUserURL + "/api/user/uploadimg");
		// Upload address on the user host; getUploadImageURL and getUploadimgURL return the upload
		// path on interfaceURL instead.
		return interfaceUserURL + "/api/user/uploadimg";

	}

	/************************************************************************************
	 * ***************************************SystemModule*******************************
	 ***********************************************************************************/
	/***
	 * 检查版本更新
	 * 
	 * @return
	 */
	public static final String versionUpdateURL() {
		// Returns the same string as getSystemVersionURL.
		return interfaceURL + "/api/system/androidversion";

	}

	/***
	 * 上传图片地址
	 * 
	 * @return
	 */
	public static final String getUploadimgURL() {
		// Returns the same string as getUploadImageURL, without the logging.
		return interfaceURL + "/api/system/uploadimg";
	}

	/***
	 * 留言反馈
	 * 
	 * @return
	 */
	public static final String getLeaveMessageFeedbackURL() {
		// Plain address; the feedback text travels in the request.
		return interfaceURL + "/api/system/speak";
	}

	/***
	 * 我的通知
	 * 
	 * @return
	 */
	public static final String getUserNotifyURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserNotifyURL:" + interfaceURL + "/api/system/message?userid=" + userID + "&pindex="
					+ pindex + "&psize=" + psize, 111);
		// Paged notification list for one user, built on interfaceURL.
		return interfaceURL + "/api/system/message?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;

	}

	/***
	 * 欢迎页
	 * 
	 * @return
	 */
	public static final String getWelcomeURL() {
		// Plain address with no parameters, returned as is.
		return interfaceURL + "/api/system/welcome";
	}

	/***
	 * 团队信息
	 * 
	 * @return
	 */
	public static final String getTeamInfoURL() {
		return interfaceURL + "/api/system/team";
	}

	/***
	 * 关于我们
	 * 
	 * @return
	 */
	public static final String getAboutInfoURL() {
		return interfaceURL + "/api/system/aboutus";
	}

	/***
	 * 系统版本信息
	 * 
	 * @return
	 */
	public static final String getSystemVersionURL() {
		// 系统版本信息api/system/androidversion
		return interfaceURL + "/api/system/androidversion";
	}

	/************************************************************************************
	 * ***************************************CommentModule****************************
	 ***********************************************************************************/

	/***
	 * 发表游记评论
	 * 
	 * @return
	 */
	public static final String getAddtripCommentURL() {
		return interfaceURL + "/api/comment/addtrip";
	}

	/***
	 * 游记评论列表
	 * 
	 * @return
	 */
	public static final String getTripCommentListURL(String objectid, String pindex, String psize) {
		// objectid identifies the trip whose comments are listed; paging follows it.
		String url = interfaceURL + "/api/comment/trip?objectid=" + objectid + "&pindex=" + pindex + "&psize=" + psize;
		return url;
	}

	/************************************************************************************
	 * ***************************************TripModule*******************************
	 ***********************************************************************************/

	/***
	 * 收藏游记
	 * 
	 * @return
	 */
	public static final String getCollecttripURL() {
		// Plain collect address for trips; the trip id is supplied by the caller in the request.
		return interfaceURL + "/api/collect/trip";
	}

	/***
	 * 游记发表
	 * 
	 * @return
	 */
	public static final String getAddtripURL() {
		// Plain address for publishing a trip.
		return interfaceURL + "/api/trip/add";
	}

	/***
	 * 游记列表
	 * 
	 * @return
	 */
	public static final String gettripListURL(String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " gettripListURL::::::" + interfaceURL + "/api/trip/list?pindex=" + pindex + "&psize="
					+ psize, 111);
		// Paged trip list with no user or category filter.
		return interfaceURL + "/api/trip/list?pindex=" + pindex + "&psize=" + psize;
	}

	/***
	 * 游记详情
	 * 
	 * @return
	 */
	public static final String gettripInfoURL(String tripid) {
		if (!subLogOFF)
			System.out.println(interfaceUserURL + "/api/trip/detail?tripid=" + tripid);
		// The returned address is built on interfaceURL, the main API host.
		return interfaceURL + "/api/trip/detail?tripid=" + tripid;
	}

	/***
	 * 游记收藏列表
	 * 
	 * @return
	 */
	public static final String gettripCollectListURL(String userid, String pindex, String psize) {
		// Paged list of trips collected by the given user, without logging.
		return interfaceURL + "/api/collect/gettrip?userid=" + userid + "&pindex=" + pindex + "&psize=" + psize;
	}

	/************************************************************************************
	 * ***************************************UserFriendCircleModule*******************************
	 ***********************************************************************************/
	/***
	 * 发表动态
	 * 
	 * @return
	 */
	public static final String getUserAddDynamicURL() {
		// Plain address for posting to the friend circle; the post content goes in the request.
		return interfaceURL + "/api/usernews/add";

	}

	/***
	 * 发表动态评论
	 * 
	 * @return
	 */
	public static final String getUserAddCommentURL() {
		// Comment on a friend-circle post; compare getAddtripCommentURL, which targets trips.
		return interfaceURL + "/api/comment/addusernews";

	}

	/***
	 * 动态点赞
	 */
	public static final String getUserPraiseDynamicURL() {
		// Plain praise address for friend-circle posts; getDeleteUserPraiseURL is the matching
		// removal address.
		return interfaceURL + "/api/praise/usernews";
	}

	/***
	 * 设置朋友圈背景
	 * 
	 * @return
	 */
	public static final String getSetFriendsCircleBgURL() {
		// /api/usernews/setbgimg
		return interfaceURL + "/api/usernews/setbgimg";
	}

	/***
	 * 关注用户
	 * 
	 * @return
	 */
	public static final String getCareUserURL() {
		// /api/user/attent
		return interfaceURL + "/api/user/attent";
	}

	/***
	 * 取消关注用户
	 * 
	 * @return
	 */
	public static final String getCancelCareUserURL() {
		// /api/user/unattent
		return interfaceURL + "/api/user/unattent";
	}

	/***
	 * 删除收藏
	 * 
	 * @return
	 */
	public static final String getDeleteUserCollectionURL() {
		// /api/collect/delete
		return interfaceURL + "/api/collect/delete";
	}

	/***
	 * 删除所有评论
	 * 
	 * @return
	 */
	public static final String getDeleteUserCommentURL() {
		// /api/comment/delete
		return interfaceURL + "/api/comment/delete";
	}

	/***
	 * 删除指定评论
	 * 
	 * @return
	 */
	public static final String getDeleteUserCommentByIdURL() {
		// /api/comment/deletebyid
		return interfaceURL + "/api/comment/deletebyid";
	}

	/***
	 * 删除点赞 /api/praise/delete
	 * 
	 * @return
	 */
	public static final String getDeleteUserPraiseURL() {
		// /api/praise/delete
		return interfaceURL + "/api/praise/delete";
	}

	/***
	 * 朋友们动态列表
	 * 
	 * @return
	 */
	public static final String getUserOfFriendListURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserOfFriendListURL:" + interfaceURL + "/api/usernews/list?userid=" + userID
					+ "&pindex=" + pindex + "&psize=" + psize, 111);
		// The list path covers the friend circle as seen by this user; getFriendOfFriendListURL
		// uses userlist for one user's own posts.
		return interfaceURL + "/api/usernews/list?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;

	}

	/***
	 * 朋友的动态列表
	 * 
	 * @return
	 */
	public static final String getFriendOfFriendListURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserOfFriendListURL:" + interfaceURL + "/api/usernews/userlist?userid=" + userID
					+ "&pindex=" + pindex + "&psize=" + psize, 111);
		// userlist path: the posts of the single given user, paged.
		return interfaceURL + "/api/usernews/userlist?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;

	}

	/***
	 * 用户详情
	 * 
	 * @return
	 */
	public static final String getUserDetailURL(String userID, String currUserID) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserOfFriendListURL:" + interfaceURL + "/api/usernews/user?userid=" + userID
					+ "&curruserid=" + currUserID, 111);
		// userID is the profile being viewed and currUserID is passed as curruserid, so the result
		// can depend on who is looking.
		return interfaceURL + "/api/usernews/user?userid=" + userID + "&curruserid=" + currUserID;
	}

	/****
	 * 关注用户列表
	 * 
	 * @param userID
	 * @param pindex
	 * @param psize
	 * @return
	 */
	public static final String getUserCareUserListURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserCareUserListURL:" + interfaceURL + "/api/usernews/care?userid=" + userID
					+ "&pindex=" + pindex + "&psize=" + psize, 111);
		// Paged list of users that the given user follows.
		return interfaceURL + "/api/usernews/care?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;
	}

	/****
	 * 粉丝列表
	 * 
	 * @param userID
	 * @param pindex
	 * @param psize
	 * @return
	 */
	public static final String getUserFansListURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserCareUserListURL:" + interfaceURL + "/api/usernews/fans?userid=" + userID
					+ "&pindex=" + pindex + "&psize=" + psize, 111);
		// Paged list of the given user's followers; same parameter order as the care list.
		return interfaceURL + "/api/usernews/fans?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;
	}

	/**
	 * 收藏朋友的动态
	 * 
	 * @return
	 */
	public static final String getCollectUserFriendURL() {
		// /api/collect/usernews
		return interfaceURL + "/api/collect/usernews";
	}

	/****
	 * 删除朋友的动态
	 * 
	 * @return
	 */
	public static final String deleteFriendNewsURL() {
		// Plain address; the post to delete is identified in the request.
		return interfaceURL + "/api/usernews/delete";
	}

	/****
	 * 收藏朋友的动态列表
	 * 
	 * @param userID
	 * @param pindex
	 * @param psize
	 * @return
	 */
	public static final String getUserCollectFriendsDynamicListURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserCollectFriendsDynamicListURL:" + interfaceURL + "/api/collect/getusernews?userid="
					+ userID + "&pindex=" + pindex + "&psize=" + psize, 111);
		// Paged list of friend-circle posts the given user has collected, under the collect path.
		return interfaceURL + "/api/collect/getusernews?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;
	}

	/***
	 * 我的评论列表
	 * 
	 * @return
	 */
	public static final String getUserCommentListURL(String userID, String pindex, String psize) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " getUserCommentListURL:" + interfaceURL + "/api/comment/user?userid=" + userID
					+ "&pindex=" + pindex + "&psize=" + psize, 111);
		// Paged list of comments written by the given user.
		return interfaceURL + "/api/comment/user?userid=" + userID + "&pindex=" + pindex + "&psize=" + psize;
	}

	/**
	 * 获取朋友圈未读的动态数量
	 * 
	 * @param userID
	 * @param friendnewsid
	 * @return
	 */
	public static final String geFriendsCircleDynamicCountURL(String userID, String friendnewsid) {
		if (!subLogOFF)
			LogManager.LogShow(TAG, " geFriendsCircleDynamicCountURL:" + interfaceURL + "/api/usernews/newscount?userid="
					+ userID + "&friendnewsid=" + friendnewsid, 111);
		// friendnewsid is sent with the user id so the server can count posts relative to that
		// post id; no paging parameters are involved.
		return interfaceURL + "/api/usernews/newscount?userid=" + userID + "&friendnewsid=" + friendnewsid;
	}

	/************************************************************************************
	 * ***************************************SceneryModule*******************************
	 ***********************************************************************************/
	/***
	 * 景点分类
	 * 
	 * @return
	 */
	public static final String getSceneryCatesURL() {
		// Plain address returning the scenery categories, whose ids can be passed as cateId to
		// getSceneryListURL.
		return interfaceURL + "/api/scenery/cates";
	}

	/****
	 * 景点列表
	 * 
	 * @return
	 */
	public static final String getSceneryListURL(String cateId, String pindex, String psize) {
		// Example: cateId "2", pindex "1", psize "20" yields
		// /api/scenery/list?cateid=2&pindex=1&psize=20 after interfaceURL.
		return interfaceURL + "/api/scenery/list?cateid=" + cateId + "&pindex=" + pindex + "&psize=" + psize;
	}

	/****
	 * 景点详情
	 * 
	 * @return
	 */
	public static final String getSceneryInfoURL(String sceneryid) {
		System.out.println(interfaceURL + "/api/scenery/detail?sceneryid=" + sceneryid);
		// The scenery id is appended as given after sceneryid=.
		return interfaceURL + "/api/scenery/detail?sceneryid=" + sceneryid;
	}

	/***
	 * 景点搜索
	 */
	public static final String getSearchSceneryURL(String keyword, String pindex, String psize) {
		// The keyword is converted with stringToUTF8 both in the log line and in the returned
		// address, as in getNewsSeachURL.
		if (!subLogOFF)
			LogManager.LogShow(TAG, " ###getSearchSceneryURL:" + interfaceURL + "/api/scenery/search?word=" + StringUtils.stringToUTF8(keyword)
					+ "&pindex=" + pindex + "&psize=" + psize, 111);
		return interfaceURL + "/api/scenery/search?word=" + StringUtils.stringToUTF8(keyword) + "&pindex=" + pindex + "&psize=" + psize;
	}

	/***
	 * 收藏景点
	 * 
	 * @return
	 */
	public static final String getCollectSceneryURL() {
		// Plain collect address for scenery; the scenery id goes in the request.
		return interfaceURL + "/api/collect/scenery";
	}

	/***
	 * 景点收藏列表
	 * 
	 * @return
	 */
	public static final String getCollectSceneryListURL(String userid, String pindex, String psize) {
		// Paged list of scenery collected by the given user.
		return interfaceURL + "/api/collect/getscenery?userid=" + userid + "&pindex=" + pindex + "&psize=" + psize;

	}

	/***
	 * 删除收藏
	 * 
	 * @return
	 */
	public static final String deleteCollectURL() {
		// Returns the same string as getDeleteUserCollectionURL; both point at the shared collect
		// delete path.
		return interfaceURL + "/api/collect/delete";
	}

	/************************************************************************************
	 * ***********************************other*******************************
	 ***********************************************************************************/
	/***
	 * 获取验证码
	 * 
	 * @param tel
	 * @return
	 */
	public static final String getSendCodeMsgUrl(String tel) {
		// Identical output to getIdentifyCodeURL for the same number; the tel value is appended
		// without encoding.
		return interfaceUserURL + "/api/user/sendcodemsg?phone=" + tel;
	}

	/***
	 * 通过手机设置重置新密码
	 * 
	 * @return
	 */
	public static final String resetPwdByPhoneURL() {
		// Plain address on the user host for resetting a password by phone, separate from the
		// resetpwd path used by getResetPasswordURL.
		return interfaceUserURL + "/api/user/resetpwdbyphone";
	}
}
