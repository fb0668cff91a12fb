/*
 * Shows one image: its address comes from the "imageurl" intent extra and is handed to the shared
 * application image loader, which draws it into iv_avatar.
 */
package com.prinenix.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.cg.AppApplication;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;

public class PhotoShowActivity extends BaseActivity {
	private String imageurl;
	private ImageView iv_avatar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoshow);
		imageurl= getIntent().getStringExtra("imageurl");
		iv_avatar=(ImageView) findViewById(R.id.iv_avatar);
		AppApplication.imageLoader.displayImage(imageurl,iv_avatar);
	}
	/**
	 * Left empty, so this screen sets up no custom title bar.
	 */
	@Override
	public void initCustomTitleBar() {
		
	}
}
