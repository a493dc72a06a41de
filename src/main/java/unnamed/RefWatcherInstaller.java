/*
 * Inert installer with no instances: the constructor throws AssertionError, both lookups return
 * RefWatcher.DISABLED and isInAnalyzerProcess returns false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class RefWatcherInstaller {
    private RefWatcherInstaller() {
        throw new AssertionError();
    }

    public static RefWatcher install(Application app) {
        return RefWatcher.DISABLED;
    }

    public static RefWatcher installedRefWatcher() {
        return RefWatcher.DISABLED;
    }

    public static boolean isInAnalyzerProcess(Context context) {
        return false;
    }
}
