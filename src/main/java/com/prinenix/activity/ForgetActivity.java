/*
 * Resets a password by phone. The user first requests an SMS code, then submits phone, code and
 * new password. The send button requests a code and, when the reply has data and no error, stores
 * that data in identifyCode. The confirm button refuses to submit until a phone is entered,
 * identifyCode is set and a password is typed. It then sends the reset and closes the screen on
 * success. Network failures are only logged; no toast is shown.
 */
package com.prinenix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;

/**
 * 忘记密码：手机验证码重置密码
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = "ForgetActivity";
	private EditText user_tel;
	private EditText yanzhengma;
	private EditText user_pwd;
	private Button attent;
	private Button conf;
	private String identifyCode = null; // 验证码已发送时非空；验证码由服务器核对，不发给本应用

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		user_tel = (EditText) findViewById(R.id.user_tel);
		yanzhengma = (EditText) findViewById(R.id.yanzhengma);
		user_pwd = (EditText) findViewById(R.id.user_pwd);
		attent = (Button) findViewById(R.id.attent);
		conf = (Button) findViewById(R.id.conf);
		attent.setOnClickListener(this);
		conf.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The phone is read and trimmed once for both buttons, so surrounding spaces never reach
		// the server.
		final String phone = user_tel.getText().toString().trim();
		switch (v.getId()) {
		case R.id.attent:
			if ("".equals(phone)) {
				Toast.makeText(this, "请先填写手机号", Toast.LENGTH_SHORT).show();
				return;
			}
			RequestBusiness.getSendCodeMsg(phone, new Response.Listener<PostResultData>() {
				@Override
				public void onResponse(PostResultData mPostResultData) {
					// A reply counts as success only with non-null data and an empty or null
					// error. Any other reply shows the server's error text.
					if (mPostResultData.getData() != null && TextUtils.isEmpty(mPostResultData.getError())) {
						identifyCode = mPostResultData.getData();
						Toast.makeText(ForgetActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(ForgetActivity.this, mPostResultData.getError(), Toast.LENGTH_SHORT).show();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					LogManager.LogShow("###" + TAG, "getSendCodeMsg失败：" + error.getMessage(), 115);
				}
			});
			break;
		case R.id.conf:
			// The code is not checked locally and may be empty. Only the phone, the earlier code
			// request and the password are validated.
			String code = yanzhengma.getText().toString().trim();
			String pwd = user_pwd.getText().toString().trim();
			if ("".equals(phone)) {
				Toast.makeText(this, "请先填写手机号", Toast.LENGTH_SHORT).show();
			} else if (identifyCode == null) {
				Toast.makeText(this, "请先获取验证码！", Toast.LENGTH_SHORT).show();
			} else if ("".equals(pwd)) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			} else {
				RequestBusiness.resetPwdByPhone(phone, pwd, code, new Response.Listener<PostResultData>() {
					@Override
					public void onResponse(PostResultData mPostResultData) {
						if (mPostResultData.getData() != null && TextUtils.isEmpty(mPostResultData.getError())) {
							Toast.makeText(ForgetActivity.this, "密码已重置，请重新登录", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(ForgetActivity.this, mPostResultData.getError(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogManager.LogShow("###" + TAG, "resetPwdByPhone失败：" + error.getMessage(), 115);
					}
				});
			}
			break;
		}
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// setCompoundDrawables only draws a drawable whose bounds are set. Here it is drawn at
		// half its minimum width and height.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("登录");
		right_view.setVisibility(View.GONE);
		title.setText("忘记密码");
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
