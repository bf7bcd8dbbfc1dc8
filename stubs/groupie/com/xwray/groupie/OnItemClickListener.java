// Stand-in for Groupie's com.xwray.groupie.OnItemClickListener: a click on a clickable item of a
// GroupieAdapter, with the item and its view.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item<?> item, @NonNull View view);
}
