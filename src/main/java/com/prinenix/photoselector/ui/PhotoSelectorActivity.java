/*
 * Lets the user pick a capped number of device images and returns them to the caller. onCreate
 * reads the cap from the "key_max" extra, queries the media store once into photos, and hands that
 * list to the inner grid adapter. Each tap toggles a PhotoModel's checked flag, keeps the selected
 * list in step with it, and then redraws the grid. The right title button returns selected under
 * "photos" with RESULT_OK, or RESULT_CANCELED when nothing is picked. The back button finishes
 * without setting a result.
 */
package com.prinenix.photoselector.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cg.utils.log.LogManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinenix.R;
import com.prinenix.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器：列出设备上的图片，勾选后返回（Bundle中的"photos"）
 */
public class PhotoSelectorActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private static final String TAG = "PhotoSelectorActivity";
	private int maxCount;
	private List<PhotoModel> photos;
	private ArrayList<PhotoModel> selected;
	private PhotoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoselector_activity_photoselector);
		// This is the cap on selections; without the extra the user can pick up to 10.
		maxCount = getIntent().getIntExtra("key_max", 10);
		selected = new ArrayList<PhotoModel>();
		photos = getPhotos();
		((TextView) findViewById(R.id.tv_title_lh)).setText(R.string.recent_photos);
		findViewById(R.id.bv_back_lh).setOnClickListener(this);
		findViewById(R.id.btn_right_lh).setOnClickListener(this);
		GridView gridView = (GridView) findViewById(R.id.gv_photos_ar);
		adapter = new PhotoAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	/** 从媒体库查询图片，最新的在前 */
	private List<PhotoModel> getPhotos() {
		// Only the file path column is read, newest first by date added. A null cursor yields an
		// empty grid rather than an exception.
		List<PhotoModel> list = new ArrayList<PhotoModel>();
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(new PhotoModel(cursor.getString(0)));
			}
			cursor.close();
		}
		LogManager.LogShow(TAG, "getPhotos size:" + list.size(), 111);
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PhotoModel photo = photos.get(position);
		// Unchecking is always allowed; only a new check is refused at the cap. For example, with
		// maxCount 3 and three already selected, a fourth tap shows the toast and changes nothing.
		if (!photo.isChecked() && selected.size() >= maxCount) {
			Toast.makeText(this,
					getString(R.string.max_img_limit_reached, maxCount),
					Toast.LENGTH_SHORT).show();
			return;
		}
		photo.setChecked(!photo.isChecked());
		if (photo.isChecked()) {
			selected.add(photo);
		} else {
			// The same instance was added when it was checked, so remove finds it here.
			selected.remove(photo);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bv_back_lh:
			finish();
			break;
		case R.id.btn_right_lh:
			if (selected.isEmpty()) {
				setResult(RESULT_CANCELED);
			} else {
				Intent data = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("photos", selected);
				data.putExtras(bundle);
				setResult(RESULT_OK, data);
			}
			finish();
			break;
		}
	}

	private class PhotoAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public PhotoAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public Object getItem(int position) {
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells are reused. The image and checkbox are reset on every call, so a
			// reused cell never shows another row's state.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.photoselector_layout_photoitem, parent, false);
			}
			ImageView image = (ImageView) convertView
					.findViewById(R.id.iv_photo_lpsi);
			CheckBox check = (CheckBox) convertView
					.findViewById(R.id.cb_photo_lpsi);
			ImageLoader.getInstance().displayImage(
					"file://" + photos.get(position).getOriginalPath(), image);
			check.setChecked(photos.get(position).isChecked());
			return convertView;
		}
	}
}
