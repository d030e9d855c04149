/*
 * Lists LanguageRead entries in a RecyclerView, with each row showing the entry's name. The
 * adapter is itself the click listener of every row. On a click it asks the attached RecyclerView
 * for the row's adapter position and passes that position and its entry to the
 * OnChildClickListener. The RecyclerView reference is held only between attach and detach, and
 * clicks are ignored while it or the listener is missing.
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
import com.solvenia.azffg.bean.LanguageRead;

import java.util.List;

/**
 * Lists the voices of a language by name; one click handler serves every row.
 */
public class SeletedReadAdapter extends RecyclerView.Adapter<SeletedReadAdapter.MyViewHolder> implements View.OnClickListener {

    private List<LanguageRead> list;
    /**
     * Needed only to map a clicked view to its position; it is null outside attach/detach.
     */
    private RecyclerView recyclerView;
    private OnChildClickListener listener;

    public SeletedReadAdapter(Context context, List<LanguageRead> list) {
        this.list = list;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            // Looked up from the view when clicked, so the position matches the row's current
            // place even if rows moved after binding.
            int position = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seleted_read_item, parent, false);
        // Attached once when the view is created; the shared handler finds the position itself, so
        // rebinding needs no new listener.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the name is shown; the entry's locale is passed on only as part of the bean given
        // to the click listener.
        holder.seleted_read_text.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView seleted_read_text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            seleted_read_text = itemView.findViewById(R.id.seleted_read_text);
        }
    }

    public interface OnChildClickListener {
        /**
         * Receives the RecyclerView, the tapped row view, its adapter position and the entry at
         * that position.
         */
        void onChildClick(RecyclerView rv, View view, int position, LanguageRead bean);
    }
}
