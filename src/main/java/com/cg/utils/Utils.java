/*
 * Static helpers used across the app. They sort and join two-column string arrays, cut a text
 * value out of an XML reply, and read the device's phone number. They also form-encode strings,
 * serialize image/content pairs to JSON with Gson, and build cache keys. Cache keys are string
 * hash codes, taken either after blanking the token and roomno values in a URL or after adding a
 * fixed prefix.
 */
package com.cg.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.prinenix.bean.ImgContentBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	/**
	 * 二维数组按指定列进行排序
	 * 
	 * @param sortColumns
	 *            二维数组
	 * @param sortColsIndex
	 *            指定列的索引
	 */
	public static void sortArrayOnColumn(String[][] sortColumns,
			final int sortColsIndex) {
		// Each comparison parses the column as an int, so a non-numeric cell throws
		// NumberFormatException; Arrays.sort on objects is stable, so equal values keep their
		// order.
		Arrays.sort(sortColumns, new Comparator<String[]>() {
			public int compare(String[] o1, String[] o2) {
				return (Integer.parseInt(o1[sortColsIndex]) > Integer
						.parseInt(o2[sortColsIndex])) ? 1
						: (Integer.parseInt(o1[sortColsIndex]) < Integer
								.parseInt(o2[sortColsIndex])) ? -1 : 0;
			};
		});
	}

	/**
	 * 获取分类拼接字符串
	 * 
	 * @param arrays
	 * @return
	 */
	public static String getCollectCateString(String[][] arrays) {
		StringBuffer mStringBuffer = new StringBuffer();
		// Sorts the caller's array in place. Example: [["b","2"],["a","1"]] is reordered to
		// [["a","1"],["b","2"]] and gives "a,b".
		Utils.sortArrayOnColumn(arrays, 1);
		for (int i = 0; i < arrays.length; i++) {
			mStringBuffer.append(arrays[i][0] + ",");
		}
		// Drops the trailing comma; for an empty array the length is 0, Math.max keeps the end at
		// 0, and the result is "".
		return mStringBuffer.toString().substring(0,
				Math.max(mStringBuffer.toString().length() - 1, 0));
	}

	public static String findResult(String xml) {
		Pattern p = Pattern.compile("xmlns.*", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(xml);
		// With a match, the text keeps only the part from "xmlns" to the end. For <r
		// xmlns="u">42</r> that is xmlns="u">42</r>, and the substring between the first '>' and
		// the next '<' is "42". The first '<' must come after the first '>', or substring throws.
		if (m.find()) {
			xml = m.group();
		}
		return xml.substring(xml.indexOf(">") + 1,
				xml.indexOf("<"));
	}

	/**
	 * Method Description:得到手机本机号码
	 * 
	 * @return String - 手机本机号码信息
	 */
	public static String getPhoneNum(Context mContext) {
		// 取得电话TelephonyManager对象
		TelephonyManager tm = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 获取手机号码
		String phoneId = tm.getLine1Number();
		return phoneId;
	}

	/**
	 * sting转utf8十六进制码
	 * 
	 * @param chinese
	 * @return
	 */
	public static String charToUTF8(String chinese) {
		String unicode = null;
		try {
			// Form encoding: a space becomes '+' and non-ASCII characters become %XX UTF-8 bytes,
			// so "a b" gives "a+b"; null is returned only if encoding throws.
			unicode = URLEncoder.encode(chinese, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return unicode;
	}

	/**
	 * 设置这条消息的图片内容字段
	 * 
	 * @return
	 */
	public static String spellImgContent(String[][] arrayImgContent) {
		Gson gson = new Gson();
		List<ImgContentBean> listImgContentBean = new ArrayList<ImgContentBean>();
		for (int i = 0; i < arrayImgContent.length; i++) {
			ImgContentBean mImgContentBean = new ImgContentBean();
			// Each row needs at least two cells: index 0 is the image and index 1 is the content.
			mImgContentBean.setImg(arrayImgContent[i][0]);
			mImgContentBean.setContent(arrayImgContent[i][1]);
			listImgContentBean.add(mImgContentBean);
		}
		String jsonListImgContentBean = gson.toJson(listImgContentBean);
		return jsonListImgContentBean;
	}
	
	/**
	 * 设置这条消息的图片内容字段
	 * 
	 * @return
	 */
	public static String spellImgContent(List<ImgContentBean> listImgContentBean) {
		Gson gson = new Gson();
		String jsonListImgContentBean = gson.toJson(listImgContentBean);
		Log.e("Utils", "jsonListImgContentBean==========="+jsonListImgContentBean);
		return jsonListImgContentBean;
	}

	/**
	 * 获取图片缓存的key
	 * 
	 * @param imgpath
	 * @return
	 */
	public static String getImageCacheKey(String imgpath) {
		// Math.abs leaves Integer.MIN_VALUE negative, so a key can begin with '-'; different paths
		// can also share a hash and collide.
		return Utils.getHashCode(imgpath);
	}
	
	/**
	 * 获取用图片宽高固定值hash的key
	 * 
	 * @param imgpath
	 * @return
	 */
	public static String getImageCacheKeyWH(String imgpath) {
		// The fixed prefix changes the hash, so this key differs from getImageCacheKey for the
		// same path.
		return Utils.getHashCodeWH(imgpath);
	}

	/**
	 * 获取数据缓存的key
	 * 
	 * @param url
	 * @return
	 */
	public static String getDataCacheKey(String url) {
		// Blanking the token and roomno values makes one request with different tokens map to the
		// same cache key.
		return Utils.getHashCode(getDataKeyOnRex(url));
	}

	/**
	 * 取得规则后带有正则匹配的Token的URL
	 * 
	 * @param URL
	 * @return
	 */
	public static String getDataKeyOnRex(String URL) {
		Matcher matcher;
		// ".*" runs to the end of the URL, so the value is cut at the first '&'. If the token is
		// the last parameter nothing is changed, and roomno is then left as it is too.
		Pattern pattern = Pattern.compile("token=.*", Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(URL);//在这里传入目标字符串
		if(matcher.find()){
			String key = matcher.group();
			System.out.println(key);
			int indexof = key.indexOf("&");
			if(indexof!=-1){
				key = key.substring(0, indexof);
				URL = URL.replace(key, "token=");
				System.out.println("URL:"+URL);
				matcher = Pattern.compile("roomno=.*", Pattern.CASE_INSENSITIVE).matcher(URL);//在这里传入目标字符串
				if(matcher.find()){
					key = matcher.group();
					System.out.println("key:"+key);
					indexof = key.indexOf("&");
					if(indexof!=-1){
						key = key.substring(0, indexof);
						// Example: "a?token=abc&roomno=7&x=1" becomes "a?token=&roomno=&x=1".
						// replace affects every copy of the matched text.
						URL = URL.replace(key, "roomno=");
					}
				}
			}
		}
		return URL;
	}
	
	/**
	 * 去掉URL中token的值以及roomno到&no=之间的值，得到用于生成key的URL
	 * 
	 * @param urlStr
	 * @return
	 */
	public static String getKeyOnRex(String urlStr) {
		Matcher matcher;
		Pattern pattern = Pattern.compile("token=.*", Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(urlStr);//在这里传入目标字符串
		if(matcher.find()){
			String token=matcher.group();
			int indexof = token.indexOf("&");
			if(indexof!=-1){
				token = token.substring(0, indexof);
				urlStr=urlStr.replace(token, "token=");
				if(urlStr.contains("roomno=")){
					int startroomno=urlStr.indexOf("roomno=");
					// Removes everything from "roomno=" up to "&no=", not just the roomno value.
					// Example: "a?token=t&roomno=7&k=2&no=3" becomes "a?token=&roomno=&no=3". If
					// "&no=" comes before "roomno=", substring throws.
					if(urlStr.contains("&no=")){
						int endroomno=urlStr.indexOf("&no=");
						String roomno=urlStr.substring(startroomno, endroomno);
						urlStr=urlStr.replace(roomno, "roomno=");
					}
				}
			}
		}
		return urlStr;
	}

	public static String getHashCode(String imgpath) {
		// imgpath must be non-null; the hash is made non-negative except in the Integer.MIN_VALUE
		// case.
		return String.valueOf(Math.abs(imgpath.hashCode()));
	}
	
	public static String getHashCodeWH(String imgpath) {
		return String.valueOf(Math.abs(("#W0#H0" + imgpath).hashCode()));
	}
}
