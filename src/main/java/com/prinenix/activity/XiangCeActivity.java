/*
 * Loads one user's album through RequestBusiness.getXiangCe, using the "type" and "userid" intent
 * extras, and shows each returned image address as a swipeable page. The success listener fills
 * pubList and only then builds the inner adapter, which reads pubList for its page count and
 * content and applies the shared params to each page. On failure a toast is shown and the pager
 * never gets an adapter.
 */
package com.prinenix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.XiangCeData;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 用户的相册
 */
public class XiangCeActivity extends BaseActivity {
	ViewPager mViewPager;
	List<String> pubList;// 相册图片地址
	LinearLayout.LayoutParams params;
	private String type;
	private String userid;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiangce);
		pubList = new ArrayList<String>();
		type = getIntent().getStringExtra("type");
		userid = getIntent().getStringExtra("userid");
		mViewPager = (ViewPager) findViewById(R.id.picViewPager);
		// One params object, centred and full width, is reused for the root layout of every page.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		RequestBusiness.getXiangCe(type, userid,  new Response.Listener<XiangCeData>() {

			@Override
			public void onResponse(XiangCeData response) {
				// The list must be filled before the adapter is set, because getCount reads
				// pubList's size when the pager attaches it.
				pubList.addAll(response.getData());
				mPagerAdapterBrowse = new PagerAdapterBrowse(XiangCeActivity.this);
				mViewPager.setAdapter(mPagerAdapterBrowse);
				// Starts on the first picture even if the pager held a position before.
				mViewPager.setCurrentItem(0);
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(XiangCeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	class PagerAdapterBrowse extends PagerAdapter {
		LayoutInflater inflater;

		@Override
		public int getCount() {
			return pubList.size();
		}

		/**
		 * The inflater is taken once from the activity and reused for every page.
		 */
		public PagerAdapterBrowse(Activity activity) {
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View imageLayout = inflater.inflate(R.layout.item_tripinfo, container, false);
			imageLayout.setLayoutParams(params);
			PhotoView image = (PhotoView) imageLayout.findViewById(R.id.image);
			TextView title = (TextView) imageLayout.findViewById(R.id.title);
			TextView content = (TextView) imageLayout.findViewById(R.id.content);
			TextView num = (TextView) imageLayout.findViewById(R.id.num);
			// For an empty address the page returns before addView, so its image, captions and
			// counter stay as inflated.
			if (TextUtils.isEmpty(pubList.get(position)))
				return imageLayout;
			AppApplication.imageLoader.displayImage(pubList.get(position), image);
			title.setVisibility(View.GONE);
			content.setVisibility(View.GONE);
			// Shows a one-based counter: position 0 of a five-image album reads "1/5".
			num.setText(position + 1 + "/" + pubList.size());
			container.addView(imageLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The key returned by instantiateItem is the page view itself, so identity comparison
			// matches pages; destroyItem relies on the same fact when it casts the key to View.
			return view == object;
		}
	}

	PagerAdapterBrowse mPagerAdapterBrowse;

	@Override
	public void initCustomTitleBar() {
		
	}
	
	
}
