/*
 * Shows a list of strings, one per row, and reports taps on a whole row through
 * OnChildClickListener. Each inflated row gets the adapter itself as its click listener. onClick
 * then works out the row's current position from the attached RecyclerView at tap time, so the
 * reported string matches the row's present place in the list.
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

import java.util.List;

public class FreelAdapter extends RecyclerView.Adapter<FreelAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<String> list ;
    private OnChildClickListener listener;
    private boolean isDeleteAble;
    /**
     * Set on attach and cleared on detach; onClick needs it to turn a tapped view into a position.
     */
    private RecyclerView recyclerView;



    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported while detached or without a listener.
        if (recyclerView != null && listener!=null) {
            int childAdapterPosition= recyclerView.getChildAdapterPosition(v);
            // a row being removed has no position
            if (childAdapterPosition != RecyclerView.NO_POSITION) {
                listener.onChildClick(recyclerView,v,childAdapterPosition,list.get(childAdapterPosition));
            }
        }
    }

    public interface OnChildClickListener{
        void onChildClick(RecyclerView parent, View view, int position, String item);
    }


    public FreelAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.freel_item_layout, parent, false);
        // Registered once per inflated view rather than on each bind, because the position is
        // worked out at tap time and recycled rows need no new listener.
        inflate.setOnClickListener(this);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Each row shows its string as is; binding sets no listeners.
        holder.free_text_item.setText(list.get(position));

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must not be null.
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
     * Holds the single text view found once when the row is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView free_text_item ;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            free_text_item = itemView.findViewById(R.id.free_text_item);

        }
    }

}
