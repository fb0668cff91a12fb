/*
 * Builds a bottom-sheet style choice popup: show() fades the backdrop in while the option panel
 * slides up from below the screen, and hide() reverses this. setItem fills the panel with one row
 * per string and routes every click to onClick. A click on the cancel button or the backdrop only
 * asks the hide listener to hide, while a click on an item also goes to the caller's callback. The
 * hide listener is shared with the dialog, and the @ViewInject fields must be injected before
 * show, hide or setTitle run.
 */
package com.prinenix.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.prinenix.R;

/**
 * 提示PopuWindow
 */
public class CommonPopuView extends RelativeLayout implements
		View.OnClickListener {

	@ViewInject(R.id.btn_cancel)
	private TextView mBtn_cancel;

	@ViewInject(R.id.common_root)
	private View mRoot;

	@ViewInject(R.id.popu_layout)
	private LinearLayout mItemLayout;

	@ViewInject(R.id.popu_item_layout)
	private LinearLayout mPopu_item_layout;

	private Context mContext;
	private View.OnClickListener mOnClick = null;
	private CommonPopuDialog.OnHideListener mOnHideListener;

	/**
	 * Milliseconds, shared by the fade and the slide so both finish together.
	 */
	private final int ANIMATION_TIME = 300;

	public CommonPopuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflates the popup layout with this view as its parent, so the injected ids are found
		// among its children.
		inflate(context, R.layout.common_popu_view, this);
		mContext = context;
	}

	public CommonPopuView(Context context) {
		this(context, null, 0);
		mContext = context;
	}

	public CommonPopuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mContext = context;
	}

	/**
	 * xml文件加载完成，注册基本事件
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Fills the @ViewInject fields; until this runs they are null.
		ViewUtils.inject(this, this);
	}

	/**
	 * 显示弹出层，选项区域从底部滑入
	 */
	public void show() {

		AlphaAnimation alpha = new AlphaAnimation(0, 1f);
		alpha.setDuration(ANIMATION_TIME);
		mRoot.startAnimation(alpha);

		int height = mItemLayout.getResources().getDisplayMetrics().heightPixels;
		// Places the panel one screen height below its rest spot; on a 1920 px screen it starts at
		// 1920 and slides to 0 over 300 ms.
		mItemLayout.setTranslationY(height);
		PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofFloat(
				View.TRANSLATION_Y, 0);
		ObjectAnimator objectAnim = new ObjectAnimator();
		objectAnim.setTarget(mItemLayout);
		objectAnim.setValues(pvhTranslationY);
		objectAnim.setDuration(ANIMATION_TIME);
		objectAnim.setStartDelay(10);
		objectAnim.start();
	}

	public void hide(Animator.AnimatorListener listener) {
		AlphaAnimation alpha = new AlphaAnimation(1f, 0);
		alpha.setDuration(ANIMATION_TIME);
		mRoot.startAnimation(alpha);

		int height = mItemLayout.getResources().getDisplayMetrics().heightPixels;
		// Overwrites the screen height, so the panel slides down only by its own measured height,
		// which is enough to move it out of view at the bottom.
		height = mItemLayout.getHeight();
		PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofFloat(
				View.TRANSLATION_Y, height);
		ObjectAnimator objectAnim = new ObjectAnimator();
		objectAnim.setTarget(mItemLayout);
		objectAnim.setValues(pvhTranslationY);
		objectAnim.setDuration(ANIMATION_TIME);
		objectAnim.start();

		if (listener != null) {
			// The listener joins the slide-out animator, so the caller can act on that slide's
			// events.
			objectAnim.addListener(listener);
		}
	}

	/**
	 * 给dialog设置标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		// A first child tagged "title" marks that a title was already added, so a second call
		// leaves the existing title text as it is.
		String tag = (String) mItemLayout.getChildAt(0).getTag();
		if (tag == null || !tag.equals("title")) {
			TextView underline = new TextView(mContext);
			underline.setHeight(1);
			underline.setWidth(LayoutParams.MATCH_PARENT);
			underline.setBackgroundColor(mContext.getResources().getColor(
					R.color.underline));
			// Both views go in at index 0: the underline first, then the title, so the title sits
			// above the 1 px line.
			mItemLayout.addView(underline, 0);

			TextView tvTitle = new TextView(mContext);
			tvTitle.setBackgroundColor(mContext.getResources().getColor(
					R.color.white));
			tvTitle.setTextColor(mContext.getResources().getColor(
					R.color.common_text_black));
			tvTitle.setText(title);
			tvTitle.setTag("title");
			tvTitle.setPadding(30, 20, 30, 20);
			mItemLayout.addView(tvTitle, 0);
		}
	}

	/**
	 * 设置选项列表及点击回调
	 */
	public void setItem(String[] items, View.OnClickListener onClick) {
		mOnClick = onClick;

		LinearLayout popu_item_layout = (LinearLayout) findViewById(R.id.popu_item_layout);
		// Clears the rows from any earlier call so they are not stacked twice.
		popu_item_layout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(mContext);
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				View child = inflater.inflate(R.layout.common_popu_view_item,
						null);
				TextView popu_view_item = (TextView) child
						.findViewById(R.id.popu_view_item);
				popu_view_item.setText(items[i]);

				// Stores the row index, so the callback reads the position with getTag(); items
				// {"A","B"} give tags 0 and 1.
				popu_view_item.setTag(i);
				popu_view_item.setOnClickListener(this);
				popu_item_layout.addView(child);
			}
		}
		// Wired even when items is null, so cancel and the backdrop can still close the popup.
		View cacelButton = findViewById(R.id.btn_cancel);
		cacelButton.setOnClickListener(this);

		View commonRoot = findViewById(R.id.common_root);
		commonRoot.setOnClickListener(this);

	}

	public void setItem(Spanned[] items, View.OnClickListener onClick) {
		mOnClick = onClick;

		LinearLayout popu_item_layout = (LinearLayout) findViewById(R.id.popu_item_layout);
		popu_item_layout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(mContext);
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				View child = inflater.inflate(R.layout.common_popu_view_item,
						null);
				TextView popu_view_item = (TextView) child
						.findViewById(R.id.popu_view_item);
				popu_view_item.setText(items[i]);

				// Same index tag as the String version, here with styled text.
				popu_view_item.setTag(i);
				popu_view_item.setOnClickListener(this);
				popu_item_layout.addView(child);
			}
		}
		View cacelButton = findViewById(R.id.btn_cancel);
		cacelButton.setOnClickListener(this);

		View commonRoot = findViewById(R.id.common_root);
		commonRoot.setOnClickListener(this);

	}

	public void setOnItemClickListener(View.OnClickListener onClick) {
		mOnClick = onClick;

		if (mOnHideListener != null) {
			// Replacing the callback also triggers the hide listener right away.
			mOnHideListener.hide();
		}

	}

	@Override
	public void onClick(View view) {
		// Every click hides first; only clicks outside the cancel button and the backdrop reach
		// mOnClick.
		if (mOnHideListener != null) {
			mOnHideListener.hide();
		}
		switch (view.getId()) {
		case R.id.btn_cancel:
		case R.id.common_root:
			break;
		default:
			if (mOnClick != null) {
				mOnClick.onClick(view);
			}
		}

	}

	public void setOnHideListener(CommonPopuDialog.OnHideListener listener) {
		mOnHideListener = listener;
	}
}
