// Stand-in for com.lcodecore.tkrefreshlayout.OnAnimEndListener (tkrefreshlayout 1.0.7, not served).
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
