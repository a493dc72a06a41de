/*
 * Runs a group of Animator objects together, applying the set's duration, interpolator and
 * listener to each one when start is called. While playing, play, playSequentially and the setters
 * are ignored. The anonymous adapter merges the members' callbacks into a single start and a
 * single end for the set's listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimatorSet {
    private final ArrayList<Animator> animators = new ArrayList<>();
    AnimatorListener listener;
    /**
     * -1 means unset: start applies the duration only when it is zero or more.
     */
    private long duration = -1L;
    private Interpolator interpolator;
    private boolean playing;
    private final AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
        // Counts member ends in the current run; reaching animators.size() marks the end of the
        // whole set.
        private int finishedCount = 0;
        private boolean started = false;
        void resetState() {
            finishedCount = 0;
            started = false;
            AnimatorSet.this.reset();
        }
        @Override
        public void onAnimationEnd(View anim) {
            finishedCount++;
            // With two members, the set's end is forwarded on the second end, with a null view,
            // and then the counters and the playing flag are reset.
            if (finishedCount == animators.size()) {
                AnimatorListener listener = AnimatorSet.this.listener;
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                resetState();
            }
        }
        @Override
        public void onAnimationStart(View anim) {
            // started lets only the first member start of a run reach the listener.
            if (started) {
                return;
            }
            started = true;
            AnimatorListener listener = AnimatorSet.this.listener;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }
    };
    void reset() {
        playing = false;
    }

    public void cancel() {
        if (!playing) return;
        for (Animator a : animators) {
            a.cancel();
        }
        playing = false;
    }
    public AnimatorSet play(Animator anim) {
        if (!playing) {
            animators.add(anim);
        }
        return this;
    }
    public AnimatorSet playSequentially(Animator anim1, Animator anim2) {
        if (!playing) {
            animators.add(anim1);
            // The delay is taken from anim1's duration at the time of this call, so a duration
            // applied later by start does not change it.
            anim2.setStartDelay(anim1.getDuration());
            animators.add(anim2);
        }
        return this;
    }
    public AnimatorSet setDuration(long duration) {
        if (!playing) {
            this.duration = duration;
        }
        return this;
    }
    public AnimatorSet setInterpolator(Interpolator interpolator) {
        if (!playing) {
            this.interpolator = interpolator;
        }
        return this;
    }
    public AnimatorSet setListener(AnimatorListener listener) {
        if (!playing) {
            this.listener = listener;
        }
        return this;
    }
    public void start() {
        if (playing) return; // already playing
        for (Animator a : animators) {
            if (duration >= 0) {
                a.setDuration(duration);
            }
            if (interpolator != null) {
                a.setInterpolator(interpolator);
            }
            // The adapter is attached only when a listener is set; without one nothing calls
            // reset, so playing stays true until cancel.
            if (listener != null) {
                a.setListener(listenerAdapter);
            }
            a.start();
        }
        playing = true;
    }
}
