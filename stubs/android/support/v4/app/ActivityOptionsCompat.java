// Stand-in for android.support.v4.app.ActivityOptionsCompat (support-compat 28.0.0), the type of
// ARouter 1.5.2's Postcard options (see ActivityCompat here). The app passes no options, so
// there is nothing to put in the bundle.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    public Bundle toBundle() {
        return null;
    }
}
