package cn.milalia.jj_print.ui.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lib.readdoc.bean.FileBean;

import java.util.List;

import cn.milalia.jj_print.databinding.ItemLogListBinding;

/**
 * Rows of the log files, one name each; the list is the screen's own, so a change to it shows after
 * notifyDataSetChanged().
 */
public class LogListAdapter extends BaseAdapter {

    private final List<FileBean> files;
    private final LayoutInflater inflater;

    public LogListAdapter(List<FileBean> files, Context context) {
        this.files = files;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public FileBean getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLogListBinding binding = convertView == null
                ? ItemLogListBinding.inflate(inflater, parent, false)
                : ItemLogListBinding.bind(convertView);
        binding.textName.setText(files.get(position).getName());
        return binding.getRoot();
    }
}
