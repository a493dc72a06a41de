/*
 * Lets the user set a printer concentration value with a seek bar and store it. After ButterKnife
 * binds the views, onViewCreated runs initData, which loads the saved value from
 * CacheUtils.FLAG_PROGRESS_PRINTER into both mCurrentProgress and the bar. Each progress change
 * updates mCurrentProgress, and the save button writes it back to the cache and finishes the host
 * activity. Moving the bar without saving leaves the cached value unchanged.
 */
package cn.milalia.jj_print.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

public class PrinterConcentrationSettingFragment extends BaseAppFragment implements SeekBar.OnSeekBarChangeListener {
    public static PrinterConcentrationSettingFragment newInstance() {
        return new PrinterConcentrationSettingFragment();
    }

    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    /**
     * Last progress reported by the bar; the save button persists this value.
     */
    private int mCurrentProgress = 0;

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        SimpleTitleBarBuilder.attach(getActivity()).setLeftClickAsBack();
        seekBar.setOnSeekBarChangeListener(this);
        // The listener is attached first, so the setProgress call below also reports the loaded
        // value through onProgressChanged.
        mCurrentProgress = CacheUtils.FLAG_PROGRESS_PRINTER.getValue(ixvodorApplication);
        seekBar.setProgress(mCurrentProgress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.printer_concentration_setting_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initData, because initData uses seekBar.
        ButterKnife.bind(this, view);
        initData();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both user drags and programmatic setProgress calls land here, since fromUser is not
        // checked.
        mCurrentProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @OnClick({R.id.button_save})
    public void onViewClicked() {
        CacheUtils.FLAG_PROGRESS_PRINTER.putValue(mCurrentProgress, ixvodorApplication);
        // Saving also closes the screen by finishing the hosting activity.
        getActivity().finish();
    }

}
