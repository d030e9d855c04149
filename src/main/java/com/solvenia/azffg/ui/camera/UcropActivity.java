/*
 * Shows a photo decoded from a file path and, on confirm, sends it to the view model for word
 * extraction or for full translation, depending on the app-wide CUTTINGMETHOD flag. initData
 * decodes the bitmap once and wires the confirm button. initViewObservable handles the two
 * LiveData results. A translation opens the results screen with the same path, while a word list
 * fills the RecyclerView, whose rows speak a word through a TexttoSpeech task that shares the
 * activity's speechConfig.
 */
package com.solvenia.azffg.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.solvenia.azffg.BR;
import com.solvenia.azffg.R;
import com.solvenia.azffg.adapter.ENWordAdapter;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.PictureTranslationBean;
import com.solvenia.azffg.bean.TakingWorKBean;
import com.solvenia.azffg.databinding.ActivityUcropBinding;
import com.solvenia.azffg.ui.result.TranslationResultsActivity;
import com.solvenia.azffg.utils.DialogUtils;
import com.solvenia.azffg.utils.FileUtils;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import java.io.IOException;

/**
 * Photo screen: shows the photo from CameraFragment ("path", "from", "to"); confirm translates it
 * (then TranslationResultsActivity) or, when CUTTINGMETHOD is 1, lists its words.
 */
public class UcropActivity extends BaseActivityMVVM<ActivityUcropBinding, PhotoViewModel> {
    /**
     * Read again when the translation result opens the results screen, so it must still name the
     * file that is shown.
     */
    private String path;
    /**
     * Shared by every TexttoSpeech task, each of which sets its language on it before
     * synthesising.
     */
    private SpeechConfig speechConfig;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ucrop;
    }

    @Override
    public int initVariableId() {
        return BR.photoViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Set before confirm can be pressed, so it exists by the time a word row starts a
        // TexttoSpeech task.
        speechConfig = SpeechConfig.fromSubscription("YOUR_SPEECH_SUBSCRIPTION_KEY", "chinaeast2");
        path = getIntent().getStringExtra("path");
        // Decoded once: the click handler publishes this same bitmap and, in word mode, saves it
        // back to path.
        final Bitmap photo = BitmapFactory.decodeFile(path);
        binding.photobox.photoImage.setImageBitmap(photo);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showdialog(UcropActivity.this);
                viewModel.bitmap.setValue(photo);
                // The upload file overwrites the photo with its compressed copy.
                viewModel.photoString = path;
                // A value of 1 saves the bitmap to path and passes saveFile's result to getTaking.
                // Any other value runs compress with the "from" and "to" language codes read from
                // the intent.
                if (AppApplicationMVVM.CUTTINGMETHOD == 1) {
                    try {
                        viewModel.getTaking(FileUtils.saveFile(photo, path));
                    } catch (IOException e) {
                        // A failed save is only logged, and no request is made.
                        Log.e("zsy", "e=" + e.getMessage());
                    }
                } else {
                    viewModel.compress(getIntent().getStringExtra("from"), getIntent().getStringExtra("to"));
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.data.observe(this, new Observer<PictureTranslationBean>() {
            @Override
            public void onChanged(PictureTranslationBean pictureTranslationBean) {
                // Each emission of data opens a new results screen carrying the file path and the
                // translation bean.
                Intent intent = new Intent(UcropActivity.this, TranslationResultsActivity.class);
                intent.putExtra("image", path);
                intent.putExtra("data", pictureTranslationBean);
                startActivity(intent);
            }
        });
        // getTaking leaves the waiting dialog open on success.
        viewModel.takingWorkBean.observe(this, new Observer<TakingWorKBean>() {
            @Override
            public void onChanged(TakingWorKBean takingWorKBean) {
                DialogUtils.dismissDialog();
                // The adapter and layout manager are rebuilt on every result, replacing any
                // earlier list.
                ENWordAdapter adapter = new ENWordAdapter(UcropActivity.this, takingWorKBean.getList());
                binding.photobox.wordList.setLayoutManager(new LinearLayoutManager(UcropActivity.this));
                binding.photobox.wordList.setAdapter(adapter);
                binding.photobox.wordList.setVisibility(View.VISIBLE);
                adapter.setOnChildClickListener(new ENWordAdapter.OnChildClickListener() {
                    @Override
                    public void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean data) {
                        // British row and American row, as in WordLearningActivity.
                        TexttoSpeech texttoSpeech = new TexttoSpeech();
                        // The row whose clicked view is en_text_layout picks en-GB; any other
                        // clicked view picks en-US.
                        texttoSpeech.lang = view.getId() == R.id.en_text_layout ? "en-GB" : "en-US";
                        texttoSpeech.text = data.getWordName();
                        texttoSpeech.execute();
                    }
                });
            }
        });
    }

    /**
     * lang and text must be set before execute, because doInBackground ignores its varargs.
     */
    public class TexttoSpeech extends AsyncTask<String, Object, Object> {
        public String lang;
        public String text;

        @Override
        protected Object doInBackground(String... strings) {
            // The config is changed per task, so this language applies to the synthesizer built
            // next.
            speechConfig.setSpeechSynthesisLanguage(lang);
            SpeechSynthesizer synthesizer = new SpeechSynthesizer(speechConfig);
            try {
                SpeechSynthesisResult result = synthesizer.SpeakText(text);
                Log.e("zsy", "speak " + text + ": " + result.getReason());
                // If SpeakText throws, this close is skipped, but finally still closes the
                // synthesizer.
                result.close();
            } catch (Exception e) {
                Log.e("zsy", "unexpected " + e.getMessage());
            } finally {
                synthesizer.close();
            }
            return null;
        }
    }
}
