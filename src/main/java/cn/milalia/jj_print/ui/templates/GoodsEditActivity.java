/*
 * Edits a goods parameter entity received as the "entity" extra and renders it as a print preview.
 * The enabled state of the title bar's right button works as the unsaved-changes flag. Any text
 * edit or radio toggle turns it on, and a successful save turns it off. Saving and printing share
 * createPrintBitmap: it draws the preview view into a bitmap and hands it to GoodsEditModel. Back
 * with unsaved changes asks whether to save, and the print bar is hidden while the soft keyboard
 * is up.
 */
package cn.milalia.jj_print.ui.templates;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.GoodsBinding;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.templates.model.GoodsEditModel;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.SoftHideKeyBoardUtil;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import com.orhanobut.logger.Logger;

public class GoodsEditActivity extends BaseTitleActivity<GoodsBinding, GoodsEditModel>
        implements KeyboardListener {


    private GoodsParamsEntity goodsParamsEntity;
    private KeyboardManager keyboardManager;

    /**
     * The save button, read by the save click and by onBackPressed to decide whether changes are
     * pending.
     */
    private TextView mRight;

    /**
     * One watcher is shared by all seven text fields, so a change in any of them enables save.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mRight.setEnabled(true);
        }
    };

    @Override
    public int initVariableId() {
        // data binding 变量 id
        return BR.goodsModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_edit;
    }

    @Override
    public GoodsEditModel initModel() {
        return
                ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(GoodsEditModel.class);
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initData() {
        mChildBinding.viewPrint.initView(goodsParamsEntity.getName());

        mRight = (TextView) mSimpleTitleBarBuilder.findViewById(R.id.tv_simple_title_bar_right_text);

        mSimpleTitleBarBuilder
                .setRightVisible(true)
                .setRightClickListener(v -> {
                    // A disabled button means nothing has changed, so no save runs. After a save,
                    // the callback disables the button again until the next edit.
                    if (!mRight.isEnabled())
                        return;

                    createPrintBitmap(true,()->{
                        mRight.setEnabled(false);
                    });
                })
                .setRightDrawable(R.drawable.select_label_editor_save_button_background)
                .setLeftClickListener(v -> onBackPressed());

        // The limits are 20 characters for the contact, 30 for the order number, name and id, and
        // 50 for the place, notify and reason fields. LengthFilter cuts input beyond the limit.
        InputFilter[] filters20 = new InputFilter[]{new InputFilter.LengthFilter(20)};
        mChildBinding.editContact.setFilters(filters20);
        mChildBinding.editContact.addTextChangedListener(textWatcher);

        InputFilter[] filters30 = new InputFilter[]{new InputFilter.LengthFilter(30)};
        mChildBinding.editOderNum.setFilters(filters30);
        mChildBinding.editOderNum.addTextChangedListener(textWatcher);

        mChildBinding.editName.setFilters(filters30);
        mChildBinding.editName.addTextChangedListener(textWatcher);

        mChildBinding.editId.setFilters(filters30);
        mChildBinding.editId.addTextChangedListener(textWatcher);

        InputFilter[] filters50 = new InputFilter[]{new InputFilter.LengthFilter(50)};
        mChildBinding.editPlace.setFilters(filters50);
        mChildBinding.editPlace.addTextChangedListener(textWatcher);

        mChildBinding.editNotify.setFilters(filters50);
        mChildBinding.editNotify.addTextChangedListener(textWatcher);

        mChildBinding.editReason.setFilters(filters50);
        mChildBinding.editReason.addTextChangedListener(textWatcher);

        //延迟禁用保存按钮
        new Handler().postDelayed(() -> mRight.setEnabled(false), 100);

    }

    @Override
    public void initParam() {
        // Without an entity the screen finishes at once and skips the model setup and keyboard
        // listener below.
        goodsParamsEntity = (GoodsParamsEntity) getIntent().getSerializableExtra("entity");

        if (goodsParamsEntity == null) {
            finish();
            Logger.e("------goods is null ");
            return;
        }

        // The form's data binding reads from this field, and the radio listeners and
        // createPrintBitmap write to the same entity.
        mChildModel.observableField.set(goodsParamsEntity);
        //设置顶部缩放
        SoftHideKeyBoardUtil.assistActivity(this);
        keyboardManager = new KeyboardManager();
        // This registers the callbacks onShowKeyboard and onHideKeyboard. The listener is removed
        // in onDestroy.
        keyboardManager.addKeyboardHeightListener(this, this);
    }

    @Override
    public void initViewObservable() {
        mChildBinding.layoutPrint.setOnClickListener(v -> {
            // Printing needs a connected device. It passes await false and no callback, so the
            // save button state is left alone.
            if (!isDeviceConnect())
                return;
            createPrintBitmap(false,null);

        });

        mChildBinding.radioBack.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> {
            mRight.setEnabled(true);
            // Checked stores 1 and unchecked stores 0 on the entity, and either change marks the
            // form as unsaved.
            mChildModel.observableField.get()
                    .setBackGoods(isChecked ? 1 : 0);
        });

        mChildBinding.radioChange.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mRight.setEnabled(true);
            mChildModel.observableField.get().setChangeGoods(isChecked ? 1 : 0);
        });
    }

    @Override
    public int getTitleRes() {
        return R.string.title_goods;
    }


    private void createPrintBitmap(boolean await,Runnable success) {
        showDialog("");
        // The entity is pushed into the preview first. post waits until the preview has laid out,
        // and a further 300 ms delay on the child view passes before that child is drawn into the
        // bitmap. The loading dialog is not dismissed in this method.
        mChildBinding.viewPrint.setEntity(mChildModel.observableField.get());
        mChildBinding.viewPrint.post(() -> {

            mChildBinding.viewPrint.getmChildView().postDelayed(() -> {

                Logger.e("------->parent = %s ---->child = %s",
                        mChildBinding.viewPrint.getWidth(),
                        mChildBinding.viewPrint.getmChildView().getWidth());
                        mChildModel.createPrintView(BitmapUtils.viewConversionBitmap(mChildBinding.viewPrint.getmChildView()),await,success);
            }, 300);
        });
    }

    @Override
    public void onBackPressed() {
        // Save still enabled means unsaved changes. Cancel finishes without saving, and confirm
        // finishes only through the save callback.
        if (mRight.isEnabled()) {
            KeyboardManager.hideSoftKeyBoard(this);
            new AppDialogBuilder(this)
                    .setContent(R.string.dialog_save_goods_content)
                    .setCancelOutOutSide(false)
                    .setShowCloseImage(true)
                    .setRightString(R.string.dialog_confirm)
                    .setLeftString(R.string.dialog_cancel)
                    .isShowTitle(false)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {

                            createPrintBitmap(true,()->finish());
                        }
                    })
                    .build()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardManager.removeKeyboardHeightListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardManager.hideSoftKeyBoard(this);
    }

    @Override
    public void onShowKeyboard() {
        // The print bar is hidden while the keyboard is shown and restored when it hides.
        mChildBinding.layoutPrint.setVisibility(View.GONE);
    }

    @Override
    public void onHideKeyboard() {
        mChildBinding.layoutPrint.setVisibility(View.VISIBLE);

    }
}
