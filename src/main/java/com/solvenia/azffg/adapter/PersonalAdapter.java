/*
 * Shows DynamicListBean rows, each with an icon loaded through Glide and a text coloured from the
 * bean's colour string. The adapter is itself the click listener of every row view. A click asks
 * the attached RecyclerView for that view's adapter position and hands the position and its bean
 * to the OnChildClickListener. The RecyclerView reference is held only between attach and detach,
 * so clicks are dropped before attaching, after detaching, or while no listener is set.
 */
package com.solvenia.azffg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.MyInfobean;

import java.util.List;

/**
 * The personal centre's links: icon and text in the link's colour ("#RRGGBB"); one click handler
 * serves every row.
 */
public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Used by Glide.with, which ties each image load to this context's lifecycle.
     */
    private Context context;
    private List<MyInfobean.DynamicListBean> list;
    /**
     * Kept only to turn a clicked view into its position; it is null outside the attach/detach
     * span.
     */
    private RecyclerView recyclerView;
    private OnChildClickListener listener;

    public PersonalAdapter(Context context, List<MyInfobean.DynamicListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener != null) {
            // The position is resolved at click time from the view, so a row that has moved
            // reports where it is now, not where it was bound.
            int position = recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView, v, position, list.get(position));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item, parent, false);
        // Set once per created view rather than on each bind, because the handler is shared and
        // works out the position itself.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyInfobean.DynamicListBean bean = list.get(position);
        Glide.with(context).load(bean.getIcon()).into(holder.personal_item_icon);
        holder.personal_item_text.setText(bean.getUseWord());
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a few colour names, and throws
        // IllegalArgumentException on anything else. So one bad colour string fails this row's
        // bind.
        holder.personal_item_text.setTextColor(Color.parseColor(bean.getColor()));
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
        private ImageView personal_item_icon;
        private TextView personal_item_text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            personal_item_icon = itemView.findViewById(R.id.personal_item_icon);
            personal_item_text = itemView.findViewById(R.id.personal_item_text);
        }
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, MyInfobean.DynamicListBean data);
    }
}
