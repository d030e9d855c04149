/*
 * Binding for the layout included as the crop screen's photobox: it finds the photo image and the
 * word list by id under the included root, after NoVariableBinding has tagged that root and queued
 * a rebind.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/ucrop_activity_photobox.xml. */
public abstract class UcropActivityPhotoboxBinding extends NoVariableBinding {
    @NonNull public final ImageView photoImage;
    @NonNull public final RecyclerView wordList;

    protected UcropActivityPhotoboxBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        photoImage = root.findViewById(R.id.photo_image);
        wordList = root.findViewById(R.id.word_list);
    }
}
