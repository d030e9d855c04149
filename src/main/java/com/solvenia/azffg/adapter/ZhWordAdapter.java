/*
 * Shows a list of word entries in a RecyclerView, one row per entry with the word name, its
 * pinyin, and its symbols stacked one per line. The list comes in through setData and is read on
 * every bind and count, so setData has to run before the adapter is asked for rows. The attached
 * RecyclerView is kept from onAttachedToRecyclerView until onDetachedFromRecyclerView. A row tap
 * reaches the OnChildClickListener, with the row's position and bean, only while both that view
 * and a listener are present.
 */
package com.solvenia.azffg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.TakingWorKBean;

import java.util.List;

public class ZhWordAdapter extends RecyclerView.Adapter<ZhWordAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so changes made to it elsewhere show up on the
     * next bind.
     */
    private List<TakingWorKBean.ListBean> list;
    private boolean isDeleteAble;
    private RecyclerView recyclerView;
    private OnChildClickListener listener;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            // Maps the tapped child view back to its adapter position so the matching bean can be
            // looked up.
            int position = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    public ZhWordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; there is no per-item change notice.
     */
    public void setData(List<TakingWorKBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.learn_word_zh_item, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        viewHolder.zh_text_1.setText(list.get(position).getWordName());
        viewHolder.zh_text_2.setText(list.get(position).getPinYin());

        // One symbol per line
        String symbols = "";
        // For symbols a and b this builds "a\nb\n", with a newline after the last one as well; an
        // empty symbol list leaves the text empty.
        for (String symbol : list.get(position).getListSymbols()) {
            symbols = symbols + symbol + "\n";
        }

        viewHolder.zh_text_3.setText(symbols);

        // A recycled row starts without the spinner of the row it showed before. The progress bar
        // is shown on every tap, even when no listener is set or the list is not attached.
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.zh_layout_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                if (recyclerView != null && listener != null) {
                    // The position passed here is the one captured when the row was bound, not one
                    // read again at tap time.
                    listener.onChildClick(recyclerView, v, position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that tap handlers can pass the parent view to the listener.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so that taps on rows no longer reach the listener once the adapter is detached.
        this.recyclerView = null;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView zh_text_1;
        private TextView zh_text_2;
        private TextView zh_text_3;
        private LinearLayout zh_layout_lin;
        private ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            zh_layout_lin = itemView.findViewById(R.id.zh_layout_lin);
            zh_text_1 = itemView.findViewById(R.id.zh_text_1);
            zh_text_2 = itemView.findViewById(R.id.zh_text_2);
            zh_text_3 = itemView.findViewById(R.id.zh_text_3);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean bean);
    }
}
