package com.prinenix.fragment;

/**
 * 用户头像加载（MyUserInfoFragment的头像由AppApplication.imageLoader显示）
 */
public class LoadUserAvatar {
}
