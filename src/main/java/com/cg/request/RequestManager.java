/*
 * Holds one application-wide Volley request queue built over SslHttpStack. init must be called
 * before getRequestQueue or getQueueInstance, which otherwise throw IllegalStateException.
 */
package com.cg.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cg.request.ssl.SslHttpStack;

/**
 * 全局请求队列
 */
public class RequestManager {

	private static RequestQueue mRequestQueue;

	private RequestManager() {
	}

	public static void init(Context context) {
		// Calling init again replaces the queue held here.
		mRequestQueue = Volley.newRequestQueue(context, new SslHttpStack(false));
	}

	public static RequestQueue getRequestQueue() {
		if (mRequestQueue != null) {
			return mRequestQueue;
		} else {
			throw new IllegalStateException("RequestQueue not initialized");
		}
	}

	public static RequestQueue getQueueInstance() {
		return getRequestQueue();
	}
}
