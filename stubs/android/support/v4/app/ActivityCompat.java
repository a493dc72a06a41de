// Stand-in for android.support.v4.app.ActivityCompat (support-compat 28.0.0). ARouter 1.5.2 is
// compiled against the old support library; a Gradle build's Jetifier points those calls at
// AndroidX, which this Maven build cannot do: the calls ARouter makes are handed on to
// androidx.core.app.ActivityCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
