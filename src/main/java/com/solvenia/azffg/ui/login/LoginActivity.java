/*
 * Handles the login screen, which offers two paths: a phone verification code or a WeChat
 * authorization. The send button works in two stages. Its first tap asks the view model for a
 * code. When codestatus turns true, the observer sets codeSent, shows the code field and relabels
 * the button. After that, each tap calls login. The WeChat button sends a SendAuth request. The
 * resulting code arrives later as an EventBus Message named "wxCode" and is passed to
 * viewModel.wx. Both paths end in loginStatus becoming true, which closes the activity.
 */
package com.solvenia.azffg.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.DeviceUtils;
import com.solvenia.azffg.R;
import com.solvenia.azffg.databinding.ActivityLoginBinding;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.event.Message;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivityMVVM<ActivityLoginBinding, LoginViewModel> {

    /**
     * The same value goes to createWXAPI and to registerApp on each WeChat tap.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * False until a code was sent. Until then a tap on the send button requests a code; after it,
     * every tap tries to log in.
     */
    public boolean codeSent;
    /**
     * Mirrors the tongyixieyi checkbox and starts as true. Both the code login and the WeChat
     * login refuse to proceed while it is false.
     */
    public boolean xieyi = true;

    @Override
    public void initData() {
        super.initData();

        // Registering here lets onMessage receive the WeChat code. It is paired with the
        // unregister in onDestroy, so the bus does not keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens WebViewActivity with whatever URL is stored under the "yinsi" key. The fuwu and
        // abroad listeners below do the same with their own keys.
        binding.yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yinsi = SPUtils.getInstance().getString("yinsi");
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", yinsi));
            }
        });

        binding.fuwuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fuwu = SPUtils.getInstance().getString("fuwu");
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", fuwu));
            }
        });

        binding.tongyixieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                xieyi = isChecked;
            }
        });

        binding.abroadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rurl = SPUtils.getInstance().getString("rurl");
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url",rurl));
            }
        });

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-stage button. Until a code was sent, a tap only requests a code for the
                // number in mobileEdit1. Later taps check the agreement and the code field before
                // logging in.
                if (codeSent) {
                    if (xieyi) {
                        if (!binding.mobileEdit2.getText().toString().isEmpty()) {
                            // The udid is "az123" prefixed to the Android ID, so an ID of "abc"
                            // gives "az123abc". The phone number is read again from mobileEdit1 at
                            // this tap, so a number edited after the code was sent is the one
                            // submitted.
                            viewModel.login("az123" + DeviceUtils.getAndroidID(),
                                    binding.mobileEdit1.getText().toString(),
                                    binding.mobileEdit2.getText().toString());
                        } else {
                            ToastUtils.showShort("请输入验证码");
                        }
                    } else {
                        ToastUtils.showShort("请同意使用协议");
                    }
                } else {
                    // The number is not checked here. codeSent only flips when the server answers
                    // "200", so taps before that, or after a failed request, ask for a code again.
                    viewModel.getCode(binding.mobileEdit1.getText().toString());
                }
            }
        });

        binding.btnWeChatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new IWXAPI is created and registered on every tap. No request is sent without
                // the agreement or when WeChat is not installed.
                if (!xieyi) {
                    ToastUtils.showShort("请同意使用协议");
                    return;
                }
                // The third argument is the SDK's signature-check flag. A fresh instance is built
                // per tap, so no IWXAPI is held between clicks.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(LoginActivity.this, APP_ID, true); //自己填写appId
                iwxapi.registerApp(APP_ID);
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showShort("您尚未安装微信");
                    return;
                }
                //下面开始调微信登陆
                SendAuth.Req req = new SendAuth.Req();
                // WeChat returns the authorization result separately from this call. This activity
                // only gets the code through the "wxCode" EventBus message.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                req.transaction = "login";
                //第三方向微信终端发送一个SendAuth.Req消息结构
                iwxapi.sendReq(req);
            }
        });
    }

    /**
     * MAIN mode means viewModel.wx starts on the UI thread. Only messages whose text equals
     * "wxCode" are handled, and their object is cast to String, so any other object type would
     * throw a ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        if (event.getMsg().equals("wxCode")){
            viewModel.wx((String) event.getObj());
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.codestatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean codeWasSent) {
                // A false value is ignored, so the UI stays in request-code mode.
                if (codeWasSent){
                    codeSent = true;
                    // Uploads an event record through the view model as the screen switches to
                    // login mode. Its result is not observed.
                    viewModel.save("点击登陆");
                    binding.verificationCodeLayout.setVisibility(View.VISIBLE);
                    binding.sendButton.setText("登陆");

                }
            }
        });

        viewModel.loginStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loggedIn) {
                // Set true by both viewModel.login and viewModel.wx on a "200" reply, so either
                // path closes the screen.
                if (loggedIn){
                    finish();
                }
            }
        });
    }
}
