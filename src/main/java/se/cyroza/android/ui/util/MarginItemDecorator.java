/*
 * Gives every RecyclerView item the same margin on all four sides, so the gap between two
 * neighbouring items is twice the value.
 */
package se.cyroza.android.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginItemDecorator extends RecyclerView.ItemDecoration {

    private int pixels;

    public MarginItemDecorator(int pixels) {
        this.pixels = pixels;
    }

    public MarginItemDecorator(Context context, @DimenRes int dimensionResId) {
        // The dimension resource is converted to whole pixels by getDimensionPixelSize.
        this(context.getResources().getDimensionPixelSize(dimensionResId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // These assignments overwrite whatever offsets the super call set.
        outRect.bottom = pixels;
        outRect.top = pixels;
        outRect.left = pixels;
        outRect.right = pixels;
    }
}
