/*
 * Binds history records (SubsetBean) into rows whose content area and delete button are revealed
 * by scrolling the row sideways. Each bind first resets the row's scroll. It then fills in the
 * type, the formatted time, the original text and the translation, and installs two click
 * listeners. A content tap reaches OnChildClickListener only while the adapter is attached. A
 * delete tap closes the row and then reaches OnDeleteClickLister. Both listeners read the holder's
 * current position and the shared list at the moment of the click.
 */
package com.solvenia.azffg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.SubsetBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * History rows for SlideRecyclerView: the content reports a tap, the delete button behind it
 * reports a delete. The list is the caller's own, removed from by the caller.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.MyViewHolder> {

    /**
     * Public and shared with the caller; getItemCount and both click handlers read it live, so the
     * caller's removals are seen on the next lookup.
     */
    public List<SubsetBean> list;
    private RecyclerView recyclerView;
    private OnChildClickListener listener;
    private OnDeleteClickLister deleteListener;
    /**
     * One formatter serves every row, using the default locale and time zone. SimpleDateFormat
     * keeps internal state, so it suits use from a single thread, such as the one binding rows.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public RecordAdapter(Context context, List<SubsetBean> list) {
        this.list = list;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteListener) {
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SubsetBean bean = list.get(position);
        // A recycled row may still be slid open.
        holder.itemView.scrollTo(0, 0);
        holder.record_item_type.setText(bean.getType());
        // The time passes through Long.valueOf into Date as milliseconds since the epoch, then
        // prints to the minute, so seconds are dropped.
        holder.record_item_time.setText(format.format(new Date(Long.valueOf(bean.getTime()))));
        holder.record_item_original.setText(bean.getOriginaltext());
        holder.record_item_translation.setText(bean.getTranslation());
        // Positions are read when clicked: a delete shifts the rows below without rebinding them.
        holder.record_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION for a row that is being removed or not yet
                // laid out. Such taps are dropped rather than indexing the list with -1.
                if (recyclerView != null && listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onChildClick(recyclerView, v, pos, list.get(pos));
                }
            }
        });
        holder.record_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (deleteListener != null && pos != RecyclerView.NO_POSITION) {
                    // The row is closed before the callback, so this view is left unslid whatever
                    // the callback does to the list.
                    holder.itemView.scrollTo(0, 0);
                    deleteListener.onDeleteClick(v, pos, list.get(pos));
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
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Caches the content area, the four texts and the delete button, found once when the row view
     * is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout record_item_content;
        private TextView record_item_type, record_item_time, record_item_original, record_item_translation, record_item_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            record_item_content = itemView.findViewById(R.id.record_item_content);
            record_item_type = itemView.findViewById(R.id.record_item_type);
            record_item_time = itemView.findViewById(R.id.record_item_time);
            record_item_original = itemView.findViewById(R.id.record_item_original);
            record_item_translation = itemView.findViewById(R.id.record_item_translation);
            record_item_delete = itemView.findViewById(R.id.record_item_delete);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, SubsetBean item);
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int pos, SubsetBean bean);
    }
}
