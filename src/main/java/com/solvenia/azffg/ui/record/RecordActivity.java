/*
 * Lists saved history records stored as a JSON array under the "jilu" key, in a SlideRecyclerView.
 * The list is read once in onCreate. Tapping an item opens RecordDetailsActivity with that
 * SubsetBean, and the delete action removes it from the adapter's list only. That list is written
 * back to "jilu" on back press and again in onDestroy, but only when an adapter exists. The clear
 * button asks for confirmation first. It then posts an EventBus message, blanks "jilu" and four
 * other list keys, and empties the screen.
 */
package com.solvenia.azffg.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.RecordAdapter;
import com.solvenia.azffg.bean.SubsetBean;
import com.solvenia.azffg.utils.ConfirmPopupView;
import com.solvenia.azffg.utils.SlideRecyclerView;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordActivity extends AppCompatActivity {

    /**
     * Starts empty, so the size check below still works when parsing gives null.
     */
    List<SubsetBean> listRecord = new ArrayList<>();
    private SlideRecyclerView recyclerView;
    private RecordAdapter adapter;
    List<SubsetBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);

        String json = SPUtils.getInstance().getString("jilu");
        Log.e("zsy","str===="+json);
        // A missing or blank "jilu" value makes Gson return null rather than an empty list. This
        // is why the result goes through list before being assigned.
        list= GsonUtils.fromJson(json,new TypeToken<List<SubsetBean>>() {}.getType());
        if(list != null){
            listRecord = list;
        }


        recyclerView = findViewById(R.id.record_recycler);
        findViewById(R.id.deleted_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanData();
            }
        });

        // No adapter is built for an empty history, so adapter stays null. The saves in
        // onBackPressed and onDestroy skip writing in that case.
        if (listRecord.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            Log.e("zsy", "listcount=" + listRecord.size());
            adapter = new RecordAdapter(this, listRecord);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
           adapter.setOnChildClickListener(new RecordAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView parent, View view, int position, SubsetBean item) {
                    Intent intent = new Intent(RecordActivity.this, RecordDetailsActivity.class);
                    // Passing the bean as an extra requires SubsetBean to be Serializable or
                    // Parcelable. The details screen receives it under "details".
                    intent.putExtra("details",item);
                    startActivity(intent);
                }
            });
            adapter.setOnDeleteClickListener(new RecordAdapter.OnDeleteClickLister() {
                @Override
                public void onDeleteClick(View v, int pos, SubsetBean bean) {
                    // pos comes from the adapter. The removal lives only in memory until
                    // onBackPressed or onDestroy serializes adapter.list.
                    adapter.list.remove(pos);
                    adapter.notifyItemRemoved(pos);
                }
            });

        } else {
            findViewById(R.id.record_data_no).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also persist an emptied list so records deleted one by one stay deleted
        if(adapter != null) {
            SPUtils.getInstance().put("jilu", GsonUtils.toJson(adapter.list));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(adapter != null) {
            // A back press saves the list and then this runs as well. It writes the same JSON a
            // second time, so the stored result is the same.
            SPUtils.getInstance().put("jilu", GsonUtils.toJson(adapter.list));
        }
    }

    private void cleanData(){
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("此操作将清除全部历史记录，有需要您先截屏或者复制后再删除");
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);
        confirmPopupView.setTitleContent("删除提示", spannable, null);
        confirmPopupView.setConfirmText("确认");
        confirmPopupView.setCancelText("取消");
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {

                // This is an android.os.Message with only what set to 5. It reaches any EventBus
                // subscriber that accepts that type.
                Message message = new Message();
                message.what = 5;
                EventBus.getDefault().post(message);

                // After this, the next onCreate reads an empty string, gets null from Gson and
                // shows the no-data view.
                SPUtils.getInstance().put("jilu", "");
                SPUtils.getInstance().put("voicetextList", "");
                SPUtils.getInstance().put("realList", "");
                SPUtils.getInstance().put("inputList", "");
                SPUtils.getInstance().put("interpretList", "");
                // listRecord is cleared and the adapter refreshed if it exists. With no adapter,
                // the empty-state view is already showing.
                listRecord.clear();
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        // Neither back nor an outside tap closes the popup, so only the confirm or cancel buttons
        // end it.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(confirmPopupView)
                .show();
    }
}
