package com.prinenix;

public final class R {

	public static final class anim {

		public static final int activity_alpha_action_in = 0x7f040000;

		public static final int pb_default = 0x7f040001;

		public static final int slide_in_from_bottom = 0x7f040002;

		public static final int slide_in_from_top = 0x7f040003;

		public static final int slide_in_left = 0x7f040004;

		public static final int slide_in_right = 0x7f040005;

		public static final int slide_left_in = 0x7f040006;

		public static final int slide_left_out = 0x7f040007;

		public static final int slide_out_left = 0x7f040008;

		public static final int slide_out_right = 0x7f040009;

		public static final int slide_out_to_bottom = 0x7f04000a;

		public static final int slide_out_to_top = 0x7f04000b;

		public static final int slide_right_out = 0x7f04000c;

		public static final int translate_down = 0x7f04000d;

		public static final int translate_down_current = 0x7f04000e;

		public static final int translate_up = 0x7f04000f;

		public static final int translate_up_current = 0x7f040010;
	}

	public static final class array {

		public static final int bind_array_hint = 0x7f0a0001;

		public static final int bind_array_title = 0x7f0a0000;
	}

	public static final class attr {

		public static final int PagerIndicatorStyle = 0x7f01002e;

		public static final int SliderStyle = 0x7f01002d;

		public static final int auto_cycle = 0x7f010014;

		public static final int indicator_visibility = 0x7f010013;

		public static final int numberProgressBarStyle = 0x7f010038;

		public static final int padding_bottom = 0x7f010024;

		public static final int padding_left = 0x7f010021;

		public static final int padding_right = 0x7f010022;

		public static final int padding_top = 0x7f010023;

		public static final int pager_animation = 0x7f010015;

		public static final int pager_animation_span = 0x7f010016;

		public static final int progress = 0x7f01002f;

		public static final int progress_reached_bar_height = 0x7f010032;

		public static final int progress_reached_color = 0x7f010031;

		public static final int progress_text_color = 0x7f010035;

		public static final int progress_text_offset = 0x7f010036;

		public static final int progress_text_size = 0x7f010034;

		public static final int progress_text_visibility = 0x7f010037;

		public static final int progress_unreached_bar_height = 0x7f010033;

		public static final int progress_unreached_color = 0x7f010030;

		public static final int ptrAdapterViewBackground = 0x7f010010;

		public static final int ptrAnimationStyle = 0x7f01000c;

		public static final int ptrDrawable = 0x7f010006;

		public static final int ptrDrawableBottom = 0x7f010012;

		public static final int ptrDrawableEnd = 0x7f010008;

		public static final int ptrDrawableStart = 0x7f010007;

		public static final int ptrDrawableTop = 0x7f010011;

		public static final int ptrHeaderBackground = 0x7f010001;

		public static final int ptrHeaderSubTextColor = 0x7f010003;

		public static final int ptrHeaderTextAppearance = 0x7f01000a;

		public static final int ptrHeaderTextColor = 0x7f010002;

		public static final int ptrListViewExtrasEnabled = 0x7f01000e;

		public static final int ptrMode = 0x7f010004;

		public static final int ptrOverScroll = 0x7f010009;

		public static final int ptrRefreshableViewBackground = 0x7f010000;

		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;

		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;

		public static final int ptrShowIndicator = 0x7f010005;

		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;

		public static final int selected_color = 0x7f010019;

		public static final int selected_drawable = 0x7f01001b;

		public static final int selected_height = 0x7f01001e;

		public static final int selected_padding_bottom = 0x7f010028;

		public static final int selected_padding_left = 0x7f010025;

		public static final int selected_padding_right = 0x7f010026;

		public static final int selected_padding_top = 0x7f010027;

		public static final int selected_width = 0x7f01001d;

		public static final int shape = 0x7f010018;

		public static final int switchMinWidth = 0x7f010040;

		public static final int switchPadding = 0x7f010041;

		public static final int switchStyle = 0x7f010039;

		public static final int switchTextAppearance = 0x7f01003f;

		public static final int textAllCaps = 0x7f010049;

		public static final int textColor = 0x7f010042;

		public static final int textColorHighlight = 0x7f010046;

		public static final int textColorHint = 0x7f010047;

		public static final int textColorLink = 0x7f010048;

		public static final int textOff = 0x7f01003d;

		public static final int textOn = 0x7f01003c;

		public static final int textSize = 0x7f010043;

		public static final int textStyle = 0x7f010044;

		public static final int thumb = 0x7f01003a;

		public static final int thumbTextPadding = 0x7f01003e;

		public static final int track = 0x7f01003b;

		public static final int typeface = 0x7f010045;

		public static final int unselected_color = 0x7f01001a;

		public static final int unselected_drawable = 0x7f01001c;

		public static final int unselected_height = 0x7f010020;

		public static final int unselected_padding_bottom = 0x7f01002c;

		public static final int unselected_padding_left = 0x7f010029;

		public static final int unselected_padding_right = 0x7f01002a;

		public static final int unselected_padding_top = 0x7f01002b;

		public static final int unselected_width = 0x7f01001f;

		public static final int visibility = 0x7f010017;
	}

	public static final class color {

		public static final int abc_search_url_text_normal = 0x7f0b0001;

		public static final int abc_search_url_text_pressed = 0x7f0b0003;

		public static final int abc_search_url_text_selected = 0x7f0b0002;

		public static final int account_account_action_normal = 0x7f0b00a1;

		public static final int account_account_action_selected = 0x7f0b00a2;

		public static final int account_account_bind = 0x7f0b009b;

		public static final int account_account_bind_night = 0x7f0b009c;

		public static final int account_account_bind_shadow = 0x7f0b009d;

		public static final int account_account_bind_shadow_night = 0x7f0b009e;

		public static final int account_account_logout = 0x7f0b00a3;

		public static final int account_account_logout_night = 0x7f0b00a4;

		public static final int account_account_name = 0x7f0b009f;

		public static final int account_account_name_night = 0x7f0b00a0;

		public static final int account_item_name = 0x7f0b0095;

		public static final int account_item_name_night = 0x7f0b0096;

		public static final int account_user_desc = 0x7f0b0099;

		public static final int account_user_desc_night = 0x7f0b009a;

		public static final int account_user_name = 0x7f0b0097;

		public static final int account_user_name_night = 0x7f0b0098;

		public static final int action_comment_bg = 0x7f0b01cd;

		public static final int action_comment_bg_night = 0x7f0b01ce;

		public static final int action_comment_text = 0x7f0b01cb;

		public static final int action_comment_text_night = 0x7f0b01cc;

		public static final int activity_bg_color = 0x7f0b00c2;

		public static final int activity_bg_color_night = 0x7f0b00c3;

		public static final int activity_bule = 0x7f0b0240;

		public static final int activity_userNick = 0x7f0b0241;

		public static final int alert_image_dlg_btn_normal = 0x7f0b00b7;

		public static final int alert_image_dlg_btn_pressed = 0x7f0b00b8;

		public static final int alert_notify_dialog_btn_bg_normal = 0x7f0b005c;

		public static final int alert_notify_dialog_btn_bg_pressed = 0x7f0b005b;

		public static final int anim_increase_text = 0x7f0b008b;

		public static final int anim_increase_text_night = 0x7f0b008c;

		public static final int app_background = 0x7f0b023a;

		public static final int app_blue = 0x7f0b023e;

		public static final int app_dialog_color_title = 0x7f0b0246;

		public static final int app_divider = 0x7f0b023b;

		public static final int app_divider_greyalpha = 0x7f0b023f;

		public static final int app_item_selector_color = 0x7f0b023c;

		public static final int app_text = 0x7f0b0237;

		public static final int app_text_20 = 0x7f0b0238;

		public static final int app_text_50 = 0x7f0b0239;

		public static final int app_title_color = 0x7f0b023d;

		public static final int arc_progress_background = 0x7f0b0020;

		public static final int arc_progress_sweeping_color = 0x7f0b0021;

		public static final int avatar_stroke = 0x7f0b0202;

		public static final int avatar_stroke_night = 0x7f0b0203;

		public static final int bg = 0x7f0b0000;

		public static final int bg_full_image = 0x7f0b0041;

		public static final int bg_login_page = 0x7f0b0040;

		public static final int bg_row_border = 0x7f0b0038;

		public static final int bg_row_border_night = 0x7f0b003f;

		public static final int bg_row_normal = 0x7f0b0034;

		public static final int bg_row_normal_center = 0x7f0b0036;

		public static final int bg_row_normal_center_night = 0x7f0b003d;

		public static final int bg_row_normal_end = 0x7f0b0037;

		public static final int bg_row_normal_end_night = 0x7f0b003e;

		public static final int bg_row_normal_night = 0x7f0b00e0;

		public static final int bg_row_normal_start = 0x7f0b0035;

		public static final int bg_row_normal_start_night = 0x7f0b003c;

		public static final int bg_row_pressed_center = 0x7f0b0032;

		public static final int bg_row_pressed_center_night = 0x7f0b003a;

		public static final int bg_row_pressed_end = 0x7f0b0033;

		public static final int bg_row_pressed_end_night = 0x7f0b003b;

		public static final int bg_row_pressed_start = 0x7f0b0031;

		public static final int bg_row_pressed_start_night = 0x7f0b0039;

		public static final int black = 0x7f0b0015;

		public static final int blue = 0x7f0b00be;

		public static final int browser_fragment_bg = 0x7f0b0055;

		public static final int browser_fragment_bg_night = 0x7f0b0056;

		public static final int browser_fragment_tool_bar_bg = 0x7f0b0057;

		public static final int browser_fragment_tool_bar_border = 0x7f0b0058;

		public static final int btn_common_text = 0x7f0b0248;

		public static final int category_background = 0x7f0b00df;

		public static final int category_item_other = 0x7f0b0140;

		public static final int category_item_other_night = 0x7f0b0141;

		public static final int category_list_header = 0x7f0b01f4;

		public static final int category_list_header_night = 0x7f0b01f5;

		public static final int category_subscribe_text = 0x7f0b0142;

		public static final int category_subscribe_text_night = 0x7f0b0143;

		public static final int comment_content = 0x7f0b0245;

		public static final int comment_diggup_anim = 0x7f0b0126;

		public static final int comment_dlg_bg = 0x7f0b00b5;

		public static final int comment_dlg_bg_night = 0x7f0b00b6;

		public static final int comment_dlg_bottom_hint = 0x7f0b00af;

		public static final int comment_dlg_bottom_hint_night = 0x7f0b00b3;

		public static final int comment_dlg_repost_label = 0x7f0b00b0;

		public static final int comment_dlg_repost_label_night = 0x7f0b00b4;

		public static final int comment_dlg_text = 0x7f0b00ad;

		public static final int comment_dlg_text_hint = 0x7f0b00ae;

		public static final int comment_dlg_text_hint_night = 0x7f0b00b2;

		public static final int comment_dlg_text_night = 0x7f0b00b1;

		public static final int comment_line = 0x7f0b00ef;

		public static final int comment_line_night = 0x7f0b00f0;

		public static final int comment_name = 0x7f0b0244;

		public static final int common_item_pressed_color = 0x7f0b0009;

		public static final int common_text_black = 0x7f0b000a;

		public static final int darkgray = 0x7f0b0010;

		public static final int default_desc = 0x7f0b00ba;

		public static final int default_desc_night = 0x7f0b00bb;

		public static final int default_search_key_text_color = 0x7f0b002f;

		public static final int default_text = 0x7f0b00b9;

		public static final int default_text_night = 0x7f0b005f;

		public static final int default_window_bg = 0x7f0b002b;

		public static final int default_window_bg_night = 0x7f0b002c;

		public static final int detail_action = 0x7f0b01f2;

		public static final int detail_action_night = 0x7f0b01f3;

		public static final int detail_activity_bg_color = 0x7f0b00c4;

		public static final int detail_activity_bg_color_night = 0x7f0b00c5;

		public static final int detail_ad_banner_desc = 0x7f0b021e;

		public static final int detail_ad_banner_desc_night = 0x7f0b021f;

		public static final int detail_ad_banner_title = 0x7f0b021c;

		public static final int detail_ad_banner_title_night = 0x7f0b021d;

		public static final int detail_ad_label_bg = 0x7f0b0220;

		public static final int detail_ad_label_bg_night = 0x7f0b0221;

		public static final int detail_ad_label_text = 0x7f0b0222;

		public static final int detail_ad_label_text_night = 0x7f0b0223;

		public static final int detail_digg_hint = 0x7f0b00eb;

		public static final int detail_digg_hint_night = 0x7f0b00ec;

		public static final int detail_divider_day = 0x7f0b01d7;

		public static final int detail_divider_night = 0x7f0b01d8;

		public static final int detail_more_bg = 0x7f0b018d;

		public static final int detail_more_bg_night = 0x7f0b0195;

		public static final int detail_more_bg_shadow = 0x7f0b0196;

		public static final int detail_more_cancel_btn_bg_normal = 0x7f0b0189;

		public static final int detail_more_cancel_btn_bg_normal_night = 0x7f0b0191;

		public static final int detail_more_cancel_btn_bg_pressed = 0x7f0b018a;

		public static final int detail_more_cancel_btn_bg_pressed_night = 0x7f0b0192;

		public static final int detail_more_cancel_btn_stroke = 0x7f0b018b;

		public static final int detail_more_cancel_btn_stroke_night = 0x7f0b0193;

		public static final int detail_more_cancel_btn_text = 0x7f0b018c;

		public static final int detail_more_cancel_btn_text_night = 0x7f0b0194;

		public static final int detail_more_item_text = 0x7f0b0186;

		public static final int detail_more_item_text_night = 0x7f0b018e;

		public static final int detail_more_menu_bg = 0x7f0b0197;

		public static final int detail_more_menu_item_text_normal = 0x7f0b0198;

		public static final int detail_more_menu_item_text_normal_night = 0x7f0b019a;

		public static final int detail_more_menu_item_text_selected = 0x7f0b0199;

		public static final int detail_more_menu_item_text_selected_night = 0x7f0b019b;

		public static final int detail_more_page_position_normal = 0x7f0b0188;

		public static final int detail_more_page_position_normal_night = 0x7f0b0190;

		public static final int detail_more_page_position_selected = 0x7f0b0187;

		public static final int detail_more_page_position_selected_night = 0x7f0b018f;

		public static final int detail_tag = 0x7f0b00ed;

		public static final int detail_tag_night = 0x7f0b00ee;

		public static final int detail_title_bar_url = 0x7f0b01b9;

		public static final int detail_title_bar_url_night = 0x7f0b01ba;

		public static final int detail_title_text_color = 0x7f0b00c0;

		public static final int detail_title_text_color_night = 0x7f0b00c1;

		public static final int dialog_listpage_text = 0x7f0b0249;

		public static final int dimgray = 0x7f0b0013;

		public static final int dislike_bg_normal = 0x7f0b0180;

		public static final int dislike_bg_normal_night = 0x7f0b0182;

		public static final int dislike_bg_pressed = 0x7f0b0181;

		public static final int dislike_bg_pressed_night = 0x7f0b0183;

		public static final int dislike_line_color = 0x7f0b0184;

		public static final int dislike_line_color_night = 0x7f0b0185;

		public static final int divider_day = 0x7f0b01d5;

		public static final int divider_left_bg = 0x7f0b01d1;

		public static final int divider_left_bg_night = 0x7f0b01d2;

		public static final int divider_night = 0x7f0b01d6;

		public static final int divider_right_bg = 0x7f0b01d3;

		public static final int divider_right_bg_night = 0x7f0b01d4;

		public static final int dot_bg = 0x7f0b001c;

		public static final int dot_select_color = 0x7f0b001e;

		public static final int dot_unselect_color = 0x7f0b001d;

		public static final int drawer_article_title_bg = 0x7f0b01e2;

		public static final int drawer_article_title_bg_day = 0x7f0b01e3;

		public static final int drawer_article_title_bg_night = 0x7f0b01e4;

		public static final int drawer_description_text = 0x7f0b01df;

		public static final int drawer_digg_text = 0x7f0b01f0;

		public static final int drawer_digg_text_highlight = 0x7f0b01ef;

		public static final int drawer_digg_text_night = 0x7f0b01f1;

		public static final int drawer_divider = 0x7f0b01dc;

		public static final int drawer_divider_left = 0x7f0b01dd;

		public static final int drawer_divider_right = 0x7f0b01de;

		public static final int drawer_item_bg = 0x7f0b017a;

		public static final int drawer_line_color = 0x7f0b0178;

		public static final int drawer_right_bg = 0x7f0b01db;

		public static final int drawer_right_logout_bg = 0x7f0b01fc;

		public static final int drawer_right_logout_bg_night = 0x7f0b01fd;

		public static final int drawer_right_logout_hint_text_bg = 0x7f0b01fe;

		public static final int drawer_right_logout_hint_text_night = 0x7f0b01ff;

		public static final int drawer_right_logout_op_layout_bg = 0x7f0b01fa;

		public static final int drawer_right_logout_op_layout_bg_night = 0x7f0b01fb;

		public static final int drawer_right_update_text_link = 0x7f0b020c;

		public static final int drawer_text = 0x7f0b01e0;

		public static final int drawer_text_little = 0x7f0b01e1;

		public static final int drawer_title_bg_night = 0x7f0b0179;

		public static final int empty_comment_hint = 0x7f0b00e9;

		public static final int empty_comment_hint_night = 0x7f0b00ea;

		public static final int error_tip_btn_night = 0x7f0b0042;

		public static final int essay_image_list_btn_disable = 0x7f0b012b;

		public static final int essay_image_list_btn_normal = 0x7f0b0127;

		public static final int essay_image_list_btn_pressed = 0x7f0b0128;

		public static final int essay_image_list_btn_selected = 0x7f0b0129;

		public static final int essay_image_list_btn_selected_night = 0x7f0b012a;

		public static final int favor_user_description = 0x7f0b00f7;

		public static final int favor_user_description_night = 0x7f0b00f8;

		public static final int favor_user_name = 0x7f0b00f5;

		public static final int favor_user_name_night = 0x7f0b00f6;

		public static final int favorite_gallery_des_text = 0x7f0b012c;

		public static final int favorite_gallery_des_text_night = 0x7f0b012d;

		public static final int feed_hint_normal = 0x7f0b0217;

		public static final int feed_hint_normal_night = 0x7f0b0218;

		public static final int feed_hint_pressed = 0x7f0b0219;

		public static final int feed_hint_pressed_night = 0x7f0b021a;

		public static final int feed_user_desc = 0x7f0b0215;

		public static final int feed_user_desc_night = 0x7f0b0216;

		public static final int feed_user_hint_text = 0x7f0b0211;

		public static final int feed_user_hint_text_night = 0x7f0b0212;

		public static final int feed_user_more_bg = 0x7f0b020f;

		public static final int feed_user_more_bg_night = 0x7f0b0210;

		public static final int feed_user_more_text = 0x7f0b020d;

		public static final int feed_user_more_text_night = 0x7f0b020e;

		public static final int feed_user_name = 0x7f0b0213;

		public static final int feed_user_name_night = 0x7f0b0214;

		public static final int feedback_contact_tip = 0x7f0b0050;

		public static final int feedback_contact_tip_night = 0x7f0b0051;

		public static final int feedback_content_text = 0x7f0b0048;

		public static final int feedback_content_text_night = 0x7f0b0049;

		public static final int feedback_fragment_bg = 0x7f0b0052;

		public static final int feedback_fragment_bg_night = 0x7f0b0053;

		public static final int feedback_input_text = 0x7f0b004c;

		public static final int feedback_input_text_hint = 0x7f0b004e;

		public static final int feedback_input_text_hint_night = 0x7f0b004f;

		public static final int feedback_input_text_night = 0x7f0b004d;

		public static final int feedback_pubdate_text = 0x7f0b004a;

		public static final int feedback_pubdate_text_night = 0x7f0b004b;

		public static final int feedback_tab_title_normal = 0x7f0b0044;

		public static final int feedback_tab_title_normal_night = 0x7f0b0046;

		public static final int feedback_tab_title_selected = 0x7f0b0045;

		public static final int feedback_tab_title_selected_night = 0x7f0b0047;

		public static final int gallery_alpha = 0x7f0b000d;

		public static final int gallery_background = 0x7f0b000c;

		public static final int gray = 0x7f0b000f;

		public static final int green = 0x7f0b00bf;

		public static final int guide_download_btn_text = 0x7f0b005e;

		public static final int guide_start_btn_text = 0x7f0b005d;

		public static final int guide_view_bg = 0x7f0b0027;

		public static final int homepage_name_text = 0x7f0b01e5;

		public static final int homepage_signature_text = 0x7f0b01e6;

		public static final int hotword_text = 0x7f0b0148;

		public static final int hotword_text_night = 0x7f0b0149;

		public static final int image_loading_bg = 0x7f0b0144;

		public static final int image_loading_bg_night = 0x7f0b0145;

		public static final int integration_content_color = 0x7f0b005a;

		public static final int integration_title_color = 0x7f0b0059;

		public static final int item_abstract = 0x7f0b024a;

		public static final int item_abstract_disabled = 0x7f0b00cd;

		public static final int item_abstract_night = 0x7f0b00ce;

		public static final int item_abstract_normal = 0x7f0b00cc;

		public static final int item_ad_download_bg_normal = 0x7f0b00c6;

		public static final int item_ad_download_bg_normal_night = 0x7f0b00c9;

		public static final int item_ad_download_bg_pressed = 0x7f0b00c7;

		public static final int item_ad_download_bg_pressed_night = 0x7f0b00ca;

		public static final int item_ad_download_text = 0x7f0b00c8;

		public static final int item_ad_download_text_night = 0x7f0b00cb;

		public static final int item_local = 0x7f0b00cf;

		public static final int item_local_night = 0x7f0b00d0;

		public static final int item_read_shadow_color = 0x7f0b00d5;

		public static final int item_read_shadow_color_night = 0x7f0b00d6;

		public static final int item_secondary_text = 0x7f0b01eb;

		public static final int item_secondary_text_night = 0x7f0b01ec;

		public static final int item_title = 0x7f0b024b;

		public static final int item_title_disabled = 0x7f0b00d2;

		public static final int item_title_disabled_night = 0x7f0b00d4;

		public static final int item_title_normal = 0x7f0b00d1;

		public static final int item_title_normal_night = 0x7f0b00d3;

		public static final int left_drawer_item_bg_normal = 0x7f0b01af;

		public static final int left_drawer_item_bg_pressed = 0x7f0b01b0;

		public static final int left_drawer_item_line = 0x7f0b01b1;

		public static final int left_drawer_item_text = 0x7f0b024c;

		public static final int left_drawer_item_text_normal = 0x7f0b01ac;

		public static final int left_drawer_item_text_pressed = 0x7f0b01ad;

		public static final int left_drawer_item_text_tip = 0x7f0b01ae;

		public static final int left_drawer_night_mode_text = 0x7f0b01b4;

		public static final int left_drawer_no_login_tip_text = 0x7f0b01aa;

		public static final int left_drawer_offline_hint = 0x7f0b01b3;

		public static final int left_drawer_offline_line = 0x7f0b01b2;

		public static final int left_drawer_user_name = 0x7f0b01ab;

		public static final int lighter_gray = 0x7f0b000e;

		public static final int lightgray = 0x7f0b0011;

		public static final int list_city_category_hint_text = 0x7f0b0136;

		public static final int list_city_category_hint_text_night = 0x7f0b0137;

		public static final int list_city_category_tip_bg = 0x7f0b0132;

		public static final int list_city_category_tip_bg_night = 0x7f0b0133;

		public static final int list_city_category_tip_text = 0x7f0b0134;

		public static final int list_city_category_tip_text_night = 0x7f0b0135;

		public static final int list_city_item_bg = 0x7f0b013e;

		public static final int list_city_item_bg_night = 0x7f0b013f;

		public static final int list_city_item_divider_down = 0x7f0b013b;

		public static final int list_city_item_divider_down_night = 0x7f0b013d;

		public static final int list_city_item_divider_up = 0x7f0b013a;

		public static final int list_city_item_divider_up_night = 0x7f0b013c;

		public static final int list_city_item_text = 0x7f0b0138;

		public static final int list_city_item_text_night = 0x7f0b0139;

		public static final int list_foot_loading = 0x7f0b0146;

		public static final int list_foot_loading_night = 0x7f0b0147;

		public static final int list_footer_btn = 0x7f0b00a8;

		public static final int list_footer_btn_night = 0x7f0b00ab;

		public static final int list_footer_more_text = 0x7f0b00a9;

		public static final int list_footer_more_text_night = 0x7f0b00ac;

		public static final int list_footer_text = 0x7f0b00a7;

		public static final int list_footer_text_night = 0x7f0b00aa;

		public static final int list_item_essay_content = 0x7f0b0130;

		public static final int list_item_essay_content_night = 0x7f0b0131;

		public static final int list_notify_text = 0x7f0b00f9;

		public static final int list_notify_text_night = 0x7f0b00fa;

		public static final int list_section_text_color = 0x7f0b012e;

		public static final int list_section_text_color_night = 0x7f0b012f;

		public static final int login_tip_bg = 0x7f0b022d;

		public static final int login_tip_bg_night = 0x7f0b022e;

		public static final int login_tip_btn_color = 0x7f0b0231;

		public static final int login_tip_btn_color_night = 0x7f0b0232;

		public static final int login_tip_text_color = 0x7f0b022f;

		public static final int login_tip_text_color_night = 0x7f0b0230;

		public static final int media_btn_finish_normal = 0x7f0b00fb;

		public static final int media_btn_finish_pressed = 0x7f0b00fc;

		public static final int menu_item_highlight = 0x7f0b0030;

		public static final int menu_item_text_highlight = 0x7f0b002e;

		public static final int menu_item_text_normal = 0x7f0b002d;

		public static final int night_mode_icon = 0x7f0b00bc;

		public static final int night_mode_icon_dark = 0x7f0b00bd;

		public static final int night_mode_overlay = 0x7f0b0043;

		public static final int notify_count_text = 0x7f0b0206;

		public static final int notify_count_text_night = 0x7f0b0207;

		public static final int notify_view_divider = 0x7f0b0204;

		public static final int notify_view_divider_night = 0x7f0b0205;

		public static final int offline_text = 0x7f0b021b;

		public static final int pgc_empty_text = 0x7f0b01f8;

		public static final int pgc_empty_text_night = 0x7f0b01f9;

		public static final int pgc_text_name = 0x7f0b01c7;

		public static final int pgc_text_name_night = 0x7f0b01c8;

		public static final int pgc_text_normal = 0x7f0b01c5;

		public static final int pgc_text_normal_night = 0x7f0b01c6;

		public static final int pgc_text_verified = 0x7f0b01c9;

		public static final int pgc_text_verified_night = 0x7f0b01ca;

		public static final int pinyin_bg = 0x7f0b01f6;

		public static final int pinyin_bg_night = 0x7f0b01f7;

		public static final int player_controller_bg = 0x7f0b017b;

		public static final int player_controller_bg_night = 0x7f0b017c;

		public static final int player_controller_text = 0x7f0b017d;

		public static final int player_controller_text_night = 0x7f0b017e;

		public static final int popup_window_pressed_bg = 0x7f0b0028;

		public static final int profile_drawer_btn_friend_normal = 0x7f0b00fd;

		public static final int profile_drawer_btn_friend_pressed = 0x7f0b00fe;

		public static final int profile_drawer_btn_friend_selected = 0x7f0b00ff;

		public static final int profile_drawer_btn_friend_selected_pressed = 0x7f0b0100;

		public static final int profile_drawer_error_btn_normal = 0x7f0b0101;

		public static final int profile_drawer_error_btn_pressed = 0x7f0b0102;

		public static final int profile_friend_adapter_name = 0x7f0b010f;

		public static final int profile_friend_adapter_name_night = 0x7f0b0110;

		public static final int profile_friend_adapter_section_text = 0x7f0b0113;

		public static final int profile_friend_adapter_section_text_night = 0x7f0b0114;

		public static final int profile_friend_adapter_update = 0x7f0b0111;

		public static final int profile_friend_adapter_update_night = 0x7f0b0112;

		public static final int profile_friend_btn_add_normal = 0x7f0b010b;

		public static final int profile_friend_btn_add_pressed = 0x7f0b010c;

		public static final int profile_friend_btn_friend_normal = 0x7f0b0103;

		public static final int profile_friend_btn_friend_pressed = 0x7f0b0104;

		public static final int profile_friend_btn_friend_selected = 0x7f0b0105;

		public static final int profile_friend_btn_friend_selected_pressed = 0x7f0b0106;

		public static final int profile_friend_btn_number_normal = 0x7f0b0107;

		public static final int profile_friend_btn_number_pressed = 0x7f0b0108;

		public static final int profile_friend_btn_number_selected = 0x7f0b0109;

		public static final int profile_friend_btn_number_selected_pressed = 0x7f0b010a;

		public static final int profile_friend_invite_name = 0x7f0b0115;

		public static final int profile_friend_invite_name_night = 0x7f0b0116;

		public static final int profile_friend_item_remove_text = 0x7f0b011c;

		public static final int profile_friend_item_subscribe_bg_normal = 0x7f0b011d;

		public static final int profile_friend_item_subscribe_bg_normal_night = 0x7f0b011f;

		public static final int profile_friend_item_subscribe_bg_pressed = 0x7f0b011e;

		public static final int profile_friend_item_subscribe_bg_pressed_night = 0x7f0b0120;

		public static final int profile_friend_item_subscribe_text = 0x7f0b011a;

		public static final int profile_friend_item_subscribe_text_night = 0x7f0b011b;

		public static final int profile_message_new_text = 0x7f0b010d;

		public static final int profile_message_new_text_night = 0x7f0b010e;

		public static final int profile_titlebar_text = 0x7f0b0121;

		public static final int profile_titlebar_text_night = 0x7f0b0122;

		public static final int progressbar_app = 0x7f0b001f;

		public static final int pull_list_head_text = 0x7f0b00a5;

		public static final int pull_list_head_text_night = 0x7f0b00a6;

		public static final int pull_to_refresh_label_color = 0x7f0b001b;

		public static final int red = 0x7f0b0016;

		public static final int register_button_normal = 0x7f0b0243;

		public static final int register_button_pressed = 0x7f0b0242;

		public static final int related_news_title_disabled = 0x7f0b00f2;

		public static final int related_news_title_disabled_night = 0x7f0b00f4;

		public static final int related_news_title_normal = 0x7f0b00f1;

		public static final int related_news_title_normal_night = 0x7f0b00f3;

		public static final int report_activity_bg = 0x7f0b019c;

		public static final int report_activity_bg_night = 0x7f0b01a4;

		public static final int report_btn_bg_normal = 0x7f0b01a1;

		public static final int report_btn_bg_pressed = 0x7f0b01a2;

		public static final int report_btn_stroke = 0x7f0b01a3;

		public static final int report_btn_stroke_night = 0x7f0b01a9;

		public static final int report_btn_text = 0x7f0b01a0;

		public static final int report_btn_text_night = 0x7f0b01a8;

		public static final int report_edit_hint_color = 0x7f0b019e;

		public static final int report_edit_hint_color_night = 0x7f0b01a6;

		public static final int report_edit_text_color = 0x7f0b019f;

		public static final int report_edit_text_color_night = 0x7f0b01a7;

		public static final int report_item_text_color = 0x7f0b019d;

		public static final int report_item_text_color_night = 0x7f0b01a5;

		public static final int sandybrown = 0x7f0b0012;

		public static final int search_keyword_highlight = 0x7f0b014e;

		public static final int search_keyword_highlight_night = 0x7f0b014f;

		public static final int search_text = 0x7f0b014a;

		public static final int search_text_hint = 0x7f0b014b;

		public static final int search_text_hint_night = 0x7f0b014d;

		public static final int search_text_night = 0x7f0b014c;

		public static final int setting_alt_text = 0x7f0b024d;

		public static final int setting_alt_text_normal = 0x7f0b00d7;

		public static final int setting_alt_text_selected = 0x7f0b00d8;

		public static final int setting_copyright = 0x7f0b0150;

		public static final int setting_copyright_night = 0x7f0b0151;

		public static final int setting_item_text = 0x7f0b00dd;

		public static final int setting_item_text_night = 0x7f0b00de;

		public static final int silver = 0x7f0b0014;

		public static final int simple_333333 = 0x7f0b0017;

		public static final int simple_cccccc = 0x7f0b001a;

		public static final int simple_eeeeee = 0x7f0b0019;

		public static final int social_action_more_text = 0x7f0b0208;

		public static final int social_action_more_text_night = 0x7f0b0209;

		public static final int social_adapter_name = 0x7f0b022b;

		public static final int social_adapter_name_night = 0x7f0b022c;

		public static final int social_friend_tab_normal_normal = 0x7f0b0224;

		public static final int social_friend_tab_normal_pressed = 0x7f0b0225;

		public static final int social_friend_tab_selected_normal = 0x7f0b0226;

		public static final int social_friend_tab_selected_pressed = 0x7f0b0227;

		public static final int social_message_tip_shadow = 0x7f0b0229;

		public static final int social_message_tip_text = 0x7f0b0228;

		public static final int social_new_hint_text = 0x7f0b020a;

		public static final int social_new_hint_text_night = 0x7f0b020b;

		public static final int social_profile_article_title = 0x7f0b01e9;

		public static final int social_profile_article_title_night = 0x7f0b01ea;

		public static final int social_profile_head_num_text = 0x7f0b01e8;

		public static final int social_profile_head_text = 0x7f0b01e7;

		public static final int social_profile_item_bg_normal = 0x7f0b0233;

		public static final int social_profile_item_bg_pressed = 0x7f0b0234;

		public static final int social_update_names_color_night = 0x7f0b0117;

		public static final int social_user_adapter_line = 0x7f0b022a;

		public static final int sofa_view_hint = 0x7f0b0200;

		public static final int sofa_view_hint_night = 0x7f0b0201;

		public static final int splash_info_text = 0x7f0b017f;

		public static final int ss_action_bg = 0x7f0b0075;

		public static final int ss_action_text_highlight = 0x7f0b006a;

		public static final int ss_action_text_highlight_night = 0x7f0b0070;

		public static final int ss_action_text_normal = 0x7f0b0069;

		public static final int ss_action_text_normal_night = 0x7f0b006f;

		public static final int ss_bury_text_highlight = 0x7f0b006e;

		public static final int ss_bury_text_highlight_night = 0x7f0b0074;

		public static final int ss_bury_text_normal = 0x7f0b006d;

		public static final int ss_bury_text_normal_night = 0x7f0b0073;

		public static final int ss_comment_content = 0x7f0b007d;

		public static final int ss_comment_content_night = 0x7f0b007e;

		public static final int ss_comment_digg_text_highlight = 0x7f0b0086;

		public static final int ss_comment_digg_text_highlight_night = 0x7f0b0088;

		public static final int ss_comment_digg_text_normal = 0x7f0b0085;

		public static final int ss_comment_digg_text_normal_night = 0x7f0b0087;

		public static final int ss_comment_dlg_bg = 0x7f0b0090;

		public static final int ss_comment_from = 0x7f0b007f;

		public static final int ss_comment_from_night = 0x7f0b0080;

		public static final int ss_comment_nickname = 0x7f0b007b;

		public static final int ss_comment_nickname_night = 0x7f0b007c;

		public static final int ss_comment_section = 0x7f0b0083;

		public static final int ss_comment_section_footer_bg_normal = 0x7f0b00e3;

		public static final int ss_comment_section_footer_bg_normal_night = 0x7f0b00e5;

		public static final int ss_comment_section_footer_bg_pressed = 0x7f0b00e4;

		public static final int ss_comment_section_footer_bg_pressed_night = 0x7f0b00e6;

		public static final int ss_comment_section_night = 0x7f0b0084;

		public static final int ss_comment_time = 0x7f0b0081;

		public static final int ss_comment_time_night = 0x7f0b0082;

		public static final int ss_comment_triple_section_bg = 0x7f0b00e7;

		public static final int ss_comment_triple_section_bg_night = 0x7f0b00e8;

		public static final int ss_comment_triple_section_text = 0x7f0b00e1;

		public static final int ss_comment_triple_section_text_night = 0x7f0b00e2;

		public static final int ss_comment_window_bg = 0x7f0b0079;

		public static final int ss_comment_window_bg_night = 0x7f0b007a;

		public static final int ss_digg_text_highlight = 0x7f0b006c;

		public static final int ss_digg_text_highlight_night = 0x7f0b0072;

		public static final int ss_digg_text_normal = 0x7f0b006b;

		public static final int ss_digg_text_normal_night = 0x7f0b0071;

		public static final int ss_dot_color = 0x7f0b0062;

		public static final int ss_dot_current_color = 0x7f0b0061;

		public static final int ss_dot_image_color = 0x7f0b0060;

		public static final int ss_embedded_comment_content = 0x7f0b0092;

		public static final int ss_embedded_comment_from = 0x7f0b0093;

		public static final int ss_embedded_comment_nickname = 0x7f0b0091;

		public static final int ss_embedded_comment_time = 0x7f0b0094;

		public static final int ss_list_selector_highlight = 0x7f0b0063;

		public static final int ss_list_selector_normal = 0x7f0b0064;

		public static final int ss_menu_text = 0x7f0b0078;

		public static final int ss_panel_bg = 0x7f0b0077;

		public static final int ss_progressbar_color = 0x7f0b008f;

		public static final int ss_quick_button_text_disable = 0x7f0b0066;

		public static final int ss_quick_button_text_disable_night = 0x7f0b0068;

		public static final int ss_quick_button_text_normal = 0x7f0b0065;

		public static final int ss_quick_button_text_normal_night = 0x7f0b0067;

		public static final int ss_spipe_view_bg = 0x7f0b0076;

		public static final int ss_top_progressbar_end = 0x7f0b0236;

		public static final int ss_top_progressbar_start = 0x7f0b0235;

		public static final int submit_feedback_fragment_bg = 0x7f0b0054;

		public static final int subscribe_activity_bg = 0x7f0b0159;

		public static final int subscribe_activity_bg_night = 0x7f0b015a;

		public static final int subscribe_bg = 0x7f0b0154;

		public static final int subscribe_bg_night = 0x7f0b0155;

		public static final int subscribe_icon_day = 0x7f0b0156;

		public static final int subscribe_item_disabled_bg = 0x7f0b0168;

		public static final int subscribe_item_disabled_bg_night = 0x7f0b0172;

		public static final int subscribe_item_disabled_stroke = 0x7f0b0169;

		public static final int subscribe_item_disabled_stroke_night = 0x7f0b0173;

		public static final int subscribe_item_drag_bg = 0x7f0b0163;

		public static final int subscribe_item_drag_bg_night = 0x7f0b0165;

		public static final int subscribe_item_drag_stroke = 0x7f0b0162;

		public static final int subscribe_item_drag_stroke_night = 0x7f0b0164;

		public static final int subscribe_item_focused_bg_night = 0x7f0b016e;

		public static final int subscribe_item_focused_stroke = 0x7f0b0161;

		public static final int subscribe_item_focused_stroke_night = 0x7f0b016f;

		public static final int subscribe_item_normal_bg = 0x7f0b016c;

		public static final int subscribe_item_normal_bg_night = 0x7f0b0176;

		public static final int subscribe_item_normal_stroke = 0x7f0b016d;

		public static final int subscribe_item_normal_stroke_night = 0x7f0b0177;

		public static final int subscribe_item_pressed_bg = 0x7f0b016a;

		public static final int subscribe_item_pressed_bg_night = 0x7f0b0174;

		public static final int subscribe_item_pressed_stroke = 0x7f0b016b;

		public static final int subscribe_item_pressed_stroke_night = 0x7f0b0175;

		public static final int subscribe_item_selected_bg = 0x7f0b0166;

		public static final int subscribe_item_selected_bg_night = 0x7f0b0170;

		public static final int subscribe_item_selected_stroke = 0x7f0b0167;

		public static final int subscribe_item_selected_stroke_night = 0x7f0b0171;

		public static final int subscribe_item_text_color = 0x7f0b024e;

		public static final int subscribe_item_text_color_normal = 0x7f0b015d;

		public static final int subscribe_item_text_color_normal_night = 0x7f0b015f;

		public static final int subscribe_item_text_color_pressed = 0x7f0b015e;

		public static final int subscribe_item_text_color_pressed_night = 0x7f0b0160;

		public static final int subscribe_line_color = 0x7f0b0152;

		public static final int subscribe_line_color_night = 0x7f0b0153;

		public static final int subscribe_seperate_line = 0x7f0b015b;

		public static final int subscribe_seperate_line_night = 0x7f0b015c;

		public static final int subscribe_tip_text = 0x7f0b0157;

		public static final int subscribe_tip_text_night = 0x7f0b0158;

		public static final int switchtextcolor = 0x7f0b0247;

		public static final int system_message_name = 0x7f0b01d9;

		public static final int system_message_name_night = 0x7f0b01da;

		public static final int tabDark = 0x7f0b0025;

		public static final int tabMedium = 0x7f0b0024;

		public static final int tabTransparent = 0x7f0b0026;

		public static final int tab_main_selector = 0x7f0b024f;

		public static final int tab_main_text_1 = 0x7f0b0004;

		public static final int tab_main_text_2 = 0x7f0b0005;

		public static final int tab_text_highlight = 0x7f0b0023;

		public static final int tab_text_normal = 0x7f0b0022;

		public static final int tab_top_selector = 0x7f0b0250;

		public static final int tab_top_text_1 = 0x7f0b0006;

		public static final int tab_top_text_2 = 0x7f0b0007;

		public static final int title_text_color = 0x7f0b0029;

		public static final int title_text_color_night = 0x7f0b002a;

		public static final int toolbar_bg = 0x7f0b01cf;

		public static final int toolbar_bg_night = 0x7f0b01d0;

		public static final int top_category_bar_background_day = 0x7f0b01bc;

		public static final int top_category_bar_background_night = 0x7f0b01bb;

		public static final int top_category_scroll_text_color_day = 0x7f0b0251;

		public static final int top_category_scroll_view_background_selected_day = 0x7f0b01c1;

		public static final int top_category_scroll_view_background_selected_night = 0x7f0b01c2;

		public static final int top_category_scroll_view_shadow_day = 0x7f0b01c3;

		public static final int top_category_scroll_view_shadow_night = 0x7f0b01c4;

		public static final int top_category_scroll_view_text_normal_day = 0x7f0b01bd;

		public static final int top_category_scroll_view_text_normal_night = 0x7f0b01bf;

		public static final int top_category_scroll_view_text_selected_day = 0x7f0b01be;

		public static final int top_category_scroll_view_text_selected_night = 0x7f0b01c0;

		public static final int transparent = 0x7f0b0018;

		public static final int underline = 0x7f0b000b;

		public static final int update_action_btn_text = 0x7f0b00db;

		public static final int update_action_btn_text_night = 0x7f0b00dc;

		public static final int update_article_layout_bg_normal_night = 0x7f0b0124;

		public static final int update_article_layout_bg_pressed_night = 0x7f0b0125;

		public static final int update_comment_dialog_text_normal = 0x7f0b01b5;

		public static final int update_comment_dialog_text_normal_night = 0x7f0b01b7;

		public static final int update_comment_dialog_text_pressed = 0x7f0b01b6;

		public static final int update_comment_dialog_text_pressed_night = 0x7f0b01b8;

		public static final int update_comment_digg_text_highlight = 0x7f0b00da;

		public static final int update_comment_digg_text_normal = 0x7f0b00d9;

		public static final int update_comment_text = 0x7f0b01ed;

		public static final int update_comment_text_night = 0x7f0b01ee;

		public static final int update_description = 0x7f0b0118;

		public static final int update_description_night = 0x7f0b0119;

		public static final int update_item_layout_bg_night = 0x7f0b0123;

		public static final int white = 0x7f0b0008;

		public static final int why_indicator_selected = 0x7f0b008d;

		public static final int why_indicator_unselected = 0x7f0b008e;

		public static final int write_comment_hint_text = 0x7f0b0089;

		public static final int write_comment_hint_text_night = 0x7f0b008a;
	}

	public static final class dimen {

		public static final int abc_action_bar_default_height = 0x7f070007;

		public static final int abc_action_bar_icon_vertical_padding = 0x7f070008;

		public static final int abc_action_bar_stacked_max_height = 0x7f07000e;

		public static final int abc_action_bar_stacked_tab_max_width = 0x7f070006;

		public static final int abc_action_bar_subtitle_bottom_margin = 0x7f07000c;

		public static final int abc_action_bar_subtitle_text_size = 0x7f07000a;

		public static final int abc_action_bar_subtitle_top_margin = 0x7f07000b;

		public static final int abc_action_bar_title_text_size = 0x7f070009;

		public static final int abc_action_button_min_width = 0x7f07000d;

		public static final int abc_config_prefDialogWidth = 0x7f070005;

		public static final int abc_dropdownitem_icon_width = 0x7f070014;

		public static final int abc_dropdownitem_text_padding_left = 0x7f070012;

		public static final int abc_dropdownitem_text_padding_right = 0x7f070013;

		public static final int abc_panel_menu_list_width = 0x7f07000f;

		public static final int abc_search_view_preferred_width = 0x7f070011;

		public static final int abc_search_view_text_min_width = 0x7f070010;

		public static final int accesssafe_space = 0x7f070077;

		public static final int account_avatar_corner = 0x7f070032;

		public static final int account_avatar_size = 0x7f070031;

		public static final int activity_horizontal_margin = 0x7f07009b;

		public static final int albumitem_content_height = 0x7f07008d;

		public static final int albumitem_height = 0x7f07008c;

		public static final int albumitem_image_height = 0x7f07008e;

		public static final int alert_image_height = 0x7f07003c;

		public static final int alert_image_width = 0x7f07003b;

		public static final int alt_mark_size = 0x7f070072;

		public static final int app_load_textsize = 0x7f070096;

		public static final int arc_progress_radius = 0x7f070016;

		public static final int article_list_item_bottom_padding = 0x7f07006d;

		public static final int bg_row_border_width = 0x7f07002c;

		public static final int bg_row_corner_radius = 0x7f070026;

		public static final int bg_row_corner_radius_none = 0x7f070027;

		public static final int bg_row_padding_bottom = 0x7f07002b;

		public static final int bg_row_padding_left = 0x7f070028;

		public static final int bg_row_padding_right = 0x7f070029;

		public static final int bg_row_padding_top = 0x7f07002a;

		public static final int category_icon = 0x7f070059;

		public static final int checkbox_height = 0x7f07008f;

		public static final int collection_photo_toolbar_height = 0x7f070095;

		public static final int comment_section_top_padding = 0x7f070069;

		public static final int common_item_height = 0x7f070079;

		public static final int common_item_text_margin_left = 0x7f07007a;

		public static final int common_large_size = 0x7f070098;

		public static final int common_middle_size = 0x7f070099;

		public static final int corner_radius = 0x7f07001e;

		public static final int detail_ad_banner_img_corner = 0x7f070074;

		public static final int detail_ad_banner_img_size = 0x7f070073;

		public static final int detail_more_dlg_horizontal_padding = 0x7f070063;

		public static final int detail_more_dlg_horizontal_space = 0x7f070066;

		public static final int detail_more_dlg_item_size = 0x7f070064;

		public static final int detail_more_dlg_shadow_height = 0x7f070061;

		public static final int detail_more_dlg_valid_height = 0x7f070062;

		public static final int detail_more_dlg_vertical_space = 0x7f070065;

		public static final int detail_more_page_position_height = 0x7f07005f;

		public static final int detail_more_page_position_interval = 0x7f070060;

		public static final int detail_more_page_position_width = 0x7f07005e;

		public static final int detail_title_bar_edit_corner = 0x7f070068;

		public static final int essay_image_item_total_padding = 0x7f070054;

		public static final int favor_user_avatar_radius = 0x7f07005b;

		public static final int favor_user_avatar_size = 0x7f07005a;

		public static final int feed_user_avatar_corner = 0x7f070071;

		public static final int feed_user_avatar_size = 0x7f070070;

		public static final int feedback_avatar_corner = 0x7f070038;

		public static final int feedback_avatar_radius = 0x7f070039;

		public static final int feedback_avatar_size = 0x7f070037;

		public static final int feedback_image_padding = 0x7f07003a;

		public static final int feedback_sumbit_thumbnail_size = 0x7f070036;

		public static final int head_size = 0x7f07004c;

		public static final int header_footer_left_right_padding = 0x7f070003;

		public static final int header_footer_top_bottom_padding = 0x7f070004;

		public static final int indicator_corner_radius = 0x7f070001;

		public static final int indicator_internal_padding = 0x7f070002;

		public static final int indicator_new_margin_right = 0x7f07001b;

		public static final int indicator_new_margin_top = 0x7f07001a;

		public static final int indicator_number_margin_right = 0x7f07001d;

		public static final int indicator_number_margin_top = 0x7f07001c;

		public static final int indicator_right_padding = 0x7f070000;

		public static final int item_ad_total_padding = 0x7f070053;

		public static final int item_image_height = 0x7f07004e;

		public static final int item_image_max_width = 0x7f070050;

		public static final int item_image_total_padding = 0x7f07004f;

		public static final int item_image_width = 0x7f07004d;

		public static final int item_infolist_carousel_pic_height = 0x7f070082;

		public static final int item_infolist_image_margin_top = 0x7f070081;

		public static final int item_infolist_one_pic_height = 0x7f070083;

		public static final int item_infolist_two_pic_height = 0x7f070084;

		public static final int item_layout_margin = 0x7f070086;

		public static final int item_list_actimg_height = 0x7f070089;

		public static final int item_list_dividerHeight = 0x7f070087;

		public static final int item_list_gridimg_size = 0x7f07008b;

		public static final int item_list_joinimg_height = 0x7f07008a;

		public static final int item_list_jointext_height = 0x7f070088;

		public static final int layout_title_content_heigh = 0x7f070091;

		public static final int layout_title_heigh = 0x7f070090;

		public static final int layout_title_mini_textsize = 0x7f070092;

		public static final int left_drawer_avatar_size = 0x7f070067;

		public static final int list_item_horizontal_padding = 0x7f07006e;

		public static final int list_user_vertical_padding = 0x7f07006f;

		public static final int my_comments_item_padding = 0x7f07007b;

		public static final int myinfo_item_bottom_button = 0x7f070078;

		public static final int myinfo_item_height = 0x7f070076;

		public static final int myinfo_text_margin_right = 0x7f070075;

		public static final int new_item_margin_10 = 0x7f07007e;

		public static final int new_item_margin_5 = 0x7f07007d;

		public static final int new_item_new_padding = 0x7f07007f;

		public static final int new_item_pic_margin = 0x7f07007c;

		public static final int new_item_pictext_margin = 0x7f070080;

		public static final int new_title_textsize = 0x7f070085;

		public static final int popover_drawable_padding = 0x7f070034;

		public static final int popover_item_width = 0x7f070033;

		public static final int popover_row_margin_top = 0x7f070035;

		public static final int richText_pading = 0x7f07009a;

		public static final int right_image_height = 0x7f070052;

		public static final int right_image_width = 0x7f070051;

		public static final int section_height = 0x7f07005d;

		public static final int setting_item_divider = 0x7f070097;

		public static final int shadow_height = 0x7f070015;

		public static final int shadow_width = 0x7f070058;

		public static final int slidingmenu_offset = 0x7f070057;

		public static final int social_homepage_avatar_corner = 0x7f070030;

		public static final int social_homepage_avatar_size = 0x7f07002f;

		public static final int social_list_avatar_corner = 0x7f07002e;

		public static final int social_list_avatar_size = 0x7f07002d;

		public static final int splash_avatar_corner = 0x7f070056;

		public static final int splash_avatar_size = 0x7f070055;

		public static final int ss_action_offset_left = 0x7f070046;

		public static final int ss_action_text_size = 0x7f070047;

		public static final int ss_avatar_corner = 0x7f07003f;

		public static final int ss_avatar_size = 0x7f070040;

		public static final int ss_dot_radius = 0x7f070044;

		public static final int ss_dot_spacing = 0x7f070045;

		public static final int ss_new_avatar_radius = 0x7f070042;

		public static final int ss_new_avatar_size = 0x7f070041;

		public static final int ss_platform_margin = 0x7f07003d;

		public static final int ss_platform_margin_bottom = 0x7f07003e;

		public static final int ss_profile_avatar_size = 0x7f070043;

		public static final int ss_shadow_height = 0x7f070048;

		public static final int ss_share_dialog_pos_y = 0x7f07004b;

		public static final int ss_share_diglog_margin_x = 0x7f07004a;

		public static final int ss_share_titlebar_height = 0x7f070049;

		public static final int sticky_item_horizontalSpacing = 0x7f070093;

		public static final int sticky_item_verticalSpacing = 0x7f070094;

		public static final int tab_bar_height = 0x7f070025;

		public static final int tab_indicator_height = 0x7f070017;

		public static final int tab_padding_bottom = 0x7f070019;

		public static final int tab_padding_top = 0x7f070018;

		public static final int tab_space = 0x7f070020;

		public static final int tab_space_bottom_line = 0x7f070022;

		public static final int tab_space_plus1 = 0x7f070021;

		public static final int tab_space_top = 0x7f07001f;

		public static final int tab_space_unselected_top = 0x7f070023;

		public static final int title_bar_height = 0x7f070024;

		public static final int top_category_height = 0x7f07006a;

		public static final int top_category_scroll_item_margin = 0x7f07006c;

		public static final int top_category_scroll_text_padding = 0x7f07006b;

		public static final int widget_margin = 0x7f07005c;
	}

	public static final class drawable {

		public static final int account_icon_kaixin = 0x7f020000;

		public static final int account_icon_renren = 0x7f020001;

		public static final int act_btn_text_seletor = 0x7f020002;

		public static final int act_btn_text_seletor1 = 0x7f020003;

		public static final int activity_pic_selector_enjoy = 0x7f020004;

		public static final int album = 0x7f020005;

		public static final int app_item_appbackground_layout_selector = 0x7f020006;

		public static final int arrow = 0x7f020007;

		public static final int arrow_channel = 0x7f020008;

		public static final int arrow_drawer = 0x7f020009;

		public static final int arrow_listpage = 0x7f02000a;

		public static final int auth_follow_cb_chd = 0x7f02000b;

		public static final int auth_follow_cb_unc = 0x7f02000c;

		public static final int auth_title_back = 0x7f02000d;

		public static final int back_button = 0x7f02000e;

		public static final int background_white_round = 0x7f02000f;

		public static final int badge_titlebar = 0x7f020010;

		public static final int bg_album_border = 0x7f020011;

		public static final int bg_back_arrow_white_selector = 0x7f020012;

		public static final int bg_dark = 0x7f020013;

		public static final int bg_dark_selector = 0x7f020014;

		public static final int bg_dark_translucent = 0x7f020015;

		public static final int bg_date = 0x7f020016;

		public static final int bg_full_image = 0x7f020017;

		public static final int bg_grey_dark = 0x7f020018;

		public static final int bg_head = 0x7f020019;

		public static final int bg_head_normal = 0x7f02001a;

		public static final int bg_head_pressed = 0x7f02001b;

		public static final int bg_notify = 0x7f02001c;

		public static final int bg_row_center = 0x7f02001d;

		public static final int bg_row_end = 0x7f02001e;

		public static final int bg_row_head = 0x7f02001f;

		public static final int bg_slide_hint = 0x7f020020;

		public static final int bg_title = 0x7f020021;

		public static final int bg_title_normal = 0x7f020022;

		public static final int bg_title_pressed = 0x7f020023;

		public static final int bg_titlebar = 0x7f020024;

		public static final int bg_white_aaaaaa = 0x7f020025;

		public static final int big_loadpic_empty_listpage = 0x7f020026;

		public static final int blue_point = 0x7f020027;

		public static final int bottom = 0x7f020028;

		public static final int btn_back = 0x7f020029;

		public static final int btn_back_detail = 0x7f02002a;

		public static final int btn_back_detail_normal = 0x7f02002b;

		public static final int btn_back_detail_pressed = 0x7f02002c;

		public static final int btn_back_nor = 0x7f02002d;

		public static final int btn_back_normal = 0x7f02002e;

		public static final int btn_back_pressed = 0x7f02002f;

		public static final int btn_back_selector = 0x7f020030;

		public static final int btn_back_top = 0x7f020031;

		public static final int btn_back_top_selected = 0x7f020032;

		public static final int btn_black_textcolor_selector = 0x7f020033;

		public static final int btn_camera_selector = 0x7f020034;

		public static final int btn_category = 0x7f020035;

		public static final int btn_category_normal = 0x7f020036;

		public static final int btn_category_normal_night = 0x7f020037;

		public static final int btn_category_pressed = 0x7f020038;

		public static final int btn_check_act_normal_left = 0x7f020039;

		public static final int btn_check_act_normal_left1 = 0x7f02003a;

		public static final int btn_check_act_normal_right = 0x7f02003b;

		public static final int btn_check_act_normal_right1 = 0x7f02003c;

		public static final int btn_check_act_select_left = 0x7f02003d;

		public static final int btn_check_act_select_left1 = 0x7f02003e;

		public static final int btn_check_act_select_right = 0x7f02003f;

		public static final int btn_check_act_select_right1 = 0x7f020040;

		public static final int btn_check_act_toggle_left = 0x7f020041;

		public static final int btn_check_act_toggle_left1 = 0x7f020042;

		public static final int btn_check_act_toggle_right = 0x7f020043;

		public static final int btn_check_act_toggle_right1 = 0x7f020044;

		public static final int btn_checkbox_selector = 0x7f020045;

		public static final int btn_common = 0x7f020046;

		public static final int btn_common_disabled = 0x7f020047;

		public static final int btn_common_normal = 0x7f020048;

		public static final int btn_common_pressed = 0x7f020049;

		public static final int btn_green_selector_rectangle = 0x7f02004a;

		public static final int btn_kaixin = 0x7f02004b;

		public static final int btn_kaixin_normal = 0x7f02004c;

		public static final int btn_kaixin_pressed = 0x7f02004d;

		public static final int btn_list_item_bg = 0x7f02004e;

		public static final int btn_m = 0x7f02004f;

		public static final int btn_m_selected = 0x7f020050;

		public static final int btn_qq = 0x7f020051;

		public static final int btn_qq_normal = 0x7f020052;

		public static final int btn_qq_pressed = 0x7f020053;

		public static final int btn_renren = 0x7f020054;

		public static final int btn_renren_normal = 0x7f020055;

		public static final int btn_renren_pressed = 0x7f020056;

		public static final int btn_sina = 0x7f020057;

		public static final int btn_sina_normal = 0x7f020058;

		public static final int btn_sina_pressed = 0x7f020059;

		public static final int btn_style_alert_dialog_background = 0x7f02005a;

		public static final int btn_style_alert_dialog_button = 0x7f02005b;

		public static final int btn_style_alert_dialog_button_normal = 0x7f02005c;

		public static final int btn_style_alert_dialog_button_pressed = 0x7f02005d;

		public static final int btn_style_alert_dialog_cancel = 0x7f02005e;

		public static final int btn_style_alert_dialog_cancel_normal = 0x7f02005f;

		public static final int btn_style_alert_dialog_special = 0x7f020060;

		public static final int btn_style_alert_dialog_special_normal = 0x7f020061;

		public static final int btn_style_alert_dialog_special_pressed = 0x7f020062;

		public static final int btn_tencent = 0x7f020063;

		public static final int btn_tencent_normal = 0x7f020064;

		public static final int btn_tencent_pressed = 0x7f020065;

		public static final int btn_top = 0x7f020066;

		public static final int btn_top_selected = 0x7f020067;

		public static final int button_register_normal = 0x7f020068;

		public static final int button_register_pressed = 0x7f020069;

		public static final int button_register_selector = 0x7f02006a;

		public static final int camera_icon = 0x7f02006b;

		public static final int cfeed_praise = 0x7f02006c;

		public static final int channel_glide = 0x7f02006d;

		public static final int channel_glide_day_bg = 0x7f02006e;

		public static final int channel_glide_night = 0x7f02006f;

		public static final int channel_glide_night_bg = 0x7f020070;

		public static final int channel_glide_press = 0x7f020071;

		public static final int channel_glide_press_night = 0x7f020072;

		public static final int channel_leftblock = 0x7f020073;

		public static final int channel_leftblock_night = 0x7f020074;

		public static final int channel_new = 0x7f020075;

		public static final int channel_rightblock = 0x7f020076;

		public static final int channel_rightblock_night = 0x7f020077;

		public static final int circleframe = 0x7f020078;

		public static final int classic_platform_corners_bg = 0x7f020079;

		public static final int comment = 0x7f02007a;

		public static final int commentbg_listpage = 0x7f02007b;

		public static final int common_dialog_gray_background = 0x7f02007c;

		public static final int common_horizonal = 0x7f02007d;

		public static final int common_list_item_bg = 0x7f02007e;

		public static final int common_vertical = 0x7f02007f;

		public static final int default_ptr_flip = 0x7f020080;

		public static final int default_ptr_rotate = 0x7f020081;

		public static final int default_round_head = 0x7f020082;

		public static final int default_useravatar = 0x7f020083;

		public static final int delete = 0x7f020084;

		public static final int detail_bg_titlebar = 0x7f020085;

		public static final int detail_loading = 0x7f020086;

		public static final int detail_title_bar_clip = 0x7f020087;

		public static final int detail_title_bar_progress = 0x7f020088;

		public static final int dialog_btn_selector = 0x7f020089;

		public static final int dialog_shape_normal = 0x7f02008a;

		public static final int dialog_shape_pressed = 0x7f02008b;

		public static final int dislike_bg = 0x7f02008c;

		public static final int dislike_line = 0x7f02008d;

		public static final int dynamic_refresh_normal = 0x7f02008e;

		public static final int dynamic_refresh_pressed = 0x7f02008f;

		public static final int edittext_back = 0x7f020090;

		public static final int edittext_register = 0x7f020091;

		public static final int favorite_delete_btn = 0x7f020092;

		public static final int favorite_delete_btn_normal = 0x7f020093;

		public static final int favorite_delete_btn_pressed = 0x7f020094;

		public static final int feed_comment = 0x7f020095;

		public static final int feed_praise = 0x7f020096;

		public static final int firstfriend_button = 0x7f020097;

		public static final int focus_button = 0x7f020098;

		public static final int focus_button_unclickable = 0x7f020099;

		public static final int friends = 0x7f02009a;

		public static final int friends_header_bg = 0x7f02009b;

		public static final int friends_header_img = 0x7f02009c;

		public static final int good = 0x7f02009d;

		public static final int hot = 0x7f02009e;

		public static final int ic_action_comment = 0x7f02009f;

		public static final int ic_action_favor = 0x7f0200a0;

		public static final int ic_action_favor_normal = 0x7f0200a1;

		public static final int ic_action_favor_on_normal = 0x7f0200a2;

		public static final int ic_action_favor_on_pressed = 0x7f0200a3;

		public static final int ic_action_favor_pressed = 0x7f0200a4;

		public static final int ic_action_more = 0x7f0200a5;

		public static final int ic_action_more_normal = 0x7f0200a6;

		public static final int ic_action_more_pressed = 0x7f0200a7;

		public static final int ic_action_next = 0x7f0200a8;

		public static final int ic_action_next_disabled = 0x7f0200a9;

		public static final int ic_action_next_normal = 0x7f0200aa;

		public static final int ic_action_next_pressed = 0x7f0200ab;

		public static final int ic_action_previous = 0x7f0200ac;

		public static final int ic_action_previous_disabled = 0x7f0200ad;

		public static final int ic_action_previous_normal = 0x7f0200ae;

		public static final int ic_action_previous_pressed = 0x7f0200af;

		public static final int ic_action_report = 0x7f0200b0;

		public static final int ic_action_report_normal = 0x7f0200b1;

		public static final int ic_action_report_pressed = 0x7f0200b2;

		public static final int ic_action_repost = 0x7f0200b3;

		public static final int ic_action_repost_normal = 0x7f0200b4;

		public static final int ic_action_repost_pressed = 0x7f0200b5;

		public static final int ic_action_share = 0x7f0200b6;

		public static final int ic_action_share_normal = 0x7f0200b7;

		public static final int ic_action_share_pressed = 0x7f0200b8;

		public static final int ic_action_write = 0x7f0200b9;

		public static final int ic_action_write_normal = 0x7f0200ba;

		public static final int ic_action_write_pressed = 0x7f0200bb;

		public static final int ic_activity_pic_arrow_below = 0x7f0200bc;

		public static final int ic_activity_pic_arrow_right = 0x7f0200bd;

		public static final int ic_activity_pic_avatar = 0x7f0200be;

		public static final int ic_activity_pic_enjoy_normal = 0x7f0200bf;

		public static final int ic_activity_pic_enjoy_selected = 0x7f0200c0;

		public static final int ic_activity_pic_publish_add = 0x7f0200c1;

		public static final int ic_activity_pic_share = 0x7f0200c2;

		public static final int ic_back_arrow_white_normal = 0x7f0200c3;

		public static final int ic_back_arrow_white_pressed = 0x7f0200c4;

		public static final int ic_camera_normal = 0x7f0200c5;

		public static final int ic_camera_pressed = 0x7f0200c6;

		public static final int ic_checkbox_normal = 0x7f0200c7;

		public static final int ic_checkbox_pressed = 0x7f0200c8;

		public static final int ic_choice_green = 0x7f0200c9;

		public static final int ic_city_native = 0x7f0200ca;

		public static final int ic_download = 0x7f0200cb;

		public static final int ic_download_normal = 0x7f0200cc;

		public static final int ic_download_pressed = 0x7f0200cd;

		public static final int ic_drawer_appstore = 0x7f0200ce;

		public static final int ic_drawer_appstore_normal = 0x7f0200cf;

		public static final int ic_drawer_appstore_pressed = 0x7f0200d0;

		public static final int ic_drawer_favorite = 0x7f0200d1;

		public static final int ic_drawer_favorite_normal = 0x7f0200d2;

		public static final int ic_drawer_favorite_pressed = 0x7f0200d3;

		public static final int ic_drawer_feedback = 0x7f0200d4;

		public static final int ic_drawer_feedback_normal = 0x7f0200d5;

		public static final int ic_drawer_feedback_pressed = 0x7f0200d6;

		public static final int ic_drawer_message = 0x7f0200d7;

		public static final int ic_drawer_message_normal = 0x7f0200d8;

		public static final int ic_drawer_message_pressed = 0x7f0200d9;

		public static final int ic_drawer_offline = 0x7f0200da;

		public static final int ic_drawer_offline_normal = 0x7f0200db;

		public static final int ic_drawer_offline_pressed = 0x7f0200dc;

		public static final int ic_drawer_pgc = 0x7f0200dd;

		public static final int ic_drawer_qzone = 0x7f0200de;

		public static final int ic_drawer_search = 0x7f0200df;

		public static final int ic_drawer_search_normal = 0x7f0200e0;

		public static final int ic_drawer_search_pressed = 0x7f0200e1;

		public static final int ic_drawer_setting = 0x7f0200e2;

		public static final int ic_drawer_setting_normal = 0x7f0200e3;

		public static final int ic_drawer_setting_pressed = 0x7f0200e4;

		public static final int ic_drawer_tencent = 0x7f0200e5;

		public static final int ic_drawer_weibo = 0x7f0200e6;

		public static final int ic_full_image_failed = 0x7f0200e7;

		public static final int ic_launcher = 0x7f0200e8;

		public static final int ic_loading_white = 0x7f0200e9;

		public static final int ic_mark_exclusive = 0x7f0200ea;

		public static final int ic_mark_exclusive_night = 0x7f0200eb;

		public static final int ic_mark_favor = 0x7f0200ec;

		public static final int ic_mark_favor_night = 0x7f0200ed;

		public static final int ic_mark_first = 0x7f0200ee;

		public static final int ic_mark_first_night = 0x7f0200ef;

		public static final int ic_mark_hot = 0x7f0200f0;

		public static final int ic_mark_hot_night = 0x7f0200f1;

		public static final int ic_mark_recommend = 0x7f0200f2;

		public static final int ic_mark_recommend_night = 0x7f0200f3;

		public static final int ic_picture_loadfailed = 0x7f0200f4;

		public static final int ic_picture_loading = 0x7f0200f5;

		public static final int ic_sex_female = 0x7f0200f6;

		public static final int ic_sex_male = 0x7f0200f7;

		public static final int ic_spinner_white = 0x7f0200f8;

		public static final int ic_title_btn_back = 0x7f0200f9;

		public static final int ic_toast_bury = 0x7f0200fa;

		public static final int ic_toast_digg = 0x7f0200fb;

		public static final int ic_toast_fav = 0x7f0200fc;

		public static final int ic_toast_post_fail = 0x7f0200fd;

		public static final int ic_toast_post_ok = 0x7f0200fe;

		public static final int ic_toast_unfav = 0x7f0200ff;

		public static final int ic_video = 0x7f020100;

		public static final int icon = 0x7f020101;

		public static final int icon_add = 0x7f020102;

		public static final int icon_carme = 0x7f020103;

		public static final int icon_carme_selected = 0x7f020104;

		public static final int icon_dianhua = 0x7f020105;

		public static final int icon_discussion_expression = 0x7f020106;

		public static final int icon_dizhi = 0x7f020107;

		public static final int icon_download = 0x7f020108;

		public static final int icon_feed_more = 0x7f020109;

		public static final int icon_friends_publish = 0x7f02010a;

		public static final int icon_heart = 0x7f02010b;

		public static final int icon_home_nor = 0x7f02010c;

		public static final int icon_home_sel = 0x7f02010d;

		public static final int icon_meassage_nor = 0x7f02010e;

		public static final int icon_meassage_sel = 0x7f02010f;

		public static final int icon_menpiao = 0x7f020110;

		public static final int icon_new = 0x7f020111;

		public static final int icon_ren = 0x7f020112;

		public static final int icon_selfinfo_nor = 0x7f020113;

		public static final int icon_selfinfo_sel = 0x7f020114;

		public static final int icon_sign = 0x7f020115;

		public static final int icon_square_nor = 0x7f020116;

		public static final int icon_square_sel = 0x7f020117;

		public static final int icon_yanjing = 0x7f020118;

		public static final int image_holder_listpage = 0x7f020119;

		public static final int image_holder_listpage_failed = 0x7f02011a;

		public static final int image_holder_listpage_loading = 0x7f02011b;

		public static final int img_cancel = 0x7f02011c;

		public static final int indicator = 0x7f02011d;

		public static final int indicator_arrow = 0x7f02011e;

		public static final int indicator_bg_bottom = 0x7f02011f;

		public static final int indicator_bg_top = 0x7f020120;

		public static final int indicator_corner_bg = 0x7f020121;

		public static final int invite = 0x7f020122;

		public static final int item_bg = 0x7f020123;

		public static final int keepfit_seekbar_img = 0x7f020124;

		public static final int layerlist_circle_button = 0x7f020125;

		public static final int layerlist_default_search_keys_background = 0x7f020126;

		public static final int layerlist_default_search_keys_background_pressed = 0x7f020127;

		public static final int layerlist_trip_comment = 0x7f020128;

		public static final int left_drawer_activity = 0x7f020129;

		public static final int left_drawer_activity_press = 0x7f02012a;

		public static final int left_drawer_activity_selector = 0x7f02012b;

		public static final int left_drawer_count_bg = 0x7f02012c;

		public static final int left_drawer_download = 0x7f02012d;

		public static final int left_drawer_item_bg = 0x7f02012e;

		public static final int left_drawer_pgc_normal = 0x7f02012f;

		public static final int left_drawer_pgc_pressed = 0x7f020130;

		public static final int light_blue_point = 0x7f020131;

		public static final int line_fenge_pink = 0x7f020132;

		public static final int list_item_local_bg = 0x7f020133;

		public static final int listpage_more_close = 0x7f020134;

		public static final int listpage_more_close_normal = 0x7f020135;

		public static final int listpage_more_close_pressed = 0x7f020136;

		public static final int listpage_more_dislike = 0x7f020137;

		public static final int listpage_more_dislike_normal = 0x7f020138;

		public static final int listpage_more_dislike_pressed = 0x7f020139;

		public static final int listpage_more_dislike_selected_normal = 0x7f02013a;

		public static final int listpage_more_dislike_selected_pressed = 0x7f02013b;

		public static final int listpage_more_like = 0x7f02013c;

		public static final int listpage_more_like_normal = 0x7f02013d;

		public static final int listpage_more_like_pressed = 0x7f02013e;

		public static final int listpage_more_like_seleted_normal = 0x7f02013f;

		public static final int listpage_more_like_seleted_pressed = 0x7f020140;

		public static final int listpage_more_speak_normal = 0x7f020141;

		public static final int listpage_more_speak_pressed = 0x7f020142;

		public static final int listpage_more_speech = 0x7f020143;

		public static final int loadingprogressbg = 0x7f020144;

		public static final int login_background_introduce = 0x7f020145;

		public static final int logo_bluetooth = 0x7f020146;

		public static final int logo_douban = 0x7f020147;

		public static final int logo_dropbox = 0x7f020148;

		public static final int logo_email = 0x7f020149;

		public static final int logo_evernote = 0x7f02014a;

		public static final int logo_facebook = 0x7f02014b;

		public static final int logo_facebookmessenger = 0x7f02014c;

		public static final int logo_flickr = 0x7f02014d;

		public static final int logo_foursquare = 0x7f02014e;

		public static final int logo_googleplus = 0x7f02014f;

		public static final int logo_instagram = 0x7f020150;

		public static final int logo_instapaper = 0x7f020151;

		public static final int logo_kaixin = 0x7f020152;

		public static final int logo_kakaostory = 0x7f020153;

		public static final int logo_kakaotalk = 0x7f020154;

		public static final int logo_laiwang = 0x7f020155;

		public static final int logo_laiwangmoments = 0x7f020156;

		public static final int logo_line = 0x7f020157;

		public static final int logo_linkedin = 0x7f020158;

		public static final int logo_mingdao = 0x7f020159;

		public static final int logo_pinterest = 0x7f02015a;

		public static final int logo_pocket = 0x7f02015b;

		public static final int logo_qq = 0x7f02015c;

		public static final int logo_qzone = 0x7f02015d;

		public static final int logo_renren = 0x7f02015e;

		public static final int logo_shortmessage = 0x7f02015f;

		public static final int logo_sinaweibo = 0x7f020160;

		public static final int logo_sohusuishenkan = 0x7f020161;

		public static final int logo_tencentweibo = 0x7f020162;

		public static final int logo_tumblr = 0x7f020163;

		public static final int logo_twitter = 0x7f020164;

		public static final int logo_vkontakte = 0x7f020165;

		public static final int logo_wechat = 0x7f020166;

		public static final int logo_wechatfavorite = 0x7f020167;

		public static final int logo_wechatmoments = 0x7f020168;

		public static final int logo_whatsapp = 0x7f020169;

		public static final int logo_yixin = 0x7f02016a;

		public static final int logo_yixinmoments = 0x7f02016b;

		public static final int logo_youdao = 0x7f02016c;

		public static final int maintab_1_selector = 0x7f02016d;

		public static final int maintab_2_selector = 0x7f02016e;

		public static final int maintab_3_selector = 0x7f02016f;

		public static final int maintab_4_selector = 0x7f020170;

		public static final int menu_back_sliding = 0x7f020171;

		public static final int message_num = 0x7f020172;

		public static final int my_activity = 0x7f020173;

		public static final int my_friends = 0x7f020174;

		public static final int newsbg_listpage = 0x7f020175;

		public static final int operation_btn = 0x7f020176;

		public static final int operation_btn_normal = 0x7f020177;

		public static final int operation_btn_pressed = 0x7f020178;

		public static final int other_login_type = 0x7f020179;

		public static final int password_img = 0x7f02017a;

		public static final int phone_editor = 0x7f02017b;

		public static final int pin = 0x7f02017c;

		public static final int popicon_listpage = 0x7f02017d;

		public static final int popicon_listpage_normal = 0x7f02017e;

		public static final int popicon_listpage_pressed = 0x7f02017f;

		public static final int profile_cell_down_shadow = 0x7f020180;

		public static final int progress_large_holo = 0x7f020181;

		public static final int qq = 0x7f020182;

		public static final int qq_pressed = 0x7f020183;

		public static final int radio_button = 0x7f020184;

		public static final int radio_button_checked = 0x7f020185;

		public static final int radio_buttong_bg = 0x7f020186;

		public static final int read = 0x7f020187;

		public static final int recommend = 0x7f020188;

		public static final int refreshicon_titlebar = 0x7f020189;

		public static final int retangle_stroke_blue_radius5 = 0x7f02018a;

		public static final int retangle_stroke_blue_radius5_pressed = 0x7f02018b;

		public static final int retangle_stroke_white_radius5 = 0x7f02018c;

		public static final int review_toolbar_normal = 0x7f02018d;

		public static final int review_toolbar_pressed = 0x7f02018e;

		public static final int right_arrow = 0x7f02018f;

		public static final int right_drawer = 0x7f020190;

		public static final int right_drawer_attention = 0x7f020191;

		public static final int right_drawer_attention_normal = 0x7f020192;

		public static final int right_drawer_attention_pressed = 0x7f020193;

		public static final int right_drawer_dynamic_refresh = 0x7f020194;

		public static final int right_drawer_normal = 0x7f020195;

		public static final int right_drawer_pressed = 0x7f020196;

		public static final int right_drawer_top_count_bg = 0x7f020197;

		public static final int round_avatar_bg = 0x7f020198;

		public static final int scene = 0x7f020199;

		public static final int search = 0x7f02019a;

		public static final int search_button = 0x7f02019b;

		public static final int selector_default_search_keys_background = 0x7f02019c;

		public static final int selector_default_search_keys_text_color = 0x7f02019d;

		public static final int selector_report_radio = 0x7f02019e;

		public static final int selector_tab_view_info = 0x7f02019f;

		public static final int shadow = 0x7f0201a0;

		public static final int shadowright = 0x7f0201a1;

		public static final int sina = 0x7f0201a2;

		public static final int sina_pressed = 0x7f0201a3;

		public static final int skyblue_actionbar_back_btn = 0x7f0201a4;

		public static final int skyblue_actionbar_ok_btn = 0x7f0201a5;

		public static final int skyblue_editpage_bg = 0x7f0201a6;

		public static final int skyblue_editpage_close = 0x7f0201a7;

		public static final int skyblue_editpage_divider = 0x7f0201a8;

		public static final int skyblue_editpage_image_bg = 0x7f0201a9;

		public static final int skyblue_editpage_image_remove = 0x7f0201aa;

		public static final int skyblue_logo_baidutieba = 0x7f0201ab;

		public static final int skyblue_logo_baidutieba_checked = 0x7f0201ac;

		public static final int skyblue_logo_bluetooth = 0x7f0201ad;

		public static final int skyblue_logo_bluetooth_checked = 0x7f0201ae;

		public static final int skyblue_logo_douban = 0x7f0201af;

		public static final int skyblue_logo_douban_checked = 0x7f0201b0;

		public static final int skyblue_logo_dropbox = 0x7f0201b1;

		public static final int skyblue_logo_dropbox_checked = 0x7f0201b2;

		public static final int skyblue_logo_email = 0x7f0201b3;

		public static final int skyblue_logo_email_checked = 0x7f0201b4;

		public static final int skyblue_logo_evernote = 0x7f0201b5;

		public static final int skyblue_logo_evernote_checked = 0x7f0201b6;

		public static final int skyblue_logo_facebook = 0x7f0201b7;

		public static final int skyblue_logo_facebook_checked = 0x7f0201b8;

		public static final int skyblue_logo_facebookmessenger = 0x7f0201b9;

		public static final int skyblue_logo_facebookmessenger_checked = 0x7f0201ba;

		public static final int skyblue_logo_flickr = 0x7f0201bb;

		public static final int skyblue_logo_flickr_checked = 0x7f0201bc;

		public static final int skyblue_logo_foursquare = 0x7f0201bd;

		public static final int skyblue_logo_foursquare_checked = 0x7f0201be;

		public static final int skyblue_logo_googleplus = 0x7f0201bf;

		public static final int skyblue_logo_googleplus_checked = 0x7f0201c0;

		public static final int skyblue_logo_instagram = 0x7f0201c1;

		public static final int skyblue_logo_instagram_checked = 0x7f0201c2;

		public static final int skyblue_logo_instapaper = 0x7f0201c3;

		public static final int skyblue_logo_instapaper_checked = 0x7f0201c4;

		public static final int skyblue_logo_kaixin = 0x7f0201c5;

		public static final int skyblue_logo_kaixin_checked = 0x7f0201c6;

		public static final int skyblue_logo_kakaostory = 0x7f0201c7;

		public static final int skyblue_logo_kakaostory_checked = 0x7f0201c8;

		public static final int skyblue_logo_kakaotalk = 0x7f0201c9;

		public static final int skyblue_logo_kakaotalk_checked = 0x7f0201ca;

		public static final int skyblue_logo_laiwangmoments = 0x7f0201cb;

		public static final int skyblue_logo_laiwangmoments_checked = 0x7f0201cc;

		public static final int skyblue_logo_line = 0x7f0201cd;

		public static final int skyblue_logo_line_checked = 0x7f0201ce;

		public static final int skyblue_logo_linkedin = 0x7f0201cf;

		public static final int skyblue_logo_linkedin_checked = 0x7f0201d0;

		public static final int skyblue_logo_mingdao = 0x7f0201d1;

		public static final int skyblue_logo_mingdao_checked = 0x7f0201d2;

		public static final int skyblue_logo_neteasemicroblog = 0x7f0201d3;

		public static final int skyblue_logo_neteasemicroblog_checked = 0x7f0201d4;

		public static final int skyblue_logo_pinterest = 0x7f0201d5;

		public static final int skyblue_logo_pinterest_checked = 0x7f0201d6;

		public static final int skyblue_logo_pocket = 0x7f0201d7;

		public static final int skyblue_logo_pocket_checked = 0x7f0201d8;

		public static final int skyblue_logo_qq = 0x7f0201d9;

		public static final int skyblue_logo_qq_checked = 0x7f0201da;

		public static final int skyblue_logo_qzone = 0x7f0201db;

		public static final int skyblue_logo_qzone_checked = 0x7f0201dc;

		public static final int skyblue_logo_renren = 0x7f0201dd;

		public static final int skyblue_logo_renren_checked = 0x7f0201de;

		public static final int skyblue_logo_shortmessage = 0x7f0201df;

		public static final int skyblue_logo_shortmessage_checked = 0x7f0201e0;

		public static final int skyblue_logo_sinaweibo = 0x7f0201e1;

		public static final int skyblue_logo_sinaweibo_checked = 0x7f0201e2;

		public static final int skyblue_logo_sohumicroblog = 0x7f0201e3;

		public static final int skyblue_logo_sohumicroblog_checked = 0x7f0201e4;

		public static final int skyblue_logo_sohusuishenkan = 0x7f0201e5;

		public static final int skyblue_logo_sohusuishenkan_checked = 0x7f0201e6;

		public static final int skyblue_logo_tencentweibo = 0x7f0201e7;

		public static final int skyblue_logo_tencentweibo_checked = 0x7f0201e8;

		public static final int skyblue_logo_tumblr = 0x7f0201e9;

		public static final int skyblue_logo_tumblr_checked = 0x7f0201ea;

		public static final int skyblue_logo_twitter = 0x7f0201eb;

		public static final int skyblue_logo_twitter_checked = 0x7f0201ec;

		public static final int skyblue_logo_vkontakte = 0x7f0201ed;

		public static final int skyblue_logo_vkontakte_checked = 0x7f0201ee;

		public static final int skyblue_logo_wechat = 0x7f0201ef;

		public static final int skyblue_logo_wechat_checked = 0x7f0201f0;

		public static final int skyblue_logo_wechatfavorite = 0x7f0201f1;

		public static final int skyblue_logo_wechatfavorite_checked = 0x7f0201f2;

		public static final int skyblue_logo_wechatmoments = 0x7f0201f3;

		public static final int skyblue_logo_wechatmoments_checked = 0x7f0201f4;

		public static final int skyblue_logo_whatsapp = 0x7f0201f5;

		public static final int skyblue_logo_whatsapp_checked = 0x7f0201f6;

		public static final int skyblue_logo_yixin = 0x7f0201f7;

		public static final int skyblue_logo_yixin_checked = 0x7f0201f8;

		public static final int skyblue_logo_yixinmoments = 0x7f0201f9;

		public static final int skyblue_logo_yixinmoments_checked = 0x7f0201fa;

		public static final int skyblue_logo_youdao = 0x7f0201fb;

		public static final int skyblue_logo_youdao_checked = 0x7f0201fc;

		public static final int skyblue_platform_checked = 0x7f0201fd;

		public static final int skyblue_platform_checked_disabled = 0x7f0201fe;

		public static final int skyblue_platform_list_item = 0x7f0201ff;

		public static final int skyblue_platform_list_item_selected = 0x7f020200;

		public static final int skyblue_platform_list_selector = 0x7f020201;

		public static final int small_image_holder_listpage = 0x7f020202;

		public static final int small_image_holder_listpage_failed = 0x7f020203;

		public static final int small_image_holder_listpage_loading = 0x7f020204;

		public static final int small_loadpic_empty_listpage = 0x7f020205;

		public static final int spinner_76_inner_holo = 0x7f020206;

		public static final int spinner_76_outer_holo = 0x7f020207;

		public static final int splash = 0x7f020208;

		public static final int ssdk_auth_title_back = 0x7f020209;

		public static final int ssdk_back_arr = 0x7f02020a;

		public static final int ssdk_logo = 0x7f02020b;

		public static final int ssdk_oks_ptr_ptr = 0x7f02020c;

		public static final int ssdk_oks_shake_to_share_back = 0x7f02020d;

		public static final int ssdk_oks_yaoyiyao = 0x7f02020e;

		public static final int ssdk_title_div = 0x7f02020f;

		public static final int store = 0x7f020210;

		public static final int subscribe_bg = 0x7f020211;

		public static final int subscribe_item_bg = 0x7f020212;

		public static final int subscribe_item_text_color_night = 0x7f020213;

		public static final int switch_btn = 0x7f020214;

		public static final int switch_btn_off = 0x7f020215;

		public static final int switch_btn_on = 0x7f020216;

		public static final int switch_btn_slipper = 0x7f020217;

		public static final int system_setting = 0x7f020218;

		public static final int tabbar_discover = 0x7f020219;

		public static final int tabbar_discover_selected = 0x7f02021a;

		public static final int tabbar_home = 0x7f02021b;

		public static final int tabbar_home_selected = 0x7f02021c;

		public static final int tabbar_message_center = 0x7f02021d;

		public static final int tabbar_message_center_selected = 0x7f02021e;

		public static final int tabbar_profile = 0x7f02021f;

		public static final int tabbar_profile_selected = 0x7f020220;

		public static final int table_qiandao_text = 0x7f020221;

		public static final int test_pic = 0x7f020222;

		public static final int title = 0x7f020223;

		public static final int title_back = 0x7f020224;

		public static final int title_bar_back = 0x7f020225;

		public static final int title_bar_back2 = 0x7f020226;

		public static final int title_bar_menu = 0x7f020227;

		public static final int title_bar_refresh = 0x7f020228;

		public static final int title_bar_search = 0x7f020229;

		public static final int title_bar_submit = 0x7f02022a;

		public static final int title_comit = 0x7f02022b;

		public static final int title_shadow = 0x7f02022c;

		public static final int titlebar_refresh_detail_cancel = 0x7f02022d;

		public static final int titlebar_review = 0x7f02022e;

		public static final int titlebar_review_normal = 0x7f02022f;

		public static final int titlebar_review_presssed = 0x7f020230;

		public static final int top = 0x7f020231;

		public static final int top_category_scroll_text_view_bg = 0x7f020232;

		public static final int top_category_scroll_text_view_bg_night = 0x7f020233;

		public static final int top_popu_right_up = 0x7f020234;

		public static final int transparent = 0x7f020235;

		public static final int travel_share = 0x7f020236;

		public static final int travel_share1 = 0x7f020237;

		public static final int trends = 0x7f020238;

		public static final int trip_comment = 0x7f020239;

		public static final int trip_comment_input = 0x7f02023a;

		public static final int user_name_img = 0x7f02023b;

		public static final int wechat = 0x7f02023c;

		public static final int wechat_pressed = 0x7f02023d;

		public static final int white_button_bluestroke_selector = 0x7f02023e;

		public static final int wiper_switch_btn = 0x7f02023f;

		public static final int wiper_switch_off_btn = 0x7f020240;

		public static final int wiper_switch_on_btn = 0x7f020241;

		public static final int wiper_switch_slipper_btn = 0x7f020242;
	}

	public static final class id {

		public static final int Accordion = 0x7f08000e;

		public static final int Background2Foreground = 0x7f08000f;

		public static final int CubeIn = 0x7f080010;

		public static final int Default = 0x7f080011;

		public static final int DepthPage = 0x7f080012;

		public static final int Fade = 0x7f080013;

		public static final int FlipHorizontal = 0x7f080014;

		public static final int FlipPage = 0x7f080015;

		public static final int Foreground2Background = 0x7f080016;

		public static final int ParterNum = 0x7f08012c;

		public static final int RotateDown = 0x7f080017;

		public static final int RotateUp = 0x7f080018;

		public static final int Stack = 0x7f080019;

		public static final int Tablet = 0x7f08001a;

		public static final int WebView = 0x7f080047;

		public static final int ZoomIn = 0x7f08001b;

		public static final int ZoomOut = 0x7f08001c;

		public static final int ZoomOutSlide = 0x7f08001d;

		public static final int about = 0x7f0800bc;

		public static final int about_arrow = 0x7f0800be;

		public static final int about_head = 0x7f0800bd;

		public static final int about_text = 0x7f0800bf;

		public static final int access = 0x7f0800a3;

		public static final int access_arrow = 0x7f0800a5;

		public static final int access_head = 0x7f0800a4;

		public static final int actImage = 0x7f0801b5;

		public static final int action_comment_count = 0x7f0802d8;

		public static final int action_favor = 0x7f0802d5;

		public static final int action_more = 0x7f0802dd;

		public static final int action_next = 0x7f0802db;

		public static final int action_previous = 0x7f0802da;

		public static final int action_report = 0x7f0802dc;

		public static final int action_repost = 0x7f0802d9;

		public static final int action_settings = 0x7f0802e1;

		public static final int action_share = 0x7f0802de;

		public static final int action_view_comment = 0x7f0802d7;

		public static final int action_write_comment = 0x7f0802d6;

		public static final int actionbarLayout = 0x7f0802b5;

		public static final int activity_works = 0x7f08017d;

		public static final int activity_works_arrow = 0x7f08017f;

		public static final int activity_works_head = 0x7f08017e;

		public static final int activity_works_text = 0x7f080180;

		public static final int age = 0x7f080159;

		public static final int age_arrow = 0x7f08015b;

		public static final int age_head = 0x7f08015a;

		public static final int age_text = 0x7f08015c;

		public static final int album = 0x7f08018d;

		public static final int album_pic = 0x7f08018e;

		public static final int album_text = 0x7f08018f;

		public static final int alt_mark = 0x7f080219;

		public static final int app_activity_btn = 0x7f0801ff;

		public static final int app_activity_layout = 0x7f0801fe;

		public static final int app_activity_text = 0x7f080200;

		public static final int appstore_btn = 0x7f080204;

		public static final int appstore_line = 0x7f080205;

		public static final int arrow = 0x7f080128;

		public static final int article = 0x7f080179;

		public static final int article_arrow = 0x7f08017b;

		public static final int article_head = 0x7f08017a;

		public static final int article_layout = 0x7f080209;

		public static final int article_text = 0x7f08017c;

		public static final int article_top_layout = 0x7f08020a;

		public static final int atDescTextView = 0x7f0802c0;

		public static final int atLayout = 0x7f0802bb;

		public static final int atTextView = 0x7f0802bf;

		public static final int attent = 0x7f08005f;

		public static final int avatar = 0x7f0801ec;

		public static final int back = 0x7f08004f;

		public static final int backImageView = 0x7f0802c2;

		public static final int badge_btn = 0x7f080264;

		public static final int blank = 0x7f080175;

		public static final int bold = 0x7f080020;

		public static final int both = 0x7f080003;

		public static final int btnUploadFile = 0x7f080056;

		public static final int btn_back_app = 0x7f080242;

		public static final int btn_cancel = 0x7f080104;

		public static final int btn_category = 0x7f08022b;

		public static final int btn_kaixin = 0x7f08026b;

		public static final int btn_ok = 0x7f080105;

		public static final int btn_pick_photo = 0x7f08027a;

		public static final int btn_pop_close = 0x7f080225;

		public static final int btn_qzone = 0x7f080267;

		public static final int btn_renren = 0x7f08026a;

		public static final int btn_right_lh = 0x7f08024a;

		public static final int btn_sina = 0x7f080268;

		public static final int btn_take_photo = 0x7f080279;

		public static final int btn_tencent = 0x7f080269;

		public static final int button = 0x7f08023f;

		public static final int button_more_columns = 0x7f080149;

		public static final int bv_back_lh = 0x7f080246;

		public static final int cache_size = 0x7f080292;

		public static final int camera = 0x7f080053;

		public static final int cancelAttent = 0x7f0801e0;

		public static final int catalog_tv = 0x7f0800e9;

		public static final int category_layout = 0x7f0800f3;

		public static final int category_line = 0x7f08014a;

		public static final int cb_photo_lpsi = 0x7f080259;

		public static final int center_image = 0x7f0801d0;

		public static final int check = 0x7f080089;

		public static final int check_update = 0x7f0800a8;

		public static final int check_update_arrow = 0x7f0800aa;

		public static final int check_update_head = 0x7f0800a9;

		public static final int check_update_text = 0x7f0800ab;

		public static final int checkbox_close_shake_hand = 0x7f08029e;

		public static final int checkbox_interactive = 0x7f080299;

		public static final int checkbox_list_mode = 0x7f08027f;

		public static final int checkbox_night_mode = 0x7f08027c;

		public static final int checkbox_notify = 0x7f080296;

		public static final int checkbox_share_when_diggbury = 0x7f0802a4;

		public static final int checkbox_share_when_favor = 0x7f0802a1;

		public static final int checkbox_switch_domain = 0x7f0802af;

		public static final int checkbox_use_swipe = 0x7f08029c;

		public static final int checkedImageView = 0x7f0802c6;

		public static final int choose_city_divider = 0x7f0800fb;

		public static final int choose_city_hint = 0x7f0800fc;

		public static final int chose_city_tip = 0x7f0800fa;

		public static final int cityListView = 0x7f0800f7;

		public static final int city_item_section_text = 0x7f080101;

		public static final int city_name = 0x7f0800ff;

		public static final int class_arrow = 0x7f08016f;

		public static final int class_head = 0x7f08016e;

		public static final int class_layout = 0x7f08016d;

		public static final int class_text = 0x7f080170;

		public static final int clear = 0x7f080290;

		public static final int clear_arrow = 0x7f080293;

		public static final int clear_text = 0x7f080291;

		public static final int clearcache = 0x7f0800b4;

		public static final int clearcache_arrow = 0x7f0800b6;

		public static final int clearcache_head = 0x7f0800b5;

		public static final int clearcache_text = 0x7f0800b7;

		public static final int closeImageView = 0x7f0802b9;

		public static final int close_shake_hand = 0x7f08029d;

		public static final int collect = 0x7f08010d;

		public static final int collect_pic = 0x7f08010c;

		public static final int column_bar = 0x7f080142;

		public static final int comment = 0x7f080193;

		public static final int comment_arrow = 0x7f08021b;

		public static final int comment_container = 0x7f0801cc;

		public static final int comment_content = 0x7f08021a;

		public static final int comment_count = 0x7f0800cd;

		public static final int comment_edit = 0x7f0800c6;

		public static final int comment_edit_layout = 0x7f0800c5;

		public static final int comment_img = 0x7f0801c8;

		public static final int comment_layout = 0x7f0801e8;

		public static final int comment_pic = 0x7f080194;

		public static final int commentnum = 0x7f0801e7;

		public static final int commit = 0x7f0800c7;

		public static final int commonPopuView = 0x7f080106;

		public static final int common_root = 0x7f080107;

		public static final int conf = 0x7f080062;

		public static final int container = 0x7f0801a6;

		public static final int container_fragment_found = 0x7f080135;

		public static final int container_fragment_info = 0x7f080141;

		public static final int container_fragment_profile = 0x7f080186;

		public static final int container_fragment_register = 0x7f08004b;

		public static final int content = 0x7f08003f;

		public static final int contentLayout = 0x7f080126;

		public static final int content_bg = 0x7f0800fe;

		public static final int content_edit = 0x7f080058;

		public static final int content_layout = 0x7f080057;

		public static final int content_list = 0x7f080185;

		public static final int content_tip = 0x7f080102;

		public static final int content_view_image = 0x7f08023c;

		public static final int content_view_progress = 0x7f08023e;

		public static final int content_view_text1 = 0x7f08023d;

		public static final int copyright = 0x7f0802b3;

		public static final int count_collect = 0x7f0801d3;

		public static final int count_read = 0x7f0801d2;

		public static final int current_version = 0x7f0802a8;

		public static final int custom_indicator = 0x7f0801d9;

		public static final int custom_indicator2 = 0x7f0801da;

		public static final int customview_layout = 0x7f08011c;

		public static final int daily = 0x7f0801ac;

		public static final int daimajia_indicator_wrapper = 0x7f0801af;

		public static final int daimajia_slider_image = 0x7f080274;

		public static final int daimajia_slider_viewpager = 0x7f0802c7;

		public static final int date = 0x7f08012f;

		public static final int default_bottom_left_indicator = 0x7f0802ca;

		public static final int default_bottom_right_indicator = 0x7f0802c9;

		public static final int default_center_bottom_indicator = 0x7f0802c8;

		public static final int default_center_top_indicator = 0x7f0802cb;

		public static final int default_center_top_left_indicator = 0x7f0802cd;

		public static final int default_center_top_right_indicator = 0x7f0802cc;

		public static final int delete = 0x7f08004e;

		public static final int description = 0x7f080277;

		public static final int description_layout = 0x7f080276;

		public static final int detailLayout = 0x7f080127;

		public static final int dialog_bottom = 0x7f0800e1;

		public static final int dialog_centerline = 0x7f0800e4;

		public static final int dialog_contentPanel = 0x7f0800dd;

		public static final int dialog_custom = 0x7f0800e0;

		public static final int dialog_customPanel = 0x7f0800df;

		public static final int dialog_layout = 0x7f080278;

		public static final int dialog_leftspacer = 0x7f0800e2;

		public static final int dialog_message = 0x7f0800de;

		public static final int dialog_negativebutton = 0x7f0800e3;

		public static final int dialog_positivebutton = 0x7f0800e5;

		public static final int dialog_rightspacer = 0x7f0800e6;

		public static final int dialog_title = 0x7f0800db;

		public static final int dialog_titleicon = 0x7f0800da;

		public static final int dialog_top = 0x7f0800d9;

		public static final int dianhua = 0x7f080077;

		public static final int disabled = 0x7f080004;

		public static final int divider = 0x7f0801e4;

		public static final int divider_line = 0x7f080265;

		public static final int dizhi = 0x7f080076;

		public static final int dot = 0x7f0801d6;

		public static final int download = 0x7f08011f;

		public static final int drawer_shadow = 0x7f08011b;

		public static final int during_time = 0x7f08012b;

		public static final int editor = 0x7f080130;

		public static final int email = 0x7f08002b;

		public static final int email_arrow = 0x7f08002d;

		public static final int email_head = 0x7f08002c;

		public static final int email_text = 0x7f08002e;

		public static final int empty_image = 0x7f080238;

		public static final int empty_notify_view = 0x7f08023b;

		public static final int empty_relative = 0x7f080237;

		public static final int enjoy = 0x7f0801b6;

		public static final int favorite_btn = 0x7f0801f4;

		public static final int feedback = 0x7f0800b0;

		public static final int feedback_arrow = 0x7f0800b2;

		public static final int feedback_btn = 0x7f080203;

		public static final int feedback_head = 0x7f0800b1;

		public static final int feedback_text = 0x7f0800b3;

		public static final int findfriend = 0x7f08005b;

		public static final int fl_inner = 0x7f08026f;

		public static final int flip = 0x7f08000a;

		public static final int floor = 0x7f0801e9;

		public static final int focus = 0x7f0802d2;

		public static final int focus_button = 0x7f0801ae;

		public static final int font_size = 0x7f080282;

		public static final int font_size_arrow = 0x7f080283;

		public static final int font_size_text = 0x7f080281;

		public static final int forget = 0x7f080082;

		public static final int fragment_friend = 0x7f08026e;

		public static final int fragment_tabmain_indicator = 0x7f0801a1;

		public static final int fragment_tabmain_viewPager = 0x7f0801a2;

		public static final int friend_circle = 0x7f080063;

		public static final int friends = 0x7f080136;

		public static final int friends_circle = 0x7f080176;

		public static final int friends_circle_arrow = 0x7f080178;

		public static final int friends_circle_head = 0x7f080177;

		public static final int friends_pic = 0x7f080137;

		public static final int friends_text = 0x7f080138;

		public static final int full_image = 0x7f080121;

		public static final int full_image_root = 0x7f08011d;

		public static final int function = 0x7f080069;

		public static final int function_arrow = 0x7f0800a6;

		public static final int function_head = 0x7f08006a;

		public static final int function_text = 0x7f0800a7;

		public static final int gaikuang = 0x7f080072;

		public static final int get_identify = 0x7f0800a0;

		public static final int good_img = 0x7f0801c7;

		public static final int gridView = 0x7f080070;

		public static final int gridview = 0x7f080000;

		public static final int guanzhu = 0x7f0802e3;

		public static final int gv_photos_ar = 0x7f08024d;

		public static final int hScrollView = 0x7f0802bd;

		public static final int head = 0x7f0800cc;

		public static final int header = 0x7f08005a;

		public static final int headerImg = 0x7f0801c3;

		public static final int hl_head_ar = 0x7f080245;

		public static final int hotAct = 0x7f08012e;

		public static final int hotKeyWords = 0x7f0801a0;

		public static final int ic_video = 0x7f08020c;

		public static final int icon = 0x7f08025e;

		public static final int icon_new = 0x7f0800f6;

		public static final int identify = 0x7f08009b;

		public static final int identify_img = 0x7f08009a;

		public static final int identify_layout = 0x7f080099;

		public static final int image = 0x7f0801b7;

		public static final int imageDel = 0x7f0801bd;

		public static final int imageRemoveBtn = 0x7f0802c1;

		public static final int imageView = 0x7f080052;

		public static final int imageView1 = 0x7f08014f;

		public static final int image_layout = 0x7f0801ce;

		public static final int image_pager = 0x7f08011e;

		public static final int imagesLinearLayout = 0x7f0802be;

		public static final int img_bg = 0x7f0801c1;

		public static final int img_photo = 0x7f0801db;

		public static final int info_layout = 0x7f0801e2;

		public static final int interactive = 0x7f080297;

		public static final int interactive_text = 0x7f080298;

		public static final int invisible = 0x7f08000c;

		public static final int invite = 0x7f080093;

		public static final int invite_pic = 0x7f080094;

		public static final int invite_text = 0x7f080095;

		public static final int italic = 0x7f080021;

		public static final int item_abstract = 0x7f080214;

		public static final int item_divider = 0x7f08021c;

		public static final int item_image_0 = 0x7f080216;

		public static final int item_image_1 = 0x7f080217;

		public static final int item_image_2 = 0x7f080218;

		public static final int item_image_layout = 0x7f080215;

		public static final int item_layout = 0x7f080208;

		public static final int item_source = 0x7f08020e;

		public static final int item_textview = 0x7f080239;

		public static final int item_title = 0x7f08020d;

		public static final int ivFriendsRightArrow = 0x7f080139;

		public static final int iv_album_la = 0x7f080254;

		public static final int iv_avatar = 0x7f080097;

		public static final int iv_back_vb = 0x7f080247;

		public static final int iv_content_vpp = 0x7f08025d;

		public static final int iv_index_la = 0x7f080257;

		public static final int iv_mtopimg = 0x7f0801a7;

		public static final int iv_photo_lpsi = 0x7f080258;

		public static final int iv_sex = 0x7f080189;

		public static final int iv_share_heart = 0x7f0801ca;

		public static final int iv_tabImage = 0x7f0802ce;

		public static final int iv_user_img = 0x7f0801cd;

		public static final int iv_user_name = 0x7f0801df;

		public static final int iv_vertical = 0x7f080103;

		public static final int jianjie = 0x7f080078;

		public static final int join = 0x7f080045;

		public static final int kaifangshijian = 0x7f080074;

		public static final int large_image = 0x7f0801bf;

		public static final int layout = 0x7f08025b;

		public static final int layout_album_ar = 0x7f08024e;

		public static final int layout_city_section = 0x7f080100;

		public static final int layout_collect = 0x7f08010b;

		public static final int layout_left_la = 0x7f080253;

		public static final int layout_list_section = 0x7f080226;

		public static final int layout_read = 0x7f08010e;

		public static final int layout_toolbar_ar = 0x7f08024c;

		public static final int layout_top_app = 0x7f080241;

		public static final int left = 0x7f0800e7;

		public static final int left_image = 0x7f0801cf;

		public static final int left_view = 0x7f080088;

		public static final int list_comment_arrow = 0x7f080287;

		public static final int list_comment_mode = 0x7f080286;

		public static final int list_comment_text = 0x7f080285;

		public static final int list_item_favorite_delete = 0x7f08021d;

		public static final int list_item_local = 0x7f08020f;

		public static final int list_mode_text = 0x7f08027e;

		public static final int ll_content2 = 0x7f0800d1;

		public static final int ll_content3 = 0x7f0800d3;

		public static final int ll_content4 = 0x7f0800d5;

		public static final int ll_content5 = 0x7f0800d7;

		public static final int ll_more_columns = 0x7f080148;

		public static final int ll_pop_dislike = 0x7f080223;

		public static final int ll_pop_favor = 0x7f080221;

		public static final int ll_pop_speech = 0x7f08021e;

		public static final int ll_title = 0x7f0800ce;

		public static final int load_image_arrow = 0x7f08028f;

		public static final int load_image_mode = 0x7f08028e;

		public static final int load_image_text = 0x7f08028d;

		public static final int loading = 0x7f0801b8;

		public static final int loading_bar = 0x7f080275;

		public static final int loading_relative = 0x7f08022a;

		public static final int loadingpercent = 0x7f0801b9;

		public static final int loadlayout = 0x7f080048;

		public static final int login = 0x7f080080;

		public static final int login_layout = 0x7f0801eb;

		public static final int login_qq = 0x7f080085;

		public static final int login_sina = 0x7f080084;

		public static final int login_wechat = 0x7f080086;

		public static final int logo = 0x7f08014d;

		public static final int logoImageView = 0x7f0802c4;

		public static final int logo_head = 0x7f08014e;

		public static final int logo_pic = 0x7f080150;

		public static final int logout = 0x7f0800a2;

		public static final int logout_layout = 0x7f0801ed;

		public static final int logout_op_layout = 0x7f080266;

		public static final int lv_ablum_ar = 0x7f08024f;

		public static final int mColumnHorizontalScrollView = 0x7f080144;

		public static final int mListView = 0x7f08023a;

		public static final int mRadioGroup_content = 0x7f080145;

		public static final int mViewPager = 0x7f08014c;

		public static final int mViewPager_container = 0x7f08014b;

		public static final int mainRelLayout = 0x7f0802b6;

		public static final int main_layout = 0x7f080046;

		public static final int major = 0x7f080171;

		public static final int major_arrow = 0x7f080173;

		public static final int major_head = 0x7f080172;

		public static final int major_text = 0x7f080174;

		public static final int manualOnly = 0x7f080005;

		public static final int match_league_roung_item_ll = 0x7f0801bb;

		public static final int menpiao = 0x7f080075;

		public static final int message = 0x7f0800ac;

		public static final int message_arrow = 0x7f0800ae;

		public static final int message_btn = 0x7f0801f5;

		public static final int message_head = 0x7f0800ad;

		public static final int message_layout = 0x7f08013a;

		public static final int message_text = 0x7f0800af;

		public static final int mima = 0x7f080060;

		public static final int monospace = 0x7f080023;

		public static final int more_category_text = 0x7f0800f1;

		public static final int myFans = 0x7f08008b;

		public static final int myFocus = 0x7f08008a;

		public static final int my_activity = 0x7f080195;

		public static final int my_activity_pic = 0x7f080196;

		public static final int my_activity_text = 0x7f080197;

		public static final int my_category_text = 0x7f0800ec;

		public static final int my_category_tip_text = 0x7f0800ed;

		public static final int my_friends = 0x7f080198;

		public static final int my_friends_pic = 0x7f080199;

		public static final int my_friends_text = 0x7f08019a;

		public static final int myinfo = 0x7f080187;

		public static final int mytabview = 0x7f0802d0;

		public static final int name = 0x7f080098;

		public static final int nameTextView = 0x7f0802c5;

		public static final int name_layout = 0x7f080188;

		public static final int nearby = 0x7f080090;

		public static final int nearby_pic = 0x7f080091;

		public static final int nearby_text = 0x7f080092;

		public static final int newAct = 0x7f08012d;

		public static final int nick = 0x7f0801c2;

		public static final int nick_name = 0x7f080151;

		public static final int nick_name_arrow = 0x7f080153;

		public static final int nick_name_head = 0x7f080152;

		public static final int nick_name_text = 0x7f080154;

		public static final int night_mode = 0x7f08027b;

		public static final int night_mode_btn = 0x7f080206;

		public static final int night_mode_text = 0x7f080207;

		public static final int no_login_hint = 0x7f08026d;

		public static final int no_login_view = 0x7f08026c;

		public static final int normal = 0x7f080022;

		public static final int notify = 0x7f080294;

		public static final int notify_text = 0x7f080295;

		public static final int notify_view = 0x7f080116;

		public static final int notify_view_cancel = 0x7f08011a;

		public static final int notify_view_cancel_layout = 0x7f080118;

		public static final int notify_view_divider = 0x7f080119;

		public static final int notify_view_text = 0x7f080117;

		public static final int num = 0x7f0801ea;

		public static final int offline_btn = 0x7f0801f8;

		public static final int offline_btn_text = 0x7f0801fa;

		public static final int offline_divider = 0x7f0801fd;

		public static final int offline_hint = 0x7f0801fb;

		public static final int offline_icon = 0x7f0801f9;

		public static final int offline_layout = 0x7f0801f7;

		public static final int offline_progressbar = 0x7f0801fc;

		public static final int okImageView = 0x7f0802c3;

		public static final int oper = 0x7f0801c4;

		public static final int otherGridView = 0x7f0800f2;

		public static final int other_login_type = 0x7f080087;

		public static final int oval = 0x7f08001e;

		public static final int page_number = 0x7f080120;

		public static final int pagerInde = 0x7f0801ba;

		public static final int password = 0x7f08002f;

		public static final int password_arrow = 0x7f080031;

		public static final int password_edit = 0x7f08007f;

		public static final int password_head = 0x7f080030;

		public static final int password_img = 0x7f08007e;

		public static final int password_img_re = 0x7f08009e;

		public static final int password_layout = 0x7f08007d;

		public static final int password_re_layout = 0x7f08009d;

		public static final int password_text = 0x7f080032;

		public static final int pb_loading_vpp = 0x7f08025c;

		public static final int pbulish_title = 0x7f08003e;

		public static final int pgc_btn = 0x7f0801f1;

		public static final int pgc_name = 0x7f0801f2;

		public static final int phone = 0x7f080027;

		public static final int phone_arrow = 0x7f080029;

		public static final int phone_editor = 0x7f08004d;

		public static final int phone_head = 0x7f080028;

		public static final int phone_text = 0x7f08002a;

		public static final int pic = 0x7f080131;

		public static final int pic2 = 0x7f080132;

		public static final int pic3 = 0x7f080133;

		public static final int picImage = 0x7f080125;

		public static final int picViewPager = 0x7f080044;

		public static final int picfragment = 0x7f080043;

		public static final int pictureList = 0x7f080041;

		public static final int picturePub = 0x7f0801bc;

		public static final int pop_dislike_line = 0x7f080220;

		public static final int popicon = 0x7f080213;

		public static final int popicon_anchor = 0x7f080212;

		public static final int popu_item_layout = 0x7f080109;

		public static final int popu_layout = 0x7f080108;

		public static final int popu_view_item = 0x7f08010a;

		public static final int profile_drawer_name = 0x7f080261;

		public static final int profile_home_btn = 0x7f08025f;

		public static final int progress = 0x7f0800f8;

		public static final int progress_bar = 0x7f080263;

		public static final int progress_text = 0x7f080122;

		public static final int pubTime = 0x7f0801b4;

		public static final int pub_time = 0x7f0801d4;

		public static final int publish_container = 0x7f08003d;

		public static final int publish_time = 0x7f080210;

		public static final int pullDownFromTop = 0x7f080006;

		public static final int pullFromEnd = 0x7f080007;

		public static final int pullFromStart = 0x7f080008;

		public static final int pullUpFromBottom = 0x7f080009;

		public static final int pull_refresh_list = 0x7f080064;

		public static final int pull_to_refresh_image = 0x7f080270;

		public static final int pull_to_refresh_progress = 0x7f080271;

		public static final int pull_to_refresh_sub_text = 0x7f080273;

		public static final int pull_to_refresh_text = 0x7f080272;

		public static final int pwd = 0x7f08009c;

		public static final int pwd2 = 0x7f08009f;

		public static final int quxiaoguanzhu = 0x7f0802e2;

		public static final int qzone_btn = 0x7f0801ee;

		public static final int radio_group = 0x7f08019f;

		public static final int read = 0x7f080110;

		public static final int read_pic = 0x7f08010f;

		public static final int recommendation = 0x7f0802aa;

		public static final int recommendation_arrow = 0x7f0802ac;

		public static final int recommendation_text = 0x7f0802ab;

		public static final int rect = 0x7f08001f;

		public static final int refresh_btn = 0x7f080262;

		public static final int refresh_list_arrow = 0x7f08028b;

		public static final int refresh_list_mode = 0x7f08028a;

		public static final int refresh_list_text = 0x7f080289;

		public static final int region = 0x7f080161;

		public static final int region_arrow = 0x7f080163;

		public static final int region_head = 0x7f080162;

		public static final int region_text = 0x7f080164;

		public static final int register = 0x7f0800a1;

		public static final int release_info = 0x7f0802b4;

		public static final int reply = 0x7f0801a4;

		public static final int resultLayout = 0x7f080096;

		public static final int resultList = 0x7f0801e1;

		public static final int result_empty = 0x7f0800c3;

		public static final int result_list = 0x7f0800c4;

		public static final int retry = 0x7f080123;

		public static final int right = 0x7f0800e8;

		public static final int right_arrow = 0x7f0801e3;

		public static final int right_button = 0x7f08008e;

		public static final int right_image = 0x7f0801d1;

		public static final int right_padding_view = 0x7f080211;

		public static final int right_progress = 0x7f0802d3;

		public static final int right_text = 0x7f08008c;

		public static final int right_view = 0x7f08008d;

		public static final int rl_column = 0x7f080143;

		public static final int rl_good_comment = 0x7f0801c5;

		public static final int rl_good_rl = 0x7f0801c6;

		public static final int rl_subscribe = 0x7f0800f4;

		public static final int root_view = 0x7f0800ea;

		public static final int rotate = 0x7f08000b;

		public static final int sans = 0x7f080024;

		public static final int scene = 0x7f080065;

		public static final int scene_arrow = 0x7f080181;

		public static final int scene_close = 0x7f080068;

		public static final int scene_head = 0x7f080066;

		public static final int scene_open = 0x7f080067;

		public static final int scene_pic = 0x7f08013c;

		public static final int scene_text = 0x7f08013d;

		public static final int school = 0x7f080169;

		public static final int school_arrow = 0x7f08016b;

		public static final int school_head = 0x7f08016a;

		public static final int school_text = 0x7f08016c;

		public static final int scrollView = 0x7f08019e;

		public static final int scrollView1 = 0x7f080071;

		public static final int scrollview = 0x7f080002;

		public static final int search = 0x7f08006f;

		public static final int searchLayout = 0x7f08008f;

		public static final int search_btn = 0x7f0801f3;

		public static final int search_editor = 0x7f08006e;

		public static final int searchlayout = 0x7f08006d;

		public static final int section_bg = 0x7f080227;

		public static final int section_day = 0x7f080229;

		public static final int section_divider = 0x7f0800fd;

		public static final int section_text = 0x7f080228;

		public static final int selectImage = 0x7f080050;

		public static final int send_msg = 0x7f0801a3;

		public static final int seperate_line = 0x7f0800ee;

		public static final int seperate_line2 = 0x7f0800f0;

		public static final int serif = 0x7f080025;

		public static final int setting_btn = 0x7f080202;

		public static final int setting_font_size = 0x7f080280;

		public static final int setting_list_comment = 0x7f080284;

		public static final int setting_list_mode = 0x7f08027d;

		public static final int setting_load_image = 0x7f08028c;

		public static final int setting_refresh_list = 0x7f080288;

		public static final int sex = 0x7f08015d;

		public static final int sex_arrow = 0x7f08015f;

		public static final int sex_head = 0x7f08015e;

		public static final int sex_text = 0x7f080160;

		public static final int shade_left = 0x7f080146;

		public static final int shade_right = 0x7f080147;

		public static final int shanchu = 0x7f0802e0;

		public static final int share = 0x7f0800c9;

		public static final int share_arrow = 0x7f080183;

		public static final int share_close = 0x7f08006c;

		public static final int share_head = 0x7f080182;

		public static final int share_open = 0x7f08006b;

		public static final int share_text = 0x7f080184;

		public static final int share_when_diggbury = 0x7f0802a2;

		public static final int share_when_diggbury_text = 0x7f0802a3;

		public static final int share_when_favor = 0x7f08029f;

		public static final int share_when_favor_text = 0x7f0802a0;

		public static final int shoucang = 0x7f0800ca;

		public static final int side_image = 0x7f0801d7;

		public static final int sign = 0x7f080165;

		public static final int sign_arrow = 0x7f080167;

		public static final int sign_head = 0x7f080166;

		public static final int sign_text = 0x7f080168;

		public static final int sina_account = 0x7f080034;

		public static final int sina_account_arrow = 0x7f080036;

		public static final int sina_account_head = 0x7f080035;

		public static final int sina_account_text = 0x7f080037;

		public static final int sivFriendsCircleDynamicPic = 0x7f08013b;

		public static final int siv_img = 0x7f0801a8;

		public static final int siv_like = 0x7f0801aa;

		public static final int siv_name = 0x7f0801a9;

		public static final int siv_sex = 0x7f0801ad;

		public static final int siv_sign = 0x7f0801ab;

		public static final int slider = 0x7f0801d8;

		public static final int ss_htmlprogessbar = 0x7f080115;

		public static final int status = 0x7f08012a;

		public static final int store = 0x7f080190;

		public static final int store_pic = 0x7f080191;

		public static final int store_text = 0x7f080192;

		public static final int submit = 0x7f080059;

		public static final int subscribe_main_layout = 0x7f0800eb;

		public static final int switch_domain = 0x7f0802ad;

		public static final int switch_domain_text = 0x7f0802ae;

		public static final int system_setting = 0x7f08019b;

		public static final int system_setting_pic = 0x7f08019c;

		public static final int system_setting_text = 0x7f08019d;

		public static final int tab_content = 0x7f0802d1;

		public static final int tabmain_indicator = 0x7f0800c2;

		public static final int tabmain_viewPager = 0x7f0800c1;

		public static final int tabmain_viewPager_container = 0x7f0800c0;

		public static final int tag = 0x7f0801c0;

		public static final int tagcontent = 0x7f080129;

		public static final int team_arrow = 0x7f0800ba;

		public static final int team_head = 0x7f0800b9;

		public static final int team_layout = 0x7f0800b8;

		public static final int team_text = 0x7f0800bb;

		public static final int temp_fragment = 0x7f08004c;

		public static final int tencent_account = 0x7f080038;

		public static final int tencent_account_arrow = 0x7f08003a;

		public static final int tencent_account_head = 0x7f080039;

		public static final int tencent_account_text = 0x7f08003b;

		public static final int tencent_btn = 0x7f0801f0;

		public static final int text = 0x7f0801e5;

		public static final int textCounterTextView = 0x7f0802bc;

		public static final int textEditText = 0x7f0802ba;

		public static final int textView1 = 0x7f08004a;

		public static final int text_item = 0x7f0800f5;

		public static final int text_layout = 0x7f080081;

		public static final int text_title = 0x7f080124;

		public static final int textnum = 0x7f080040;

		public static final int tip_view = 0x7f0800f9;

		public static final int tips = 0x7f080042;

		public static final int tips1 = 0x7f080033;

		public static final int tips2 = 0x7f08003c;

		public static final int title = 0x7f080051;

		public static final int titleEditText = 0x7f0802b8;

		public static final int titleLayout = 0x7f0802b7;

		public static final int title_bar = 0x7f080026;

		public static final int title_bar_divider = 0x7f080111;

		public static final int title_click_layout = 0x7f080231;

		public static final int title_layout = 0x7f08020b;

		public static final int title_main = 0x7f080233;

		public static final int title_parent = 0x7f080232;

		public static final int title_red_line = 0x7f0800dc;

		public static final int titlebar_layout = 0x7f080260;

		public static final int to_register = 0x7f080083;

		public static final int tool = 0x7f0800c8;

		public static final int tool_bar = 0x7f080113;

		public static final int tool_bar_layout = 0x7f080112;

		public static final int toolbar_divider = 0x7f0802d4;

		public static final int top_appactivity_count = 0x7f080201;

		public static final int top_head_container = 0x7f08022c;

		public static final int top_left_button = 0x7f08022d;

		public static final int top_left_count = 0x7f08022e;

		public static final int top_message_count = 0x7f0801f6;

		public static final int top_progress = 0x7f080235;

		public static final int top_progress_night = 0x7f080236;

		public static final int top_refresh = 0x7f080234;

		public static final int top_right_button = 0x7f08022f;

		public static final int top_right_count = 0x7f080230;

		public static final int travel_share = 0x7f08013e;

		public static final int travel_share_pic = 0x7f08013f;

		public static final int travel_share_text = 0x7f080140;

		public static final int trends = 0x7f08018a;

		public static final int trends_pic = 0x7f08018b;

		public static final int trends_text = 0x7f08018c;

		public static final int tuijian = 0x7f080079;

		public static final int tvFilepath = 0x7f080054;

		public static final int tv_album_ar = 0x7f080250;

		public static final int tv_camera_vc = 0x7f08025a;

		public static final int tv_content = 0x7f080134;

		public static final int tv_content1 = 0x7f0800d0;

		public static final int tv_content2 = 0x7f0800d2;

		public static final int tv_content3 = 0x7f0800d4;

		public static final int tv_content4 = 0x7f0800d6;

		public static final int tv_content5 = 0x7f0800d8;

		public static final int tv_count_la = 0x7f080256;

		public static final int tv_line_apu = 0x7f080243;

		public static final int tv_line_ar = 0x7f080251;

		public static final int tv_name_la = 0x7f080255;

		public static final int tv_number = 0x7f08024b;

		public static final int tv_percent_app = 0x7f080244;

		public static final int tv_pop_dislike = 0x7f080224;

		public static final int tv_pop_favor = 0x7f080222;

		public static final int tv_pop_speech = 0x7f08021f;

		public static final int tv_preview_ar = 0x7f080252;

		public static final int tv_share_names = 0x7f0801cb;

		public static final int tv_tabName = 0x7f0802cf;

		public static final int tv_title = 0x7f0800cf;

		public static final int tv_title_lh = 0x7f080249;

		public static final int tv_title_vb = 0x7f080248;

		public static final int txtcontent = 0x7f0801dd;

		public static final int txtname = 0x7f0801dc;

		public static final int txtprice = 0x7f0801de;

		public static final int update = 0x7f0802a5;

		public static final int update_arrow = 0x7f0802a9;

		public static final int update_text = 0x7f0802a6;

		public static final int uploadImageResult = 0x7f080055;

		public static final int use_help = 0x7f0802b0;

		public static final int use_help_arrow = 0x7f0802b2;

		public static final int use_help_text = 0x7f0802b1;

		public static final int use_swip_text = 0x7f08029b;

		public static final int use_swipe = 0x7f08029a;

		public static final int userGridView = 0x7f0800ef;

		public static final int userIcon = 0x7f0801b2;

		public static final int userImage = 0x7f0801b1;

		public static final int userInfo = 0x7f0801b0;

		public static final int userName = 0x7f0801be;

		public static final int userNick = 0x7f0801b3;

		public static final int user_name = 0x7f080155;

		public static final int user_name_arrow = 0x7f080157;

		public static final int user_name_edit = 0x7f08007c;

		public static final int user_name_head = 0x7f080156;

		public static final int user_name_img = 0x7f08007b;

		public static final int user_name_layout = 0x7f08007a;

		public static final int user_name_text = 0x7f080158;

		public static final int user_pwd = 0x7f080061;

		public static final int user_tel = 0x7f08005d;

		public static final int vPager = 0x7f0801a5;

		public static final int version_new = 0x7f0802a7;

		public static final int viewPager = 0x7f0801d5;

		public static final int viewnum = 0x7f0801e6;

		public static final int viewstub_nonetwork = 0x7f080049;

		public static final int visible = 0x7f08000d;

		public static final int vp_base_app = 0x7f080240;

		public static final int wb_details = 0x7f080114;

		public static final int webview = 0x7f080001;

		public static final int weibo_btn = 0x7f0801ef;

		public static final int welcome1 = 0x7f0802df;

		public static final int xiazai = 0x7f0800cb;

		public static final int yanzheng = 0x7f08005c;

		public static final int yanzhengma = 0x7f08005e;

		public static final int youwanshijian = 0x7f080073;

		public static final int zan = 0x7f0801c9;
	}

	public static final class integer {

		public static final int abc_max_action_buttons = 0x7f0c0000;

		public static final int config_slideAnimTime = 0x7f0c0001;
	}

	public static final class layout {

		public static final int activity_accesssafe = 0x7f030000;

		public static final int activity_act_picture_publish = 0x7f030001;

		public static final int activity_act_picture_publish_browse = 0x7f030002;

		public static final int activity_act_picturelist = 0x7f030003;

		public static final int activity_act_web = 0x7f030004;

		public static final int activity_addfriend = 0x7f030005;

		public static final int activity_bind_phone = 0x7f030006;

		public static final int activity_chose_file = 0x7f030007;

		public static final int activity_feedback = 0x7f030008;

		public static final int activity_firstfriend = 0x7f030009;

		public static final int activity_forget = 0x7f03000a;

		public static final int activity_friends = 0x7f03000b;

		public static final int activity_friendscollect = 0x7f03000c;

		public static final int activity_function = 0x7f03000d;

		public static final int activity_line = 0x7f03000e;

		public static final int activity_line_detail = 0x7f03000f;

		public static final int activity_line_search = 0x7f030010;

		public static final int activity_lineinfo = 0x7f030011;

		public static final int activity_login = 0x7f030012;

		public static final int activity_myfriends = 0x7f030013;

		public static final int activity_myfriends_add = 0x7f030014;

		public static final int activity_photoshow = 0x7f030015;

		public static final int activity_register = 0x7f030016;

		public static final int activity_settings = 0x7f030017;

		public static final int activity_tabmain = 0x7f030018;

		public static final int activity_tainfo = 0x7f030019;

		public static final int activity_trip = 0x7f03001a;

		public static final int activity_trip_comment_list = 0x7f03001b;

		public static final int activity_trip_picture_publish = 0x7f03001c;

		public static final int activity_tripinfo = 0x7f03001d;

		public static final int activity_xiangce = 0x7f03001e;

		public static final int alertdialog = 0x7f03001f;

		public static final int app_dialog_base = 0x7f030020;

		public static final int base_title_bar = 0x7f030021;

		public static final int catalog = 0x7f030022;

		public static final int channel = 0x7f030023;

		public static final int channel_item = 0x7f030024;

		public static final int city = 0x7f030025;

		public static final int city_category_list_tip = 0x7f030026;

		public static final int city_item_content = 0x7f030027;

		public static final int city_item_section = 0x7f030028;

		public static final int common_dialog = 0x7f030029;

		public static final int common_popu_dailog = 0x7f03002a;

		public static final int common_popu_view = 0x7f03002b;

		public static final int common_popu_view_item = 0x7f03002c;

		public static final int count_collect = 0x7f03002d;

		public static final int count_read = 0x7f03002e;

		public static final int detail_title_bar = 0x7f03002f;

		public static final int details = 0x7f030030;

		public static final int details_imageshow = 0x7f030031;

		public static final int details_imageshow_item = 0x7f030032;

		public static final int fragment_activity = 0x7f030033;

		public static final int fragment_activity_one_detail = 0x7f030034;

		public static final int fragment_activity_picturelist = 0x7f030035;

		public static final int fragment_activity_picturelist_head = 0x7f030036;

		public static final int fragment_detail = 0x7f030037;

		public static final int fragment_found = 0x7f030038;

		public static final int fragment_info = 0x7f030039;

		public static final int fragment_myinfo = 0x7f03003a;

		public static final int fragment_mystore = 0x7f03003b;

		public static final int fragment_mystore_activity = 0x7f03003c;

		public static final int fragment_mystore_content = 0x7f03003d;

		public static final int fragment_profile = 0x7f03003e;

		public static final int fragment_report = 0x7f03003f;

		public static final int fragment_search = 0x7f030040;

		public static final int fragment_search_result = 0x7f030041;

		public static final int fragment_tabmain = 0x7f030042;

		public static final int friend__replay_input = 0x7f030043;

		public static final int header_friends = 0x7f030044;

		public static final int header_line = 0x7f030045;

		public static final int header_my_trends = 0x7f030046;

		public static final int header_other_trends = 0x7f030047;

		public static final int header_otherfriends = 0x7f030048;

		public static final int indicator_layout = 0x7f030049;

		public static final int item_activity_piclist = 0x7f03004a;

		public static final int item_activity_piclist_page_image = 0x7f03004b;

		public static final int item_activity_piclist_page_image2 = 0x7f03004c;

		public static final int item_activity_piclist_pub = 0x7f03004d;

		public static final int item_activitylist_home = 0x7f03004e;

		public static final int item_album = 0x7f03004f;

		public static final int item_friends = 0x7f030050;

		public static final int item_grid_friendimg = 0x7f030051;

		public static final int item_infolist_3pic = 0x7f030052;

		public static final int item_infolist_carousel = 0x7f030053;

		public static final int item_infolist_free = 0x7f030054;

		public static final int item_infolist_largepic = 0x7f030055;

		public static final int item_infolist_picturetext = 0x7f030056;

		public static final int item_infolist_slider = 0x7f030057;

		public static final int item_infolist_textpicture = 0x7f030058;

		public static final int item_line = 0x7f030059;

		public static final int item_linecate = 0x7f03005a;

		public static final int item_myfriends = 0x7f03005b;

		public static final int item_myfriends_add_item = 0x7f03005c;

		public static final int item_myfriends_listview = 0x7f03005d;

		public static final int item_myinfo = 0x7f03005e;

		public static final int item_store_info = 0x7f03005f;

		public static final int item_store_mycomment = 0x7f030060;

		public static final int item_system_message = 0x7f030061;

		public static final int item_trip = 0x7f030062;

		public static final int item_trip_comment = 0x7f030063;

		public static final int item_trip_piclist_pub = 0x7f030064;

		public static final int item_trip_piclist_pub_header = 0x7f030065;

		public static final int item_tripinfo = 0x7f030066;

		public static final int left_drawer_fragment = 0x7f030067;

		public static final int list_item = 0x7f030068;

		public static final int list_item_pop = 0x7f030069;

		public static final int list_item_section = 0x7f03006a;

		public static final int loadinglayout = 0x7f03006b;

		public static final int main_head = 0x7f03006c;

		public static final int networkerrlayout = 0x7f03006d;

		public static final int news_fragment = 0x7f03006e;

		public static final int notification_view = 0x7f03006f;

		public static final int photoselector_activity_main = 0x7f030070;

		public static final int photoselector_activity_photopreview = 0x7f030071;

		public static final int photoselector_activity_photoselector = 0x7f030072;

		public static final int photoselector_layout_album = 0x7f030073;

		public static final int photoselector_layout_photoitem = 0x7f030074;

		public static final int photoselector_view_camera = 0x7f030075;

		public static final int photoselector_view_photopreview = 0x7f030076;

		public static final int popup_toast = 0x7f030077;

		public static final int profile_drawer_right = 0x7f030078;

		public static final int pull_to_refresh_header_horizontal = 0x7f030079;

		public static final int pull_to_refresh_header_vertical = 0x7f03007a;

		public static final int render_type_default = 0x7f03007b;

		public static final int render_type_text = 0x7f03007c;

		public static final int select_pic_layout = 0x7f03007d;

		public static final int settings = 0x7f03007e;

		public static final int skyblue_editpage = 0x7f03007f;

		public static final int skyblue_editpage_at_layout = 0x7f030080;

		public static final int skyblue_editpage_inc_image_layout = 0x7f030081;

		public static final int skyblue_share_actionbar = 0x7f030082;

		public static final int skyblue_share_platform_list = 0x7f030083;

		public static final int skyblue_share_platform_list_item = 0x7f030084;

		public static final int slider_layout = 0x7f030085;

		public static final int tab_main = 0x7f030086;

		public static final int tab_view_info = 0x7f030087;

		public static final int title_bar = 0x7f030088;

		public static final int tool_bar = 0x7f030089;

		public static final int welcome = 0x7f03008a;
	}

	public static final class menu {

		public static final int collectmenu = 0x7f0d0000;

		public static final int friends_menu = 0x7f0d0001;

		public static final int main = 0x7f0d0002;

		public static final int mufriend_qgmenu = 0x7f0d0003;

		public static final int myfriend_gmenu = 0x7f0d0004;
	}

	public static final class raw {

		public static final int production_test_ca = 0x7f050000;

		public static final int production_test_client = 0x7f050001;
	}

	public static final class string {

		public static final int access_email = 0x7f0600b6;

		public static final int access_password = 0x7f0600b7;

		public static final int access_phone = 0x7f0600b5;

		public static final int access_sina_account = 0x7f0600b8;

		public static final int access_tencent_account = 0x7f0600b9;

		public static final int access_tips1 = 0x7f0600ba;

		public static final int access_tips2 = 0x7f0600bb;

		public static final int act_hot = 0x7f0600c5;

		public static final int act_new = 0x7f0600c4;

		public static final int act_parternum = 0x7f0600c7;

		public static final int act_picture_enjoy = 0x7f0600cc;

		public static final int act_picture_enjoy_cancle = 0x7f0600cd;

		public static final int act_publish_content = 0x7f0600c9;

		public static final int act_publish_textnum = 0x7f0600ca;

		public static final int act_publish_tips = 0x7f0600cb;

		public static final int act_publish_title = 0x7f0600c8;

		public static final int action_day_mode = 0x7f06006e;

		public static final int action_night_mode = 0x7f06006d;

		public static final int action_settings = 0x7f06005d;

		public static final int app_copyright = 0x7f060081;

		public static final int app_load_ing = 0x7f0600c6;

		public static final int app_name = 0x7f06005c;

		public static final int app_tips = 0x7f0600dc;

		public static final int auth_cancel = 0x7f0600d1;

		public static final int auth_complete = 0x7f0600d2;

		public static final int auth_error = 0x7f0600d3;

		public static final int back = 0x7f0600d9;

		public static final int back_to_login_button = 0x7f0600a7;

		public static final int baidutieba = 0x7f06003c;

		public static final int baidutieba_client_inavailable = 0x7f06000e;

		public static final int bluetooth = 0x7f060032;

		public static final int cancel = 0x7f060046;

		public static final int circle_new_message = 0x7f0600dd;

		public static final int city_category_list_header = 0x7f060091;

		public static final int city_category_list_hint = 0x7f060092;

		public static final int city_category_list_notify_no_city = 0x7f060093;

		public static final int collect_fail = 0x7f0600ce;

		public static final int collect_success = 0x7f0600cf;

		public static final int day_before = 0x7f06008e;

		public static final int day_today = 0x7f06008c;

		public static final int day_yesterday = 0x7f06008d;

		public static final int dislike_dlg_lable_speech = 0x7f060085;

		public static final int douban = 0x7f06001f;

		public static final int drawer_btn_rss = 0x7f060086;

		public static final int drawer_right_logout_hint_text = 0x7f060069;

		public static final int drawer_right_tip_no_login = 0x7f06006a;

		public static final int dropbox = 0x7f060029;

		public static final int email = 0x7f06001a;

		public static final int evernote = 0x7f060021;

		public static final int facebook = 0x7f060016;

		public static final int facebookmessenger = 0x7f06003b;

		public static final int favorite_btn_cancel = 0x7f060084;

		public static final int favorite_btn_delete = 0x7f060082;

		public static final int favorite_btn_edit = 0x7f060083;

		public static final int feedback_hint = 0x7f0600a1;

		public static final int finish = 0x7f060047;

		public static final int flickr = 0x7f060027;

		public static final int forget_password = 0x7f0600a8;

		public static final int foursquare = 0x7f060024;

		public static final int function_close = 0x7f0600c3;

		public static final int function_open = 0x7f0600c2;

		public static final int get_identify = 0x7f0600a0;

		public static final int google_plus_client_inavailable = 0x7f060005;

		public static final int googleplus = 0x7f060023;

		public static final int hello_world = 0x7f06005e;

		public static final int identify_hint_register = 0x7f06009f;

		public static final int instagram = 0x7f06002b;

		public static final int instagram_client_inavailable = 0x7f060008;

		public static final int instapager_email_or_password_incorrect = 0x7f06003a;

		public static final int instapager_login_html = 0x7f060000;

		public static final int instapaper = 0x7f060035;

		public static final int instapaper_email = 0x7f060036;

		public static final int instapaper_login = 0x7f060038;

		public static final int instapaper_logining = 0x7f060039;

		public static final int instapaper_pwd = 0x7f060037;

		public static final int kaixin = 0x7f060019;

		public static final int kakaostory = 0x7f060030;

		public static final int kakaostory_client_inavailable = 0x7f06000c;

		public static final int kakaotalk = 0x7f06002f;

		public static final int kakaotalk_client_inavailable = 0x7f06000b;

		public static final int label_cancel_dislike = 0x7f06008b;

		public static final int laiwang = 0x7f06003d;

		public static final int laiwang_client_inavailable = 0x7f06000f;

		public static final int laiwangmoments = 0x7f06003e;

		public static final int left_drawer_item_activity = 0x7f060065;

		public static final int left_drawer_item_appstore = 0x7f060068;

		public static final int left_drawer_item_favorite = 0x7f060061;

		public static final int left_drawer_item_feedback = 0x7f060067;

		public static final int left_drawer_item_message = 0x7f060062;

		public static final int left_drawer_item_offline = 0x7f060063;

		public static final int left_drawer_item_offline_cancel = 0x7f060064;

		public static final int left_drawer_item_search = 0x7f060060;

		public static final int left_drawer_item_setting = 0x7f060066;

		public static final int left_drawer_no_login_tip = 0x7f06005f;

		public static final int line = 0x7f060031;

		public static final int line_client_inavailable = 0x7f06000a;

		public static final int linkedin = 0x7f060022;

		public static final int list_friends = 0x7f06004f;

		public static final int login_button = 0x7f0600a5;

		public static final int max_img_limit_reached = 0x7f0600db;

		public static final int mingdao = 0x7f06002e;

		public static final int mingdao_share_content = 0x7f060042;

		public static final int more_than_max = 0x7f0600d4;

		public static final int multi_share = 0x7f06004b;

		public static final int neteasemicroblog = 0x7f06001e;

		public static final int other_login_type = 0x7f0600a9;

		public static final int password_hint_register = 0x7f0600a2;

		public static final int password_re_name_hint_register = 0x7f0600a3;

		public static final int pattern_update = 0x7f060090;

		public static final int phone_hint = 0x7f0600bc;

		public static final int pinterest = 0x7f060026;

		public static final int pinterest_client_inavailable = 0x7f060007;

		public static final int pocket = 0x7f060034;

		public static final int preview = 0x7f0600d5;

		public static final int pull_to_refresh = 0x7f060051;

		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f060059;

		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f06005b;

		public static final int pull_to_refresh_from_bottom_release_label = 0x7f06005a;

		public static final int pull_to_refresh_pull_label = 0x7f060056;

		public static final int pull_to_refresh_refreshing_label = 0x7f060058;

		public static final int pull_to_refresh_release_label = 0x7f060057;

		public static final int qq = 0x7f060025;

		public static final int qq_client_inavailable = 0x7f060006;

		public static final int qzone = 0x7f060012;

		public static final int recent_photos = 0x7f0600d6;

		public static final int refreshing = 0x7f060053;

		public static final int register_button = 0x7f0600a4;

		public static final int register_tips = 0x7f0600de;

		public static final int release_to_refresh = 0x7f060052;

		public static final int renren = 0x7f060018;

		public static final int retry_large_image = 0x7f060094;

		public static final int search_count_fmt = 0x7f06008f;

		public static final int select_a_friend = 0x7f060055;

		public static final int select_one_plat_at_least = 0x7f06004e;

		public static final int select_photos = 0x7f0600d8;

		public static final int setting_clear = 0x7f060078;

		public static final int setting_close_shake_hand = 0x7f06007f;

		public static final int setting_feedback = 0x7f060079;

		public static final int setting_font_size = 0x7f060070;

		public static final int setting_interactive = 0x7f060075;

		public static final int setting_list_comment = 0x7f060071;

		public static final int setting_list_mode = 0x7f06006f;

		public static final int setting_load_image = 0x7f060073;

		public static final int setting_night_mode = 0x7f06007c;

		public static final int setting_notify = 0x7f060074;

		public static final int setting_recommend = 0x7f06007a;

		public static final int setting_refresh_list = 0x7f060072;

		public static final int setting_share_when_diggbury = 0x7f060077;

		public static final int setting_share_when_favor = 0x7f060076;

		public static final int setting_switch_domain = 0x7f06007e;

		public static final int setting_update = 0x7f06007b;

		public static final int setting_use_help = 0x7f060080;

		public static final int setting_use_swipe = 0x7f06007d;

		public static final int setting_user_head_photograph = 0x7f0600df;

		public static final int settings_about = 0x7f0600b3;

		public static final int settings_access = 0x7f0600aa;

		public static final int settings_clearcache = 0x7f0600af;

		public static final int settings_feedback = 0x7f0600ae;

		public static final int settings_function = 0x7f0600ab;

		public static final int settings_logout = 0x7f0600b4;

		public static final int settings_message = 0x7f0600ad;

		public static final int settings_team = 0x7f0600b2;

		public static final int settings_theme = 0x7f0600b0;

		public static final int settings_update = 0x7f0600ac;

		public static final int settings_welcome = 0x7f0600b1;

		public static final int shake2share = 0x7f060054;

		public static final int share = 0x7f06004a;

		public static final int share_canceled = 0x7f06004d;

		public static final int share_completed = 0x7f06004c;

		public static final int share_failed = 0x7f060050;

		public static final int share_to = 0x7f060049;

		public static final int share_to_baidutieba = 0x7f06003f;

		public static final int share_to_mingdao = 0x7f060043;

		public static final int share_to_qq = 0x7f060041;

		public static final int share_to_qzone = 0x7f060040;

		public static final int share_to_qzone_default = 0x7f060044;

		public static final int sharing = 0x7f060048;

		public static final int shortmessage = 0x7f06001b;

		public static final int sinaweibo = 0x7f060010;

		public static final int sohumicroblog = 0x7f06001c;

		public static final int sohusuishenkan = 0x7f06001d;

		public static final int ss_have_a_rest = 0x7f06006c;

		public static final int ss_pattern_update = 0x7f06006b;

		public static final int store_activity = 0x7f0600bf;

		public static final int store_article = 0x7f0600be;

		public static final int store_friends = 0x7f0600bd;

		public static final int store_scene = 0x7f0600c0;

		public static final int store_share = 0x7f0600c1;

		public static final int submit = 0x7f0600a6;

		public static final int subscribe_manager_category_info = 0x7f060089;

		public static final int subscribe_manager_category_info_2 = 0x7f06008a;

		public static final int subscribe_more_category = 0x7f060088;

		public static final int subscribe_my_category = 0x7f060087;

		public static final int sure = 0x7f0600d7;

		public static final int switch_off = 0x7f0600e1;

		public static final int switch_on = 0x7f0600e0;

		public static final int taking_pictures = 0x7f0600da;

		public static final int tencentweibo = 0x7f060011;

		public static final int title_act_cancel = 0x7f06009d;

		public static final int title_act_del = 0x7f060099;

		public static final int title_act_intent = 0x7f060097;

		public static final int title_act_join = 0x7f06009b;

		public static final int title_act_myjoin = 0x7f06009c;

		public static final int title_act_picture = 0x7f060096;

		public static final int title_act_picture_detail = 0x7f060095;

		public static final int title_act_publish = 0x7f06009a;

		public static final int title_act_share = 0x7f060098;

		public static final int trip_publish_title = 0x7f0600d0;

		public static final int tumblr = 0x7f060028;

		public static final int twitter = 0x7f060017;

		public static final int use_login_button = 0x7f060045;

		public static final int user_name_hint_register = 0x7f06009e;

		public static final int vkontakte = 0x7f06002a;

		public static final int website = 0x7f060002;

		public static final int wechat = 0x7f060013;

		public static final int wechat_client_inavailable = 0x7f060004;

		public static final int wechatfavorite = 0x7f060015;

		public static final int wechatmoments = 0x7f060014;

		public static final int weibo_oauth_regiseter = 0x7f060001;

		public static final int weibo_upload_content = 0x7f060003;

		public static final int whatsapp = 0x7f060033;

		public static final int whatsapp_client_inavailable = 0x7f06000d;

		public static final int yixin = 0x7f06002c;

		public static final int yixin_client_inavailable = 0x7f060009;

		public static final int yixinmoments = 0x7f06002d;

		public static final int youdao = 0x7f060020;
	}

	public static final class style {

		public static final int AndroidImageSlider_Attractive_Rect_Blue = 0x7f090001;

		public static final int AndroidImageSlider_Corner_Oval_Orange = 0x7f090000;

		public static final int AndroidImageSlider_Magnifier_Oval_Black = 0x7f090002;

		public static final int AppBaseTheme = 0x7f090004;

		public static final int AppTheme = 0x7f090005;

		public static final int CustomCheckboxTheme = 0x7f090044;

		public static final int DialogWindowTitle = 0x7f09004c;

		public static final int PopMenuAnimation = 0x7f09002e;

		public static final int Smile = 0x7f090045;

		public static final int Smile_TextView = 0x7f090046;

		public static final int Smile_TextView__AppTitle = 0x7f090047;

		public static final int Smile_TextView__Black = 0x7f090049;

		public static final int Smile_TextView__Orange = 0x7f090048;

		public static final int Switch = 0x7f090003;

		public static final int TextAppearance = 0x7f09004a;

		public static final int TextAppearance_DialogWindowTitle = 0x7f09004b;

		public static final int TextStyle = 0x7f090040;

		public static final int TextStyle_ActivityStatus = 0x7f090041;

		public static final int TextStyle_ActivityStatus_end = 0x7f090042;

		public static final int TextStyle_ActivityStatus_ing = 0x7f090043;

		public static final int alert = 0x7f09004d;

		public static final int back_view = 0x7f090019;

		public static final int common_button = 0x7f090017;

		public static final int customerDialog = 0x7f09004f;

		public static final int deail_title_text_style = 0x7f090039;

		public static final int detail_activity = 0x7f090036;

		public static final int detail_back_view = 0x7f090038;

		public static final int detail_title_bar_style = 0x7f090037;

		public static final int dislike_text = 0x7f09002d;

		public static final int favorite_del_btn = 0x7f09002c;

		public static final int full_image_progress_text = 0x7f09003f;

		public static final int full_image_progressbar = 0x7f09003d;

		public static final int full_image_retry_text = 0x7f09003e;

		public static final int item_abstract = 0x7f090028;

		public static final int item_comment_content = 0x7f09002b;

		public static final int item_image = 0x7f090029;

		public static final int item_image_gap = 0x7f09002a;

		public static final int item_local = 0x7f090027;

		public static final int item_secondary_text = 0x7f090026;

		public static final int item_section_text = 0x7f09003c;

		public static final int item_title = 0x7f090025;

		public static final int left_drawer_count = 0x7f09000e;

		public static final int left_drawer_item_layout = 0x7f09000c;

		public static final int left_drawer_item_line = 0x7f09000b;

		public static final int left_drawer_item_text = 0x7f09000d;

		public static final int list_notify_cancel_btn = 0x7f090035;

		public static final int list_notify_view = 0x7f090033;

		public static final int notify_view_divider = 0x7f090034;

		public static final int popuDialog = 0x7f09004e;

		public static final int popuptoast_dialog = 0x7f090013;

		public static final int profile_drawer_name = 0x7f090010;

		public static final int right_drawer_top_count = 0x7f09000f;

		public static final int right_view = 0x7f09001a;

		public static final int setting_alt_text = 0x7f090022;

		public static final int setting_arrow = 0x7f090024;

		public static final int setting_checkbox = 0x7f09001d;

		public static final int setting_copyright = 0x7f090020;

		public static final int setting_hint_new = 0x7f090023;

		public static final int setting_item_center = 0x7f09001e;

		public static final int setting_item_end = 0x7f09001f;

		public static final int setting_item_head = 0x7f09001b;

		public static final int setting_item_text = 0x7f09001c;

		public static final int setting_release_info = 0x7f090021;

		public static final int slide_bottom_to_top = 0x7f090015;

		public static final int ss_popup_toast_anim = 0x7f090014;

		public static final int ss_popup_toast_layout = 0x7f090011;

		public static final int ss_popup_toast_text = 0x7f090012;

		public static final int subscribe_flow_layout = 0x7f090031;

		public static final int subscribe_more_tip_text = 0x7f090032;

		public static final int subscribe_my_tip_text = 0x7f09002f;

		public static final int subscribe_seperate_line = 0x7f090030;

		public static final int text_on_button = 0x7f090016;

		public static final int title_bar_button = 0x7f090018;

		public static final int title_bar_style = 0x7f090007;

		public static final int title_text_style = 0x7f09000a;

		public static final int toolbar_action = 0x7f09003a;

		public static final int toolbar_action_comment = 0x7f09003b;

		public static final int top_category_scroll_view_item_text = 0x7f090006;

		public static final int top_update_count = 0x7f090009;

		public static final int top_update_count_base = 0x7f090008;
	}

	public static final class styleable {

		public static final int[] NumberProgressBar = { 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
				0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037 };

		public static final int NumberProgressBar_progress = 0x00000000;

		public static final int NumberProgressBar_progress_reached_bar_height = 0x00000003;

		public static final int NumberProgressBar_progress_reached_color = 0x00000002;

		public static final int NumberProgressBar_progress_text_color = 0x00000006;

		public static final int NumberProgressBar_progress_text_offset = 0x00000007;

		public static final int NumberProgressBar_progress_text_size = 0x00000005;

		public static final int NumberProgressBar_progress_text_visibility = 0x00000008;

		public static final int NumberProgressBar_progress_unreached_bar_height = 0x00000004;

		public static final int NumberProgressBar_progress_unreached_color = 0x00000001;

		public static final int PagerIndicator_padding_bottom = 0x0000000d;

		public static final int PagerIndicator_padding_left = 0x0000000a;

		public static final int PagerIndicator_padding_right = 0x0000000b;

		public static final int PagerIndicator_padding_top = 0x0000000c;

		public static final int[] PagerIndicator = { 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
				0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
				0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
				0x7f01002c };

		public static final int PagerIndicator_selected_color = 0x00000002;

		public static final int PagerIndicator_selected_drawable = 0x00000004;

		public static final int PagerIndicator_selected_height = 0x00000007;

		public static final int PagerIndicator_selected_padding_bottom = 0x00000011;

		public static final int PagerIndicator_selected_padding_left = 0x0000000e;

		public static final int PagerIndicator_selected_padding_right = 0x0000000f;

		public static final int PagerIndicator_selected_padding_top = 0x00000010;

		public static final int PagerIndicator_selected_width = 0x00000006;

		public static final int PagerIndicator_shape = 0x00000001;

		public static final int PagerIndicator_unselected_color = 0x00000003;

		public static final int PagerIndicator_unselected_drawable = 0x00000005;

		public static final int PagerIndicator_unselected_height = 0x00000009;

		public static final int PagerIndicator_unselected_padding_bottom = 0x00000015;

		public static final int PagerIndicator_unselected_padding_left = 0x00000012;

		public static final int PagerIndicator_unselected_padding_right = 0x00000013;

		public static final int PagerIndicator_unselected_padding_top = 0x00000014;

		public static final int PagerIndicator_unselected_width = 0x00000008;

		public static final int PagerIndicator_visibility = 0x00000000;

		public static final int PullToRefresh_ptrAdapterViewBackground = 0x00000010;

		public static final int PullToRefresh_ptrAnimationStyle = 0x0000000c;

		public static final int PullToRefresh_ptrDrawable = 0x00000006;

		public static final int PullToRefresh_ptrDrawableBottom = 0x00000012;

		public static final int PullToRefresh_ptrDrawableEnd = 0x00000008;

		public static final int PullToRefresh_ptrDrawableStart = 0x00000007;

		public static final int PullToRefresh_ptrDrawableTop = 0x00000011;

		public static final int PullToRefresh_ptrHeaderBackground = 0x00000001;

		public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000003;

		public static final int PullToRefresh_ptrHeaderTextAppearance = 0x0000000a;

		public static final int PullToRefresh_ptrHeaderTextColor = 0x00000002;

		public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x0000000e;

		public static final int PullToRefresh_ptrMode = 0x00000004;

		public static final int PullToRefresh_ptrOverScroll = 0x00000009;

		public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00000000;

		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x0000000f;

		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x0000000d;

		public static final int PullToRefresh_ptrShowIndicator = 0x00000005;

		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x0000000b;

		public static final int[] PullToRefresh = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
				0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
				0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };

		public static final int SliderLayout_auto_cycle = 0x00000001;

		public static final int SliderLayout_indicator_visibility = 0x00000000;

		public static final int SliderLayout_pager_animation = 0x00000002;

		public static final int SliderLayout_pager_animation_span = 0x00000003;

		public static final int[] SliderLayout = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016 };

		public static final int SwitchButton_switchMinWidth = 0x00000006;

		public static final int SwitchButton_switchPadding = 0x00000007;

		public static final int SwitchButton_switchTextAppearance = 0x00000005;

		public static final int SwitchButton_textOff = 0x00000003;

		public static final int SwitchButton_textOn = 0x00000002;

		public static final int SwitchButton_thumb = 0x00000000;

		public static final int SwitchButton_thumbTextPadding = 0x00000004;

		public static final int SwitchButton_track = 0x00000001;

		public static final int[] SwitchButton = { 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e,
				0x7f01003f, 0x7f010040, 0x7f010041 };

		public static final int Switch_Style_switchStyle = 0x00000000;

		public static final int[] Switch_Style = { 0x7f010039 };

		public static final int TextAppearance_textAllCaps = 0x00000007;

		public static final int TextAppearance_textColor = 0x00000000;

		public static final int TextAppearance_textColorHighlight = 0x00000004;

		public static final int TextAppearance_textColorHint = 0x00000005;

		public static final int TextAppearance_textColorLink = 0x00000006;

		public static final int TextAppearance_textSize = 0x00000001;

		public static final int TextAppearance_textStyle = 0x00000002;

		public static final int TextAppearance_typeface = 0x00000003;

		public static final int[] TextAppearance = { 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046,
				0x7f010047, 0x7f010048, 0x7f010049 };

		public static final int Themes_PagerIndicatorStyle = 0x00000001;

		public static final int Themes_SliderStyle = 0x00000000;

		public static final int Themes_numberProgressBarStyle = 0x00000002;

		public static final int[] Themes = { 0x7f01002d, 0x7f01002e, 0x7f010038 };
	}
}
