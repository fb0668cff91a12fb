/*
 * Lets the user write a short text post, attach pictures and publish both. Pictures chosen in
 * PhotoSelectorActivity are appended to pubList, and reFreshList rebuilds the grid from that list.
 * Tapping publish sends TO_UPLOAD_FILE to the handler, which shows a progress dialog. It then
 * either uploads at once or first runs CompressThread to write a compressed copy of each picture
 * into Constants.SCULPTURE_DIR. The upload response yields server paths that are joined into
 * pubImg, and activityAdd posts the text with those paths. On success UPLOAD_ALL_SUC deletes the
 * compressed copies and finishes with RESULT_OK; the flags isPublishable and isCompress carry
 * state across these asynchronous steps.
 */
package com.prinenix.activity;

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
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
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
import com.google.gson.Gson;
import com.prinenix.R;
import com.prinenix.adapter.ActivitysPicturePubAdapter;
import com.prinenix.base.BaseFragmentActivity;
import com.prinenix.bean.data.PicUploadReturnData;
import com.prinenix.bean.data.PicUploadReturnListData;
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

public class FriendsPublishActivity extends BaseFragmentActivity implements android.view.View.OnClickListener, AdapterView.OnItemClickListener, PicturePublishBrowse.PicturePublishBrowseCallBack {

	/**
	 * Holds only real pictures; girdList is the display list derived from it. The same list object
	 * is handed to the browse fragment, so deletions made there are seen here when deleCallBack
	 * refreshes the grid.
	 */
	private List<ActivityPubPicListInfo> pubList; // 发布时选择的图片的路径集合

	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;// 拍照
	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;// 相册
	public static final int TO_SELECT_PHOTO = 3;

	// 上传进度本地变量
	protected static final int TO_UPLOAD_FILE = 1;
	/**
	 * handleMessage acts on TO_UPLOAD_FILE and UPLOAD_ALL_SUC; any other code goes only to the
	 * base Handler.
	 */
	protected static final int UPLOAD_FILE_DONE = 2; // 上传文件完成
	private static final int UPLOAD_INIT_PROCESS = 4;
	private static final int UPLOAD_IN_PROCESS = 5;
	private static final int UPLOAD_ALL_SUC = 6;

	/**
	 * Width in pixels of one grid cell, computed in onCreate for four columns.
	 */
	private int gridSize;
	/**
	 * Comma-joined server paths of the uploaded pictures, sent with the post; emptied at the start
	 * of every upload.
	 */
	private StringBuffer pubImg = new StringBuffer();

	private List<ActivityPubPicListInfo> girdList;
	private MyGridView gList;
	private ActivitysPicturePubAdapter pubAdapter;

	private Uri photoUri; // 相机拍照后自动保存在SD卡的图片的URI
	public int selectPosition = 0;

	String imageName;
	public String userid = "";
	private RequestQueue mVolleyQueue;
	private ProgressDialog mProgress;
	/**
	 * Cleared when a publish starts and set again only in stopProgress, so a second tap while busy
	 * shows a dialog instead of starting another upload.
	 */
	boolean isPublishable = true;
	PicturePublishBrowse mPicturePublishBrowse;
	/**
	 * Request code for PhotoSelectorActivity, checked in onActivityResult.
	 */
	int SELECT_IMAGE_CODE = 100;
	Gson gson = new Gson();
	/**
	 * True once CompressThread has processed the current pubList, so a retry uploads without
	 * compressing again; new selections reset it.
	 */
	boolean isCompress = false;
	Button join;
	RelativeLayout loading;
	String url;

	public List<ActivityPubPicListInfo> getPubList() {
		return pubList;
	}

	TextView textnum;
	EditText content;

	public void setPubList(List<ActivityPubPicListInfo> pubList) {
		this.pubList = pubList;
	}

	static final boolean isMul = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_act_picture_publish);
		userid = AppApplication.getInstance().getId();
		// Queue used only for the multipart picture upload; the text post goes through
		// RequestBusiness.
		mVolleyQueue = Volley.newRequestQueue(this, new SslHttpStack(true));
		gridSize = BaseTools.getWindowsWidth(this);
		// Screen width minus 20dp and 10dp of margins, split over four columns; e.g. 1080px at
		// density 3 gives (1080 - 60 - 30) / 4 = 247 after integer division.
		gridSize = (gridSize - BaseTools.dip2px(this, 20) - BaseTools.dip2px(this, 10)) / 4;
		mPicturePublishBrowse = new PicturePublishBrowse();
		// The fragment reports picture deletions back through deleCallBack.
		mPicturePublishBrowse.setmPicturePublishBrowseCallBack(this);
		initView();
	}

	private void initView() {

		textnum = (TextView) findViewById(R.id.textnum);
		findViewById(R.id.tips).setVisibility(View.GONE);
		// The format string gets the current length and the fixed 150, starting at 0.
		textnum.setText(String.format(getResources().getString(R.string.act_publish_textnum), 0, 150));
		content = (EditText) findViewById(R.id.content);
		content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Updates the counter on every edit with the new text length.
				textnum.setText(String.format(getResources().getString(R.string.act_publish_textnum), s.length(), 150));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		gList = (MyGridView) findViewById(R.id.pictureList);
		pubList = new ArrayList<ActivityPubPicListInfo>();
		girdList = new ArrayList<ActivityPubPicListInfo>();
		// One empty entry gives the grid a single cell to tap before any picture exists;
		// onItemClick treats the position equal to the real count as the add action.
		girdList.add(new ActivityPubPicListInfo());
		pubAdapter = new ActivitysPicturePubAdapter(this, girdList, 0,
				gridSize);
		gList.setAdapter(pubAdapter);
		gList.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	public void reFreshList() {
		Log.e(getClass().getSimpleName(), "reFreshList==pubList===" + pubList.size());
		// The display list is rebuilt from pubList; setRealSize records how many cells are real
		// pictures so onItemClick can tell them from the add cell.
		girdList = new DataList<ActivityPubPicListInfo>(pubList, 3).populateData(false);
		pubAdapter.setRealSize(pubList.size());
		pubAdapter.changeToList(girdList);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_view:
			this.finish();
			break;
		case R.id.right_view:
			// Text is required to publish and pictures are optional; with empty text the tap does
			// nothing.
			if (isPublishable) {
				if (!TextUtils.isEmpty(content.getText())) {
					// Cleared before the message is sent so that a quick second tap falls into the
					// else branch.
					isPublishable = false;
					handler.sendEmptyMessage(TO_UPLOAD_FILE);
				}
			} else {
				this.showProgress();
			}
			break;
		}

	}

	private void showPhotoDialog() {
		// 创建警示对话框
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window content is set.
		dlg.show();
		// 保存
		File dir = new File(Constants.SCULPTURE_DIR);
		// The camera writes its output into this directory, so it must exist before takePhoto
		// runs.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// 对话框
		Window window = dlg.getWindow();
		window.setContentView(R.layout.alertdialog);

		// 拍照
		TextView tv_paizhao = (TextView) window
				.findViewById(R.id.tv_content1);
		tv_paizhao.setText("拍照");
		tv_paizhao.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View v) {
				takePhoto();
				dlg.cancel();
			}
		});

		// 选取相册图片
		TextView tv_xiangce = (TextView) window
				.findViewById(R.id.tv_content2);
		tv_xiangce.setText("相册");
		tv_xiangce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickPhoto();
				dlg.cancel();
			}
		});
	}

	/**
	 * 拍照功能
	 */
	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// The name comes from the current time; doPhoto later rebuilds the full path from
			// imageName.
			imageName = DateTools.getNowTime() + ".png";
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write the full image to this file rather than return a
			// thumbnail.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Constants.SCULPTURE_DIR, imageName)));
			startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 选择照片
	 */
	private void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Only the selector's result is read here; it carries a serializable list of
			// PhotoModel under "photos". super is reached only for RESULT_OK.
			if (requestCode == SELECT_IMAGE_CODE && (data != null && data.getExtras() != null)) {// 图片选择器返回
				boolean isEorror = false;
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
				if(photos!=null && !photos.isEmpty()){
					for(PhotoModel photoModel:photos){
						Log.e(getClass().getSimpleName(), "photos.getOriginalPath()====="+photoModel.getOriginalPath());
						// Entries without an original path are skipped, and one toast after the
						// loop reports that any were skipped.
						if(!TextUtils.isEmpty(photoModel.getOriginalPath())){
							ActivityPubPicListInfo picInfo = new ActivityPubPicListInfo();
							picInfo.setUrl(photoModel.getOriginalPath());
							picInfo.setPicture(true); // 是图片
							pubList.add(picInfo);
						}else{
							isEorror = true;
						}
					}
					if(isEorror){
						Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
					}
					isCompress = false; // 新选的图片还要压缩
					reFreshList();
				}else{
					Log.e(getClass().getSimpleName(), "photos=====" + 0);
				}
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 根据不同方式选择图片后的处理
	 * 
	 * @param type
	 *            选择方式，TO_SELECT_PHOTO 表示从相册选择，其他为拍照
	 * @param data
	 *            就是上面startActivityForResult()方法中创建的那个意图，这里需要从这个意图中获取图片的URI
	 */
	private void doPhoto(int type, Intent data) {
		String onePath = null;
		// 从相册选择图片
		if (type == TO_SELECT_PHOTO) {
			if (data == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
			photoUri = data.getData();
			if (photoUri == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}

			// 有authority时通过内容提供者查询图片路径
			if (!TextUtils.isEmpty(photoUri.getAuthority())) {
				// 查询选择图片 MediaStore.Images.Media.DATA用来根据图片ID查询图片 所存储的设备上的路径
				Cursor cursor = getContentResolver().query(photoUri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				if (null == cursor) {
					Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
					return;
				}
				cursor.moveToFirst();
				// 图片在设备中的路径
				onePath = cursor.getString(cursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
				// 关闭游标
				cursor.close();
			}

		} else {// 拍照选择图片
				// 拼凑图片在设备中的路径
			onePath = Constants.SCULPTURE_DIR + imageName;
		}

		// Both branches meet here, and a null path means nothing usable was found.
		Log.i(getClass().getSimpleName(), "imagePath = " + onePath);
		// 找到了图片路径
		if (onePath != null) {
			ActivityPubPicListInfo picInfo = new ActivityPubPicListInfo();
			picInfo.setUrl(onePath);
			picInfo.setPicture(true); // 是图片
			pubList.add(picInfo);// 加入发布列表
			reFreshList();
		}
		else {
			Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// The back icon is drawn at half its minimum size; setCompoundDrawables needs bounds set
		// first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText(R.string.title_act_cancel);
		right_view.setText(R.string.title_act_publish);
		title.setText("说两句");
		left_view.setOnClickListener(this);
		right_view.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions below the real count open the browser at that picture, and the position equal
		// to the count is the add cell. With 3 pictures, taps at 0 to 2 browse and a tap at 3
		// opens the selector.
		int count = ((ActivitysPicturePubAdapter) parent.getAdapter())
				.getRealSize();
		if (position < count) {
			mPicturePublishBrowse.setSelectPosition(position);
			mPicturePublishBrowse.setPubList(pubList);
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			// An already added fragment is not re-added; its onResume is called directly so it
			// reloads the list and position set just above.
			if (mPicturePublishBrowse.isAdded()) {
				mPicturePublishBrowse.onResume();
			} else {
				ft.add(R.id.picfragment, mPicturePublishBrowse);
			}
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.show(mPicturePublishBrowse);
			ft.commit();

		} else if (count == position) {
			Intent intent = new Intent(this,PhotoSelectorActivity.class);
			
			// The selector caps a single selection at eight pictures.
			intent.putExtra("key_max", 8);//最多八张图
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	        startActivityForResult(intent, SELECT_IMAGE_CODE);			
		}
	}

	/**
	 * 上传文件回调Handler
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TO_UPLOAD_FILE:
				showProgress();
				// Compression is skipped when the current pictures were already compressed by an
				// earlier attempt.
				if (isCompress) {
					prineNixUploadingPicture();
				} else {
					new CompressThread().start();
				}
				break;
			case UPLOAD_ALL_SUC:
				// Removes the compressed copies once the post has succeeded, then closes the
				// screen with RESULT_OK for the caller.
				for (ActivityPubPicListInfo item : pubList) {
					ImageTools.deleteTempFile(item.getCompressPath());
				}
				Toast.makeText(FriendsPublishActivity.this, "发布成功", Toast.LENGTH_LONG).show();
				setResult(RESULT_OK);
				finish();
				break;
			}
			super.handleMessage(msg);
		}

	};

	private void showProgress() {
		// Each call creates a new dialog and stores it in mProgress, so stopProgress cancels the
		// most recently created one.
		mProgress = new ProgressDialog(this);
		mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgress.setCancelable(true);
		mProgress.setCanceledOnTouchOutside(false);
		mProgress.setTitle("");
		mProgress.setMessage("Loading...");
		mProgress.setIndeterminate(false);
		mProgress.show();
	}

	private void stopProgress() {
		// Re-enables publishing, so a failed upload or post can be retried.
		isPublishable = true;
		if (mProgress != null && mProgress.isShowing()) {
			mProgress.cancel();
		}
	}

	/**
	 * @Title: prineNixUploadingPicture
	 */
	public void prineNixUploadingPicture() {
		String url = URLContants.getUploadimgURL();
		Map<String, String> params = new HashMap<String, String>();
		Map<String, File> fileUploads = new HashMap<String, File>();
		// Every publish re-uploads all pictures, so old paths must not carry over.
		pubImg.setLength(0); // 每次发布都重新上传全部图片
		int i = 0;
		for (ActivityPubPicListInfo item : pubList) {
			// 压缩失败时上传原图
			fileUploads.put(i + "", new File(item.getCompressPath() != null ? item.getCompressPath() : item.getUrl()));
			i++;
		}
		// With no pictures the post is sent at once with an empty pubImg.
		if (pubList.size() == 0) {
			this.activityAdd(); // 不传图片时，直接调用评论接口
		} else {
			MultiPartRequest multiPartRequest = new MultiPartRequest(url,
					params, fileUploads, new Response.Listener<String>() {
						@Override
						public void onResponse(String returnString) {
							System.out.println("prineNixUploadingPicture上传文件成功返回值："
									+ returnString);
							// The response is parsed by picture count: a single object for one
							// picture, a list for several.
							if (pubList.size() == 1) {
								PicUploadReturnData mPicUploadReturnData = gson
										.fromJson(returnString,
												PicUploadReturnData.class);
								if (mPicUploadReturnData.getData() != null) {
									pubImg.append(mPicUploadReturnData.getData()
											.getDBSavePath());
									activityAdd(); // 上传完成后，调用评论接口
								} else {
									stopProgress();
									Toast.makeText(FriendsPublishActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
								}
							} else {
								PicUploadReturnListData mPicUploadReturnData = gson
										.fromJson(returnString,
												PicUploadReturnListData.class);
								if (mPicUploadReturnData.getData() != null) {
									for (int i = 0; i < mPicUploadReturnData
											.getData().size(); i++) {
										// The last path is appended without a comma and the loop
										// ends, so paths a, b and c become "a,b,c".
										if (i == (mPicUploadReturnData
												.getData().size() - 1)) {
											pubImg.append(mPicUploadReturnData
													.getData().get(i)
													.getDBSavePath());
											break;
										}
										pubImg.append(mPicUploadReturnData
												.getData().get(i)
												.getDBSavePath()
												+ ",");
									}
									activityAdd(); // 上传完成后，调用评论接口
								} else {
									stopProgress();
									Toast.makeText(FriendsPublishActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							stopProgress();
							Toast.makeText(FriendsPublishActivity.this, "上传失败",
									Toast.LENGTH_SHORT).show();
							System.out
									.println("prineNixUploadingPicture上传文件失败返回值："
											+ error.getMessage());
							System.out
									.println("prineNixUploadingPicture上传文件失败返回值："
											+ error.toString());
						}
					});
			// 10 second timeout, one retry, backoff multiplier 1.0.
			multiPartRequest.setRetryPolicy(new DefaultRetryPolicy(
					10000,
					1,
					1.0f));
			mVolleyQueue.add(multiPartRequest);
		}

	}

	/**
	 * @Title: activityAdd
	 */
	public void activityAdd() {
		// With an empty userid no request is sent.
		if (!"".equals(userid)) {
			RequestBusiness.userAddDynamic(userid, content.getText().toString(), pubImg.toString(),
					new Response.Listener<PostResultData>() {
						@Override
						public void onResponse(PostResultData mPostResultData) {
							LogManager.LogShow("PicturePublishActivity", Thread
									.currentThread().getStackTrace()[2]
									.getMethodName()
									+ "activityAdd成功返回值："
									+ mPostResultData,
									115);
							stopProgress();
							// Success needs non-null data; cleanup and finishing then go through
							// the handler.
							if (mPostResultData != null && mPostResultData.getData() != null) {
								handler.sendEmptyMessage(UPLOAD_ALL_SUC);
							} else {
								// Shows the server's error text when there is one, else a generic
								// failure message.
								Toast.makeText(FriendsPublishActivity.this, mPostResultData != null && mPostResultData.getError() != null ? mPostResultData.getError() : "发布失败", Toast.LENGTH_SHORT).show();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// On a network error the progress dialog is closed and the error is
							// only logged.
							stopProgress();
							LogManager.LogShow("PicturePublishActivity", Thread
									.currentThread().getStackTrace()[2]
									.getMethodName()
									+ "activityAdd失败返回值："
									+ error.toString(), 115);
						}
					});
		}

	}

	
	/**
	 * Compresses every picture off the UI thread, then starts the upload from this thread. Files
	 * are named by the start time plus the index, so with mtime 5000 the names are "5000", "5001"
	 * and so on, unique within one run. When saving fails, compressPath stays unset and the upload
	 * sends the original file.
	 */
	public class CompressThread extends Thread{
		@Override
		public void run() {
			super.run();
			long mtime = System.currentTimeMillis();
			CompressOptions options;
			int index = 0;
			for (ActivityPubPicListInfo item : pubList) {
				options = new CompressOptions();
				options.uri = item.getUrl();
				Bitmap bitmap = ImageTools.compressFromUri(FriendsPublishActivity.this, options);
				String imageName = Long.toString(index+mtime);
				String fileName = ImageTools.saveCompressPhotoToSDCard(bitmap, Constants.SCULPTURE_DIR, imageName);
				if(!TextUtils.isEmpty(fileName)){
					item.setCompressPath(Constants.SCULPTURE_DIR+fileName);
				}
				index++;
			}
			// Set before uploading so that a later retry goes straight to
			// prineNixUploadingPicture.
			isCompress = true;
			prineNixUploadingPicture();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// Back first closes the picture browser if it is showing; otherwise control falls
			// through to default handling.
			if (mPicturePublishBrowse.isVisible()) {
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				ft.hide(mPicturePublishBrowse);
				ft.commit();
				return true;
			}
		default:
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public void deleCallBack() {
		// The fragment has changed the shared pubList, so the grid is rebuilt from it.
		reFreshList();
	}

	@Override
	protected void onDestroy() {//删除临时文件
		// Runs on every destroy, whether after a publish or a cancel, and clears the files in
		// SCULPTURE_DIR, including camera shots and compressed copies.
		ImageTools.deleteAllPhoto(Constants.SCULPTURE_DIR);
		super.onDestroy();
	}

}
