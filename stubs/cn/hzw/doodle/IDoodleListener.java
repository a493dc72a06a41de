// Stand-in for cn.hzw.doodle.IDoodleListener (Doodle 5.5.3 as forked by the app, not served). onSaved gets
// the picture with the drawing on it (bitmap) and the drawing alone on a transparent bitmap of the
// same size (drawBitmap); callback may be run from any thread.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    void onSaved(IDoodle doodle, Bitmap bitmap, Bitmap drawBitmap, Runnable callback);

    void onReady(IDoodle doodle);
}
