/*
 * Displays a card of goods-return fields. initView must run first: it picks one of four layouts by
 * template name, inflates and attaches it, binds the nine field views through
 * GoodsTemplatesView_ViewBinding and sets a font on the two checkboxes. setEntity then copies a
 * GoodsParamsEntity's values into those views. The inflated card is returned by getmChildView.
 */
package cn.milalia.jj_print.ui.templates.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.CommonFontStyleTextView;

public class GoodsTemplatesView extends LinearLayout {




    private View mChildView;

    @BindView(R.id.text_id)
    CommonFontStyleTextView textId;
    @BindView(R.id.text_mailId)
    CommonFontStyleTextView textMailId;
    @BindView(R.id.text_name)
    CommonFontStyleTextView textName;
    @BindView(R.id.text_contact)
    CommonFontStyleTextView textContact;
    @BindView(R.id.text_reason)
    CommonFontStyleTextView textReason;
    @BindView(R.id.radio_back)
    CheckBox radioBack;
    @BindView(R.id.radio_change)
    CheckBox radioChange;
    @BindView(R.id.text_place)
    CommonFontStyleTextView textPlace;
    @BindView(R.id.text_remark)
    CommonFontStyleTextView textRemark;


    public GoodsTemplatesView(Context context) {
        this(context, null);
    }

    public GoodsTemplatesView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsTemplatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The name must equal one of the four strings below for a layout to be chosen, and each layout
     * must contain all nine bound ids, since the binding requires every one.
     */
    public void initView(String name) {

        if (name.equals("退换货卡简洁")) {
            // Inflated with no parent, so the child has no layout params until addView gives it
            // LinearLayout defaults.
            mChildView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_numer_one, null);
        } else if (name.equals("矩形退换货卡")) {
            mChildView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_numer_two, null);
        } else if(name.equals("矩形退换货卡2")){
            mChildView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_numer_three, null);
        }
        else if(name.equals("20210331新增")){
            mChildView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_numer_four, null);
        }

        addView(mChildView);
        // Binding runs after addView so the id lookups search this view's tree, which now holds
        // the inflated card.
        ButterKnife.bind(this);

        // The cast holds because addView assigned LinearLayout.LayoutParams; the card's width is
        // then set to the display width in pixels.
        ViewGroup.LayoutParams params = mChildView.getLayoutParams();
        LinearLayout.LayoutParams params1 = (LayoutParams) params;
        params1.width= DensityUtils.getDisplayWidth(getContext());
        mChildView.setLayoutParams(params1);

        // A new Typeface is created from a font file in the app assets on every initView call and
        // is applied only to the two checkboxes.
        Typeface tf = Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "打字机(英文).ttf");
        radioBack.setTypeface(tf);
        radioChange.setTypeface(tf);
    }

    public void setEntity(GoodsParamsEntity entity) {
        textId.setText(entity.getMailId());
        textMailId.setText(entity.getBookId());
        textContact.setText(entity.getContactNumber());
        textName.setText(entity.getUserName());
        textRemark.setText(entity.getRemarks());

        // Only a value of exactly 1 checks the box; 0 or any other number leaves it unchecked.
        if (entity.getBackGoods() == 1) {
            radioBack.setChecked(true);
        } else {
            radioBack.setChecked(false);
        }

        if (entity.getChangeGoods() == 1) {
            radioChange.setChecked(true);
        } else {
            radioChange.setChecked(false);
        }


        //----------联系地点------------
        String place = entity.getContactPlace();
        textPlace.setText(place);

        //---------退货原因------------
        String reason = entity.getReturnReason();
        textReason.setText(reason);

    }


    public View getmChildView() {
        return mChildView;
    }
}
