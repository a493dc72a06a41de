/*
 * Shows a list of label bitmaps in an AdapterView, each drawn at the row's measured width over a
 * shared background image. getView builds each row once. It scales the content by the ratio of the
 * entity's width to its label width, centers it in a bitmap sized to the row, draws the background
 * over it unless getNoPreviewBg is nonzero, and caches the result by position. The cache lasts
 * until resetDatas clears it. setBitmapList only swaps the list and refreshes, so rows already
 * cached keep their old image unless resetDatas is also called.
 */
package cn.milalia.jj_print.ui.preview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.LabelParamEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.orhanobut.logger.Logger;

public class LabelPreviewAdapter extends BaseAdapter {
    private List<Bitmap> bitmapList = new ArrayList<>();
    private Context context;
    private Bitmap backBg;
    private LabelParamEntity labelParamEntity;

    public LabelPreviewAdapter(Context context, List<Bitmap> bitmapList, Bitmap backBg, LabelParamEntity labelParamEntity) {
        this.context = context;
        this.bitmapList = bitmapList;
        this.backBg = backBg;
        this.labelParamEntity = labelParamEntity;
    }

    @Override
    public int getCount() {
        return bitmapList == null ? 0 : bitmapList.size();
    }

    /**
     * Finished row bitmaps keyed by position; an entry is shown on every later getView for that
     * position, whatever the list now holds at that index.
     */
    private HashMap<Integer, Bitmap> mTempBitmapMap = new HashMap<>();

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        Bitmap printBit = bitmapList.get(pos);
        ViewHolder viewHolder;
        View view;
        if (v == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_label_preview, null, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = v;
            viewHolder = (ViewHolder) view.getTag();
        }
        if (mTempBitmapMap.containsKey(pos)) {
            viewHolder.imageBottom.setImageBitmap(mTempBitmapMap.get(pos));
        } else {
            Logger.e("--------------------->w = " + view.getWidth() + "------------" + view.getMeasuredWidth());
            // Until the row has been measured its width is 0, so nothing is drawn or cached and
            // the image view keeps whatever it showed; a later getView after layout fills it in.
            if (view.getMeasuredWidth() != 0) {
                if (backBg != null) {
                    // Example: a 600px row with entity width 40 and label width 50 gives spaceRibo
                    // 0.8 and a content width of 480; an 800x400 content (radio 2) becomes
                    // 480x240, the background becomes 600x240, and the content is drawn at x 60.
                    float radio = ((float) printBit.getWidth()) / printBit.getHeight();//内容的宽高比例
                    float spaceRibo = (float) (labelParamEntity.getWidth()) / labelParamEntity.getLabelWidth(); //内容和有效区域之间的缩放比例
                    int newContentWidth = (int) (view.getMeasuredWidth() * spaceRibo); //内容在缩放比例后的宽度
                    Bitmap tempBitmap = printBit.copy(Bitmap.Config.RGB_565, true);
                    Bitmap contentBitmap = Bitmap.createScaledBitmap(tempBitmap, newContentWidth, (int)(newContentWidth / radio), true); //内容在缩放比例后的图
                    Bitmap bitmapBg = Bitmap.createScaledBitmap(backBg, view.getMeasuredWidth(), contentBitmap.getHeight(), true); //背景图 在 标签纸最大可显示大小缩放之后的背景图
                    Bitmap bitmap = Bitmap.createBitmap(bitmapBg.getWidth(), bitmapBg.getHeight(), bitmapBg.getConfig()); //创建一张图， 在背景图缩放之后的放置内容图 , 内容图只放中间
                    //产生一个同样大小的画布
                    Canvas canvas = new Canvas(bitmap);
                    //先绘制内容图，再叠加背景图
                    canvas.drawBitmap(contentBitmap, (bitmapBg.getWidth() - contentBitmap.getWidth()) / 2, 0, null);
                    if(labelParamEntity.getNoPreviewBg() == 0){
                        canvas.drawBitmap(bitmapBg, 0, 0, null);
                    }
                    viewHolder.imageBottom.setImageBitmap(bitmap);
                    mTempBitmapMap.put(pos, bitmap);
                    // createScaledBitmap returns the source itself when the size already matches,
                    // so the shared background is recycled only when a new scaled copy was made.
                    if (bitmapBg != backBg) {
                        bitmapBg.recycle();
                    }
                    contentBitmap.recycle();
                } else {
                    // With no background the original bitmap is shown and cached unchanged, at any
                    // row width.
                    viewHolder.imageBottom.setImageBitmap(printBit);
                    mTempBitmapMap.put(pos, printBit);
                }
            }
        }
        return view;
    }

    /**
     * 重新设置数据, 刷新页面
     */
    public void setBitmapList(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
        notifyDataSetChanged();
    }
    public List<Bitmap> getBitmapList() {
        return this.bitmapList;
    }

    /**
     * Call this when the bitmaps change, since otherwise each position keeps showing its cached
     * image.
     */
    public void resetDatas() {
        mTempBitmapMap.clear();
    }

    static class ViewHolder {
        @BindView(R.id.image_bottom)
        ImageView imageBottom;

        ViewHolder(View view) {
            // Binding goes through the generated LabelPreviewAdapter$ViewHolder_ViewBinding, which
            // fills imageBottom from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
