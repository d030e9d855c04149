/*
 * Shows a photo translation result: the photo, the joined translated text, three radio buttons for
 * quick target languages, a drop-down list of targets under each button, and a bottom dialog
 * listing every language group with a letter side bar. Picking a target shows a loading dialog and
 * asks the view model to translate using the original source language and the current key. The two
 * observers later replace the shown text and relabel the first button. The fields content, key,
 * trantempName, temp and tempName are shared between these paths. A history record is appended on
 * each resume and the list is saved under "jilu" on back and in onStop.
 */
package com.solvenia.azffg.ui.result;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzj.sidebar.SideBarLayout;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.ExpandableListAdapter;
import com.solvenia.azffg.adapter.LanguageShowDownAdapter;
import com.solvenia.azffg.bean.LiteralTranslationBean;
import com.solvenia.azffg.bean.PictureTranslationBean;
import com.solvenia.azffg.bean.SubsetBean;
import com.solvenia.azffg.bean.TextTranslate;
import com.solvenia.azffg.databinding.ActivityTranslationResultsBinding;
import com.solvenia.azffg.utils.DialogUtils;
import com.solvenia.azffg.utils.LocalShareUtil;
import com.solvenia.azffg.utils.PinYinStringHelper;
import com.solvenia.azffg.utils.ResultComparator;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TranslationResultsActivity extends BaseActivityMVVM<ActivityTranslationResultsBinding, TranslationResultsViewModel> {
    private String photopath;
    /**
     * Translation history shared with other screens; it is replaced by the stored list when one
     * exists and written back as JSON under "jilu".
     */
    List<SubsetBean> listRecord = new ArrayList<SubsetBean>();
    /**
     * Raw decoded history; null when nothing has been stored yet, in which case listRecord keeps
     * its empty list.
     */
    List<SubsetBean> subList;
    private PictureTranslationBean data;
    /**
     * Language groups from the result. Each group has a display name and a list of target items;
     * after sorting, their order also drives the dialog and side bar positions.
     */
    private List<PictureTranslationBean.ListLangBean> list;
    private String tolang;
    private String from;
    private String to;
    /**
     * Target items for the second (English) button; it stays empty if the result has no English
     * group.
     */
    private List<PictureTranslationBean.ListLangBean.ListBean> yingyu = new ArrayList<>();
    private List<PictureTranslationBean.ListLangBean.ListBean> riyu = new ArrayList<>();
    private List<PictureTranslationBean.ListLangBean.ListBean> zh = new ArrayList<>();
    /**
     * Items of the group that backs the first button when it is not showing Chinese; initData sets
     * it, and picks in the language dialog replace it.
     */
    private List<PictureTranslationBean.ListLangBean.ListBean> temp = new ArrayList<>();
    /**
     * The last drop-down popup. Click handlers check it so that a tap never stacks a second popup.
     */
    private PopupWindow mPopWindow;
    /**
     * Source key sent with every translation request; a text translation response replaces it.
     */
    private String key;
    /**
     * Name of the group behind temp; initView uses its length to decide whether buttons two and
     * three stay visible.
     */
    private String tempName;
    /**
     * Native name of the last picked target, applied to the first button when a result arrives.
     * Starting as "" keeps the equals checks in the observers from failing before any pick.
     */
    private String trantempName = "";
    /**
     * Text currently shown; share, copy and the history record all read this field.
     */
    public String content;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_translation_results;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.save("拍照翻译结果页");
        subList = GsonUtils.fromJson(SPUtils.getInstance().getString("jilu"), new TypeToken<List<SubsetBean>>() {
        }.getType());
        if (subList != null) {
            listRecord = subList;
        }
        // Both extras are required: data is read immediately, so a missing "data" extra fails
        // here.
        photopath = getIntent().getStringExtra("image");
        data = (PictureTranslationBean) getIntent().getSerializableExtra("data");
        tolang = SPUtils.getInstance().getString("picturetranlangtwo");
        this.list = data.getListLang();
        // Sorts the groups in place, so the dialog rows and side bar scrolling use this order.
        Collections.sort(list, new ResultComparator());
        key = data.getKey();
        from = data.getFrom();
        to = data.getTo();
        binding.resultTitle.setText(data.getKey());

        // Routes the fixed Chinese, English and Japanese groups to their buttons. The first other
        // group whose first item targets `to` becomes the first button's group. Such groups must
        // hold at least one item because get(0) is read.
        for (PictureTranslationBean.ListLangBean listLangBean : list) {
            if (listLangBean.getName().equals("简体中文 - 简体中文")) {
                zh = listLangBean.getList();
            } else if (listLangBean.getName().equals("英语 - English")) {
                yingyu = listLangBean.getList();
            } else if (listLangBean.getName().equals("日语 - 日本語")) {
                riyu = listLangBean.getList();
            } else if (to.equals(listLangBean.getList().get(0).getTo())) {
                temp = listLangBean.getList();
                tempName = listLangBean.getName();

            }

        }
        initView();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume appends one record of the joined original words, the current translation and
        // the language pair, stamped with the time in milliseconds as a string.
        SubsetBean subsetBean = new SubsetBean();
        List<String> words = data.getWords();
        String hecheng = "";
        for (String string : words) {
            hecheng += string;
        }
        subsetBean.setOriginaltext(hecheng);
        subsetBean.setTranslation(content);
        subsetBean.setOriginallang(from);
        subsetBean.setTranslationlang(to);
        subsetBean.setType("拍照翻译");
        subsetBean.setTime(System.currentTimeMillis() + "");
        // Caps history at 50: when the list holds exactly 50, the oldest entry (index 0) is
        // dropped before the new one is added, so the size stays 50.
        if (listRecord.size() == 50) {
            listRecord.remove(0);
            listRecord.add(subsetBean);
        } else {
            listRecord.add(subsetBean);

        }
    }

    private void initView() {
        Glide.with(this).load(photopath).into(binding.resultsImage);
        List<String> text = data.getText();
        // Joins the text pieces without separators, for example ["Hello ", "world"] gives "Hello
        // world".
        String content = "";
        for (String string : text) {
            content += string;
        }
        this.content = content;
        binding.resultsText.setText(content);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves history before leaving, so a back tap persists the record added in
                // onResume.
                SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));
                finish();

            }
        });
        binding.moreLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletedDialog();
            }
        });
        // Initial selection follows the result's target: "zh-Hans" checks button one, "en" button
        // two and "ja" button three, with the checked one drawn white and the others black. Any
        // other target checks button one and labels it with tempName.
        if (to.equals("zh-Hans")) {
            binding.radioButton2.setChecked(false);
            binding.radioButton1.setChecked(true);
            binding.radioButton3.setChecked(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.radioButton1.setTextColor(getColor(R.color.white));
                binding.radioButton3.setTextColor(getColor(R.color.black));
                binding.radioButton2.setTextColor(getColor(R.color.black));
            }
        } else if (to.equals("en")) {
            binding.radioButton2.setChecked(true);
            binding.radioButton1.setChecked(false);
            binding.radioButton3.setChecked(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.radioButton2.setTextColor(getColor(R.color.white));
                binding.radioButton1.setTextColor(getColor(R.color.black));
                binding.radioButton3.setTextColor(getColor(R.color.black));
            }
        } else if (to.equals("ja")) {
            binding.radioButton2.setChecked(false);
            binding.radioButton1.setChecked(false);
            binding.radioButton3.setChecked(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.radioButton3.setTextColor(getColor(R.color.white));
                binding.radioButton1.setTextColor(getColor(R.color.black));
                binding.radioButton2.setTextColor(getColor(R.color.black));
            }
        } else {
            binding.radioButton1.setChecked(true);
            // A label of four or more characters hides buttons two and three with GONE, so the
            // long name gets the row. A shorter one such as "中文" (two characters) keeps all three.
            if (tempName.length() >= 4) {
                binding.radioButton1.setText(tempName);
                binding.radioButton2.setVisibility(View.GONE);
                binding.radioButton3.setVisibility(View.GONE);
            } else {
                binding.radioButton1.setText(tempName);
            }


        }
        //单选按钮监听
        binding.radioButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A tap on an unchecked button fires this listener first, which opens the popup,
                // and then onClick. The isShowing guard in onClick stops a second popup.
                // Programmatic setChecked calls fire this listener as well.
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.radioButton1.setTextColor(getColor(R.color.white));
                        binding.radioButton3.setTextColor(getColor(R.color.black));
                        binding.radioButton2.setTextColor(getColor(R.color.black));
                    }
                    // The first button maps to the Chinese items only while its label is exactly
                    // "中文"; any other label means it stands for the group in temp.
                    String string = binding.radioButton1.getText().equals("中文") ? "简体中文 - 简体中文" : "";
                    if (string.equals("简体中文 - 简体中文")) {
                        showenDialog(binding.radioButton1, zh);
                    } else {
                        showenDialog(binding.radioButton1, temp);
                    }
                }
            }
        });
        binding.radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.radioButton2.setTextColor(getColor(R.color.white));
                        binding.radioButton1.setTextColor(getColor(R.color.black));
                        binding.radioButton3.setTextColor(getColor(R.color.black));
                    }
                    // Only a visible button opens its list, so checking a hidden button from the
                    // language dialog shows no popup.
                    if (binding.radioButton2.getVisibility() == View.VISIBLE) {
                        showenDialog(binding.radioButton2, yingyu);
                    }

                }
            }
        });
        binding.radioButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.radioButton3.setTextColor(getColor(R.color.white));
                        binding.radioButton1.setTextColor(getColor(R.color.black));
                        binding.radioButton2.setTextColor(getColor(R.color.black));
                    }
                    if (binding.radioButton3.getVisibility() == View.VISIBLE) {
                        showenDialog(binding.radioButton3, riyu);
                    }

                }
            }
        });
        binding.radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handles taps on an already checked button, which fire no checked-change event;
                // it opens the list only when no popup is showing.
                if (mPopWindow == null || !mPopWindow.isShowing()) {

                    String string = binding.radioButton1.getText().equals("中文") ? "简体中文 - 简体中文" : "";
                    if (string.equals("简体中文 - 简体中文")) {
                        Log.e("zsy","111111111111111111111111111");
                        showenDialog(binding.radioButton1, zh);
                    } else {
                        showenDialog(binding.radioButton1, temp);
                    }

                }
            }
        });
        binding.radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow == null || !mPopWindow.isShowing()) {
                    showenDialog(binding.radioButton2, yingyu);
                }
            }
        });
        binding.radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow == null || !mPopWindow.isShowing()) {
                    Log.e("zsy", riyu.size() + "");
                    showenDialog(binding.radioButton3, riyu);
                }
            }
        });

        binding.shear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalShareUtil.shareText(TranslationResultsActivity.this, TranslationResultsActivity.this.content, "");

            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", TranslationResultsActivity.this.content));
                copydialog();

            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Persists history whenever the screen stops, covering exits other than the back image.
        SPUtils.getInstance().put("jilu", GsonUtils.toJson(listRecord));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.textTranslate.observe(this, new Observer<TextTranslate>() {
            @Override
            public void onChanged(TextTranslate textTranslate) {
                // Closes the loading dialog opened when the target was picked, then relabels
                // button one with the picked native name.
                DialogUtils.dismissDialog();
                if (trantempName.equals("简体中文 - 简体中文") || trantempName.equals("英语 - English") || trantempName.equals("日语 - 日本語")) {
                    binding.radioButton1.setText(trantempName);
                    // Here long labels use INVISIBLE rather than GONE, so buttons two and three
                    // keep their space. A shorter label makes them visible again.
                    if (binding.radioButton1.getText().length() >= 4) {
                        binding.radioButton2.setVisibility(View.INVISIBLE);
                        binding.radioButton3.setVisibility(View.INVISIBLE);
                    } else {
                        binding.radioButton2.setVisibility(View.VISIBLE);
                        binding.radioButton3.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e("zsy", "===============" + tempName);
                    binding.radioButton1.setText(trantempName);
                    if (binding.radioButton1.getText().length() >= 4) {
                        binding.radioButton2.setVisibility(View.INVISIBLE);
                        binding.radioButton3.setVisibility(View.INVISIBLE);
                    } else {
                        binding.radioButton2.setVisibility(View.VISIBLE);
                        binding.radioButton3.setVisibility(View.VISIBLE);
                    }
                    // For non-fixed targets, button one is also recolored and checked.
                    // setChecked(true) fires its checked listener, which opens the drop-down for
                    // temp.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.radioButton1.setTextColor(getColor(R.color.white));
                        binding.radioButton3.setTextColor(getColor(R.color.black));
                        binding.radioButton2.setTextColor(getColor(R.color.black));
                    }
                    binding.radioButton1.setChecked(true);
                }
                String content = "";
                for (String string : textTranslate.getText()) {
                    content += string;
                }
                TranslationResultsActivity.this.content = content;
                // Later requests, from either popup or dialog, send this new key instead of the
                // original.
                key = textTranslate.getKey();
                binding.resultsText.setText(content);
            }
        });
        viewModel.literalTranslationBeanMutableLiveData.observe(this, new Observer<LiteralTranslationBean>() {
            @Override
            public void onChanged(LiteralTranslationBean literalTranslationBean) {
                Log.e("zsy", "data=" + literalTranslationBean.toString());
                // A literal result only relabels and replaces the text; unlike a text result it
                // leaves key and the button check state unchanged.
                binding.radioButton1.setText(trantempName);
                if (binding.radioButton1.getText().length() >= 4) {
                    binding.radioButton2.setVisibility(View.INVISIBLE);
                    binding.radioButton3.setVisibility(View.INVISIBLE);
                } else {
                    binding.radioButton2.setVisibility(View.VISIBLE);
                    binding.radioButton3.setVisibility(View.VISIBLE);
                }
                DialogUtils.dismissDialog();
                List<String> text = literalTranslationBean.getText();
                String content = "";
                for (String string : text) {
                    content += string;
                }
                TranslationResultsActivity.this.content = content;
                binding.resultsText.setText(content);
            }
        });
    }

    public void showenDialog(RadioButton radioButton, List<PictureTranslationBean.ListLangBean.ListBean> items) {
        Log.e("zsy", "list=" + items.size());
        int height = getWindowManager().getDefaultDisplay().getHeight() / 2;
        //使用的布局编辑器的布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.show_down_words_dialog, new LinearLayout(this));
        RecyclerView downDialog = view.findViewById(R.id.show_down_dialog);
        downDialog.setLayoutManager(new LinearLayoutManager(this));
        LanguageShowDownAdapter downAdapter = new LanguageShowDownAdapter(this, items);
        downDialog.setAdapter(downAdapter);
        //建立的弹出窗口
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        downAdapter.setOnChildClickListener(new LanguageShowDownAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View v, int position, PictureTranslationBean.ListLangBean.ListBean item) {
                Log.e("zsy", item.getToNativeName());
                mPopWindow.dismiss();
                trantempName = item.getToNativeName();
                DialogUtils.showdialog(TranslationResultsActivity.this);
                if (item.getType() == 1) {
                    viewModel.getTextTranslate(from, item.getTo(), key);
                } else {
                    viewModel.getZY(from, item.getFrom(), item.getTo(), key);
                }


            }
        });
        // Zero width and height specs measure the content as unspecified, letting it take its
        // natural size before it is shown below the button.
        view.measure(0, 0);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);

        //将PopupWindow这个视图容器显示在了这个按钮的正下方
        mPopWindow.showAsDropDown(radioButton);
    }

    /**
     * 选择语言界面
     */
    public void seletedDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.seleted_language_lang_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        // Rows are the sorted groups; a group expands into its target items.
        ExpandableListView expandableListView = inflate.findViewById(R.id.selection_translation_results_recycler_1);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, list);
        expandableListView.setAdapter(listAdapter);
        SideBarLayout sideBarLayout = inflate.findViewById(R.id.sidebar);
        sideBarLayout.onSideBarScrollEndHideText();//惯性滑动不显示选中字母
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String selectedText) {
                // Scans groups in list order and scrolls to the first one whose name's letter from
                // PinYinStringHelper matches the touched letter; no match leaves the list where it
                // is.
                for (int i = 0; i < list.size(); i++) {
                    if (PinYinStringHelper.getAlpha(list.get(i).getName()).equals(selectedText)) {
                        expandableListView.smoothScrollToPositionFromTop(i, 0);
                        break;
                    }
                }
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group with exactly one item acts as a direct pick and returns true, so it
                // never expands. Larger groups return false and expand so a child can be chosen.
                if (list.get(groupPosition).getList().size() == 1) {
                    temp = list.get(groupPosition).getList();
                    tempName = list.get(groupPosition).getName();
                    trantempName = list.get(groupPosition).getList().get(0).getToNativeName();
                    // Checking button three or two here also opens that button's drop-down through
                    // its checked listener, when the button is visible.
                    if (trantempName.equals("日语 - 日本語")) {
                        binding.radioButton3.setChecked(true);
                    } else if (trantempName.equals("英语 - English")) {
                        binding.radioButton2.setChecked(true);
                    }
                    DialogUtils.showdialog(TranslationResultsActivity.this);
                    // As for a child: type 1 translates, any other type goes through getZY.
                    if (list.get(groupPosition).getList().get(0).getType() == 1) {
                        viewModel.getTextTranslate(from, list.get(groupPosition).getList().get(0).getTo(), key);
                    } else {
                        viewModel.getZY(from, list.get(groupPosition).getList().get(0).getFrom(), list.get(groupPosition).getList().get(0).getTo(), key);
                    }
                    dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The whole group becomes temp, so button one's later drop-down lists this group's
                // items, not just the chosen child.
                temp = list.get(groupPosition).getList();
                tempName = list.get(groupPosition).getName();
                dialog.dismiss();
                trantempName = list.get(groupPosition).getList().get(childPosition).getToNativeName();
                if (trantempName.equals("日语 - 日本語")) {
                    binding.radioButton3.setChecked(true);
                } else if (trantempName.equals("英语 - English")) {
                    binding.radioButton2.setChecked(true);
                }
                DialogUtils.showdialog(TranslationResultsActivity.this);
                if (list.get(groupPosition).getList().get(childPosition).getType() == 1) {
                    viewModel.getTextTranslate(from, list.get(groupPosition).getList().get(childPosition).getTo(), key);
                } else {
                    viewModel.getZY(from, list.get(groupPosition).getList().get(childPosition).getFrom(), list.get(groupPosition).getList().get(childPosition).getTo(), key);
                }

                return false;
            }
        });
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //将属性设置给窗体
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();//获取屏幕解析度
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();//获取对话框当前的参数值
        // The dialog fills the screen width and half its height; for example, on a 2000-pixel-high
        // display it is 1000 pixels high.
        p.height = (int) (d.getHeight() * 0.5);
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p); //设置生效
        dialog.show();
    }
    /**
     *  复制成功提示窗
     */
    public void copydialog(){
        // A top-aligned confirmation that closes itself without user action.
        Dialog dialg = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.copy_prompt_window, null);
        //将布局设置给Dialog
        dialg.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialg.getWindow();
        //设置Dialog从窗体顶部弹出
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialg.show();
        // Closes the prompt after 2000 ms from the timer's own thread. Cancelling the timer
        // afterwards ends that thread, since each copy creates a new Timer.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialg.dismiss();
                t.cancel();
            }
        }, 2000);
    }

}
