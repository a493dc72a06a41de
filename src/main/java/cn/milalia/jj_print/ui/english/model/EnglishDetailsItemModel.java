/*
 * Builds the bindable state for one word page: the word, its collect flag, its meanings and every
 * example sentence under them. The constructor fills the observable fields and flattens the
 * examples from all meanings into one list. onCollect asks the parent EnglishDetailsModel to
 * toggle the collect state on the server and updates local state only after a successful response.
 */
package cn.milalia.jj_print.ui.english.model;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.databinding.ItemEnglishDetailsLayoutBinding;
import cn.milalia.jj_print.event.EnglishCollectEvent;
import cn.milalia.jj_print.ui.english.adapter.EnglishExampleAdapter;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ToastUtils;

public class EnglishDetailsItemModel extends ItemViewModel<EnglishDetailsModel> {
    /**
     * Holds the ContentBean passed in, so the parent model's read marking and the collect toggle
     * change that same bean.
     */
    public ObservableField<EnglishBean.ContentBean> observableField = new ObservableField<>();
    /**
     * Set from the bean's isCollect value in the constructor, where 1 means collected, so get() is
     * not null when onCollect unboxes it.
     */
    public ObservableField<Boolean> isCollect = new ObservableField<>();
    public ObservableField<Boolean> showMoreInfo = new ObservableField<>();
    public ObservableList<EnglishItemMeanModel> observableList = new ObservableArrayList<>();
    public ItemBinding<EnglishItemMeanModel> itemBinding = ItemBinding.of(BR.meanModel, R.layout.item_english_mean_layout);

    public ObservableList<EnglishItemExampleModel> observableListExample = new ObservableArrayList<>();
    public ItemBinding<EnglishItemExampleModel> itemBindingExample = ItemBinding.of(BR.exampleModel, R.layout.item_english_example_layout);



    public ObservableField<String> basebean = new ObservableField<>();
    public ObservableField<String> firstBean = new ObservableField<>();


    /**
     * 收藏
     */
    public BindingCommand onCollect = new BindingCommand<>(() -> viewModel.collect(this, () -> {
        // Runs only after the server reports success. The flag is flipped first so the bean, the
        // toast and the posted event all see the new state; for example, a bean at 0 becomes 1 and
        // the success toast is shown.
        isCollect.set(!isCollect.get());
        observableField.get().setIsCollect(isCollect.get() ? 1 : 0);
        if (isCollect.get()) {
            ToastUtils.showShortSafe(R.string.toast_collect_success);
        } else {
            ToastUtils.showShortSafe(R.string.toast_collect_fail);
        }
        EventBus.getDefault().post(new EnglishCollectEvent(observableField.get()));
    }));


    public EnglishDetailsItemModel(@NonNull EnglishDetailsModel viewModel, EnglishBean.ContentBean bean,EnglishDictionaryBean dictionaryBean) {
        super(viewModel);
        // Strips literal backslash-n character pairs from the dictionary name, so a stored
        // "Level\nOne" becomes "LevelOne".
        basebean.set(dictionaryBean.getName().replace("\\n", ""));
        // Capitalises only the first letter, so "apple" becomes "Apple"; the word is expected to
        // be non-empty.
        firstBean.set(bean.getWord().substring(0, 1).toUpperCase() + bean.getWord().substring(1));
        observableField.set(bean);
        isCollect.set(bean.getIsCollect() == 1);



        showMoreInfo.set(true);

        //释义
        ItemEnglishDetailsLayoutBinding binding = ItemEnglishDetailsLayoutBinding.inflate(LayoutInflater.from(BaseApplication.getInstance()));

        binding.setExampleAdapter(new EnglishExampleAdapter());

        if (bean.getEnMeaningEntityList() != null) {
            for (EnglishBean.ContentBean.EnMeaningEntityListBean englishMean : bean.getEnMeaningEntityList()) {
                observableList.add(new EnglishItemMeanModel(viewModel, englishMean));
                //例句
                if (englishMean.getEnExampleEntityList() != null) {
                    // Examples from every meaning go into one flat list in meaning order, each one
                    // given the word.
                    for (EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean exampleBean : englishMean.getEnExampleEntityList()) {
                        observableListExample.add(new EnglishItemExampleModel(viewModel, exampleBean, bean.getWord()));
                    }
                }
            }
        }
    }


}
