// Stand-in for Groupie's com.xwray.groupie.Item: one row of a GroupieAdapter, built from its
// layout and bound to a view holder of its own. An item is a group of one.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private final long id;

    public Item() {
        this(View.NO_ID);
    }

    public Item(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @LayoutRes
    public abstract int getLayout();

    @NonNull
    public abstract VH createViewHolder(@NonNull View itemView);

    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Whether the adapter's item click listener hears clicks on this item. */
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item<?> getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at position " + position
                    + " but an Item is a Group of size 1");
        }
        return this;
    }
}
