/*
 * Shows and edits the signed-in user's profile. onCreateView binds the row layouts and their value
 * labels, builds two SparseIntArrays that tie each editable row and its label to a numeric field
 * code, and loads the current values from the server. Tapping a text row opens BindActivity with
 * that field code as the request code; onActivityResult then writes the returned value into the
 * label and posts it under the same code. Sex is edited in place through a dialog and sent as code
 * 5. The avatar goes through camera or gallery, a square crop, compression on a background thread,
 * a multipart upload and an update of field 1, with imageName carrying the photo's file name
 * across all these steps.
 */
package com.prinenix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.request.URLContants;
import com.cg.request.ssl.SslHttpStack;
import com.cg.request.volley.MultiPartRequest;
import com.google.gson.Gson;
import com.prinenix.R;
import com.prinenix.activity.BindActivity;
import com.prinenix.bean.data.PersonDataInfoData;
import com.prinenix.bean.data.PicUploadReturnData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.PersonDataListInfo;
import com.prinenix.tool.CompressOptions;
import com.prinenix.tool.Constants;
import com.prinenix.tool.ImageTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑个人信息
 */
@SuppressLint("SdCardPath")
public class MyUserInfoFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Tappable rows; initView registers this fragment as the click listener of each one.
	 */
	private RelativeLayout logo;
	private RelativeLayout user_name;
	private RelativeLayout nick_name;
	private RelativeLayout age;
	private RelativeLayout sex;
	private RelativeLayout region;
	private RelativeLayout sign;
	private RelativeLayout school;
	private RelativeLayout class_layout;
	private RelativeLayout major;

	/**
	 * Value labels inside the rows; the editable ones are found again through sa_text by field
	 * code.
	 */
	private ImageView logo_pic;
	private TextView user_name_text;
	private TextView nick_name_text;
	private TextView age_text;
	private TextView sex_text;
	private TextView region_text;
	private TextView sign_text;
	private TextView school_text;
	private TextView class_text;
	private TextView major_text;

	private Context mContext;
	private LoadUserAvatar avatarLoader;
	/**
	 * File name under Constants.SCULPTURE_DIR, set when a photo source is chosen and read again by
	 * the crop, the crop-result decoding and CompressThread, so it must not change until the
	 * upload has started.
	 */
	private String imageName;
	/**
	 * Photo request codes 2 and 3 equal the field codes of nick and sign; they stay apart only
	 * because photo results are handled when resultCode is RESULT_OK, while BindActivity results
	 * are handled only when resultCode equals the request code.
	 */
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private static final int PHOTO_REQUEST_CUT = 3;// 结果

	private static final int UPDATE_FXID = 4;
	private static final int UPDATE_NICK = 5;

	/**
	 * Root view kept so onActivityResult can look up a label by id after onCreateView has
	 * returned.
	 */
	View inflate_view;

	/**
	 * Item preselected in the sex dialog: -1 selects nothing, 0 is 男, 1 is 女.
	 */
	private int currentSex = -1;
	
	Gson gson = new Gson();

	/**
	 * Row layout id to field code (2 to 9); the code serves as the BindActivity request code and
	 * as the field number sent to the server.
	 */
	SparseIntArray sa_layout;
	/**
	 * Label id to the same field codes; it is searched backwards with indexOfValue, so each code
	 * must appear only once.
	 */
	SparseIntArray sa_text;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_myinfo, null);

		mContext = getActivity();

		// initView must run before initData, whose response callback writes into the labels, and
		// the maps must exist before any tap reaches onClick.
		initView(v);

		initSpareArray();

		initData();

		inflate_view = v;

		return v;
	}

	@Override
	public void onClick(View v) {
		// Only the default branch uses this intent.
		Intent intent = new Intent(mContext, BindActivity.class);
		switch (v.getId()) {
		case R.id.logo:
			showPhotoDialog();
			break;

		case R.id.user_name:
			break;
		case R.id.sex:
			// The preselected index is derived from the label; 未设置 or any other text leaves
			// currentSex at its previous value.
			if ("男".equals(sex_text.getText().toString())) {
				currentSex = 0;
			} else if ("女".equals(sex_text.getText().toString())) {
				currentSex = 1;
			}

			new AlertDialog.Builder(mContext)
					.setTitle("性别")
					.setSingleChoiceItems(new String[] { "男", "女" },
							currentSex, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Picking the item that is already selected sends nothing.
									if (which != currentSex)
										setSex(which);
									dialog.dismiss();
								}
							}).setNegativeButton("取消", null).show();
			break;
		default:
			// The user_name and sex rows are handled above, so only rows mapped to codes 2, 3, 4,
			// 6, 7, 8 and 9 arrive here.
			int bindType = sa_layout.get(v.getId());
			intent.putExtra(BindActivity.BIND_TYPE, bindType);
			// The search runs inside the tapped row, so each label must be a descendant of its
			// row. Example: tapping age gives code 4, sa_text maps 4 back to age_text, its text
			// becomes the current data, and 4 is used as the request code.
			TextView toChange = (TextView) v.findViewById(sa_text.keyAt(sa_text.indexOfValue(bindType)));
			intent.putExtra(BindActivity.CURRENT_DATA, toChange.getText());
			startActivityForResult(intent, bindType);
			break;
		}
	}

	/**
	 * 设置性别
	 * 
	 * @param which
	 */
	private void setSex(final int which) {
		// which 0 gives 男 and is sent as "1"; which 1 gives 女 and is sent as "2", matching how
		// initData decodes the value.
		final String s = which == 0 ? "男" : "女";
		// The label changes before the server answers and is not put back if the request fails.
		sex_text.setText(s);
		String id = ((AppApplication) getActivity().getApplication()).getId();
		// No request is made while the stored id is empty.
		if (!"".equals(id)) {
			RequestBusiness.updateUserPersonData(id, "5", (which + 1) + "",
					new Response.Listener<PostResultData>() {

						@Override
						public void onResponse(PostResultData mPostResultData) {
							// Any non-null data counts as success here.
							if (mPostResultData.getData() != null) {
								Toast.makeText(mContext, "设置成功",
										Toast.LENGTH_SHORT).show();
							}else {
								Toast.makeText(mContext, "设置失败",
										Toast.LENGTH_SHORT).show();
							}

						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							Toast.makeText(mContext, "设置失败",
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	};

	/**
	 * 初始化控件ID和对应的关系
	 */
	private void initSpareArray() {
		sa_layout = new SparseIntArray();
		// Codes are the field numbers passed to updateUserPersonData; field 1 (avatar) is sent
		// from updateAvatarInServer and 5 from setSex.
		sa_layout.put(R.id.nick_name, 2);
		sa_layout.put(R.id.sign, 3);
		sa_layout.put(R.id.age, 4);
		sa_layout.put(R.id.sex, 5);
		sa_layout.put(R.id.region, 6);
		sa_layout.put(R.id.school, 7);
		sa_layout.put(R.id.class_layout, 8);
		sa_layout.put(R.id.major, 9);

		sa_text = new SparseIntArray();
		sa_text.put(R.id.nick_name_text, 2);
		sa_text.put(R.id.sign_text, 3);
		sa_text.put(R.id.age_text, 4);
		sa_text.put(R.id.sex_text, 5);
		sa_text.put(R.id.region_text, 6);
		sa_text.put(R.id.school_text, 7);
		sa_text.put(R.id.class_text, 8);
		sa_text.put(R.id.major_text, 9);
	}

	private void initView(View v) {
		logo = (RelativeLayout) v.findViewById(R.id.logo);
		user_name = (RelativeLayout) v.findViewById(R.id.user_name);
		nick_name = (RelativeLayout) v.findViewById(R.id.nick_name);
		age = (RelativeLayout) v.findViewById(R.id.age);
		sex = (RelativeLayout) v.findViewById(R.id.sex);
		region = (RelativeLayout) v.findViewById(R.id.region);
		sign = (RelativeLayout) v.findViewById(R.id.sign);
		school = (RelativeLayout) v.findViewById(R.id.school);
		class_layout = (RelativeLayout) v.findViewById(R.id.class_layout);
		major = (RelativeLayout) v.findViewById(R.id.major);

		// Every row, including the non-editable user_name, routes its taps to onClick.
		logo.setOnClickListener(this);
		user_name.setOnClickListener(this);
		nick_name.setOnClickListener(this);
		age.setOnClickListener(this);
		sex.setOnClickListener(this);
		region.setOnClickListener(this);
		sign.setOnClickListener(this);
		school.setOnClickListener(this);
		class_layout.setOnClickListener(this);
		major.setOnClickListener(this);

		logo_pic = (ImageView) v.findViewById(R.id.logo_pic);
		user_name_text = (TextView) v.findViewById(R.id.user_name_text);
		nick_name_text = (TextView) v.findViewById(R.id.nick_name_text);
		age_text = (TextView) v.findViewById(R.id.age_text);
		sex_text = (TextView) v.findViewById(R.id.sex_text);
		region_text = (TextView) v.findViewById(R.id.region_text);
		sign_text = (TextView) v.findViewById(R.id.sign_text);
		school_text = (TextView) v.findViewById(R.id.school_text);
		class_text = (TextView) v.findViewById(R.id.class_text);
		major_text = (TextView) v.findViewById(R.id.major_text);
	}

	/**
	 * Fetches the profile each time the view is created and fills the labels in the response
	 * callback, which Volley delivers on the main thread.
	 */
	private void initData() {
		String id = ((AppApplication) getActivity().getApplication()).getId();
		if (!"".equals(id)) {
			RequestBusiness.getUserPersonData(id,
					new Response.Listener<PersonDataInfoData>() {

						@Override
						public void onResponse(final PersonDataInfoData mPersonDataInfoData) {
							// A response without data leaves every label as it was laid out.
							if (mPersonDataInfoData.getData() != null) {
								PersonDataListInfo mPersonDataListInfo = mPersonDataInfoData
										.getData();
								AppApplication.imageLoader.displayImage(
										mPersonDataListInfo.getImg(), logo_pic);

								nick_name_text.setText(mPersonDataListInfo
										.getNick());
								age_text.setText(mPersonDataListInfo.getAge());
								String changeSex = mPersonDataListInfo.getSex();
								// Server sex codes: "0" shows 未设置, "1" shows 男, and any other
								// value shows 女.
								if (!"0".equals(changeSex)) {
									if ("1".equals(mPersonDataListInfo.getSex())) {
										changeSex = "男";
									} else {
										changeSex = "女";
									}
								}else {
									changeSex = "未设置";
								}
								sex_text.setText(changeSex);
								user_name_text.setText(mPersonDataListInfo.getName());
								sign_text.setText(mPersonDataListInfo.getSign());
								region_text.setText(mPersonDataListInfo.getArea());
								school_text.setText(mPersonDataListInfo.getSchool());
								class_text.setText(mPersonDataListInfo.getClasses());
								major_text.setText(mPersonDataListInfo.getSpecial());
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// Errors are only logged; the labels keep their layout text.
							error.printStackTrace();

						}
					});
		}

	}

	@SuppressWarnings("deprecation")
	private void showPhotoDialog() {
		// show() comes before setContentView on the window because AlertDialog installs its own
		// content when first shown, which would replace the custom layout.
		final AlertDialog dlg = new AlertDialog.Builder(getActivity())
				.create();
		dlg.show();
		// 保存图片的路径
		File cameraFile = new File(Constants.SCULPTURE_DIR);
		// The directory has to exist before the camera or crop activity writes a file into it.
		if (!cameraFile.exists()) {
			cameraFile.mkdirs();
		}
		Window window = dlg.getWindow();
		// 设置窗口的内容页面,alertdialog.xml文件中定义view内容
		window.setContentView(R.layout.alertdialog);
		TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
		tv_paizhao.setText("拍照");
		tv_paizhao.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			public void onClick(View v) {
				// A new time-based name for each photo, so earlier photos in the directory are not
				// overwritten.
				imageName = getNowTime() + ".png";
				Intent openCameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri u = Uri.fromFile(new File(Constants.SCULPTURE_DIR,
						imageName));
				// The camera writes the full image to this file instead of returning it, which is
				// why the result branch rebuilds the same Uri from imageName.
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				startActivityForResult(openCameraIntent,
						PHOTO_REQUEST_TAKEPHOTO);
				dlg.cancel();
			}
		});
		TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
		tv_xiangce.setText("相册");
		tv_xiangce.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getNowTime();
				// The gallery image is not copied here; the crop step later writes its output
				// under this name.
				imageName = getNowTime() + ".png";
				Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
				openAlbumIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(openAlbumIntent, PHOTO_REQUEST_GALLERY);
				dlg.cancel();
			}
		});
	}

	@SuppressWarnings("static-access")
	@SuppressLint("SdCardPath")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Text-field edits come back from BindActivity with a result code equal to the request
		// code (2 to 9), and data must then carry CHANGE_DATA.
		if (resultCode == requestCode) {
			TextView tv = (TextView) inflate_view.findViewById(sa_text.keyAt(sa_text.indexOfValue(resultCode)));
			String changeData = data.getStringExtra(BindActivity.CHANGE_DATA);
			tv.setText(changeData);
			String id = ((AppApplication) getActivity().getApplication())
					.getId();
			if (!"".equals(id)) {
				// The field code goes out as a string, e.g. 9 becomes "9" for major.
				RequestBusiness.updateUserPersonData(id, resultCode + "",
						changeData, new Response.Listener<PostResultData>() {

							@Override
							public void onResponse(PostResultData mPostResultData) {
								if (mPostResultData.getData() != null) {
									Toast.makeText(mContext, "设置成功",
											Toast.LENGTH_SHORT).show();
								}else {
									Toast.makeText(mContext, "设置失败",
											Toast.LENGTH_SHORT).show();
								}

							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
								Toast.makeText(mContext, "设置失败",
										Toast.LENGTH_SHORT).show();
							}
						});
			}
		}
		// Cancelled photo steps do nothing, and imageName keeps its last value.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case PHOTO_REQUEST_TAKEPHOTO:
				// Rebuilds the Uri of the file the camera wrote, from imageName.
				Uri uri = Uri.fromFile(new File(Constants.SCULPTURE_DIR,
						imageName));
				// 480为裁剪宽度
				startPhotoZoom(uri, 480);
				break;
			case PHOTO_REQUEST_GALLERY:

				// The gallery returns the picked image's Uri in data, and that Uri is cropped
				// directly.
				if (data != null)
					// 480为裁剪宽度
					startPhotoZoom(data.getData(), 480);
				break;

			case PHOTO_REQUEST_CUT:
				// This string concatenation names the same file as new File(dir, imageName) only
				// if SCULPTURE_DIR ends with a path separator.
				Bitmap map = BitmapFactory.decodeFile(Constants.SCULPTURE_DIR
						+ imageName);
				logo_pic.setImageBitmap(map);
				// The cropped file is decoded on the main thread; compression and upload run on
				// CompressThread.
				new CompressThread().start();
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	// 裁剪照片
	@SuppressLint("SdCardPath")
	private void startPhotoZoom(Uri uri, int w) {
		// Asks a system crop activity for a square w by w PNG written to SCULPTURE_DIR/imageName;
		// with return-data false the result arrives as that file, not as an extra in the returned
		// intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 设置裁剪图片的宽高
		intent.putExtra("outputX", w);
		intent.putExtra("outputY", w);
		intent.putExtra("return-data", false);
		intent.putExtra("output", Uri.fromFile(new File(Constants.SCULPTURE_DIR, imageName)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		
		startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}

	/**
	 * 使用系统当前日期加以调整作为照片的名称
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	private String getNowTime() {
		// The pattern gives month, day, hour, minute and second, then the milliseconds with at
		// least two digits, so 589 ms yields a 13-digit name and 7 ms a 12-digit one; there is no
		// year.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
		return dateFormat.format(date);
	}
	
	private void updateAvatarInServer(final String image) {
		// A new queue for each upload, stopped in both callbacks once the request has finished.
		final RequestQueue mVolleyQueue = Volley.newRequestQueue(mContext, new SslHttpStack(true));  
		String url = URLContants.getUploadUserImageURL(); 
		Map<String, String> params = new HashMap<String, String>();  
		Map<String, File> fileUploads = new HashMap<String, File>();  
		// image is taken as a file name relative to SCULPTURE_DIR and sent as the multipart part
		// "picture"; params stays empty.
		fileUploads.put("picture", new File(Constants.SCULPTURE_DIR + image));  
		
		MultiPartRequest multiPartRequest = new MultiPartRequest(url, params, fileUploads, new Response.Listener<String>() {
			@Override
			public void onResponse(String returnString) {
				mVolleyQueue.stop(); // 每次上传用一个队列，用完即停
				System.out.println("prineNixUploadingPicture上传文件成功返回值：" + returnString);
				// The body is parsed with the shared Gson instance, and a non-empty error is shown
				// to the user as is.
				PicUploadReturnData mPicUploadReturnData = gson.fromJson(returnString, PicUploadReturnData.class);
				
				if (!TextUtils.isEmpty(mPicUploadReturnData.getError())) {
					Toast.makeText(mContext, mPicUploadReturnData.getError(), Toast.LENGTH_SHORT).show();
				} else {
					String id = ((AppApplication) getActivity().getApplication()).getId();
					if (!"".equals(id)) {
						// Field code 1 stores the server-side path of the uploaded picture in the
						// profile.
						RequestBusiness.updateUserPersonData(id, "1",  mPicUploadReturnData.getData().getDBSavePath(),
								new Response.Listener<PostResultData>() {

									@Override
									public void onResponse(PostResultData mPostResultData) {
										// Unlike the other profile updates, success here needs
										// data to equal "1".
										if ("1".equals(mPostResultData.getData())) {
											Toast.makeText(mContext, "上传图片成功",
												Toast.LENGTH_SHORT).show();
										}else {
											Toast.makeText(mContext, "上传图片失败",
												Toast.LENGTH_SHORT).show();
										}

									}
								}, new Response.ErrorListener() {

									@Override
									public void onErrorResponse(VolleyError error) {
										error.printStackTrace();
										Toast.makeText(mContext, "上传图片失败",
												Toast.LENGTH_SHORT).show();
									}
								});
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError mVolleyError) {
				mVolleyQueue.stop();
				System.out.println("prineNixUploadingPicture上传文件失败返回值：" + mVolleyError.getMessage());
				Toast.makeText(mContext, "上传图片失败", Toast.LENGTH_SHORT).show();
			}
		});
		mVolleyQueue.add(multiPartRequest);
	}

	@Override
	public void initCustomTitleBar(View v) {
		// left_view, right_view and title come from BaseFragment; the back icon is drawn at half
		// its minimum size.
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("我");
		right_view.setVisibility(View.GONE);
		title.setText("个人资料");
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back removes this fragment from the activity's back stack.
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}

	/**
	 * Started after a crop result: compresses the cropped file, saves it in the same directory
	 * with "_compressed" appended to imageName, and uploads whatever name
	 * saveCompressPhotoToSDCard returns.
	 */
	public class CompressThread extends Thread {
		@Override
		public void run() {
			super.run();
			CompressOptions options = new CompressOptions();
			// imageName is read when the thread runs, so choosing a new photo before this point
			// would change the source file.
			options.uri = Constants.SCULPTURE_DIR + imageName;
			Bitmap compressBitmap = ImageTools.compressFromUri(mContext,
					options);
			String fileName = ImageTools.saveCompressPhotoToSDCard(compressBitmap, Constants.SCULPTURE_DIR, imageName + "_compressed");
			updateAvatarInServer(fileName);
		}
	}

}
