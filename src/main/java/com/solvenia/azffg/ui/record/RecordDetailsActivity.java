/*
 * Shows one saved translation record passed in the "details" extra and can read its translation
 * aloud. The record's type string decides which text views are shown. Tapping the text area asks
 * RecordDetailsViewModel for the voices of the record's target language. When that list arrives
 * through LiveData, a bottom dialog lists the voices, and picking one runs TexttoSpeech on a
 * background thread with the shared speechConfig. initData must create speechConfig before any
 * synthesis can run. Tapping the voice row plays the record's audio file while a frame animation
 * runs.
 */
package com.solvenia.azffg.ui.record;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.SeletedReadAdapter;
import com.solvenia.azffg.bean.LanguageRead;
import com.solvenia.azffg.bean.RealTimeBean;
import com.solvenia.azffg.bean.SubsetBean;
import com.solvenia.azffg.databinding.ActivityRecordDetailsBinding;
import com.solvenia.azffg.utils.DialogUtils;
import com.solvenia.azffg.utils.MediaManager;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordDetailsActivity extends BaseActivityMVVM<ActivityRecordDetailsBinding, RecordDetailsViewModel> {

    /**
     * Created once in initData and shared by every TexttoSpeech run, each of which overwrites its
     * synthesis language before building a synthesizer.
     */
    private SpeechConfig speechConfig;
    private String TEXTTOSPEECHSUBSCRIPTIONKEY = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private String TEXTTOSERVICEREGION = "chinaeast2";
    /**
     * Replaced by each TexttoSpeech run, which closes it when done.
     */
    private SpeechSynthesizer synthesizer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_record_details;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * The record read from the intent in initData, then used by the click handlers and the voice
     * dialog. It is dereferenced without a null check, so the intent must carry a SubsetBean under
     * "details".
     */
    private SubsetBean data;

    @Override
    public void initData() {
        super.initData();

        // Built before any click listener is registered, so a TexttoSpeech run always finds a
        // config.
        speechConfig = SpeechConfig.fromSubscription(TEXTTOSPEECHSUBSCRIPTIONKEY, TEXTTOSERVICEREGION);

        data = (SubsetBean) getIntent().getSerializableExtra("details");
        String time = data.getTime();//Long.valueOf(data.getTime())=毫秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The stored string must parse as a long; a non-numeric value throws NumberFormatException
        // here. The date is shown to the minute in the device's default time zone.
        String timeText = format.format(new Date(Long.valueOf(time)));
        TextView details_text_1 = findViewById(R.id.details_text_1);
        TextView details_text_2 = findViewById(R.id.details_text_2);
        TextView details_text_3 = findViewById(R.id.details_text_3);//原语言
        TextView details_text_4 = findViewById(R.id.details_text_4);//目标语言

        TextView ispeech_to_text_voice_xiangqing = findViewById(R.id.ispeech_to_text_voice_xiangqing);
        ImageView voice_play_image = findViewById(R.id.voice_play_image);
        ImageView record_detail_paly = findViewById(R.id.record_detail_paly);
        TextView play_source_voice_text_2 = findViewById(R.id.play_source_voice_text_2);//语音时长
        LinearLayout ispeech_to_text_voice_layout = findViewById(R.id.ispeech_to_text_voice_layout);
        RelativeLayout details_text_layout = findViewById(R.id.details_text_layout);
        // Exact string matches pick the layout. A type that matches none of the five leaves every
        // view as the layout inflated it, with no type or time text set.
        if (data.getType().equals("录音转文字")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(timeText);
            details_text_3.setVisibility(View.GONE);
            details_text_4.setText(data.getTranslation());
            ispeech_to_text_voice_layout.setVisibility(View.VISIBLE);
            // The duration is shown with a closing quotation mark appended, so a value of 12
            // displays as 12”.
            play_source_voice_text_2.setText(data.getAudiiotime() + "”");
            record_detail_paly.setVisibility(View.GONE);
        } else if (data.getType().equals("拍照翻译")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(timeText);
            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
        } else if (data.getType().equals("输入翻译")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(timeText);
            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
        } else if (data.getType().equals("实时对话")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(timeText);
            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
        } else if (data.getType().equals("同声传译")) {
            details_text_1.setText(data.getType());
            details_text_2.setText(timeText);
            details_text_3.setVisibility(View.VISIBLE);
            details_text_3.setText(data.getOriginaltext());
            details_text_4.setText(data.getTranslation());
            // Only "录音转文字" and "同声传译" hide record_detail_paly. This class never makes it visible
            // again and gives it no click handler.
            record_detail_paly.setVisibility(View.GONE);
        }
        // Only sends the voice request. The dialog opens later, when the view model publishes the
        // list and initViewObservable's observer fires.
        details_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes with a hyphen are cut at the first one, so "en-US" becomes "en" and
                // "zh-Hans" becomes "zh". Codes without one, such as "en" or "yue", pass through
                // unchanged.
                if (data.getTranslationlang().contains("-")) {
                    String language = data.getTranslationlang().substring(0, data.getTranslationlang().indexOf("-"));
                    viewModel.gettoSpeech(language);
                } else {
                    viewModel.gettoSpeech(data.getTranslationlang());
                }

            }
        });
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ispeech_to_text_voice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放语音
                voice_play_image.setBackgroundResource(R.drawable.anim_list);
                AnimationDrawable frameAnimation = (AnimationDrawable) voice_play_image.getBackground();
                frameAnimation.start();
                MediaManager.playSound(data.getAudioPath(), new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Replacing the background with the static icon ends the animation when
                        // playback finishes.
                        voice_play_image.setBackgroundResource(R.mipmap.voice_play);
                    }

                });
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each new list publishes a new value, and each value opens a fresh dialog, so two taps
        // open two dialogs.
        viewModel.texttospeech.observe(this, new Observer<List<LanguageRead>>() {
            @Override
            public void onChanged(List<LanguageRead> languageReads) {
                speechDialog(languageReads);
            }
        });
    }

    /**
     * Builds a bottom sheet sized to the full screen width and 40% of the screen height; on a
     * 2000-pixel-tall display that is 800 pixels. Choosing a voice starts synthesis of the
     * record's translation in that voice's locale and closes the dialog.
     */
    public void speechDialog(List<LanguageRead> languageReads) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.seleted_language_dialog, null);
        dialog.setContentView(view);//给dialog添加视图
        RecyclerView language_recycler = view.findViewById(R.id.language_recycler);//找到rv
        language_recycler.setLayoutManager(new LinearLayoutManager(RecordDetailsActivity.this));
        SeletedReadAdapter languageAdapter = new SeletedReadAdapter(RecordDetailsActivity.this, languageReads);
        language_recycler.setAdapter(languageAdapter);
        languageAdapter.setOnChildClickListener(new SeletedReadAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView rv, View view, int position, LanguageRead bean) {
                // A new task is made for each choice because an AsyncTask instance can be executed
                // only once.
                TexttoSpeech texttoSpeech = new TexttoSpeech();
                texttoSpeech.lang = bean.getLocale();
                texttoSpeech.text = data.getTranslation();
                // No arguments are passed; the task reads only its lang and text fields, so both
                // must be set before execute.
                texttoSpeech.execute();
                dialog.dismiss();
            }
        });//选择语种
        Window window = dialog.getWindow();//获取window对象
        window.setGravity(Gravity.BOTTOM);//设置dialog的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);//设置dialog的动画效果
        Display defaultDisplay = getWindowManager().getDefaultDisplay();//获取屏幕宽高
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The int cast truncates any fractional height.
        attributes.height = (int) (defaultDisplay.getHeight() * 0.4);//设置高
        attributes.width = defaultDisplay.getWidth();//设置宽
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
    }

    /**
     * Shows the loading dialog on the main thread, then synthesizes text in lang in the
     * background. It always returns null and defines no onPostExecute, so nothing is handed back
     * to the activity.
     */
    public class TexttoSpeech extends AsyncTask<String, Object, RealTimeBean> {
        public String lang;
        public String text;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogUtils.showdialog(RecordDetailsActivity.this);//提示正在加载
        }

        @Override
        protected RealTimeBean doInBackground(String... strings) {
            // This changes the shared config, so the last run to start decides the language for
            // the synthesizer built on the next line.
            speechConfig.setSpeechSynthesisLanguage(lang);
            // Built with only a config, the synthesizer plays to the device's default speaker.
            synthesizer = new SpeechSynthesizer(speechConfig);
            try {
                // Blocks this background thread until synthesis ends. The loading dialog stays up
                // until this call returns or throws.
                SpeechSynthesisResult result = synthesizer.SpeakText(text);
                DialogUtils.dismissDialog();//隐藏正在加载
                // Only completion and cancellation are logged; any other reason just closes the
                // result.
                if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    Log.e("zsy", "Speech synthesis succeeded." + text);
                } else if (result.getReason() == ResultReason.Canceled) {
                    String cancellationDetails =
                            SpeechSynthesisCancellationDetails.fromResult(result).toString();
                    Log.e("zsy", "Error synthesizing. Error detail: " +
                            System.lineSeparator() + cancellationDetails +
                            System.lineSeparator() + "Did you update the subscription info?");
                }
                // Reached only if no exception is thrown. The finally block closes the synthesizer
                // on both paths.
                result.close();
            } catch (Exception e) {
                // Any failure is logged and closes the loading dialog; the task still completes
                // with a null result.
                DialogUtils.dismissDialog();
                Log.e("zsy", "unexpected " + e.getMessage());
            } finally {
                synthesizer.close();
            }
            return null;
        }
    }
}
