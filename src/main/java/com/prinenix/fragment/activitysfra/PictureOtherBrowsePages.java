/*
 * Shows a swipeable, zoomable full-screen pager of image URLs, starting at a chosen page. Callers
 * hand over the URL array and start index through setters; onCreateView only inflates the layout
 * and finds the ViewPager. onResume builds a new adapter from pubList each time, jumps to
 * selectPosition, and onPageSelected keeps selectPosition current, so a later resume reopens the
 * last viewed page. The title bar's back button calls the optional callback, then hides this
 * fragment, keeping the instance and its fields for the next show.
 */
package com.prinenix.fragment.activitysfra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

// 活动
public class PictureOtherBrowsePages extends BaseFragment implements
		ViewPager.OnPageChangeListener {
	/**
	 * Held as a FragmentActivity because the back button needs its support FragmentManager to hide
	 * this fragment.
	 */
	FragmentActivity activity;
	private String[] pubList;
	DisplayImageOptions options;

	PicturePublishBrowseCallBack mPicturePublishBrowseCallBack;
	PagerAdapterBrowse mPagerAdapterBrowse;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Called by the back button, if set, before the fragment is hidden.
	 */
	public interface PicturePublishBrowseCallBack {
		public void deleCallBack();
	}

	public PicturePublishBrowseCallBack getmPicturePublishBrowseCallBack() {
		return mPicturePublishBrowseCallBack;
	}

	public void setmPicturePublishBrowseCallBack(
			PicturePublishBrowseCallBack mPicturePublishBrowseCallBack) {
		this.mPicturePublishBrowseCallBack = mPicturePublishBrowseCallBack;
	}

	ViewPager mViewPager;
	/**
	 * Index into pubList of the page to open, or of the page last viewed.
	 */
	public int selectPosition;

	public int getSelectPosition() {
		return selectPosition;
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}

	public String[] getPubList() {
		return pubList;
	}

	/**
	 * Must be set before onResume, which reads pubList.length and builds the adapter from it.
	 */
	public void setPubList(String[] pubList) {
		this.pubList = pubList;
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = (FragmentActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read by the inner adapter through the outer instance whenever it loads an image.
		options = Options
				.getActOptions();
		View view = inflater.inflate(R.layout.activity_act_picture_publish_browse,
				null);
		mViewPager = (ViewPager) view.findViewById(R.id.picViewPager);
		return view;

	}

	@Override
	public void onResume() {
		super.onResume();
		LogManager.LogShow(this.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()
				+ "--------onResume()--getPubList------" + pubList.length
						, 114);
		LogManager.LogShow(this.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()
				+ "--------onResume()--selectPosition------" + selectPosition
				, 114);
		// A new adapter on every resume, so an array set through setPubList since the last resume
		// is shown.
		mPagerAdapterBrowse = new PagerAdapterBrowse(activity, pubList);
		mViewPager.setAdapter(mPagerAdapterBrowse);
		mViewPager.setCurrentItem(selectPosition);
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void initCustomTitleBar(View v) {
		// setCompoundDrawables uses the bounds given here, so the icon draws at half its minimum
		// size; a 48×48 drawable becomes 24×24.
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		title.setText("");
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Inside this listener, this is the anonymous listener, so its class name is the
				// one logged.
				LogManager.LogShow(this.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()
						+ "--------initCustomTitleBar---onClick-----"
								, 114);
				if (mPicturePublishBrowseCallBack != null) {
					mPicturePublishBrowseCallBack.deleCallBack();
				}

				FragmentManager fragmentManager = activity
						.getSupportFragmentManager();
				FragmentTransaction ft;
				// 开启Fragment事务
				ft = fragmentManager.beginTransaction();
				// 添加fragment切换动画效果
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				// Hiding keeps the fragment in the manager, unlike remove, so its fields survive;
				// commit applies the change asynchronously.
				ft.hide(PictureOtherBrowsePages.this);// 隐藏当前fragment
				// 提交事务
				ft.commit();
			}
		});

	}

	/**
	 * Inner class so it can use the outer imageLoader and options; it keeps its own reference to
	 * the array passed in, fixed at construction.
	 */
	class PagerAdapterBrowse extends PagerAdapter {
		String[] pubList;
		LayoutInflater inflater;
		Activity activity;

		public PagerAdapterBrowse(Activity activity, String[] pubList) {
			this.pubList = pubList;
			LogManager.LogShow(this.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()
					+ "--------this.pubList--------" + this.pubList.length
							, 114);
			inflater = LayoutInflater.from(activity);
		}

		/**
		 * The object is the page view returned by instantiateItem, so removing it undoes that
		 * view's addition to the container.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);

		}

		@Override
		public int getCount() {
			return pubList.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			View imageLayout = inflater.inflate(
					R.layout.item_activity_piclist_page_image, container, false);
			TextView pagerInde = (TextView) imageLayout
					.findViewById(R.id.pagerInde);
			// One-based counter; position 0 of a 5-image array reads "1/5".
			pagerInde.setText((position + 1) + "/" + pubList.length);
			final PhotoView image = (PhotoView) imageLayout
					.findViewById(R.id.image);
			LogManager.LogShow(this.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()
					+ "--------pubList.get(position).getUrl()--------" + pubList[position]
							, 114);
			if (!TextUtils.isEmpty(pubList[position])) {
				if (!TextUtils.isEmpty(pubList[position])) {

					imageLoader.displayImage(pubList[position], image,
							options);
				}
				container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			}
			return imageLayout;

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own root view, so identity is the match.
			return view == object;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Stored so the next onResume reopens this page.
		selectPosition = position;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
