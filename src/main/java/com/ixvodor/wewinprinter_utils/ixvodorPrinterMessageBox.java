/*
 * Shows Android toasts and builds alert and confirm dialogs in code, with no layout files. Every
 * ToastMessage overload falls back to fixed defaults or maps a positionType to a Gravity; the
 * delay variant hands the shown toast to ExecToast, which cancels it from a Timer. showAlertBox
 * and showConfirmBox both get their Dialog from createMessageDialog; they differ in whether the
 * cancel button shows and in how back-press and outside-touch cancelling is set up. The only state
 * shared between calls is viewIdCounter, which supplies the ids that the RelativeLayout rules use
 * to place text views next to or below each other.
 */
package com.ixvodor.wewinprinter_utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Toast弹框辅助类
 */
public class ixvodorPrinterMessageBox {

    /**
     * Holds the next view id to hand out. It starts at 1 and is advanced only through
     * compareAndSet in generateViewId, which wraps it back to 1 after 0xFFFFFF.
     */
    private static AtomicInteger viewIdCounter = new AtomicInteger(1);

    /**
     * 执行Toast弹出框
     *
     * @param toast
     * @param delay 毫秒
     */
    private static void ExecToast(final Toast toast, int delay) {
        // new Timer() starts its own background thread. The task runs once after delay
        // milliseconds and cancels both the toast and the timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                // Cancelling the timer ends its thread once the single task has run; without this,
                // each call would leave a Timer thread waiting.
                timer.cancel();
            }

        }, delay);
    }

    /**
     * 显示Toast系统框
     *
     * @param sequence text
     * @param context  context
     * @param time     运行时间类型
     * @param position 位置类型
     */
    public static void ToastMessage(CharSequence sequence, Context context, timeType time, positionType position) {
        // Any exception here, such as a null argument or a failure inside Toast, is printed to
        // standard output and swallowed, so the caller gets no sign that nothing was shown.
        try {
            int duration = Toast.LENGTH_LONG;
            // Every value other than shortTime, including longTime, keeps LENGTH_LONG. A null time
            // throws here and is swallowed by the catch.
            if (time.equals(timeType.shortTime))
                duration = Toast.LENGTH_SHORT;

            int gravity;
            // center has no case of its own and reaches the default, as would any constant added
            // to positionType later.
            switch (position) {
                case center_horizontal:
                    gravity = Gravity.CENTER_HORIZONTAL; //水平居中
                    break;
                case center_vertical:
                    gravity = Gravity.CENTER_VERTICAL; //垂直居中
                    break;
                case left:
                    gravity = Gravity.LEFT; //局左
                    break;
                case right:
                    gravity = Gravity.RIGHT; //局右
                    break;
                case bottom:
                    gravity = Gravity.BOTTOM; //局底
                    break;
                case fill:
                    gravity = Gravity.FILL; //填充
                    break;
                case fill_horizontal:
                    gravity = Gravity.FILL_HORIZONTAL; //水平填充
                    break;
                case fill_vertical:
                    gravity = Gravity.FILL_VERTICAL; //垂直填充
                    break;
                default:
                    gravity = Gravity.CENTER; //居中
                    break;
            }

            Toast toast = Toast.makeText(context, sequence, duration);
            // Offsets of zero place the toast exactly at the chosen gravity with no shift.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        } catch (Exception e) {
            System.out.println("弹出Toast框异常，原因：" + e.getMessage());
        }
    }

    /**
     * 显示Toast系统框
     *
     * @param sequence text
     * @param context  context
     */
    public static void ToastMessage(CharSequence sequence, Context context) {
        // Uses the long duration and the centre position.
        ToastMessage(sequence, context, timeType.longTime, positionType.center);
    }

    /**
     * 显示Toast系统框
     *
     * @param sequence text
     * @param context  context
     * @param time     运行时间类型
     */
    public static void ToastMessage(CharSequence sequence, Context context, timeType time) {
        // Uses the given duration and the centre position.
        ToastMessage(sequence, context, time, positionType.center);
    }

    /**
     * 显示Toast系统框
     *
     * @param sequence text
     * @param context  context
     * @param position 位置类型
     */
    public static void ToastMessage(CharSequence sequence, Context context, positionType position) {
        // Uses the long duration and the given position.
        ToastMessage(sequence, context, timeType.longTime, position);
    }

    /**
     * 显示Toast系统框(自定义时间)
     *
     * @param sequence text
     * @param context  context
     * @param delay    毫秒
     * @param position 位置类型
     */
    public static void ToastMessage(CharSequence sequence, Context context, int delay, positionType position) {
        try {
            int gravity;
            // This is the same position-to-gravity mapping as in the four-argument overload, so a
            // change to one should be made in both.
            switch (position) {
                case center_horizontal:
                    gravity = Gravity.CENTER_HORIZONTAL; //水平居中
                    break;
                case center_vertical:
                    gravity = Gravity.CENTER_VERTICAL; //垂直居中
                    break;
                case left:
                    gravity = Gravity.LEFT; //局左
                    break;
                case right:
                    gravity = Gravity.RIGHT; //局右
                    break;
                case bottom:
                    gravity = Gravity.BOTTOM; //局底
                    break;
                case fill:
                    gravity = Gravity.FILL; //填充
                    break;
                case fill_horizontal:
                    gravity = Gravity.FILL_HORIZONTAL; //水平填充
                    break;
                case fill_vertical:
                    gravity = Gravity.FILL_VERTICAL; //垂直填充
                    break;
                default:
                    gravity = Gravity.CENTER; //居中
                    break;
            }

            // Shown as LENGTH_LONG so that ExecToast can cut it short after delay. A toast cannot
            // be kept up longer than this, so a large delay has no visible effect.
            Toast toast = Toast.makeText(context, sequence, Toast.LENGTH_LONG);
            toast.setGravity(gravity, 0, 0);
            toast.show();
            ExecToast(toast, delay);
        } catch (Exception e) {
            System.out.println("弹出自定义Toast框异常，原因：" + e.getMessage());
        }
    }

    /**
     * 显示提示框
     *
     * @param context        上下文
     * @param text           文本
     * @param noteText       副文本
     * @param introText      中文本
     * @param footText       底文本
     * @param cancelable     是否可关闭
     * @param onConfirmeMthd 确认时按钮触发
     * @param onCancelMthd   取消时触发
     */
    public static void showAlertBox(Context context, String text, String noteText, String introText, String footText, Runnable onConfirmeMthd, Runnable onCancelMthd, boolean cancelable) {
        try {
            // Passes null as the cancel action and false for isConfirmDailog, so the cancel button
            // is hidden and only the confirm button shows. onCancelMthd is used only by the
            // listener below.
            Dialog dialog = createMessageDialog(context, text, noteText, introText, footText, onConfirmeMthd, null, false);
            dialog.setCancelable(cancelable);
            // When cancelable is false, back presses and touches outside are both ignored, so the
            // confirm button is the only way to close the dialog.
            dialog.setCanceledOnTouchOutside(cancelable);
            //设置点击返回键时的动作
            if (cancelable) {
                // The listener runs for back presses and outside touches. The confirm button
                // closes the dialog with dismiss(), which does not trigger it, so onCancelMthd
                // never runs after a confirm.
                dialog.setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (onCancelMthd != null) {
                                    onCancelMthd.run();
                                }
                                dialog.dismiss();
                            }
                        });
            }
            dialog.show();
        } catch (Exception e) {
            System.out.println("弹出提示框异常，原因：" + e.getMessage());
        }
    }

    /**
     * 显示确认框
     *
     * @param context              上下文
     * @param text                 文本
     * @param noteText             副文本
     * @param introText            中文本
     * @param footText             底文本
     * @param onConfirmMthd        确认时按钮触发
     * @param onCancelMthd         取消时按钮触发
     */
    public static void showConfirmBox(Context context, String text, String noteText, String introText, String footText, Runnable onConfirmMthd, Runnable onCancelMthd) {
        try {
            // true shows both buttons. No OnCancelListener is set, so onCancelMthd runs only from
            // the cancel button's own click handler.
            Dialog dialog = createMessageDialog(context, text, noteText, introText, footText, onConfirmMthd, onCancelMthd, true);
            //不可以触碰返回键关闭
            dialog.setCancelable(false);
            //不可触碰取消框外取消框
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            System.out.println("弹出确认框异常，原因：" + e.getMessage());
        }
    }

    /**
     * 创建提示/确认消息窗口
     *
     * @param context           上下文
     * @param text              文本
     * @param noteText          副文本
     * @param introText         中文本
     * @param footText          底文本
     * @param confirmeAct       确认时触发方法
     * @param cancelAct         取消时触发方法
     * @param isConfirmDailog   是否为确认框
     */
    @SuppressLint("RtlHardcoded")
    private static Dialog createMessageDialog(Context context, String text, String noteText, String introText, String footText, Runnable confirmeAct, final Runnable cancelAct, final boolean isConfirmDailog) {
        //--------------初始化Dialog--------------//
        final Dialog dialog = new Dialog(context, Gravity.LEFT);
        // The window attributes are changed before any content is added; the dialog's width
        // depends on getScreenWidth.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        int screenWidth = getScreenWidth(context);
        // Uses 65% of the screen width, for example 1080 px gives 702. When the screen width is
        // unknown (0), WRAP_CONTENT is used instead.
        windowParams.width = (screenWidth > 0) ? Math.round(screenWidth * 0.65f) : WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.alpha = 1.0f;                     // 透明度
        // Assigning flags replaces any existing window flags with FLAG_DIM_BEHIND alone. That flag
        // is what makes dimAmount 0.6 darken the screen behind the dialog.
        windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowParams.dimAmount = 0.6f;                 // 黑暗度
        window.setAttributes(windowParams);
        // An empty BitmapDrawable draws nothing, so only linearLayout1's own background image is
        // visible around the content.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // requestFeature must run before setContentView, which comes at the end of this method;
        // calling it later throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //--------------创建视图Layout L1--------------//
        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载背景
        InputStream iStream;
        // The background is loaded from a classpath resource. If the resource is not found, the
        // layout has no background and the dialog shows only its content.
        iStream = ProgressRingDialogHelper.class.getResourceAsStream("/com/ixvodor/wewinprinter_resource/dialog_alert_background.png");
        if (iStream != null) {
            // The drawable is created from the stream before the stream is closed; a failure to
            // close is only printed.
            linearLayout1.setBackgroundDrawable(Drawable.createFromStream(iStream, null));
            try {
                iStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //----------------------------------------//
        linearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        // Padding and margin values in this method are raw pixels, so the gaps look smaller on
        // denser screens.
        linearLayout1.setPadding(5, 5, 5, 5);
        linearLayout1.setLayoutParams(layoutParams1);

        //--------------创建Layout L11--------------//
        LinearLayout linearLayout11 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams11.setMargins(0, 15, 5, 0);
        linearLayout11.setLayoutParams(layoutParams11);
        linearLayout11.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout11.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.addView(linearLayout11);

        //--------------创建文本 TextView TV111--------------//
        TextView textView111 = new TextView(context);
        LinearLayout.LayoutParams layoutParams111 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams111.gravity = Gravity.CENTER;
        // The title text gets a 35 px bottom margin to separate it from the divider below.
        layoutParams111.setMargins(0, 10, 0, 35);
        textView111.setLayoutParams(layoutParams111);
        textView111.setTextColor(Color.parseColor("#333333"));
        textView111.setTextSize(17);
        textView111.setGravity(Gravity.CENTER);
        linearLayout11.addView(textView111);

        textView111.setText(text);

        //--------------创建分割线 VIEW V112--------------//
        View view112 = new View(context);
        view112.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        view112.setBackgroundColor(Color.parseColor("#dddddc"));
        linearLayout11.addView(view112);


        //--------------创建Layout L113--------------//
        RelativeLayout relativeLayout113 = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams113 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top and bottom margins are both 10% of the screen width, for example 108 px on a 1080 px
        // screen, and are 0 when the width is unknown.
        int verticalMargin = Math.round(screenWidth * 0.10f);
        layoutParams113.setMargins(15, verticalMargin, 15, verticalMargin);
        relativeLayout113.setLayoutParams(layoutParams113);
        relativeLayout113.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout11.addView(relativeLayout113);
        // This is the space available to the note and intro texts side by side: 702 - 15 - 15 =
        // 672 on a 1080 px screen. With an unknown screen width, windowParams.width is
        // WRAP_CONTENT (-2), so the space is -32 and the texts always stack.
        float layoutWidth = (windowParams.width) - layoutParams113.leftMargin - layoutParams113.rightMargin;

        //--------------创建文本 TextView TV1131--------------//
        TextView textView1131 = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1131 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1131.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams1131.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView1131.setLayoutParams(layoutParams1131);
        textView1131.setTextColor(Color.parseColor("#333333"));
        textView1131.setTextSize(16);
        // The id gives the RelativeLayout rules RIGHT_OF and BELOW a view to refer to.
        textView1131.setId(generateViewId());
        textView1131.setGravity(Gravity.CENTER);
        relativeLayout113.addView(textView1131);
        // This chained assignment declares both widths and sets both to 0, so missing text counts
        // as no width in the fit check.
        float noteWidth, introWidth = noteWidth = 0;
        if(noteText != null){
            textView1131.setText(noteText);
            //计算文本宽度,判断是否要更改布局
            TextPaint textPaint = textView1131.getPaint();
            // The text is measured after its size is set to 16, so the width in pixels matches how
            // the text will be drawn. An empty note measures 0 and is also hidden.
            noteWidth = textPaint.measureText(noteText);
            if(noteText.isEmpty()){
                textView1131.setVisibility(View.GONE);
            }
        }else{
            textView1131.setVisibility(View.GONE);
        }
        //--------------创建文本 TextView TV1132--------------//
        TextView textView1132 = new TextView(context);
        textView1132.setTextColor(Color.parseColor("#999999"));
        textView1132.setTextSize(14);
        textView1132.setGravity(Gravity.CENTER);
        textView1132.setId(generateViewId());
        RelativeLayout.LayoutParams layoutParams1132 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //计算中文本宽度
        if(introText != null){
            TextPaint textPaint = textView1132.getPaint();
            // The intro is measured with the size of 14 set above. This happens before the fit
            // check, which needs the width even though the text is set later.
            introWidth = textPaint.measureText(introText);
        }

        // When both texts fit in one row they go side by side: 300 + 250 = 550 ≤ 672 puts the
        // intro right of the note with 35 px of left padding. With 500 + 250 = 750 > 672, the
        // intro goes below the note with 20 px of top padding.
        if (noteWidth + introWidth <= layoutWidth) {
            layoutParams1132.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams1132.addRule(RelativeLayout.RIGHT_OF , textView1131.getId());
            textView1132.setPadding(35 , 0 , 0 , 0);
        }else{
            layoutParams1132.addRule(RelativeLayout.BELOW, textView1131.getId());
            textView1132.setPadding(0, 20, 0, 0);
        }
        //加载视图参数
        textView1132.setLayoutParams(layoutParams1132);
        relativeLayout113.addView(textView1132);

        if(introText != null){
            textView1132.setText(introText);
            //计算文本宽度,判断是否要更改布局
            TextPaint textPaint = textView1132.getPaint();
            // The intro is measured again with the same paint and text, so introWidth is unchanged
            // and the check at the foot text gives the same result as the one above.
            introWidth = textPaint.measureText(introText);
            if(introText.isEmpty()){
                textView1132.setVisibility(View.GONE);
            }
        }else{
            textView1132.setVisibility(View.GONE);
        }

        //--------------创建文本 TextView TV1133--------------//
        TextView textView1133 = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1133 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //判断属性
        if (noteWidth + introWidth <= layoutWidth) {
            layoutParams1133.addRule(RelativeLayout.BELOW, textView1131.getId());
        }else{
            layoutParams1133.addRule(RelativeLayout.BELOW , textView1132.getId());
        }
        layoutParams1133.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView1133.setLayoutParams(layoutParams1133);
        textView1133.setPadding(0, 20, 0, 0);
        textView1133.setTextColor(Color.parseColor("#333333"));
        textView1133.setTextSize(14);
        textView1133.setGravity(Gravity.CENTER);
        relativeLayout113.addView(textView1133);

        // A null or empty foot text hides the view, as is done for the note and intro texts.
        if(footText != null){
            textView1133.setText(footText);
            if(footText.isEmpty()){
                textView1133.setVisibility(View.GONE);
            }
        }else{
            textView1133.setVisibility(View.GONE);
        }


        //--------------创建分割线 VIEW V117--------------//
        View view117 = new View(context);
        // This second 1 px divider separates the text block from the button row.
        view117.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        view117.setBackgroundColor(Color.parseColor("#dddddc"));
        linearLayout11.addView(view117);


        //--------------创建Layout L12--------------//
        LinearLayout linearLayout12 = new LinearLayout(context);
        // linearLayout12 has no orientation set, so it keeps the LinearLayout default of
        // horizontal, which the button weights rely on.
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams12.gravity = Gravity.CENTER;
        linearLayout12.setLayoutParams(layoutParams12);
        linearLayout12.setGravity(Gravity.CENTER);
        linearLayout1.addView(linearLayout12);

        //--------------添加按钮 BTN 121 122--------------//
        final Button button121 = new Button(context);
        final Button button122 = new Button(context);
        // One LayoutParams instance is shared by both buttons. Each button has width MATCH_PARENT
        // and weight 1, so the two visible buttons split the row equally.
        LinearLayout.LayoutParams layoutParams120 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams120.weight = 1;
        layoutParams120.setMargins(0, 5, 0, 5);
        //添加控件BTN 121
        button121.setLayoutParams(layoutParams120);
        button121.setBackgroundColor(Color.TRANSPARENT);
        button121.setMaxLines(2);
        // The label is looked up by this key in the map that getResourceString returns, and the
        // same applies to the confirm button.
        button121.setText(ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("取消"));
        button121.setTextColor(Color.parseColor("#999999"));
        button121.setTextSize(18);
        button121.setGravity(Gravity.CENTER);
        //按钮点击时委托
        button121.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Further clicks are turned off before the callback runs, so a second tap
                        // on this button cannot run cancelAct again.
                        button121.setClickable(false);
                        //运行方法
                        if(cancelAct != null){
                            cancelAct.run();
                        }
                        // cancel() would also trigger an OnCancelListener, but neither public
                        // method sets one on a dialog where this button is visible.
                        dialog.cancel();
                    }
                });

        //非确认框时隐藏取消按钮
        if(!isConfirmDailog){
            // GONE takes the button out of the layout rather than leaving an empty space, unlike
            // INVISIBLE.
            button121.setVisibility(View.GONE);
        }else{
            button121.setVisibility(View.VISIBLE);
        }

        // The buttons share the horizontal row by weight; a hidden cancel button leaves the
        // whole row to confirm.
        linearLayout12.addView(button121);

        if(isConfirmDailog){
            //--------------创建分割线 VIEW V122--------------//
            View view122 = new View(context);
            // This 1 px vertical divider between the two buttons is added only when both buttons
            // are shown.
            view122.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            view122.setBackgroundColor(Color.parseColor("#dddddc"));
            linearLayout12.addView(view122);
        }

        //添加控件BTN 122
        button122.setLayoutParams(layoutParams120);
        button122.setBackgroundColor(Color.TRANSPARENT);
        button122.setMaxLines(2);
        button122.setText(ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("确认"));
        button122.setTextColor(Color.parseColor("#007aff"));
        button122.setTextSize(18);
        button122.setGravity(Gravity.CENTER);
        //按钮点击时委托
        button122.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with the cancel button, clicking is turned off first so the confirm
                        // callback runs at most once per dialog.
                        button122.setClickable(false);
                        //运行方法
                        if(confirmeAct != null){
                            confirmeAct.run();
                        }
                        //直接关闭
                        dialog.dismiss();
                    }
                });

        // The confirm button is added last, so it sits on the right of the divider and the cancel
        // button.
        linearLayout12.addView(button122);


        //-----------------------------------//
        dialog.setContentView(linearLayout1);
        return dialog;
    }

    /**
     * Returns the counter's value before advancing it, retrying whenever another thread changed
     * the counter between the get and the compareAndSet. When the counter is at 0xFFFFFF, that
     * value is returned and the counter is reset to 1, so ids stay between 1 and 0xFFFFFF.
     */
    private static int generateViewId() {
        int result;
        do {
            result = viewIdCounter.get();
            int newValue = result + 1;
            //检测最大数值
            if (newValue > 0xFFFFFF) {
                newValue = 1;
            }
            if (viewIdCounter.compareAndSet(result, newValue)) {
                break;
            }
        } while (true);
        return result;
    }

    /**
     * 获取设备屏幕的宽度
     *
     * @param context 上下文
     */
    private static int getScreenWidth(Context context) {
        // A null WindowManager gives 0, which callers treat as an unknown width: the dialog wraps
        // its content and the vertical margins are 0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        // The width is in pixels, which is the unit of the window width and margins it feeds.
        return wm.getDefaultDisplay().getWidth();
    }


    /**
     * Toast弹出类型
     */
    public enum timeType {
        /**
         * 长时间
         */
        longTime,
        /**
         * 短时间
         */
        shortTime
    }

    /**
     * Toast弹出位置类型
     */
    public enum positionType {
        /**
         * 局中
         */
        center,
        /**
         * 水平局中
         */
        center_horizontal,
        /**
         * 垂直局中
         */
        center_vertical,
        /**
         * 局左
         */
        left,
        /**
         * 局右
         */
        right,
        /**
         * 局底
         */
        bottom,
        /**
         * 填充
         */
        fill,
        /**
         * 水平填充
         */
        fill_horizontal,
        /**
         * 垂直填充
         */
        fill_vertical
    }
}
