/*
 * Shows one row per sticker category, each holding a nested 4-column grid driven by its own
 * PasterItemAdapter. updatePaster marks a single position to expand at its next bind. That bind
 * looks up the category's stickers in the local database. If there are none, it shows a download
 * prompt with the category icon; otherwise it loads sticker data through QueryPasterDataInterface,
 * using a per-position cache. Tapping the row's load text always fetches again and refreshes that
 * cache.
 */
package cn.milalia.jj_print.ui.image.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.binding.viewadapter.recyclerview.DividerLine;
import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.SvgSoftwareLayerSetter;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.PasterEntity;
import cn.milalia.jj_print.db.entity.PasterTypeEntity;
import cn.milalia.jj_print.ui.image.listener.OnPasterItemClickListener;
import cn.milalia.jj_print.ui.image.listener.QueryPasterDataInterface;
import cn.milalia.jj_print.widget.RecyclerViewAtViewPager2;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PasterAdapter extends RecyclerView.Adapter<PasterAdapter.PasterViewHolder> {

    /**
     * -1 means nothing is pending. onBindViewHolder resets it after expanding the matching row, so
     * each updatePaster call expands at most one bind.
     */
    private int mCurrentIndex = -1;

    /**
     * This cache is keyed by adapter position, not by category id, so the entries stay correct
     * only while the category list keeps its order.
     */
    private Map<Integer, List<PasterEntity>> listMap = new HashMap<>();

    private Context context;
    private List<PasterTypeEntity> pasterEntityList;

    private QueryPasterDataInterface queryPasterDataInterface;

    private OnPasterItemClickListener onPasterItemClickListener;

    public PasterAdapter(OnPasterItemClickListener onPasterItemClickListener, List<PasterTypeEntity> pasterEntityList,
                         Context context, QueryPasterDataInterface queryPasterDataInterface) {
        this.onPasterItemClickListener = onPasterItemClickListener;
        this.pasterEntityList = pasterEntityList;
        this.context = context;
        this.queryPasterDataInterface = queryPasterDataInterface;
    }

    @Override
    public PasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_paster_item, parent, false);

        PasterViewHolder pasterviewHolder = new PasterViewHolder(inflate);

        // Each holder gets its own divider decoration and grid manager once, at creation, so
        // rebinding does not stack decorations on the nested list.
        RecyclerView.ItemDecoration decoration = LineManagers.both().create(pasterviewHolder.recyclerView);
        if (decoration instanceof DividerLine) {
            ((DividerLine) decoration).setHorizontalSpace(9);
            ((DividerLine) decoration).setVerticalSpace(10);
        }
        pasterviewHolder.recyclerView.addItemDecoration(decoration);
        RecyclerView.LayoutManager layoutManager = LayoutManagers.grid(4).create(pasterviewHolder.recyclerView);
        pasterviewHolder.recyclerView.setLayoutManager(layoutManager);


        return pasterviewHolder;
    }

    @Override
    public void onBindViewHolder(PasterViewHolder holder, int position) {
        PasterTypeEntity pasterTypeEntity = pasterEntityList.get(position);
        // Each bind gives the nested list a fresh adapter with no data. A row that is not the
        // pending index therefore shows an empty grid until its load text is tapped.
        PasterItemAdapter pasterItemAdapter = new PasterItemAdapter(onPasterItemClickListener, null, context);
        holder.recyclerView.setAdapter(pasterItemAdapter);
        if (position == mCurrentIndex) {
            mCurrentIndex = -1;
            // This database query runs on the calling thread during binding.
            List<PasterEntity> pasterEntities = LocalDB.getInstance().getPaterParamsDao().queryPasterByTypeId(pasterTypeEntity.getId());
            // A null or empty result means the category has nothing stored, so the download prompt
            // is shown and the grid is hidden.
            if (pasterEntities == null || pasterEntities.isEmpty()) {
                holder.item.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(pasterTypeEntity.getDownIcon())) {
                    // Icon URLs ending in .svg are decoded as PictureDrawable through the SVG
                    // layer listener. Any other URL goes through Glide's default loading.
                    if (pasterTypeEntity.getDownIcon().endsWith(".svg")) {
                        Glide.with(BaseApplication.getInstance())
                                .as(PictureDrawable.class)
                                .listener(new SvgSoftwareLayerSetter())
                                .load(pasterTypeEntity.getDownIcon())
                                .into(holder.typeImage);
                    } else {
                        Glide.with(BaseApplication.getInstance())
                                .load(pasterTypeEntity.getDownIcon())
                                .into(holder.typeImage);
                    }
                }
            } else {
                holder.item.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                // The first expansion of a position fetches data asynchronously and caches it.
                // Later expansions reuse the cached list without fetching.
                if (!listMap.containsKey(position)) {
                    queryPasterDataInterface.loadPasterData(pasterTypeEntity, (data) -> {
                        listMap.put(position, data);
                        pasterItemAdapter.setData(data);
                    });
                } else {
                    pasterItemAdapter.setData(listMap.get(position));
                }
            }
        }
        holder.type.setText(pasterTypeEntity.getName());
        // The load action does not check the cache. Each tap fetches again and overwrites the
        // entry for this position.
        holder.load.setOnClickListener((view) -> {
            holder.item.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            queryPasterDataInterface.loadPasterData(pasterTypeEntity, (data) -> {
                listMap.put(position, data);
                pasterItemAdapter.setData(data);
            });
        });
    }

    @Override
    public int getItemCount() {
        // A null category list is treated as empty, so the adapter shows no rows.
        return pasterEntityList == null ? 0 : pasterEntityList.size();
    }

    /**
     * Only the index is stored here; no refresh is triggered. The row at cmd expands only when it
     * is bound next, so the caller must cause that rebind.
     */
    public void updatePaster(int cmd) {
        mCurrentIndex = cmd;
    }

    static class PasterViewHolder extends RecyclerView.ViewHolder {

        RecyclerViewAtViewPager2 recyclerView;
        LinearLayout item;
        TextView type;
        TextView load;
        ImageView typeImage;

        PasterViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.layout_right);
            item = itemView.findViewById(R.id.layout_load);
            type = itemView.findViewById(R.id.text_type);
            load = itemView.findViewById(R.id.text_load);
            typeImage = itemView.findViewById(R.id.image_type);
        }
    }
}
