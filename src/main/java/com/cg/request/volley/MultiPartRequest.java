/*
 * Builds a multipart POST request for Volley from three sources: the constructor's params become
 * text parts, a map of named files becomes file parts, and strings added later become extra text
 * parts. Each add or clear call rebuilds one cached HttpEntity. getBodyContentType and getBody
 * both read that same entity, so the boundary in the header always matches the one in the body.
 * Headers live in their own map, which starts empty and is filled only through setHeader.
 */
package com.cg.request.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;

public class MultiPartRequest extends MyStringRequest {

	private final Map<String, String> params;
	/**
	 * The constructor replaces this with the caller's map, so add and clear calls also change the
	 * map the caller passed in.
	 */
	private Map<String, File> fileUploads = new HashMap<String, File>();
	private Map<String, String> stringUploads = new HashMap<String, String>();
	private Map<String, String> headers = new HashMap<String, String>();
	private HttpEntity mHttpEntity;

	public MultiPartRequest(String url, Map<String, String> params,
			Map<String, File> fileUploads, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, params, listener, errorListener);
		this.params = params;
		this.fileUploads = fileUploads;
		// params and fileUploads must be non-null here, because the entity is built at once and
		// both maps are iterated.
		rebuildEntity();
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	public void clearFileUpLoads() {
		fileUploads.clear();
		rebuildEntity();
	}

	public void addFileUpload(String param, File file) {
		this.fileUploads.put(param, file);
		rebuildEntity();
	}

	public void addStringUpload(String param, String content) {
		stringUploads.put(param, content);
		rebuildEntity();
	}

	/**
	 * On an encoding error mHttpEntity keeps its previous value, which is still null if the error
	 * happens during construction.
	 */
	private void rebuildEntity() {
		try {
			mHttpEntity = buildMultipartEntity();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the live map; changes made directly to it reach the body only after the next add or
	 * clear call rebuilds the entity.
	 */
	public Map<String, File> getFileUploads() {
		return fileUploads;
	}

	public Map<String, String> getStringUploads() {
		return stringUploads;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers;
	}

	@Override
	public void setHeader(String title, String content) {
		headers.put(title, content);
	}

	/**
	 * Parts are added in a fixed order: params, then files, then string uploads. A key found in
	 * more than one map gives one part per map rather than an overwrite.
	 */
	private HttpEntity buildMultipartEntity() throws UnsupportedEncodingException {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		try {
			for (Map.Entry<String, String> entry : getParams().entrySet()) {
				builder.addTextBody(entry.getKey(), entry.getValue());
				System.out.println("getParamsKey = "+ entry.getKey()+", getParamsValue = "+ entry.getValue());
			}
		} catch (AuthFailureError e1) {
			e1.printStackTrace();
		}

		for (Map.Entry<String, File> entry : getFileUploads().entrySet()) {
			// FileBody reads the file only when the entity is written in getBody, so the file must
			// still exist at send time.
			builder.addPart(entry.getKey(), new FileBody(entry.getValue()));
			System.out.println("FileBodyKey = "+ entry.getKey()+", FileBodyValue = "+ entry.getValue());
		}
		for (Map.Entry<String, String> entry : getStringUploads().entrySet()) {
			try{
				builder.addTextBody(entry.getKey(), entry.getValue());
				System.out.println("StringBodyKey = "+ entry.getKey()+", StringBodyValue = "+ entry.getValue());
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return builder.build();
	}

	@Override
	public String getBodyContentType() {
		// The builder's default type is multipart/form-data, and this value carries the boundary
		// used when the entity is written.
		Log.d("MultiPartRequest", mHttpEntity.getContentType().getValue());
		return mHttpEntity.getContentType().getValue();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			// If an IOException occurs, the bytes written before the failure are still returned.
			mHttpEntity.writeTo(bos);
		} catch (IOException e) {
			VolleyLog.e("IOException writing to ByteArrayOutputStream");
		}
		Log.d("MultiPartRequest", "bos.size()===" + bos.size());
		return bos.toByteArray();
	}

}
