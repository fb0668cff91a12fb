/*
 * Lists the pictures chosen for a trip post, rebuilding one row per position, each with a square
 * thumbnail and a description field. The last position is always drawn as the add-picture button,
 * so whatever item sits there is never shown. The other rows write typed text straight into the
 * item returned by getItem. Taps on any thumbnail, including the add button, go with the row
 * position to the listener set through setmTPPubAdapterImp.
 */
package com.prinenix.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinenix.R;
import com.prinenix.bean.list.ActivityPubPicListInfo;
import com.prinenix.tool.Options;

import java.util.List;

/**
 * 旅途分享发布页的待发布图片列表：每张图片一行，可填写图片描述；最后一项为"添加图片"
 */
public class TripPicturePubAdapter extends AdapterBase<ActivityPubPicListInfo> {

	/** 点击图片（或最后的添加项）回调 */
	public interface TripPicturePubAdapterImp {
		void pictureCallBack(View view, int position);
	}

	private LayoutInflater mInflater;
	private DisplayImageOptions options;
	/**
	 * Side length in pixels applied to both the width and the height of every thumbnail.
	 */
	private int size;
	private TripPicturePubAdapterImp mTPPubAdapterImp;

	public TripPicturePubAdapter(Activity context, List<ActivityPubPicListInfo> listMap, int size) {
		super(listMap);
		this.size = size;
		mInflater = LayoutInflater.from(context);
		options = Options.getListOptions();
	}

	public void setmTPPubAdapterImp(TripPicturePubAdapterImp mTPPubAdapterImp) {
		this.mTPPubAdapterImp = mTPPubAdapterImp;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 每行的描述输入框绑定各自的图片，不复用convertView
		convertView = mInflater.inflate(R.layout.item_trip_piclist_pub, parent, false);
		ImageView picturePub = (ImageView) convertView.findViewById(R.id.picturePub);
		ViewGroup.LayoutParams lp = picturePub.getLayoutParams();
		lp.width = size;
		lp.height = size;
		picturePub.setLayoutParams(lp);
		EditText content = (EditText) convertView.findViewById(R.id.content_edit);
		// Example: three pictures plus the trailing item give getCount 4, so positions 0 to 2 show
		// pictures and position 3 shows the add button.
		if (position < getCount() - 1) {
			final ActivityPubPicListInfo item = getItem(position);
			if (!TextUtils.isEmpty(item.getUrl())) {
				ImageLoader.getInstance().displayImage("file://" + item.getUrl(), picturePub, options);
			}
			content.setText(item.getContent());
			content.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					item.setContent(s.toString());
				}
			});
		} else {
			picturePub.setImageResource(R.drawable.ic_activity_pic_publish_add);
			content.setVisibility(View.GONE);
		}
		picturePub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, taps are ignored.
				if (mTPPubAdapterImp != null) {
					mTPPubAdapterImp.pictureCallBack(v, position);
				}
			}
		});
		return convertView;
	}
}
