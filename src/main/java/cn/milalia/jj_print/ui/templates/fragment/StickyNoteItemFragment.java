/*
 * Shows sticky-note entities, passed in through the arguments, in a RecyclerView with a vertical
 * staggered grid. The column count from the arguments sets the number of spans. This fragment
 * registers no click handler itself: the host listener obtained in onAttach is handed to the
 * adapter.
 */
package cn.milalia.jj_print.ui.templates.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.ui.templates.adapter.StickyNoteAdapter;
import cn.milalia.jj_print.ui.templates.listener.OnFragmentItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnFragmentItemClickListener}
 * interface.
 */
public class StickyNoteItemFragment extends Fragment {


    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_LIST = "arg_list";
    /**
     * Defaults to 2, but newInstance always stores a value, so the default applies only without
     * arguments; it becomes the span count of the staggered grid.
     */
    private int mColumnCount = 2;
    private OnFragmentItemClickListener mListener;
    /**
     * Replaced in onCreate by the argument list; the empty default stays only when there are no
     * arguments.
     */
    private List<BaseMouldEntity> stickyNoteParamsEntities = new ArrayList<>();
    private View contentView;
    private StickyNoteAdapter stickyNoteAdapter;


    public StickyNoteItemFragment() {
    }

    @SuppressWarnings("unused")
    public static StickyNoteItemFragment newInstance(int columnCount, List<StickyNoteParamsEntity> stickyNoteParamsEntities) {
        StickyNoteItemFragment fragment = new StickyNoteItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putSerializable(ARG_LIST, (Serializable) stickyNoteParamsEntities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host context that does not implement the listener makes attachment fail with a
        // RuntimeException.
        if (context instanceof OnFragmentItemClickListener) {
            mListener = (OnFragmentItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            // Unchecked cast to the base entity type; a null list given to newInstance comes back
            // as null here.
            stickyNoteParamsEntities = (List<BaseMouldEntity>) getArguments().getSerializable(ARG_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.layout_sticky_note, container, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.layout_view);
        // For example, a column count of 2 gives two vertical staggered columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(mColumnCount, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the listener as it stands at view creation; tap handling lives in
        // the adapter.
        recyclerView.setAdapter(stickyNoteAdapter = new StickyNoteAdapter(stickyNoteParamsEntities, mListener));
        return contentView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears only this fragment's field; the adapter keeps its own reference.
        mListener = null;
    }

}
