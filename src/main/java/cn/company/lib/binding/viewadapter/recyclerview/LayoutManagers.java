/*
 * Wraps RecyclerView layout managers in factories, so a binding can name a layout and each
 * RecyclerView gets its own manager, built from its own context when create is called.
 */
package cn.company.lib.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Factories of RecyclerView layout managers, for {@link ViewAdapter#setLayoutManager}.
 */
public class LayoutManagers {
    /**
     * Protected, so the class is used through its static methods or by subclassing, not by
     * instantiating it.
     */
    protected LayoutManagers() {
    }

    /** A vertical list. */
    public static LayoutManagerFactory linear() {
        // A new manager per call is needed because a layout manager can be attached to only one
        // RecyclerView.
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }

    /** A vertical grid of spanCount columns. */
    public static LayoutManagerFactory grid(final int spanCount) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                // spanCount is captured when grid is called and used for every manager this
                // factory creates.
                return new GridLayoutManager(recyclerView.getContext(), spanCount);
            }
        };
    }

    /** A staggered grid of spanCount rows or columns in orientation (StaggeredGridLayoutManager.HORIZONTAL/VERTICAL). */
    public static LayoutManagerFactory staggeredGrid(final int spanCount, @RecyclerView.Orientation final int orientation) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                // Needs no context, so the recyclerView argument is not used here.
                return new StaggeredGridLayoutManager(spanCount, orientation);
            }
        };
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
