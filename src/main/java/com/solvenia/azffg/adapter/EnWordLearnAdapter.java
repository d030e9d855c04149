/*
 * Binds word entries to rows of the learn-word layout the same way as the taking-word adapter. The
 * meanings block here puts a blank line after each meaning, while the other two blocks are joined
 * with no separator. The RecyclerView is tracked across attach and detach. Taps on either inner
 * layout go to OnChildClickListener with the position captured when the row was bound, and only
 * while the adapter is attached and a listener is set.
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

public class EnWordLearnAdapter extends RecyclerView.Adapter<EnWordLearnAdapter.MyViewHolder> implements View.OnClickListener{

    private Context context;
    /**
     * The caller's list is kept by reference; getItemCount and every bind read it directly.
     */
    private List<TakingWorKBean.ListBean> list ;
    private OnChildClickListener listener;
    private boolean isDeleteAble;
    /**
     * Non-null only between attach and detach; the click handlers use it as the parent they
     * report.
     */
    private RecyclerView recyclerView;



    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resolves v's row through the attached RecyclerView, so v must be a direct child, meaning a
     * row root.
     */
    @Override
    public void onClick(View v) {
        if (recyclerView != null && listener!=null) {
            int childAdapterPosition= recyclerView.getChildAdapterPosition(v);
            listener.onChildClick(recyclerView,v,childAdapterPosition,list.get(childAdapterPosition));
        }
    }

    public interface OnChildClickListener{
        void onChildClick(RecyclerView parent, View view, int position, TakingWorKBean.ListBean item);
    }


    public EnWordLearnAdapter(Context context, List<TakingWorKBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.learn_word_en_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.en_taking_text_1.setText(list.get(position).getWordName());
        holder.en_taking_text_2.setText(list.get(position).getPhAm());
        holder.en_taking_text_3.setText(list.get(position).getWordName());
        holder.en_taking_text_4.setText(list.get(position).getPhEn());

        // Shown only when there are meanings; otherwise hidden, so a recycled row does not keep
        // stale text.
        if (list.get(position).getListMeans().size()!=0){


            String en_taking_text_5 = "";
            for (String listMean : list.get(position).getListMeans()) {
                // Each meaning ends with two newlines, so ["a","b"] shows "a\n\nb\n\n": a blank
                // line between meanings and two trailing newlines.
                en_taking_text_5 +=listMean +"\n\n";
            }
            holder.en_taking_text_5.setText(en_taking_text_5);
            holder.en_taking_text_5.setVisibility(View.VISIBLE);
        }else{
            holder.en_taking_text_5.setVisibility(View.GONE);
        }

        if (list.get(position).getListExchange().size()!=0){

            String en_taking_text_6 = "";
            for (String listMean : list.get(position).getListExchange()) {
                // The exchange and core blocks are joined with no separator, so ["x","y"] shows
                // "xy".
                en_taking_text_6 +=listMean ;
            }
            holder.en_taking_text_6.setText(en_taking_text_6);
            holder.en_taking_text_6.setVisibility(View.VISIBLE);
        }else{
            holder.en_taking_text_6.setVisibility(View.GONE);
        }

        if (list.get(position).getListCore().size()!=0){

            String en_taking_text_7 = "";
            for (String listMean : list.get(position).getListCore()) {
                en_taking_text_7 +=listMean ;
            }
            holder.en_taking_text_7.setText(en_taking_text_7);
            holder.en_taking_text_7.setVisibility(View.VISIBLE);
        }else{
            holder.en_taking_text_7.setVisibility(View.GONE);
        }



        // position is the final parameter captured at bind time; the report uses that value and
        // calls list.get(position) when tapped.
        holder.en_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null && listener!=null) {
                    listener.onChildClick(recyclerView,v,position,list.get(position));
                }
            }
        });

        holder.em_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null && listener!=null) {
                    listener.onChildClick(recyclerView,v,position,list.get(position));
                }
            }
        });



    }


    @Override
    public int getItemCount() {
        // Reads the list's size directly, so the list must not be null.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView  ;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
    /**
     * Caches the row's child views once per inflate for use on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        private LinearLayout em_text_layout;
        private LinearLayout en_text_layout;
        private TextView en_taking_text_1,en_taking_text_2,en_taking_text_3,en_taking_text_4,en_taking_text_5,en_taking_text_6,en_taking_text_7;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            em_text_layout = itemView.findViewById(R.id.em_text_layout);
            en_text_layout = itemView.findViewById(R.id.en_text_layout);
            en_taking_text_1 = itemView.findViewById(R.id.en_taking_text_1);
            en_taking_text_2 = itemView.findViewById(R.id.en_taking_text_2);
            en_taking_text_3 = itemView.findViewById(R.id.en_taking_text_3);
            en_taking_text_4 = itemView.findViewById(R.id.en_taking_text_4);
            en_taking_text_5 = itemView.findViewById(R.id.en_taking_text_5);
            en_taking_text_6 = itemView.findViewById(R.id.en_taking_text_6);
            en_taking_text_7 = itemView.findViewById(R.id.en_taking_text_7);

        }
    }
}
