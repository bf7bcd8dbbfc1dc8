// Stand-in for Groupie's com.xwray.groupie.Group: something that adds one or more items to a
// GroupieAdapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {

    int getItemCount();

    @NonNull
    Item<?> getItem(int position);
}
