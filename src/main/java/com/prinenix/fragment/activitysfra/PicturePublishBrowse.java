/*
 * Shows a list of picked local pictures as swipeable pages, lets the user delete the page on
 * screen, and hides itself on back or when the list runs empty. The list and start index must be
 * set before the fragment resumes, because onResume builds the adapter from pubList and jumps to
 * selectPosition. Page swipes keep selectPosition current, and the delete button uses it as the
 * index to remove. setPubList stores the caller's list reference, so removals change the caller's
 * list too, and the callback tells the caller when the fragment closes.
 */
package com.prinenix.fragment.activitysfra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.list.ActivityPubPicListInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PicturePublishBrowse extends BaseFragment implements ViewPager.OnPageChangeListener {
	ViewPager mViewPager;
	PagerAdapterBrowse mPagerAdapterBrowse;
	FragmentActivity activity;
	private List<ActivityPubPicListInfo> pubList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Starts at the value set by the caller, then follows the pager through onPageSelected, and is
	 * the index the delete button removes.
	 */
	public int selectPosition;
	DisplayImageOptions options;

	PicturePublishBrowseCallBack mPicturePublishBrowseCallBack;


	public PicturePublishBrowseCallBack getmPicturePublishBrowseCallBack() {
		return mPicturePublishBrowseCallBack;
	}

	public void setmPicturePublishBrowseCallBack(PicturePublishBrowseCallBack mPicturePublishBrowseCallBack) {
		this.mPicturePublishBrowseCallBack = mPicturePublishBrowseCallBack;
	}

	public int getSelectPosition() {
		return selectPosition;
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}
	public List<ActivityPubPicListInfo> getPubList() {
		return pubList;
	}

	public void setPubList(List<ActivityPubPicListInfo> pubList) {
		this.pubList = pubList;
	}

	@Override
	public void onAttach(Activity activity) {
		// The host must be a FragmentActivity, or this cast throws ClassCastException; the field
		// is later used for the support fragment manager and the adapter.
		this.activity = (FragmentActivity)activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read here and used by the adapter when it loads each page, so pages can only load after
		// the view is created.
		options = Options.getActOptions();

		View view = inflater.inflate(R.layout.activity_act_picture_publish_browse, null);

		mViewPager = (ViewPager) view.findViewById(R.id.picViewPager);

		return view;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Throws NullPointerException if setPubList was not called before the fragment resumed.
		LogManager.LogShow(getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------onResume()--getPubList------"+pubList.size(), 114);
		LogManager.LogShow(getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------onResume()--selectPosition------"+selectPosition, 114);
		mPagerAdapterBrowse = new PagerAdapterBrowse(activity,pubList);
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
		/*初始化自定义标题*/
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// Draws the back icon at half its minimum size, so a 48x48 drawable gets 24x24 bounds.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
		left_view.setCompoundDrawables(drawable,null,null,null);
		right_view.setText(R.string.title_act_del);
		title.setText(R.string.title_act_picture);
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogManager.LogShow(getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()+"--------initCustomTitleBar---onClick-----", 114);
				if(mPicturePublishBrowseCallBack!=null){
					mPicturePublishBrowseCallBack.deleCallBack();
				}
				FragmentTransaction ft =activity.getSupportFragmentManager().beginTransaction();
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				// Hides rather than removes, so the fragment stays in the manager and its fields
				// survive.
				ft.hide(PicturePublishBrowse.this);
				ft.commit();
			}
		});
		right_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the page now on screen, which shifts every later entry down by one.
				pubList.remove(selectPosition);
				Log.e(getClass().getSimpleName(),"right_view==pubList0000000==="+pubList.size());
				if(pubList.size()>0){
					// A fresh adapter is set instead of notifying the old one, so all pages are
					// rebuilt with new "n/total" labels.
					mPagerAdapterBrowse = new PagerAdapterBrowse(activity,pubList);
					mViewPager.setAdapter(mPagerAdapterBrowse);
					// Picks the page to show next: deleting index 1 of 3 leaves 2 entries, and 1 <
					// 2, so the entry that slid into index 1 is shown; deleting index 2 of 3
					// leaves 2 entries, and 2 is not < 2, so index 1 (the new last page) is shown.
					if(selectPosition==0){
						mViewPager.setCurrentItem(selectPosition);
					}else if(selectPosition<pubList.size()){
						mViewPager.setCurrentItem(selectPosition);
					}else{
						mViewPager.setCurrentItem(selectPosition-1);
					}
				}else{
					// With nothing left to show, the fragment closes the same way as the back
					// button.
					if(mPicturePublishBrowseCallBack!=null){
						mPicturePublishBrowseCallBack.deleCallBack();
					}
					FragmentTransaction ft =activity.getSupportFragmentManager().beginTransaction();
					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
					ft.hide(PicturePublishBrowse.this);
					ft.commit();
				}
				Log.e(getClass().getSimpleName(),"right_view==pubList111111111==="+pubList.size());
			}
		});




	}

	/**
	 * Builds one page per list entry, each holding a zoomable image and a page label.
	 */
	class PagerAdapterBrowse extends PagerAdapter {

		Activity activity;
		List<ActivityPubPicListInfo> pubList;

		LayoutInflater inflater;
		public PagerAdapterBrowse(Activity activity,List<ActivityPubPicListInfo> pubList) {

			this.pubList=pubList;
			LogManager.LogShow(getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------this.pubList--------"+this.pubList.size(), 114);
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			LogManager.LogShow(getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------pubList.get(position).getUrl()--------"+pubList.get(position).getUrl(), 114);
			View imageLayout = inflater.inflate(R.layout.item_activity_piclist_page_image, view, false);
			final TextView pagerInde = (TextView) imageLayout.findViewById(R.id.pagerInde);//标记第几页
			// A 1-based label, so position 0 of 3 entries reads "1/3".
			pagerInde.setText((position+1)+"/"+pubList.size());
			PhotoView image = (PhotoView) imageLayout.findViewById(R.id.image);
			// The page layout is added to the container only when the entry has a URL; it is
			// returned either way.
			if(!TextUtils.isEmpty(pubList.get(position).getUrl())){
				String [] picImgs = pubList.get(position).getUrl().split(",") ;
				if(!TextUtils.isEmpty(picImgs[0])){
					imageLoader.displayImage("file://"+picImgs[0], image, options);
				}

				view.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}

			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the page view returned by instantiateItem, so it can be removed
			// directly.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return pubList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so an identity check is
			// enough.
			return view == object;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		selectPosition=position;
	}




	/**
	 * Called before the fragment hides itself, both on back and after the last picture is deleted.
	 */
	public  interface PicturePublishBrowseCallBack{

		public  void deleCallBack();


	}





}
