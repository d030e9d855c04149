/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the SDK, which calls back
 * onReq or onResp. Denied or cancelled results show a toast, successful share results just close,
 * and a successful login result posts its auth code on EventBus as a wxCode Message before
 * closing.
 */
package com.solvenia.azffg.wxapi

import android.app.Activity
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.solvenia.azffg.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wzq.mvvmsmart.event.Message

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID" , false
        ).handleIntent(intent, this);
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                ToastUtils.showShort("请同意使用微信登录")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.showShort("微信登录失败")
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> {
                // 分享回调直接关闭，其余按登录授权处理
                when (baseResp.transaction) {
                    "weChatMoments", "weChatMessage" -> {
                        finish()
                        return
                    }
                }
                val code = (baseResp as SendAuth.Resp).code
                // Subscribers match on msg wxCode and read the code from obj.
                EventBus.getDefault().post(Message(msg = "wxCode", obj = code))
                finish()
            }
            else -> finish()
        }
    }

}
