/*
 * Collects the word learning screen's eleven views as final fields, found by id under the root
 * when the binding is built, for the screen's code to read and drive directly. They include two
 * separate RecyclerViews, a text input and a progress bar; the binding sets no values on any of
 * them, because NoVariableBinding's rebind has nothing to execute. The constructor relies on super
 * running first, which clears the root's tag, makes this binding the root's owner and queues the
 * initial rebind.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/activity_word_learning.xml. */
public abstract class ActivityWordLearningBinding extends NoVariableBinding {
    @NonNull public final TextView backButton;
    @NonNull public final TextView jiashuju;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView searchIconLayout;
    @NonNull public final RecyclerView wordDetailsRecyclerview;
    @NonNull public final RecyclerView wordDetailsRecyclerview2;
    @NonNull public final TextView wordDisplayText;
    @NonNull public final EditText wordEdit;
    @NonNull public final TextView wordJumpButtom;
    @NonNull public final LinearLayout wordLayout;
    @NonNull public final TextView zhText3;

    protected ActivityWordLearningBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        jiashuju = root.findViewById(R.id.jiashuju);
        progressBar = root.findViewById(R.id.progress_bar);
        searchIconLayout = root.findViewById(R.id.search_icon_layout);
        wordDetailsRecyclerview = root.findViewById(R.id.word_details_recyclerview);
        // Resolved from its own id, word_details_recyclerview_2, which differs from the first
        // list's id.
        wordDetailsRecyclerview2 = root.findViewById(R.id.word_details_recyclerview_2);
        wordDisplayText = root.findViewById(R.id.word_display_text);
        wordEdit = root.findViewById(R.id.word_edit);
        wordJumpButtom = root.findViewById(R.id.word_jump_buttom);
        wordLayout = root.findViewById(R.id.word_layout);
        zhText3 = root.findViewById(R.id.zh_text_3);
    }
}
