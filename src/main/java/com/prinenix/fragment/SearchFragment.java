/*
 * Shows a search box and a grid of hot keywords fetched from the server, and sends the user to a
 * results screen for a typed or tapped keyword. The keyword list arrives asynchronously through
 * RequestBusiness.getHotWords. The response callback measures each word with a Paint and places
 * each TextView by absolute margins inside a FrameLayout, wrapping to a new row when the running
 * row width passes the limit. The layout counters are instance fields, so initData must reset them
 * before each new view is built. Both the search button and tapping a keyword end in search(),
 * which passes the keyword to SearchResultFragment under the key "key".
 */
package com.prinenix.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.bean.data.NewsHotwordsData;
import com.prinenix.bean.list.NewsHotwordsListInfo;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.tool.HeaderConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {
	/**
	 * Running width of the current row, counting each placed word plus its trailing gap; it is
	 * compared with maxWidth to decide when to wrap.
	 */
	private int keysWidth;
	/**
	 * Left offset where the next word in the current row starts, the sum of the widths and gaps
	 * already placed in that row.
	 */
	private int lastKeysWidth;
	/**
	 * Zero-based row index; multiplied by perHeight to get a word's top margin.
	 */
	private int line;
	/**
	 * 热词关键词textView
	 */
	private TextView tempKeys;
	private int perHeight;
	private int baseMarginTop;
	private int marginLeft;
	private int baseMarginLeft;
	private int marginTop;
	/**
	 * Row width limit, 80% of the screen width, e.g. 864 px on a 1080 px wide display.
	 */
	private int maxWidth;
	/**
	 * Horizontal padding added to each measured text width so the background has room around the
	 * text.
	 */
	private int expandWidth;
	/**
	 * 热词列表
	 */
	private List<String> defaultHotKeys;
	FrameLayout hotKeyWordsLayout; // 存放热词TextView的根布局
	HeaderConfigUtil hcu;
	WindowManager wm;
	private ImageView search;
	private EditText search_editor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_search, null);

		final Context mContext = getActivity();
		// Called before the pixel sizes below are computed, so the zeros it sets for these sizes
		// are replaced immediately; what it really does is restart the row counters for the new
		// view.
		initData();
		DisplayMetrics dm = new DisplayMetrics();
		hotKeyWordsLayout = (FrameLayout) v.findViewById(R.id.hotKeyWords);
		search = (ImageView) v.findViewById(R.id.search);
		search_editor = (EditText) v.findViewById(R.id.search_editor);
		search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				search(search_editor.getText().toString());
			}
		});
		search_editor
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							search.performClick();
						}
						// Returning false leaves the action unconsumed, so the editor's default
						// handling still runs after the click is triggered.
						return false;
					}
				});

		wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		maxWidth = (int) (dm.widthPixels * 0.80f);
		expandWidth = dip2px(mContext, 20);
		perHeight = dip2px(mContext, 60);
		baseMarginLeft = dip2px(mContext, 20);

		RequestBusiness.getHotWords(

				new Response.Listener<NewsHotwordsData>() {
					@Override
					public void onResponse(NewsHotwordsData mNewsHotwordsData) {
						defaultHotKeys = new ArrayList<String>();
						for (NewsHotwordsListInfo newsHotwordsListInfo : mNewsHotwordsData
								.getData())
							defaultHotKeys.add(newsHotwordsListInfo
									.getHotWord());
						for (int i = 0; i < defaultHotKeys.size(); i++) {
							// The field is overwritten on every pass, so the click listener uses
							// the final local below rather than this field.
							tempKeys = new TextView(mContext);
							Paint paint = new Paint();
							tempKeys.setText(defaultHotKeys.get(i));
							final String tempHotKeys = defaultHotKeys.get(i);
							tempKeys.setSingleLine();
							tempKeys.setClickable(true);
							tempKeys.setGravity(Gravity.CENTER);
							tempKeys.setBackgroundResource(R.drawable.selector_default_search_keys_background);
							// 为热词TextView设置布局参数
							LayoutParams lp = new LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							paint.setTextSize(tempKeys.getTextSize());
							tempKeys.setTextColor(mContext.getResources().getColorStateList(R.drawable.selector_default_search_keys_text_color));
							// Pixel width of the word at the current text size plus expandWidth,
							// e.g. 160 px of text plus 40 px gives 200.
							int currentTextLength = (int) paint
									.measureText(tempKeys.getText().toString())
									+ expandWidth;

							lp.width = currentTextLength;
							// Height is twice the measured width of a single character, giving a
							// box about two characters tall.
							lp.height = (int) (2 * paint.measureText("一"));

							// 当前行宽度=当前行宽度+关键词宽度+边距
							keysWidth += currentTextLength + baseMarginLeft;

							// Trace with maxWidth 800, gap 40 and widths 200, 300, 250: the first
							// word gets left 0 and keysWidth 240; the second reaches 580 ≤ 800 and
							// gets left 240; the third reaches 870 > 800, so it wraps to row 1 at
							// left 0 and keysWidth restarts at 290.
							if (i == 0) {
								marginLeft = 0;
							} else {
								// 超过最大宽度则换行，否则排在同一行
								if (keysWidth > maxWidth) {
									line++;
									keysWidth = currentTextLength
											+ baseMarginLeft;
									marginLeft = 0;
									lastKeysWidth = 0;
								} else {
									marginLeft = lastKeysWidth;
								}
							}

							// baseMarginTop stays 0, so rows are spaced exactly perHeight apart.
							marginTop = perHeight * line + baseMarginTop;
							lp.setMargins(marginLeft, marginTop, 0, 0);

							tempKeys.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									System.out.println("都是什么关键词啊"
											+ tempHotKeys);
									search(tempHotKeys);
								}
							});
							hotKeyWordsLayout.addView(tempKeys, lp);

							// Updated after placement so the next word in this row starts just
							// past this word and its gap; after a wrap it restarts from 0.
							lastKeysWidth += currentTextLength + baseMarginLeft;
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the error is only logged and no hot keywords are added.
						System.out.println("getHotWords失败：" + error.getMessage());
					}
				});

		return v;
	}

	/**
	 * SearchResultFragment reads the keyword back from its arguments under the same "key" name.
	 */
	private void search(String keywords) {
		Bundle b = new Bundle();
		b.putString("key", keywords);
		SearchResultFragment sr = new SearchResultFragment();
		FragmentHelper.getInstance().replaceCurrentTabFragment(sr, b, 0, true);
	}

	/** 根据手机的分辨率从 dp 的单位 转成为 px */
	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 20 dp at density 1.33
		// gives 26.6 + 0.5 = 27.1, so 27.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		keysWidth = 0; // 当前行热词的总宽度
		lastKeysWidth = 0; // 当前行已排热词的宽度
		line = 0; // 默认一行
		perHeight = 0;
		baseMarginTop = 0;
		marginLeft = 0;
		baseMarginLeft = 0;
		marginTop = 0;
		maxWidth = 0;
		expandWidth = 0;
	}

	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_bar_back);
		// Integer division happens first, so a 48 px drawable becomes 48 / 3 * 2 = 32 px.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 3 * 2,
				drawable.getMinimumHeight() / 3 * 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		right_view.setVisibility(View.GONE);
		title.setText("搜索");

		left_view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}

}
