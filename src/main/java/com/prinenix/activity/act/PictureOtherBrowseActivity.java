/*
 * Shows one image full-screen, taking its URL from the "img" intent extra and loading it through
 * the shared application image loader; tapping the image finishes the activity.
 */
package com.prinenix.activity.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cg.AppApplication;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 作品展示大图
 */
public class PictureOtherBrowseActivity extends BaseActivity implements View.OnClickListener{
	ImageView image;
	String url;
	DisplayImageOptions options;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = Options.getActOptions();
		setContentView(R.layout.item_activity_piclist_page_image2);
		// No default value is given, so a missing extra yields a null url.
		url = getIntent().getStringExtra("img");
		image = (ImageView) findViewById(R.id.image);
		image.setOnClickListener(this);
		AppApplication.imageLoader.displayImage(url, image);
	}
	
	@Override 
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void initCustomTitleBar() {
		
	}

	/**
	 * Only the image registers this listener, so any call here means the image was tapped.
	 */
	@Override
	public void onClick(View v) {
		this.finish();
	}

}
