/*
 * Display-only adapter for Note items. Each row gets an icon loaded with Glide plus the user name,
 * label, title and content texts. It keeps no click listener and no RecyclerView reference, so
 * binding is its whole job. The row count follows the size of the list passed in, read on every
 * call.
 */
package com.solvenia.azffg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.StartBean;

import java.util.List;

/**
 * The users' reviews on the free-trial page, shown only.
 */
public class UserEvaluationAdapter extends RecyclerView.Adapter<UserEvaluationAdapter.MyViewHolder> {

    /**
     * Used by Glide.with, which ties image loads to this context's lifecycle.
     */
    private Context context;
    private List<StartBean.DataDictionaryBean.Note> list;

    public UserEvaluationAdapter(Context context, List<StartBean.DataDictionaryBean.Note> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_evaluation_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StartBean.DataDictionaryBean.Note note = list.get(position);
        // Glide clears any earlier request on the same ImageView when a new one starts, so a
        // recycled row stops loading the previous note's icon.
        Glide.with(context).load(note.getIcon()).into(holder.evaluation_icon);
        holder.evaluation_name.setText(note.getUname());
        holder.evaluation_lable.setText(note.getLable());
        holder.evaluation_title.setText(note.getTitle());
        holder.evaluation_content.setText(note.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the icon and four text views, looked up once per created row so that binding does not
     * search the view tree.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView evaluation_icon;
        private TextView evaluation_name, evaluation_lable, evaluation_title, evaluation_content;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            evaluation_icon = itemView.findViewById(R.id.evaluation_icon);
            evaluation_name = itemView.findViewById(R.id.evaluation_name);
            evaluation_lable = itemView.findViewById(R.id.evaluation_lable);
            evaluation_title = itemView.findViewById(R.id.evaluation_title);
            evaluation_content = itemView.findViewById(R.id.evaluation_content);
        }
    }
}
