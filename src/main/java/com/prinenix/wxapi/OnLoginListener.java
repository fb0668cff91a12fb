/*
 * Callbacks for sign-in, receiving a country and an info map, and for sign-up, receiving user
 * info.
 */
package com.prinenix.wxapi;

import java.util.HashMap;

public interface OnLoginListener
{
    /**
     * 登陆成功调用
     */
    public boolean onSignin(String country, HashMap<String, Object> info);

    /**
     * 注册成功调用
     */
    public boolean onSignUp(UserInfo mUserInfo);

}
