/*
 * Shows a paged, pull-to-refresh list of posts in a mode chosen by the SET_CONTENT_TYPE extra.
 * Mode 1 loads through getFriendOfFriendList, mode 4 loads collected posts, and any other value
 * (default 2) loads through getUserOfFriendList. data is the single list the adapter renders.
 * getData fetches page pageIndex of 10 items and appends it through addData. refresh resets to
 * page 0 and reloads, which is how comments, likes and publishing become visible. The adapter
 * calls back through the FlushListView methods to open the comment bar, toggle likes and delete
 * posts. Outside mode 4 a header shows the owner's background, avatar and nickname, and the owner
 * can upload a new background.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.request.RequestManager;
import com.cg.request.URLContants;
import com.cg.request.volley.MultiPartRequest;
import com.cg.utils.log.LogManager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.adapter.FriendsCircleAdapter;
import com.prinenix.base.BaseFragmentActivity;
import com.prinenix.bean.data.CollectFriendsDynamicListData;
import com.prinenix.bean.data.FriendOfFriendListData;
import com.prinenix.bean.data.PicUploadReturnData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.UserDetailData;
import com.prinenix.bean.data.UserOfFriendListData;
import com.prinenix.bean.list.BaseFriendListInfo;
import com.prinenix.bean.list.UserDetailInfo;
import com.prinenix.fragment.activitysfra.PictureOtherBrowsePages;
import com.prinenix.photoselector.model.PhotoModel;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 朋友圈：某个用户的动态(1)、好友们的动态(2)、收藏的动态(4)
 */
public class FriendsActivity extends BaseFragmentActivity implements
		FriendsCircleAdapter.FlushListView {
	public static final String SET_OWNER_ID = "set_owner_id";
	public static final String SET_CONTENT_TYPE = "set_content_type";
	public static final String SET_FRIEND_NICK_NAME = "set_friend_nick_name";
	private static final String TAG = "FriendsActivity";
	private static final int PUBLISH_REQUEST = 1;
	private static final int SELECT_BG_REQUEST = 2;
	// 动态的评论、点赞、收藏类型
	private static final String TYPE_DYNAMIC = "3";

	/**
	 * The id whose posts or collection are loaded. It is compared with userId to decide whether
	 * the background can be changed.
	 */
	private String ownerId;
	private int contentType;
	private String nickName;
	/**
	 * The id from AppApplication.getId(). It acts as the user for likes, comments, collects and
	 * deletes, and decides which posts may be deleted.
	 */
	private String userId;
	private List<BaseFriendListInfo> data;
	private FriendsCircleAdapter adapter;
	private PullToRefreshListView pullToRefresh;
	private PictureOtherBrowsePages mPictureOtherBrowse;
	private ImageView bgImage;
	private View replyLayout;
	private EditText replyEdit;
	/**
	 * Target post of the comment bar, set only by showDiscussDialog and read by sendComment.
	 */
	private BaseFriendListInfo replyTrend;
	/**
	 * A non-null value means the comment is a reply to that name.
	 */
	private String replyName;
	/**
	 * Zero-based page of 10 items. It is incremented before a load-more request and rolled back
	 * when that request fails or returns a null list.
	 */
	private int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends);
		ownerId = getIntent().getStringExtra(SET_OWNER_ID);
		// The default of 2 selects the getUserOfFriendList branch in getData and the publish
		// button in the title bar.
		contentType = getIntent().getIntExtra(SET_CONTENT_TYPE, 2);
		nickName = getIntent().getStringExtra(SET_FRIEND_NICK_NAME);
		userId = ((AppApplication) getApplication()).getId();
		data = new ArrayList<BaseFriendListInfo>();
		mPictureOtherBrowse = new PictureOtherBrowsePages();
		pullToRefresh = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		ListView listView = pullToRefresh.getRefreshableView();
		// Collection mode has no header, so the background, avatar and nickname are neither
		// requested nor shown there.
		if (contentType != 4) {
			listView.addHeaderView(getHeader());
		}
		adapter = new FriendsCircleAdapter(this, data, this, contentType,
				ownerId, mPictureOtherBrowse);
		listView.setAdapter(adapter);
		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is cleared before the request, so the page-0 reply replaces the
						// old items instead of appending to them.
						pageIndex = 0;
						data.clear();
						adapter.notifyDataSetChanged();
						getData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						pageIndex++;
						getData();
					}
				});
		registerForContextMenu(listView);
		replyLayout = findViewById(R.id.comment_edit_layout);
		replyEdit = (EditText) findViewById(R.id.comment_edit);
		findViewById(R.id.send_msg).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendComment();
			}
		});
		getData();
	}

	private View getHeader() {
		View view = LayoutInflater.from(this).inflate(R.layout.header_friends, null);
		bgImage = (ImageView) view.findViewById(R.id.img_bg);
		final ImageView userIcon = (ImageView) view.findViewById(R.id.userIcon);
		final TextView userNick = (TextView) view.findViewById(R.id.userNick);
		// Only on the user's own feed does the background accept clicks. It opens the photo picker
		// with key_max 1 under SELECT_BG_REQUEST.
		if (userId.equals(ownerId)) {
			// 自己的朋友圈可以更换背景
			bgImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(FriendsActivity.this,
							PhotoSelectorActivity.class);
					intent.putExtra("key_max", 1);
					startActivityForResult(intent, SELECT_BG_REQUEST);
				}
			});
		}
		RequestBusiness.getUserDetail(ownerId, userId,
				new Response.Listener<UserDetailData>() {

					@Override
					public void onResponse(UserDetailData arg0) {
						// Only the first record is used. A null or empty list leaves the header
						// unfilled.
						if (arg0.getData() != null && !arg0.getData().isEmpty()) {
							UserDetailInfo info = arg0.getData().get(0);
							AppApplication.imageLoader.displayImage(
									info.getHeadImgs(), bgImage);
							AppApplication.imageLoader.displayImage(
									info.getUserImg(), userIcon);
							userNick.setText(info.getNick());
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				});
		return view;
	}

	private void getData() {
		// The page is captured as a string now. The callbacks read pageIndex later, when it may
		// already have changed.
		String pindex = Integer.toString(pageIndex);
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				// A failed load of a later page steps pageIndex back so the next pull-up asks for
				// the same page again. Page 0 is never decremented.
				if (pageIndex > 0) {
					pageIndex--;
				}
				pullToRefresh.onRefreshComplete();
			}
		};
		if (contentType == 1) {
			RequestBusiness.getFriendOfFriendList(ownerId, pindex, "10",
					new Response.Listener<FriendOfFriendListData>() {

						@Override
						public void onResponse(FriendOfFriendListData arg0) {
							addData(arg0.getData());
						}
					}, errorListener);
		} else if (contentType == 4) {
			RequestBusiness.getUserCollectFriendsDynamicList(ownerId, pindex,
					"10", new Response.Listener<CollectFriendsDynamicListData>() {

						@Override
						public void onResponse(CollectFriendsDynamicListData arg0) {
							addData(arg0.getData());
						}
					}, errorListener);
		} else {
			RequestBusiness.getUserOfFriendList(ownerId, pindex, "10",
					new Response.Listener<UserOfFriendListData>() {

						@Override
						public void onResponse(UserOfFriendListData arg0) {
							addData(arg0.getData());
							// The check runs after the items are appended, so on page 0
							// data.get(0) is the first item the server returned.
							if (pageIndex == 0 && !data.isEmpty()) {
								// 记下最新的动态，朋友圈入口据此统计新动态
								((AppApplication) getApplication())
										.setFirstFriendNewsId(data.get(0).getId());
								setResult(RESULT_OK);
							}
						}
					}, errorListener);
		}
	}

	/**
	 * A null list on a later page undoes the increment. An empty but non-null list keeps it, so
	 * the next pull-up moves on. Either way the refresh indicator is stopped.
	 */
	private void addData(List<? extends BaseFriendListInfo> list) {
		if (list != null) {
			data.addAll(list);
			adapter.notifyDataSetChanged();
		} else if (pageIndex > 0) {
			pageIndex--;
		}
		pullToRefresh.onRefreshComplete();
	}

	/**
	 * Performs the same reset as a pull-down. The list empties at once and stays blank until the
	 * reply arrives.
	 */
	private void refresh() {
		pageIndex = 0;
		data.clear();
		adapter.notifyDataSetChanged();
		getData();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		long id = ((AdapterView.AdapterContextMenuInfo) menuInfo).id;
		if (id < 0) {
			return; // 列表头
		}
		// Collection mode offers its own menu. Other modes use the post menu, whose delete item
		// appears only on the user's own posts.
		if (contentType == 4) {
			getMenuInflater().inflate(R.menu.collectmenu, menu);
		} else {
			getMenuInflater().inflate(R.menu.friends_menu, menu);
			if (!userId.equals(data.get((int) id).getUserId())) {
				menu.removeItem(R.id.delete);
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The row id from the menu info is used directly as the index into data.
		final BaseFriendListInfo trend = data
				.get((int) ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
		switch (item.getItemId()) {
		case R.id.collect:
			RequestBusiness.collectUserFriends(userId, trend.getId(),
					new Response.Listener<PostResultData>() {

						@Override
						public void onResponse(PostResultData arg0) {
							// The string "1" in data means success for these post requests.
							// Anything else shows the server's error text.
							if ("1".equals(arg0.getData())) {
								Toast.makeText(FriendsActivity.this,
										R.string.collect_success,
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(FriendsActivity.this,
										arg0.getError(), Toast.LENGTH_SHORT).show();
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError arg0) {
							Toast.makeText(FriendsActivity.this,
									R.string.collect_fail, Toast.LENGTH_SHORT).show();
						}
					});
			break;
		case R.id.delete:
			delTrendById(trend.getId());
			break;
		case R.id.shanchu:
			// Removes the post from the user's collection with type "3". On success it drops the
			// entry locally instead of reloading.
			RequestBusiness.deleteUserCollection(userId, trend.getId(),
					TYPE_DYNAMIC, new Response.Listener<PostResultData>() {

						@Override
						public void onResponse(PostResultData arg0) {
							if ("1".equals(arg0.getData())) {
								data.remove(trend);
								adapter.notifyDataSetChanged();
								Toast.makeText(FriendsActivity.this, "删除成功",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(FriendsActivity.this,
										arg0.getError(), Toast.LENGTH_SHORT).show();
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError arg0) {
						}
					});
			break;
		}
		return true;
	}

	@Override
	public void flush() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getViewPosition(int position) {
		// position uses the ListView's own numbering, which counts header rows.
		pullToRefresh.getRefreshableView().setSelection(position);
	}

	@Override
	public void showDiscussDialog(View view, BaseFriendListInfo trendobj) {
		showDiscussDialog(view, trendobj, null);
	}

	@Override
	public void showDiscussDialog(View view, BaseFriendListInfo trendobj,
			String name) {
		// Remembers the target for sendComment. The hint shows whether this is a new comment or a
		// reply to name.
		replyTrend = trendobj;
		replyName = name;
		replyEdit.setHint(name == null ? "评论" : "回复" + name);
		replyLayout.setVisibility(View.VISIBLE);
		replyEdit.requestFocus();
	}

	private void sendComment() {
		String text = replyEdit.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
			return;
		}
		// A reply is prefixed with the name. For example, name N and text T send 回复@N:T, while a
		// plain comment sends T unchanged.
		String comment = replyName == null ? text : "回复@" + replyName + ":" + text;
		RequestBusiness.userAddComment(replyTrend.getId(), userId, comment,
				new Response.Listener<PostResultData>() {

					@Override
					public void onResponse(PostResultData arg0) {
						LogManager.LogShow(TAG, "userAddComment返回值：" + arg0.toString(), 111);
						if ("1".equals(arg0.getData())) {
							replyEdit.setText("");
							replyLayout.setVisibility(View.GONE);
							// On success the bar is cleared and hidden, and the feed reloads from
							// page 0 so the new comment appears.
							refresh();
						} else {
							Toast.makeText(FriendsActivity.this,
									arg0.getError(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(FriendsActivity.this, "评论失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void delParise(String praiseId) {
		// Removes a like of type "3" by the given id and reloads from page 0 on success. Failures
		// are silent.
		RequestBusiness.deleteUserPraise(userId, praiseId, TYPE_DYNAMIC,
				new Response.Listener<PostResultData>() {

					@Override
					public void onResponse(PostResultData arg0) {
						if ("1".equals(arg0.getData())) {
							refresh();
						} else {
							Toast.makeText(FriendsActivity.this,
									arg0.getError(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				});
	}

	@Override
	public void delTrendById(final String trendId) {
		RequestBusiness.deleteFriendNews(trendId,
				new Response.Listener<PostResultData>() {

					@Override
					public void onResponse(PostResultData arg0) {
						if ("1".equals(arg0.getData())) {
							// Removes only the first entry with a matching id, then redraws.
							for (int i = 0; i < data.size(); i++) {
								if (trendId.equals(data.get(i).getId())) {
									data.remove(i);
									break;
								}
							}
							adapter.notifyDataSetChanged();
							Toast.makeText(FriendsActivity.this, "删除成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(FriendsActivity.this,
									arg0.getError(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				});
	}

	@Override
	public void showDel(TextView textview, final String trendid) {
		// Shows and wires the delete link only when the matching post belongs to the user, and
		// hides it otherwise. If no post has this id, the view is left unchanged.
		for (BaseFriendListInfo trend : data) {
			if (trend.getId().equals(trendid)) {
				if (userId.equals(trend.getUserId())) {
					textview.setVisibility(View.VISIBLE);
					textview.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							delTrendById(trendid);
						}
					});
				} else {
					textview.setVisibility(View.GONE);
				}
				break;
			}
		}
	}

	@Override
	public void getReplyByTrendId(Object trendId) {
		// 评论随动态列表返回，重新加载
		refresh();
	}

	@Override
	public void addTrendParise(View view, BaseFriendListInfo trendobj) {
		// Liking toggles. A post already liked is unliked through delParise with the post's id
		// instead.
		if (trendobj.getIsPraise()) {
			delParise(trendobj.getId());
			return;
		}
		RequestBusiness.userPraiseDynamic(trendobj.getId(), userId,
				new Response.Listener<PostResultData>() {

					@Override
					public void onResponse(PostResultData arg0) {
						if ("1".equals(arg0.getData())) {
							refresh();
						} else {
							Toast.makeText(FriendsActivity.this,
									arg0.getError(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled results are ignored for both request codes.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == PUBLISH_REQUEST) {
			refresh();
		} else if (requestCode == SELECT_BG_REQUEST && intent != null
				&& intent.getExtras() != null) {
			// The picker returns a serializable list under the key photos. Only the first photo's
			// original path is uploaded.
			List<PhotoModel> photos = (List<PhotoModel>) intent.getExtras()
					.getSerializable("photos");
			if (photos != null && !photos.isEmpty()) {
				uploadBg(photos.get(0).getOriginalPath());
			}
		}
	}

	/** 上传图片后设为朋友圈背景 */
	private void uploadBg(String path) {
		// Runs in two steps: a multipart upload of the file under part name "0", then
		// setFriendsCircleBg with the stored path. The header image changes only after both steps
		// succeed.
		Map<String, String> params = new HashMap<String, String>();
		Map<String, File> fileUploads = new HashMap<String, File>();
		fileUploads.put("0", new File(path));
		MultiPartRequest multiPartRequest = new MultiPartRequest(
				URLContants.getUploadimgURL(), params, fileUploads,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String returnString) {
						LogManager.LogShow(TAG, "uploadBg返回值：" + returnString, 111);
						final PicUploadReturnData upload = new Gson().fromJson(
								returnString, PicUploadReturnData.class);
						// A reply without data counts as a failed upload, and the background is
						// left as it was.
						if (upload.getData() == null) {
							Toast.makeText(FriendsActivity.this, "上传失败",
									Toast.LENGTH_SHORT).show();
							return;
						}
						RequestBusiness.setFriendsCircleBg(userId, upload
								.getData().getDBSavePath(),
								new Response.Listener<PostResultData>() {

									@Override
									public void onResponse(PostResultData arg0) {
										if ("1".equals(arg0.getData())) {
											// The new background is shown from the full path
											// returned by the upload, without reloading the
											// profile.
											AppApplication.imageLoader.displayImage(
													upload.getData().getFullPath(),
													bgImage);
											Toast.makeText(FriendsActivity.this,
													"设置成功", Toast.LENGTH_SHORT)
													.show();
										} else {
											Toast.makeText(FriendsActivity.this,
													arg0.getError(),
													Toast.LENGTH_SHORT).show();
										}
									}
								}, new Response.ErrorListener() {

									@Override
									public void onErrorResponse(VolleyError arg0) {
									}
								});
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(FriendsActivity.this, "上传失败",
								Toast.LENGTH_SHORT).show();
					}
				});
		// The request is only sent once it joins the shared Volley queue.
		RequestManager.getQueueInstance().add(multiPartRequest);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first hides the picture browser when it is visible and consumes the key. Otherwise
		// default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && mPictureOtherBrowse.isVisible()) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			ft.hide(mPictureOtherBrowse);
			ft.commit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Mode 1 uses the nickname extra as the title, which is null if the extra was not passed.
		if (contentType == 1) {
			title.setText(nickName);
		} else if (contentType == 4) {
			title.setText(getString(R.string.store_friends) + "收藏");
		} else {
			title.setText(R.string.store_friends);
		}
		// Publishing is offered only in mode 2. A successful publish comes back as PUBLISH_REQUEST
		// and triggers refresh.
		if (contentType == 2) {
			right_view.setText(R.string.title_act_publish);
			right_view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(FriendsActivity.this,
							FriendsPublishActivity.class), PUBLISH_REQUEST);
				}
			});
		} else {
			right_view.setVisibility(View.GONE);
		}
	}
}
