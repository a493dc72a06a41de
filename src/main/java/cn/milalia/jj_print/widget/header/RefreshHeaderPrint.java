/*
 * Pull-to-refresh header for the tkrefreshlayout library. It inflates layout_refresh_header into
 * itself and returns itself from getView. The pull, release and reset callbacks leave the header
 * unchanged. onFinish hands control straight back, so the refresh layout closes with no finishing
 * animation. A private helper spins an icon with a FlipCardAnimation, either restarting a given
 * one or building an endless one.
 */
package cn.milalia.jj_print.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.utils.anim.FlipCardAnimation;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * 类描述：自定义进度控件
 */
public class RefreshHeaderPrint extends FrameLayout implements IHeaderView {

    public RefreshHeaderPrint(Context context) {
        this(context, null);
    }

    public RefreshHeaderPrint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderPrint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With a null root the inflated view's own XML layout attributes are ignored, and
        // FrameLayout's default params apply instead.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_header, null));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
    }

    @Override
    public void onPullReleasing(float offset, float maxDragHeight, float headerHeight) {
        
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Calling back at once lets the refresh layout continue collapsing without waiting on this
        // header.
        animEndListener.onAnimEnd();
    }

    /**
     * 重置
     */
    @Override
    public void reset() {
        
    }

    private void startAnimation(FlipCardAnimation flipCardAnimation, View wgtIcon) {

        // A supplied animation is reused: it is told its content may change and then restarted on
        // the icon.
        if (flipCardAnimation != null) {
            flipCardAnimation.setCanContentChange();
            wgtIcon.startAnimation(flipCardAnimation);
            return;
        }

        /* 根据图片大小确定中心位置 */
        int width = wgtIcon.getWidth() / 2;
        int height = wgtIcon.getHeight() / 2;
        FlipCardAnimation anim = new FlipCardAnimation(0, 360, width, height);
        anim.setInterpolator(new AnticipateOvershootInterpolator());
        anim.setDuration(500);
        // The transform is not kept after the animation stops.
        anim.setFillAfter(false);
        // -1 is Animation.INFINITE, so the spin runs until the animation is cleared from the view.
        anim.setRepeatCount(-1);
        // All three listener callbacks are empty.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        wgtIcon.startAnimation(anim);
    }

}
