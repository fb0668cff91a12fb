/*
 * Runs a sign-up screen where the user first requests a verification code for the number typed in
 * the name field, then submits name, password twice and the code. Every click goes through
 * onClick, which closes the screen, asks RequestBusiness for a code, or validates the form and
 * calls RequestBusiness.regist. The identifyCode field links the two requests: the code response
 * overwrites its sentinel, and registration refuses to start while the sentinel is still there. A
 * TimeCount started after a code is sent locks the request button for sixty seconds and then
 * unlocks it.
 */
package com.prinenix.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.GetIdentifyData;
import com.prinenix.bean.data.RegisterData;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText name;
	private EditText pwd;
	private EditText pwd2;
	private EditText identify;
	private Button register;
	private Button back;
	private Button get_identify;
	private String identifyCode="-10086"; // 未获取验证码时为-10086；验证码由服务器核对，不发给本应用
	/**
	 * Created once in onCreate with a 60000 ms span and 1000 ms ticks, and started only from the
	 * success branch of the code request.
	 */
	private TimeCount time;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		time=new TimeCount(60000, 1000);
		initView();
		initData();
	}
	
	private void initView() {
		name=(EditText)findViewById(R.id.name);
		pwd=(EditText)findViewById(R.id.pwd);
		pwd2=(EditText)findViewById(R.id.pwd2);
		identify=(EditText)findViewById(R.id.identify);
		register=(Button)findViewById(R.id.register);
		register.setOnClickListener(this);
		back=(Button)findViewById(R.id.back);
		back.setOnClickListener(this);
		get_identify=(Button)findViewById(R.id.get_identify);
		get_identify.setOnClickListener(this);
	}

	private void initData() {
		
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// An empty name field only shows a prompt, and no request is sent.
		case R.id.get_identify:
			if(name.getText().toString()!=null&&!("".equals(name.getText().toString()))){
				RequestBusiness.getIdentify(name.getText().toString(), 
						new Response.Listener<GetIdentifyData>() {
							public void onResponse(GetIdentifyData response) {
								try{
									identifyCode=response.getData();
									// identifyCode has already been overwritten with the response
									// data before this check. Success means non-null data and an
									// empty error string; otherwise the server's error text is
									// shown.
									if(identifyCode!=null&&TextUtils.isEmpty(response.getError())){
										time.start();
										Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
									}else{
										Toast.makeText(RegisterActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
									}
								}catch(Exception e){
										Toast.makeText(RegisterActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
								}
							}
						}, new Response.ErrorListener() {
							// A transport failure is only printed to standard output, so the user
							// sees no message and the button stays enabled.
							public void onErrorResponse(VolleyError error) {
								System.out.println("验证码获取失败:"+error.getMessage());
							}
						});
			}else{
				Toast.makeText(this, "请先填写手机号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.register:
			String registerName=name.getText().toString().trim();
			System.out.println("name："+name.getText().toString());
			System.out.println("registerName："+registerName);
			// Comparing the raw text with its trimmed copy rejects leading or trailing whitespace:
			// " 138" trims to "138", the two differ, and the illegal-character message is shown.
			if(!(name.getText().toString().equals(registerName))){
				Toast.makeText(this, "用户名含非法字符！", Toast.LENGTH_SHORT).show();
				return;
			}else if("".equals(registerName)){
				Toast.makeText(this, "请输入用户名！", Toast.LENGTH_SHORT).show();
				return;
			}
			String registerPwd=pwd.getText().toString().trim();
			String registerPwd2=pwd2.getText().toString().trim();
			String registerCode=identify.getText().toString().trim();
			// Both password fields follow the same whitespace rule, and it is checked before
			// emptiness, so a field of only spaces trims to "" and is reported as illegal, not
			// empty.
			if(!((pwd.getText().toString().equals(registerPwd))
					&&(pwd2.getText().toString().equals(registerPwd2)))){
				Toast.makeText(this, "密码含非法字符！", Toast.LENGTH_SHORT).show();
				return;
			}else if("".equals(registerPwd)){
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
				return;
			}else if("".equals(registerPwd2)){
				Toast.makeText(this, "请再输入一次密码", Toast.LENGTH_SHORT).show();
				return;
			}else if(!(registerPwd.equals(registerPwd2))){
				Toast.makeText(this, "两次输入密码不相同！", Toast.LENGTH_SHORT).show();
				return;
			}
			// The checks run in order: a code must have been requested since this screen opened,
			// then the code field must be non-empty, and only then is regist called with the
			// trimmed name and password.
			if("-10086".equals(identifyCode)){
				Toast.makeText(this, "请先获取验证码！", Toast.LENGTH_SHORT).show();
			}else if(registerCode!=null&&!"".equals(registerCode)){
				RequestBusiness.regist(name.getText().toString().trim(), 
						pwd.getText().toString().trim(), registerCode,
						new Response.Listener<RegisterData>() {
							public void onResponse(RegisterData response) {
								// a numeric data field means the registration succeeded
								try{
								    Integer.parseInt(response.getData());
								    Toast.makeText(RegisterActivity.this, "注册成功,请立即登录并完善个人信息！", Toast.LENGTH_SHORT).show();
								    // finish ends this activity once the success toast is shown.
								    finish();
								}catch(NumberFormatException e){
						    		// Null data also lands here, because Integer.parseInt throws
						    		// NumberFormatException for null. The server's error text is
						    		// shown and the screen stays open.
						    		Toast.makeText(RegisterActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
								}
							}
						}, new Response.ErrorListener() {
							// Transport errors during registration are ignored, so nothing is
							// shown to the user.
							public void onErrorResponse(VolleyError error) {
							}
						});
			}else{
				Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override 
	public void initCustomTitleBar() {
		// Both side buttons of the title bar are hidden, so leaving this screen relies on the
		// layout's own back button.
		left_view.setVisibility(Button.GONE);
		right_view.setVisibility(Button.GONE);
		title.setText(getResources().getString(R.string.register_button));
	}
	
	/* Countdown before the verification code can be requested again */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Every tick resets the button to unclickable with the normal background, so it stays
			// locked for the whole countdown.
			get_identify.setBackgroundResource(R.drawable.button_register_normal);
			get_identify.setClickable(false);
			// Integer division turns the remaining milliseconds into whole seconds, for example
			// 59400 / 1000 shows 59.
			get_identify.setText(millisUntilFinished / 1000 + "秒后可重新发送");
		}
		
		@Override
		public void onFinish() {
			// Makes the button clickable again and swaps its background so a new code can be
			// requested.
			get_identify.setText("重新获取验证码");
			get_identify.setClickable(true);
			get_identify.setBackgroundResource(R.drawable.button_register_pressed);
		}
	}
	
}
