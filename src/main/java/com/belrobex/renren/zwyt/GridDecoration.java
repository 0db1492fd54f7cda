/*
 * Gives every item of a RecyclerView a fixed gap after it, to its right and below it, with sizes
 * fixed at construction.
 */
package com.belrobex.renren.zwyt;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration
        extends RecyclerView.ItemDecoration {
    private final int leftRightSpace;
    private final int topBottomSpace;
    public GridDecoration(int leftRightSpace, int topBottomSpace) {
        this.leftRightSpace = leftRightSpace;
        this.topBottomSpace = topBottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only right and bottom are set, so the first column gets no left gap and the top row no
        // top gap; with leftRightSpace 10, neighbours sit 10 px apart.
        outRect.right = leftRightSpace;
        outRect.bottom = topBottomSpace;
    }
}
