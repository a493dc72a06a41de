/*
 * Runs view animations: a height change driven by a ValueAnimator, slide-out and slide-in moves by
 * the view's own height, and an endless vertical shake. One shared instance comes from
 * getInstance. The two slide-out methods share one busy flag on it, so while any slide-out runs on
 * any view, further slide-out requests are ignored until it ends. Slide-outs leave the view GONE
 * when they finish, while slide-ins make it VISIBLE first and then attach the animation.
 */
package cn.milalia.jj_print.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.orhanobut.logger.Logger;

public class AnimUtils {
    private static AnimUtils animUtils;


    public static AnimUtils getInstance() {
        // The lock is taken on every call, not only the first, so two threads cannot create two
        // instances.
        synchronized (AnimUtils.class) {
            if (animUtils == null) {
                animUtils = new AnimUtils();
            }
        }
        return animUtils;
    }


    // 私有构造函数设为私有
    private AnimUtils() {}


    /**
     * Set when a slide-out animation starts and cleared when it ends; moveToViewTop and
     * moveToViewBottom return early while it is true. The slide-in methods neither read nor change
     * it.
     */
    private boolean ismHiddenActionstart = false;


    /**
     * 让view动态显示视图
     */
    public void changeViewHeight(View view, int startHeight, int endHeight, long time) {
        // Made visible first so that growing from a hidden state shows. When endHeight is 0, the
        // listeners hide the view again afterwards.
        view.setVisibility(View.VISIBLE);
        // Interpolates whole pixel heights, e.g. 0 to 300 over time ms; with the decelerating
        // interpolator most of the change happens early in the run.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame is applied through a post to the main looper, so the layout change
                // runs on the UI thread; the animated value is read when the posted block runs,
                // not when the frame fired.
                new Handler(Looper.getMainLooper()).post(() -> {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    Logger.e("---------changeViewHeight----->" + valueAnimator.getAnimatedValue());
                    // Sets a fixed pixel height in the existing layout params, so the view must
                    // already have params.
                    layoutParams.height = (int) valueAnimator.getAnimatedValue();
                    view.setLayoutParams(layoutParams);
                    view.requestLayout();

                });


            }
        });
        // Both the cancel and end paths hide a view whose target was 0, so a collapse leaves it
        // GONE rather than VISIBLE with zero height; any other target leaves it visible at its
        // final height.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (endHeight == 0) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (endHeight == 0) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }


    /**
     * 所在view，从原本位置移动到顶部
     */
    public void moveToViewTop(final View viewgroup, long time) {
        // Only a visible view slides out; a call on a hidden view does nothing, and so does a call
        // made while another slide-out is running.
        if (viewgroup.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ismHiddenActionstart) {
            return;
        }

        // Relative-to-self values move the view by its own height: Y goes from 0 to -1 times its
        // height, e.g. a 200 px view ends 200 px above its laid-out place.
        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(time);
        // Any running animation is cleared first; setAnimation only attaches the new one, which
        // starts the next time the view is drawn, not immediately.
        viewgroup.clearAnimation();
        viewgroup.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The busy flag is set when drawing actually starts the animation, not when the
                // method returns.
                ismHiddenActionstart = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation moves only the drawing, not the layout position, so hiding
                // here stops the view from reappearing in place.
                viewgroup.setVisibility(View.GONE);
                ismHiddenActionstart = false;
            }
        });
    }


    /**
     * 所在view，从原本位置移动到底部
     */
    public void moveToViewBottom(final View viewgroup, long time) {
        if (viewgroup.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ismHiddenActionstart) {
            return;
        }
        // Mirror of moveToViewTop: Y goes from 0 to +1 times the view's height, so it slides down
        // by its own height before being hidden.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(time);
        viewgroup.clearAnimation();
        viewgroup.setAnimation(animation);


        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ismHiddenActionstart = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewgroup.setVisibility(View.GONE);
                ismHiddenActionstart = false;
            }
        });
    }


    /**
     * 从顶部往内容位置动画
     */

    public void topMoveToViewLocation(final View viewgroup, long time) {
        // Only a view that is not VISIBLE (INVISIBLE or GONE) slides in; it is made VISIBLE before
        // the animation is attached so it is laid out at its final place.
        if (viewgroup.getVisibility() == View.VISIBLE) {
            return;
        }
        viewgroup.setVisibility(View.VISIBLE);
        // Starts one full height above its laid-out position (-1 relative to self) and ends at 0;
        // no listener is needed because the view is already VISIBLE.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1f, Animation.RELATIVE_TO_SELF, 0.0f);

        animation.setDuration(time);
        viewgroup.clearAnimation();
        viewgroup.setAnimation(animation);
    }


    /**
     * 从底部往内容位置动画
     */

    public void bottomMoveToViewLocation(final View viewgroup, long time) {
        if (viewgroup.getVisibility() == View.VISIBLE) {
            return;
        }
        viewgroup.setVisibility(View.VISIBLE);
        // Starts one full height below (+1) and rises to its normal place.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(time);
        viewgroup.clearAnimation();
        viewgroup.setAnimation(animation);
    }


    /**
     * 所在view，以view为中心抖动
     */
    public void startTranslate(final View view) {

        // 35 px is the swing while the view is unmeasured (height 0); otherwise it is a sixth of
        // the height, e.g. 120 px gives a 20 px swing.
        int translate = 35;
        Logger.e("---------->" + view.getHeight());
        if (view.getHeight() > 0) {
            translate = view.getHeight() / 6;
        }

        // 沿y轴平移
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                -translate, translate);

        //给动画效果设置相应的时间
        animation.setDuration(1000);
        //设置重复次数
        animation.setRepeatCount(Animation.INFINITE);
        //设置重复方式
        animation.setRepeatMode(Animation.REVERSE);
        //将动画效果赋给控件
        view.startAnimation(animation);
        // The animation repeats forever, reversing every 1000 ms, so it never ends on its own;
        // onAnimationEnd is reached only when something stops it, and it then clears the animation
        // from the view.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


}
