/*
 * Volley network stack that keeps all of HurlStack's default connection handling unchanged.
 */
package com.cg.request.ssl;

import com.android.volley.toolbox.HurlStack;

/**
 * Volley的网络栈，基于HttpURLConnection（http与https均由平台处理）
 */
public class SslHttpStack extends HurlStack {

	/**
	 * @param isSsl 请求是否走https；连接由URL的协议决定，两种情况都用平台的证书校验
	 */
	public SslHttpStack(boolean isSsl) {
		super();
	}
}
