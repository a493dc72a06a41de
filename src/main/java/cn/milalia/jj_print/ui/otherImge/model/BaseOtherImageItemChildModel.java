/*
 * Item view model for one saved entity in a page's list. A click does one of two things. In choose
 * mode it flips the item's check state and reports the item to its owning BaseOtherImageItemModel.
 * Otherwise it opens a details screen chosen by the entity's runtime type. The owning page is
 * passed in at construction and keeps the shared chosen set, while this item only holds its own
 * flags.
 */
package cn.milalia.jj_print.ui.otherImge.model;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.db.entity.BaseEntity;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.ui.labelEditor.PrintHistoryDetailsActivity;
import cn.milalia.jj_print.ui.otherImge.OtherAllImageDetailsActivity;
import cn.milalia.jj_print.ui.templates.TemplatesDetailsActivity;
import cn.milalia.jj_print.utils.data.IntentDataUtils;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;

public class BaseOtherImageItemChildModel extends ItemViewModel<BaseOtherImageModel> {

    /**
     * Holds the entity given to the constructor; the click handler and the page's delete and time
     * logic read it.
     */
    public ObservableField<BaseEntity> observableField = new ObservableField<>();
    public ObservableField<Boolean> isShowChoose = new ObservableField();
    public ObservableField<Boolean> isCheck = new ObservableField();
    public BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Safe to unbox because the constructor sets both flags to false before any click can
            // arrive.
            if (isShowChoose.get()) {
                // The check flag is flipped before the parent is told, and the parent toggles
                // membership by instance, so two clicks on one item add it and then remove it
                // again.
                isCheck.set(!isCheck.get());
                parentItemModel.addOrRemoveItem(BaseOtherImageItemChildModel.this);
            } else {
                BaseEntity entity = observableField.get();
                Bundle bundle = new Bundle();
                if (entity instanceof EditorParamsEntity) {
                    EditorParamsEntity paramsEntity = (EditorParamsEntity) entity;
                    // The editor entity goes through the IntentDataUtils singleton under the key
                    // "entity" rather than in the Bundle; only the flags travel in the Bundle.
                    IntentDataUtils.getInstance().putData("entity", paramsEntity);
                    // isFromGap is true only when getIsLabel() returns exactly 1; any other value
                    // gives false.
                    boolean value = ((EditorParamsEntity) entity).getIsLabel() == 1;
                    bundle.putBoolean("isFromGap", value);
                    bundle.putBoolean("otherImage", true);
                    viewModel.startActivity(PrintHistoryDetailsActivity.class, bundle);
                } else if (entity instanceof BaseMouldEntity) {
                    BaseMouldEntity baseMouldEntity = (BaseMouldEntity) entity;
                    bundle.putSerializable("key_entity", baseMouldEntity);
                    viewModel.startActivity(TemplatesDetailsActivity.class, bundle);
                } else {
                    // This branch takes every entity that is neither an EditorParamsEntity nor a
                    // BaseMouldEntity and casts it to BaseAllImageEntity.
                    BaseAllImageEntity baseAllImageEntity = (BaseAllImageEntity) entity;
                    bundle.putSerializable("key_entity", baseAllImageEntity);
                    viewModel.startActivity(OtherAllImageDetailsActivity.class, bundle);
                }
            }
        }
    });

    /**
     * Owning page whose chosen list this item joins or leaves on click.
     */
    private BaseOtherImageItemModel parentItemModel;

    public BaseOtherImageItemChildModel(BaseOtherImageModel viewModel, BaseEntity baseEntity,
                                        BaseOtherImageItemModel baseOtherImageItemModel) {
        super(viewModel);
        isShowChoose.set(false);
        isCheck.set(false);
        this.parentItemModel = baseOtherImageItemModel;
        observableField.set(baseEntity);
    }

    /**
     * Resets isCheck on every mode change, so an item never re-enters choose mode already ticked;
     * the page clears its own chosen list separately.
     */
    public void setIsShowChoose(boolean isShow) {
        isShowChoose.set(isShow);
        isCheck.set(false);
    }
}
