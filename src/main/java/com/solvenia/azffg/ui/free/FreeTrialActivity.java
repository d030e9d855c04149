/*
 * Shows the payment/trial screen. initData registers for EventBus messages, logs the visit and
 * asks the view model for the page text. The observer set up in initViewObservable fills the
 * labels, price list, reviews and link buttons whenever that text arrives. The pay button either
 * sends a user without an id to login on one channel, or closes this screen and opens the web view
 * with the stored pay id. The back arrow, the pay button's web-view branch, the back key and
 * message 5 all clear the "popPage" preference before the screen goes away.
 */
package com.solvenia.azffg.ui.free;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.FreelAdapter;
import com.solvenia.azffg.adapter.UserEvaluationAdapter;
import com.solvenia.azffg.bean.StartBean;
import com.solvenia.azffg.databinding.ActivityFreeTrialBinding;
import com.solvenia.azffg.ui.login.LoginActivity;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.solvenia.azffg.utils.AppUtils;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeTrialActivity extends BaseActivityMVVM<ActivityFreeTrialBinding, FreeTrialViewModel> {


    @Override
    public void initData() {
        super.initData();
        // Registration happens here and unregistration only in onBackPressed; while registered,
        // message() lets other code close this screen.
        EventBus.getDefault().register(this);
        initView();
        // Reports the screen opening as a usage event; the view model ignores the reply.
        viewModel.save("启动付款页");
    }

    private void initView() {
        // Only starts the asynchronous fetch; the result comes back through viewModel.data to the
        // observer created in initViewObservable.
        viewModel.getTextData();
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing popPage before finish matches the other exit paths.
                SPUtils.getInstance().put("popPage",false);
                finish();
            }
        });
        binding.freeRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs for every new StartBean, so the adapters and click listeners are rebuilt each time
        // and the link buttons use the latest data. Every read goes through
        // getDataDictionary().getPay(), so the bean is expected to carry both.
        viewModel.data.observe(this, new Observer<StartBean>() {
            @Override
            public void onChanged(StartBean startBean) {
                binding.freeText1.setText(startBean.getDataDictionary().getPay().getPayTitle());
                binding.freeText2.setText(startBean.getDataDictionary().getPay().getPayTitle2());
                binding.freeText3.setText(startBean.getDataDictionary().getPay().getPayTitle3());

                FreelAdapter freelAdapter = new FreelAdapter(FreeTrialActivity.this, startBean.getDataDictionary().getPay().getPayList());
                binding.freeRecycler.setAdapter(freelAdapter);
                binding.freeText8.setText(startBean.getDataDictionary().getPay().getPayDesc());
                binding.freeText10.setText(startBean.getDataDictionary().getPay().getPayDetail());
                binding.freeText9.setText(startBean.getDataDictionary().getPay().getPayButton());
                binding.freeText9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Login is forced only on the "vivo-fyg" channel and only when userid is
                        // empty or "0". For example, channel "vivo-fyg" with userid "0" opens
                        // LoginActivity and keeps this screen open, while any other channel goes
                        // straight to payment.
                        if (AppUtils.getChannel(FreeTrialActivity.this).equals("vivo-fyg") && (TextUtils.isEmpty(SPUtils.getInstance().getString("userid")) || Objects.equals(SPUtils.getInstance().getString("userid"), "0"))) {
                            startActivity(new Intent(FreeTrialActivity.this, LoginActivity.class));
                        } else {
                            SPUtils.getInstance().put("popPage",false);
                            // finish() only schedules the close, so the startActivity call after
                            // it still launches the web view. That view gets its id from the
                            // "payId" preference, not from startBean.
                            finish();
                            startActivity(new Intent(FreeTrialActivity.this, WebViewActivity.class).putExtra("id", SPUtils.getInstance().getString("payId")));

                        }

                    }
                });


                binding.fuwuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The agreement URL is read from the startBean captured when this listener
                        // was created.
                        startActivity(new Intent(FreeTrialActivity.this, WebViewActivity.class).putExtra("url", startBean.getDataDictionary().getUserAgree()));
                    }
                });
                binding.yinsiButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FreeTrialActivity.this, WebViewActivity.class).putExtra("url", startBean.getDataDictionary().getPrivateAgree()));
                    }
                });
                // The reviews list gets its layout manager here on each update, unlike
                // freeRecycler, whose manager is set once in initView.
                UserEvaluationAdapter userEvaluationAdapter = new UserEvaluationAdapter(FreeTrialActivity.this, startBean.getDataDictionary().getNote());
                binding.userEvaluationRecycler.setLayoutManager(new LinearLayoutManager(FreeTrialActivity.this));
                binding.userEvaluationRecycler.setAdapter(userEvaluationAdapter);

            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_free_trial;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void onBackPressed() {
        // The back key leaves through the default handling, then clears popPage and stops EventBus
        // delivery to this screen.
        super.onBackPressed();
        SPUtils.getInstance().put("popPage",false);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(Message message) {
        // Only what == 5 closes the screen; ThreadMode.MAIN delivers the message on the UI thread,
        // where finish() must run.
        if(message.what==5){
            SPUtils.getInstance().put("popPage",false);
            finish();
        }
    }

}
