/*
 * Shows a full-screen dialog that hosts a CommonPopuView list of items. show() fills and animates
 * the view each time, using the title and the String or Spanned items stored earlier. dismiss()
 * first runs the view's hide animation and closes the dialog only when that animation ends. The
 * back key and the view's own hide callback both go through this animated dismiss.
 */
package com.prinenix.common;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.prinenix.R;

/**
 * 提示对话框
 */
public class CommonPopuDialog extends Dialog {

	Context mContext;
	CommonPopuView mCommonPopuView;

	String[] mItems;
	Spanned[] mSpanItems;
	/**
	 * Starts as an empty string, so show() skips setTitle unless setTitleText stored non-empty
	 * text.
	 */
	private String mTitle = "";
	View.OnClickListener mListener;

	public CommonPopuDialog(Context context, Spanned[] items,
			View.OnClickListener listener) {
		super(context, R.style.popuDialog);
		mContext = context;
		mListener = listener;
		mSpanItems = items;
	}

	public CommonPopuDialog(Context context, String[] items,
			View.OnClickListener listener) {
		super(context, R.style.popuDialog);
		mContext = context;
		mListener = listener;
		mItems = items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_popu_dailog);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	public void setTitleText(String title) {
		this.mTitle = title;
	}

	@Override
	public void show() {
		// super.show() runs first because it triggers onCreate on the first show, and the
		// CommonPopuView lookup below only finds the view once the layout is inflated.
		super.show();

		mCommonPopuView = (CommonPopuView) findViewById(R.id.commonPopuView);

		if (!mTitle.isEmpty()) {
			mCommonPopuView.setTitle(mTitle);
		}
		// A non-empty String array wins; otherwise the Spanned array from the other constructor is
		// used.
		if (mItems == null || mItems.length == 0) {
			mCommonPopuView.setItem(mSpanItems, mListener);
		} else {
			mCommonPopuView.setItem(mItems, mListener);
		}
		mCommonPopuView.setOnHideListener(mOnHideListener);
		mCommonPopuView.show();
	}

	@Override
	public void dismiss() {
		mCommonPopuView = (CommonPopuView) findViewById(R.id.commonPopuView);
		// The real Dialog dismissal waits for onAnimationEnd. A cancelled animation fires no
		// dismissal in this listener.
		mCommonPopuView.hide(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Calls Dialog.dismiss directly, because calling this class's dismiss would start
				// the hide animation again.
				CommonPopuDialog.super.dismiss();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

	}

	/**
	 * Handed to the view in show(), so a hide request from inside the view closes the dialog
	 * through the animated path.
	 */
	OnHideListener mOnHideListener = new OnHideListener() {

		public void hide() {
			CommonPopuDialog.this.dismiss();
		}
	};

	public interface OnHideListener {

		public void hide();
	}

	@Override
	public void onBackPressed() {
		this.dismiss();
	}
}
