/*
 * Builds and shows a bottom popup of file print settings, seeds each widget from the arguments,
 * and reports user choices through a FilePrintSetListener. Range type, format, divider line and
 * grayscale level are reported as soon as they change. Copy count and page range are reported only
 * when the dialog is dismissed. The page range lives in beginIndex and endIndex, which the spinner
 * listeners and setEndPage both update, so setEndPage does nothing until createFileSetDialog has
 * shown the dialog.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.otherClass.FilePrintPageType;

import skin.support.res.SkinCompatResources;

public class FileSettingDialog {
    /**
     * Null until createFileSetDialog runs; setEndPage checks this before touching the spinners.
     */
    private PopupDialog bottomPopupDialog;
    private TextSpinnerView begin, end;
    /**
     * Page numbers here start at 1, because the begin spinner's lower bound is 1. The begin
     * listener keeps endIndex at or above beginIndex.
     */
    private int beginIndex;
    private int endIndex;
    private int allPageSize;

    public void createFileSetDialog(Context context,
                                    int charProgress, boolean isCharUsed,
                                    final FilePrintPageType type,
                                    int allPageSize, int beginIndex, int endIndex, int position,
                                    int printNum, final boolean isPrintImage, boolean isText,
                                    final FilePrintSetListener filePrintSetListener, boolean showDividerLine) {
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.allPageSize = allPageSize;
        bottomPopupDialog = new BottomPopupDialog(context, R.layout.layout_file_dialog_setting, false);
        RadioGroup chooseGroup = bottomPopupDialog.findViewById(R.id.group_choose);
        // Without image printing, the grayscale section and its radio are hidden and print
        // settings are forced. No change listener is attached, so the user cannot switch sections.
        if (!isPrintImage) {
            bottomPopupDialog.setVisibility(R.id.layout_change_char, View.GONE);
            bottomPopupDialog.setVisibility(R.id.radio_char, View.GONE);
            chooseGroup.check(R.id.radio_print);
        } else {
            // check() runs before the listener is attached, so the initial section visibility must
            // be set by hand here.
            chooseGroup.check(isCharUsed ? R.id.radio_char : R.id.radio_print);
            if (isCharUsed) {
                bottomPopupDialog.setVisibility(R.id.layout_print_set, View.GONE);
                bottomPopupDialog.setVisibility(R.id.layout_change_char, View.VISIBLE);
            } else {
                bottomPopupDialog.setVisibility(R.id.layout_print_set, View.VISIBLE);
                bottomPopupDialog.setVisibility(R.id.layout_change_char, View.GONE);
            }
            chooseGroup.setOnCheckedChangeListener((group, checkId) -> {
                switch (checkId) {
                    case R.id.radio_print:
                        bottomPopupDialog.setVisibility(R.id.layout_print_set, View.VISIBLE);
                        bottomPopupDialog.setVisibility(R.id.layout_change_char, View.GONE);
                        break;
                    case R.id.radio_char:
                        bottomPopupDialog.setVisibility(R.id.layout_print_set, View.GONE);
                        bottomPopupDialog.setVisibility(R.id.layout_change_char, View.VISIBLE);
                        break;
                }
            });
        }
        //设置打印范围
        CheckBox checkAll = bottomPopupDialog.findViewById(R.id.check_all);
        CheckBox checkCurrent = bottomPopupDialog.findViewById(R.id.check_current);
        CheckBox checkModify = bottomPopupDialog.findViewById(R.id.check_modify);
        switch (type) {
            case TYPE_ALL:
                checkAll.setChecked(true);
                checkCurrent.setChecked(false);
                checkModify.setChecked(false);
                bottomPopupDialog.setVisibility(R.id.layout_page_num, View.GONE);
                break;
            case TYPE_CURRENT:
                // The current-page type ignores the passed endIndex and extends the range to the
                // last page. For example, allPageSize 12 makes the end spinner show 12.
                this.endIndex = allPageSize;
                checkAll.setChecked(false);
                checkCurrent.setChecked(true);
                checkModify.setChecked(false);
                bottomPopupDialog.setVisibility(R.id.layout_page_num, View.GONE);
                break;
            case TYPE_MODIFY:
                checkAll.setChecked(false);
                checkCurrent.setChecked(false);
                checkModify.setChecked(true);
                bottomPopupDialog.setVisibility(R.id.layout_page_num, View.VISIBLE);
                break;
        }
        // These three rows behave like one radio group: each click checks one box, clears the
        // other two, and reports its type at once. Only the custom range type shows the
        // page-number row.
        bottomPopupDialog.setViewClickListener(R.id.layout_all, view -> {
            checkAll.setChecked(true);
            checkCurrent.setChecked(false);
            checkModify.setChecked(false);
            bottomPopupDialog.setVisibility(R.id.layout_page_num, View.GONE);
            filePrintSetListener.printType(FilePrintPageType.TYPE_ALL);
        });
        bottomPopupDialog.setViewClickListener(R.id.layout_current, view -> {
            checkAll.setChecked(false);
            checkCurrent.setChecked(true);
            checkModify.setChecked(false);
            bottomPopupDialog.setVisibility(R.id.layout_page_num, View.GONE);
            filePrintSetListener.printType(FilePrintPageType.TYPE_CURRENT);
        });
        bottomPopupDialog.setViewClickListener(R.id.layout_modify, view -> {
            checkAll.setChecked(false);
            checkCurrent.setChecked(false);
            checkModify.setChecked(true);
            bottomPopupDialog.setVisibility(R.id.layout_page_num, View.VISIBLE);
            filePrintSetListener.printType(FilePrintPageType.TYPE_MODIFY);
        });

        StepperView printViewNum = bottomPopupDialog.findViewById(R.id.text_num);
        printViewNum.setValue(printNum);

        begin = bottomPopupDialog.findViewById(R.id.spinner_begin);
        // Numbers below ten are zero-padded, so 7 shows as "07" and 12 as "12"; the same rule is
        // used on every spinner update.
        begin.setText(this.beginIndex < 10 ? "0" + this.beginIndex : String.valueOf(this.beginIndex));
        end = bottomPopupDialog.findViewById(R.id.spinner_end);
        end.setText(this.endIndex < 10 ? "0" + this.endIndex : String.valueOf(this.endIndex));
        // The begin spinner offers pages 1 through allPageSize and starts at the current
        // beginIndex. The fields are read at click time, so later changes from setEndPage apply.
        begin.setOnClickListener(view -> begin.setIndex(1, this.allPageSize,
                begin, this.beginIndex));
        begin.setonSpinnerChangeListener(index -> {
            this.beginIndex = index;
            begin.setText(index < 10 ? "0" + index : String.valueOf(index));
            // If begin passes end, end is pulled up to match. With end 5, choosing begin 8 sets
            // end to 8 and shows "08", so the range is never inverted.
            if (this.beginIndex >= this.endIndex) {
                this.endIndex = this.beginIndex;
                end.setText(this.endIndex < 10 ? "0" + this.endIndex : String.valueOf(this.endIndex));
            }
        });
        end.setOnClickListener(view -> end.setIndex(this.beginIndex, this.allPageSize,
                end, this.endIndex));
        // No check against begin is needed here, because the end spinner's lower bound is
        // beginIndex when it opens.
        end.setonSpinnerChangeListener(index -> {
            this.endIndex = index;
            end.setText(index < 10 ? "0" + index : String.valueOf(index));
        });
        //灰度
        TextSeekBar seekBar = bottomPopupDialog.findViewById(R.id.seek_change_char);
        seekBar.setPreFix("L-");
        // The bar is labelled with the "L-" prefix over the 1 to 10 range.
        seekBar.setBeginAndEnd(1, 10);
        seekBar.setProgress(charProgress);
        seekBar.setProgressDrawable(SkinCompatResources.getDrawable(context, R.drawable.shape_picture_progress));
        seekBar.setThumb(SkinCompatResources.getDrawable(context, R.drawable.ic_progress_thumb_select));
        seekBar.setThumbOffset(0);
        // Only the release reports the level, so dragging does not fire a callback for every
        // intermediate step.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                filePrintSetListener.charSetProgress(seekBar.getProgress());
            }
        });
        // Each press steps the level by one and reports it at once. The left button stops at 0, so
        // 4 becomes 3 while 0 stays 0.
        bottomPopupDialog.setViewClickListener(R.id.image_left, v -> {
            int id = seekBar.getProgress();
            if (id == 0) {
                id = 0;
            } else {
                id -= 1;
            }
            seekBar.setProgress(id);
            filePrintSetListener.charSetProgress(id);
        });
        // The right button stops at 9, so 8 becomes 9 and 9 stays 9.
        bottomPopupDialog.setViewClickListener(R.id.image_right, v -> {
            int id = seekBar.getProgress();
            if (id == 9) {
                id = 9;
            } else {
                id += 1;
            }
            seekBar.setProgress(id);
            filePrintSetListener.charSetProgress(id);
        });
        //监听关闭
        LinearLayout pageNum = bottomPopupDialog.findViewById(R.id.layout_print_set);
        // Copy count and range are sent only if the print settings section is visible at
        // dismissal, so closing while the grayscale section is shown drops them. The outer fields
        // are read here, so values set by setEndPage after creation are included.
        bottomPopupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (pageNum.getVisibility() == View.VISIBLE) {
                    filePrintSetListener.printNum(printViewNum.getValue());
                    filePrintSetListener.printPage(FileSettingDialog.this.beginIndex, FileSettingDialog.this.endIndex);
                }
            }
        });
        //格式
        RadioGroup radioGroup = bottomPopupDialog.findViewById(R.id.layout_choose);
        // The format is checked before the listener is attached, so the initial value does not
        // trigger changPrintModel.
        if (isText) {
            radioGroup.check(R.id.radio_text);
        } else {
            radioGroup.check(R.id.radio_image);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.radio_image) {
                    filePrintSetListener.changPrintModel(false);
                } else if (checkedId == R.id.radio_text) {
                    filePrintSetListener.changPrintModel(true);
                }
            }
        });
        //分割线
        LinearLayout dividerLineLayout = bottomPopupDialog.findViewById(R.id.layout_line);
        CheckBox dividerCheckBox = bottomPopupDialog.findViewById(R.id.check_line);
        dividerCheckBox.setChecked(showDividerLine);
        // The whole row acts as the toggle: it flips the checkbox and then reports the new state.
        dividerLineLayout.setOnClickListener(view -> {
            dividerCheckBox.setChecked(!dividerCheckBox.isChecked());
            filePrintSetListener.setDividerLine(dividerCheckBox.isChecked());
        });

        bottomPopupDialog.show();
    }

    /**
     * Resets the range to the full document, pages 1 through size, but only while the dialog is
     * showing. For example, size 5 shows "01" and "05". The begin text is always "01" because
     * beginIndex is fixed at 1.
     */
    public void setEndPage(int size) {
        if (bottomPopupDialog != null && bottomPopupDialog.isShowing()) {
            this.allPageSize = size;
            this.endIndex = size;
            this.beginIndex = 1;
            begin.setText("0" + this.beginIndex);
            end.setText(this.endIndex < 10 ? "0" + this.endIndex : String.valueOf(this.endIndex));
            // The four-argument form, the same one used by the end spinner's click handler, is
            // used only when the print settings section is visible. Otherwise the three-argument
            // overload is called with the same bounds.
            if (bottomPopupDialog.isVisible(R.id.layout_print_set)) {
                end.setIndex(this.beginIndex, this.allPageSize, end, this.endIndex);
            } else {
                end.setIndex(this.beginIndex, this.allPageSize, this.endIndex);
            }
        }
    }

    /**
     * Receives the dialog's results. charSetProgress, printType, changPrintModel and
     * setDividerLine fire as the user acts. printNum and printPage fire together, only on
     * dismissal.
     */
    public interface FilePrintSetListener {
        void charSetProgress(int progress);

        void printNum(int num);

        void printPage(int beginPage, int endPage);

        void printType(FilePrintPageType type);

        void changPrintModel(boolean isText);

        void setDividerLine(boolean isShow);
    }
}
