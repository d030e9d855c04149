/*
 * Lists membership plans and opens a web pay page for the selected one. initData logs the visit,
 * requests the list and wires the back button and agreement links. The list observer builds one
 * text row per plan and rebinds the pay button to the plans it just received.
 */
package com.solvenia.azffg.ui.vip;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.FreelAdapter;
import com.solvenia.azffg.bean.VipListBean;
import com.solvenia.azffg.databinding.ActivityVipBinding;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Membership plans from the server. The pay button opens the vendor's pay page for the chosen plan
 * (the first one until a row is tapped).
 */
public class VipActivity extends BaseActivityMVVM<ActivityVipBinding, VipViewModel> {

    /**
     * An index into the latest plan list. It is 0 until a row is tapped and keeps its value when a
     * new list arrives.
     */
    private int chosen;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.save("启动会员页");
        viewModel.getPayList();
        binding.vipRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.backImage.setOnClickListener(v -> finish());
        binding.vipAgreementText.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", SPUtils.getInstance().getString("vipagreement"))));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.list.observe(this, beans -> {
            List<String> rows = new ArrayList<>();
            for (VipListBean bean : beans) {
                // Each row is the name and price separated by two spaces. The adapter sees only
                // these strings, so position is the only link back to a plan.
                rows.add(bean.getName() + "  " + bean.getPrice());
            }
            FreelAdapter adapter = new FreelAdapter(this, rows);
            adapter.setOnChildClickListener((parent, view, position, text) -> chosen = position);
            binding.vipRecycler.setAdapter(adapter);
            // The plan id is sent as a string, which WebViewActivity appends to the stored pay
            // URL.
            binding.vipPayButton.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("id", beans.get(chosen).getId() + "")));
        });
    }
}
