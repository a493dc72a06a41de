/*
 * For each Long tick it updates ChangePwdModel's countdown text to 60 minus the tick, using
 * text_get_second, and keeps the click disabled.
 */
package cn.milalia.jj_print.ui.settings;

import cn.milalia.jj_print.R;

import io.reactivex.functions.Consumer;

class ValidateCodeCountdownConsumer implements Consumer<Long> {

    final ChangePwdModel viewModel;

    ValidateCodeCountdownConsumer(ChangePwdModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // For example, tick 0 shows 60, and tick 59 shows 1.
        viewModel.onValidateCodeTime.set(viewModel.ixvodorApplication.getString(R.string.text_get_second, 60 - aLong));
        viewModel.mClickEnable.set(false);
    }
}
