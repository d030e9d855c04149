package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written equivalent of the generated binding for res/layout/activity_word_learning.xml. */
public abstract class ActivityWordLearningBinding extends NoVariableBinding {
    @NonNull public final TextView backButton;
    @NonNull public final TextView jiashuju;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final LinearLayout searchIconLayout;
    @NonNull public final RecyclerView wordDetailsRecyclerview;
    @NonNull public final RecyclerView wordDetailsRecyclerview2;
    @NonNull public final TextView wordDisplayText;
    @NonNull public final EditText wordEdit;
    @NonNull public final TextView wordJumpButtom;
    @NonNull public final LinearLayout wordLayout;
    @NonNull public final TextView zhText3;

    protected ActivityWordLearningBinding(@Nullable Object component, @NonNull View root, TextView backButton, TextView jiashuju, ProgressBar progressBar, LinearLayout searchIconLayout, RecyclerView wordDetailsRecyclerview, RecyclerView wordDetailsRecyclerview2, TextView wordDisplayText, EditText wordEdit, TextView wordJumpButtom, LinearLayout wordLayout, TextView zhText3) {
        super(component, root);
        this.backButton = backButton;
        this.jiashuju = jiashuju;
        this.progressBar = progressBar;
        this.searchIconLayout = searchIconLayout;
        this.wordDetailsRecyclerview = wordDetailsRecyclerview;
        this.wordDetailsRecyclerview2 = wordDetailsRecyclerview2;
        this.wordDisplayText = wordDisplayText;
        this.wordEdit = wordEdit;
        this.wordJumpButtom = wordJumpButtom;
        this.wordLayout = wordLayout;
        this.zhText3 = zhText3;
    }
}
