/*
 * Feeds NotificationModel items into a RecyclerView, one swipeable row per notification showing
 * its date and message. Each row has a delete area. Clicking it removes the record through
 * DatabaseHelper.deleteRecordById, drops the item from the list and tells the RecyclerView which
 * position was removed. The list is the one passed in and is shared with the caller, so deletes
 * change it in place.
 */
package com.BradeNex.mvp.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.BradeNex.R;
import com.BradeNex.common.database.DatabaseHelper;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    ArrayList<NotificationModel> arrayListItems;
    Context context;
    DatabaseHelper databaseHelper;

    public NotificationAdapter(Context context, ArrayList<NotificationModel> arrayListNotifications) {
        this.context = context;
        this.arrayListItems = arrayListNotifications;
        // One helper per adapter, used only for deletes.
        databaseHelper = new DatabaseHelper(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        NotificationModel notificationModel = arrayListItems.get(position);
        // The row's position is stored as a tag. The delete click uses the holder's current
        // position instead, since later rows are not rebound after a removal.
        holder.txtItem.setTag(position);
        holder.llayDelete.setTag(position);
        holder.txtViewDateTime.setText(notificationModel.getDate());
        holder.txtItem.setText(notificationModel.getMessage());
        holder.llayDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time, so a row that moved up after an
                // earlier delete removes itself.
                deleteItem(holder.getAdapterPosition());
            }
        });
    }

    private void deleteItem(int position) {
        // Delete the stored record before the item leaves the list
        databaseHelper.deleteRecordById(arrayListItems.get(position).getId());
        // Removal by int index shifts later items down, e.g. removing index 2 of five items moves
        // items 3 and 4 to indexes 2 and 3.
        arrayListItems.remove(position);
        // Reports just this one removal, so the RecyclerView can animate the row away instead of
        // redrawing the whole list.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return arrayListItems.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @InjectView(R.id.txtItem)
        TextView txtItem;
        @InjectView(R.id.txtViewDateTime)
        TextView txtViewDateTime;
        @InjectView(R.id.swipe)
        SwipeLayout swipeLayout;
        @InjectView(R.id.llayDelete)
        LinearLayout llayDelete;

        public Holder(View itemView) {
            super(itemView);
            // Fills the row's annotated fields from itemView. Every id must exist in the
            // notification_item layout.
            ButterKnife.inject(this, itemView);
        }
    }
}
