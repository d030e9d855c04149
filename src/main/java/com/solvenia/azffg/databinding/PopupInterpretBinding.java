/*
 * Binds the interpreting popup's stop button, tips text and wave line view by id, and offers a
 * static inflate that builds this binding from the popup_interpret layout.
 */
package com.solvenia.azffg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.solvenia.azffg.R;
import jaygoo.widget.wlv.WaveLineView;

/** Hand-written equivalent of the generated binding for res/layout/popup_interpret.xml. */
public abstract class PopupInterpretBinding extends NoVariableBinding {
    @NonNull public final TextView btnStop;
    @NonNull public final TextView tvTips;
    @NonNull public final WaveLineView waveLineView;

    protected PopupInterpretBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        btnStop = root.findViewById(R.id.btn_stop);
        tvTips = root.findViewById(R.id.tv_tips);
        waveLineView = root.findViewById(R.id.wave_line_view);
    }

    @NonNull
    public static PopupInterpretBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false the view is inflated detached, so the caller
        // decides where it is shown.
        return DataBindingUtil.inflate(inflater, R.layout.popup_interpret, null, false);
    }
}
