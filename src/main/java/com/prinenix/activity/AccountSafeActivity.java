/*
 * Account-and-security screen that shows which phone, email and social accounts are bound to the
 * logged-in user. It lets the user bind a phone, bind an email or change the password. onCreate
 * loads the current bindings from the server, and each row opens a one-line input dialog.
 * Non-blank text from the dialog goes to submit, which calls the matching RequestBusiness method
 * with shared success and error listeners. On success the phone or email label is updated in
 * place, and a new password replaces the one stored locally under "oldpwd", so the next change
 * sends it as the old password.
 */
package com.prinenix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.UserBindData;
import com.prinenix.fragment.LocalUserInfo;

/**
 * 账号与安全：绑定情况，绑定手机/邮箱，修改密码
 */
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = "AccountSafeActivity";
	private TextView phone_text;
	private TextView email_text;
	private TextView sina_account_text;
	private TextView tencent_account_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accesssafe);
		phone_text = (TextView) findViewById(R.id.phone_text);
		email_text = (TextView) findViewById(R.id.email_text);
		sina_account_text = (TextView) findViewById(R.id.sina_account_text);
		tencent_account_text = (TextView) findViewById(R.id.tencent_account_text);
		findViewById(R.id.phone).setOnClickListener(this);
		findViewById(R.id.email).setOnClickListener(this);
		findViewById(R.id.password).setOnClickListener(this);
		initData();
	}

	private void initData() {
		// The id is "" when nobody is logged in, and it is sent as is.
		String id = ((AppApplication) getApplication()).getId();
		RequestBusiness.getUserBindInfo(id, new Response.Listener<UserBindData>() {
			@Override
			public void onResponse(UserBindData mUserBindData) {
				// A null data field means the server reported an error, so the labels keep their
				// layout text and only the error is logged.
				if (mUserBindData.getData() != null) {
					phone_text.setText(mUserBindData.getData().getPhone());
					email_text.setText(mUserBindData.getData().getEmail());
					sina_account_text.setText(mUserBindData.getData().getSina());
					tencent_account_text.setText(mUserBindData.getData().getQq());
				} else {
					LogManager.LogShow("###" + TAG, "getUserBindInfo失败返回值：" + mUserBindData.getError(), 115);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone:
			// The clicked view's id is passed through the dialog to submit, which uses it to
			// choose both the request and the label to update.
			showInputDialog(R.id.phone, getString(R.string.access_phone), InputType.TYPE_CLASS_PHONE);
			break;
		case R.id.email:
			showInputDialog(R.id.email, getString(R.string.access_email),
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			break;
		case R.id.password:
			showInputDialog(R.id.password, getString(R.string.access_password),
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		}
	}

	private void showInputDialog(final int viewId, String dialogTitle, int inputType) {
		final EditText edit = new EditText(this);
		edit.setInputType(inputType);
		new AlertDialog.Builder(this).setTitle(dialogTitle).setView(edit)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Trimmed input that is empty only shows a toast; the dialog still closes
						// and nothing is sent.
						String text = edit.getText().toString().trim();
						if ("".equals(text)) {
							Toast.makeText(AccountSafeActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
						} else {
							submit(viewId, text);
						}
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * 绑定手机、邮箱或修改密码（原密码为登录时记录的密码）
	 */
	private void submit(final int viewId, final String text) {
		String id = ((AppApplication) getApplication()).getId();
		Response.Listener<PostResultData> listener = new Response.Listener<PostResultData>() {
			@Override
			public void onResponse(PostResultData mPostResultData) {
				// Success needs both a data value and an empty error string; anything else shows
				// the failure toast.
				if (mPostResultData.getData() != null && TextUtils.isEmpty(mPostResultData.getError())) {
					Toast.makeText(AccountSafeActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
					if (viewId == R.id.phone) {
						phone_text.setText(text);
					} else if (viewId == R.id.email) {
						email_text.setText(text);
					} else {
						// Any id other than phone or email that reaches here is the password row.
						LocalUserInfo.getInstance(AccountSafeActivity.this).setUserInfo("oldpwd", text);
					}
				} else {
					Toast.makeText(AccountSafeActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				Toast.makeText(AccountSafeActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
			}
		};
		if (viewId == R.id.phone) {
			RequestBusiness.bindPhone(id, text, listener, errorListener);
		} else if (viewId == R.id.email) {
			RequestBusiness.bindEmail(id, text, listener, errorListener);
		} else {
			// The old password is whatever was saved under "oldpwd" earlier.
			String oldpwd = LocalUserInfo.getInstance(this).getUserInfo("oldpwd");
			RequestBusiness.resetPassword(id, oldpwd, text, listener, errorListener);
		}
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// Bounds at half the drawable's minimum size draw the back arrow at half scale, and
		// setCompoundDrawables needs bounds set to draw it at all.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("设置");
		right_view.setVisibility(View.GONE);
		title.setText(R.string.settings_access);
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
