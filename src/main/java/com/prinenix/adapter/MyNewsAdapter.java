/*
 * Backs a news list with an adapter that turns NewsListInfo entries into row views, choosing one
 * of several layouts from each entry's numeric show style. The caller's list is copied once at
 * construction, and appendToList and insertToList then grow or replace that copy and refresh the
 * list. getView inflates a layout only when no recycled view is passed in, caches its child views
 * in a ViewHolder stored as the view's tag, then fills images, a hot/top/recommend badge, title,
 * counts and date for the current position.
 */
package com.prinenix.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.list.NewsListInfo;
import com.prinenix.tool.DateTools;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表的adapter，支持8种类型显示
 */
public class MyNewsAdapter extends BaseAdapter {

	Activity activity;
	List<NewsListInfo> resultList;
	LayoutInflater inflater = null;
	DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String TAG = "MyNewsAdapter";
	/**
	 * These three flags are strings, and a part is shown only when its flag equals "true"; any
	 * other value, including null, hides that part.
	 */
	String showCollectNum;
	String showDateTime;
	String showViewNum; 
	public MyNewsAdapter(Activity act, List<NewsListInfo> list, String showViewNum, String showCollectNum, String showDateTime ) {
		this.activity = act;
		// Copying into a new ArrayList means later appends and clears change only this adapter's
		// list, not the list the caller passed in.
		this.resultList = new ArrayList<NewsListInfo>(list);
		this.inflater = LayoutInflater.from(act);
		this.showCollectNum = showCollectNum;
		this.showDateTime = showDateTime ;
		this.showViewNum = showViewNum;
		initDate();
		options = Options.getListOptions();
    }
	/**
	 * Returns the adapter's own working list, so changes made through it skip
	 * notifyDataSetChanged.
	 */
	public List<NewsListInfo> getList() {
		return this.resultList;
	}

	/**
	 * A null or empty list is ignored, so no refresh is triggered for a page that brought nothing.
	 */
	public void appendToList(List<NewsListInfo> list) {
		if (list == null) {
			return;
		} else if (list.size() < 1) {
			return;
		} else {
			resultList.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Despite adding at index 0, the clear just before it means the new list replaces all current
	 * entries rather than being put in front of them.
	 */
	public void insertToList(List<NewsListInfo> list) {
		if (list == null) {
			return;
		} else if (list.size() < 1) {
			return;
		} else {
			// Index 2 of the stack trace is usually the method that called insertToList, which
			// labels this log line.
			LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName() + "list.size()-----------" + list.size(),
					114);

			resultList.clear();
			resultList.addAll(0,list);

			LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName() + "resultList.size()-----------" + resultList.size(),
					114);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return resultList == null ? 0 : resultList.size();
	}

	private void initDate() {
	}
	/**
	 * 判断是哪种样式的 listItem
	 */
	@Override
	public int getItemViewType(int position) {
		// showStyle must hold an integer string; a non-numeric value makes parseInt throw
		// NumberFormatException while the list is being laid out.
		return Integer.parseInt(resultList.get(position).getShowStyle());
	}
	/**
	 * 8种样式
	 */
	@Override
	public int getViewTypeCount() {
		return 8;
	}

	@Override
	public NewsListInfo getItem(int position) {
		// Returns null when there are no entries; otherwise an out-of-range position still throws
		// from List.get.
		if (resultList == null) {
			return null;
		} else if (resultList.size() == 0) {
			return null;
		} else {
			return resultList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids are not stable across inserts or
		// replacements.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("你的position是不是没变啊"+position);
		View v = convertView;
		ViewHolder mHolder;
		// Layout lookup happens only for a new view; a recycled view brings its holder back
		// through getTag, which relies on the list handing back views of the same type.
		if (v == null) {
			mHolder = new ViewHolder();
			switch (getItemViewType(position)) {
			case 1:
                System.out.println("第"+position+"个item是幻灯片");
				// The carousel row binds no image views here; case 1 in the binding switch below
				// does nothing either.
				v = inflater.inflate(R.layout.item_infolist_carousel, null);
				break;
			case 2:
                System.out.println("第"+position+"个item是图文自由");
				v = inflater.inflate(R.layout.item_infolist_3pic, null);
				mHolder.left_image = (ImageView) v
						.findViewById(R.id.left_image);
				mHolder.center_image = (ImageView) v
						.findViewById(R.id.center_image);
				mHolder.right_image = (ImageView) v
						.findViewById(R.id.right_image);
				break;
			case 3:
                System.out.println("第"+position+"个item是图文自由");
				v = inflater.inflate(R.layout.item_infolist_free, null);
				mHolder.left_image = (ImageView) v
						.findViewById(R.id.left_image);
				mHolder.right_image = (ImageView) v
						.findViewById(R.id.right_image);
				break;
			case 4:
                System.out.println("第"+position+"个item是大图、图集");
				v = inflater.inflate(R.layout.item_infolist_largepic, null);
				mHolder.large_image = (ImageView) v
						.findViewById(R.id.large_image);
				break;
			case 5:
                System.out.println("第"+position+"个item是大图、图集");
				// Style 5 uses the same large-picture layout and holder fields as style 4.
				v = inflater.inflate(R.layout.item_infolist_largepic, null);
				mHolder.large_image = (ImageView) v
						.findViewById(R.id.large_image);
				break;
			case 6:
                System.out.println("第"+position+"个item是图左文右");
				v = inflater.inflate(R.layout.item_infolist_picturetext, null);
				mHolder.side_image = (ImageView) v
						.findViewById(R.id.side_image);
				break;
			case 7:
                System.out.println("第"+position+"个item是图右文左");
				v = inflater.inflate(R.layout.item_infolist_textpicture, null);
				mHolder.side_image = (ImageView) v
						.findViewById(R.id.side_image);
				break;

			// Any style not matched above, for example 0 or 8, falls back to the picture-left
			// layout of style 6.
			default:
                System.out.println("第"+position+"个item是图左文右");
				v = inflater.inflate(R.layout.item_infolist_picturetext, null);
				mHolder.side_image = (ImageView) v
						.findViewById(R.id.side_image);
				break;
			}
			// These views are looked up in every layout, so each layout above must define these
			// ids or the fields stay null.
			mHolder.content = (TextView) v.findViewById(R.id.content);
			// 普通的都有的
			mHolder.read_count = (TextView) v.findViewById(R.id.read);
			mHolder.favorite_count = (TextView) v.findViewById(R.id.collect);
			mHolder.publish_time = (TextView) v.findViewById(R.id.pub_time); 
			mHolder.layout_read = (RelativeLayout)v.findViewById(R.id.count_read);
			mHolder.layout_collect = (RelativeLayout)v.findViewById(R.id.count_collect);
			mHolder.tag = (ImageView) v.findViewById(R.id.tag);
			v.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) v.getTag();
		}

		// String.split drops trailing empty parts but keeps at least one element, so "" gives
		// [""], while "a,b" gives ["a","b"] and fills two slots.
		String[] imgs = resultList.get(position).getImgs().split(",");
		switch (getItemViewType(position)) {

		case 1:
			break;
		case 2:
			// Each slot is loaded only if the split produced that many URLs; with "a,b" in style 2
			// the left and center images load and the right one is left as it was.
			if (imgs.length > 0) {
				imageLoader.displayImage(imgs[0], mHolder.left_image, options);
			}
			if (imgs.length > 1) {
				imageLoader
						.displayImage(imgs[1], mHolder.center_image, options);

			}
			if (imgs.length > 2) {
				imageLoader
						.displayImage(imgs[2], mHolder.right_image, options);
			}
			break;
		case 3:
			if (imgs.length > 0) {
				imageLoader.displayImage(imgs[0], mHolder.left_image, options);
			}
			if (imgs.length > 1) {
				imageLoader
						.displayImage(imgs[1], mHolder.right_image, options);
			}
			break;
		case 4:
			// An empty first URL means the entry has no picture, so the image view is removed from
			// the layout instead of loading nothing.
			if (!"".equals(imgs[0])) {
				mHolder.large_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.large_image, options);
			} else {
				mHolder.large_image.setVisibility(View.GONE);
			}
			break;
		case 5:
			if (!"".equals(imgs[0])) {
				mHolder.large_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.large_image, options);
			} else {
				mHolder.large_image.setVisibility(View.GONE);
			}
			break;
		case 6:
			if (!"".equals(imgs[0])) {
				mHolder.side_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.side_image, options);
			} else {
				mHolder.side_image.setVisibility(View.GONE);
			}
			break;
		case 7:
			if (!"".equals(imgs[0])) {
				mHolder.side_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.side_image, options);
			} else {
				mHolder.side_image.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		Log.d("MyNewsAdapter", resultList.get(position).getTitle());
		Log.d("MyNewsAdapter", resultList.get(position).getViewNum());
		Log.d("MyNewsAdapter", resultList.get(position).getCreateTime());
		// Only one badge is shown, checked in order hot, then top, then recommended; an entry
		// flagged both hot and top shows the hot badge.
		if (resultList.get(position).getIsHot()){
			mHolder.tag.setVisibility(View.VISIBLE);
			mHolder.tag.setImageResource(R.drawable.hot);
		} else if (resultList.get(position).getIsTop()){
			mHolder.tag.setVisibility(View.VISIBLE);
			mHolder.tag.setImageResource(R.drawable.top);
		} else if(resultList.get(position).getIsTuijian()){
			mHolder.tag.setVisibility(View.VISIBLE);
			mHolder.tag.setImageResource(R.drawable.recommend);
		} else {
			mHolder.tag.setVisibility(View.GONE);
		}
		mHolder.content.setText(resultList.get(position).getTitle());
		// The count is filled only when its flag is "true"; otherwise the whole read-count
		// container is hidden, not just its text.
		if("true".equals(showViewNum)){
		mHolder.read_count.setText(resultList.get(position).getViewNum());	
		}else{
		mHolder.layout_read.setVisibility(View.GONE);
		}
		if("true".equals(showCollectNum)){
		mHolder.favorite_count.setText(resultList.get(position).getCollectNum());	
		}else{
		mHolder.layout_collect.setVisibility(View.GONE);
		}
		if("true".equals(showDateTime)){
		// The raw create time is reformatted by DateTools before display.
		mHolder.publish_time.setText(DateTools.strToDateMDHMS(resultList.get(position).getCreateTime()));
		}else{
		mHolder.publish_time.setVisibility(View.GONE);
		}
		
		return v;
	}

	/**
	 * Caches child views per inflated row so that rebinding skips findViewById; fields a layout
	 * does not contain stay null.
	 */
	static class ViewHolder {

		ImageView left_image;
		ImageView center_image;
		ImageView right_image;
		ImageView side_image;
		ImageView large_image;
		ImageView tag;
		TextView content;
		TextView read_count;
		TextView favorite_count;
		TextView publish_time;
		RelativeLayout layout_read;
		RelativeLayout layout_collect;
	}
}
