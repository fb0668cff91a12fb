/*
 * Shows one scenic route's details for the sceneryId and lineName passed in the intent. onCreate
 * requests the route's details, and the reply fills the text fields and builds an image slider
 * through addHeadViewSlider. The title bar adds a back button and a "收藏" button that saves the
 * route for the current user.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.SceneryInfoData;
import com.prinenix.bean.list.SceneryInfoBean;

public class LineInfoActivity extends BaseActivity {

	String lineName;
	TextView gaikuang, youwanshijian, kaifangshijian, menpiao, dizhi, dianhua,
			jianjie, tuijian;
	SceneryInfoBean info;

	String sceneryId;
	String[] imgs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lineinfo);
		lineName = getIntent().getStringExtra("lineName");
		sceneryId = getIntent().getStringExtra("sceneryId");

		gaikuang = (TextView) findViewById(R.id.gaikuang);
		youwanshijian = (TextView) findViewById(R.id.youwanshijian);
		kaifangshijian = (TextView) findViewById(R.id.kaifangshijian);
		menpiao = (TextView) findViewById(R.id.menpiao);
		dizhi = (TextView) findViewById(R.id.dizhi);
		dianhua = (TextView) findViewById(R.id.dianhua);
		jianjie = (TextView) findViewById(R.id.jianjie);
		tuijian = (TextView) findViewById(R.id.tuijian);

		RequestBusiness.getSceneryInfo(sceneryId, new Response.Listener<SceneryInfoData>() {

			@Override
			public void onResponse(SceneryInfoData arg0) {
				// Only the first entry of the returned list is shown.
				info = arg0.getData().get(0);
				// imgs holds the comma-separated image URLs and must be set before
				// addHeadViewSlider, which reads it.
				imgs = info.getImgs().split(",");
				addHeadViewSlider();
				gaikuang.setText("名称：" + info.getName());
				youwanshijian.setText("游玩时间：" + info.getVisitLimit());
				kaifangshijian.setText("开放时间：" + info.getVisitDatetime());
				// The price description arrives as HTML and is rendered before being joined to the
				// price text.
				menpiao.setText("门票：" + info.getPrice() + "元 "
						+ Html.fromHtml(info.getPriceDesc()));
				dizhi.setText(info.getAddress());
				dianhua.setText("联系方式：" + info.getConnect());
				jianjie.setText(Html.fromHtml(info.getInfo()));
				// Tapping the introduction opens LineDetailActivity with the route name and the
				// raw HTML introduction.
				jianjie.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(LineInfoActivity.this,
								LineDetailActivity.class);
						i.putExtra("LineName", info.getName());
						i.putExtra("LineInfo", info.getInfo());
						LineInfoActivity.this.startActivity(i);

					}
				});
				tuijian.setText(Html.fromHtml(info.getTuijian()));

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(LineInfoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			}
		});

	}

	public void addHeadViewSlider() {
		// Adds one slide for each non-empty URL; empty entries, such as the one an empty imgs
		// string splits into, are skipped.
		if (imgs.length > 0) {
			SliderLayout mDemoSlider = (SliderLayout) findViewById(R.id.slider);
			for (String item : imgs) {
				DefaultSliderView textSliderView = new DefaultSliderView(this);
				if (!item.isEmpty()) {
					textSliderView.image(item).setScaleType(
							BaseSliderView.ScaleType.Fit);
					mDemoSlider.addSlider(textSliderView);
				}
			}
			mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Stack);
			mDemoSlider
					.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
			mDemoSlider.setCustomAnimation(new DescriptionAnimation());
			// Sets the slider's auto-advance interval to 4000 milliseconds.
			mDemoSlider.setDuration(4000);
		}
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		title.setText(lineName);
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The right button saves this route for the user id held by the application object.
		right_view.setText("收藏");
		right_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String userId = ((AppApplication) getApplication()).getId();
				RequestBusiness.collectScenery(userId, sceneryId,
						new Response.Listener<PostResultData>() {

							@Override
							public void onResponse(PostResultData arg0) {
								// A data value of "1" means the save succeeded; otherwise the
								// server's error text is shown.
								if (arg0.getData() != null
										&& arg0.getData().equals("1")) {
									Toast.makeText(
											LineInfoActivity.this,
											getResources().getString(
													R.string.collect_success),
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(LineInfoActivity.this,
											arg0.getError(), Toast.LENGTH_SHORT)
											.show();
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError arg0) {

							}
						});
			}
		});
	}

}
