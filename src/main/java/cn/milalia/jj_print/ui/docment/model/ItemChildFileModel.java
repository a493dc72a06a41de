/*
 * Row view model for one FileBean. In choose mode a click toggles isCheck and reports the row to
 * its owning ItemFileModel. Otherwise the click opens the file by type: PDF in PDFViewsActivity,
 * and txt, word and none in DocProfileActivity, passing its path under "filePath".
 */
package cn.milalia.jj_print.ui.docment.model;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.ui.docment.DocProfileActivity;
import cn.milalia.jj_print.ui.docment.PDFViewsActivity;

import com.lib.readdoc.FileType;
import com.lib.readdoc.bean.FileBean;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import com.orhanobut.logger.Logger;

public class ItemChildFileModel extends ItemViewModel<BaseViewModel> {

    public ObservableField<FileBean> observableField = new ObservableField<>();
    public ObservableField<Boolean> isShowChoose = new ObservableField<>();
    public ObservableField<Boolean> isCheck = new ObservableField<>();

    /**
     * Owning tab; FileSearchModel passes null here.
     */
    private ItemFileModel itemFileModel;

    public ItemChildFileModel(BaseViewModel viewModel, FileBean fileBean, ItemFileModel model) {
        super(viewModel);
        isShowChoose.set(false);
        isCheck.set(false);
        observableField.set(fileBean);
        itemFileModel = model;
    }

    /**
     * Entering or leaving choose mode always clears the check mark.
     */
    public void setIsShowChoose(boolean isChoose) {
        isShowChoose.set(isChoose);
        isCheck.set(false);
    }

    public BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Logger.e("-----------ItemChildFileModel--------->");
            //选择模式下切换选中状态，否则打开文件
            if (isShowChoose.get()) {
                // addOrRemoveItem matches rows by path, so a second click on a chosen row removes
                // it from the selection.
                isCheck.set(!isCheck.get());
                itemFileModel.addOrRemoveItem(ItemChildFileModel.this);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("filePath", observableField.get().getPath());
                FileType type = observableField.get().getFileType();
                // File types other than the four listed open nothing.
                switch (type) {
                    case FILE_TXT:
                    case FILE_WORD:
                    case FILE_NONE:
                        viewModel.startActivity(DocProfileActivity.class, bundle);
                        break;
                    case FILE_PDF:
                        viewModel.startActivity(PDFViewsActivity.class, bundle);
                        break;
                }
            }
        }
    });
}
