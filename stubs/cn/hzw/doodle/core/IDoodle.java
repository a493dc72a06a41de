// Stand-in for cn.hzw.doodle.core.IDoodle (Doodle 5.5.3, not served): the doodle as its items and helpers see it.
package cn.hzw.doodle.core;

import android.graphics.Bitmap;

import java.util.List;

public interface IDoodle {
    Bitmap getBitmap();

    float getAllScale();

    float getSize();

    List<IDoodleItem> getAllItem();

    void addItem(IDoodleItem item);

    void refresh();
}
