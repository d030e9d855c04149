/*
 * Shows language entries as text rows, each with the entry's native name, and passes taps on a row
 * to one registered listener. The adapter is itself the click listener of every row view it
 * inflates. It keeps the RecyclerView it is attached to, so a tapped view can be turned back into
 * an adapter position and the matching entry handed on. Taps are dropped while no listener is set
 * or while the adapter is detached.
 */
package com.solvenia.azffg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.PictureTranslationBean;

import java.util.List;

public class LanguageSelectionTranslationResultsSecondLevelAdapter extends RecyclerView.Adapter<LanguageSelectionTranslationResultsSecondLevelAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Held as passed in, not copied, so changes the caller makes to it show only after a notify
     * call.
     */
    private List<PictureTranslationBean.ListLangBean.ListBean> list;
    private RecyclerView recyclerView;

    private LanguageSelectionTranslationResultsSecondLevelAdapter.OnChildClickListener listener;

    public void setOnChildClickListener(LanguageSelectionTranslationResultsSecondLevelAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Both are needed: the RecyclerView maps the view to its position, and without a listener
        // nobody is told.
        if (null != recyclerView && null != listener) {
            int position = recyclerView.getChildAdapterPosition(view);
            // a row being removed has no position
            if (position != RecyclerView.NO_POSITION) {
                listener.onChildClick(recyclerView, view, position, list.get(position));
            }
        }
    }

    private boolean isDeleteAble;

    public LanguageSelectionTranslationResultsSecondLevelAdapter(Context context, List<PictureTranslationBean.ListLangBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public LanguageSelectionTranslationResultsSecondLevelAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seletion_language_item, parent, false);
        // One listener serves every row; the row is found by its view at tap time rather than
        // captured here, so a view rebound to another position still reports the right entry.
        view.setOnClickListener(this);
        return new LanguageSelectionTranslationResultsSecondLevelAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSelectionTranslationResultsSecondLevelAdapter.MyViewHolder holder, int position) {
        holder.seletion_languase_text.setText(list.get(position).getToNativeName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onClick can map a tapped view to its position; cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView seletion_languase_text;

        public MyViewHolder(@NonNull View view) {
            super(view);
            seletion_languase_text = view.findViewById(R.id.seletion_languase_text);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, PictureTranslationBean.ListLangBean.ListBean item);
    }
}
