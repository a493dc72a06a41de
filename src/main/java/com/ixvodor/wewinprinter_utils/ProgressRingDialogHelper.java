/*
 * Builds and shows a modal progress dialog whose title, message, note and intro text callers can
 * change through the public static text fields, and which closes itself when a background task
 * ends. Each public entry method stores the handler and the three button-visibility flags in
 * static fields. It then calls indeterminateInternal, which builds the view tree with
 * createProgressRingDialog, shows the dialog, hides the button area and starts two threads. One
 * thread polls every 100 ms and posts a view update to the handler whenever a text field differs
 * from its view. The other runs the task and then posts the dismiss. Views and flags are static,
 * so only the most recently created dialog is updated or has its buttons refreshed.
 */
package com.ixvodor.wewinprinter_utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

/** 进度环提示框工具类，用于创建一个弹出进度环提示框，直到任务完成自动关闭 */
public class ProgressRingDialogHelper {

    /**
     * Set by each public entry method. It carries every view update and the auto-dismiss;
     * hiddenProgressButton and refreshProgressButton also fall back to it when they are called off
     * the main thread.
     */
    private static Handler handler;
    //当前进度框显示的文字内容
    public static String titleText = "", messageText = "", noteText = "", introText = "";
    /**
     * Replaced on each dialog creation. The refresh thread compares these views with the public
     * text fields and only touches a view whose text differs.
     */
    private static TextView titleView, messageView, noteView, introView;
    private static LinearLayout messageRow;
    private static RelativeLayout buttonArea;
    /**
     * Fixed height, 13% of the screen width, given to the button area whenever no buttons are
     * shown; WRAP_CONTENT is used while a button row or the pause button is visible.
     */
    private static int buttonAreaHeight;
    private static LinearLayout buttonRow;
    private static Button pauseButton;
    private static android.view.View dividerView;
    /**
     * Button mode chosen by the entry method before the dialog is built. The click handlers and
     * refreshProgressRingDialog read these flags later to decide what to show.
     */
    private static boolean pauseVisible, cancelVisible, continueVisible;

    /** 创建进度提示框（显示标题、信息、备注、介绍和按键） */
    @SuppressLint("RtlHardcoded")
    private static Dialog createProgressRingDialog(Context context, String title, String message, String note, String intro, Runnable pauseMethod, Runnable continueMethod)
    {
        //创建提示框
        final Dialog dialog = new Dialog(context, 3);
        Window window = dialog.getWindow();
        //调整提示框的大小
        WindowManager.LayoutParams windowParams = window.getAttributes();
        //调整提示框的宽度
        int screenWidth = getScreenWidth(context);
        // Example: a 1080 px wide screen gives a 702 px wide dialog (1080 × 0.65 = 702). When the
        // width is unknown (0), the dialog wraps its content instead.
        windowParams.width = screenWidth > 0 ? Math.round(screenWidth * 0.65f) : WindowManager.LayoutParams.WRAP_CONTENT;
        //调整提示框的高度
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //背景变暗
        windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //调整背景黑度
        windowParams.dimAmount = 0.6f;
        //保存提示框大小的修改
        window.setAttributes(windowParams);
        //透明化窗口背景效果
        window.setBackgroundDrawable(new BitmapDrawable());
        //不开启标题栏
        window.requestFeature(Window.FEATURE_NO_TITLE);

        //创建透明窗口放置各部件，并设置对齐方式
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //从类路径读取背景图片
        InputStream is = ProgressRingDialogHelper.class.getResourceAsStream("/com/ixvodor/wewinprinter_resource/dialog_alert_background.png");
        // If the image is not on the classpath, the layout gets no background image and nothing
        // else changes. The stream is closed once the drawable has been decoded from it.
        if (is != null) {
            linearLayout.setBackgroundDrawable(Drawable.createFromStream(is, null));
            try { is.close(); } catch (Exception ex) { ex.printStackTrace(); }
        }
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(5, 5, 5, 5);
        linearLayout.setLayoutParams(params);
        //创建透明窗口放置图标和文字
        LinearLayout windowLayout = new LinearLayout(context);
        //全屏显示并设置位置居中
        LinearLayout.LayoutParams windowParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Children are stacked top to bottom: title, divider line, message row, intro, and a
        // second divider that refreshProgressRingDialog and hiddenProgressButton toggle.
        windowParam.setMargins(0, 15, 5, 0);//与界面边缘保持距离
        windowLayout.setLayoutParams(windowParam);
        windowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        windowLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(windowLayout);

        //显示标题
        titleView = new TextView(context);
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParam.gravity = Gravity.CENTER;
        titleParam.setMargins(0, 10, 0, 35);//与其它控件保持距离
        titleView.setLayoutParams(titleParam);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(17);//字体大小（sp）
        titleView.setGravity(Gravity.CENTER);
        windowLayout.addView(titleView);
        // A null or empty title leaves the view blank rather than hiding it, so the title margins
        // keep their space.
        if (title != null && !title.isEmpty()) { titleView.setText(title); }
        //添加间隔线
        android.view.View v = new android.view.View(context);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        v.setBackgroundColor(Color.parseColor("#dddddc"));
        windowLayout.addView(v);
        //创建显示消息的分行容器
        messageRow = new LinearLayout(context);
        LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Example: on a 1080 px screen the top margin is 108 px. The bottom margin is decided
        // later, depending on whether an intro is shown.
        rowParam.setMargins(15, Math.round(screenWidth * 0.1f), 15, 0);//与窗口边缘保持距离
        messageRow.setLayoutParams(rowParam);
        messageRow.setGravity(Gravity.CENTER_HORIZONTAL);
        messageRow.setOrientation(LinearLayout.HORIZONTAL);
        windowLayout.addView(messageRow);

        //计算显示消息的可用宽度
        float maxWidth = windowParams.width - rowParam.leftMargin - rowParam.rightMargin;
        float messageWidth = 0, noteWidth = 0;
        //显示提示消息
        messageView = new TextView(context);
        LinearLayout.LayoutParams messageParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParam.gravity = Gravity.CENTER;
        messageView.setLayoutParams(messageParam);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(16);//字体大小（sp）
        messageView.setId(generateViewId());//设置提示消息编号
        messageView.setGravity(Gravity.CENTER);
        // An empty message is hidden and counts as 0 px in the width test below.
        if (message == null || message.isEmpty()) { messageView.setVisibility(View.GONE); }
        else {
            messageWidth = messageView.getPaint().measureText(message);
            messageView.setText(message);
        }
        messageRow.addView(messageView);
        //如果有备注，将备注显示在信息后
        noteView = new TextView(context);
        noteView.setTextColor(Color.parseColor("#999999"));
        noteView.setTextSize(14);//字体大小（sp）
        noteView.setGravity(Gravity.CENTER);
        noteView.setId(generateViewId());//设置备注编号
        LinearLayout.LayoutParams noteParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (note == null || note.isEmpty()) {
            noteView.setVisibility(View.GONE);
        } else {
            // Width is measured with the note's own 14 sp paint before the view is laid out. This
            // lets the row orientation be chosen now.
            noteWidth = noteView.getPaint().measureText(note);
            noteView.setText(note);
        }
        //如果消息和备注的总宽度没超过可用宽度那么就不换行显示，否则消息和备注分开换行显示
        if (messageWidth + noteWidth <= maxWidth) {
            // Example with a 672 px limit: a 500 px message and a 150 px note (650 px) share one
            // line, with 20 px left padding on the note. A 200 px note (700 px) goes below the
            // message with 20 px top padding instead.
            messageRow.setOrientation(LinearLayout.HORIZONTAL);
            noteView.setPadding(20, 0, 0, 0);
        }
        else {
            messageRow.setOrientation(LinearLayout.VERTICAL);
            noteView.setPadding(0, 20, 0, 0);
        }
        noteView.setLayoutParams(noteParam);
        messageRow.addView(noteView);

        //显示说明
        introView = new TextView(context);
        RelativeLayout.LayoutParams introParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The intro's bottom margin equals the message row's top margin, so a shown intro closes
        // the text block with the same spacing as above it.
        introParam.setMargins(rowParam.leftMargin, 0, rowParam.rightMargin, Math.round(screenWidth * 0.1f));
        introView.setLayoutParams(introParam);
        introView.setPadding(0, 20, 0, 0);
        introView.setTextColor(Color.parseColor("#333333"));
        introView.setTextSize(14);//字体大小（sp）
        introView.setGravity(Gravity.CENTER);
        if (intro == null || intro.isEmpty()) {
            introView.setVisibility(View.GONE);
            // With no intro, the message row takes over that bottom spacing. With an intro, the
            // row's bottom margin is 0 and the intro's own margin provides it. The refresh thread
            // swaps this the same way when introText changes.
            rowParam.bottomMargin = Math.round(screenWidth * 0.1f);
            messageRow.setLayoutParams(rowParam);
        }
        else {
            introView.setText(intro);
            rowParam.bottomMargin = 0;
            messageRow.setLayoutParams(rowParam);
        }
        windowLayout.addView(introView);
        //添加间隔线
        dividerView = new android.view.View(context);
        LinearLayout.LayoutParams divideParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerView.setLayoutParams(divideParam);
        dividerView.setBackgroundColor(Color.parseColor("#dddddc"));//分割线颜色
        windowLayout.addView(dividerView);
        //创建按键区域并居中显示（布局）
        buttonArea = new RelativeLayout(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        buttonArea.setLayoutParams(buttonParams);
        buttonArea.setGravity(Gravity.CENTER);
        // The button area holds the button row and the pause button on top of each other, both
        // centred. The click handlers and refreshProgressRingDialog keep only one of them visible
        // at a time.
        linearLayout.addView(buttonArea);
        //记录按键布局的高度，以便于按键隐藏时，移除按键布局的高
        buttonAreaHeight = Math.round(screenWidth * 0.13f);

        //显示按键（布局）
        buttonRow = new LinearLayout(context);
        Button cancelButton = new Button(context);
        Button continueButton = new Button(context);
        pauseButton = new Button(context);
        //根据模式设置按键的显示
        if (pauseVisible) { buttonRow.setVisibility(View.GONE); }
        else {
            // Without pause mode the pause button is hidden for good, and the row shows only if at
            // least one of cancel or continue is enabled. hiddenProgressButton, run right after
            // show, hides all of these again until refreshProgressButton is called.
            pauseButton.setVisibility(View.GONE);
            if (cancelVisible || continueVisible) { buttonRow.setVisibility(View.VISIBLE); }
            else { buttonRow.setVisibility(View.GONE); }
        }
        // Each row button is hidden on its own, so cancel-only mode shows a single cancel button
        // in the row.
        if (!cancelVisible) { cancelButton.setVisibility(View.GONE); }
        if (!continueVisible) { continueButton.setVisibility(View.GONE); }
        RelativeLayout.LayoutParams buttonRowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonRowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        buttonRow.setLayoutParams(buttonRowParams);
        buttonRow.setGravity(Gravity.CENTER);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonArea.addView(buttonRow);
        //要均分横向那么这里设值就一样
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Cancel and continue share these params; equal weight 1 splits the row width between them
        // around the 1 px divider.
        cancelParams.weight = 1;
        cancelParams.setMargins(0, 5, 0, 5);//与背景保持距离（垂直）
        cancelButton.setLayoutParams(cancelParams);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        cancelButton.setMaxLines(2);
        // The label is looked up by key in the language helper's string map. The continue and
        // pause buttons do the same.
        cancelButton.setText(ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("取消"));
        cancelButton.setTextColor(Color.parseColor("#999999"));
        cancelButton.setTextSize(18);//字体大小（sp）
        cancelButton.setGravity(Gravity.CENTER);
        // Cancelling the dialog runs the cancel listener set in indeterminateInternal, then the
        // dismiss listener. The dismiss stops the refresh thread's loop, and the worker's later
        // dismiss is skipped because the dialog is no longer showing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                //防止重复点击
                cancelButton.setClickable(false);
                //隐藏按键区域
                cancelButton.setVisibility(View.GONE);
                cancelButton.setClickable(true);
                //触发取消按键
                dialog.cancel();
            }
        });
        buttonRow.addView(cancelButton);
        //添加间隔线
        v = new android.view.View(context);
        v.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        v.setBackgroundColor(Color.parseColor("#dddddc"));
        buttonRow.addView(v);
        //要均分横向那么这里设值就一样
        continueButton.setLayoutParams(cancelParams);
        continueButton.setBackgroundColor(Color.TRANSPARENT);
        continueButton.setMaxLines(2);
        continueButton.setText(ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("继续"));
        continueButton.setTextColor(Color.parseColor("#007aff"));
        continueButton.setTextSize(18);//字体大小（sp）
        continueButton.setGravity(Gravity.CENTER);
        // Runs the caller's continue action on the UI thread, then switches back to the running
        // state: the row is hidden and, in pause mode, the pause button returns. The same switch
        // happens in refreshProgressRingDialog(false).
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                //防止重复点击
                continueButton.setClickable(false);
                //按下继续
                continueMethod.run();
                //隐藏按键区域
                buttonRow.setVisibility(View.GONE);
                continueButton.setClickable(true);
                //设置暂停按键显示
                if (pauseVisible) { pauseButton.setVisibility(View.VISIBLE); }
            }
        });
        buttonRow.addView(continueButton);
        //设置暂停按键
        RelativeLayout.LayoutParams pauseParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        pauseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pauseParams.setMargins(0, 5, 0, 5);
        // The pause button sits in the same centred slot as the button row rather than inside it.
        pauseButton.setLayoutParams(pauseParams);
        pauseButton.setBackgroundColor(Color.TRANSPARENT);
        pauseButton.setMaxLines(2);
        pauseButton.setText(ixvodorPrinterLanguageHelper.getInstance().getResourceString().get("暂停"));
        pauseButton.setTextColor(Color.parseColor("#007aff"));
        pauseButton.setTextSize(18);//字体大小（sp）
        // Runs the caller's pause action, then shows the paused state: the pause button is hidden
        // and the cancel/continue row appears if either is enabled. This mirrors
        // refreshProgressRingDialog(true).
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                //防止重复点击
                pauseButton.setClickable(false);
                //触发暂停路径方法
                pauseMethod.run();
                //隐藏暂停按键
                pauseButton.setVisibility(View.GONE);
                pauseButton.setClickable(true);
                //显示取消和继续按键区域
                if (cancelVisible || continueVisible) { buttonRow.setVisibility(View.VISIBLE); }
            }
        });
        buttonArea.addView(pauseButton);
        //设置提示框内容
        dialog.setContentView(linearLayout);
        return dialog;
    }

    /** 静态计数器 */
    private static AtomicInteger viewIdCounter = new AtomicInteger(1);
    /** 生成一个唯一且在界面内唯一的 id */
    private static int generateViewId() {
        int viewId;
        // Lock-free counter: reads the current value and tries to advance it with compareAndSet.
        // If another thread changed it in between, the loop rereads and retries.
        do {
            viewId = viewIdCounter.get();
            int newViewId;
            //使得下一次循环使用新计数id
            if (viewId + 1 > 0xFFFFFF) { newViewId = 1; } else { newViewId = viewId + 1; }
            //如果被占了就重新生成下一个
            if (viewIdCounter.compareAndSet(viewId, newViewId)) { break; }
        } while (true);
        // Returns the value read before the advance, so ids run 1 to 0xFFFFFF. Example: a counter
        // at 0xFFFFFF returns 0xFFFFFF and resets to 1, so ids repeat after 16,777,215 calls.
        return viewId;
    }

    /** 获取屏幕的像素宽度 */
    private static int getScreenWidth(Context context) {
        //获取窗口管理者
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 0 means unknown width. Callers then fall back to WRAP_CONTENT width and zero-sized
        // margins and button-area height.
        if (windowManager == null) return 0;
        // 获取默认的显示对象
        android.view.Display display = windowManager.getDefaultDisplay();
        // Raw pixel width of the default display, so all sizes derived from it are in pixels too.
        return display.getWidth();
    }

    /** 隐藏进度框的按键区域 */
    public static void hiddenProgressButton() {
        //切换到主界面执行
        if (Looper.getMainLooper() == Looper.myLooper()) {
            //隐藏所有按键
            buttonRow.setVisibility(View.GONE);
            // Needs a dialog to have been created already, since the static views are used without
            // null checks.
            pauseButton.setVisibility(View.GONE);
            //隐藏间隔线
            dividerView.setVisibility(View.GONE);
            // Example: a 1080 px wide screen gives a fixed 140 px button area (1080 × 0.13 =
            // 140.4, rounded), so the dialog keeps its bottom space while empty.
            buttonArea.getLayoutParams().height = buttonAreaHeight;
        }
        else if (handler != null)
        {
            // Off the main thread the work is posted through the stored handler. If no handler is
            // set, nothing is hidden.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //隐藏所有按键
                    buttonRow.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.GONE);
                    //隐藏间隔线
                    dividerView.setVisibility(View.GONE);
                    buttonArea.getLayoutParams().height = buttonAreaHeight;
                }
            });
        }
    }

    /** 创建一个弹出进度环提示框，直到任务完成自动关闭
     * @param handler 异步更新信息
     * @param title 展示标题
     * @param message 主要信息 */
    @SuppressLint("RtlHardcoded")
    private static void indeterminateInternal(final Context context, final Handler handler, String title, String message, String note, String intro
            , final Runnable task, final DialogInterface.OnDismissListener dismissListener
            , DialogInterface.OnCancelListener cancelListener, Runnable pauseMethod, Runnable continueMethod, boolean cancelable)
    {
        //设置提示的信息内容变量进程内共享
        titleText = title;
        // Seeding the shared fields with the initial texts means the first refresh pass finds
        // nothing to change, except where a view differs, such as a title left blank.
        messageText = message;
        noteText = note;
        introText = intro;
        //createProgressRingDialog方法仅仅用于创建提示框（在此基础上更改提示框属性）
        final Dialog dialog = createProgressRingDialog(context, title, message, note, intro, pauseMethod, continueMethod);
        //是否能通过返回键关闭
        dialog.setCancelable(cancelable);
        //是否能通过点击外部关闭
        dialog.setCanceledOnTouchOutside(cancelable);
        //当设置的提示框取消或关闭时执行
        if (dismissListener != null) { dialog.setOnDismissListener(dismissListener); }
        //当设置的提示框取消时执行
        if (cancelListener != null) { dialog.setOnCancelListener(cancelListener); }
        // Showing before hiddenProgressButton means the buttons are built and then hidden. They
        // only reappear through refreshProgressButton or a click.
        dialog.show();

        //隐藏按键区域
        hiddenProgressButton();
        //开启线程异步更新显示的信息
        new Thread() {
            // Refresh thread: loops while the dialog is showing and posts four independent updates
            // every 100 ms. Each update catches its own exceptions, so one failing update does not
            // stop the others or the loop.
            @Override
            public void run() {
                try
                {
                    //为当前线程准备消息循环
                    Looper.prepare();
                    while (dialog != null && dialog.isShowing())
                    {
                        // Without a handler the loop only waits, and stops once the dialog closes.
                        // No updates are posted.
                        if (handler == null) {
                            //每0.1秒检查一次
                            try{ Thread.sleep(100); }
                            catch (Exception ex) { ex.printStackTrace(); }
                            continue;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //更新标题
                                try {
                                    // The text is set only when it differs from the view. This
                                    // keeps the 100 ms polling from re-setting unchanged views on
                                    // the UI thread.
                                    if (titleView != null && !titleText.equals(titleView.getText().toString())) {
                                        titleView.setText(titleText);
                                    }
                                }
                                catch (Exception ex)
                                {
                                    System.out.println("显示进度框标题异常，原因：" + ex.getMessage());
                                }
                            }
                        });
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //更新内容并将其分行显示（主要信息和备注）
                                try {
                                    if (messageView != null && !messageText.equals(messageView.getText().toString()))
                                    {
                                        messageView.setText(messageText);
                                        // An empty message hides the view. Any other change
                                        // re-shows it and picks centre or left alignment.
                                        if (messageText.isEmpty()) { messageView.setVisibility(View.GONE); }
                                        else {
                                            messageView.setVisibility(View.VISIBLE);
                                            //如果可用宽度能适宜显示那么就放中间，否则放左边（这2个获得的值都是像素，所以不用转屏幕密度）
                                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)messageRow.getLayoutParams();
                                            // Measured width of the row after layout, in pixels.
                                            // Example: a 650 px message in a 672 px row stays
                                            // centred, while a 700 px message wraps and is
                                            // left-aligned.
                                            int maxWidth = messageRow.getMeasuredWidth();
                                            float messageWidth = messageView.getPaint().measureText(messageText);
                                            if (messageWidth <= maxWidth) { messageView.setGravity(Gravity.CENTER); }
                                            else { messageView.setGravity(Gravity.LEFT); }
                                        }
                                    }
                                }
                                catch (Exception ex)
                                {
                                    System.out.println("显示进度框内容异常，原因：" + ex.getMessage());
                                }
                            }
                        });
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //检测内容决定备注的位置
                                try {
                                    // Only a changed note triggers a new layout decision. That
                                    // decision uses the current messageText width plus the note
                                    // width, the same test as at creation but against the row's
                                    // real measured width.
                                    if (noteView != null && !noteView.getText().toString().equals(noteText)) {
                                        noteView.setText(noteText);
                                        float messageWidth = 0, noteWidth = 0;
                                        if (messageText != null && !messageText.isEmpty()) {
                                            messageWidth = messageView.getPaint().measureText(messageText);
                                        }
                                        if (noteText != null && !noteText.isEmpty()) {
                                            noteView.setVisibility(View.VISIBLE);
                                            noteWidth = noteView.getPaint().measureText(noteText);
                                        } else noteView.setVisibility(View.GONE);
                                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)messageRow.getLayoutParams();
                                        int maxWidth = messageRow.getMeasuredWidth();
                                        // Example: a 300 px row leaves 300 px, as its margins lie
                                        // outside it. A 200 px message and a 60 px note (260 px)
                                        // stay on one line, but a 110 px note (310 px) moves below
                                        // the message.
                                        if (messageWidth + noteWidth <= maxWidth) {
                                            messageRow.setOrientation(LinearLayout.HORIZONTAL);
                                            noteView.setPadding(20, 0, 0, 0);
                                        } else {
                                            messageRow.setOrientation(LinearLayout.VERTICAL);
                                            noteView.setPadding(0, 20, 0, 0);
                                        }
                                    }
                                }
                                catch (Exception ex)
                                {
                                    System.out.println("显示进度框备注异常，原因：" + ex.getMessage());
                                }
                            }
                        });
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //更新介绍
                                try {
                                    if (introView != null && !introView.getText().toString().equals(introText)) {
                                        introView.setText(introText);
                                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) messageRow.getLayoutParams();
                                        // Hiding the intro gives the message row a bottom margin
                                        // of 10% of the screen width, re-read here. Showing it
                                        // sets that margin to 0, matching the split made at
                                        // creation.
                                        if (introText == null || introText.isEmpty()) {
                                            introView.setVisibility(View.GONE);
                                            //无介绍时保留底边距
                                            linearParams.bottomMargin = Math.round(getScreenWidth(context) * 0.1f);
                                            messageRow.setLayoutParams(linearParams);
                                        }
                                        else {
                                            introView.setVisibility(View.VISIBLE);
                                            int maxWidth = messageRow.getMeasuredWidth();
                                            // The intro's own width is measured with its paint and
                                            // compared with the message row's measured width to
                                            // choose centre or left alignment.
                                            float messageWidth = introView.getPaint().measureText(introText);
                                            //可用宽度能适宜显示那么就放中间，否则放左边
                                            if (messageWidth <= maxWidth) { introView.setGravity(Gravity.CENTER); }
                                            else { introView.setGravity(Gravity.LEFT); }

                                            //设置底边距
                                            linearParams.bottomMargin = 0;
                                            messageRow.setLayoutParams(linearParams);
                                        }
                                    }
                                }
                                catch (Exception ex)
                                {
                                    System.out.println("显示进度框介绍异常，原因：" + ex.getMessage());
                                }
                            }
                        });
                        // One pass is queued every 100 ms whether or not anything changed; the
                        // checks inside each update decide whether a view is touched.
                        try{ Thread.sleep(100); }//每0.1秒更新一次
                        catch (Exception ex) { ex.printStackTrace(); }
                    }
                    // The looper is quit first, so Looper.loop() returns at once and this thread
                    // ends. Looper.prepare() above is needed for these calls to work.
                    Looper.myLooper().quit();
                    Looper.loop();
                } catch (Exception ex) {
                    System.out.println("进度框异步更新显示内容异常，原因：" + ex.getMessage());
                }
            }
        }.start();

        //开启子线程执行任务
        new Thread() {
            @Override
            public void run() {
                try
                {
                    // Worker thread: runs the task off the UI thread, then posts the dismiss back
                    // through the handler.
                    Looper.prepare();
                    // A RuntimeException from the task is printed and the dismiss is still posted,
                    // so a failing task still closes the dialog.
                    try { if (task != null) task.run(); }
                    catch (RuntimeException ex) { System.out.println("进度框异步执行线程异常，原因：" + ex.getMessage()); }
                    //任务完成后关闭进度框
                    if (handler != null) handler.post(new Runnable() {
                        // With no handler the dismiss is never posted, and the dialog stays open
                        // until cancelled. The isShowing check skips a dialog that has already
                        // been closed, for example by the cancel button.
                        @Override
                        public void run() {
                            //关闭进度环
                            try {
                                if (dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                            }
                            catch (Exception ex)
                            {
                                System.out.println("自动关闭进度框异常，原因：" + ex.getMessage());
                            }
                        }
                    });
                    // As in the refresh thread, the looper is quit first, so this loop returns at
                    // once after the dismiss is posted and the worker thread ends.
                    Looper.myLooper().quit();
                    Looper.loop();
                } catch (Exception ex) {
                    System.out.println("进度框异步执行线程异常，原因：" + ex.getMessage());
                }
            }
        }.start();
    }

    /** 创建一个不显示按键的进度框，任务完成后自动关闭
     * @param handler 异步更新信息
     * @param title 展示标题
     * @param message 主要信息
     */
    public static void progressRingNotButton(Context context, Handler handler, String title, String message, String note, String intro
            , Runnable task, DialogInterface.OnDismissListener dismissListener
            , DialogInterface.OnCancelListener cancelListener, Runnable pauseMethod, Runnable continueMethod, Runnable cancelMethod, boolean cancelable) {
        try
        {
            // The handler is stored before the dialog is built, so hiddenProgressButton can post
            // through it when called off the main thread.
            ProgressRingDialogHelper.handler = handler;
            //隐藏所有按键（固定模式）
            pauseVisible = false;
            cancelVisible = false;
            // All flags off means refreshProgressRingDialog only ever sets the fixed height and
            // shows the divider. For example, refreshProgressButton(true) still shows no buttons.
            continueVisible = false;
            //创建提示框
            indeterminateInternal(context, ProgressRingDialogHelper.handler, title, message, note, intro, task, dismissListener, cancelListener, pauseMethod, cancelMethod, cancelable);
        }
        catch (Exception ex) { System.out.println("创建禁止关闭进度框异常，原因：" + ex.getMessage()); }
    }

    /** 创建一个带暂停、取消和继续按键的进度框，任务完成后自动关闭
     * @param handler 异步更新信息
     * @param title 展示标题
     * @param message 主要信息 */
    public static void progressRingShowAllButton(Context context, Handler handler, String title, String message, String note, String intro
            , Runnable task, DialogInterface.OnDismissListener dismissListener
            , DialogInterface.OnCancelListener cancelListener, Runnable pauseMethod, Runnable continueMethod) {
        try
        {
            // Pause mode: refreshProgressButton(false) shows the pause button, and
            // refreshProgressButton(true) shows the cancel/continue row. The dialog cannot be
            // closed with back or an outside touch.
            ProgressRingDialogHelper.handler = handler;
            //显示所有按键（固定模式）
            pauseVisible = true;
            cancelVisible = true;
            continueVisible = true;
            //创建提示框
            indeterminateInternal(context, ProgressRingDialogHelper.handler, title, message, note, intro, task, dismissListener, cancelListener, pauseMethod, continueMethod, false);
        }
        catch (Exception ex) { System.out.println("创建可以关闭进度框异常，原因：" + ex.getMessage()); }
    }

    /** 创建一个带取消按键的进度框，可通过取消按键提前关闭，任务完成后自动关闭
     * @param handler 异步更新信息
     * @param title 展示标题
     * @param message 主要信息 */
    public static void progressRingShowCancelButton(Context context, Handler handler, String title, String message, String note, String intro
            , Runnable task, DialogInterface.OnDismissListener dismissListener
            , DialogInterface.OnCancelListener cancelListener) {
        try
        {
            ProgressRingDialogHelper.handler = handler;
            //显示取消按键（固定模式）
            pauseVisible = false;
            // Cancel-only mode: refreshProgressButton(true) shows the row with just the cancel
            // button. The pause and continue actions are passed as null; their buttons stay
            // hidden, so their click handlers are never reached.
            cancelVisible = true;
            continueVisible = false;
            //创建提示框
            indeterminateInternal(context, ProgressRingDialogHelper.handler, title, message, note, intro, task, dismissListener, cancelListener, null, null, false);
        }
        catch (Exception ex) { System.out.println("创建可以关闭进度框异常，原因：" + ex.getMessage()); }
    }

    /** 刷新进度框按键：暂停时隐藏暂停键并显示取消和继续键，否则在开启暂停键时显示暂停键
     * @param isPause 是否暂停 */
    public static void refreshProgressButton(boolean isPause) {
        //切换到主界面执行
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Applied at once on the main thread. Elsewhere it is posted through the stored
            // handler, and it is dropped if no handler is set.
            refreshProgressRingDialog(isPause);
        }
        else if (handler != null)
        {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    refreshProgressRingDialog(isPause);
                }
            });
        }
    }

    private static void refreshProgressRingDialog(boolean isPause) {
        // Returns without change if no dialog has been created yet.
        if (pauseButton == null || buttonRow == null || dividerView == null) { return; }
        //更新按键显示（仅在原先开启的前提下）
        dividerView.setVisibility(View.VISIBLE);
        // WRAP_CONTENT lets the area fit whichever buttons become visible. The fixed
        // buttonAreaHeight is used when no button is shown.
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Paused: the cancel/continue row replaces the pause button. Example: in cancel-only mode,
        // true shows the cancel button with wrapped height, while false keeps the area at its
        // fixed height.
        if (isPause) {
            pauseButton.setVisibility(View.GONE);
            if (cancelVisible || continueVisible) {
                buttonRow.setVisibility(View.VISIBLE);
            }
            else { height = buttonAreaHeight; }
        }
        else if (pauseVisible) {
            // Running in pause mode: the pause button replaces the row. In other modes, running
            // leaves only the fixed-height area and the divider.
            pauseButton.setVisibility(View.VISIBLE);
            buttonRow.setVisibility(View.GONE);
        }
        else { height = buttonAreaHeight; }
        //设置按键区域的高度
        buttonArea.getLayoutParams().height = height;
    }
}
