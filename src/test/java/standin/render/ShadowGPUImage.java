package standin.render;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * GPUImage renders its filters with OpenGL ES (an EGL pixel buffer), which the test host lacks.
 * This shadow takes the place of the rendering only: it records the filter the app set and hands
 * the picture on unfiltered, but for brightness, which it adds to each colour as the filter's
 * shader does; and it answers GPUImage's check for OpenGL ES 2 as a phone does.
 * Everything else in GPUImage runs as it is.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {
    private static final List<GPUImageFilter> RENDERED = Collections.synchronizedList(new ArrayList<>());

    @RealObject
    private GPUImage realGPUImage;

    public static void reset() {
        RENDERED.clear();
    }

    /** The filters asked to be rendered so far (a group is given as its filters). */
    public static List<GPUImageFilter> renderedFilters() {
        List<GPUImageFilter> all = new ArrayList<>();
        synchronized (RENDERED) {
            for (GPUImageFilter filter : RENDERED) {
                if (filter instanceof GPUImageFilterGroup) {
                    all.addAll(((GPUImageFilterGroup) filter).getFilters());
                } else {
                    all.add(filter);
                }
            }
        }
        return all;
    }

    public static boolean rendered(Class<? extends GPUImageFilter> filterClass) {
        for (GPUImageFilter filter : renderedFilters()) {
            if (filterClass.isInstance(filter)) {
                return true;
            }
        }
        return false;
    }

    private static int clamp(int colour) {
        return Math.max(0, Math.min(255, colour));
    }

    /** The phones the app runs on have OpenGL ES 2 (Robolectric reports no OpenGL at all). */
    @Implementation
    protected boolean supportsOpenGLES2(android.content.Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        GPUImageFilter filter = ReflectionHelpers.getField(realGPUImage, "filter");
        RENDERED.add(filter);
        Bitmap result = bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), true);
        for (GPUImageFilter each : filter instanceof GPUImageFilterGroup ? ((GPUImageFilterGroup) filter).getFilters() : Collections.singletonList(filter)) {
            if (each instanceof GPUImageBrightnessFilter) {
                int add = Math.round((float) ReflectionHelpers.getField(each, "brightness") * 255);
                int[] pixels = new int[result.getWidth() * result.getHeight()];
                result.getPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = Color.argb(Color.alpha(pixels[i]), clamp(Color.red(pixels[i]) + add),
                            clamp(Color.green(pixels[i]) + add), clamp(Color.blue(pixels[i]) + add));
                }
                result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
            }
        }
        if (recycle) {
            bitmap.recycle();
        }
        return result;
    }
}
