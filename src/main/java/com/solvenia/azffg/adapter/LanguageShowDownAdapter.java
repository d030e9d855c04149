/*
 * Backs a list of selectable language rows, each inflated from the radio-item layout and showing
 * the entry's native name. A tap on a row is passed, with its position and entry, to the one
 * registered listener. Every row view gets this adapter as its click listener, and the
 * RecyclerView saved on attach turns the tapped view back into a position. While detached, or
 * before a listener is set, taps do nothing.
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

public class LanguageShowDownAdapter extends RecyclerView.Adapter<LanguageShowDownAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Kept by reference as given; the adapter never copies or edits it, so the caller must notify
     * after changing it.
     */
    private List<PictureTranslationBean.ListLangBean.ListBean> list;
    private RecyclerView recyclerView;

    private LanguageShowDownAdapter.OnChildClickListener listener;

    public void setOnChildClickListener(LanguageShowDownAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The saved RecyclerView is the only way to find the tapped row, and a missing listener
        // leaves nothing to call.
        if (null != recyclerView && null != listener) {
            int position = recyclerView.getChildAdapterPosition(view);
            // a row being removed has no position
            if (position != RecyclerView.NO_POSITION) {
                listener.onChildClick(recyclerView, view, position, list.get(position));
            }
        }
    }

    private boolean isDeleteAble;

    public LanguageShowDownAdapter(Context context, List<PictureTranslationBean.ListLangBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public LanguageShowDownAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seletion_radio_language_item, parent, false);
        // Registered once per created view; the position is looked up at tap time, so a view bound
        // to a new position still reports its current entry.
        view.setOnClickListener(this);
        return new LanguageShowDownAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageShowDownAdapter.MyViewHolder holder, int position) {
        holder.seletion_radio_languase_text.setText(list.get(position).getToNativeName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Cleared on detach, which turns later taps into no-ops.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView seletion_radio_languase_text;

        public MyViewHolder(@NonNull View view) {
            super(view);
            seletion_radio_languase_text = view.findViewById(R.id.seletion_radio_languase_text);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, PictureTranslationBean.ListLangBean.ListBean item);
    }
}
