package standin.render;

import org.opencv.utils.ImageOpencvChangeUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app loads OpenCV as System.loadLibrary("opencv_java4"), the Android build of the library.
 * On the test host the same OpenCV version is loaded from org.openpnp:opencv instead; the app's
 * own OpenCV code then runs unchanged.
 */
@Implements(ImageOpencvChangeUtils.class)
public class ShadowImageOpencvChangeUtils {
    @Implementation
    protected static void __staticInitializer__() {
        nu.pattern.OpenCV.loadLocally();
    }
}
