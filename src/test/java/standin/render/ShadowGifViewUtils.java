package standin.render;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable decodes GIF animations with its native library, built for Android only
 * (and loaded through ReLinker, which the build leaves out). On the test host a GifImageView shows
 * its resource as a plain drawable (the first frame) instead.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils")
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
