/*
 * Screen for editing one profile field. The caller's BIND_TYPE picks the hint and title from
 * parallel string arrays, and CURRENT_DATA fills the editor. Pressing the right title button
 * returns the trimmed text; the back button leaves without setting a result.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prinenix.R;
import com.prinenix.base.BaseActivity;

/**
 * 修改一项个人资料：BIND_TYPE 为资料项（即 updateUserPersonData 的 method），
 * 以 BIND_TYPE 为 resultCode、CHANGE_DATA 为新值返回
 */
public class BindActivity extends BaseActivity {
	public static final String BIND_TYPE = "bind_type";
	public static final String CURRENT_DATA = "current_data";
	public static final String CHANGE_DATA = "change_data";
	private int bindType;
	private EditText phone_editor;
	private ImageView delete;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives 0, the first entry of bind_array_hint and bind_array_title; the
		// value must be a valid index into both arrays.
		bindType = getIntent().getIntExtra(BIND_TYPE, 0);
		setContentView(R.layout.activity_bind_phone);
		phone_editor = (EditText) findViewById(R.id.phone_editor);
		delete = (ImageView) findViewById(R.id.delete);
		phone_editor.setHint(getResources().getStringArray(R.array.bind_array_hint)[bindType]);
		CharSequence current = getIntent().getCharSequenceExtra(CURRENT_DATA);
		// A null CURRENT_DATA leaves the editor empty, so the hint shows.
		phone_editor.setText(current);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phone_editor.setText("");
			}
		});
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("返回");
		right_view.setText(R.string.finish);
		title.setText(getResources().getStringArray(R.array.bind_array_title)[bindType]);
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		right_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra(CHANGE_DATA, phone_editor.getText().toString().trim());
				// The field type itself is the result code, so the caller's onActivityResult tells
				// fields apart by resultCode rather than requestCode.
				setResult(bindType, data);
				finish();
			}
		});
	}
}
