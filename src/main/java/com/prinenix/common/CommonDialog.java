/*
 * Shows a modal message dialog. The constructor only stores the title and tip text. onCreate
 * inflates common_dialog, applies any non-empty text and makes the OK button dismiss the dialog.
 * setSingleButton shows or hides the cancel button, and touches outside the window do not close
 * the dialog.
 */
package com.prinenix.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinenix.R;

/**
 * 提示对话框
 */
public class CommonDialog extends Dialog {

	Context mContext;
	String mTitle;
	String mTip;

	public CommonDialog(Context context, String title, String tip) {
		super(context, R.style.customerDialog);
		mContext = context;
		mTitle = title;
		mTip = tip;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_dialog);
		setCanceledOnTouchOutside(false);

		TextView title = (TextView) this.findViewById(R.id.title);
		// Empty or null text leaves the title text from the layout in place; the tip below works
		// the same way.
		if (!TextUtils.isEmpty(mTitle)) {
			title.setText(mTitle);
		}

		TextView content_tip = (TextView) this.findViewById(R.id.content_tip);
		if (!TextUtils.isEmpty(mTip)) {
			content_tip.setText(mTip);
		}

		Button btn_ok = (Button) this.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

	}

	/**
	 * Looks the views up in the inflated layout, so call it only after onCreate has run, which
	 * happens when the dialog is created or first shown. True hides the divider and the cancel
	 * button together, and false shows them again.
	 */
	public void setSingleButton(boolean isSingleButton) {
		View common_vertical = this.findViewById(R.id.iv_vertical);
		View btn_cancel = this.findViewById(R.id.btn_cancel);

		if (isSingleButton) {
			common_vertical.setVisibility(View.GONE);
			btn_cancel.setVisibility(View.GONE);
		} else {
			common_vertical.setVisibility(View.VISIBLE);
			btn_cancel.setVisibility(View.VISIBLE);
		}
	}
}
