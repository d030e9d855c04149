/*
 * Runs the translation screen: choosing a tab sets the current feature, which decides the visible
 * control, the stored rows loaded into the list and the language pair that code() returns. Talk,
 * translate and record first store the pressed view's id in pending and ask the view model for a
 * usage check, and the frequency observer then starts the matching action; interpret is checked
 * separately and started from the siCode observer. Recognizer results come back through onAsrNext,
 * where mode decides whether they fill the waiting talk row, collect text or add rows. Each
 * finished row is saved twice: the whole list under the feature's key and one entry appended to
 * the "jilu" history.
 */
package com.solvenia.azffg.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.MainAdapter;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.RealTimeBean;
import com.solvenia.azffg.bean.SubsetBean;
import com.solvenia.azffg.bean.TranslationListBean;
import com.solvenia.azffg.databinding.ActivityMainBinding;
import com.solvenia.azffg.ui.ad.SplashAdActivity;
import com.solvenia.azffg.ui.camera.CameraActivity;
import com.solvenia.azffg.ui.dialog.VideoTeachDialog;
import com.solvenia.azffg.ui.free.FreeTrialActivity;
import com.solvenia.azffg.ui.settings.PersonalCenterActivity;
import com.solvenia.azffg.ui.vip.VipActivity;
import com.solvenia.azffg.ui.wordlearning.WordLearningActivity;
import com.solvenia.azffg.utils.AppManager;
import com.solvenia.azffg.utils.AudioRecordUtils;
import com.solvenia.azffg.utils.DialogUtils;
import com.solvenia.azffg.utils.FileUtils;
import com.solvenia.azffg.widget.InterpretPopup;
import com.solvenia.azffg.widget.ShowTextDialog;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;
import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder;
import com.youdao.audio.recorder.AudioRecordConfig;
import com.youdao.audio.recorder.OnAudioRecordListener;
import com.youdao.audio.recorder.SilenceDetectorConfig;
import com.youdao.ydasr.ASRParams;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.AsrManager;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Main screen: five features (tabs), each with its own language lists and stored rows. Every action
 * first asks for a free use; the recognizer's callbacks arrive here (AsrListener).
 */
public class MainActivity extends BaseActivityMVVM<ActivityMainBinding, MainViewModel>
        implements View.OnClickListener, AsrListener {

    // Indexed by feature; 拍照翻译 keeps no rows
    private static final String[] NAMES = {"实时对话", "同声传译", "输入翻译", "拍照翻译", "录音转文字"};
    /**
     * KEYS double as the keys of the stored tab labels and as the usage-check keys; LISTS holds
     * each feature's saved-row key, and slot 3 is never read because no path calls select(3).
     */
    private static final String[] KEYS = {"ssfy", "tscy", "srfy", "pzfy", "lyzwz"};
    private static final String[] LISTS = {"realList", "interpretList", "inputList", null, "voicetextList"};
    private static final String NO_VOICE = "语音无法被识别";

    /**
     * Per feature language names and codes, filled by langs from the view model's lists; slot 3 is
     * never filled, and showLangs writes nothing until the current feature's list has arrived.
     */
    private final String[][] names = new String[5][], codes = new String[5][];
    /**
     * Selected positions in names and codes per feature; from starts at 0 and is kept across
     * reloads, while langs resets to whenever a list arrives.
     */
    private final int[] from = new int[5], to = new int[5];
    /**
     * One control per feature, shown or hidden by select; slot 3 is null because photo translation
     * has no panel on this screen.
     */
    private View[] panels;
    private int feature;
    /** What the recognizer is working for: -1 nothing, else the feature (0 talk, 1 interpret, 4 record). */
    private int mode = -1;
    /** Id of the view whose action waits for the free-use answer. */
    private int pending;
    /**
     * Adapter position of the row whose translation is to be spoken; the texttospeech observer
     * reads it when the voice list arrives.
     */
    private int speakIndex;
    /**
     * Recognizer errors counted during one interpreting session; startInterpret resets it to 0.
     */
    private int siErrors;
    /**
     * Taken from elapsedRealtime, which wall clock changes do not move, so the saved duration
     * stays correct.
     */
    private long recordStart;
    private File audio;
    /**
     * Recognized text and its translation, one line per result, shared by interpret and record;
     * each start clears both.
     */
    private final StringBuilder heard = new StringBuilder(), tran = new StringBuilder();
    /** Set when this screen opens another one, so coming back from it shows no splash ad. */
    private boolean opened;

    private MainAdapter adapter;
    private AsrManager mAsrManager;
    private AudioDefaultWavFileRecorder recorder;
    private AudioRecordUtils audioRecordUtils;
    private InterpretPopup interpretPopup;
    private ShowTextDialog showTextDialog;
    private SpeechConfig speechConfig;
    /**
     * One Runnable is kept so that removeCallbacks in stopRecord matches the one startRecord
     * posted; a fresh method reference would be a different object and the timed stop would still
     * fire.
     */
    private final Runnable stopRecord = this::stopRecord;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Needed for onMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        speechConfig = SpeechConfig.fromSubscription("YOUR_SPEECH_SUBSCRIPTION_KEY", "chinaeast2");
        ASRParams asrParams = new ASRParams.Builder().transPattern("stream").timeoutStart(5000L).timeoutEnd(10000L)
                .sentenceTimeout(3000L).connectTimeout(10000L).isWaitServerDisconnect(true).build();
        mAsrManager = AsrManager.getInstance(this, "YOUR_APP_KEY", asrParams, this);
        // The recognizer is added as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(mAsrManager);
        audioRecordUtils = new AudioRecordUtils(this, binding.waveLineView);
        interpretPopup = new InterpretPopup(this);
        // Closing the popup is what ends an interpreting session.
        interpretPopup.setOnDismissListener(this::stopInterpret);
        showTextDialog = new ShowTextDialog(this);

        adapter = new MainAdapter(this);
        adapter.horn();
        adapter.setType(1);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.mainRecycler.setAdapter(adapter);
        adapter.setOnChildClickListener((parent, view, position, item) -> {
            speakIndex = position;
            String lang = item.getAfterLanguage();
            // Codes longer than two characters are cut at the dash, e.g. "en-US" becomes "en"; the
            // voices come back through the texttospeech observer.
            viewModel.gettoSpeech(lang.length() > 2 ? lang.substring(0, lang.indexOf("-")) : lang);
        });

        TextView[] tabs = {binding.tabReal, binding.tabInterpret, binding.tabInput, binding.tabPhoto, binding.tabVoiceText};
        panels = new View[]{binding.talkLayout, binding.interpretButton, binding.inputLayout, null, binding.recordButton};
        for (int i = 0; i < 5; i++) {
            // Tab labels come from the strings stored under KEYS, not from NAMES.
            tabs[i].setText(SPUtils.getInstance().getString(KEYS[i]));
            tabs[i].setOnClickListener(this);
        }
        for (View v : new View[]{binding.fromLang, binding.toLang, binding.talkLeft, binding.talkRight, binding.translateButton,
                binding.interpretButton, binding.recordButton, binding.wordButton, binding.personalButton, binding.teachButton}) {
            v.setOnClickListener(this);
        }

        // The language lists arrive asynchronously, so select(0) below may run before any of them;
        // langs redraws the labels when each arrives.
        viewModel.getLanguage();
        viewModel.getLanguage2();
        viewModel.getTranslateLang();
        viewModel.speechToSiHot();
        select(0);
        // When popPage is set, the free trial page opens over this screen at start.
        if (SPUtils.getInstance().getBoolean("popPage")) {
            startActivity(new Intent(this, FreeTrialActivity.class));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.languageList.observe(this, b -> langs(0, b));
        viewModel.languageSiList.observe(this, b -> langs(1, b));
        viewModel.languageList2.observe(this, b -> langs(4, b));
        viewModel.translationList.observe(this, b -> langs(2, b));
        // Answer to the usage request made by check for talk, translate and record.
        viewModel.frequency.observe(this, r -> {
            // On code "-3" the action is refused: the server's message is shown and the VIP page
            // opens instead.
            if (r.getCode().equals("-3")) {
                ToastUtils.showShort(r.getMessage());
                startActivity(new Intent(this, VipActivity.class));
            } else if (pending == R.id.talk_left || pending == R.id.talk_right) {
                talk(pending == R.id.talk_left ? 1 : 2);
            } else if (pending == R.id.translate_button) {
                DialogUtils.showdialog(this);
                // The codes come from whichever feature is current when the answer arrives.
                viewModel.getTextTranslate(code(true), code(false), binding.inputEdit.getText().toString());
            } else if (pending == R.id.record_button) {
                startRecord();
            }
        });
        // Answer to the separate "si" usage check made by the interpret button, so no pending id
        // is involved.
        viewModel.siCode.observe(this, c -> {
            if (c.equals("-3")) {
                ToastUtils.showShort("免费次数已使用完，请开通会员重试！");
                startActivity(new Intent(this, VipActivity.class));
            } else {
                startInterpret();
            }
        });
        viewModel.textTranslate.observe(this, t -> {
            DialogUtils.dismissDialog();
            // The translated parts are joined with no separator, e.g. ["Hello", " world"] gives
            // "Hello world"; the row gets no audio path or duration.
            addRow(binding.inputEdit.getText().toString(), TextUtils.join("", t.getText()), "", "");
        });
        viewModel.texttospeech.observe(this, reads -> {
            // the first voice speaks the row's translation
            adapter.setRead(speakIndex, reads.get(0).getLocale());
            RealTimeBean row = adapter.typeList.get(speakIndex);
            // Synthesis runs on its own thread so the main thread is not held while the text is
            // spoken; the result and the synthesizer are both closed afterwards.
            new Thread(() -> {
                speechConfig.setSpeechSynthesisLanguage(row.getLANGUAGEREADING());
                SpeechSynthesizer synthesizer = new SpeechSynthesizer(speechConfig);
                synthesizer.SpeakText(row.getAfterText()).close();
                synthesizer.close();
            }).start();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_real: select(0); break;
            case R.id.tab_interpret: select(1); break;
            case R.id.tab_input: select(2); break;
            case R.id.tab_voice_text: select(4); break;
            // Photo never calls select, so feature, panels and rows stay as they were while the
            // camera page opens.
            case R.id.tab_photo:
                // the camera page spends a use per photo
                viewModel.save(NAMES[3]);
                AppApplicationMVVM.CUTTINGMETHOD = 0;
                startActivity(new Intent(this, CameraActivity.class));
                break;
            case R.id.from_lang: pick(true); break;
            case R.id.to_lang: pick(false); break;
            case R.id.talk_left:
            case R.id.talk_right:
                // a second press ends the talk
                if (mode == 0) mAsrManager.stop(); else check(v, KEYS[0]);
                break;
            case R.id.translate_button:
                if (binding.inputEdit.getText().toString().isEmpty()) ToastUtils.showShort("请输入要翻译的内容");
                else check(v, KEYS[2]);
                break;
            // Interpret has no stop branch here: it starts from the siCode answer and ends when
            // its popup is dismissed.
            case R.id.interpret_button: viewModel.getUsageTimes("si"); break;
            case R.id.record_button:
                // While recording (mode 4) a press stops at once; otherwise a usage check comes
                // first.
                if (mode == 4) stopRecord(); else check(v, KEYS[4]);
                break;
            case R.id.word_button: startActivity(new Intent(this, WordLearningActivity.class)); break;
            case R.id.personal_button: startActivity(new Intent(this, PersonalCenterActivity.class)); break;
            case R.id.teach_button: new VideoTeachDialog(this, () -> Unit.INSTANCE).show(); break;
        }
    }

    /**
     * Only the last pressed id is kept, so if two checks overlap, both answers act on the later
     * button.
     */
    private void check(View v, String key) {
        pending = v.getId();
        viewModel.getUsageTimes(key);
    }

    /** Shows a feature: its tab, its controls, its stored rows and its languages. */
    private void select(int f) {
        feature = f;
        viewModel.save(NAMES[f]);
        for (int i = 0; i < 5; i++) {
            if (panels[i] != null) panels[i].setVisibility(i == f ? View.VISIBLE : View.GONE);
        }
        // Rows saved under the feature's key are restored; a null parse result gives an empty
        // list.
        List<RealTimeBean> rows = GsonUtils.fromJson(SPUtils.getInstance().getString(LISTS[f]), new TypeToken<List<RealTimeBean>>() {
        }.getType());
        adapter.setData(rows == null ? new ArrayList<>() : rows);
        showLangs();
    }

    private void langs(int f, TranslationListBean b) {
        List<TranslationListBean.ListBean> list = b.getList();
        names[f] = new String[list.size()];
        codes[f] = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[f][i] = list.get(i).getName();
            codes[f][i] = list.get(i).getCode();
        }
        // For 5 languages to becomes 1; for a single language it becomes 0, so both sides name the
        // same language.
        to[f] = Math.min(1, list.size() - 1);
        showLangs();
    }

    private void showLangs() {
        if (names[feature] != null) {
            binding.fromLang.setText(names[feature][from[feature]]);
            binding.toLang.setText(names[feature][to[feature]]);
        }
    }

    private void pick(boolean isFrom) {
        // The dialog lists the current feature's names, and the tapped position becomes the from
        // or to index.
        new AlertDialog.Builder(this).setItems(names[feature], (d, i) -> {
            if (isFrom) from[feature] = i; else to[feature] = i;
            showLangs();
        }).show();
    }

    private String code(boolean isFrom) {
        return codes[feature][isFrom ? from[feature] : to[feature]];
    }

    private void listen(String fromCode, String toCode) {
        // Interpret and record start the WAV recorder before calling this; talk calls it without
        // one.
        mAsrManager.setASRLanguage(fromCode, toCode);
        mAsrManager.startConnect();
    }

    /** Records a WAV whose frames also go to the recognizer, as TeatActivity does. */
    private void record(File file) {
        // The flag is set before recording starts; the recorder takes 16 kHz mono 16-bit PCM from
        // the voice recognition source, with NO_SILENCE_CONFIG and recordListener receiving every
        // frame.
        mAsrManager.addWavHead = true;
        recorder = new AudioDefaultWavFileRecorder(new AudioRecordConfig(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                AudioFormat.CHANNEL_IN_MONO, 16000, AudioFormat.ENCODING_PCM_16BIT, 6400), file,
                SilenceDetectorConfig.NO_SILENCE_CONFIG, SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME, getCacheDir(), recordListener);
        recorder.start();
    }

    private File audioFile(String name) {
        // Files go in an "Audio" folder under the app's output directory; when the folder already
        // exists, mkdirs returns false and leaves it as it is.
        File dir = new File(FileUtils.getOutputDirectory(this).getAbsolutePath(), "Audio");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** side 1 speaks the "from" language, side 2 the "to" language; the waiting row is filled by onAsrNext. */
    private void talk(int side) {
        mode = 0;
        // Side 2 swaps the pair: with from Chinese and to English, side 2 listens for English and
        // translates into Chinese.
        String fromCode = code(side == 1), toCode = code(side != 1);
        // This placeholder becomes the last row, and onAsrNext fills it with the first result.
        adapter.addData(new RealTimeBean("", "&&&&&", false, side, fromCode, toCode, "", "", ""));
        listen(fromCode, toCode);
        audioRecordUtils.getNoiseLevel();
    }

    private void startInterpret() {
        mode = 1;
        siErrors = 0;
        heard.setLength(0);
        tran.setLength(0);
        // names[1] is read directly while code() uses the current feature; they agree because the
        // interpret button is visible only while feature 1 is shown.
        interpretPopup.showLocation(binding.interpretButton, names[1][from[1]], names[1][to[1]]);
        // Every session records over the same si.wav.
        record(audioFile("si.wav"));
        listen(code(true), code(false));
    }

    /** The popup was closed: stop and show all that was heard. */
    private void stopInterpret() {
        // Mode drops to -1 before stopping, so results that arrive later add no rows.
        mode = -1;
        recorder.stop();
        mAsrManager.stop();
        showTextDialog.show();
        showTextDialog.cancelable(true, true);
        showTextDialog.setText(heard.toString(), tran.toString());
    }

    private void startRecord() {
        mode = 4;
        heard.setLength(0);
        tran.setLength(0);
        // Named by the current time in milliseconds, so each recording keeps its own file.
        audio = audioFile(System.currentTimeMillis() + ".wav");
        record(audio);
        listen(code(true), code(false));
        recordStart = SystemClock.elapsedRealtime();
        // The stored "Recordingduration" is in seconds: "60" schedules the stop after 60000 ms.
        binding.recordButton.postDelayed(stopRecord, Integer.parseInt(SPUtils.getInstance().getString("Recordingduration")) * 1000L);
        binding.recordButton.setText("停止录音");
    }

    private void stopRecord() {
        // Removing the timer first keeps a manual stop from being followed by a second, timed
        // stop.
        binding.recordButton.removeCallbacks(stopRecord);
        mode = -1;
        recorder.stop();
        mAsrManager.stop();
        binding.recordButton.setText("开始录音");
        // Duration is saved in whole seconds, rounded down: 12750 ms gives "12".
        addRow(heard.toString(), tran.toString(), audio.getAbsolutePath(), (SystemClock.elapsedRealtime() - recordStart) / 1000 + "");
    }

    private void addRow(String in, String out, String path, String time) {
        // Rows from translate, interpret and record are always side 1, with the current feature's
        // pair.
        RealTimeBean row = new RealTimeBean(in, out, false, 1, code(true), code(false), "", path, time);
        adapter.addData(row);
        done(row);
    }

    /** A finished row: kept under the feature's list and appended to the history ("jilu"). */
    private void done(RealTimeBean row) {
        // An empty recognized text gets the no-voice message on both sides, so no blank input text
        // is stored.
        if (TextUtils.isEmpty(row.getInputText())) {
            row.setInputText(NO_VOICE);
            row.setAfterText(NO_VOICE);
        }
        adapter.notifyDataSetChanged();
        // The whole adapter list is saved again under the current feature's key, replacing what
        // was stored.
        SPUtils.getInstance().put(LISTS[feature], GsonUtils.toJson(adapter.typeList));
        // The history is read, appended to and written back as one JSON list; a null parse starts
        // a new list.
        List<SubsetBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString("jilu"), new TypeToken<List<SubsetBean>>() {
        }.getType());
        if (list == null) list = new ArrayList<>();
        SubsetBean s = new SubsetBean();
        s.setType(NAMES[feature]);
        // Time is kept as milliseconds in a string.
        s.setTime(System.currentTimeMillis() + "");
        s.setOriginaltext(row.getInputText());
        s.setTranslation(row.getAfterText());
        s.setOriginallang(row.getInputLanguage());
        s.setTranslationlang(row.getAfterLanguage());
        s.setAudioPath(row.getAudioPath());
        s.setAudiiotime(row.getAudioTime());
        list.add(s);
        SPUtils.getInstance().put("jilu", GsonUtils.toJson(list));
    }

    @Override
    public void onAsrNext(AsrResult asrResult, boolean isFinal) {
        String text = asrResult.getResult().getContext(), tranText = asrResult.getResult().getTranContent();
        // In talk mode the first result ends the session whether or not it is final: the
        // recognizer, noise meter and wave animation stop, and the placeholder row added by talk
        // receives the text.
        if (mode == 0) {
            mode = -1;
            mAsrManager.stop();
            audioRecordUtils.stopRecording();
            binding.waveLineView.stopAnim();
            RealTimeBean row = adapter.typeList.get(adapter.typeList.size() - 1);
            row.setInputText(text);
            row.setAfterText(tranText);
            done(row);
        } else if (!TextUtils.isEmpty(text)) {
            if (heard.length() > 0) {
                heard.append('\n');
                tran.append('\n');
            }
            heard.append(text);
            tran.append(tranText);
            if (mode == 1) addRow(text, tranText, "", "");
        }
    }

    @Override
    public void onAsrError(AsrResultCode asrResultCode) {
        // During interpret errors are counted and reported only when the count equals maxSiTimes +
        // 1, e.g. with 3 the fourth error sends 4 and later errors send nothing.
        if (mode == 1 && ++siErrors == SPUtils.getInstance().getInt("maxSiTimes") + 1) {
            viewModel.sitimes(siErrors);
        } else if (mode == 0) {
            mAsrManager.stop();
        }
    }

    @Override
    public void onAsrVolumeChange(float v) {
        // The level is truncated to an int, e.g. 37.8 becomes 37.
        if (mode == 1) interpretPopup.setVolume((int) v);
    }

    @Override public void onAsrSilentEnd() { }
    @Override public void onAsrSilentStart() { }
    @Override public void onAsrRestart() { }
    @Override public void onBluetoothAudioConnected() { }
    @Override public void onAsrStart() { }
    @Override public void onAsrStop() { }
    @Override public void onAsrReconnecting() { }
    @Override public void onBluetoothAudioDisconnected() { }

    /** The WAV recorder's frames go on to the recognizer. */
    private final OnAudioRecordListener recordListener = new OnAudioRecordListener() {
        @Override
        public void onAudioFrameRecorded(AudioChunkWrapper data) {
            // Each frame's bytes are cloned, so the recognizer gets its own array rather than the
            // one the chunk returned.
            mAsrManager.insertAudioBytes(data.toBytes().clone());
        }

        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void onSilence(long silenceCount) { }
        @Override public void onRelease() { }
        @Override public void onReady() { }
        @Override public void onError(int code) { }
    };

    /** 4: open the text input (WordLearningActivity); 5: the history was cleared (the pay page's closePage also sends 5, with its page). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (message.what == 4) select(2);
        else if (message.what == 5 && message.obj == null) adapter.clean();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity calls through to here, so every launch from this screen sets
        // opened.
        opened = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back to the front from outside the app: the splash ad
        boolean fromOutside = !opened;
        // Cleared on every restart, so one launch covers only the next return.
        opened = false;
        // The "isad" flag is read through blankj's SPUtils, not the mvvmsmart SPUtils used
        // elsewhere in this class.
        if (fromOutside && com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("isad")) {
            startActivity(new Intent(this, SplashAdActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back calls AppManager's exitApp instead of finishing only this screen.
        AppManager.INSTANCE.exitApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        // detaching the adapter stops a waiting row's dots
        binding.mainRecycler.setAdapter(null);
    }
}
