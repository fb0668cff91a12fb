/*
 * Shows one news article. onCreateView wires the click handlers and requests the detail for the
 * "newsID" argument. On success the returned list is cached in the local database, and its first
 * item fills the views. On failure the same views are filled from the cached row whose id matches.
 * Sharing, collecting and reporting use the news id and image list those callbacks store. Tapping
 * an image in the body opens a one-entry dialog whose save entry downloads the picture, writes a
 * JPEG to the public Pictures folder on a background task, and confirms once the media scan
 * finishes.
 */
package com.prinenix.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.lidroid.xutils.db.sqlite.Selector;
import com.prinenix.R;
import com.prinenix.bean.data.NewsDetailData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.NewsDetailListInfo;
import com.prinenix.common.CommonDialog;
import com.prinenix.common.CommonPopuDialog;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.tool.Options;
import com.prinenix.view.RichText;
import com.prinenix.wxapi.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯正文界面
 *
 * @summary 资讯正文界面
 *
 */
public class DetailFragment extends BaseFragment {
    private RichText content;
    private TextView text_title;
    private TextView date, editor;
    private ImageView pic;
    private ImageView pic2;
    private ImageView pic3;
    /**
     * Comes from splitting the first item's image string on commas, so "a.jpg,b.jpg" gives two
     * entries. It stays null until a detail loads, and showShare uses that as its ready check.
     */
    private String[] imgUrl;
    /**
     * Holds the URL of the last image tapped in the body text, which the save entry of the popup
     * dialog reads.
     */
    private String imageUrl;
    private Context mContext;
    private DisplayImageOptions options;
    private TextView read;
    private TextView good;
    /**
     * Taken from the loaded item's own id rather than from the argument, and read by the report,
     * collect and share handlers.
     */
    private String newsID;
    CommonDialog mCommonDialog;
    CommonPopuDialog mCommonPopuDialog;
    RelativeLayout collect_layout;
    RelativeLayout read_layout;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * 上一个界面传来的参数，包括频道名称，新闻Id
     */
    Bundle argument;

    /**
     * Receives the URI from the media scan, delivered through the saving task's handler.
     */
    public interface OnPictureSavedListener {
        public void onPictureSaved(Uri uri);
    }

    // 跳转反馈界面事件处理
    View.OnClickListener toReportFragment = new View.OnClickListener() {
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("newsID", newsID);
            // Opens the report screen in the current tab and passes the loaded news id under the
            // same "newsID" key this fragment reads from its own arguments.
            FragmentHelper.getInstance().replaceCurrentTabFragment(new ReportQuestionFragment(), bundle, 0, true);
        }
    };
    // 分享事件处理
    View.OnClickListener shareSDK = new View.OnClickListener() {
        public void onClick(View v) {
            showShare();
        }
    };

    // 收藏新闻接口
    View.OnClickListener collectNews = new View.OnClickListener() {
        public void onClick(View v) {
            // An empty application id is treated as not logged in. It leads to the login screen
            // instead of a server call.
            String id = ((AppApplication) (getActivity().getApplication())).getId();
            if (!("".equals(id))) {
                RequestBusiness.collectNews(id, newsID, new Response.Listener<PostResultData>() {
                    @Override
                    public void onResponse(PostResultData mPostResultData) {
                        // A data value of "1" means the collect succeeded. The shown count is then
                        // raised locally from its current text, for example "12" becomes "13",
                        // without fetching the detail again.
                        if (mPostResultData.getData() != null
                                && mPostResultData.getData().equals("1")) // 收藏成功
                        {
                            good.setText((Integer.parseInt(good.getText().toString()) + 1) + "");
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.collect_success),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mPostResultData.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network or server error only shows the failure toast, and the count
                        // stays unchanged.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.collect_fail), Toast.LENGTH_SHORT)
                                .show();
                    }
                });

            } else {// 去登录界面
                mContext.startActivity(new Intent(mContext, LoginActivity.class));

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail, null);
        mContext = getActivity();
        initView(v);
        options = Options.getListOptions();

        // Kept in a field because initCustomTitleBar reads "channelName" from it later, in
        // onResume, which runs after this method.
        argument = getArguments();
        // Declared final so the error callback can use it in the database query.
        final String id = argument.getString("newsID");

        RequestBusiness.getNewsDetail(id, new Response.Listener<NewsDetailData>() {
            @Override
            public void onResponse(NewsDetailData mNewsDetailData) {
                List<NewsDetailListInfo> mNewsDetailList = new ArrayList<NewsDetailListInfo>();
                mNewsDetailList = mNewsDetailData.getData();
                // The whole list is cached before any checks, so a later failed request for this
                // id can be served from the database.
                AppApplication.dbHelper.saveAll(mNewsDetailList);
                // Only the first item of the list is ever displayed.
                if (mNewsDetailList != null && mNewsDetailList.size() > 0) {
                    newsID = mNewsDetailList.get(0).getNews_Id();
                    Log.e("DetailFragment", "====newsID====" + newsID);
                    text_title.setText(mNewsDetailList.get(0).getTitle());
                    date.setText(mNewsDetailList.get(0).getCreateTime());
                    editor.setText(mNewsDetailList.get(0).getAuthor());
                    content.setRichText(mNewsDetailList.get(0).getContents());
                    System.out.println("看看完整内容是什么！" + mNewsDetailList.get(0).getContents());
                    read.setText(mNewsDetailList.get(0).getViewNum());
                    good.setText(mNewsDetailList.get(0).getCollectNum());
                    imgUrl = mNewsDetailList.get(0).getImgs().split(",");
                    read_layout.setVisibility(View.VISIBLE);
                    collect_layout.setVisibility(View.VISIBLE);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 请求失败时从本地数据库读取
                List<NewsDetailListInfo> mNewsDetailList = new ArrayList<NewsDetailListInfo>();
                // The offline fallback matches the "id" column against the requested id. It then
                // fills the same views as the success path, so an uncached id leaves the layout
                // empty and the counters hidden.
                mNewsDetailList = AppApplication.dbHelper.findAll(Selector
                        .from(NewsDetailListInfo.class).where("id", "=", id));
                if (mNewsDetailList != null && mNewsDetailList.size() > 0) {
                    newsID = mNewsDetailList.get(0).getNews_Id();
                    text_title.setText(mNewsDetailList.get(0).getTitle());
                    date.setText(mNewsDetailList.get(0).getCreateTime());
                    editor.setText(mNewsDetailList.get(0).getAuthor());
                    content.setRichText(mNewsDetailList.get(0).getContents());
                    read.setText(mNewsDetailList.get(0).getViewNum());
                    good.setText(mNewsDetailList.get(0).getCollectNum());
                    imgUrl = mNewsDetailList.get(0).getImgs().split(",");
                    read_layout.setVisibility(View.VISIBLE);
                    collect_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        return v;
    }

    private void initView(View v) {
        text_title = (TextView) v.findViewById(R.id.text_title);
        date = (TextView) v.findViewById(R.id.date);
        editor = (TextView) v.findViewById(R.id.editor);
        content = (RichText) v.findViewById(R.id.tv_content);
        read = (TextView) v.findViewById(R.id.read);
        good = (TextView) v.findViewById(R.id.collect);
        collect_layout = (RelativeLayout) v.findViewById(R.id.layout_collect);
        collect_layout.setOnClickListener(collectNews);
        // The report view only needs a click handler, so it is not kept in a field.
        v.findViewById(R.id.action_report).setOnClickListener(toReportFragment);
        read_layout = (RelativeLayout) v.findViewById(R.id.layout_read);
        pic = (ImageView) v.findViewById(R.id.pic);
        pic2 = (ImageView) v.findViewById(R.id.pic2);
        pic3 = (ImageView) v.findViewById(R.id.pic3);

        // The position indexes the list the rich text passes in. imageUrl is set before the dialog
        // opens so the save entry finds it.
        content.setOnImageClickListener(new RichText.OnImageClickListener() {

            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                if (imageUrls != null && !imageUrls.isEmpty()) {
                    imageUrl = imageUrls.get(position);
                    showPopuDialog();
                }

            }

        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Does nothing until a detail has loaded. The share link is built by appending newsID to the
     * share page address, and the first image is used as the url only when the list is not empty.
     */
    private void showShare() {
        if (imgUrl != null) {
            ShareSDK.initSDK(mContext);
            String URL = "http://share.newsapp.example/zixunshare.aspx?id=" + newsID;
            OnekeyShare oks = new OnekeyShare();
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle("资讯分享");
            // titleUrl跳转链接
            oks.setTitleUrl(URL);
            // text是分享文本
            oks.setText(text_title.getText().toString() + "\n" + URL);
            // url取第一张图片地址
            if (imgUrl.length > 0)
                oks.setUrl(imgUrl[0]);
            // comment是对这条分享的评论
            oks.setComment(URL);
            // site是分享此内容的网站名称
            oks.setSite(getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(URL);
            oks.show(mContext);
        }

    }

    @Override
    public void initCustomTitleBar(View v) {
        // Both title bar icons are drawn at half their minimum size, so a 48 by 48 icon shows as
        // 24 by 24.
        Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        left_view.setCompoundDrawables(drawable, null, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.title_bar_menu);
        // 这一步必须要做,否则不会显示.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth() / 2, drawable2.getMinimumHeight() / 2);
        right_view.setCompoundDrawables(null, null, drawable2, null);

        // 设置标题
        title.setText(argument.getString("channelName"));

        // 返回，左按钮，处理
        left_view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Back removes one entry from the activity's fragment back stack, returning to the
                // screen that replaced the tab content.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // 分享，右按钮，处理
        right_view.setOnClickListener(shareSDK);
    }

    /** 显示保存成功的对话框 **/
    private void showCommonDialog() {
        // Any earlier dialog is dismissed before a new one is built, so only one confirmation is
        // on screen.
        if (mCommonDialog != null) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new CommonDialog(getActivity(), "提示", "保存成功");
        mCommonDialog.show();
    }

    /** 显示列表对话框 **/
    private void showPopuDialog() {
        if (mCommonPopuDialog != null) {
            mCommonPopuDialog.dismiss();
        }
        // The popup has a single entry at index 0, and the listener below receives that index
        // through the clicked view's tag.
        mCommonPopuDialog = new CommonPopuDialog(getActivity(), new String[]{"保存"}, mPopDialogListener);
        mCommonPopuDialog.show();
    }

    public View.OnClickListener mPopDialogListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag holds the entry's index as an Integer. Case 0 is save, and any other index
            // does nothing.
            int i = (Integer) v.getTag();
            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The image is fetched with the list display options. Only a completed
                        // load acts; failed or cancelled loads are silently ignored.
                        imageLoader.loadImage(imageUrl, options,
                                new ImageLoadingListener() {


                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        if (loadedImage != null) {
                                            // The file name is the current time in milliseconds
                                            // plus ".jpg", so repeated saves get distinct names
                                            // unless two fall in the same millisecond.
                                            new SaveTask(loadedImage, "PrineNix", System.currentTimeMillis() + ".jpg",
                                                    new OnPictureSavedListener() {

                                                        @Override
                                                        public void onPictureSaved(Uri uri) {
                                                            showCommonDialog();
                                                        }
                                                    }).execute();
                                        }
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {

                                    }
                                });
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Writes a bitmap to disk off the main thread. The handler created in the constructor is bound
     * to the constructing thread, so the success callback and the failure toast are posted back
     * there instead of running on the worker or scan thread.
     */
    private class SaveTask extends AsyncTask<Void, Void, Void> {
        private final Bitmap mBitmap;
        private final String mFolderName;
        private final String mFileName;
        private final OnPictureSavedListener mListener;
        private final Handler mHandler;

        public SaveTask(Bitmap bitmap, String folderName, String fileName, OnPictureSavedListener listener) {
            this.mBitmap = bitmap;
            this.mFolderName = folderName;
            this.mFileName = fileName;
            this.mListener = listener;
            this.mHandler = new Handler();
        }

        @Override
        protected Void doInBackground(Void... params) {
            saveImage(mFolderName, mFileName, mBitmap);
            return null;
        }

        private void saveImage(String folderName, String fileName, Bitmap image) {
            // The file goes into a subfolder of the shared Pictures directory, and mkdirs creates
            // that subfolder when it is missing.
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(path, folderName + "/" + fileName);
            try {
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                // The bitmap is compressed to JPEG at quality 80 straight into the file stream.
                image.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                // Scanning registers the new file with the media store so galleries can see it.
                // The saved callback only fires once the scan completes.
                MediaScannerConnection.scanFile(mContext, new String[]{file.toString()},
                        null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(final String path, final Uri uri) {
                                if (mListener != null) {
                                    mHandler.post(new Runnable() {
                                        public void run() {
                                            mListener.onPictureSaved(uri);
                                        }
                                    });
                                }
                            }
                        });
            } catch (IOException ex) {
                // Any IO error during the write skips the scan and posts a failure toast to the
                // handler's thread.
                ex.printStackTrace();
                mHandler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

}
