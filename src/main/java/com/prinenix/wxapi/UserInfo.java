package com.prinenix.wxapi;

/**
 * 第三方登录后注册时的用户信息（OnLoginListener.onSignUp）
 */
public class UserInfo {
}
