/*
 * Shows one news detail, looked up by the "ActivityId" fragment argument. onCreateView inflates
 * the layout and binds the views first, then issues an asynchronous request whose success callback
 * fills those views from the first returned entry and loads its first image through the shared
 * ImageLoader. initCustomTitleBar sets up the inherited title bar with half-size icons.
 */
package com.prinenix.fragment.activitysfra;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.bean.data.NewsDetailData;
import com.prinenix.bean.list.NewsDetailListInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.tool.HeaderConfigUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DetailPictureFragment extends BaseFragment {

	HeaderConfigUtil hcu;
	ImageView pic;
	TextView text_title;
	TextView date;
	TextView editor;
	TextView content;
	TextView read;
	TextView good;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_detail, null);
		// The views must be bound before the request is sent, because the response callback writes
		// straight into these fields.
		initView(v);
		// Set before the request so the callback's displayImage call never sees null options.
		options = com.prinenix.tool.Options.getListOptions();
		// Requires arguments to have been set on the fragment, since getArguments() is
		// dereferenced directly.
		String id = getArguments().getString("ActivityId");
		RequestBusiness.getNewsDetail(id,new Response.Listener<NewsDetailData>() {

			@Override
			public void onResponse(NewsDetailData mNewsDetailData) {
				List<NewsDetailListInfo> newsDetailListInfo = new ArrayList<NewsDetailListInfo>();
				newsDetailListInfo = mNewsDetailData.getData();
				// Only the first entry is shown; a null or empty list leaves the views as
				// inflated.
				if (newsDetailListInfo != null && newsDetailListInfo.size() > 0) {
					text_title.setText(newsDetailListInfo.get(0).getTitle());
					date.setText(newsDetailListInfo.get(0).getCreateTime());
					editor.setText(newsDetailListInfo.get(0).getAuthor());
					content.setText(newsDetailListInfo.get(0).getContents());
					read.setText(newsDetailListInfo.get(0).getViewNum());
					good.setText(newsDetailListInfo.get(0).getCollectNum());
					// The image field holds comma-separated URLs and only the first is displayed,
					// so "a.jpg,b.jpg" loads a.jpg; a value without commas yields a one-element
					// array.
					String []s = newsDetailListInfo.get(0).getImgs().split(",");
					imageLoader.displayImage(s[0], pic, options);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Failure is only printed, and the views keep their layout defaults.
				System.out.println("getNewsDetail失败：" + error.getMessage());

			}
		});
		

		
		return v;
	}


	private void initView(View v) {
		text_title = (TextView) v.findViewById(R.id.text_title);
		date = (TextView) v.findViewById(R.id.date);
		editor = (TextView) v.findViewById(R.id.editor);
		content = (TextView) v.findViewById(R.id.content);
		read = (TextView) v.findViewById(R.id.read);
		// The layout's collect view is held in the field good.
		good = (TextView) v.findViewById(R.id.collect);
		pic = (ImageView) v.findViewById(R.id.pic);
		


	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

	}

	@Override
	public void initCustomTitleBar(View v) {
		Drawable leftDrawable = getResources().getDrawable(R.drawable.title_bar_back);
		// setCompoundDrawables uses these bounds rather than intrinsic size, so a 48x48 icon is
		// drawn at 24x24.
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth()/2, leftDrawable.getMinimumHeight()/2);
		left_view.setCompoundDrawables(leftDrawable, null, null, null);
		Drawable rightDrawable = getResources().getDrawable(R.drawable.title_bar_menu);
		rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth()/2, rightDrawable.getMinimumHeight()/2);
		right_view.setCompoundDrawables(null, null, rightDrawable, null);
		// left_view, right_view and title are inherited from BaseFragment, not declared here.
		title.setText(R.string.title_act_picture);
		left_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		right_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

			}
		});
	}

}
