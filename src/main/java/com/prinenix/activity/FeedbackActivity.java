/*
 * Feedback screen that sends the trimmed text from the input box, with the current user id, to the
 * server. It closes on success and shows a toast otherwise.
 */
package com.prinenix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
	private String TAG = "FeedbackActivity";
	private EditText content_edit;
	private Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		content_edit = (EditText) findViewById(R.id.content_edit);
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String word = content_edit.getText().toString().trim();
				// Blank or whitespace-only text is rejected here before any request is made.
				if ("".equals(word)) {
					Toast.makeText(FeedbackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
					return;
				}
				// The id is "" when logged out and is sent unchanged.
				String id = ((AppApplication) getApplication()).getId();
				RequestBusiness.getLeaveMessageFeedback(id, word, new Response.Listener<PostResultData>() {
					@Override
					public void onResponse(PostResultData mPostResultData) {
						// A non-null data field is taken as success and finishes the screen; a
						// null one keeps the text so the user can retry.
						if (mPostResultData.getData() != null) {
							Toast.makeText(FeedbackActivity.this, "提交成功，谢谢您的反馈", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(FeedbackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network or parse failures are logged and shown the same way as a
						// server-side failure.
						LogManager.LogShow("###" + TAG, "getLeaveMessageFeedback失败：" + error.getMessage(), 115);
						Toast.makeText(FeedbackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// Half of the drawable's minimum size sets its bounds, which setCompoundDrawables needs in
		// order to draw it.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("设置");
		right_view.setVisibility(View.GONE);
		title.setText(R.string.settings_feedback);
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
