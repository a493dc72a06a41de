/*
 * Loads the app's fonts on a background thread into a cache keyed by display name in insertion
 * order, and lets callers look fonts up by file name. loadTypeFace must have added a font before
 * getTypefaceByFileName can find it, and entries appear one by one while the thread runs.
 */
package cn.milalia.jj_print.utils.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.TextTypeBean;
import cn.milalia.jj_print.ui.labelEditor.utils.FileHelper;

import java.util.LinkedHashMap;

public class LoadTypeThread {
    private static LoadTypeThread loadTypeThread;

    public static LoadTypeThread getInstance() {
        if (loadTypeThread == null) {
            synchronized (LoadTypeThread.class) {
                if (loadTypeThread == null) {
                    loadTypeThread = new LoadTypeThread();
                }
            }
        }
        return loadTypeThread;
    }

    /**
     * Case-insensitive linear scan by file name; returns null when no loaded font matches.
     */
    public TextTypeBean getTypefaceByFileName(String typeFileName) {
        for (TextTypeBean item : fontStyleListCache.values()) {
            if (typeFileName.toLowerCase().equals(item.getFileName().toLowerCase())) {
                return item;
            }
        }
        return null;
    }

    // 加载字体的线程
    public void loadTypeFace(Runnable nextRunnable) {
        new Thread(() -> {
            String[] typefaceList = BaseApplication.getInstance().getResources().getStringArray(R.array.fontArrayXml);
            for (String item : typefaceList) {

                // Each resource entry has the form file,name,abbr; the limit of 3 keeps further
                // commas inside abbr, e.g. a,b,c,d gives abbr c,d.
                String[] split = item.split(",", 3);
                String fileName = split[0];
                String name = split[1];
                String abbr = split[2];
                Typeface typeface;
                try {
                    // A missing asset or an exception while creating the typeface falls back to
                    // the default typeface instead of skipping the entry.
                    if (FileHelper.isAssetsFileExists(BaseApplication.getInstance(), fileName)) {
                        typeface = Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), fileName);
                    } else {
                        typeface = Typeface.DEFAULT;
                    }
                } catch (Exception e) {
                    typeface = Typeface.DEFAULT;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(0x00000000);
                paint.setTypeface(typeface);
                // A typeface whose metrics report a descent of 0 is also replaced by the default
                // one, so a cached entry keeps its file name but may carry the default face.
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                if (fontMetrics.descent == 0) {
                    typeface = Typeface.DEFAULT;
                }
                // Keyed by display name: a repeated name replaces the earlier entry while keeping
                // its first position in the LinkedHashMap.
                fontStyleListCache.put(name, new TextTypeBean(fileName, name, typeface, abbr));
                // nextRunnable runs after each font, on the loader thread, not once at the end.
                if (nextRunnable != null) {
                    nextRunnable.run();
                }
            }
        }).start();
    }

    private LinkedHashMap<String, TextTypeBean> fontStyleListCache = new LinkedHashMap<>();

    public LinkedHashMap<String, TextTypeBean> getFontStyleListCache() {
        return fontStyleListCache;
    }
}
