/*
 * Records microphone audio to a WAV file and streams each recorded frame into a speech-recognition
 * manager, then shows the recognized text and its translation in two text views. onCreate builds
 * the recognition parameters, the manager and the recorder, whose frame callback feeds the
 * manager; no audio is captured until the start button is pressed. The start button starts the
 * recorder, then sets the language pair and connects the manager; the stop button stops both.
 * Results, errors and state changes come back through the listener field, most of whose callbacks
 * show a toast.
 */
package com.solvenia.azffg;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvenia.azffg.utils.FileUtils;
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

import java.io.File;

public class TeatActivity extends AppCompatActivity implements View.OnClickListener {

    Button start,stop;
    AudioDefaultWavFileRecorder recorder;
    TextView mainTvResult,languageTVResult;

    /**
     * Display names turned into codes by getLanguageCode and passed as the first and second
     * arguments of setASRLanguage each time recognition starts.
     */
    String from = "中文";
    String to = "英文";
    String transPattern = "stream";


    ASRParams asrParams;
    AudioRecordConfig mAudioRecordConfig;
    AsrManager mAsrManager;
    /**
     * Builds the WAV output path inside an Audio folder under the app's output directory, creating
     * the folder first so the recorder can write there; every call names the same file, so every
     * recording targets one path.
     */
    private File getSaveFilePath() {
        File dir = new File(FileUtils.getOutputDirectory(this).getAbsolutePath(), "Audio");
        if (!dir.exists()) { dir.mkdirs(); }

        return new File(dir, "youdao.wav");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teat);
        start = findViewById(R.id.btn_start);
        stop = findViewById(R.id.btn_stop);

        mainTvResult = findViewById(R.id.main_tv_result);
        languageTVResult = findViewById(R.id.tv_result_language);
        //设置有道识别参数
        asrParams = new ASRParams.Builder()
                .transPattern(transPattern)
                //用户开始说话开始识别超时时间
                .timeoutStart(5000L)
                //用户说完话结束时间
                .timeoutEnd(10000L)
                //断句时间，长时间未说话断句等待
                .sentenceTimeout(3000L)
                //连接超时时间
                .connectTimeout(10000L)
                //听写结束的时候是否等待服务器的关闭响应
                .isWaitServerDisconnect(true)
                .build();

        // Created after asrParams because the manager takes them here; mAsrListener is a field
        // initializer, so it is already set when onCreate runs. The manager is then added as a
        // lifecycle observer so it receives the activity's lifecycle events.
        mAsrManager = AsrManager.getInstance(this,"YOUR_APP_KEY",asrParams,mAsrListener);
        //生命周期监听
        getLifecycle().addObserver(mAsrManager);

        start.setOnClickListener(this);
        stop.setOnClickListener(this);
        //初始化录音参数
        mAudioRecordConfig = new AudioRecordConfig(MediaRecorder.AudioSource.VOICE_RECOGNITION, AudioFormat.CHANNEL_IN_MONO, 16000, AudioFormat.ENCODING_PCM_16BIT, 6400);
        //初始化录音对象
        File file = getSaveFilePath();
        // Recording uses 16 kHz mono 16-bit PCM from the VOICE_RECOGNITION source, which is 16000
        // × 2 = 32,000 bytes of audio per second handed to the manager. This cache directory sits
        // at the external storage root, apart from the WAV output folder.
        File cacheDir = new File(Environment.getExternalStorageDirectory(),"cache");
        // Built with the no-silence detector config; of its listener callbacks, only frame
        // delivery and error logging do any work.
        recorder = new AudioDefaultWavFileRecorder(mAudioRecordConfig,file,
                SilenceDetectorConfig.NO_SILENCE_CONFIG,
                SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,
                cacheDir,
                new OnAudioRecordListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onSilence(long silenceCount) {

                    }

                    @Override
                    public void onRelease() {

                    }

                    @Override
                    public void onReady() {

                    }

                    /**
                     *
                     * @param data 音频数据
                     */
                    @Override
                    public void onAudioFrameRecorded(AudioChunkWrapper data) {
                        // clone() gives the manager its own array, independent of whatever array
                        // toBytes() returned to this callback.
                        mAsrManager.insertAudioBytes(data.toBytes().clone());
                    }

                    @Override
                    public void onError(int code) {
                        // Errors are only logged; neither the recorder nor the manager is stopped
                        // here.
                        Log.e("zsy", "error"+code);
                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_start:
                // Set before the recorder starts, so the flag is already true when the first
                // frames reach insertAudioBytes.
                mAsrManager.addWavHead = true;
                //开始录音
                recorder.start();
                //开始识别
                startAsrManager();
                break;
            case R.id.btn_stop:
                // This is the only place that sets the start button's text.
                start.setText("START");
                //结束录音
                recorder.stop();
                //结束识别
                mAsrManager.stop();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and then releases the recorder on destroy; the manager is not stopped here and is
        // left to its lifecycle observer registration.
        recorder.stop();
        recorder.release();
    }

    /**
     * Sets the language pair right before connecting, so each start uses the current values of
     * from and to.
     */
    private void startAsrManager(){
        mAsrManager.setASRLanguage(getLanguageCode(from), getLanguageCode(to));
        ///开始连接
        mAsrManager.startConnect();
    }
    /**
     * Maps "中文" to "zh-CHS" and anything else to "en"; calling equals on the literal means a null
     * name also gives "en" instead of throwing.
     */
    private String getLanguageCode(String languageName) {
        if ("中文".equals(languageName)) {
            return "zh-CHS";
        } else {
            return "en";
        }
    }
    /**
     * Receives the manager's callbacks: volume changes are ignored, most state changes show a
     * short toast, and onAsrNext updates the two result views.
     */
    private AsrListener mAsrListener = new AsrListener() {

        /**
         * 音量变化
         * @param volume 音量值
         */
        @Override
        public void onAsrVolumeChange(float volume) {

        }

        /**
         * 未说话结束监听
         */
        @Override
        public void onAsrSilentEnd() {
            Toast.makeText(TeatActivity.this, "not speak for a while", Toast.LENGTH_SHORT).show();
        }

        /**
         *  未说话开始监听
         */
        @Override
        public void onAsrSilentStart() {
            Toast.makeText(TeatActivity.this, "not speak after start", Toast.LENGTH_SHORT).show();
        }

        /**
         * 重启
         */
        @Override
        public void onAsrRestart() {
            Toast.makeText(TeatActivity.this, "asr restart", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBluetoothAudioConnected() {
            Toast.makeText(TeatActivity.this, "bluetooth connected", Toast.LENGTH_SHORT).show();
        }

        /**
         * 开启监听
         */
        @Override
        public void onAsrStart() {
            Toast.makeText(TeatActivity.this, "asr start", Toast.LENGTH_SHORT).show();
        }

        /**
         * 停止
         */
        @Override
        public void onAsrStop() {
            Toast.makeText(TeatActivity.this, "asr stop", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsrReconnecting() {
            Toast.makeText(TeatActivity.this, "asr reconnecting...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBluetoothAudioDisconnected() {
            Toast.makeText(TeatActivity.this, "bluetooth disconnected", Toast.LENGTH_SHORT).show();
        }

        /**
         *  错误监听
         * @param asrResultCode 错误码
         */
        @Override
        public void onAsrError(AsrResultCode asrResultCode) {
            // Shows the error code's description as a toast; the recorder keeps running.
            Toast.makeText(TeatActivity.this, asrResultCode.getDes(), Toast.LENGTH_SHORT).show();
        }

        /**
         * 返回结果的回调
         * @param asrResult 识别结果
         * @param isFinal
         */
        @Override
        public void onAsrNext(AsrResult asrResult, boolean isFinal) {
            // Each field is checked separately, so a result carrying only recognized text leaves
            // the previous translation on screen, and vice versa; null or empty values never clear
            // a view. isFinal is not read, so partial and final results are shown the same way.
            if (asrResult.getResult()!=null&&!TextUtils.isEmpty(asrResult.getResult().getContext())) {
                mainTvResult.setText("识别结果：" + asrResult.getResult().getContext());
            }
            if (asrResult.getResult()!=null&&!TextUtils.isEmpty(asrResult.getResult().getTranContent())) {
                languageTVResult.setText("翻译结果：" + asrResult.getResult().getTranContent());
            }
        }
    };
}
