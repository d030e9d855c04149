/*
 * Shows the user's profile screen, built from values kept in preferences and from account info
 * that PersonalCotenterViewModel fetches from the server. Each onResume reads the stored avatar,
 * name and id, then asks for fresh info. Observers on the view model's LiveData fill in the VIP
 * expiry text and the clickable list of dynamic entries. The user counts as logged in when the
 * "userid" preference is neither empty nor "0". Sign-out resets local state as soon as it is
 * confirmed, but account cancellation waits for the server's success reply through cleandata
 * before running the same reset.
 */
package com.solvenia.azffg.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.PersonalAdapter;
import com.solvenia.azffg.bean.MyInfobean;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.databinding.ActivityPersonalCenterBinding;
import com.solvenia.azffg.ui.feel.FeelBackActivity;
import com.solvenia.azffg.ui.login.LoginActivity;
import com.solvenia.azffg.ui.record.RecordActivity;
import com.solvenia.azffg.ui.vip.VipActivity;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.solvenia.azffg.utils.ConfirmPopupView;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.List;

/**
 * The screen's rows and buttons are wired once in initData, and its state is refreshed on every
 * onResume.
 */
public class PersonalCenterActivity extends BaseActivityMVVM<ActivityPersonalCenterBinding, PersonalCotenterViewModel> {

    /**
     * A new adapter replaces this one each time a non-empty list arrives.
     */
    PersonalAdapter adapter;

    @Override
    public void initData() {
        super.initData();

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // getInfo reads "userid" when it is called, so after sign-out it asks with "0". Its result
        // arrives later through the observers set up in initViewObservable.
        viewModel.getInfo();

        // A stored image URL is loaded only when it is non-empty. With no URL, the view keeps
        // whatever it already shows, such as the default avatar set after sign-out.
        if (!SPUtils.getInstance().getString("userimage").isEmpty()) {
            Glide.with(this).load(SPUtils.getInstance().getString("userimage")).into(binding.userImageView);
        }

        if (SPUtils.getInstance().getString("username").isEmpty()) {
            binding.userNameText.setText("点击登录");
        } else {
            binding.userNameText.setText(SPUtils.getInstance().getString("username"));
        }

        // This only makes the sign-out and cancel rows visible. They are hidden again by the
        // sign-out and cancellation handlers, so their first state comes from the layout.
        if (!SPUtils.getInstance().getString("userid").isEmpty() && !SPUtils.getInstance().getString("userid").equals("0")) {
            binding.meLayout7.setVisibility(View.VISIBLE);
            binding.meLayout8.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        binding.openVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vip status is unknown until the info request has succeeded
                if (!Boolean.TRUE.equals(viewModel.vipStatus.getValue())) {
                    // Both null (no successful reply yet) and false open the VIP screen. A
                    // confirmed member's tap does nothing.
                    startActivity(new Intent(PersonalCenterActivity.this, VipActivity.class));
                }
            }
        });

        binding.meLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event upload only starts here, and navigation does not wait for its result.
                viewModel.save("点击问题反馈");
                startActivity(new Intent(PersonalCenterActivity.this, FeelBackActivity.class));
            }
        });

        binding.loginStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-out user is sent to login. Tapping this area while logged in does
                // nothing.
                if (SPUtils.getInstance().getString("userid").isEmpty() || SPUtils.getInstance().getString("userid").equals("0")) {

                    //点击按钮，进登陆页面
                    viewModel.save("进入登陆页面");
                    startActivity(new Intent(PersonalCenterActivity.this, LoginActivity.class));
                }
            }
        });

        binding.meLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.save("点击历史记录");
                startActivity(new Intent(PersonalCenterActivity.this, RecordActivity.class));
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.meLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutData();
            }
        });

        binding.meLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address comes from the "yinsi" preference, which this screen only
                // reads.
                startActivity(new Intent(PersonalCenterActivity.this, WebViewActivity.class)
                        .putExtra("url", SPUtils.getInstance().getString("yinsi")));
            }
        });

        binding.meLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanData();
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Confirming only sends the cancellation request. Local state is cleared later by the
     * cleandata observer, so a failed request leaves the user logged in.
     */
    private void cleanData() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("确定要注销吗？");

        ConfirmPopupView popupView = new ConfirmPopupView(this);
        popupView.setTitleContent("注销提示", builder, null);
        popupView.setConfirmText("确定");
        popupView.setCancelText("取消");
        popupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {

                viewModel.clean();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });

        // The dialog cannot be closed with back or an outside tap; only its two buttons close it.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popupView)
                .show();

    }

    /**
     * Unlike cleanData, sign-out makes no server call and clears local state right away on
     * confirm.
     */
    private void logoutData() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("确定要退出吗？");

        ConfirmPopupView popupView = new ConfirmPopupView(this);
        popupView.setTitleContent("退出提示", builder, null);
        popupView.setConfirmText("确定");
        popupView.setCancelText("取消");
        popupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // "userid" becomes "0" before getInfo, so that request already goes out with the
                // logged-out id. The token and profile values are cleared after it has started.
                SPUtils.getInstance().put("userid","0");
                viewModel.getInfo();
                SPUtils.getInstance().put("token","");
                SPUtils.getInstance().put("userimage","");
                SPUtils.getInstance().put("username","");
                binding.meLayout7.setVisibility(View.GONE);
                binding.meLayout8.setVisibility(View.GONE);
                // The default avatar has to be set here because onResume skips loading when the
                // stored URL is empty.
                Glide.with(PersonalCenterActivity.this).load(R.mipmap.user_image).into(binding.userImageView);
                // This text is cleared by hand because the data observer only writes it for
                // members.
                binding.vipTimeText1.setText("");
                binding.userNameText.setText("点击登录");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });

        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popupView)
                .show();

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.data.observe(this, new Observer<MyInfobean>() {
            @Override
            public void onChanged(MyInfobean infobeans) {
                // For a non-member the texts are left as they are, so an earlier expiry stays
                // until sign-out or cancellation clears it.
                if (infobeans.isMemberStatus()) {
                    binding.vipTimeText1.setText(infobeans.getExpireDate() + "到期");
                    binding.vipTimeText2.setVisibility(View.GONE);
                }

            }
        });

        viewModel.cleandata.observe(this, new Observer<ResultDataBean<Object>>() {
            @Override
            public void onChanged(ResultDataBean<Object> objectResultDataBean) {

                // This is the same reset as the sign-out confirmation, but it runs only after the
                // server accepts the cancellation.
                SPUtils.getInstance().put("userid","0");
                viewModel.getInfo();
                SPUtils.getInstance().put("token","");
                SPUtils.getInstance().put("userimage","");
                SPUtils.getInstance().put("username","");
                binding.meLayout7.setVisibility(View.GONE);
                binding.meLayout8.setVisibility(View.GONE);
                Glide.with(PersonalCenterActivity.this).load(R.mipmap.user_image).into(binding.userImageView);
                binding.vipTimeText1.setText("");
                binding.userNameText.setText("点击登录");

            }
        });

        viewModel.list.observe(this, new Observer<List<MyInfobean.DynamicListBean>>() {
            @Override
            public void onChanged(List<MyInfobean.DynamicListBean> dynamicListBeans) {

                // An empty list keeps the previous adapter and rows. A non-empty list rebuilds
                // both the layout manager and the adapter.
                if (dynamicListBeans.size() != 0) {

                    binding.recycler.setLayoutManager(new LinearLayoutManager(PersonalCenterActivity.this));
                    adapter = new PersonalAdapter(PersonalCenterActivity.this, dynamicListBeans);
                    binding.recycler.setAdapter(adapter);
                    adapter.setOnChildClickListener(new PersonalAdapter.OnChildClickListener() {
                        @Override
                        public void onChildClick(RecyclerView parent, View v, int position, MyInfobean.DynamicListBean data) {
                            //进入外部web
                            startActivity(new Intent(PersonalCenterActivity.this, WebViewActivity.class).putExtra("url", data.getWordUrl()));
                        }
                    });
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal_center;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


}
