package cn.company.lib.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.company.lib.binding.command.BindingCommand;

/**
 * Binding adapters for any view: click / long click / focus commands, visibility, background,
 * text from a string resource.
 */
public class ViewAdapter {
    /** Clicks closer together than this are dropped (see onClickCommand). */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * Runs clickCommand on a click. Unless isThrottleFirst is true, a click that follows the last
     * executed one within {@link #CLICK_INTERVAL} ms is dropped (guards against double taps).
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (!isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
                return true;
            }
        });
    }

    /** Runs onFocusChangeCommand with the new focus state. */
    @BindingAdapter({"onFocusChangeCommand"})
    public static void onFocusChangeCommand(View view, final BindingCommand<Boolean> onFocusChangeCommand) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onFocusChangeCommand != null) {
                    onFocusChangeCommand.execute(hasFocus);
                }
            }
        });
    }

    /** true: VISIBLE, false: GONE; null leaves the view as it is. */
    @BindingAdapter(value = {"isVisible"}, requireAll = false)
    public static void isVisible(View view, final Boolean visibility) {
        if (visibility == null) {
            return;
        }
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /** Sets the background drawable resource; 0 leaves the background as it is. */
    @BindingAdapter(value = {"isBackgroundRes"}, requireAll = false)
    public static void isBackgroundRes(View view, int resId) {
        if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    /** Sets the text from a string resource; 0 leaves the text as it is. */
    @BindingAdapter(value = {"textRes"}, requireAll = false)
    public static void setText(TextView textView, int resId) {
        if (resId != 0) {
            textView.setText(resId);
        }
    }
}
