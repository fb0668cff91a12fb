/*
 * Volley request that turns a response body into an object of a caller-given class with Gson and
 * hands it to the success listener. The constructor chosen fixes the method. Without a map it is
 * GET with no form body; with a map it is POST, whose body Volley builds from getParams.
 */
package com.cg.request.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cg.utils.log.LogManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用Gson把响应解析成指定类的请求：不带参数为GET，带参数为POST
 */
public class GsonRequest<T> extends Request<T> {

	private static final String TAG = "GsonRequest";

	private final Gson mGson = new Gson();
	private final Class<T> mClazz;
	private final Map<String, String> mParams;
	private final Response.Listener<T> mListener;

	public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.mClazz = clazz;
		this.mParams = null;
		this.mListener = listener;
	}

	public GsonRequest(String url, Class<T> clazz, Map<String, String> params,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// params must be non-null, since the HashMap copy constructor throws on null.
		super(Method.POST, url, errorListener);
		this.mClazz = clazz;
		// 调用方复用同一个参数表，这里保存一份当时的参数
		this.mParams = new HashMap<String, String>(params);
		this.mListener = listener;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header and falls back to UTF-8 when none is
			// given.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			LogManager.LogShow(TAG, getUrl() + " 返回：" + json, 111);
			// Cache headers go with the result so Volley can cache it. A bad charset or malformed
			// JSON becomes a ParseError for the error listener instead.
			return Response.success(mGson.fromJson(json, mClazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
}
