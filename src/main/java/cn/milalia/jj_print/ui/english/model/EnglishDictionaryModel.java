/*
 * Loads the dictionaries (all of them, or only the collected ones) from the repository and shows
 * them as bound list items. It also handles the user's pick of one dictionary.
 * requestEnglishDictionary stores the raw result in `list` and fills `observableList`; for a
 * normal listing it leaves out the dictionary the current user has already chosen.
 * startDictionaryInfo writes the picked module id into a JSON list cached per user, then reopens
 * the details screen with the pick and the whole `list`. Both paths read the same cached login
 * info and per-user dictionary list, so a logged-in user must be cached before either runs.
 */
package cn.milalia.jj_print.ui.english.model;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSON;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.bean.EnglishLoginDictionaryIdBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.english.EnglishDictionaryDetailsActivity;
import cn.milalia.jj_print.ui.english.EnglishListActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.orhanobut.logger.Logger;
import cn.company.lib.base.AppManager;

public class EnglishDictionaryModel extends BaseViewModel<HttpRepository> {
    /**
     * Set only through setCollect and read only by collectJump; requestEnglishDictionary takes its
     * own flag instead.
     */
    private boolean isCollect = false;

    public EnglishDictionaryModel(Application application, HttpRepository httpRepository) {
        super(application, httpRepository);
    }

    public ObservableList<EnglishDictionaryItemModel> observableList = new ObservableArrayList();
    /**
     * Each item is bound to the layout through the `itemModel` variable.
     */
    public ItemBinding<EnglishDictionaryItemModel> itemBinding = ItemBinding.of(BR.itemModel, R.layout.item_english_dictionary_layout);

    /**
     * Holds the last non-null result in full, including the user's current dictionary that is left
     * out of observableList, and is handed whole to the details screen.
     */
    private List<EnglishDictionaryBean> list = new ArrayList<>();

    /**
     * The current pick: startDictionaryInfo reads it, collect listings compare against it, and
     * setRechange clears it.
     */
    public ObservableField<EnglishDictionaryBean> onItemChoose = new ObservableField<>();

    /**
     * Posted only after a collect listing loads: true when the current pick is among the returned
     * dictionaries.
     */
    public SingleLiveEvent<Boolean> changeState = new SingleLiveEvent<>();

    /**
     * Does nothing unless setCollect(true) was called; it then opens the list screen with request
     * code 1, passing the flag and the bean.
     */
    public void collectJump(EnglishDictionaryBean bean) {
        if (bean == null) {
            Logger.e("-------bean is null-----");
        } else {
            if (isCollect) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("isCollect", isCollect);
                bundle.putSerializable("englishDictionaryBean", bean);
                startActivityForResult(EnglishListActivity.class, bundle, 1);
            }
        }
    }

    /**
     * Fires once a non-empty result has been rebuilt into observableList.
     */
    public SingleLiveEvent<Void> loadOk = new SingleLiveEvent<>();

    private boolean rechange = false;

    /**
     * Clears the current pick as well as storing the flag, so startDictionaryInfo only logs until
     * a new item is chosen.
     */
    public void setRechange(boolean rechange) {
        onItemChoose.set(null);
        this.rechange = rechange;
    }

    /**
     * Order matters: the per-user cache is written before the details screen is restarted, so the
     * new screen and the next listing both see the new choice.
     */
    public void startDictionaryInfo() {
        if (onItemChoose.get() == null) {
            Logger.e("-------bean is null-----");
        } else {
            EnglishDictionaryBean bean = onItemChoose.get();
            UMengEvent.onEvent("ANDROID_ENGLISH_DICTIONARY_CHOOSE", bean.getName());
            CacheUtils.FLAG_FIRST_IN_DICTIONARY.getValue(BaseApplication.getInstance()).booleanValue();

            CacheUtils.FLAG_FIRST_IN_DICTIONARY.putValue(true, BaseApplication.getInstance());

            String loginInfo = CacheUtils.FLAG_LOGIN_INFO.getValue(BaseApplication.getInstance());
            // Dereferenced below as info.userInfo without a check, so cached login info with a
            // user is a precondition here.
            LoginInfo info = JSON.parseObject(loginInfo, LoginInfo.class);

            String dictionarys = CacheUtils.FLAG_ENGLISH_DICTIONARY.getValue(BaseApplication.getInstance());
            List<EnglishLoginDictionaryIdBean> lists;
            lists = JSON.parseArray(dictionarys, EnglishLoginDictionaryIdBean.class);
            // Remember the chosen dictionary per user
            boolean isNew = true;
            // Example: the cache holds [{user 5, dictionary 3}]. If user 5 picks module 7, that
            // entry becomes 7. If user 8 picks it instead, {8, 7} is appended. An empty or missing
            // cache starts a new one-entry list.
            if (lists != null && !lists.isEmpty()) {
                for (EnglishLoginDictionaryIdBean bean1 : lists) {
                    if (info.userInfo.getUserId() == bean1.getUserId()) {
                        isNew = false;
                        bean1.setDictionaryid(bean.getModuleId());
                    }
                }
                if (isNew) {
                    lists.add(new EnglishLoginDictionaryIdBean(info.userInfo.getUserId(), bean.getModuleId()));
                }
            } else {
                lists = new ArrayList<>();
                lists.add(new EnglishLoginDictionaryIdBean(info.userInfo.getUserId(), bean.getModuleId()));
            }
            CacheUtils.FLAG_ENGLISH_DICTIONARY.putValue(JSON.toJSONString(lists), BaseApplication.getInstance());

            // An open details screen is finished through AppManager before a new one is started
            // with request code 2, so only the fresh instance remains.
            AppManager.getAppManager().finishActivity(EnglishDictionaryDetailsActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("choose", bean);
            bundle.putSerializable("list", (Serializable) list);
            startActivityForResult(EnglishDictionaryDetailsActivity.class, bundle, 2);
            // Closes this selection screen after the details screen has been launched.
            finish();
        }

    }


    /**
     * The `isCollect` used inside the callback is this parameter, which shadows the field of the
     * same name.
     */
    public void requestEnglishDictionary(boolean isCollect) {
        HttpCallRequest.getInstance().callRequest(isCollect ? model.requestEnglishDictionaryCollect() : model.requestEnglishDictionary(), new HttpCallBack<BaseResponse<List<EnglishDictionaryBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<EnglishDictionaryBean>> listBaseResponse) {
                if (listBaseResponse.isOk()) {
                    list = listBaseResponse.getResult();
                    // On an empty result observableList is not cleared, so items from an earlier
                    // load stay in place behind the empty state.
                    if (list == null || list.isEmpty()) {
                        showEmpty.setValue(true);
                    } else {

                        observableList.clear();
                        showEmpty.setValue(false);
                        String dictionarys = CacheUtils.FLAG_ENGLISH_DICTIONARY.getValue(BaseApplication.getInstance());
                        List<EnglishLoginDictionaryIdBean> lists;
                        lists = JSON.parseArray(dictionarys, EnglishLoginDictionaryIdBean.class);
                        String loginInfo = CacheUtils.FLAG_LOGIN_INFO.getValue(BaseApplication.getInstance());
                        LoginInfo info = JSON.parseObject(loginInfo, LoginInfo.class);
                        // -1 means that no cached choice was found for this user. If the user has
                        // several entries, the last one wins.
                        int chooseId = -1;
                        if (lists != null && !lists.isEmpty()) {
                            // Guards only this lookup; for example, missing login info makes it
                            // throw, and chooseId then stays -1.
                            try {
                                for (EnglishLoginDictionaryIdBean bean1 : lists) {
                                    if (info.userInfo.getUserId() == bean1.getUserId()) {
                                        chooseId = bean1.getDictionaryid();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        boolean isContains = false;
                        for (EnglishDictionaryBean bean : list) {
                            // The current user's chosen dictionary is left out unless listing collections
                            if (bean.getModuleId() == chooseId && !isCollect) continue;
                            observableList.add(new EnglishDictionaryItemModel(EnglishDictionaryModel.this, bean));
                            // isContains is computed only for collect listings that have a current
                            // pick.
                            if (onItemChoose.get() != null && isCollect) {
                                if (onItemChoose.get().getModuleId() == bean.getModuleId()) {
                                    isContains = true;
                                }
                            }
                        }

                        if (isCollect) {
                            changeState.setValue(isContains);
                        }

                        loadOk.call();
                    }
                } else {
                    // Any non-ok response, error or failure below shows the empty state and leaves
                    // the list as it was.
                    showEmpty.setValue(true);
                }
            }

            @Override
            public void onError() {
                showEmpty.setValue(true);
            }

            @Override
            public void onFailed() {
                showEmpty.setValue(true);
            }
        }, this, false);
    }


    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * Raised true for every empty or failed load and false before a non-empty result is shown.
     */
    public SingleLiveEvent<Boolean> showEmpty = new SingleLiveEvent<>();
}
