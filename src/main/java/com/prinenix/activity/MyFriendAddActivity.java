/*
 * Adds friends through three entry points: a keyword search, a nearby search and an invite share
 * sheet. Search and nearby share one result fragment instance: they set the isKeyWord flag (and,
 * for search, searchText), which are exposed through getters. They then either add that fragment
 * into resultLayout or, when it is already added, refresh it in place before showing it. The back
 * key and the title bar back view both remove the fragment while it is visible and otherwise leave
 * the screen, so a later search or nearby click adds it again.
 */
package com.prinenix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.prinenix.R;
import com.prinenix.base.BaseFragmentActivity;
import com.prinenix.fragment.MyFriendResultFragment;

public class MyFriendAddActivity extends BaseFragmentActivity implements View.OnClickListener{	
	private MyFriendResultFragment  mFriendResultFragment;
	private ImageView search;
	//是否是搜索关键字
	private boolean isKeyWord;
	private String searchText;
	private EditText search_editor;
	private RelativeLayout nearby;//查找附近好友
	private RelativeLayout invite;//邀请好友
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_myfriends_add);
		mFriendResultFragment = new MyFriendResultFragment();
		search = (ImageView) findViewById(R.id.search);
		search_editor = (EditText) findViewById(R.id.search_editor);
		//设置软虚拟键盘的搜索按钮监听
		search_editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The keyboard search key reuses the search click path so both routes run the same
				// empty-text check; returning false also leaves the editor action to default
				// handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search.performClick();
				}
				return false;
			}
		});
		search.setOnClickListener(this);
		nearby = (RelativeLayout) findViewById(R.id.nearby);
		invite = (RelativeLayout) findViewById(R.id.invite);
		nearby.setOnClickListener(this);
		invite.setOnClickListener(this);
			super.onCreate(savedInstanceState);
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// Draws the back icon at half its minimum size, e.g. a 48x48 minimum gives 24x24 bounds.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		
		right_view.setVisibility(View.GONE);
		
		title.setText("添加好友");
		left_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Mirrors onKeyDown: an open result view is closed first, and only a second press
                // leaves the screen.
                if(mFriendResultFragment.isVisible()){
                    removeFragment();
                }else{
                    finish();
                }

            }
        });
	}
	public boolean isKeyWord() {
		return isKeyWord;
	}

	public void setKeyWord(boolean isKeyWord) {
		this.isKeyWord = isKeyWord;
	}
	public String getSearchText() {
		return searchText;
	}
	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.search:
			// 搜索
			if (!TextUtils
					.isEmpty(search_editor.getText().toString())) {
				setKeyWord(true);
				setSearchText(search_editor.getText().toString());
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				// A fragment that is already added cannot be added again, so a repeated search
				// reloads the existing instance through initData instead.
				if (mFriendResultFragment.isAdded()) {
					mFriendResultFragment.initData();
				} else {
					ft.add(R.id.resultLayout, mFriendResultFragment);
				}
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.show(mFriendResultFragment);
				ft.commit();
				
			}else{
				Toast.makeText(this,"请输入搜索关键字",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.nearby:
			// The nearby path leaves searchText unchanged; only the flag marks that no keyword
			// applies.
			setKeyWord(false);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			if (mFriendResultFragment.isAdded()) {
				// An already-added fragment is refreshed by calling its onResume directly rather
				// than being added again.
				mFriendResultFragment.onResume();
			} else {
				ft.add(R.id.resultLayout, mFriendResultFragment);
			}
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.show(mFriendResultFragment);
			ft.commit();
			break;
		case R.id.invite:
			showShare();
			break;
		}
	}
	
	/**
	 * Builds a share sheet whose title, text, links and site all carry the app name or the same
	 * download address.
	 */
	private void showShare() {
		ShareSDK.initSDK(this);
		String URL = "http://app.sharehost.example/";
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		oks.setTitle(getString(R.string.app_name)+"邀请");
		oks.setTitleUrl(URL);
		oks.setText("一起加入我们吧，下载链接\n"+URL);
		oks.setUrl(URL);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(URL);
		oks.show(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean dispatch = false;
		// The key is read from the event, not from the keyCode parameter.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// Consuming the event here keeps the activity open while the result view is shown.
			if (mFriendResultFragment.isVisible()) {
				removeFragment();
				dispatch = true;
				break;
			} 
			// 结果页未显示时交由默认处理
		default:
			dispatch = super.onKeyDown(keyCode, event);
			break;
		}
		return dispatch;
	}
	/**
	 * Removes the fragment rather than hiding it, so the next search or nearby click takes the add
	 * branch again.
	 */
	private void removeFragment(){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		ft.remove(mFriendResultFragment);
		ft.commit();
	}
}
