// Stand-in for zhy.com.highlight.interfaces.HighLightInterface (HighLight 1.8.0, not served): the callbacks
// a HighLight guide reports to.
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

public interface HighLightInterface {

    /** Called once the anchor has been laid out, so addHighLight can measure the target views. */
    interface OnLayoutCallback {
        void onLayouted();
    }

    /** Called when a highlight is shown (in next mode, each one in turn) with its target and tip views. */
    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}
