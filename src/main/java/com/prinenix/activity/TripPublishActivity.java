/*
 * Lets the user compose a trip share: a title typed into the list header plus pictures chosen
 * through PhotoSelectorActivity. The pictures are kept in pubList and mirrored into girdList,
 * which has one extra blank entry at the end. Tapping publish posts TO_UPLOAD_FILE to the handler,
 * which compresses the pictures on a CompressThread the first time and then sends one multipart
 * Volley request per picture. Every upload outcome reaches isFinish, which counts successes and
 * failures under a lock on the activity; once every picture is uploaded, activityAdd posts the
 * title and the collected image paths. The outcome of that post goes back through the handler,
 * which cleans up and finishes the activity.
 */
package com.prinenix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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
import com.cg.utils.Utils;
import com.cg.utils.log.LogManager;
import com.cg.utils.upload.UploadUtil;
import com.google.gson.Gson;
import com.prinenix.R;
import com.prinenix.adapter.TripPicturePubAdapter;
import com.prinenix.base.BaseFragmentActivity;
import com.prinenix.bean.ImgContentBean;
import com.prinenix.bean.data.PicUploadReturnData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.ActivityPubPicListInfo;
import com.prinenix.fragment.activitysfra.PicturePublishBrowse;
import com.prinenix.photoselector.model.PhotoModel;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;
import com.prinenix.tool.BaseTools;
import com.prinenix.tool.CompressOptions;
import com.prinenix.tool.Constants;
import com.prinenix.tool.ImageTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布旅途分享
 */
public class TripPublishActivity extends BaseFragmentActivity implements
		View.OnClickListener, PicturePublishBrowse.PicturePublishBrowseCallBack,
		TripPicturePubAdapter.TripPicturePubAdapterImp {

	/**
	 * Request codes for the camera and the gallery. TO_UPLOAD_FILE below has the same value 1, but
	 * it is only used as a handler message code, so the two never meet.
	 */
	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;

	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
	public static final int TO_SELECT_PHOTO = 3;
	protected static final int TO_UPLOAD_FILE = 1;
	
	protected static final int UPLOAD_FILE_DONE = 2; // 上传文件完成

	
	private static final int UPLOAD_INIT_PROCESS = 4;	
	
	private static final int UPLOAD_IN_PROCESS = 5;	
	
	private static final int UPLOAD_ALL_SUC = 6; 
	

	private static final int UPLOAD_ALL_Error = 7; 
	
	private TripPicturePubAdapter pubAdapter;
	/**
	 * The pictures the user has chosen, in display order; this is the list that gets compressed,
	 * uploaded and handed to the browse fragment.
	 */
	private List<ActivityPubPicListInfo> pubList;
	/**
	 * The adapter's backing list: a copy of pubList followed by one empty ActivityPubPicListInfo,
	 * which always stays last.
	 */
	private List<ActivityPubPicListInfo> girdList;
	
	RelativeLayout loading;
	Button join;
	String url;

	private ProgressDialog mProgress;

	private ListView gList;

	private int gridSize;
	PicturePublishBrowse mPicturePublishBrowse;

	/**
	 * Queue built on SslHttpStack; every picture upload request is added to it.
	 */
	private RequestQueue mVolleyQueue;
	static final boolean isMul = true;

	public List<ActivityPubPicListInfo> getPubList() {
		return pubList;
	}

	public void setPubList(List<ActivityPubPicListInfo> pubList) {
		this.pubList = pubList;
	}
	
	EditText content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip_picture_publish);
		mVolleyQueue = Volley.newRequestQueue(this, new SslHttpStack(true));
		gridSize = BaseTools.getWindowsWidth(this);
		// Gives the pixel width of one of four cells after the 20dp and 10dp margins. On a 1080 px
		// screen where those convert to 60 and 30 px, each cell is (1080-60-30)/4 = 247 px.
		gridSize = (gridSize - BaseTools.dip2px(this, 20) - BaseTools
				.dip2px(this, 10)) / 4;

		mPicturePublishBrowse = new PicturePublishBrowse();
		mPicturePublishBrowse.setmPicturePublishBrowseCallBack(this);
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		gList = (ListView) findViewById(R.id.pictureList);
		// The header carries the title EditText that activityAdd reads.
		View editView=LayoutInflater.from(this).inflate(R.layout.item_trip_piclist_pub_header, null);
		content=(EditText)editView.findViewById(R.id.pbulish_title);
		gList.addHeaderView(editView);
		
		pubList = new ArrayList<ActivityPubPicListInfo>();
		girdList=new ArrayList<ActivityPubPicListInfo>();
		// The list starts with only the blank trailing entry, so before any pick the only position
		// is the one that opens the selector.
		girdList.add(new ActivityPubPicListInfo());
		pubAdapter=new TripPicturePubAdapter(this, girdList, gridSize);
		pubAdapter.setmTPPubAdapterImp(this);
		gList.setAdapter(pubAdapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Rebuilds girdList from pubList and appends the blank entry again. It runs after a pick,
	 * after a deletion in the browse fragment and after closing that fragment, which keeps the two
	 * lists in step.
	 */
	public void reFreshList(){
		Log.e(getClass().getSimpleName(), "reFreshList==pubList==="+pubList.size());
		girdList.clear();
		girdList.addAll(pubList);
		girdList.add(new ActivityPubPicListInfo());
		pubAdapter.changeToList(girdList);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_view:
			finish();
			break;
		case R.id.right_view:
			// isPublishable is cleared here and set again only by stopProgress, so a tap during an
			// upload just opens another progress dialog instead of starting a second batch.
			if (isPublishable) {
				if (pubList.size() > 0) {					
					isPublishable = false;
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

		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText(R.string.title_act_cancel);
		right_view.setText(R.string.title_act_publish);
		title.setText("旅途分享");
		left_view.setOnClickListener(this);
		right_view.setOnClickListener(this);

	}

	private Uri photoUri;
	private String TAG = "TripPublishActivity";
	private StringBuffer pubImg = new StringBuffer();
	boolean isPublishable = true;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			// Compression runs only while isCompress is false. A retry after failed uploads reuses
			// the compressed files that already exist.
			case TO_UPLOAD_FILE:
				showProgress();
				if (isCompress)
					prineNixUploadingPicture();
				else
					new CompressThread().start();
				break;
			case UPLOAD_FILE_DONE: // 上传文件完成
				String log = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒";
				break;
			// Compressed copies are deleted only after the trip has been posted successfully.
			case UPLOAD_ALL_SUC:
				for (ActivityPubPicListInfo item : pubList) {
					ImageTools.deleteTempFile(item.getCompressPath());
				}
				Toast.makeText(TripPublishActivity.this, "路途分享成功", Toast.LENGTH_LONG).show();
				TripPublishActivity.this.setResult(RESULT_OK);
				finish();
				break;
			// Shows the error text from activityAdd and closes the screen.
			case UPLOAD_ALL_Error:
				Toast.makeText(TripPublishActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
				finish();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * Dialog offering the camera or the gallery. It creates SCULPTURE_DIR first if the folder is
	 * missing.
	 */
	private void showPhotoDialog() {

		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();

		File dir = new File(Constants.SCULPTURE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();

		}

		Window window = dlg.getWindow();

		window.setContentView(R.layout.alertdialog);

		TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
		tv_paizhao.setText("拍照");

		tv_paizhao.setOnClickListener(new View.OnClickListener() {

			@Override
			@SuppressLint("SdCardPath")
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Only the photo selector's result is handled. Each PhotoModel with a non-empty
			// original path becomes a new picture; pictures with empty paths are skipped and
			// reported by a single toast.
			if (requestCode == SELECT_IMAGE_CODE && data != null&& data.getExtras()!=null) {
				
				boolean isEorror=false;
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
						.getSerializable("photos");
				if (photos != null && !photos.isEmpty()) {
					for (PhotoModel photoModel : photos) {
						Log.e(getClass().getSimpleName(), "photos.getOriginalPath()====="+photoModel.getOriginalPath());
						if (!TextUtils.isEmpty(photoModel.getOriginalPath())) {
							ActivityPubPicListInfo picInfo = new ActivityPubPicListInfo();
							picInfo.setUrl(photoModel.getOriginalPath());							
							picInfo.setPicture(true);
							pubList.add(picInfo);
						}else{
							isEorror=true;
						}
					}				
					if(isEorror){
						Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
					}
					isCompress = false; // 新选的图片还要压缩
					reFreshList();
				}else{
					Log.e(getClass().getSimpleName(), "photos=====0");
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * Turns a camera or gallery result into a picture entry. For the gallery the URI comes from
	 * the result intent; for the camera it is the photoUri field set by takePhoto. A URI with an
	 * authority is looked up in MediaStore for its file path; one without an authority leaves
	 * onePath null, which ends in the error toast.
	 */
	private void doPhoto(int requestCode, Intent data) {

		if (requestCode == SELECT_PIC_BY_PICK_PHOTO) { // 从相册取图片

			if (data == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}

			photoUri = data.getData();
			if (photoUri == null) {

				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}

		}

		String onePath = null;

		if (!TextUtils.isEmpty(photoUri.getAuthority())) {
			// 查询选择图片
			Cursor cursor = getContentResolver()
					.query(photoUri,
							new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
			if (cursor == null) {

				Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();

				return;
			}
			// 获取图片路径
			cursor.moveToFirst();
			onePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

			cursor.close();
		}

		Log.i(TAG, "imagePath = " + onePath);

		if (onePath != null) {
			ActivityPubPicListInfo picInfo = new ActivityPubPicListInfo();
			picInfo.setUrl(onePath);
			picInfo.setPicture(true);
			pubList.add(picInfo);
			// Inserts before the blank entry so that it stays last; for example [A, blank] becomes
			// [A, B, blank].
			girdList.add(girdList.size()-1, picInfo);
			pubAdapter.changeToList(girdList);
		} else {

			Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
		}

	}

	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();

			// Inserting an empty row yields a MediaStore URI for the camera to write into. doPhoto
			// reads it back from photoUri, since for a capture it does not read the result intent.
			photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);

		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}

	}

	private void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);

	}

	/**
	 * Creates a new dialog on every call; stopProgress cancels only the newest one, the one held
	 * in mProgress.
	 */
	private void showProgress() {// ing加载时
		mProgress = new ProgressDialog(this);
		mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
		mProgress.setCancelable(true);// 设置是否可以通过点击Back键取消
		mProgress.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
		mProgress.setTitle("");
		mProgress.setMessage("Loading...");
		mProgress.setIndeterminate(false);// 设置进度条是否为不明确
		mProgress.show();
	}

	/**
	 * Also re-enables publishing, so any path that ends a run without finishing the activity must
	 * call this.
	 */
	private void stopProgress() {
		isPublishable = true;
		if (mProgress != null) {
			if (mProgress.isShowing())
				mProgress.cancel();
		}
		
	}

	Gson gson = new Gson();
	/**
	 * Starts one upload for each picture not yet uploaded; it is called from the handler or from
	 * CompressThread. The counters are reset under the same lock isFinish uses, before any request
	 * is queued, so no result is counted against an old total.
	 */
	public void prineNixUploadingPicture() {

		synchronized (this) {
			picSize = pubList.size();
			picCur = 0;
			picFail = 0;
		}

		String url = URLContants.getUploadimgURL();
			
		for (final ActivityPubPicListInfo item : pubList) {

			// Pictures uploaded in an earlier attempt count as successes right away and are not
			// sent again. With three pictures of which two succeeded before, picCur reaches 2
			// here, and the remaining upload's success brings it to 3, which triggers activityAdd.
			if (item.isUpload()) {
				isFinish(true);
				continue;
			}

			Map<String, String> params = new HashMap<String, String>();
			Map<String, File> fileUploads = new HashMap<String, File>();			
			// 压缩失败时上传原图
			fileUploads.put("picture", new File(item.getCompressPath() != null ? item.getCompressPath() : item.getUrl()));	
					

			MultiPartRequest multiPartRequest = new MultiPartRequest(url,
					params, fileUploads, new Response.Listener<String>() {

						@Override
						public void onResponse(String returnString) {
							System.out
									.println("prineNixUploadingPicture上传文件成功返回值："
											+ returnString);
							PicUploadReturnData mPicUploadReturnData = gson
									.fromJson(returnString,
											PicUploadReturnData.class);

							// A non-null data block counts as a stored file. Its save path, paired
							// with the picture's content text, goes into listImgContentBean for
							// activityAdd to send.
							if (mPicUploadReturnData.getData() != null) {
								item.setUpload(true);
								pubImg.append(mPicUploadReturnData.getData()
										.getDBSavePath());
								
								ImgContentBean mImgContentBean=new ImgContentBean();
								
								LogManager.LogShow(
										TAG,
										Thread.currentThread().getStackTrace()[2]
												.getMethodName()
												+ "item.getContent()::::"
												+ item.getContent(), 111);
								mImgContentBean.setContent(item.getContent());
								mImgContentBean.setImg(mPicUploadReturnData.getData()
										.getDBSavePath());
								listImgContentBean.add(mImgContentBean);
								System.out
										.println(mPicUploadReturnData.toString());
								isFinish(true);
							} else {
								// With isUpload left false, this picture is sent again on the next
								// publish tap.
								item.setUpload(false);
								Toast.makeText(TripPublishActivity.this,
										mPicUploadReturnData.getError(), Toast.LENGTH_LONG)
										.show();
								isFinish(false);
							}

						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							item.setUpload(false);
							Log.d(TAG, "上传失败" + error.toString());
							System.out
									.println("prineNixUploadingPicture上传文件失败返回值："
											+ error.toString());
							isFinish(false);
						}
					});

			// 10 second timeout, one retry and a backoff multiplier of 1.0, so the retry also
			// waits 10 seconds.
			multiPartRequest.setRetryPolicy(new DefaultRetryPolicy(
					10 * 1000,1,
					1.0f));

			mVolleyQueue.add(multiPartRequest);

		}

	}
	
	/**
	 * Counters for one upload run: picSize is the number of pictures, picCur the successes and
	 * picFail the failures. They are only changed inside synchronized(this).
	 */
	Integer picSize = 0;
	Integer picCur = 0;
	int picFail = 0;
	/**
	 * Called once per picture in each run. When the successes reach picSize, the trip is posted.
	 * When successes plus failures reach picSize with at least one failure, the run ends:
	 * publishing is re-enabled and a toast gives the failure count. For example, with 4 pictures,
	 * 3 successes and 1 failure give 3+1 == 4, and the toast starts with "1张".
	 */
	public void isFinish(boolean isSuc) { // 图片上传完成

		synchronized (this) {

			if (isSuc)
				picCur++;
			else
				picFail++;
			Log.d("PicturePublishActivity", "isFinish----picCur-" + picCur);
			// intValue is needed because == between two Integer objects compares references, not
			// numbers.
			if (picCur.intValue() == picSize.intValue()) {
				activityAdd();
			} else if ((picFail + picCur) == picSize) {

				stopProgress();
				Toast.makeText(TripPublishActivity.this,
						picFail + "张图片上传失败,请重新点击发布", Toast.LENGTH_LONG)
						.show();
			}

		}

	}

	/**
	 * Path and content pairs from successful uploads. Entries from an earlier, partly failed
	 * attempt stay here and are sent along with the later ones.
	 */
	List<ImgContentBean> listImgContentBean=new ArrayList<ImgContentBean>();

	// 提交旅途分享：标题与已上传图片的内容
	public void activityAdd() {

		// Posts only when the application's id is non-empty; an empty title is replaced with 旅途分享.
		if (!"".equals(AppApplication.getInstance().getId())) {

			String title=content.getText().toString();
		
			if("".equals(title))
				title="旅途分享";
			RequestBusiness.getAddtrip(AppApplication.getInstance().getId(), title, 
					Utils.spellImgContent(listImgContentBean), new Response.Listener<PostResultData>() {

						@Override
						public void onResponse(PostResultData mPostResultData) {

							if (mPostResultData != null && mPostResultData.getData() != null) {

								LogManager.LogShow(
										TAG,
										Thread.currentThread().getStackTrace()[2]
												.getMethodName()
												+ "getAddtrip成功返回值："
												+ mPostResultData.toString(), 111);

								stopProgress();
								// Only a data value of "1" counts as success. Any other value
								// sends the returned error text to UPLOAD_ALL_Error.
								if (!mPostResultData.getData().equals("1")) {
									Message msg=new Message();
									msg.what=UPLOAD_ALL_Error;
									msg.obj=mPostResultData.getError();
									handler.sendMessage(msg);
								} else {
									handler.sendEmptyMessage(UPLOAD_ALL_SUC);
								}

							} else {
								// A null result or missing data only stops the progress dialog.
								// The pictures stay marked as uploaded, so the next tap goes
								// straight to posting.
								stopProgress();
								LogManager.LogShow(
										TAG,
										Thread.currentThread().getStackTrace()[2]
												.getMethodName()
												+ "getAddtrip失败返回值：", 111);
							}

						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

							error.printStackTrace();
							stopProgress();

							LogManager.LogShow(
									TAG,
									Thread.currentThread().getStackTrace()[2].getMethodName()
											+ "onErrorResponse失败返回值："
											+ error.toString(), 111);

						}
					});

		}

	}

	/**
	 * While the browse fragment is visible, Back hides it and refreshes the list, since pictures
	 * may have been removed there, and consumes the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBack=false;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			if (mPicturePublishBrowse.isVisible()) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				ft.hide(mPicturePublishBrowse);
				ft.commit();
				reFreshList();
				isBack=true;
			}
		// KEYCODE_BACK falls through on purpose; isBack stops super from also handling a press
		// that already closed the fragment.
		default:
			if(!isBack){
				isBack = super.onKeyDown(keyCode, event);
			}
			break;
		}

		return isBack;
	}

	@Override
	public void deleCallBack() {

		reFreshList();

	}

	int SELECT_IMAGE_CODE=100;
	/**
	 * Positions before the adapter's last item open the browse fragment on pubList at that index;
	 * the fragment is added the first time and shown again after that. The last position opens the
	 * selector with key_max 8. Positions past it do nothing.
	 */
	@Override
	public void pictureCallBack(View view, int position) {
		int count=pubAdapter.getCount() - 1;
		Log.e(TAG, "position********" + position);
		if (position < count) {		
			mPicturePublishBrowse.setSelectPosition(position);
			mPicturePublishBrowse.setPubList(pubList);			
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (mPicturePublishBrowse.isAdded()) {
				mPicturePublishBrowse.onResume();
			} else {
				ft.add(R.id.picfragment, mPicturePublishBrowse);
			}

			ft.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.show(mPicturePublishBrowse);
			ft.commit();

		}else if(count==position){
			Intent intent=new Intent(TripPublishActivity.this,PhotoSelectorActivity.class);		
			intent.putExtra("key_max", 8);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
			startActivityForResult(intent,SELECT_IMAGE_CODE);
		}
	}
	@Override
	protected void onDestroy() {
		// Removes the compressed files that CompressThread saved under SCULPTURE_DIR, whether or
		// not the trip was posted.
		ImageTools.deleteAllPhoto(Constants.SCULPTURE_DIR);
		super.onDestroy();
	}
	/**
	 * Becomes true once the current pictures have compressed copies; it is cleared again after
	 * each new selection.
	 */
	boolean isCompress = false;
	/**
	 * Compresses every picture in pubList off the main thread, then starts the uploads from this
	 * same thread.
	 */
	public class CompressThread extends Thread {

		public void run() {
			super.run();
			long mtime = System.currentTimeMillis();
			int index = 0;
			for (ActivityPubPicListInfo item : pubList) {
				CompressOptions options = new CompressOptions();
				options.uri = item.getUrl();
				Bitmap bitmap = ImageTools.compressFromUri(
						TripPublishActivity.this, options);
				// Each name is the start time plus the index, so pictures in one batch get
				// distinct names; a start of 5000 gives 5000, 5001 and 5002.
				String imageName = Long.toString(index + mtime);
				String fileName = ImageTools.saveCompressPhotoToSDCard(bitmap,
						Constants.SCULPTURE_DIR, imageName);
				// If saving fails, compressPath keeps its earlier value; when that is null, the
				// upload sends the original file instead.
				if (!TextUtils.isEmpty(fileName)) {
					item.setCompressPath(Constants.SCULPTURE_DIR + fileName);
				}
				index++;
			}
			isCompress = true;
			prineNixUploadingPicture();
		}
	}
}
