/*
 * Runs a login screen that signs a user in either with a typed user name and password or through a
 * SinaWeibo, QQ or Wechat account authorized by ShareSDK. Password login sends the fields to
 * RequestBusiness.login. On success it stores the user id and related local flags, broadcasts
 * Constants.LOGIN_SUCCESS, sets RESULT_OK and finishes. Third-party login asks the chosen Platform
 * for user info, and the SDK's listener callbacks turn the outcome into messages for the handler.
 * On the complete message, the handler pulls a nickname and avatar URL from the result map and
 * asks the server whether that account is bound, ending the same way on success.
 */
package com.prinenix.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.google.gson.Gson;
import com.prinenix.R;
import com.prinenix.activity.ForgetActivity;
import com.prinenix.activity.RegisterActivity;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.LoginData;
import com.prinenix.bean.data.PlatformIsBindingData;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.tool.Constants;

import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        PlatformActionListener, Handler.Callback
{
    private TextView toRegister, toForget;
    private Button login;
    private EditText username, password;

    /**
     * Tapping one of these starts third-party authorization for SinaWeibo, QQ or Wechat
     * respectively.
     */
    private ImageView login_sina, login_wechat, login_qq;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initView must come first: initData sets listeners on the views it looks up, and the
        // handler it creates is needed before any SDK callback arrives.
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView()
    {
        // Built with this activity as Callback on the thread running onCreate, so messages from
        // the SDK callbacks are handled on that thread, which lets handleMessage show toasts.
        handler = new Handler(this);
        toRegister = (TextView) findViewById(R.id.to_register);
        toForget = (TextView) findViewById(R.id.forget);
        login = (Button) findViewById(R.id.login);
        username = (EditText) findViewById(R.id.user_name_edit);
        password = (EditText) findViewById(R.id.password_edit);

        login_sina = (ImageView)findViewById(R.id.login_sina);
        login_qq = (ImageView)findViewById(R.id.login_qq);
        login_wechat = (ImageView)findViewById(R.id.login_wechat);
    }

    /**
     * 初始化数据
     */
    private void initData()
    {
        toRegister.setOnClickListener(this);
        login.setOnClickListener(this);
        login_sina.setOnClickListener(this);
        login_qq.setOnClickListener(this);
        login_wechat.setOnClickListener(this);
        toForget.setOnClickListener(this);
    }

    /**
     * Ignores a null platform. Otherwise it registers this activity as listener and requests the
     * user's info with showUser, whose outcome arrives in onComplete, onError or onCancel.
     */
    private void authorize(Platform plat)
    {
        if (plat != null)
        {
            plat.setPlatformActionListener(this);
            // 关闭SSO授权
            plat.SSOSetting(false);
            plat.showUser(null);
        }
    }


    private OnLoginListener signupListener;
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.login:
                // Fields are sent as typed, with no local check, so empty input reaches the server
                // as empty strings.
                RequestBusiness.login(username.getText().toString(), password.getText().toString(),
                        new Response.Listener<LoginData>() {
                            @Override
                            public void onResponse(LoginData mLoginData) {
                                // Non-null data means the credentials were accepted; null data is
                                // treated as wrong user name or password.
                                if(mLoginData.getData() != null){
                                    String id = mLoginData.getData().getUser().getId();
                                    ((AppApplication) getApplication()).setId(id);

                                    // login_state holds the signed-in user id; the failure branch
                                    // below resets it to an empty string.
                                    LocalUserInfo.getInstance(LoginActivity.this)
                                            .setUserInfo("login_state",
                                                    id);
                                    ((AppApplication) getApplication()).setUserBean(mLoginData.getData().getUser());
                                    //更新动漫场景和图片分享数据  设置强制更新
                                    LocalUserInfo.getInstance(LoginActivity.this).
                                            setUserInfo("scene",true);
                                    LocalUserInfo.getInstance(LoginActivity.this).
                                            setUserInfo("share", true);


                                    // 记录登录密码
                                    LocalUserInfo.getInstance(LoginActivity.this).setUserInfo(
                                            "oldpwd",
                                            password.getText().toString());
                                    // Broadcast and RESULT_OK come before finish so both receivers
                                    // and the calling activity learn of the login.
                                    sendBroadcast(new Intent(Constants.LOGIN_SUCCESS));
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    // Clearing login_state here means a rejected attempt also
                                    // signs out any earlier stored user.
                                    LocalUserInfo.getInstance(LoginActivity.this)
                                            .setUserInfo("login_state",
                                                    "");

                                    Toast.makeText(LoginActivity.this, "用户名或密码错误", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Response.ErrorListener(){
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or server errors only log and show a toast; login_state
                                // is left as it was, unlike the rejected-credentials branch.
                                System.out.println("登录失败222"+error.getMessage());
                                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case R.id.forget:
                Intent ii = new Intent(this, ForgetActivity.class);
                startActivity(ii);
                break;
            case R.id.to_register:
                Intent i = new Intent(this, RegisterActivity.class);
                startActivity(i);
                break;
            case R.id.login_sina:
                // ShareSDK is initialized on every third-party tap, before getPlatform looks up
                // the platform by name.
                initSDK(LoginActivity.this);
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(sina);
                break;
            case R.id.login_qq:
                initSDK(LoginActivity.this);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorize(qq);
                break;
            case R.id.login_wechat:
                initSDK(LoginActivity.this);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                authorize(wechat);
                break;
            default:
                break;
        }

    }

    private void initSDK(Context context) {
        ShareSDK.initSDK(context);
    }

    /**
     * Hides both title-bar side views and shows the login label as the title.
     */
    @Override
    public void initCustomTitleBar()
    {
        left_view.setVisibility(View.GONE);
        right_view.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.login_button));
    }

    /**
     * Only the user-info action posted by authorize is forwarded; cancels of other actions are
     * only printed.
     */
    @Override
    public void onCancel(Platform arg0, int action)
    {
        System.out.println("用户onCancel");
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }

    /**
     * Packs the platform name at index 0 and the result map at index 1, the order handleMessage
     * relies on when it unpacks msg.obj.
     */
    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res)
    {
        System.out.println("用户onComplete");
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[] {platform.getName(), res};
            handler.sendMessage(msg);
        }
    }

    /**
     * The handler is told only about user-info failures, but the stack trace is printed for every
     * action.
     */
    @Override
    public void onError(Platform arg0, int action, Throwable t)
    {
        System.out.println("用户onError");
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
            System.out.println("错误是：：：："+t.toString());
        }
        t.printStackTrace();
    }

    /**
     * what codes for the three authorization outcomes; they must stay distinct so the switch below
     * can tell them apart.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR= 3;
    private static final int MSG_AUTH_COMPLETE = 4;

    private Handler handler;

    @Override
    public boolean handleMessage(Message msg)
    {
        switch(msg.what) {
            case MSG_AUTH_CANCEL: {
                // 取消
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            } break;
            case MSG_AUTH_ERROR: {
                // 失败
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
            } break;
            case MSG_AUTH_COMPLETE: {
                // 成功
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                // Casts follow the layout built in onComplete: name first, result map second.
                Object[] objs = (Object[]) msg.obj;
                String nick = null;
                String img = null;
                String platformName = (String) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                System.out.println("res：：：：：："+res.toString());

                // Each platform uses its own keys: Wechat gives nickname and headimgurl, QZone and
                // QQ give nickname and figureurl_2, and SinaWeibo gives screen_name and avatar_hd.
                // For any other name, nick and img stay null and are still sent.
                if(TextUtils.equals(platformName, Wechat.NAME)){
                    nick = (String) res.get("nickname");
                    img = (String) res.get("headimgurl");
                    System.out.println("昵称"+res.get("nickname"));
                    System.out.println("头像"+res.get("headimgurl"));

                }else if(TextUtils.equals(platformName, QZone.NAME)){
                    nick = (String) res.get("nickname");
                    img = (String) res.get("figureurl_2");
                    System.out.println("昵称"+res.get("nickname"));
                    System.out.println("头像"+res.get("figureurl_1"));
                    System.out.println("头像"+res.get("figureurl_2"));
                }else if(TextUtils.equals(platformName, SinaWeibo.NAME)){
                    nick = (String) res.get("screen_name");
                    img = (String) res.get("avatar_hd");
                    System.out.println("昵称"+res.get("screen_name"));
                    System.out.println("头像"+res.get("avatar_hd"));

                }else if(TextUtils.equals(platformName, QQ.NAME)){
                    nick = (String) res.get("nickname");
                    img = (String) res.get("figureurl_2");
                    System.out.println("昵称"+res.get("nickname"));
                    System.out.println("头像"+res.get("figureurl_1"));
                    System.out.println("头像"+res.get("figureurl_2"));
                }
                System.out.println("这个平台是"+platformName);
                // Looks the platform up again by name to read the user id the SDK stored in its
                // local db after authorization.
                Platform platform = ShareSDK.getPlatform(platformName);
                String platformID = platform.getDb().getUserId();
                System.out.println("这个平台对应的ID是"+platformID);
                // The server decides from the platform name and platform user id whether this
                // third-party account is bound to an app user.
                RequestBusiness.getPlatformIsBinding(nick, img,
                        platformName, platformID, new Response.Listener<PlatformIsBindingData>()
                {
                    @Override
                    public void onResponse(PlatformIsBindingData mPlatformIsBindingData) {
                        System.out.println("------11111111111-----");
                        Gson gson = new Gson();
                        System.out.println("-----------"+gson.toJson(mPlatformIsBindingData));
                        // Non-null data means bound: the id is stored and the screen finishes as
                        // in password login, but the user bean and refresh flags are not set. With
                        // null data nothing happens and the screen stays open.
                        if (mPlatformIsBindingData.getData() != null) {
                            String id = mPlatformIsBindingData.getData().getUser().getId();
                            ((AppApplication) getApplication()).setId(id);

                            LocalUserInfo.getInstance(LoginActivity.this)
                                    .setUserInfo("login_state",
                                            id);
                            System.out.println("登录成功"+mPlatformIsBindingData.getData().getUser().getId());
                            sendBroadcast(new Intent(Constants.LOGIN_SUCCESS));
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Binding request failures are only printed; the user sees no message.
                        error.printStackTrace();
                    }
                });
                System.out.println("------222222222222-----");


            } break;
        }
        // Returning false makes Handler also call its own handleMessage after this one.
        return false;
    }
}
