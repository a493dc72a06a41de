/*
 * Adapts a list of found Bluetooth devices to rows for a list view. setDeviceListBeanList swaps in
 * the data and triggers a redraw; getView then builds or reuses each row through a ViewHolder. It
 * picks a display name, a connecting state and an icon per device. The theme read once in the
 * constructor decides which label and icon a "jingjing" device gets.
 */
package cn.milalia.jj_print.ui.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.DeviceListBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.widget.CircleProgress;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    private List<DeviceListBean> deviceListBeanList = new ArrayList<>();
    private Context context;
    private int themeType = 1;

    public DeviceListAdapter(Context context) {
        this.context = context;
        // The theme is read only here, so a theme change after the adapter is built is not
        // reflected until a new adapter is made.
        themeType = CacheUtils.FLAG_THEME_TYPE.getValue(context);
    }

    @Override
    public int getCount() {
        return deviceListBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Read before the view check, so a position outside the current list throws even for a
        // reused row.
        DeviceListBean deviceListBean = deviceListBeanList.get(i);
        // A new row is inflated only when the list offers no recycled view; the holder is stored
        // as the tag so later reuse skips the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_device_list_layout,
                    null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        /** 获取蓝牙名称，如果为空则采用远端设备名 **/
        String tempBleName = deviceListBean.getBluetoothDevice().getName();
        // Name fallback order: the Bluetooth name, then the name held in the bean's own device
        // object, then the hardware address, so the row is never left without text when an address
        // exists.
        if (TextUtils.isEmpty(tempBleName)) {
            tempBleName = deviceListBean.getMyBluetoothDevice().mDeviceName;
        }
        /**远程设备名为空则采用ID号显示**/
        if (TextUtils.isEmpty(tempBleName)) {
            tempBleName = deviceListBean.getBluetoothDevice().getAddress();
        }
        /** 剔除_ble后缀显示 **/
        if (tempBleName.toLowerCase().endsWith("_ble")) {
            // For example "Printer_BLE" lowercases to "printer_ble", loses "_ble" and becomes
            // "PRINTER"; every "_ble" in the name is removed, not only the trailing one.
            tempBleName = tempBleName.toLowerCase().replace("_ble", "").toUpperCase();
        }

        // Status 1 marks the row as in progress: highlighted background and spinner instead of
        // status text.
        if (deviceListBean.getStatus() == 1) {
            holder.layoutParent.setBackgroundResource(R.drawable.shape_8e6be1_rd15_rec_solid);
            holder.textStatus.setVisibility(View.GONE);
            holder.searchProgress.setVisibility(View.VISIBLE);
        } else {
            // Both branches set background and visibility, so a recycled row never keeps the
            // previous device's state.
            holder.layoutParent.setBackground(null);
            holder.textStatus.setVisibility(View.VISIBLE);
            holder.searchProgress.setVisibility(View.GONE);

        }
        // Prefixes are tested on the lowercased name, so "S1x" and "s1x" match alike; "c18" and
        // "cs18" cannot both match one name, so their order does not matter.
        if (tempBleName.toLowerCase().startsWith("s1")) {
            holder.imageView.setImageResource(R.drawable.ic_item_six);
            // The device name is wrapped into a localized label, so the text shown is the
            // formatted string, not the bare name.
            tempBleName = context.getString(R.string.text_device_list_study_six, tempBleName);
        } else if (tempBleName.toLowerCase().startsWith("jingjing")) {
            if (themeType == ThemeTypeConstant.THEME_STUDY) {
                tempBleName = context.getString(R.string.text_device_list_study_two, tempBleName);
                holder.imageView.setImageResource(R.drawable.ic_item_two);
            } else {
                tempBleName = context.getString(R.string.text_device_list_label_two, tempBleName);
                holder.imageView.setImageResource(R.drawable.ic_item_two_fang);
            }
        } else if (tempBleName.toLowerCase().startsWith("c18")) {
            tempBleName = context.getString(R.string.text_device_c18, tempBleName);
            holder.imageView.setImageResource(R.drawable.ic_item_c18);
        } else if (tempBleName.toLowerCase().startsWith("cs18")) {
            tempBleName = context.getString(R.string.text_device_cs18, tempBleName);
            holder.imageView.setImageResource(R.drawable.ic_item_cs18);
        } else if (tempBleName.toLowerCase().startsWith("m1")) {
            tempBleName = context.getString(R.string.text_device_m1, tempBleName);
            holder.imageView.setImageResource(R.drawable.ic_item_m1);
        } else if (tempBleName.toLowerCase().startsWith("l1")) {
            tempBleName = context.getString(R.string.text_device_l1, tempBleName);
            holder.imageView.setImageResource(R.drawable.ic_item_l1);
        } else {
            // Unknown devices get the icon the row had when inflated, undoing any model icon set
            // while this view showed another device.
            holder.imageView.setImageDrawable(holder.defaultImage);
        }

        holder.textDeviceName.setText(tempBleName);
        return view;
    }

    /**
     * The list is kept by reference, not copied, so later changes to the caller's list show up on
     * the next redraw.
     */
    public void setDeviceListBeanList(List<DeviceListBean> deviceListBeanList) {
        this.deviceListBeanList = deviceListBeanList;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.text_device_name)
        TextView textDeviceName;
        @BindView(R.id.text_status)
        TextView textStatus;
        @BindView(R.id.search_progress)
        CircleProgress searchProgress;
        @BindView(R.id.image_left)
        ImageView imageView;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;
        Drawable defaultImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Taken right after binding, before getView sets any model icon, so it is the layout's
            // own image.
            defaultImage = imageView.getDrawable();
        }
    }

}
