/*
 * Finds twenty views of the main layout once, in the constructor, and exposes them as final public
 * fields. There are fifteen TextViews, a RecyclerView, two LinearLayouts, an EditText and a
 * WaveLineView from the jaygoo widget library. Each lookup searches root's subtree and must find a
 * view of the field's declared class. A missing id leaves a field that is declared @NonNull set to
 * null. A view of another class under that id throws ClassCastException during construction.
 * Because the fields are final, the binding cannot follow a layout swapped in later; a new root
 * needs a new binding.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.solvenia.azffg.R;
import jaygoo.widget.wlv.WaveLineView;

/** Hand-written equivalent of the generated binding for res/layout/activity_main.xml. */
public abstract class ActivityMainBinding extends NoVariableBinding {
    @NonNull public final TextView personalButton;
    @NonNull public final TextView teachButton;
    @NonNull public final TextView wordButton;
    @NonNull public final TextView tabReal;
    @NonNull public final TextView tabInterpret;
    @NonNull public final TextView tabInput;
    @NonNull public final TextView tabPhoto;
    @NonNull public final TextView tabVoiceText;
    @NonNull public final TextView fromLang;
    @NonNull public final TextView toLang;
    @NonNull public final RecyclerView mainRecycler;
    @NonNull public final LinearLayout talkLayout;
    @NonNull public final TextView talkLeft;
    /**
     * A custom view, so the layout must use this exact class for wave_line_view, or the assignment
     * below throws ClassCastException.
     */
    @NonNull public final WaveLineView waveLineView;
    @NonNull public final TextView talkRight;
    @NonNull public final LinearLayout inputLayout;
    @NonNull public final EditText inputEdit;
    @NonNull public final TextView translateButton;
    @NonNull public final TextView interpretButton;
    @NonNull public final TextView recordButton;

    /**
     * Protected, so the binding is created through a subclass.
     */
    protected ActivityMainBinding(@Nullable Object component, @NonNull View root) {
        // The super call must come first in Java, so the base class receives root before any field
        // is assigned.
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
