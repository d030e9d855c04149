package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.azffg.R;

import jaygoo.widget.wlv.WaveLineView;

/** Hand-written equivalent of the generated binding for res/layout/activity_main.xml. */
public abstract class ActivityMainBinding extends NoVariableBinding {
    public final TextView personalButton;
    public final TextView teachButton;
    public final TextView wordButton;
    public final TextView tabReal;
    public final TextView tabInterpret;
    public final TextView tabInput;
    public final TextView tabPhoto;
    public final TextView tabVoiceText;
    public final TextView fromLang;
    public final TextView toLang;
    public final RecyclerView mainRecycler;
    public final LinearLayout talkLayout;
    public final TextView talkLeft;
    public final WaveLineView waveLineView;
    public final TextView talkRight;
    public final LinearLayout inputLayout;
    public final EditText inputEdit;
    public final TextView translateButton;
    public final TextView interpretButton;
    public final TextView recordButton;

    protected ActivityMainBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        personalButton = root.findViewById(R.id.personal_button);
        teachButton = root.findViewById(R.id.teach_button);
        wordButton = root.findViewById(R.id.word_button);
        tabReal = root.findViewById(R.id.tab_real);
        tabInterpret = root.findViewById(R.id.tab_interpret);
        tabInput = root.findViewById(R.id.tab_input);
        tabPhoto = root.findViewById(R.id.tab_photo);
        tabVoiceText = root.findViewById(R.id.tab_voice_text);
        fromLang = root.findViewById(R.id.from_lang);
        toLang = root.findViewById(R.id.to_lang);
        mainRecycler = root.findViewById(R.id.main_recycler);
        talkLayout = root.findViewById(R.id.talk_layout);
        talkLeft = root.findViewById(R.id.talk_left);
        waveLineView = root.findViewById(R.id.wave_line_view);
        talkRight = root.findViewById(R.id.talk_right);
        inputLayout = root.findViewById(R.id.input_layout);
        inputEdit = root.findViewById(R.id.input_edit);
        translateButton = root.findViewById(R.id.translate_button);
        interpretButton = root.findViewById(R.id.interpret_button);
        recordButton = root.findViewById(R.id.record_button);
    }
}
