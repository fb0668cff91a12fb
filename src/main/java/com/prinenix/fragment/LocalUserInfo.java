/*
 * Stores app values in the private SharedPreferences file named by PREFERENCE_NAME through a
 * lazily created singleton. Instance setters commit right away, and getters fall back to "" or a
 * caller default. The getSp and setSp variants store objects as Gson JSON strings, in either a
 * named file or the singleton's file. getInstance must run before any instance method, because it
 * sets the static preferences and editor.
 */
package com.prinenix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 登录用户信息存储类
 *
 */
public class LocalUserInfo {
    public static final String PREFERENCE_NAME = "local_userinfo";
    public static final String FirstFriendNewsId = "";
    public static final String LOGIN_STATE = "login_state";
    public static final String LOGIN_ERROR = "";
    private static SharedPreferences mSharedPreferences;
    private static LocalUserInfo mPreferenceUtils;
    private static SharedPreferences.Editor editor;

    /**
     * The preferences file is opened with the Context from the first getInstance call only.
     */
    private LocalUserInfo(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
    }

    public static LocalUserInfo getInstance(Context cxt) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new LocalUserInfo(cxt);
        }
        // Runs on every call and replaces the shared editor, so setters use the editor made most
        // recently.
        editor = mSharedPreferences.edit();
        return mPreferenceUtils;
    }

    public void setUserInfo(String str_name, String str_value) {
        editor.putString(str_name, str_value);
        // commit writes synchronously, so the value is saved before the method returns.
        editor.commit();
    }

    public void setUserInfo(String str_name, boolean str_value) {
        editor.putBoolean(str_name, str_value);
        editor.commit();
    }

    public String getUserInfo(String str_name) {
        return mSharedPreferences.getString(str_name, "");
    }

    public Boolean getUserInfo(String str_name, boolean def) {
        return mSharedPreferences.getBoolean(str_name, def);
    }

    /**
     * Returns null when the key is missing or holds an empty string. Otherwise Gson parses into
     * type: a List<String> TypeToken turns ["a"] into a one-element list.
     */
    public static  <U>Object getSp(String fileName,String key, Context cxt,Type type){
        SharedPreferences u= cxt.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String json = u.getString(key,"");
        Object o = null;
        if(!TextUtils.isEmpty(json)){
            Gson gson = new Gson();
            o = gson.fromJson(json, type);
        }
        return o;
    }

    public static  <U>void setSp(String fileName,String key, Context cxt,U u){
        SharedPreferences s= cxt.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(u);
        s.edit().putString(key, json).commit();
    }

    /**
     * Reads the singleton's file, and cxt is not used.
     */
    public  <U>Object getSp(String key, Context cxt,Type type){
        String json = mSharedPreferences.getString(key, "");
        Object o = null;
        if(!TextUtils.isEmpty(json)){
            Gson gson = new Gson();
            o = gson.fromJson(json, type);
        }
        return o;
    }

    public  <U>void setSp(String key, Context cxt,U u){
        Gson gson = new Gson();
        String json = gson.toJson(u);
        // cxt is not used, and the JSON goes to the singleton's file.
        mSharedPreferences.edit().putString(key, json).commit();
    }

    /**
     * Reads the value as a JSON string, so "abc" stored with quotes comes back as abc.
     */
    public static <U>Object getSpString(String fileName, String key, Context cxt){
        SharedPreferences u = cxt.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String json = u.getString(key, "");
        Object o = null;
        if(!TextUtils.isEmpty(json)){
            Gson gson = new Gson();
            o = gson.fromJson(json, new TypeToken<String>(){}.getType());
        }
        return o;
    }


}
