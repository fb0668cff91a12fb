package com.prinenix.activity;

import com.cg.request.URLContants;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Trips the trip tests need, made in the backend stand-in as the app posts them (getAddtrip, collectTrip). */
class TripData {

	/** Adds a trip of the user with pictures (img, content, img, content...) and gives its id. */
	static String add(String userId, String title, String... imgContent) throws Exception {
		StringBuilder imgcnt = new StringBuilder("[");
		for (int i = 0; i < imgContent.length; i += 2)
			imgcnt.append(i > 0 ? "," : "").append("{\"Img\":\"").append(imgContent[i]).append("\",\"Content\":\"")
					.append(imgContent[i + 1]).append("\"}");
		post(URLContants.getAddtripURL(), "userid=" + userId + "&title=" + URLEncoder.encode(title, "UTF-8")
				+ "&imgcnt=" + URLEncoder.encode(imgcnt + "]", "UTF-8"));
		for (JsonElement e : JsonParser.parseString(get(URLContants.gettripListURL("0", "100"))).getAsJsonObject()
				.getAsJsonArray("data"))
			if (e.getAsJsonObject().get("Title").getAsString().equals(title))
				return e.getAsJsonObject().get("Id").getAsString();
		throw new AssertionError("trip not stored: " + title);
	}

	static void collect(String userId, String tripId) throws Exception {
		post(URLContants.getCollecttripURL(), "userid=" + userId + "&objectid=" + tripId);
	}

	static String get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		String s = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return s;
	}

	static String post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = c.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		String s = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return s;
	}
}
