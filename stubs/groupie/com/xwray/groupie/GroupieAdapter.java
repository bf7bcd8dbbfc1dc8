// Stand-in for Groupie's com.xwray.groupie.GroupieAdapter: a RecyclerView adapter over a list of
// groups, showing their items in order. Each item's layout is its view type; views are inflated
// from it and given to the item's createViewHolder. update, updateAsync and replaceAll all
// replace the list at once.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {

    private final List<Group> groups = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void update(@NonNull Collection<? extends Group> newGroups) {
        // Groupie's own update works out the difference between the old and new groups with
        // DiffUtil and sends only the changes to the RecyclerView; this stub hands the list to
        // replaceAll, so every row is redrawn and no item animations run.
        replaceAll(newGroups);
    }

    /** Replaces the list; the stand-in does it at once on the calling thread. */
    public void updateAsync(@NonNull List<? extends Group> newGroups) {
        replaceAll(newGroups);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void replaceAll(@NonNull Collection<? extends Group> newGroups) {
        groups.clear();
        if (newGroups != null) {
            groups.addAll(newGroups);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    public Item<?> getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("Requested position " + position
                + " in group adapter but there are only " + offset + " items");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    public GroupieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return itemForViewType(viewType).createViewHolder(itemView);
    }

    private Item<?> itemForViewType(int viewType) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Item<?> item = getItem(i);
            if (item.getLayout() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull GroupieViewHolder holder, int position) {
        Item item = getItem(position);
        holder.item = item;
        item.bind(holder, position);
        if (item.isClickable()) {
            holder.itemView.setOnClickListener(v -> {
                Item<?> clicked = holder.item;
                if (clicked != null && onItemClickListener != null) {
                    onItemClickListener.onItemClick(clicked, v);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }
}
