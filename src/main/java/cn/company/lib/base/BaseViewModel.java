/*
 * Turns UI requests into events. Methods such as showDialog, startActivity and finish fill a small
 * parameter map where needed and post it to one of the lazily created events in UIChangeLiveData,
 * which the owning screen observes and acts on. Subscriptions collected through addSubscribe or
 * accept are cleared in onCleared. The screen hands itself in through injectLifecycleProvider, and
 * the netError, noData and showData events report the outcome of a load to it.
 */
package cn.company.lib.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import cn.company.lib.bus.event.SingleLiveEvent;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel base of the MVVM screens. It holds the model (data layer), the subscriptions made
 * for it (disposed when the ViewModel is cleared) and the UI events of {@link UIChangeLiveData}
 * that the base activity/fragment observes to show dialogs, open screens and close.
 * Passed to doOnSubscribe(...) it collects the request's Disposable.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver, Consumer<Disposable> {
    /**
     * Null when the one-argument constructor is used; subclasses that need a data layer pass it
     * in.
     */
    protected M model;
    private UIChangeLiveData uc;
    /** The last request failed on the network or the server. */
    public SingleLiveEvent<Void> netError = new SingleLiveEvent<>();
    /** The last request gave no data. */
    public SingleLiveEvent<Void> noData = new SingleLiveEvent<>();
    /** The last request gave data. */
    public SingleLiveEvent<Void> showData = new SingleLiveEvent<>();
    /**
     * Weak, because the ViewModel outlives its activity or fragment across configuration changes
     * and must not keep a destroyed one alive.
     */
    private WeakReference<LifecycleProvider> lifecycle;
    /**
     * Holds every subscription added through addSubscribe or accept until onCleared.
     */
    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
        mCompositeDisposable = new CompositeDisposable();
    }

    public M getModel() {
        return model;
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /** Called by the base activity/fragment with itself. */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // Null when no provider was injected or when the provider has already been garbage
        // collected.
        return lifecycle == null ? null : lifecycle.get();
    }

    public UIChangeLiveData getUC() {
        // Created on first use, so a ViewModel whose UI events are never read allocates none.
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /** @return liveData, or a new one when it is null */
    protected <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
        // Helper for the lazy event getters of subclasses: event = createLiveData(event) creates
        // the event on the first call and returns the same instance after that.
        if (liveData == null) {
            liveData = new SingleLiveEvent<>();
        }
        return liveData;
    }

    public void showDialog(String title) {
        getUC().getShowDialogEvent().postValue(title);
    }

    public void dismissDialog() {
        getUC().getDismissDialogEvent().postValue(null);
    }

    public void showGifDialog(String title) {
        getUC().getShowGifDialogEvent().postValue(title);
    }

    public void dismissGifDialog() {
        getUC().getDismissGifDialogEvent().postValue(null);
    }

    public void startActivity(Class<?> clz) {
        // Delegates with no bundle, so the posted map holds only CLASS.
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        // BUNDLE is only put when a bundle is given, so the observer must treat a missing key as
        // no extras.
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().getStartActivityEvent().postValue(params);
    }

    public void startActivity(Intent intent) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.INTENT, intent);
        getUC().getStartActivityIntentEvent().postValue(params);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        // Stored boxed as an Integer under REQUEST_CODE.
        params.put(ParameterField.REQUEST_CODE, requestCode);
        getUC().getActivityForResultEvent().postValue(params);
    }

    /**
     * @param canonicalName the fragment's class name (Fragment.class.getCanonicalName()) that the
     *                      container activity shows
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CANONICAL_NAME, canonicalName);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().getStartContainerActivityEvent().postValue(params);
    }

    /** Like {@link #startContainerActivity(String, Bundle)}, in the print preview activity. */
    public void startPreviewActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CANONICAL_NAME, canonicalName);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        // Same map as startContainerActivity, sent on its own event so the screen opens the
        // preview activity instead.
        getUC().getStartPreviewActivityEvent().postValue(params);
    }

    public void finish() {
        // finish and onBackPressed carry no data; only the firing of the event matters to the
        // observer.
        getUC().getFinishEvent().postValue(null);
    }

    public void onBackPressed() {
        getUC().getOnBackPressedEvent().postValue(null);
    }

    /** Hook: called by the base fragment once the view and its observers are set up. */
    public void registerRxBus() {
    }

    /** Hook: called by the base fragment when its view is destroyed. */
    public void removeRxBus() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            // clear disposes every collected subscription but keeps the container usable, so a
            // later addSubscribe still works.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        // Delegates to addSubscribe, so a request that got the ViewModel as its doOnSubscribe
        // consumer is disposed in onCleared.
        addSubscribe(disposable);
    }

    /**
     * The UI events of a ViewModel. Static, so that its getters keep their types when the
     * ViewModel is used as a raw BaseViewModel.
     */
    public static final class UIChangeLiveData {
        private SingleLiveEvent<String> showDialogEvent;
        private SingleLiveEvent<Void> dismissDialogEvent;
        private SingleLiveEvent<String> showGifDialogEvent;
        private SingleLiveEvent<Void> dismissGifDialogEvent;
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        private SingleLiveEvent<Map<String, Object>> startActivityIntentEvent;
        private SingleLiveEvent<Map<String, Object>> activityForResultEvent;
        private SingleLiveEvent<Map<String, Object>> startContainerActivityEvent;
        private SingleLiveEvent<Map<String, Object>> startPreviewActivityEvent;
        private SingleLiveEvent<Void> finishEvent;
        private SingleLiveEvent<Void> onBackPressedEvent;

        /**
         * Each getter stores what create returns. The first call makes the event, and every later
         * call returns the same one that observers are registered on; two calls to getFinishEvent
         * give one object.
         */
        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent = create(showDialogEvent);
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent = create(dismissDialogEvent);
        }

        public SingleLiveEvent<String> getShowGifDialogEvent() {
            return showGifDialogEvent = create(showGifDialogEvent);
        }

        public SingleLiveEvent<Void> getDismissGifDialogEvent() {
            return dismissGifDialogEvent = create(dismissGifDialogEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent = create(startActivityEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityIntentEvent() {
            return startActivityIntentEvent = create(startActivityIntentEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getActivityForResultEvent() {
            return activityForResultEvent = create(activityForResultEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent = create(startContainerActivityEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartPreviewActivityEvent() {
            return startPreviewActivityEvent = create(startPreviewActivityEvent);
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent = create(finishEvent);
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent = create(onBackPressedEvent);
        }

        private static <T> SingleLiveEvent<T> create(SingleLiveEvent<T> liveData) {
            return liveData == null ? new SingleLiveEvent<>() : liveData;
        }
    }

    /** Keys of the maps sent by the navigation events. */
    public static final class ParameterField {
        /**
         * Key of the target activity class, sent by startActivity and startActivityForResult.
         */
        public static final String CLASS = "CLASS";
        /**
         * Key of the fragment class name, sent to the container and preview activities.
         */
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
        /**
         * Key of the Intent sent by startActivity(Intent), which posts on its own event.
         */
        public static final String INTENT = "INTENT";
        public static final String REQUEST_CODE = "REQUEST_CODE";
    }
}
