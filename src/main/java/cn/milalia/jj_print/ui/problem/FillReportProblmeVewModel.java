/*
 * Backs a problem-report form made of free text plus up to nine images shown in a bound grid. In
 * that grid a trailing "add" placeholder item (lastItem) opens an image chooser, and tapping any
 * other item opens a full-size preview. The two-argument constructor seeds the grid with the
 * placeholder. setImageBean inserts new images in front of it, and removeImageBean puts it back
 * once there is room again. Every change to the grid also refreshes mImageNum from getImageSize.
 * onSubmit sends the text and the image paths through the repository and raises showEndDialog when
 * the response is ok.
 */
package cn.milalia.jj_print.ui.problem;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.FillImageBean;
import cn.milalia.jj_print.bean.ImageBigBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class FillReportProblmeVewModel extends BaseViewModel<HttpRepository> {
    public SingleLiveEvent showDelete = new SingleLiveEvent();
    public SingleLiveEvent<ImageBigBean> showFullImage = new SingleLiveEvent<>();
    public SingleLiveEvent showEndDialog = new SingleLiveEvent();
    public ObservableField<String> mImageNum = new ObservableField();
    /**
     * Shared "add image" entry kept at the end of the grid while fewer than nine images exist; the
     * same instance is removed and re-added so contains() can find it.
     */
    private FillReportProblmeItemModel lastItem = new FillReportProblmeItemModel(this, new FillImageBean(R.drawable.ic_add_image));
    public ObservableList<FillReportProblmeItemModel> observableList = new ObservableArrayList();
    public ItemBinding<FillReportProblmeItemModel> itemBinding = ItemBinding.of(BR.fillItemModel, R.layout.item_fill_image);
    public ObservableField<String> inputText = new ObservableField<>();
    public BindingCommand onSubmit = new BindingCommand(() -> {
        // Only the text is mandatory; an empty or null text shows a toast and nothing is sent,
        // while an empty image list is still submitted.
        if (TextUtils.isEmpty(inputText.get())) {
            ToastUtils.showShortSafe(BaseApplication.getInstance().getText(R.string.text_fill_tips));
            return;
        }
        List<String> imgList = new ArrayList<>();
        for (FillReportProblmeItemModel item : observableList) {
            // Entries whose getLastRes is non-zero are not sent as images; only entries with 0
            // contribute a path.
            if (item.mImageBean.get().getLastRes() != 0) continue;
            imgList.add(item.mImageBean.get().getPath());
        }
        // onError and onFailed do nothing, so on failure the form keeps its text and images and no
        // dialog appears.
        HttpCallRequest.getInstance().callRequest(model.requestFillFeed("", inputText.get(), imgList), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data.isOk()) {
                    showEndDialog.call();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    });

    public FillReportProblmeVewModel(Application application) {
        super(application);
    }

    /**
     * Starts with only the placeholder, so the counter text is built with 0 images; the
     * one-argument constructor leaves the list empty instead.
     */
    public FillReportProblmeVewModel(Application application, HttpRepository model) {
        super(application, model);
        observableList.add(lastItem);
        mImageNum.set(BaseApplication.getInstance().getString(R.string.text_fill_image_num, getImageSize()));
    }

    /**
     * pos is handed to the preview unchanged; it lines up with the filtered path list because the
     * placeholder sits at the end, e.g. three images plus placeholder, tap index 1, preview list
     * of 3 opened at 1.
     */
    public void addImage(boolean isAdd, int pos) {
        if (isAdd) {
            getChooseImage().callDialog().call();
        } else {
            // A list holding just the placeholder has nothing to preview.
            if (observableList.size() > 1) {
                List<String> images = new ArrayList<>();
                for (FillReportProblmeItemModel item : observableList) {
                    if (item.mImageBean.get().getLastRes() == 0) {
                        images.add(item.mImageBean.get().getPath());
                    }
                }
                showFullImage.setValue(new ImageBigBean(pos, images));
            }
        }
    }

    private ChooseImage chooseImage;

    /**
     * Created lazily on first use and reused afterwards.
     */
    public ChooseImage getChooseImage() {
        if (chooseImage == null) {
            chooseImage = new ChooseImage();
        }
        return chooseImage;
    }

    /**
     * Counts real images, e.g. four images plus placeholder gives 5 - 1 = 4, and a full grid of
     * nine images without placeholder gives 9.
     */
    public int getImageSize() {
        if (observableList.contains(lastItem)) {
            return observableList.size() - 1;
        }
        return observableList.size();
    }

    public void removeImageBean(FillReportProblmeItemModel model) {
        Logger.i("before size = " + observableList.size());
        observableList.remove(model);
        Logger.i("size = " + observableList.size());
        // Removing from a full grid of nine leaves eight, so the placeholder is appended again at
        // the end.
        if (observableList.size() < 9 && !observableList.contains(lastItem)) {
            observableList.add(lastItem);
        }
        mImageNum.set(BaseApplication.getInstance().getString(R.string.text_fill_image_num, getImageSize()));
    }

    public void setImageBean(FillImageBean bean) {
        // At nine entries the "add" placeholder gives way to the new image
        if (observableList.size() == 9) {
            observableList.remove(lastItem);
            observableList.add(new FillReportProblmeItemModel(this, bean));
        } else {
            // Inserts just before the last entry, which is expected to be the placeholder, e.g.
            // two images plus placeholder (size 3) puts the new image at index 2.
            observableList.add(observableList.size() - 1, new FillReportProblmeItemModel(this, bean));
        }
        mImageNum.set(BaseApplication.getInstance().getString(R.string.text_fill_image_num, getImageSize()));
    }

    /**
     * Holds the chooser-dialog and full-image events, each created on first request and then
     * reused.
     */
    public final class ChooseImage {
        private SingleLiveEvent<Void> showChooseDialog;

        private SingleLiveEvent<List<String>> showFullImage;

        public SingleLiveEvent<Void> callDialog() {
            if (showChooseDialog == null) {
                showChooseDialog = createLiveData(showChooseDialog);
            }
            return showChooseDialog;
        }

        public SingleLiveEvent<List<String>> callFullImage() {
            if (showFullImage == null) {
                showFullImage = createLiveData(showFullImage);
            }
            return showFullImage;
        }
    }
}
