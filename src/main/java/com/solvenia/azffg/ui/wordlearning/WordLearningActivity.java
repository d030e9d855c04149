/*
 * Looks up a word, either handed in through the "content" extra or typed into the search box, and
 * lists its dictionary entries, with tap-to-hear pronunciation on each row. Each lookup path first
 * calls viewModel.getUsageTimes, whose answer arrives on frequency and sets VIPSTATUS; that
 * observer also starts the lookup for a word handed in. getWord answers on wordData, which fills
 * the first list and, when a translation comes back, calls getWord2, whose answer on wordData2
 * fills the second list. A result whose code is not "200" arrives on data and offers to leave for
 * translation over EventBus, while row taps start TexttoSpeech tasks that share one speechConfig.
 */
package com.solvenia.azffg.ui.wordlearning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.EnWordLearnAdapter;
import com.solvenia.azffg.adapter.ZhWordAdapter;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.RealTimeBean;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.TakingWorKBean;
import com.solvenia.azffg.databinding.ActivityWordLearningBinding;
import com.solvenia.azffg.ui.camera.CameraActivity;
import com.solvenia.azffg.ui.vip.VipActivity;
import com.solvenia.azffg.utils.ConfirmPopupView;
import com.solvenia.azffg.utils.DialogUtils;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import org.greenrobot.eventbus.EventBus;

public class WordLearningActivity extends BaseActivityMVVM<ActivityWordLearningBinding, WordLearningModel> {
    /**
     * Holds only the synthesizer created by the most recent TexttoSpeech task; each task builds a
     * new one and closes it in its finally block.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Built once in initData from the two fields below; every TexttoSpeech task sets its language
     * on it before creating a synthesizer, so it must exist before any row can be tapped.
     */
    private SpeechConfig speechConfig;
    /**
     * Written only by the frequency observer: false for code "-3", true for any other code. It
     * starts false, so until the first usage answer arrives the search and camera buttons send the
     * user to VipActivity.
     */
    public boolean VIPSTATUS;
    /**
     * The word passed in by the caller. getStringExtra can yield null, which the frequency
     * observer checks for, and that observer sets it to null once the word has been looked up.
     */
    private String content = "";
    private String TEXTTOSPEECHSUBSCRIPTIONKEY = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private String TEXTTOSERVICEREGION = "chinaeast2";
    /**
     * The "input" extra, 0 when absent. When it is 2, onRestart skips the usage re-check, and an
     * exhausted answer opens VipActivity at once.
     */
    private int inp;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from a screen opened here, such as VipActivity or CameraActivity, refreshes
        // VIPSTATUS. With inp 2 this is skipped: an exhausted answer would start VipActivity again
        // each time the user came back from it.
        if (inp != 2) {
            viewModel.getUsageTimes("wordsTake");
        }
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        AppApplicationMVVM.CUTTINGMETHOD = 1;
        // Read before the first usage request, since the frequency observer tests inp when that
        // answer comes back.
        inp = getIntent().getIntExtra("input",0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//软件开始隐藏
        // Created before any list can be shown, because row taps lead to TexttoSpeech tasks that
        // use it.
        speechConfig = SpeechConfig.fromSubscription(TEXTTOSPEECHSUBSCRIPTIONKEY, TEXTTOSERVICEREGION);
        // Must be set before the usage answer arrives, because the frequency observer reads it to
        // decide whether to start a lookup on its own.
        content = getIntent().getStringExtra("content");
        viewModel.getUsageTimes("wordsTake");
        viewModel.save("进入取词主页");
        // Showing the given word right away also leaves wordDisplayText non-empty, so an allowed
        // usage answer won't swap the word area for the placeholder.
        binding.wordDisplayText.setText(content);
        initView();
    }

    private void initView() {
        binding.searchIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so the VIPSTATUS tested next holds the answer to an
                // earlier request, from initData or a previous search; this new answer only
                // affects the next press.
                viewModel.getUsageTimes("wordsTake");
                if (VIPSTATUS) {
                    if (!binding.wordEdit.getText().toString().isEmpty()) {
                        binding.jiashuju.setVisibility(View.GONE);
                        binding.wordLayout.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Dots are stripped before display and lookup, so "U.S.A." becomes "USA".
                        String s = binding.wordEdit.getText().toString().replace(".", "");
                        binding.wordDisplayText.setText(s);
                        viewModel.getWord(s);
                        // Hides the soft keyboard so the results list is not covered.
                        closeInoutDecorView(WordLearningActivity.this);
                    } else {
                        ToastUtils.showShort("请填写你要翻译的单词或字");
                    }
                } else {
                    ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                    startActivity(new Intent(WordLearningActivity.this, VipActivity.class));
                }

            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.wordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action on the keyboard starts a lookup. Unlike the search icon,
                // this path has no empty-text check and follows the VIPSTATUS from an earlier
                // usage answer.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.getUsageTimes("wordsTake");
                    if (VIPSTATUS) {
                        binding.jiashuju.setVisibility(View.GONE);
                        binding.wordLayout.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.VISIBLE);
                        String s = binding.wordEdit.getText().toString().replace(".", "");
                        binding.wordDisplayText.setText(s);
                        viewModel.getWord(s);
                        closeInoutDecorView(WordLearningActivity.this);
                    } else {
                        ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                        startActivity(new Intent(WordLearningActivity.this, VipActivity.class));
                    }

                    // Returning true consumes the search action; any other action returns false
                    // and gets the default editor handling.
                    return true;
                }
                return false;
            }
        });
        binding.wordJumpButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated by the last usage answer only; unlike search, this button makes no new
                // usage request.
                if (VIPSTATUS) {
                    startActivity(new Intent(WordLearningActivity.this, CameraActivity.class));
                } else {
                    ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                    startActivity(new Intent(WordLearningActivity.this, VipActivity.class));
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 使用次数检查，"-3" 表示免费次数已用完
        viewModel.frequency.observe(WordLearningActivity.this, new Observer<ResultDataBean<Object>>() {
            @Override
            public void onChanged(ResultDataBean<Object> objectResultDataBean) {
                // "-3" means the free uses are gone: the placeholder replaces the word area. Any
                // other code, error codes included, is treated as allowed.
                if (objectResultDataBean.getCode().equals("-3")) {
                    VIPSTATUS = false;
                    binding.jiashuju.setVisibility(View.VISIBLE);
                    binding.wordLayout.setVisibility(View.GONE);
                    // Only a screen opened with input 2 jumps straight to VipActivity here;
                    // otherwise the user is redirected on the next search or camera press.
                    if (inp == 2){
                        ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                        startActivity(new Intent(WordLearningActivity.this, VipActivity.class));
                    }

                } else {
                    VIPSTATUS = true;
                    // A handed-in word is looked up only after an allowed answer, and it is copied
                    // into the edit box so a later search repeats it.
                    if (content != null && !content.isEmpty()) {
                        binding.wordEdit.setText(content);
                        binding.progressBar.setVisibility(View.VISIBLE);
                        String s = content.replace(".", "");
                        Log.e("zsy", s);
                        viewModel.getWord(s);
                        // the given word is looked up once, not again on each later answer
                        content = null;
                    } else if (binding.wordDisplayText.length() == 0) {
                        binding.jiashuju.setVisibility(View.VISIBLE);
                        binding.wordLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        viewModel.wordData.observe(WordLearningActivity.this, new Observer<TakingWorKBean>() {
            @Override
            public void onChanged(TakingWorKBean takingWorKBean) {
                binding.progressBar.setVisibility(View.GONE);
                // The second list belongs to the previous word until this one's second lookup
                // answers.
                binding.wordDetailsRecyclerview2.setVisibility(View.GONE);
                // A non-empty entry list replaces the placeholder with the list. The value of lang
                // picks the adapter: "zh" uses ZhWordAdapter with data set after construction, and
                // any other value uses EnWordLearnAdapter with the list passed to its constructor.
                if (takingWorKBean.getList().size() != 0) {
                    binding.jiashuju.setVisibility(View.GONE);
                    binding.wordLayout.setVisibility(View.VISIBLE);
                    binding.wordDetailsRecyclerview.setVisibility(View.VISIBLE);
                    binding.wordDetailsRecyclerview.setLayoutManager(new LinearLayoutManager(WordLearningActivity.this));
                    // A cache size of 0 keeps no detached rows in the RecyclerView's view cache.
                    binding.wordDetailsRecyclerview.setItemViewCacheSize(0);
                    //  创建Adapter对象，将展示的数据传递到Adapter中
                    if (takingWorKBean.getLang().equals("zh")) {
                        ZhWordAdapter adapter = new ZhWordAdapter(WordLearningActivity.this);
                        binding.wordDetailsRecyclerview.setAdapter(adapter);
                        adapter.setData(takingWorKBean.getList());
                        adapter.setOnChildClickListener(new ZhWordAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean data) {
                                // Chinese rows always speak in zh-CN; the tapped view is passed so
                                // the task can show that row's progress bar.
                                TexttoSpeech texttoSpeech = new TexttoSpeech();
                                texttoSpeech.lang = "zh-CN";
                                texttoSpeech.text = data.getWordName();
                                texttoSpeech.view = view;
                                texttoSpeech.execute();
                            }
                        });
                        // The label is "translate:" for Chinese results and "翻译:" for others,
                        // followed by the returned translation.
                        binding.zhText3.setText("translate:" + takingWorKBean.getDst());
                        if (!takingWorKBean.getDst().isEmpty()) {
                            // A non-empty translation triggers a second lookup of that
                            // translation, whose answer fills the second list through wordData2.
                            viewModel.getWord2(takingWorKBean.getDst());
                        }
                    } else {
                        EnWordLearnAdapter adapter = new EnWordLearnAdapter(WordLearningActivity.this, takingWorKBean.getList());
                        binding.wordDetailsRecyclerview.setAdapter(adapter);
                        adapter.setOnChildClickListener(new EnWordLearnAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean data) {
                                //调用合成方法，传入合成对象
                                if (view.getId() == R.id.en_text_layout) {
                                    TexttoSpeech texttoSpeech = new TexttoSpeech();
                                    texttoSpeech.view = view;
                                    texttoSpeech.lang = "en-GB";
                                    texttoSpeech.text = data.getWordName();
                                    texttoSpeech.execute();
                                } else {
                                    TexttoSpeech texttoSpeech = new TexttoSpeech();
                                    texttoSpeech.view = view;
                                    texttoSpeech.lang = "en-US";
                                    texttoSpeech.text = data.getWordName();
                                    texttoSpeech.execute();
                                }
                            }
                        });
                        binding.zhText3.setText("翻译:" + takingWorKBean.getDst());
                        if (!takingWorKBean.getDst().isEmpty()) {
                            viewModel.getWord2(takingWorKBean.getDst());
                        }
                    }
                } else {
                    // With no entries the list is cleared, and the translation is shown without a
                    // label; with no translation either, the placeholder shows.
                    binding.wordDetailsRecyclerview.setAdapter(null);
                    binding.wordDetailsRecyclerview.setItemViewCacheSize(0);
                    if (takingWorKBean.getDst() != null && !takingWorKBean.getDst().isEmpty()) {
                        binding.zhText3.setText(takingWorKBean.getDst());
                        binding.jiashuju.setVisibility(View.GONE);
                        binding.wordLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.jiashuju.setVisibility(View.VISIBLE);
                        binding.wordLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Fills the second list the same way as the first, but with no translation label and no
        // further lookup, so the chain stops after one extra level.
        viewModel.wordData2.observe(WordLearningActivity.this, new Observer<TakingWorKBean>() {
            @Override
            public void onChanged(TakingWorKBean takingWorKBean) {
                if (takingWorKBean.getList().size() != 0) {
                    binding.wordDetailsRecyclerview2.setVisibility(View.VISIBLE);
                    binding.wordDetailsRecyclerview2.setLayoutManager(new LinearLayoutManager(WordLearningActivity.this));
                    binding.wordDetailsRecyclerview2.setItemViewCacheSize(0);
                    //  创建Adapter对象，将展示的数据传递到Adapter中
                        if (takingWorKBean.getLang().equals("zh")) {
                            ZhWordAdapter adapter = new ZhWordAdapter(WordLearningActivity.this);
                            binding.wordDetailsRecyclerview2.setAdapter(adapter);
                            adapter.setData(takingWorKBean.getList());
                            adapter.setOnChildClickListener(new ZhWordAdapter.OnChildClickListener() {
                                @Override
                                public void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean data) {
                                    TexttoSpeech texttoSpeech = new TexttoSpeech();
                                    texttoSpeech.lang = "zh-CN";
                                    texttoSpeech.text = data.getWordName();
                                    texttoSpeech.view = view;
                                    texttoSpeech.execute();
                                }
                            });

                        } else {
                            EnWordLearnAdapter adapter =  new EnWordLearnAdapter(WordLearningActivity.this, takingWorKBean.getList());
                            binding.wordDetailsRecyclerview2.setAdapter(adapter);
                            adapter.setOnChildClickListener(new EnWordLearnAdapter.OnChildClickListener() {
                                @Override
                                public void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean data) {
                                    //调用合成方法，传入合成对象
                                    if (view.getId() == R.id.en_text_layout) {
                                        TexttoSpeech texttoSpeech = new TexttoSpeech();
                                        texttoSpeech.view = view;
                                        texttoSpeech.lang = "en-GB";
                                        texttoSpeech.text = data.getWordName();
                                        texttoSpeech.execute();
                                    } else {
                                        TexttoSpeech texttoSpeech = new TexttoSpeech();
                                        texttoSpeech.view = view;
                                        texttoSpeech.lang = "en-US";
                                        texttoSpeech.text = data.getWordName();
                                        texttoSpeech.execute();
                                    }
                                }
                            });
                        }
                } else {
                    // An empty second answer hides the second list, leaving only the first word's
                    // entries visible.
                    binding.wordDetailsRecyclerview2.setVisibility(View.GONE);
                }

            }
        });
        viewModel.data.observe(WordLearningActivity.this, new Observer<ResultDataBean<TakingWorKBean>>() {
            @Override
            public void onChanged(ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                // Any code other than "200" opens a confirm popup that can't be closed by the back
                // key or by a tap outside, so the user must pick one of the two buttons.
                if (!takingWorKBeanResultDataBean.getCode().equals("200")) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    spannableString.append("您输入的暂无词典数据，将为您跳转到输入翻译。");
                    ConfirmPopupView confirmPopupView = new ConfirmPopupView(WordLearningActivity.this);
                    confirmPopupView.setTitleContent("提示", spannableString, null);
                    confirmPopupView.setConfirmText("确定");
                    confirmPopupView.setCancelText("取消");
                    confirmPopupView.setListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirm posts a Message with what = 4 on the default EventBus, then
                            // closes this screen.
                            Message message = new Message();
                            //类别 4：进入翻译
                            message.what = 4;
                            EventBus.getDefault().post(message);
                            finish();

                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancel keeps the user here and only stops the spinner that the
                            // search started.
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    });
                    new XPopup.Builder(WordLearningActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(confirmPopupView).show();

                }
            }
        });

    }

    public static void closeInoutDecorView(Activity activity) {
        // Hides the soft keyboard of any activity, using the window token of its decor view; the 0
        // flag adds no conditions on hiding.
        View view = activity.getWindow().peekDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_word_learning;
    }


    /**
     * One task per tap: the caller sets lang, text and view before execute(), and the execute
     * parameters are ignored. lang sets both the voice language and which progress bar inside the
     * tapped view is toggled.
     */
    public class TexttoSpeech extends AsyncTask<String, Object, RealTimeBean> {
        public String lang;
        public String text;
        public View view;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressBar progressBar;
            // Runs on the UI thread before the background work. A task with no view shows no
            // spinner.
            if (view != null) {
                if (lang.equals("en-US")) {
                    progressBar = view.findViewById(R.id.progressBar_2);
                } else {
                    progressBar = view.findViewById(R.id.progressBar);
                }
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected RealTimeBean doInBackground(String... strings) {
            // This changes the shared config for every later task. The synthesizer field keeps
            // only the most recently created instance, closed when the task is done.
            speechConfig.setSpeechSynthesisLanguage(lang);
            // The synthesizer is built after the language is set, so it uses the voice language
            // for this tap.
            synthesizer = new SpeechSynthesizer(speechConfig);
            try {

                // SpeakText is synchronous: it returns only after synthesis ends, so it runs in
                // doInBackground rather than on the UI thread.
                SpeechSynthesisResult speechSynthesisResult = synthesizer.SpeakText(text);
                DialogUtils.dismissDialog();
                if (speechSynthesisResult.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    // doInBackground runs on a worker thread, so the spinner is hidden through
                    // runOnUiThread; this happens only when synthesis completed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressBar progressBar;
                            if (lang.equals("en-US")) {
                                progressBar = view.findViewById(R.id.progressBar_2);
                            } else {
                                progressBar = view.findViewById(R.id.progressBar);
                            }
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    Log.e("zsy", "Speech synthesis succeeded." + text);
                } else if (speechSynthesisResult.getReason() == ResultReason.Canceled) {
                    // A cancelled synthesis is only logged, with its cancellation details.
                    String cancellationDetails = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult).toString();
                    Log.e("zsy", "Error synthesizing. Error detail: " + System.lineSeparator() + cancellationDetails + System.lineSeparator() + "Did you update the subscription info?");
                }
                // The result is released after its reason has been checked.
                speechSynthesisResult.close();
            } catch (Exception e) {
                Log.e("zsy", "unexpected " + e.getMessage());
            } finally {
                // Runs even when SpeakText throws, so each task closes the synthesizer it created.
                synthesizer.close();
            }
            // The result is always null and no onPostExecute is overridden, so all feedback to the
            // user goes through the spinner updates above.
            return null;
        }
    }

}
