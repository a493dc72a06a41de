/*
 * Builds and shows the app's pop-up dialogs through static helpers. Each helper inflates a layout
 * into a BottomPopupDialog, a PopupDialog or a picker-library view, wires its buttons, and reports
 * the user's choice through one of the small listener interfaces declared here. Most helpers keep
 * no state between calls. The date pickers share static fields: timePickerBuilder holds the picker
 * on screen so a second call while it is visible does nothing, and the stepped picker uses step
 * and beforeTime to chain a start-date picker into an end-date picker. The picture-preview
 * settings dialog also keeps its count, paper type and length in static fields that outlast the
 * dialog.
 */
package cn.milalia.jj_print.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.bean.ErrorBookBgbean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.bean.WelcomeBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.DialogEnglishPrintSetBinding;
import cn.milalia.jj_print.db.entity.PasterTypeEntity;
import cn.milalia.jj_print.otherClass.PicPreType;
import cn.milalia.jj_print.ui.errorBook.adapter.DialogImageGridAdapter;
import cn.milalia.jj_print.ui.image.listener.OnPasterItemClickListener;
import cn.milalia.jj_print.ui.image.listener.QueryPasterDataInterface;
import cn.milalia.jj_print.ui.labelEditor.dialog.PasterShowDialog;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.PasswordTextWatcher;
import cn.milalia.jj_print.utils.UMengEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import cn.company.lib.utils.ToastUtils;

public class CommonDialogUtils {
    /**
     * Picker currently on screen, shared by both time-picker helpers. Each helper checks isShowing
     * on it to block a duplicate picker. Only the single-date picker clears it when dismissed.
     */
    private static TimePickerView timePickerBuilder;
    private static TimePickerBuilder timeBuilder;
    /**
     * Start date picked in step 0 of the stepped picker. It is passed as the first date once the
     * end date is chosen in step 1.
     */
    private static Date beforeTime;
    /**
     * 0 means the start-date step and 1 the end-date step. The cancel button forces it to 1 so
     * dismissing does not chain into the next step.
     */
    private static int step;//当前是第几步


    //选择图片的dialog
    public static BottomPopupDialog showChooseDialog(Context mContext, String title, String cancelContent, String closeContent, boolean isShowLeftLayout, List<String> mDatas, ChoosePictureListener mListener) {
        // Shows a wheel of mDatas and returns the dialog, already shown. Each title or button text
        // that is null or empty keeps the layout's own text.
        BottomPopupDialog dialog = new BottomPopupDialog(mContext, R.layout.dialog_personal_common_layout, true);
        if (!TextUtils.isEmpty(title)) {
            dialog.setText(R.id.text_title, title);
        }
        if (!TextUtils.isEmpty(closeContent)) {
            dialog.setText(R.id.text_ok, closeContent);
        }
        // A non-empty cancel text swaps the left icon for a text button.
        if (!TextUtils.isEmpty(cancelContent)) {
            dialog.setText(R.id.text_cancel, cancelContent);
            dialog.setVisibility(R.id.text_cancel, View.VISIBLE);
            dialog.setVisibility(R.id.image_left, View.GONE);
        }
        // This runs after the cancel-text step, so hiding the left side overrides any cancel text
        // set above.
        if (!isShowLeftLayout) {
            dialog.setVisibility(R.id.text_cancel, View.GONE);
            dialog.setVisibility(R.id.image_left, View.GONE);
        }
        // The wheel starts at index 0 and does not wrap. The OK handler reads the same index back
        // out of mDatas, so with an empty list that lookup at index 0 throws
        // IndexOutOfBoundsException.
        WheelView wheelView = dialog.findViewById(R.id.view_wheel);
        wheelView.setCurrentItem(0);//初始化时显示的数据
        wheelView.setCyclic(false);//不循环滚动
        wheelView.setTextXOffset(1);
        wheelView.setItemsVisibleCount(3);
        wheelView.setLineSpacingMultiplier(3f);
        wheelView.setAdapter(new ArrayWheelAdapter<>(mDatas));
        // Reports both the wheel index and the item text at that index, then closes.
        dialog.setViewClickListener(R.id.text_ok, v -> {
            mListener.onItemSelect(wheelView.getCurrentItem(), mDatas.get(wheelView.getCurrentItem()));
            dialog.dismiss();
        });
        dialog.setViewClickListener(R.id.text_cancel, v -> dialog.dismiss());
        dialog.setViewClickListener(R.id.image_left, v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    //选择地区的dialog
    public static void showPlaceDialog(Context mContext, List<cn.milalia.jj_print.bean.JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, ChoosePlaceListener mListener) {
        //条件选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String province = "";
            String city = "";
            String area = "";
            // Each level is read only when its list has entries, so a missing city or area leaves
            // an empty string. For example, province A, city B and no areas yields "A B " with a
            // trailing space.
            if (options1Items.size() > 0) {
                province = options1Items.get(options1).getPickerViewText();
            }
            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                city = options2Items.get(options1).get(options2);
            }
            if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                area = options3Items.get(options1).get(options2).get(options3);
            }
            // The three parts are joined with single spaces into one string for the listener.
            mListener.choosePlace(province + " " + city + " " + area);
        }).setTitleText(mContext.getString(R.string.dialog_choose_place))
                .setTextColorOut(mContext.getColor(R.color.color_e5e5e5))
                .setDividerColor(mContext.getColor(R.color.color_f7f7f7))
                .setTextColorCenter(mContext.getColor(R.color.color_252b38)).setContentTextSize(20).setLineSpacingMultiplier(3)
                .setItemVisibleCount(3)
                .build();
        // The three nested lists must line up by index: options2Items.get(i) holds the cities of
        // province i, and options3Items.get(i).get(j) holds the areas of city j in that province.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.show();
    }


    //显示提示的 dialog
    public static PopupDialog showNoDeviceSearch(Context mContext, ReSearchListener mListener) {
        // The search button runs the callback before closing, while the close icon only dismisses.
        // The dialog is returned so the caller can dismiss it later.
        PopupDialog dialog = new PopupDialog(mContext, R.layout.dialog_no_device_search, true);
        dialog.setViewClickListener(R.id.image_close, v -> dialog.dismiss());
        dialog.setViewClickListener(R.id.button_search, v -> {
            mListener.search();
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    //打印浓度设置
    public static void showPrinterSetDialog(Context mContext) {
        // Single-element array so the lambdas below can update the chosen density, which a
        // captured local variable could not. Values come in two sets: 0, 1 and 2 for the two-inch
        // device type, and 5, 13 and 20 for any other type.
        int[] actProgressArr = new int[]{CacheUtils.FLAG_PROGRESS_PRINTER.getValue(mContext)};
        // The device type is read once when the dialog opens and decides which value set the radio
        // buttons write.
        int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(mContext);
        BottomPopupDialog dialog = new BottomPopupDialog(mContext, R.layout.dialog_set_printer, true);
        dialog.setViewClickListener(R.id.image_cancel, v -> dialog.dismiss());
        // Save logs a low, middle or high analytics event for the chosen value and then stores it.
        // Closing with the cancel icon leaves the stored value unchanged.
        dialog.setViewClickListener(R.id.text_save, v -> {
            dialog.dismiss();
            switch (actProgressArr[0]) {
                case 0:
                case 5:
                    UMengEvent.onEvent("ANDROID_DEVICE_PRINT_CONCENTRATIONS", "低");
                    break;
                case 1:
                case 13:
                    UMengEvent.onEvent("ANDROID_DEVICE_PRINT_CONCENTRATIONS", "中");
                    break;
                case 2:
                case 20:
                    UMengEvent.onEvent("ANDROID_DEVICE_PRINT_CONCENTRATIONS", "高");
                    break;
            }
            CacheUtils.FLAG_PROGRESS_PRINTER.putValue(actProgressArr[0], mContext);
        });
        RadioButton buttonLow = dialog.findViewById(R.id.button_low);
        RadioButton buttonMiddle = dialog.findViewById(R.id.button_middle);
        RadioButton buttonUp = dialog.findViewById(R.id.button_up);
        // Preselects from the stored value. Any value outside the low and middle sets, such as 2,
        // 20 or an unknown number, checks the high button.
        if (actProgressArr[0] == 0 || actProgressArr[0] == 5) {
            buttonLow.setChecked(true);
        } else if (actProgressArr[0] == 1 || actProgressArr[0] == 13) {
            buttonMiddle.setChecked(true);
        } else {
            buttonUp.setChecked(true);
        }
        // The listener is attached after the preselection, so that initial check does not rewrite
        // the value. It changes only the in-memory value, and nothing is persisted until save. For
        // example, checking middle on a non-two-inch device sets 13.
        dialog.<RadioGroup>findViewById(R.id.layout_group).setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.button_low:
                    actProgressArr[0] = (type == ConnectDeviceType.DEVICE_TWO_INCH) ? 0 : 5;
                    break;
                case R.id.button_middle:
                    actProgressArr[0] = (type == ConnectDeviceType.DEVICE_TWO_INCH) ? 1 : 13;
                    break;
                case R.id.button_up:
                    actProgressArr[0] = (type == ConnectDeviceType.DEVICE_TWO_INCH) ? 2 : 20;
                    break;
            }
        });
        dialog.show();
    }

    //显示标签
    public static void showLabelDialog(Context mContext, ErrorBooksScreenBean.ListBean movedItem, SaveLabelListener mListener) {
        PopupDialog dialog = new PopupDialog(mContext, R.layout.dialog_label_add, true);
        final EditText editText = dialog.findViewById(R.id.text_input);
        // Caps input at 8 characters. The watcher below shows the count from
        // CommonUtils.editTextNum against that cap as n/8 in input_num.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dialog.setText(R.id.input_num, CommonUtils.editTextNum(editText, 8) + "/8");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The title is built from the item's type description, which the empty-input toast reuses.
        dialog.setText(R.id.text_title, mContext.getString(R.string.dialog_label_title, movedItem.getTypeDesc()));
        dialog.setViewClickListener(R.id.image_close, v -> dialog.dismiss());
        dialog.setViewClickListener(R.id.text_ok, v -> {
            // Rejects an empty label first, then one whose text equals an existing label of
            // movedItem exactly, case-sensitive. Only a new label reaches onSave and closes the
            // dialog.
            if (TextUtils.isEmpty(editText.getText())) {
                ToastUtils.showShortSafe(mContext.getString(R.string.tip_label_empty, movedItem.getTypeDesc()));
                return;
            }
            Logger.i("---->" + editText.getText() + "---->" + editText.getText().length());
            List<ErrorBooksScreenBean.ListBean.LabelsBean> mList = movedItem.getLabels();
            // A null or empty labels list skips the duplicate check entirely.
            if (Optional.ofNullable(mList).isPresent() && !mList.isEmpty()) {
                for (ErrorBooksScreenBean.ListBean.LabelsBean bean : mList) {
                    if (bean.getLabelDesc().equals(editText.getText().toString())) {
                        ToastUtils.showShortSafe(R.string.tip_label);
                        return;
                    }
                }
            }
            mListener.onSave(editText.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    //计划新增编辑
    public static void showAddOrEditErrorBookDialog(Context mContext, ErrorBookManagerBean bean, boolean flagEdit, List<ErrorBookBgbean> mData, AddOrEditErrorBookListener mListener) {
        // Back and outside touches cannot close it, so only the cancel icon or a valid confirm
        // does.
        PopupDialog dialog = new PopupDialog(mContext, R.layout.dialog_add_edit_error_book_layout, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final EditText editText = dialog.findViewById(R.id.edit_content);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // PasswordTextWatcher's own onTextChanged runs first, then the n/8 counter label is
        // refreshed.
        editText.addTextChangedListener(new PasswordTextWatcher(editText) {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int count) {
                super.onTextChanged(text, start, lengthBefore, count);
                dialog.setText(R.id.text_filter, CommonUtils.editTextNum(editText, 8) + "/8");
            }
        });
        // In edit mode the title changes and the current name is prefilled. In add mode bean must
        // still be non-null, because its front image is read below and it receives the result.
        if (flagEdit) {
            dialog.setText(R.id.text_title, mContext.getString(R.string.dialog_edit_error_book));
            editText.setText(bean.getName());

        }
        GridView gridView = dialog.findViewById(R.id.grid_image);
        DialogImageGridAdapter adapter = new DialogImageGridAdapter(mData, mContext);
        gridView.setAdapter(adapter);
        // Defaults to the first background, then selects the last entry whose front image equals
        // the bean's. If nothing matches, index 0 stays selected.
        adapter.setmChooseIndex(0);
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getFrontImages().equals(bean.getFrontImages())) {
                adapter.setmChooseIndex(i);
            }
        }
        gridView.setOnItemClickListener((parent, view, position, id) -> adapter.setmChooseIndex(position));
        dialog.setViewClickListener(R.id.image_cancel, v -> dialog.dismiss());
        // Confirm writes the name and the chosen background's image and front image into the
        // passed bean itself. It then hands the bean, the edit flag and the chosen background's id
        // to the listener. The chosen index is the last grid tap, or the preselection if there was
        // none.
        dialog.setViewClickListener(R.id.text_confirm, v -> {
            if (TextUtils.isEmpty(editText.getText())) {
                ToastUtils.showShortSafe(R.string.tip_error_failed);
                return;
            }
            bean.setName(editText.getText().toString());
            bean.setUrl(mData.get(adapter.getmChooseIndex()).getImage());
            bean.setFrontImages(mData.get(adapter.getmChooseIndex()).getFrontImages());
            mListener.onSave(bean, flagEdit, mData.get(adapter.getmChooseIndex()).getId());
            dialog.dismiss();
        });
        dialog.show();
    }

    //显示搜索
    public static void showSearchFailedDialog(Context mContext, ReSearchListener mListener) {
        // The search callback fires without closing the dialog. Tapping the base layout, pressing
        // back or touching outside closes it.
        BottomPopupDialog dialog = new BottomPopupDialog(mContext, R.layout.layout_search_failed_dialog, true);
        dialog.setViewClickListener(R.id.text_search, v -> mListener.search());
        dialog.setViewClickListener(R.id.layout_base, v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //插入
    public static void showInsertDialog(Context mContext, String title, String buttonText, InsertDialogClickListener mListener) {
        PopupDialog dialog = new PopupDialog(mContext, R.layout.dialog_doc_insert_paper, true);
        LinearLayout contentLayout = dialog.findViewById(R.id.bottom_content);
        // The body layout depends on the stored theme: the study theme gets its own layout and any
        // other theme gets the gap layout.
        contentLayout.addView(CacheUtils.FLAG_THEME_TYPE.getValue(mContext) == ThemeTypeConstant.THEME_STUDY ?
                LayoutInflater.from(mContext).inflate(R.layout.item_study_dialog_layout, null, false)
                : LayoutInflater.from(mContext).inflate(R.layout.item_gap_dialog_layout, null, false));
        dialog.setVisibility(R.id.layout_left, View.VISIBLE);
        dialog.setVisibility(R.id.layout_right, View.VISIBLE);
        dialog.setText(R.id.text_left, mContext.getString(R.string.dialog_cancel));
        if (!TextUtils.isEmpty(title)) {
            dialog.setText(R.id.text_content, title);
        }
        // An empty or null button text falls back to the default insert-paper label.
        if (!TextUtils.isEmpty(buttonText)) {
            dialog.setText(R.id.text_right, buttonText);
        } else {
            dialog.setText(R.id.text_right, mContext.getString(R.string.dialog_insert_paper_right));
        }
        CheckBox mBox = dialog.findViewById(R.id.check_notify);
        // The notify layout is shown only while the checkbox is checked, and that checked state is
        // what onClick later receives.
        mBox.setOnCheckedChangeListener((buttonView, isChecked) -> dialog.setVisibility(R.id.layout_notify, isChecked ? View.VISIBLE : View.GONE));
        // Both buttons close the dialog first and then notify the listener, which may be null.
        dialog.setViewClickListener(R.id.text_left, v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        dialog.setViewClickListener(R.id.text_right, v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onClick(mBox.isChecked());
            }
        });
        dialog.show();
    }


    //微信二维码，可保存到本地
    public static PopupDialog showWechatImage(Context mContext) {
        // Save decodes the bundled QR-code drawable and writes it under a fixed file name. Any
        // exception is only printed, and in that case the success toast is skipped.
        PopupDialog dialog = new PopupDialog(mContext, R.layout.dialog_wechat_qrcode_layout, true);
        dialog.setViewClickListener(R.id.text_left, v -> dialog.dismiss());
        dialog.setViewClickListener(R.id.text_right, v -> {
            dialog.dismiss();
            try {
                Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_wechat_qrcode);
                BitmapPicUtils.saveBitmap(mContext, mBitmap, "wechat_code.jpg");
                ToastUtils.showShortSafe(R.string.toast_save_success);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
        return dialog;
    }


    //广告dialog
    public static void showHomeAdDialog(Context mContext, List<HomeBannerBean.ContentBean> mData) {
        PopupDialog dialog = new PopupDialog(mContext, R.layout.dialog_home_ad_layout, true);
        dialog.setWindowRatio(0, 0, 1f, 0.8f);
        XBanner banner = dialog.findViewById(R.id.banner);
        banner.setBannerData(R.layout.item_home_ad_layout, mData);
        // Each banner page loads its image as a bitmap, then rescales it to the view's width while
        // keeping the bitmap's aspect ratio.
        banner.loadImage((banner2, model, view2, position) -> {
            HomeBannerBean.ContentBean data = (HomeBannerBean.ContentBean) model;
            GifImageView imageView = view2.findViewById(R.id.image_gif);
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.ic_loading_image);
            options.error(R.drawable.ic_loading_image);
            Glide.with(mContext).asBitmap().load(data.getImage()).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Posted so the view has been laid out. If its width is still zero the
                    // placeholder stays. For example, a 600x300 bitmap in a 900-pixel-wide view
                    // gives a ratio of 2 and a 900x450 scaled bitmap.
                    imageView.post(() -> {
                        float maxScale = (float) bitmap.getWidth() / bitmap.getHeight();
                        if (imageView.getWidth() <= 0) {
                            return;
                        }
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                imageView.getWidth(),
                                (int) (imageView.getWidth() / maxScale),
                                true);
                        imageView.setImageBitmap(scaledBitmap);
                    });
                }
            });
        });

        dialog.setViewClickListener(R.id.image_close, v -> {
            dialog.dismiss();
            UMengEvent.onEvent("ANDROID_HOME_AD_CLICK", "关闭");
        });
        // Every click logs the item id. Type 1 opens the URL through a view intent, and a failure
        // is only printed. Type 2 opens it in WebActivity under the url extra. Other types only
        // log.
        banner.setOnItemClickListener((banner2, model, view2, position) -> {
            HomeBannerBean.ContentBean data = (HomeBannerBean.ContentBean) model;
            UMengEvent.onEvent("ANDROID_HOME_AD_CLICK", String.valueOf(data.getId()));
            if (data.getType() == 1) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(data.getUrl());
                    intent.setData(uri);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (data.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getUrl());
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Back and outside touches do not close it, so the close icon is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Pages through four bundled guide images in a banner. The cancel view is the only control
     * wired here.
     */
    public static void showImportFileDialog(Context mContext) {
        BottomPopupDialog dialog = new BottomPopupDialog(mContext, R.layout.dialog_import_file, false);
        XBanner banner = dialog.findViewById(R.id.layout_banner);
        int[] datas = new int[]{R.drawable.ic_file_import_one, R.drawable.ic_file_import_two, R.drawable.ic_file_import_three, R.drawable.ic_file_import_four};
        List<WelcomeBean> ImagesData = new ArrayList<>();
        ImagesData.add(new WelcomeBean(datas[0]));
        ImagesData.add(new WelcomeBean(datas[1]));
        ImagesData.add(new WelcomeBean(datas[2]));
        ImagesData.add(new WelcomeBean(datas[3]));
        banner.setBannerData(ImagesData);
        // Casts each page view to ImageView and sets the bean's drawable resource id on it.
        banner.loadImage((banner1, model, view1, position) -> {
            WelcomeBean bean = (WelcomeBean) model;
            ((ImageView) view1).setImageResource(bean.getRedId());
        });
        dialog.setViewClickListener(R.id.dialog_cancel, v -> dialog.dismiss());
        dialog.show();
    }

    //英语列印
    public static void showEnglishPrintDialog(Context mContext, boolean wordFlag, boolean symbolFlag, boolean sentenceFlag, boolean gapFlag, boolean showLimitFlag, int limit, int number, IEnglishPrintSetListener mListener) {
        // Uses view binding instead of id lookups. The number argument seeds the copy-count
        // stepper.
        DialogEnglishPrintSetBinding binding = DialogEnglishPrintSetBinding.inflate(LayoutInflater.from(mContext));
        BottomPopupDialog dialog = new BottomPopupDialog(mContext, binding.getRoot(), true);
        binding.textNum.setValue(number);
        // Shared by the four content checkboxes. Unchecking the last checked box shows a toast and
        // rechecks it, so at least one content type stays selected. That recheck re-enters this
        // listener, which then reports the restored states. Every other change reports all four
        // states.
        CompoundButton.OnCheckedChangeListener mListener1 = (buttonView, isChecked) -> {
            if (!binding.checkWord.isChecked() && !binding.checkYinbiao.isChecked() && !binding.checkSence.isChecked() && !binding.checkExample.isChecked()) {
                ToastUtils.showShortSafe(R.string.text_print_one);
                buttonView.setChecked(true);
                return;
            }
            mListener.onPrintContentChoose(binding.checkWord.isChecked(), binding.checkYinbiao.isChecked(), binding.checkSence.isChecked(), binding.checkExample.isChecked());
        };
        // Each box is set before its listener is attached, so the initial flags are not echoed
        // back to the caller.
        binding.checkWord.setChecked(wordFlag);
        binding.checkWord.setOnCheckedChangeListener(mListener1);
        binding.checkYinbiao.setChecked(symbolFlag);
        binding.checkYinbiao.setOnCheckedChangeListener(mListener1);
        binding.checkSence.setChecked(sentenceFlag);
        binding.checkSence.setOnCheckedChangeListener(mListener1);
        binding.checkExample.setChecked(gapFlag);
        binding.checkExample.setOnCheckedChangeListener(mListener1);
        binding.layoutLimits.setVisibility(showLimitFlag ? View.VISIBLE : View.GONE);
        // Limit 0 highlights the current option and hides the notice. Any other value highlights
        // the all option and shows the notice. The two click handlers below repeat this styling
        // and report 0 or 1.
        binding.textNotify.setVisibility(limit == 0 ? View.GONE : View.VISIBLE);
        if (limit == 0) {
            binding.textCurrent.setTextColor(mContext.getColor(R.color.white));
            binding.textAll.setTextColor(mContext.getColor(R.color.color_252b38));
            binding.layoutCurrent.setBackgroundResource(R.drawable.shape_button_bg);
            binding.layoutAll.setBackgroundResource(R.drawable.shape_2c2c2c_r360);
        } else {
            binding.textCurrent.setTextColor(mContext.getColor(R.color.color_252b38));
            binding.textAll.setTextColor(mContext.getColor(R.color.white));
            binding.layoutCurrent.setBackgroundResource(R.drawable.shape_2c2c2c_r360);
            binding.layoutAll.setBackgroundResource(R.drawable.shape_button_bg);
        }
        binding.layoutCurrent.setOnClickListener(v -> {
            mListener.onPrintLimits(0);
            binding.textNotify.setVisibility(View.GONE);
            binding.textCurrent.setTextColor(mContext.getColor(R.color.white));
            binding.textAll.setTextColor(mContext.getColor(R.color.color_252b38));
            binding.layoutCurrent.setBackgroundResource(R.drawable.shape_button_bg);
            binding.layoutAll.setBackgroundResource(R.drawable.shape_2c2c2c_r360);
        });
        binding.layoutAll.setOnClickListener(v -> {
            mListener.onPrintLimits(1);
            binding.textNotify.setVisibility(View.VISIBLE);
            binding.textCurrent.setTextColor(mContext.getColor(R.color.color_252b38));
            binding.textAll.setTextColor(mContext.getColor(R.color.white));
            binding.layoutCurrent.setBackgroundResource(R.drawable.shape_2c2c2c_r360);
            binding.layoutAll.setBackgroundResource(R.drawable.shape_button_bg);
        });
        // Print reports the stepper value, then triggers printing, then closes.
        binding.buttonPrint.setOnClickListener(v -> {
            mListener.onPrintCount(binding.textNum.getValue());
            mListener.onPrint();
            dialog.dismiss();
        });
        dialog.show();
    }


    //时间选择器不带 title
    public static void showTimePickerDialog(Context mContext, ChooseTimeListener mListener) {
        // Returns without doing anything while a picker from either time helper is still showing.
        if (Optional.ofNullable(timePickerBuilder).isPresent() && timePickerBuilder.isShowing()) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from 1 January 1900 to 31 December of the current year, and the picker
        // starts on today. Calendar months are zero-based, so 0 is January and 11 is December.
        startDate.set(1900, 0, 1);
        endDate.set(selectedDate.get(Calendar.YEAR), 11, 31);
        // Only the year, month and day columns are shown. The chosen date reaches the listener
        // when text_ok calls returnData.
        timePickerBuilder = new TimePickerBuilder(mContext, (date, v) -> {
            mListener.chooseDate(date);
        }).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                .setTextColorOut(mContext.getColor(R.color.color_e5e5e5))
                .setDividerColor(mContext.getColor(R.color.color_f7f7f7))
                .setTextColorCenter(mContext.getColor(R.color.color_252b38)).setItemVisibleCount(3).setLineSpacingMultiplier(3)
                .setOutSideCancelable(false).isCyclic(true).setLayoutRes(R.layout.dialog_time_picker, v -> {
                    TextView submit_text = v.findViewById(R.id.text_ok);
                    // returnData runs before dismiss so the listener receives the selection.
                    // Cancel only dismisses.
                    submit_text.setOnClickListener(v1 -> {
                        timePickerBuilder.returnData();
                        timePickerBuilder.dismiss();
                    });
                    v.findViewById(R.id.dialog_cancel).setOnClickListener(v1 -> {
                        timePickerBuilder.dismiss();
                    });
                }).build();
        // The layout and window tweaks below apply only when the picker has a dialog.
        Dialog dialog = timePickerBuilder.getDialog();
        if (dialog != null) {

            // Stretches the picker container across the full width at the bottom, with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerBuilder.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            // Clearing the shared field on dismiss lets the next call build a fresh picker.
            dialog.setOnDismissListener(dialog1 -> timePickerBuilder = null);
        }

        timePickerBuilder.show();
    }


    //步骤性时间选择器
    public static void showStepTimePickerDialog(Context mContext, int type, ChooseMoreTimeListener mListener) {
        // Stored in the shared field so callbacks created by earlier calls read the current step.
        step = type;
        // Does nothing while a picker is showing. Step 1 opens only if a picker was built before
        // and a start date has been stored, so the end-date step depends on a prior start step.
        if (!Optional.ofNullable(timePickerBuilder).isPresent() || !timePickerBuilder.isShowing()) {
            if (step != 1 || Optional.ofNullable(timePickerBuilder).isPresent() && Optional.ofNullable(beforeTime).isPresent()) {
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                //逻辑：设置为1的时候进行时间起止的设置（before-->now）,为0时设置起始时间 （1900-1-1）-->now
                if (step == 1) {
                    // End step: the range runs from the chosen start date to today, so the end
                    // date cannot come before the start date.
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(beforeTime);
                    startDate.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));//起始日期
                    endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));//结束日期
                } else {
                    // Start step: the range runs from 1 January 1900 to today.
                    startDate.set(1900, 0, 1);
                    endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
                }

                (timePickerBuilder = (timeBuilder = new TimePickerBuilder(mContext, (date, v) -> {
                    // At step 0 the callback stores the start date. At step 1 it reports the
                    // stored start date together with the new date.
                    if (step == 0) {
                        beforeTime = date;
                    } else {
                        mListener.chooseDate(beforeTime, date);
                    }
                }).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                        .setDividerColor(mContext.getColor(R.color.color_e5e5e5))//设置分割线的颜色
                        .setItemVisibleCount(3).setOutSideCancelable(step == 1).setLineSpacingMultiplier(3)
                        .isCyclic(false).setLayoutRes(R.layout.dialog_time_picker, v -> {

                            TextView submit_text = v.findViewById(R.id.text_ok);
                            TextView title_text = v.findViewById(R.id.text_title);
                            Logger.i("---------->%s", step);
                            // Labels follow the step: step 1 shows the confirm button and end-date
                            // title, and any other step shows the next-step button and start-date
                            // title.
                            if (step == 1) {
                                submit_text.setText(mContext.getString(R.string.dialog_confirm));
                                title_text.setText(mContext.getString(R.string.text_time_end));
                            } else {
                                submit_text.setText(mContext.getString(R.string.text_next_step));
                                title_text.setText(mContext.getString(R.string.text_time_begin));
                            }

                            //完成
                            submit_text.setOnClickListener(v1 -> {
                                // Confirm dismisses the picker and delivers the selection to the
                                // date callback above.
                                timePickerBuilder.dismiss();
                                timePickerBuilder.returnData();
                            });
                            //取消
                            v.findViewById(R.id.dialog_cancel).setOnClickListener(v2 -> {
                                // Cancel forces step to 1 before dismissing, so the dismiss
                                // listener below does not chain into the end-date picker.
                                step = 1;
                                timePickerBuilder.dismiss();
                            });
                        })).build()).setOnDismissListener(o -> {
                    // Dismissing after the start step calls this method again with step 1, which
                    // builds the end-date picker only if beforeTime has been set.
                    if (step == 0) {
                        showStepTimePickerDialog(mContext, 1, mListener);
                    }
                });
                // Touches outside cancel the picker only at step 1.
                timePickerBuilder.show();
            }


        }
    }


    //监听类
    public interface ChooseTimeListener {
        /**
         * Receives the single date chosen; the time-of-day columns are hidden.
         */
        void chooseDate(Date date);
    }

    public interface ChoosePictureListener {
        /**
         * index is the wheel position, and item is the string at that position in the list shown.
         */
        void onItemSelect(int index, String item);
    }

    public interface ChooseMoreTimeListener {
        /**
         * startDate is the value stored during the first step; endDate is the one just picked.
         */
        void chooseDate(Date startDate, Date endDate);
    }

    public interface ReSearchListener {
        /**
         * Invoked by the search buttons of the no-device and search-failed dialogs.
         */
        void search();
    }

    public interface SaveLabelListener {
        /**
         * Receives a non-empty label that is not yet among the item's labels.
         */
        void onSave(String label);
    }

    public interface AddOrEditErrorBookListener {
        /**
         * bean already carries the new name and background images, and id is the chosen
         * background's id.
         */
        void onSave(ErrorBookManagerBean bean, boolean isEdit, long id);
    }

    public interface InsertDialogClickListener {
        /**
         * Called after the insert dialog closes through its left button. onClick receives the
         * notify checkbox state.
         */
        void onCancel();

        void onClick(boolean isChecked);
    }

    public interface IEnglishPrintSetListener {
        /**
         * Called on each accepted content toggle. onPrintLimits receives 0 for current and 1 for
         * all, and onPrintCount comes just before onPrint.
         */
        void onPrintContentChoose(boolean word, boolean symbol, boolean sentence, boolean example);

        void onPrintLimits(int limit);

        void onPrintCount(int count);

        void onPrint();
    }

    public interface ChoosePlaceListener {
        /**
         * Receives province, city and area joined by spaces, whatever the parameter is called.
         */
        void choosePlace(String province);
    }

    //图片预览打印设置
    private static int mCount;
    /**
     * Dialog state kept across openings: mCount is the copy count, mType the paper choice, and
     * length the length string reported on OK. Each opening overwrites all three from the
     * arguments.
     */
    private static PicPreType mType;
    private static String length;

    public static void showPicturePreviewPrintNumber(Context mContext, String title, int count, PicPreType type, String length, PicturePreviewPrintSettingListener mLisen) {
        mCount = count;
        mType = type;
        // The length parameter shadows the static field, so the field is written through the class
        // name.
        CommonDialogUtils.length = length;
        BottomPopupDialog dialog = new BottomPopupDialog(mContext, R.layout.dialog_picture_preview_print_number, true);
        dialog.setText(R.id.text_title, title);
        CommonRadioGroup layout_group = dialog.findViewById(R.id.layout_group);
        StepperView text_num = dialog.findViewById(R.id.text_num);
        LinearLayout layout_length = dialog.findViewById(R.id.layout_length);
        EditText text_input_length = dialog.findViewById(R.id.text_input_length);
        // Hides the keyboard when the length box loses focus.
        text_input_length.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //隐藏键盘
                KeyboardManager.hideKeyboardFrom(mContext, text_input_length);
            }
        });
        text_input_length.addTextChangedListener(new TextWatcher() {
            // Last two-digit value of at least 10 seen before an edit. It is used to roll back
            // overlong input.
            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers the text only when it is exactly two digits with a value of at least
                // 10, for example 25. A parse failure is printed and ignored.
                String str = s.toString();
                try {
                    if (str.length() == 2) {
                        int number = Integer.parseInt(str);
                        if (number >= 10) {
                            outStr = str;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {
                String contents = s.toString();
                if (!TextUtils.isEmpty(contents)) {
                    // Accepts 0 to 39, as a single digit or as 1 to 3 followed by a digit. A
                    // longer mismatch, such as typing 7 after 25 to give 257, is replaced by the
                    // remembered 25 with the cursor at its end. A two-character mismatch such as
                    // 45 is left as typed.
                    if (!Pattern.compile("^([1-3]\\d|\\d)$").matcher(contents).find() && !"".equals(contents)) {
                        if (contents.length() > 2) {
                            text_input_length.setText(outStr);
                            text_input_length.setSelection(outStr.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable mEdit) {
                // Clears the box when the text is zero, negative or not an integer.
                if (!TextUtils.isEmpty(mEdit.toString())) {
                    try {
                        if (Integer.parseInt(mEdit.toString()) <= 0) {
                            text_input_length.setText("");
                        }
                    } catch (Exception e) {
                        text_input_length.setText("");
                    }
                }
            }
        });
        dialog.setViewClickListener(R.id.image_left, v -> dialog.dismiss());
        // With a custom length chosen, OK does nothing until a length is entered. Otherwise it
        // closes and reports the stepper count, the type, and either the typed length or the
        // stored one.
        dialog.setViewClickListener(R.id.text_ok, v -> {
            if (mType == PicPreType.TYPE_MODIFY && TextUtils.isEmpty(text_input_length.getText())) {
                return;
            }
            dialog.dismiss();
            mLisen.change(text_num.getValue(), mType, mType == PicPreType.TYPE_MODIFY ? String.valueOf(text_input_length.getText()) : CommonDialogUtils.length);
        });
        // A zero count is stored and shown as 1.
        if (mCount == 0) {
            mCount = 1;
        }
        text_num.setValue(mCount);
        // Each choice hides the length row and sets the type and a fixed length string: 21 for A4,
        // 14.2 for A5 and 18 for B5. The initial size uses the length argument. The custom option
        // takes whatever is typed at that moment and reveals the length row.
        layout_group.setOnCheckedChangeListener((group, checkedId) -> {
            layout_length.setVisibility(View.GONE);
            switch (checkedId) {
                case R.id.radio_init:
                    mType = PicPreType.TYPE_INIT;
                    CommonDialogUtils.length = length;
                    break;
                case R.id.radio_a4:
                    mType = PicPreType.TYPE_A4;
                    CommonDialogUtils.length = String.valueOf(21);
                    break;
                case R.id.radio_a5:
                    mType = PicPreType.TYPE_A5;
                    CommonDialogUtils.length = String.valueOf(14.2);
                    break;
                case R.id.radio_b5:
                    mType = PicPreType.TYPE_B5;
                    CommonDialogUtils.length = String.valueOf(18);
                    break;
                case R.id.radio_modify:
                    mType = PicPreType.TYPE_MODIFY;
                    CommonDialogUtils.length = String.valueOf(text_input_length.getText());
                    layout_length.setVisibility(View.VISIBLE);
                    break;
            }
        });
        RadioButton radio_init = dialog.findViewById(R.id.radio_init);
        RadioButton radio_a4 = dialog.findViewById(R.id.radio_a4);
        RadioButton radio_a5 = dialog.findViewById(R.id.radio_a5);
        RadioButton radio_b5 = dialog.findViewById(R.id.radio_b5);
        RadioButton radio_modify = dialog.findViewById(R.id.radio_modify);
        // Preselects the radio button matching the stored type. setChecked fires the listener
        // above, which resets the length to match. The custom case also shows the row and prefills
        // it with the length argument.
        switch (mType) {
            case TYPE_INIT:
                radio_init.setChecked(true);
                break;
            case TYPE_A4:
                radio_a4.setChecked(true);
                break;
            case TYPE_A5:
                radio_a5.setChecked(true);
                break;
            case TYPE_B5:
                radio_b5.setChecked(true);
                break;
            case TYPE_MODIFY:
                radio_modify.setChecked(true);
                layout_length.setVisibility(View.VISIBLE);
                text_input_length.setText(length);
                break;
        }
        dialog.show();
    }

    public interface PicturePreviewPrintSettingListener {
        /**
         * num is the stepper value, and length is the length string for the chosen type.
         */
        void change(int num, PicPreType type, String length);
    }

    public interface EnglishDictionaryChooseListener {
        /**
         * Receives the one dictionary entry the user chose.
         */
        void onItemChoose(EnglishDictionaryBean bean);
    }

    /**
     * Wraps a PasterShowDialog view in a bottom dialog, makes the title row visible, wires the
     * close icon and hands the view the list and callbacks. It returns the dialog without showing
     * it, so the caller must call show.
     */
    public static BottomPopupDialog showPasterDialog(Context mContext, List<PasterTypeEntity> mList, OnPasterItemClickListener mListener, QueryPasterDataInterface mListener2, Runnable mRunnable) {
        PasterShowDialog mPasterShowDialog = new PasterShowDialog(mContext);
        BottomPopupDialog dialog = new BottomPopupDialog(mContext, mPasterShowDialog, false);
        dialog.setCanClick();
        dialog.setVisibility(R.id.layout_title, View.VISIBLE);
        ImageView mClose = dialog.findViewById(R.id.image_close);
        mClose.setOnClickListener(v -> dialog.dismiss());
        mPasterShowDialog.setData(mList, mListener, mListener2, mRunnable);
        return dialog;
    }
}
