/*
 * Video view for album playback that adds no behaviour of its own: every constructor and
 * setVideoPath pass straight through to VideoView.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class AlbumsVideoView extends VideoView {
    /**
     * 在代码中实例化时使用
     */
    public AlbumsVideoView(Context context) {
        super(context);
    }

    /**
     * Accepts a default style attribute alongside the XML attributes.
     */
    public AlbumsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在xml中使用时，自动调用
     */
    public AlbumsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only delegates to VideoView, so playback behaves exactly as the platform view does.
     */
    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
    }
}
