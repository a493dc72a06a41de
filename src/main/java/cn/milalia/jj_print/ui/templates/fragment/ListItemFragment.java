/*
 * Shows list-template entities, passed in through the arguments, in a GridView and forwards a
 * tapped cell's entity to the host's onListFragmentInteraction. Unlike the goods fragment, it
 * extends the plain framework Fragment and keeps references to its inflated view and adapter.
 */
package cn.milalia.jj_print.ui.templates.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.ui.templates.adapter.MyListItemRecyclerViewAdapter;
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
public class ListItemFragment extends Fragment implements AdapterView.OnItemClickListener {


    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_LIST = "arg_list";
    /**
     * Defaults to 2, but newInstance always stores a value, so the default applies only without
     * arguments; the grid built here does not read it.
     */
    private int mColumnCount = 2;
    private OnFragmentItemClickListener mListener;
    /**
     * Replaced in onCreate by the argument list; the empty default stays only when there are no
     * arguments.
     */
    private List<BaseMouldEntity> listParamsEntities = new ArrayList<>();
    private View contentView;
    private MyListItemRecyclerViewAdapter myListItemRecyclerViewAdapter;


    public ListItemFragment() {
    }

    @SuppressWarnings("unused")
    public static ListItemFragment newInstance(int columnCount, List<ListParamsEntity> listParamsEntities) {
        ListItemFragment fragment = new ListItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putSerializable(ARG_LIST, (Serializable) listParamsEntities);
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
            listParamsEntities = (List<BaseMouldEntity>) getArguments().getSerializable(ARG_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_listitem_list, container, false);
        GridView gridView = contentView.findViewById(R.id.layout_grid);
        // The adapter is created and stored in one step, and it shares its list with the click
        // handler so positions line up.
        gridView.setAdapter(myListItemRecyclerViewAdapter = new MyListItemRecyclerViewAdapter(mListener, listParamsEntities));
        gridView.setOnItemClickListener(this);
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so taps after detaching are dropped by the null check below.
        mListener = null;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // Each element must be a ListParamsEntity, or this cast throws ClassCastException.
            mListener.onListFragmentInteraction((ListParamsEntity) listParamsEntities.get(position));
        }
    }
}
