package com.prinenix;

import com.cg.request.URLContants;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** What the Me tests put into and read from the backend's store over HTTP, as another client would. */
public class Store {

	public static String get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return body;
	}

	/** Posts a form (name, value, ...) and gives the answer's data as text. */
	public static String post(String url, String... form) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < form.length; i += 2)
			sb.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = c.getOutputStream();
		out.write(sb.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
	}

	/** A new user of its own (a unique name), its id. */
	public static String newUser() throws Exception {
		return post(URLContants.getRegisterURL(), "name", "me" + System.nanoTime(), "pwd", "123456");
	}
}
