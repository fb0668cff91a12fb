/*
 * Shows the photos of one trip in a swipeable pager, each page carrying the image, trip title,
 * caption and a position counter. The trip id, title and comment count come in as intent extras;
 * onCreate wires the buttons and requests the trip detail, whose response fills pubList and only
 * then attaches the adapter. pubList is shared by the adapter, the download thread and sharing,
 * while curIndex, kept current by onPageSelected, tells sharing which photo is on screen.
 */
package com.prinenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.TripInfoData;
import com.prinenix.bean.list.TripInfo;
import com.prinenix.tool.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class TripInfoActivity extends BaseActivity implements OnClickListener,
		OnPageChangeListener {
	ViewPager mViewPager;
	/**
	 * Index of the page on screen; it starts at 0 and is updated only by onPageSelected, so
	 * showShare reads it against pubList.
	 */
	int curIndex;
	PagerAdapterBrowse mPagerAdapterBrowse;
	LinearLayout.LayoutParams params;
	/**
	 * Starts empty and is filled once by the detail response, so the download and share buttons
	 * find no photos until that response arrives.
	 */
	List<TripInfo> pubList;
	ImageView share;
	String commentsNum;
	private String title;
	private String tripId;
	/**
	 * Takes results from the download thread back to the main thread, where toasts can be shown:
	 * what 0 means the download failed, what 1 means every photo was saved.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(TripInfoActivity.this, "下载失败",
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(TripInfoActivity.this, "下载成功",
						Toast.LENGTH_SHORT).show();
				break;
			}
			super.handleMessage(msg);
		};
	};

	TextView comment_count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tripinfo);
		pubList = new ArrayList<TripInfo>();
		// All three extras may be null if the caller left them out; tripId is then passed on as
		// null to the requests and the comments screen.
		tripId = getIntent().getStringExtra("tripId");
		title = getIntent().getStringExtra("title");
		commentsNum = getIntent().getStringExtra("commentsNum");
		mViewPager = (ViewPager) findViewById(R.id.picViewPager);
		comment_count = (TextView) findViewById(R.id.comment_count);
		comment_count.setText(commentsNum);
		comment_count.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TripInfoActivity.this,
						TripCommentsActivity.class);
				// The comments screen gets the trip id under the key set_object_id, not tripId.
				i.putExtra("set_object_id", tripId);
				startActivity(i);
			}
		});
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(this);

		ImageView shoucang = (ImageView) findViewById(R.id.shoucang);
		shoucang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String userId = ((AppApplication) getApplication()).getId();
				// Collecting needs the logged-in user's id from the application object along with
				// this trip's id.
				RequestBusiness.collectTrip(userId, tripId,
						new Listener<PostResultData>() {

							@Override
							public void onResponse(PostResultData t) {
								// Only a data value of "1" counts as success; anything else,
								// including null data, shows the server's error text.
								if (t.getData() != null
										&& t.getData().equals("1")) {
									Toast.makeText(
											TripInfoActivity.this,
											getResources().getString(
													R.string.collect_success),
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(TripInfoActivity.this,
											t.getError(), Toast.LENGTH_SHORT)
											.show();
								}
							}
						}, new ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError arg0) {

							}
						});
			}
		});
		ImageView xiazai = (ImageView) findViewById(R.id.xiazai);
		xiazai.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 点击下载按钮
				new Thread() {
					// Network and file work run off the main thread; one failure anywhere jumps to
					// the catch, so the remaining photos are skipped while files already written
					// stay on disk.
					public void run() {
						try {
							// 这里开始连接，请求资源
							for (int i = 0; i < pubList.size(); i++) {
								URL url = new URL(pubList.get(i).getImg());
								HttpURLConnection conn = (HttpURLConnection) url
										.openConnection();
								conn.setConnectTimeout(6000);
								// Any status other than 200 aborts the whole loop.
								if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
									throw new RuntimeException("请求url失败");
								}
								InputStream inSream = conn.getInputStream();
								File dir = new File(Constants.DOWNLOAD_DIR);
								if (!dir.exists()) {
									dir.mkdirs();
								}
								// The file name joins title, trip id and photo id, so downloading
								// the same trip again overwrites the same files.
								File f = new File(Constants.DOWNLOAD_DIR + title
										+ tripId + pubList.get(i).getId()
										+ ".jpg");
								String basePath = dir.getCanonicalPath()
										+ File.separator;
								// Title and ids come from outside, so the resolved path must still
								// lie under the download directory; otherwise the stream is closed
								// and the loop aborts.
								if (!f.getCanonicalPath().startsWith(basePath)) {
									inSream.close();
									throw new RuntimeException("文件路径无效");
								}
								FileOutputStream outStream = new FileOutputStream(
										f);
								byte buffer[] = new byte[1024];
								int len;
								// The finally closes both streams and the connection even when a
								// read or write fails mid-copy.
								try {
									while ((len = inSream.read(buffer)) != -1) {
										outStream.write(buffer, 0, len);
									}
								} finally {
									outStream.close();
									inSream.close();
									conn.disconnect();
								}
							}
							// Reached only after every photo in pubList has been written; an empty
							// list also reports success.
							handler.sendEmptyMessage(1);

						} catch (Exception e) {
							handler.sendEmptyMessage(0);
						}
					}
				}.start();

			}
		});
		// The adapter is built only in the success callback, so getCount never runs before pubList
		// holds data.
		RequestBusiness.gettripDetail(tripId, new Listener<TripInfoData>() {

			@Override
			public void onResponse(TripInfoData response) {
				pubList.addAll(response.getData());
				mPagerAdapterBrowse = new PagerAdapterBrowse(
						TripInfoActivity.this);
				mViewPager.setAdapter(mPagerAdapterBrowse);
				mViewPager.setOnPageChangeListener(TripInfoActivity.this);
				// Page 0 is set explicitly because onPageSelected may not fire for the first page,
				// leaving curIndex at 0 to match.
				mViewPager.setCurrentItem(0);
			}
		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(TripInfoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public void initCustomTitleBar() {
		Drawable leftDrawable = getResources().getDrawable(
				R.drawable.title_bar_back);
		// The back icon is drawn at half its minimum width and height.
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth() / 2,
				leftDrawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(leftDrawable, null, null, null);
		left_view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TripInfoActivity.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			showShare();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds pages on demand from pubList; each page view is itself the key object, which
	 * isViewFromObject checks by identity.
	 */
	class PagerAdapterBrowse extends PagerAdapter {

		LayoutInflater inflater;

		public PagerAdapterBrowse(Activity activity) {
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			return pubList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			View imageLayout = inflater.inflate(R.layout.item_tripinfo, view,
					false);
			PhotoView image = (PhotoView) imageLayout.findViewById(R.id.image);
			TextView title = (TextView) imageLayout.findViewById(R.id.title);
			TextView content = (TextView) imageLayout
					.findViewById(R.id.content);
			TextView num = (TextView) imageLayout.findViewById(R.id.num);

			// A page is added to the container only when its photo has an image URL; for example,
			// the counter shows 2/5 on the second of five photos.
			if (!TextUtils.isEmpty(pubList.get(position).getImg())) {
				AppApplication.imageLoader.displayImage(pubList.get(position)
						.getImg(), image);
				title.setText(TripInfoActivity.this.title);
				content.setText(pubList.get(position).getContent());
				num.setText((position + 1) + "/" + pubList.size());
				view.addView(imageLayout, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
			}
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem returned for this position.
			container.removeView((View) object);

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	private void showShare() {
		// Sharing needs at least one loaded photo and a non-empty image URL at curIndex; otherwise
		// the tap does nothing.
		if (pubList.size() > 0
				&& !TextUtils.isEmpty(pubList.get(curIndex).getImg())) {
			ShareSDK.initSDK(this);
			String URL = pubList.get(curIndex).getImg();
			OnekeyShare oks = new OnekeyShare();
			oks.disableSSOWhenAuthorize();
			// Silent mode with SSO disabled shares only the current photo's image URL through the
			// share dialog.
			oks.setSilent(true);
			oks.setImageUrl(URL);
			oks.show(this);

		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// The newly selected page index is what showShare later uses.
		curIndex = arg0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
