package cn.company.lib.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters for RecyclerView: layout manager and item spacing.
 */
public class ViewAdapter {
    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }

    /**
     * Sets the item decoration made by lineManagerFactory, with verticalSpace and horizontalSpace
     * (dp) when it is a {@link DividerLine}. A DividerLine set before is replaced, so rebinding
     * does not add the spacing twice.
     */
    @BindingAdapter(value = {"lineManager", "verticalSpace", "horizontalSpace"}, requireAll = false)
    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory,
                                      int verticalSpace, int horizontalSpace) {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof DividerLine) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (lineManagerFactory == null) {
            return;
        }
        RecyclerView.ItemDecoration decoration = lineManagerFactory.create(recyclerView);
        if (decoration instanceof DividerLine) {
            ((DividerLine) decoration).setVerticalSpace(verticalSpace);
            ((DividerLine) decoration).setHorizontalSpace(horizontalSpace);
        }
        recyclerView.addItemDecoration(decoration);
    }
}
