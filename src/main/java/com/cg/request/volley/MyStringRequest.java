/*
 * String request whose form parameters and headers the caller supplies. Headers start empty and
 * grow through setHeader, so they must be set before the request is queued.
 */
package com.cg.request.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 带参数与请求头的字符串请求，响应默认按UTF-8解析
 */
public class MyStringRequest extends StringRequest {

	private Map<String, String> mParams;
	private Map<String, String> mHeaders = new HashMap<String, String>();

	public MyStringRequest(int method, String url, Map<String, String> params,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		// The caller's map is kept, not copied, so later changes to it show up in the body that is
		// sent.
		this.mParams = params;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return mHeaders;
	}

	public void setHeader(String title, String content) {
		mHeaders.put(title, content);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// An unknown charset falls back to the platform default, so this parse never reports
			// an error.
			parsed = new String(response.data);
		}
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}
}
