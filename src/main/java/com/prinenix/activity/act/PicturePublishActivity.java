/*
 * Lets the user choose photos with a multi-photo selector, shows them in a grid, compresses them
 * on a background thread, uploads each one with a Volley multipart request, and then posts the
 * returned server paths and the typed description in a single activity submission. pubList holds
 * the chosen pictures and is shared by the grid, the browse fragment, the compression thread and
 * the upload callbacks. pubImg collects the server paths as comma-separated text. A publish tap
 * goes through the handler's TO_UPLOAD_FILE, then CompressThread when the list has changed, then
 * prineNixUploadingPicture, with isFinish counting outcomes until activityAdd posts. The result
 * comes back to the handler as UPLOAD_ALL_SUC or UPLOAD_ALL_Error, and isPublishable blocks a
 * second publish while one is running.
 */
package com.prinenix.activity.act;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.request.URLContants;
import com.cg.request.ssl.SslHttpStack;
import com.cg.request.volley.MultiPartRequest;
import com.cg.utils.log.LogManager;
import com.cg.utils.upload.UploadUtil;
import com.google.gson.Gson;
import com.prinenix.R;
import com.prinenix.adapter.ActivitysPicturePubAdapter;
import com.prinenix.base.BaseFragmentActivity;
import com.prinenix.bean.data.PicUploadReturnData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.ActivityPubPicListInfo;
import com.prinenix.fragment.activitysfra.PicturePublishBrowse;
import com.prinenix.photoselector.model.PhotoModel;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;
import com.prinenix.tool.BaseTools;
import com.prinenix.tool.CompressOptions;
import com.prinenix.tool.Constants;
import com.prinenix.tool.DataList;
import com.prinenix.tool.DateTools;
import com.prinenix.tool.ImageTools;
import com.prinenix.view.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the title bar buttons and grid taps, and receives deleCallBack from the browse fragment
 * after it removes a picture.
 */
public class PicturePublishActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PicturePublishBrowse.PicturePublishBrowseCallBack {
	private String TAG = "PicturePublishActivity";
	private MyGridView gList;

    /**
     * 显示待上传的图片列表
     */
    private List<ActivityPubPicListInfo> pubList;

    /**
     * 上传服务器成功的url数据
     */
    private StringBuffer pubImg = new StringBuffer();

    /**
     * 供网格显示的图片列表
     */
	private List<ActivityPubPicListInfo> girdList;
	private ActivitysPicturePubAdapter pubAdapter;
	/**
	 * Width in pixels of one grid cell, computed once in onCreate and handed to the adapter.
	 */
	private int gridSize;
	/**
	 * Replaced in onCreate by the launching intent's extra, which is null if the extra is absent.
	 */
	private String ActivityId = "1";
	private String Remark="";
	/**
	 * Set to false when a publish starts and back to true only in stopProgress, so a retry is
	 * possible after every path that stops the dialog.
	 */
	boolean isPublishable = true;
	/**
	 * Request code for PhotoSelectorActivity; onActivityResult only reads picked photos for this
	 * code.
	 */
	int SELECT_IMAGE_CODE = 100;
	static final boolean isMul = true;
	String url;
	private RequestQueue mVolleyQueue;
	PicturePublishBrowse mPicturePublishBrowse;
	/** 数据加载中 */
	RelativeLayout loading;
	/** 发布时，用于显示状态用 */
	private ProgressDialog mProgress;
	
	/** 发布时说明的提示 */
	TextView tips;
	/** 发布计数 */
	TextView textnum;
	/** 添加发布的说明 */
	EditText content;
	/** 发布button */
	Button join;

	public List<ActivityPubPicListInfo> getPubList() {
		return pubList;
	}

	public void setPubList(List<ActivityPubPicListInfo> pubList) {
		this.pubList = pubList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_picture_publish);

        ActivityId = getIntent().getStringExtra("ActivityId");
		Remark = getIntent().getStringExtra("Remark");
        // Wrapped in a font tag so that Html.fromHtml in initView shows the hint in grey.
        Remark = "<font color='#555555'>"+Remark+"</font>";
        //使用Volley框架
        mVolleyQueue =  Volley.newRequestQueue(this, new SslHttpStack(true));
        gridSize = BaseTools.getWindowsWidth(this);
        // Subtracts 20 dp and 10 dp, converted to pixels, from the screen width and splits the
        // rest four ways. On a 1080 px screen where those come to 60 and 30 px, each cell is
        // (1080-60-30)/4 = 247 px.
        gridSize = (gridSize - BaseTools.dip2px(this, 10*2) - BaseTools.dip2px(this, 10*1))/4;
		// Created once and reused for every picture tap; the callback lets it report deletions
		// back to this activity.
		mPicturePublishBrowse = new PicturePublishBrowse();
		mPicturePublishBrowse.setmPicturePublishBrowseCallBack(this);

		initView();
	}

	private void initView() {
		textnum = (TextView) findViewById(R.id.textnum);
		tips = (TextView) findViewById(R.id.tips);
        // Starts the counter at 0 of 150; the limit of 150 is repeated in onTextChanged, so both
        // must change together.
        textnum.setText(String.format(getResources().getString(R.string.act_publish_textnum),0,150));
        tips.setText(Html.fromHtml(Remark));
        content = (EditText) findViewById(R.id.content);
        // 给输入框添加内容改变监听器
        content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
				textnum.setText(String.format(getResources().getString(R.string.act_publish_textnum),s.length(),150));
			}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        gList = (MyGridView) findViewById(R.id.pictureList);
        pubList = new ArrayList<ActivityPubPicListInfo>();
        girdList = new ArrayList<ActivityPubPicListInfo>();
        // pubList starts empty, while the grid starts with one blank entry so it shows a cell
        // before any picture is chosen.
        girdList.add(new ActivityPubPicListInfo());
        pubAdapter = new ActivitysPicturePubAdapter(this, girdList, 0, gridSize);
        gList.setAdapter(pubAdapter);
        gList.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		Log.i(TAG, "onResume---------");
		super.onResume();
	}

	/**
	 * 按待上传列表重新生成网格数据并刷新
	 */
	public void reFreshList() {
		Log.e(getClass().getSimpleName(), "reFreshList==pubList==="+pubList.size());
		// Rebuilds the grid data from pubList on every change instead of editing it in place. The
		// real size tells onItemClick which positions hold pictures.
		girdList = new DataList<ActivityPubPicListInfo>(pubList, 3).populateData(false);
        pubAdapter.setRealSize(pubList.size());
		pubAdapter.changeToList(girdList);
	}

	@Override
    public void onBackPressed() {
    	super.onBackPressed();  
    	// Called after super.onBackPressed so that the closing screen slides out to the right.
    	overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    } 
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_view:
			finish();
			break;

		case R.id.right_view:
			// A tap while a publish is already running only shows the progress dialog again and
			// starts nothing.
			if (isPublishable) {
				if(pubList.size()>0){
					isPublishable = false;
					// Posting the start to the handler runs it on the main thread, where
					// TO_UPLOAD_FILE shows the dialog and then compresses or uploads.
					handler.sendEmptyMessage(TO_UPLOAD_FILE);
				} else {
					Toast.makeText(this, "请选择图片文件", Toast.LENGTH_LONG).show();
				}
			} else {
				showProgress();
			}
			break;

		default:
			break;
		}
	}
	
    @Override
    public void initCustomTitleBar() {
       Drawable drawable= getResources().getDrawable(R.drawable.title_bar_back);
       // Halves the icon's bounds so the back arrow is drawn at half its intrinsic size.
       drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);  
       left_view.setCompoundDrawables(drawable,null,null,null);
       left_view.setText(R.string.title_act_cancel);
       right_view.setText(R.string.title_act_publish);
       title.setText(R.string.title_act_join);
       left_view.setOnClickListener(this);
       right_view.setOnClickListener(this);
    }
	
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // Positions below the picture count open the browser at that picture, the position equal
        // to the count opens the selector, and later positions are ignored. With 3 pictures, taps
        // on 0 to 2 browse and a tap on 3 adds pictures.
        int count = ((ActivitysPicturePubAdapter) parent.getAdapter()).getRealSize();
		LogManager.LogShow(getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()+"--------onItemClick()--position------"+position, 114);
        if(position < count){
			mPicturePublishBrowse.setSelectPosition(position);
			mPicturePublishBrowse.setPubList(pubList);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// The fragment is only added once. On later taps it is already attached, so its
			// onResume is called directly and the transaction just shows it again.
			if (mPicturePublishBrowse.isAdded()) {
				mPicturePublishBrowse.onResume();
			} else {
				ft.add(R.id.picfragment, mPicturePublishBrowse);
			}
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.show(mPicturePublishBrowse);
            ft.commit();
		}else  if(count == position){
            Intent intent =new Intent(this,PhotoSelectorActivity.class);
            // The same limit of 8 is passed on every open, whatever number of pictures is already
            // in pubList.
            intent.putExtra("key_max",8);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(intent, SELECT_IMAGE_CODE);
		}	
	}
	/** 本地相册和相机途径选择图片 */
    private void showPhotoDialog() {
		final AlertDialog dlg = new AlertDialog.Builder(PicturePublishActivity.this).create();
    	dlg.show();
		// Creates the photo directory before offering the choice, because takePhoto tells the
		// camera to write a file there.
		File file = new File(Constants.SCULPTURE_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
  	    Window window = dlg.getWindow();
		// The content is set after dlg.show(), because an AlertDialog builds its own content when
		// first shown and would replace a layout set earlier.
		window.setContentView(R.layout.alertdialog);
		
	    
	    TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
	    tv_paizhao.setText("拍照");
	    tv_paizhao.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View v) {
				takePhoto();
				dlg.cancel();
			}
		});
	    
	    TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
	    tv_xiangce.setText("相册");
	    tv_xiangce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickPhoto();
				dlg.cancel();
			}
		});
	}
    
    protected static final int TO_UPLOAD_FILE = 1;
    protected static final int UPLOAD_FILE_DONE = 2;//  上传文件完成标志
    private static final int UPLOAD_INIT_PROCESS = 4;// 上传初始化
    private static final int UPLOAD_IN_PROCESS = 5;// 上传中
    private static final int UPLOAD_ALL_SUC = 6;// 上传文件总共完成情况
    private static final int UPLOAD_ALL_Error = 7;// 发布失败标志
    
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts and finish the activity even when a message comes from another thread.
     */
    private Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			
			case TO_UPLOAD_FILE:
				showProgress();
				// isCompress is true when the current list was already compressed by an earlier
				// publish attempt, so a retry uploads without compressing again.
				if(isCompress){
					prineNixUploadingPicture();
				}else{
					// 压缩图片-新开一个线程处理，不放到UI线程
					new CompressThread().start();
				}
				break;
				
        	case UPLOAD_FILE_DONE://  上传文件响应
				String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时："
						+ UploadUtil.getRequestTime() + "秒";
				break;

        	case UPLOAD_ALL_SUC:
				// Deletes the compressed copies, then returns RESULT_OK to the caller and closes.
				for (ActivityPubPicListInfo item : pubList) {
					ImageTools.deleteTempFile(item.getCompressPath());
				}
    			Toast.makeText(PicturePublishActivity.this, "图片审核中，请耐心等待", Toast.LENGTH_LONG).show();
    			setResult(RESULT_OK);
        		finish();
        		break;
        		
        	case UPLOAD_ALL_Error:
        		// msg.obj is always a String here, either the server's error text or the default
        		// failure message built in activityAdd.
        		Toast.makeText(PicturePublishActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
        		finish();
        		break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};
	
	/** 选择图片文件的请求标识 */
	public static final int TO_SELECT_PHOTO = 3;
	/** 选择图片--使用相册 */
	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
	/** 选择图片--使用拍照 */
	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
	private Uri photoUri;
    String imageName;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
            if(requestCode == SELECT_IMAGE_CODE&&data!=null&&data.getExtras()!=null){
                boolean isEorror = false;
                // The selector returns its choice as a serializable list under the "photos" key.
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if(photos!=null&&!photos.isEmpty()){
                    for (PhotoModel photoModel:photos){
                        Log.e(getClass().getSimpleName(), "photos.getOriginalPath()====="+photoModel.getOriginalPath());
                        // Entries without a path are skipped, and a single toast after the loop
                        // reports that at least one was skipped.
                        if(!TextUtils.isEmpty(photoModel.getOriginalPath())){
                            ActivityPubPicListInfo picInfo = new ActivityPubPicListInfo();
                            picInfo.setUrl(photoModel.getOriginalPath()); 
                            picInfo.setPicture(true);
                            pubList.add(picInfo);
                        }else{
                            isEorror = true;
                        }

                    }
                    if(isEorror){
                        Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
                    }
                    // Any new addition makes the next publish run CompressThread again, and that
                    // thread compresses every item in pubList, not only the new ones.
                    isCompress = false; // 新选的图片还要压缩
                    reFreshList();
                }else{
                    Log.e(getClass().getSimpleName(), "photos=====0");
                }


            }
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void doPhoto(int requestCode, Intent data) {
		
		String imagePath = null;
		// Gallery picks resolve a content URI to a file path through the MediaStore DATA column.
		// An empty authority leaves imagePath null, which ends in the "选择文件不正确" toast.
		if (requestCode == SELECT_PIC_BY_PICK_PHOTO) { // Check here, return if nothing is selected.
			if (data == null) {
				Toast.makeText(PicturePublishActivity.this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			} else {
				photoUri = data.getData();
				if (photoUri == null) {
					Toast.makeText(PicturePublishActivity.this, "选择图片文件出错", Toast.LENGTH_LONG).show();
					return;
				} else {
					// Check if the uri to the selected picture is valid.
					String authority = photoUri.getAuthority();
					if (!TextUtils.isEmpty(authority)) {
						Cursor cursor = getContentResolver().query(photoUri, new String[]{Media.DATA}, null, null, null);
						if (null == cursor) {
							Toast.makeText(PicturePublishActivity.this, "图片没找到", Toast.LENGTH_SHORT).show();
							return;
						}
						cursor.moveToFirst();
						imagePath = cursor.getString(cursor.getColumnIndex(Media.DATA));
						cursor.close();
					}
				}
			}
		} else { // SELECT_PIC_BY_TACK_PHOTO 数据集
            // Camera shots rebuild the path from the name stored by takePhoto, so imageName must
            // still hold that value when the camera returns.
            imagePath = Constants.SCULPTURE_DIR  + imageName;
		}
		
		Log.i(TAG, "imagePath = "+imagePath);
		if (imagePath != null) {
			ActivityPubPicListInfo picInfo = new ActivityPubPicListInfo();
			picInfo.setUrl(imagePath);
			picInfo.setPicture(true);
			pubList.add(picInfo);
			reFreshList();
		} else {
			Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
		}
	}
    
    /** 使用系统相机拍照 */
	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// SD卡存在
            // The time-based name is kept in a field because the camera result does not carry the
            // file path.
            imageName = DateTools.getNowTime()+".png";//filename 为文件名 String
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera writes the full image to this file rather than
			// returning it in the result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Constants.SCULPTURE_DIR, imageName)));
			startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
		} else {
			Toast.makeText(PicturePublishActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}
	
	/** 使用相册的方式选择图片 */
	private void pickPhoto() {
		Intent intent = new Intent();

		/* 开启Pictures画面Type设定为image */
		intent.setType("image/*");

		/* 使用Intent.ACTION_GET_CONTENT这个Action */
		intent.setAction(Intent.ACTION_GET_CONTENT);

		/* 取得相片后返回本画面 */
		startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
	}
	
	/** 进入等待框 */
	private void showProgress() {
		// Builds a new dialog on every call and overwrites mProgress, so stopProgress only cancels
		// the most recent one.
		mProgress = new ProgressDialog(PicturePublishActivity.this);
		mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Cancelling with Back only closes the dialog; requests that are already queued keep
		// running.
		mProgress.setCancelable(true);// 设置是否可以通过点击Back键取消
		mProgress.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
		mProgress.setTitle("");
		mProgress.setMessage("Loading...");
		mProgress.setIndeterminate(false);// 设置进度条是否为不明确
		mProgress.show();
	}
	/** 等待框 取消 */
	private void stopProgress() {
		isPublishable = true;
		if (mProgress != null && mProgress.isShowing()) {
			mProgress.cancel();
		}
	}

    /**
     * Upload counters for one publish attempt, read and changed only inside synchronized(this)
     * blocks, because they are touched from both the compression thread and the main thread.
     */
    Integer picSize=0;
    Integer picCur=0;
    int picFail=0;
	/**
	 * 逐张上传压缩后的图片
	 */
	public void prineNixUploadingPicture() {
		Log.d(TAG,"???????? prineNixUploadingPicture");
		// Resets the counters before any request is queued. picSize counts every item, including
		// those uploaded by an earlier attempt.
		synchronized(this){
			picSize = pubList.size();
			picCur = 0;
			picFail = 0;
		}
		String url = URLContants.getUploadimgURL();
        for (final ActivityPubPicListInfo item : pubList) {
            // Items uploaded in an earlier attempt count as successes at once, and their paths are
            // already in pubImg. Example: if 2 of 3 succeeded before, a retry counts 2 immediately
            // and sends one request, and its success brings picCur to 3.
            if (item.isUpload()) {
                isFinish(true);
                continue;
            }
			Log.d(TAG,"############## ActivityPubPicListInfo item : pubList");
		    Map<String, String> params = new HashMap<String, String>();
			Map<String, File> fileUploads = new HashMap<String, File>();
			// 压缩失败时上传原图
			fileUploads.put("picture", new File(item.getCompressPath() != null ? item.getCompressPath() : item.getUrl()));

			MultiPartRequest multiPartRequest = new MultiPartRequest(url, params, fileUploads, new Response.Listener<String>() {
				@Override
				public void onResponse(String returnString) {
					System.out.println("prineNixUploadingPicture上传文件成功返回值："+returnString);
					PicUploadReturnData mPicUploadReturnData = gson.fromJson(returnString, PicUploadReturnData.class);
					// A response without data counts as a failure and its error text is shown.
					if (mPicUploadReturnData.getData() != null) {
						item.setUpload(true);
						// Each path is followed by a comma, so the list ends with one, as in
						// "a.jpg,b.jpg,". The order follows response arrival, not list order.
						pubImg.append(mPicUploadReturnData.getData().getDBSavePath());
						pubImg.append(",");
						System.out.println(mPicUploadReturnData.toString());
						Log.d(TAG,"@@@@@@@@@@@@pubImg:" + pubImg.toString());
						isFinish(true);
						Log.d(TAG,"######################pubImg:"+pubImg.toString());
					}else {
						item.setUpload(false);
						stopProgress();
                        Toast.makeText(PicturePublishActivity.this, mPicUploadReturnData.getError(), Toast.LENGTH_LONG).show();
						isFinish(false);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					item.setUpload(false);
					stopProgress();
					Toast.makeText(PicturePublishActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
					System.out.println("prineNixUploadingPicture上传文件失败返回值："+error.toString());
					isFinish(false);
				}
			});
            // 设置响应超时同时设置重试次数为1；
            multiPartRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            //  网络数据放网络队列中
            mVolleyQueue.add(multiPartRequest);
        }
	}

    /**
     * activityAdd runs only when every item has succeeded. Once all items have answered with at
     * least one failure, the dialog stops and the failure count is shown. Example: picSize 4, 3
     * successes and 1 failure gives 3≠4, then 3+1==4, so the toast reports 1 failed picture.
     */
    public void isFinish(boolean isSuc){
		synchronized(this){
			if(isSuc){
				picCur++;
			}else{
				picFail++;
			}
			Log.d("PicturePublishActivity", "isFinish----picCur-"+picCur);
			// The Integer fields are compared through intValue, because == on two Integer objects
			// compares references.
			if(picCur.intValue()==picSize.intValue()){
				activityAdd();
			}else if(picFail+picCur==picSize){
				stopProgress();
				Toast.makeText(PicturePublishActivity.this, picFail+"张图片上传失败,请重新点击发布", Toast.LENGTH_LONG).show();
			}
		}
    }

	@SuppressLint("DefaultLocale")
	public void activityAdd() {
        Log.d(TAG,"######################进入activityAdd");
        // Nothing is sent when the user id is an empty string, and the progress dialog stays up.
        if(!"".equals(AppApplication.getInstance().getId())){
        	Log.e("PicturePublishActivity", "activityAdd----ActivityId-"+ActivityId);
        	Log.e("PicturePublishActivity", "activityAdd----AppApplication.getInstance().getId()-"+AppApplication.getInstance().getId());
        	Log.e("PicturePublishActivity", "activityAdd----content.getText().toString()-"+content.getText().toString());
        	Log.e("PicturePublishActivity", "activityAdd----pubImg.toString()-"+pubImg.toString());
        	System.out.println("###pubImg.toString():"+pubImg.toString());
        	// Sends the activity id, the user id, the description text and the comma-joined server
        	// paths in one request.
        	RequestBusiness.activityAdd(ActivityId, AppApplication.getInstance().getId(), content.getText().toString(), pubImg.toString(),  new Response.Listener<PostResultData>(){
    			@Override
    			public void onResponse(PostResultData mPostResultData) {
    				stopProgress();
					Gson gson = new Gson();
    				LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName()+"activityAdd返回值："+gson.toJson(mPostResultData), 115);
    				
    				// Success requires the data field to equal "1". Any other answer goes through
    				// UPLOAD_ALL_Error, which shows the server error or the default text and
    				// closes the activity.
    				if (mPostResultData != null && mPostResultData.getData() != null && mPostResultData.getData().equals("1")) {
    					handler.sendEmptyMessage(UPLOAD_ALL_SUC);
    				}else{
						Message msg = new Message();
						msg.what = UPLOAD_ALL_Error;
						msg.obj = mPostResultData != null && mPostResultData.getError() != null ? mPostResultData.getError() : "参加活动失败";
						handler.sendMessage(msg);
    				}
    			}
    		},
    		new Response.ErrorListener() {
    			@Override
    			public void onErrorResponse(VolleyError error) {
					// On a network error the activity stays open. Uploaded items keep their flag,
					// so the next publish skips them and only posts again.
					stopProgress();
    				Toast.makeText(PicturePublishActivity.this, "参加活动失败，"+error.toString(), Toast.LENGTH_SHORT).show();
    				LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName()+"activityAdd失败返回值："+error.toString(), 115);
    			}
    		});
        }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// While the browse fragment is visible, Back hides it and rebuilds the grid instead of
			// leaving, because pictures may have been removed in the fragment.
			if (mPicturePublishBrowse.isVisible()) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				ft.hide(mPicturePublishBrowse);
				ft.commit();
				reFreshList();
				ret = true;
			}else {
				ret = super.onKeyDown(keyCode, event);
			}
			break;

		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public void deleCallBack() {
		// Called by the browse fragment after it removes a picture, so the grid and the adapter's
		// real size match pubList again.
		reFreshList();
	}

	@Override
	protected void onDestroy() {
        ImageTools.deleteAllPhoto(Constants.SCULPTURE_DIR);
		super.onDestroy();
	}

    /**
     * isCompress is set on the compression thread and read on the main thread in the handler's
     * TO_UPLOAD_FILE case.
     */
    Gson gson =new Gson();
    boolean isCompress=false;
	/** 图片压缩存SD卡 */
    public class CompressThread extends Thread{
		@Override
		public void run() {
			super.run();
	        Log.d(TAG,"$$$$$$$$$$$$$$ CompressTask doInBackground 1");
	        long mtime = System.currentTimeMillis();
	        int i=0;
	        for (ActivityPubPicListInfo item : pubList) {

				CompressOptions options = new CompressOptions();
				options.uri = item.getUrl();

				Bitmap bitmap = ImageTools.compressFromUri(PicturePublishActivity.this, options);

				String fileName = null;// 保存的文件名
				// Names are mtime plus the item index, which keeps them distinct within one run:
				// with mtime 5000, three items are saved as "5000", "5001" and "5002".
				String imageName = Long.toString(mtime+i);

				fileName = ImageTools.saveCompressPhotoToSDCard(bitmap, Constants.SCULPTURE_DIR, imageName);
				Log.d(TAG,"$$$$$$$$$$$$$$ CompressTask doInBackground 1 fileName" + fileName);

				// When saving gives an empty name, compressPath keeps its earlier value, which is
				// null for a new item, so the upload falls back to the original.
				if (!TextUtils.isEmpty(fileName)) {
					// 压缩成功时
					item.setCompressPath(Constants.SCULPTURE_DIR + fileName);
					Log.d(TAG,"$$$$$$$$$$$$$$ CompressTask doInBackground !TextUtils.isEmpty(fileName) fileName" + fileName);
				}
				Log.d(TAG,"$$$$$$$$$$$$$$ CompressTask doInBackground 2 fileName" + fileName);
	        	i++;
			}
	        Log.d(TAG,"$$$$$$$$$$$$$$ CompressTask doInBackground 3");
	        // The upload starts on this background thread, so isFinish calls for items that were
	        // already uploaded also run here; that is why the counters are synchronized.
	        isCompress = true;
	        prineNixUploadingPicture();
		}
	}
}
