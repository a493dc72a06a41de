/*
 * Lists every regular file in the log directory from FileUtils.createLogFilePath in a ListView,
 * sorted oldest-modified first. Tapping a row reads that file into memory and passes it to
 * WXApiHelper as a WeChat file message. A long press asks for confirmation, then deletes the file
 * and removes its row. The files list backs the adapter and both click handlers, so a row position
 * indexes straight into it, and every change to it must be followed by notifyDataSetChanged.
 */
package cn.milalia.jj_print.ui.log;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.wxapi.WXApiHelper;

import com.lib.readdoc.bean.FileBean;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LogShareActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.log_list)
    ListView logList;
    /**
     * Shared with LogListAdapter by reference, so removing an entry here and notifying the adapter
     * is enough to update the list.
     */
    private List<FileBean> files=new ArrayList<>();
    private LogListAdapter logListAdapter;

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        // Must run before logList is touched below, since the field is null until ButterKnife
        // binds it.
        ButterKnife.bind(this);

        File file = FileUtils.createLogFilePath();
        // If the directory is missing or is not a directory, files stays empty and an empty
        // adapter is still attached.
        if (file.exists() && file.isDirectory()) {
            File[] logFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read, which is treated the same
            // as having no files.
            if (logFiles != null) {
                for (File logFile : logFiles) {
                    if (logFile.isFile()) {
                        String path=logFile.getAbsolutePath();
                        // The last-modified time is passed twice, once formatted for display and
                        // once as raw milliseconds for sorting.
                        FileBean fileBean = new FileBean(logFile.getName(), path, 0, "", new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(logFile.lastModified()), null, logFile.lastModified());
                        files.add(fileBean);
                    }
                }
                if (!files.isEmpty()){
                    Collections.sort(files,comparatorByCreateTime);
                }
            }
        }
        logListAdapter=new LogListAdapter(files,this);
        logList.setAdapter(logListAdapter);
        logList.setOnItemClickListener(this);
        logList.setOnItemLongClickListener(this);
    }

    @Override
    public int getTitleRes() {
        return R.string.title_log;
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_share;
    }

    @Override
    public int initVariableId() {
        return 0;
    }



    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    /**
     * Sorts ascending by getCreateTime, so a file at 1000 ms comes before one at 2000 ms (compare
     * returns -1). Comparing with < and > avoids the int overflow that subtracting two long
     * timestamps could cause.
     */
    Comparator<FileBean> comparatorByCreateTime = new Comparator<FileBean>() {
        @Override
        public int compare(FileBean u1, FileBean u2) {
            if (u1.getCreateTime()>u2.getCreateTime()) {
                return 1;
            } else if (u1.getCreateTime()<u2.getCreateTime()) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        FileBean fileBean=files.get(position);

        WXFileObject wxFileObject=new WXFileObject();
        wxFileObject.filePath=fileBean.getPath();
        // The whole file is loaded into memory as the message payload, alongside its path.
        wxFileObject.fileData= FileUtils.readFile(new File(fileBean.getPath()));
        WXMediaMessage wxMediaMessage=new WXMediaMessage(wxFileObject);
        wxMediaMessage.description=fileBean.getName();
        WXApiHelper.getInstance(ixvodorApplication).share(0,wxMediaMessage);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new AppDialogBuilder(this).isShowTitle(false).setLeftString(R.string.dialog_cancel).setRightString(R.string.dialog_confirm)
                .setContent(R.string.dialog_delete_content).onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
            @Override
            public void onRightClick() {
                // position is captured when the long press happens and used when the confirm
                // button is tapped.
                FileBean fileBean = files.get(position);
                File f=new File(fileBean.getPath());
                // If the file is already gone, nothing is removed and the row stays in the list.
                if (f.exists()){
                    f.delete();
                    files.remove(position);
                    logListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onLeftClick() {
            }
        }).build().show();

        // Returning true consumes the long press, so onItemClick does not also fire and start a
        // share.
        return true;
    }
}
