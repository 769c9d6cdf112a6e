/*
 * Adds gutters between grid cells in a RecyclerView. Each item's column comes from its adapter
 * position modulo spanCount, and spacing is split so that neighbouring right and left offsets sum
 * to spacing. With includeEdge, the outer edges and the top of the first row also get spacing and
 * every item gets it below; without it, only rows after the first get top spacing.
 */
package com.syrovex.digital.payApp.common.framework;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int   column = position % spanCount; // item column

        if (includeEdge) {
            // Integer division applies here; with 3 spans and spacing 30, the columns get
            // left/right offsets of 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
        else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
