/*
 * Shows goods entities, passed in through the arguments, in a GridView, using the same adapter
 * class as the list fragment. A tap on a cell sends that entity to the host context, which
 * onAttach requires to implement OnFragmentItemClickListener. The column count is read from the
 * arguments but is not used to build the view.
 */
package cn.milalia.jj_print.ui.templates.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppFragment;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.ui.templates.adapter.MyListItemRecyclerViewAdapter;
import cn.milalia.jj_print.ui.templates.listener.OnFragmentItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsItemFragment extends BaseAppFragment implements AdapterView.OnItemClickListener {


    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_LIST = "arg_list";
    private int mColumnCount = 1;
    private OnFragmentItemClickListener mListener;
    /**
     * Replaced in onCreate by the argument list; the empty default stays only when there are no
     * arguments.
     */
    private List<BaseMouldEntity> goodsParamsEntities = new ArrayList<>();

    public GoodsItemFragment() {
    }

    @SuppressWarnings("unused")
    public static GoodsItemFragment newInstance(int columnCount, List<GoodsParamsEntity> goodsParamsEntities) {
        GoodsItemFragment fragment = new GoodsItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putSerializable(ARG_LIST, (Serializable) goodsParamsEntities);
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
            goodsParamsEntities = (List<BaseMouldEntity>) getArguments().getSerializable(ARG_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listitem_list, container, false);
        GridView gridView = view.findViewById(R.id.layout_grid);
        // The adapter and the click handler share one list, so grid positions match list indexes.
        gridView.setAdapter(new MyListItemRecyclerViewAdapter(mListener, goodsParamsEntities));
        gridView.setOnItemClickListener(this);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so later taps are dropped by the null check in onItemClick.
        mListener = null;
    }


    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // Each element must be a GoodsParamsEntity, or this cast throws ClassCastException.
            mListener.onGoodsFragmentInteraction((GoodsParamsEntity) goodsParamsEntities.get(position));
        }
    }
}
