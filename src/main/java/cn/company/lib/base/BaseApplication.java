/*
 * Keeps the running application in a static field and registers lifecycle callbacks on it. These
 * callbacks add each activity to AppManager when it is created and remove it when it is destroyed;
 * the other callbacks do nothing.
 */
package cn.company.lib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base: keeps the instance for {@link #getInstance()} and records every activity in
 * {@link AppManager} while it lives.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so getInstance and activity tracking are ready before any
        // activity is created.
        setApplication(this);
    }

    private static synchronized void setApplication(BaseApplication application) {
        sInstance = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy keeps AppManager from holding activities that no longer
                // exist.
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    /**
     * @throws NullPointerException before the application's onCreate has run
     */
    public static BaseApplication getInstance() {
        // Null until onCreate has run, for example when called from a ContentProvider's onCreate,
        // which runs earlier during process start.
        if (sInstance == null) {
            throw new NullPointerException("BaseApplication not created yet: the manifest's application must extend it");
        }
        return sInstance;
    }
}
