/*
 * Static string helpers that strip HTML tags and URL-encode text.
 */
package com.cg.utils.string;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

	/**
	 * 去掉html标签（包括script、style块）
	 * 
	 * @param htmlStr
	 * @return 纯文本
	 */
	public static String delHTMLTag(String htmlStr) {
		// Script and style blocks go first so their inner text is dropped as well; for example,
		// "<p>Hi<script>x</script></p>" ends as "Hi".
		htmlStr = htmlStr.replaceAll("(?i)<script[^>]*?>[\\s\\S]*?</script>", "");
		htmlStr = htmlStr.replaceAll("(?i)<style[^>]*?>[\\s\\S]*?</style>", "");
		htmlStr = htmlStr.replaceAll("<[^>]+>", "");
		return htmlStr.trim();
	}

	/**
	 * 字符串转为URL中的UTF-8编码
	 * 
	 * @param str
	 * @return
	 */
	public static String stringToUTF8(String str) {
		try {
			// Form encoding turns "a b" into "a+b".
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return str;
		}
	}
}
