package cn.company.lib.binding.viewadapter.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that keeps space between the items of a RecyclerView: verticalSpace below each
 * item (modes VERTICAL and BOTH) and horizontalSpace to the right of each item (modes HORIZONTAL
 * and BOTH). Spaces are given in dp.
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    public enum LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }

    private final float density;
    private final LineDrawMode mode;
    private int verticalSpace;
    private int horizontalSpace;

    public DividerLine(Context context, LineDrawMode mode) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.mode = mode;
    }

    /** @param space in dp */
    public void setVerticalSpace(int space) {
        this.verticalSpace = space;
    }

    /** @param space in dp */
    public void setHorizontalSpace(int space) {
        this.horizontalSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mode == LineDrawMode.VERTICAL || mode == LineDrawMode.BOTH) {
            outRect.bottom = px(verticalSpace);
        }
        if (mode == LineDrawMode.HORIZONTAL || mode == LineDrawMode.BOTH) {
            outRect.right = px(horizontalSpace);
        }
    }

    private int px(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
