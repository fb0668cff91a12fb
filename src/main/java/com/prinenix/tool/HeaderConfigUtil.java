package com.prinenix.tool;

/**
 * 标题栏配置工具（标题栏控件由BaseFragment/BaseActivity的left_view、right_view、title完成）
 */
public class HeaderConfigUtil {
}
