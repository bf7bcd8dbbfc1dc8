// Stand-in for Groupie's com.xwray.groupie.GroupieViewHolder: the RecyclerView view holder that
// remembers the item it shows.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    Item<?> item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }
}
