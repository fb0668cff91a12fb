package com.prinenix.fragment.maintab;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.activity.ChannelActivity;
import com.prinenix.adapter.NewsFragmentPagerAdapter;
import com.prinenix.bean.NewsTypeInfoManage;
import com.prinenix.bean.data.NewsTypeData;
import com.prinenix.bean.list.NewsTypeListInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.fragment.MyNewsFragment;
import com.prinenix.fragment.SearchFragment;
import com.prinenix.tool.BaseTools;
import com.prinenix.tool.Constants;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.tool.HeaderConfigUtil;
import com.prinenix.view.ColumnHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
	HeaderConfigUtil hcu;
	private Context mContext;
	/** 选择tab */
	 public static final int CHANNELREQUEST = 1;
	 public static final int CHANNELRESULT = 10;
	 public static final String INTENT_INT_INDEX = "intent_int_index";
	 public static final String INTENT_STRING_TABNAME = "intent_String_tabname";
	 /** 新闻栏目列表 */
	 List<NewsTypeListInfo> mNewsTypeDataList;
	 RelativeLayout rl_column;
	 /** 栏目容器 */
	 RelativeLayout ll_more_columns;
	/** 自定义HorizontalScrollView */
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	LinearLayout mRadioGroup_content;
	/** 左阴影部分 */
	public ImageView shade_left;
	/** 右阴影部分 */
	public ImageView shade_right;
	/** 请求栏目按钮 */
	private ImageView button_more_columns;
	/** 新闻Fragement切换 */
	private ViewPager mViewPager;
	/** 用户栏目列表 */
	private ArrayList<NewsTypeListInfo> userChannelList = new ArrayList<NewsTypeListInfo>();
	/** 当前选中的栏目 */
	private int columnSelectIndex = 0;
	/** 屏幕宽度 */
	private int mScreenWidth = 0;
	/** Item宽度 */
	private int mItemWidth = 0;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/** 当前加载Fragement位置 */
	private int curPosition = 0;
	private boolean isFreshable = false;
	private String TAG = "InfoFragment";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		View v = inflater.inflate(R.layout.fragment_info, null);

		mScreenWidth = BaseTools.getWindowsWidth(getActivity());
		mItemWidth = mScreenWidth / 4;// 一个Item宽度为屏幕的1/4
		initView(v);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Constants.LOGIN_SUCCESS);
		intentFilter.addAction(Constants.LOGOUT_SUCCESS);
		mContext.registerReceiver(loginReceiver, intentFilter);
		return v;
	}
	@Override
	public void onDestroyView() {
		mContext.unregisterReceiver(loginReceiver);
		super.onDestroyView();
	}
	 BroadcastReceiver loginReceiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
             if (Constants.LOGIN_SUCCESS.equals(intent.getAction())) {
                 Application app = getActivity().getApplication();
                 String id = ((AppApplication)app).getId();
                 RequestBusiness.getCollectNewsColumn(id,new Response.Listener<NewsTypeData>() {

                     @Override
                     public void onResponse(NewsTypeData mNewsTypeData) {

                         if(mNewsTypeData.getData()!=null){
                           NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).deleteAllChannel();
                           NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).saveUserChannel(mNewsTypeData.getData());
                           List<NewsTypeListInfo> otherChannelList = new ArrayList<NewsTypeListInfo>();
                           if(mNewsTypeDataList!=null)// 栏目还没取到时没有其他栏目
                           for(NewsTypeListInfo one:mNewsTypeDataList){
                           Boolean other = true;
                            for(NewsTypeListInfo two:mNewsTypeData.getData()){
                                if(one.getNewsCate_Id().equals(two.getNewsCate_Id())){
                                    other = false;//栏目相同
                                    break;
                                }
                            }
                           if(other){//栏目不同  是另一组
                                otherChannelList.add(one);
                            }
                        }
                           NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).saveOtherChannel(otherChannelList);

                           setChangelView();
                        }

                     }

                 }, new Response.ErrorListener() {
                     @Override
                     public void onErrorResponse(VolleyError error) {

                     }
                 });
            }else if(Constants.LOGOUT_SUCCESS.equals(intent.getAction())){

            }
        }
    };
	/**
	 * 初始化控件
	 * 
	 * @param v
	 */
	private void initView(View v) {

		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) v
				.findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) v
				.findViewById(R.id.mRadioGroup_content);
		ll_more_columns = (RelativeLayout) v
				.findViewById(R.id.ll_more_columns);
		rl_column = (RelativeLayout) v.findViewById(R.id.rl_column);
		button_more_columns = (ImageView) v
				.findViewById(R.id.button_more_columns);
		mViewPager = (ViewPager) v.findViewById(R.id.mViewPager);
		mViewPager.setOffscreenPageLimit(4);
		// 阴影效果
		shade_left = (ImageView) v.findViewById(R.id.shade_left);
		shade_right = (ImageView) v.findViewById(R.id.shade_right);
		
		

		button_more_columns.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent_channel = new Intent(getActivity(),
						ChannelActivity.class);
				startActivityForResult(intent_channel, CHANNELREQUEST);
			 	getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			
			}
		});
		//默认标签
		NewsTypeInfoManage.defaultUserChannels = new ArrayList<NewsTypeListInfo>();
		NewsTypeInfoManage.defaultOtherChannels = new ArrayList<NewsTypeListInfo>();
		// 从服务器上获取新闻栏目
		RequestBusiness.getNewsType(new Response.Listener<NewsTypeData>() {
			
			@Override
			public void onResponse(NewsTypeData mNewsTypeData) {
				 mNewsTypeDataList=mNewsTypeData.getData();
				 AppApplication.dbHelper.clearTable(NewsTypeListInfo.class);
                 AppApplication.dbHelper.saveAll(mNewsTypeDataList);

				 List<NewsTypeListInfo> tempList = new ArrayList<NewsTypeListInfo>(mNewsTypeDataList.subList(0,Math.min(4,mNewsTypeDataList.size())));
				 for(NewsTypeListInfo nt : tempList){
					 nt.setSelected("1");
					 NewsTypeInfoManage.defaultUserChannels.add(nt);
				 }

				 NewsTypeInfoManage.defaultOtherChannels.addAll(mNewsTypeDataList.subList(Math.min(4,mNewsTypeDataList.size()),mNewsTypeDataList.size()));

                List<NewsTypeListInfo>localUserChannels = NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).getUserChannel();
                List<NewsTypeListInfo>tempUserChannels = new ArrayList<NewsTypeListInfo>();
                List<NewsTypeListInfo>tempOtherChannels ;
                List<NewsTypeListInfo>allChannels = new ArrayList<NewsTypeListInfo>(mNewsTypeDataList);
                for(NewsTypeListInfo nt : localUserChannels){
                    for(int i=0;i<mNewsTypeDataList.size();i++){
                        if(nt.getNewsCate_Id().equals(mNewsTypeDataList.get(i).getNewsCate_Id())){
                            tempUserChannels.add(mNewsTypeDataList.get(i));
                            mNewsTypeDataList.remove(i);
                            break;
                        }
                    }
                }
                tempOtherChannels = mNewsTypeDataList;
                mNewsTypeDataList = allChannels;// 登录时按全部栏目区分其他栏目
                NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).deleteAllChannel();
                NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).saveUserChannel(tempUserChannels);
                NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).saveOtherChannel(tempOtherChannels);


				 setChangelView();
				 isFreshable = true;
			}
			}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mNewsTypeDataList = AppApplication.dbHelper.findAll(NewsTypeListInfo.class);
				if(mNewsTypeDataList != null && mNewsTypeDataList.size() > 4)  {
					List<NewsTypeListInfo> tempList = new ArrayList<NewsTypeListInfo>(mNewsTypeDataList.subList(0,4));
					for(NewsTypeListInfo nt : tempList){
						nt.setSelected("1");
						NewsTypeInfoManage.defaultUserChannels.add(nt);
					}
					NewsTypeInfoManage.defaultOtherChannels.addAll(mNewsTypeDataList.subList(4,mNewsTypeDataList.size()));
					setChangelView();
					isFreshable = true;
				}else if(mNewsTypeDataList != null && mNewsTypeDataList.size() <=4 ){
					List<NewsTypeListInfo> tempList = new ArrayList<NewsTypeListInfo>(mNewsTypeDataList);
					for(NewsTypeListInfo nt : tempList){
						nt.setSelected("1");
						NewsTypeInfoManage.defaultUserChannels.add(nt);
					}
					setChangelView();
					isFreshable = true;
				}

			}
		});

	}

	/**
	 * 当栏目项发生变化时候调用
	 */
	private void setChangelView() {
		initColumnData();
		initTabColumn();
		initFragment();
	}

	/**
	 * 获取Column栏目 数据
	 */
	private void initColumnData() {
		userChannelList = (ArrayList<NewsTypeListInfo>)NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper()).getUserChannel();
	}

	/**
	 * 初始化Column栏目项
	 */
	@SuppressWarnings("deprecation")
	private void initTabColumn() {

		mRadioGroup_content.removeAllViews();
		int count = userChannelList.size();
		mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth,
				mRadioGroup_content, shade_left, shade_right, ll_more_columns,
				rl_column);
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 5;
			params.rightMargin = 5;
			params.gravity = Gravity.CENTER_VERTICAL;
			RelativeLayout columnTextView = (RelativeLayout)View.inflate(getActivity(),R.layout.tab_view_info,null);
			columnTextView.setGravity(Gravity.CENTER);
			columnTextView.setPadding(5, 5, 5, 5);
			columnTextView.setId(i);
			TextView columnText = (TextView) columnTextView.findViewById(R.id.tab_content);
			columnText.setText(userChannelList.get(i).getName());
			columnText.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
			columnText.setTextColor( getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
			if (columnSelectIndex == i) {
				columnTextView.setSelected(true);
			}
			columnTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
						View childView = mRadioGroup_content.getChildAt(i);
						if (childView != v)
							childView.setSelected(false);
						else {
							childView.setSelected(true);
							mViewPager.setCurrentItem(i);
						}
					}
				}
			});
			mRadioGroup_content.addView(columnTextView, i, params);
		}
	}

	/** 
	 * 选择的Column里面的Tab
	 */
	private void selectTab(int tab_postion) {
		columnSelectIndex = tab_postion;
		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
			View checkView = mRadioGroup_content.getChildAt(tab_postion);
			int width = checkView.getMeasuredWidth();
			int left = checkView.getLeft();
			int scrollX = left + width / 2 - mScreenWidth / 2;
			mColumnHorizontalScrollView.smoothScrollTo(scrollX, 0);
		}
		// 判断是否选中
		for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
			View checkView = mRadioGroup_content.getChildAt(j);
			boolean ischeck;
			if (j == tab_postion) {
				ischeck = true;
			} else {
				ischeck = false;
			}
			checkView.setSelected(ischeck);
		}
	}

	private void initFragment() {
		if (mViewPager.getAdapter() != null){
			NewsFragmentPagerAdapter temp = (NewsFragmentPagerAdapter) mViewPager.getAdapter();
			temp.clearFragments(fragments);
			fragments.clear();
		}
		
		int count = userChannelList.size();
		for (int i = 0; i < count; i++) {
			Bundle data = new Bundle();
			data.putString("text", userChannelList.get(i).getName());
			data.putString("id", userChannelList.get(i).getNewsCate_Id());
			data.putString("showViewNum", userChannelList.get(i).getShowViewNum());
			data.putString("showDateTime", userChannelList.get(i).getShowDateTime());
			data.putString("showCollectNum", userChannelList.get(i).getShowCollectNum());
			data.putString("channelName", userChannelList.get(i).getName());
			MyNewsFragment newfragment = new MyNewsFragment();
			newfragment.setArguments(data);
			fragments.add(newfragment);
		}
		NewsFragmentPagerAdapter mAdapetr = new NewsFragmentPagerAdapter(
				getActivity().getSupportFragmentManager(), fragments);
		mViewPager.setAdapter(mAdapetr);
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case CHANNELREQUEST:
			System.out.println("你有没来这里啊CHANNELREQUEST");
			if (resultCode == CHANNELRESULT) {
				setChangelView();
				System.out.println("你有没来这里啊CHANNELRESULT");
				mViewPager.setCurrentItem(curPosition);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_bar_refresh);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		
		Drawable drawable2 = getResources().getDrawable(
				R.drawable.title_bar_search);
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth() / 2,
				drawable2.getMinimumHeight() / 2);
		right_view.setCompoundDrawables(null, null, drawable2, null);
		title.setText("首页");
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(isFreshable && mViewPager.getCurrentItem() < fragments.size())
				((MyNewsFragment) fragments.get(mViewPager.getCurrentItem())).initData(BaseFragment.State.PULL);
			}
		});
		right_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentHelper.getInstance().replaceCurrentTabFragment(
						new SearchFragment(), null, 0, true);
			}
		});
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		mViewPager.setCurrentItem(position);
		selectTab(position);
		
		curPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
