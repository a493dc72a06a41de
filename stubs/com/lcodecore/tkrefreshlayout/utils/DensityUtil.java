// Stand-in for com.lcodecore.tkrefreshlayout.utils.DensityUtil (tkrefreshlayout 1.0.7, not served).
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
