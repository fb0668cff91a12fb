package com.prinenix;

import com.cg.request.URLContants;
import com.google.gson.JsonParser;

/** What the discover jobs' tests set up in the backend: cares and dynamics, and a user's nick. */
public class FriendsFixture {

	/**
	 * The user's detail is asked with the user as both viewer and viewed; the nick is the first
	 * entry of its data array.
	 */
	public static String nick(String userId) throws Exception {
		return JsonParser.parseString(AppTestBase.get(URLContants.getUserDetailURL(userId, userId))).getAsJsonObject()
				.getAsJsonArray("data").get(0).getAsJsonObject().get("Nick").getAsString();
	}

	/**
	 * Makes userId care for other, so that other's dynamics appear in userId's circle.
	 */
	public static void care(String userId, String other) throws Exception {
		AppTestBase.post(URLContants.getCareUserURL(), "userid", userId, "attentuserid", other);
	}

	public static void publish(String userId, String title) throws Exception {
		AppTestBase.post(URLContants.getUserAddDynamicURL(), "userid", userId, "title", title, "imgs", "");
	}
}
