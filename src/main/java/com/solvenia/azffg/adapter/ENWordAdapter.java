/*
 * Binds a list of word entries to RecyclerView rows. Each row shows the word name twice, with the
 * getPhAm and getPhEn values, plus up to three optional text blocks built by joining string lists.
 * The adapter keeps the RecyclerView it is attached to. Taps on either of a row's two inner
 * layouts are reported through OnChildClickListener with that RecyclerView, the tapped view, the
 * row's current position and its entry. Nothing is reported while the adapter is detached or has
 * no listener.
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

public class ENWordAdapter extends RecyclerView.Adapter<ENWordAdapter.MyViewHolder> implements View.OnClickListener{

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show only after the adapter is
     * notified.
     */
    private List<TakingWorKBean.ListBean> list ;
    private OnChildClickListener listener;
    private boolean isDeleteAble;
    /**
     * Set on attach and cleared on detach; every click path checks it, so taps while detached
     * report nothing.
     */
    private RecyclerView recyclerView;



    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the row of v in the attached RecyclerView and reports its entry; v must be a row's
     * root view, because getChildAdapterPosition works only on direct children.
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


    public ENWordAdapter(Context context, List<TakingWorKBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.taking_word_en_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.en_taking_text_1.setText(list.get(position).getWordName());
        holder.en_taking_text_2.setText(list.get(position).getPhAm());
        holder.en_taking_text_3.setText(list.get(position).getWordName());
        holder.en_taking_text_4.setText(list.get(position).getPhEn());

        // Each of the three optional blocks is shown only when its list has entries, and the
        // strings are joined with no separator, so ["a","b"] shows "ab". The else branch hides the
        // view, so a recycled holder never shows the previous row's text.
        if (list.get(position).getListMeans().size()!=0){


            String en_taking_text_5 = "";
            for (String listMean : list.get(position).getListMeans()) {
                en_taking_text_5 +=listMean ;
            }
            holder.en_taking_text_5.setText(en_taking_text_5);
            holder.en_taking_text_5.setVisibility(View.VISIBLE);
        }else{
            holder.en_taking_text_5.setVisibility(View.GONE);
        }

        if (list.get(position).getListExchange().size()!=0){

            String en_taking_text_6 = "";
            for (String listMean : list.get(position).getListExchange()) {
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



        // Both layouts report the same position and item, looked up when tapped, so rows that
        // moved since they were bound report their own item.
        holder.en_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION comes back while the row is being removed or before layout catches
                // up, and the check skips the report in that case.
                int current = holder.getAdapterPosition();
                if (recyclerView != null && listener!=null && current != RecyclerView.NO_POSITION) {
                    listener.onChildClick(recyclerView,v,current,list.get(current));
                }
            }
        });

        // Same report as the other layout; the listener tells the two apart by the view passed in.
        holder.em_text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (recyclerView != null && listener!=null && current != RecyclerView.NO_POSITION) {
                    listener.onChildClick(recyclerView,v,current,list.get(current));
                }
            }
        });



    }


    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so the list must not be null.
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
     * Looks up each child view once per inflated row, so binding needs no findViewById calls.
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
