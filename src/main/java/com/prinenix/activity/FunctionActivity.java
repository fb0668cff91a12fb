/*
 * A settings screen with two on/off choices, "scene" and "share". Each choice is a pair of text
 * labels, and the label drawn in the blue colour marks the current state. On creation it reads
 * both flags from LocalUserInfo, treating a missing value as on. Each click saves the new flag. If
 * a FoundFragment instance exists, the click also shows or hides that fragment's matching view
 * right away.
 */
package com.prinenix.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.fragment.maintab.FoundFragment;

public class FunctionActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Each pair works as a two-state switch, and the text colours are its only on-screen state; no
     * field here holds the flags.
     */
    TextView scene_open,scene_close,share_open,share_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        initView();
        initData();
    }

    private void initView() {
        scene_open = (TextView) findViewById(R.id.scene_open);
        scene_close = (TextView) findViewById(R.id.scene_close);
        share_open = (TextView) findViewById(R.id.share_open);
        share_close= (TextView) findViewById(R.id.share_close);
        // Only the off state needs recolouring here; with no stored value the default of true
        // leaves the layout's own colours in place.
        if(!LocalUserInfo.getInstance(this).getUserInfo("scene",true)){
            scene_close.setTextColor(Color.parseColor("#357dc5"));
            scene_open.setTextColor(Color.parseColor("#AAAAAA"));
        }
        if(!LocalUserInfo.getInstance(this).getUserInfo("share",true)){
            share_close.setTextColor(Color.parseColor("#357dc5"));
            share_open.setTextColor(Color.parseColor("#AAAAAA"));
        }
    }

    private void initData() {
        scene_open.setOnClickListener(this);
        scene_close.setOnClickListener(this);
        share_open.setOnClickListener(this);
        share_close.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same order: recolour the pair, save the flag, then update
        // FoundFragment. The null check skips that last step while no fragment instance is set,
        // and the saved flag still applies later.
        switch (v.getId()) {
            case R.id.scene_open:
                scene_open.setTextColor(Color.parseColor("#357dc5"));
                scene_close.setTextColor(Color.parseColor("#AAAAAA"));
                LocalUserInfo.getInstance(this).setUserInfo("scene",true);
                if(FoundFragment.instance!=null){
                    FoundFragment.instance.scene.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.scene_close:
                scene_close.setTextColor(Color.parseColor("#357dc5"));
                scene_open.setTextColor(Color.parseColor("#AAAAAA"));
                LocalUserInfo.getInstance(this).setUserInfo("scene",false);
                if(FoundFragment.instance!=null){
                    FoundFragment.instance.scene.setVisibility(View.GONE);
                }
                break;
            case R.id.share_open:
                share_open.setTextColor(Color.parseColor("#357dc5"));
                share_close.setTextColor(Color.parseColor("#AAAAAA"));
                LocalUserInfo.getInstance(this).setUserInfo("share",true);
                if(FoundFragment.instance!=null){
                    // The share flag drives the fragment's travel view; no view named share is
                    // touched.
                    FoundFragment.instance.travel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.share_close:
                share_close.setTextColor(Color.parseColor("#357dc5"));
                share_open.setTextColor(Color.parseColor("#AAAAAA"));
                LocalUserInfo.getInstance(this).setUserInfo("share",false);
                if(FoundFragment.instance!=null){
                    FoundFragment.instance.travel.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void initCustomTitleBar() {
        left_view.setText("系统设置");
        Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
        // setCompoundDrawables draws using the drawable's own bounds, so bounds must be set first.
        // Halving the minimum size turns, for example, a 48×48 icon into 24×24.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
                drawable.getMinimumHeight() / 2);
        left_view.setCompoundDrawables(drawable, null, null, null);
        right_view.setVisibility(View.GONE);
        title.setText("功能插件");
        // Tapping the back label takes the same path as the system back button.
        left_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
