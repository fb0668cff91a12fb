package com.prinenix.activity;

import com.cg.request.URLContants;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import static com.prinenix.AppTestBase.get;
import static com.prinenix.AppTestBase.post;

/** Trips the trip tests need, made in the backend stand-in as the app posts them (getAddtrip, collectTrip). */
class TripData {

	/** Adds a trip of the user with pictures (img, content, img, content...) and gives its id. */
	static String add(String userId, String title, String... imgContent) throws Exception {
		// Pairs become JSON; e.g. ("/a.png", "x") gives [{"Img":"/a.png","Content":"x"}]. An odd
		// count throws on the missing content.
		StringBuilder imgcnt = new StringBuilder("[");
		for (int i = 0; i < imgContent.length; i += 2)
			imgcnt.append(i > 0 ? "," : "").append("{\"Img\":\"").append(imgContent[i]).append("\",\"Content\":\"")
					.append(imgContent[i + 1]).append("\"}");
		post(URLContants.getAddtripURL(), "userid", userId, "title", title, "imgcnt", imgcnt + "]");
		// The add returns no id, so the trip is found by its title among the first 100. Titles
		// must be unique across tests.
		for (JsonElement e : JsonParser.parseString(get(URLContants.gettripListURL("0", "100"))).getAsJsonObject()
				.getAsJsonArray("data"))
			if (e.getAsJsonObject().get("Title").getAsString().equals(title))
				return e.getAsJsonObject().get("Id").getAsString();
		throw new AssertionError("trip not stored: " + title);
	}

	static void collect(String userId, String tripId) throws Exception {
		post(URLContants.getCollecttripURL(), "userid", userId, "objectid", tripId);
	}
}
