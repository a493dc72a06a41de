/*
 * Filters a file list given through setFileBeanList against typed text and shows the matches as
 * child row models. visible is true only when the text is non-empty and at least one name matches.
 */
package cn.milalia.jj_print.ui.docment.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;

import com.lib.readdoc.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.command.BindingConsumer;

public class FileSearchModel extends BaseViewModel {


    /**
     * setFileBeanList stores the caller's list by reference.
     */
    private List<FileBean> fileBeanList = new ArrayList<>();

    public ObservableField<Boolean> visible = new ObservableField<>();


    public ItemBinding<ItemChildFileModel> itemBinding = ItemBinding.of(BR.itemChild, R.layout.item_child_file_layout);
    public ObservableList<ItemChildFileModel> observableList = new ObservableArrayList<>();

    public FileSearchModel(Application application) {
        super(application);
        visible.set(false);
    }

    public void setFileBeanList(List<FileBean> beanList) {
        this.fileBeanList = beanList;
    }



    public BindingCommand<String> change = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // Empty text only hides the results; the rows from the previous query stay in
            // observableList.
            if (TextUtils.isEmpty(s)) {
                visible.set(false);
                return;
            }
            observableList.clear();
            for (FileBean bean : fileBeanList) {
                // Case-insensitive substring match, so typing "Rep" matches "report.pdf".
                if (bean.getName().toLowerCase().contains(s.toLowerCase())) {
                    // Rows get no parent tab model; choose mode stays off for them, so a click
                    // opens the file.
                    observableList.add(new ItemChildFileModel(FileSearchModel.this, bean, null));
                }
            }
            if (observableList.isEmpty()) {
                visible.set(false);
            } else {
                visible.set(true);
            }
        }
    });
}
