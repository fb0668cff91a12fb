/*
 * Backs the list of the user's collected news items. Each row is inflated from one of two layouts
 * chosen by the item's numeric show style, cached in a ViewHolder stored as the view's tag, and
 * filled with the title, counts, an optional first image and a relative publish time. appendToList
 * adds rows to the end and insertToList replaces them; both refresh the list only when given a
 * non-empty list. pub_time turns the server timestamp into an "ago" label by comparing calendar
 * fields.
 */
package com.prinenix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.list.UserCollectNewsListInfo;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 新闻列表的adapter，支持8种类型显示
 * @功能：收藏
 */
public class MyStoreNewsAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * This is the same list object the constructor receives, so appendToList and insertToList also
	 * change the caller's list.
	 */
	List<UserCollectNewsListInfo> data;
	LayoutInflater inflater = null;
	DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String TAG = "MyNewsAdapter";
	/**
	 * Scratch value overwritten by each pub_time call; it holds only the label computed last.
	 */
	String publish_time;
    /**
     * Runs parallel to unitArray: index i pairs a Calendar field, from years down to seconds, with
     * its suffix, and pub_time walks them in this order so the coarsest differing field wins.
     */
    private int [] calenderArray = new int[] { Calendar.YEAR, Calendar.MONTH, Calendar.DATE, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND };
    private String [] unitArray = new String[] { "年前", "月前", "日前", "小时前", "分前", "秒前" };
	public MyStoreNewsAdapter(Activity act, List<UserCollectNewsListInfo> list) {
		this.activity = act;
		this.data = list;
		this.inflater = LayoutInflater.from(act);

		initDate();
		options = Options.getActOptions();
    }
	public List<UserCollectNewsListInfo> getList() {
		return this.data;
	}

	/**
	 * Adds a further page after the current rows; a null or empty list returns without notifying,
	 * so the view is not refreshed.
	 */
	public void appendToList(List<UserCollectNewsListInfo> list) {
		if (list == null) {
			return;
		} else if (list.size() < 1) {
			return;
		} else {
			data.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Because of the clear before it, the new list replaces every existing row even though it is
	 * added at index 0; null or empty input leaves the old rows in place.
	 */
	public void insertToList(List<UserCollectNewsListInfo> list) {
		if (list == null) {
			return;
		} else if (list.size() < 1) {
			return;
		} else {
			LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName() + "list.size()-----------" + list.size(),
					114);
			data.clear();
			data.addAll(0, list);
			LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName() + "data.size()-----------" + data.size(),
					114);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	private void initDate() {
	}
	/**
	 * 判断是哪种样式的 listItem
	 */
	@Override
	public int getItemViewType(int position) {
		// showStyle must be a numeric string from 0 to 7, because getViewTypeCount returns 8 and
		// ListView requires view types below that count; a non-numeric style throws
		// NumberFormatException.
		return Integer.parseInt(data.get(position).getShowStyle());
	}
	/**
	 * 8种样式
	 */
	@Override
	public int getViewTypeCount() {
		return 8;
	}

	@Override
	public UserCollectNewsListInfo getItem(int position) {
		// Null comes back only for a null or empty list; otherwise an out-of-range position still
		// throws from List.get.
		if (data == null) {
			return null;
		} else if (data.size() == 0) {
			return null;
		} else {
			return data.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("你的position是不是没变啊"+position);
		View v = convertView;
		ViewHolder mHolder;
		// Only a fresh row picks its layout here; ListView recycles views per view type, so a
		// convertView already matches this type and its cached holder is reused.
		if (v == null) {
			mHolder = new ViewHolder();
			switch (getItemViewType(position)) {
			// Style 5 uses the large-picture layout and fills only large_image; every other style
			// shares the picture-text layout and fills only side_image.
			case 5:
				v = inflater.inflate(R.layout.item_infolist_largepic, null);
				mHolder.large_image = (ImageView) v
						.findViewById(R.id.large_image);
				break;

			case 6:
				v = inflater.inflate(R.layout.item_infolist_picturetext, null);
				mHolder.side_image = (ImageView) v
						.findViewById(R.id.side_image);
				break;
			default:
                System.out.println("第"+position+"个item是图左文右");
				v = inflater.inflate(R.layout.item_infolist_picturetext, null);
				mHolder.side_image = (ImageView) v
						.findViewById(R.id.side_image);
				break;
			}
			// Both layouts are searched for these ids, so both must contain them for the setText
			// calls below to work.
			mHolder.content = (TextView) v.findViewById(R.id.content);
			// 普通的都有的
			mHolder.read_count = (TextView) v.findViewById(R.id.read);
			mHolder.favorite_count = (TextView) v.findViewById(R.id.collect);
			mHolder.publish_time = (TextView) v.findViewById(R.id.pub_time);
			mHolder.tag = (ImageView) v.findViewById(R.id.tag);
			v.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) v.getTag();
		}

		// Only the first comma-separated URL is used; a value with no comma gives a single
		// element, and an empty first entry hides the image instead of loading it.
		String[] imgs = data.get(position).getImgs().split(",");
		switch (getItemViewType(position)) {
		case 5:
			// For style 5 the large image is always hidden, so no URL is loaded for it.
			mHolder.large_image.setVisibility(View.GONE);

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
			if (!"".equals(imgs[0])) {
				mHolder.side_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.side_image, options);
			} else {
				mHolder.side_image.setVisibility(View.GONE);
			}
			break;
		}
		mHolder.tag.setVisibility(View.GONE);
		mHolder.content.setText(data.get(position).getTitle());
		mHolder.read_count.setText(data.get(position).getViewNum());
		mHolder.favorite_count.setText(data.get(position).getCollectNum());
		// Shows a relative label such as "3小时前", or the raw string when it does not parse.
		mHolder.publish_time.setText(pub_time(data.get(position).getCreateTime()));
		return v;
	}

	static class ViewHolder {

		ImageView side_image;
		ImageView large_image;
		ImageView tag;
		TextView content;
		TextView read_count;
		TextView favorite_count;
		TextView publish_time;
	}
    /**
     * Parses netCalender as yyyy-MM-dd HH:mm:ss in the device's default time zone, takes the
     * milliseconds elapsed since then, and reports only the largest non-zero unit, truncated.
     */
    private String pub_time(String netCalender) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(netCalender);
        } catch (Exception e) {
            e.printStackTrace();
            // A timestamp that does not match the pattern is shown unchanged rather than as a
            // relative time.
            return netCalender;
        }
        // 相隔的时长：两个日历从同一起点算起，逐位比较时已借位
        Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        startCalendar.setTimeInMillis(0);
        Calendar elapsedCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // A future timestamp is clamped to zero elapsed, so it shows as "刚刚", like any time where
        // all fields are equal.
        elapsedCalendar.setTimeInMillis(Math.max(0, System.currentTimeMillis() - date.getTime()));
        publish_time = "刚刚";

        for (int i = 0; i < calenderArray.length; i++) {
            if (elapsedCalendar.get(calenderArray[i]) != startCalendar
                    .get(calenderArray[i])) {
                publish_time = ""
                        + (elapsedCalendar.get(calenderArray[i]) - startCalendar
                                .get(calenderArray[i])) + unitArray[i];

                break;
            }
        }

        return publish_time;
    }
}
