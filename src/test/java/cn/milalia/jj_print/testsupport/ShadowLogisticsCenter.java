package cn.milalia.jj_print.testsupport;

import com.alibaba.android.arouter.core.LogisticsCenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * ARouter's route tables as a device build registers them: the arouter-register Gradle plugin
 * writes register(...) calls for every generated table into LogisticsCenter.loadRouterMap(), so
 * the router never scans the APK's dex files (which it cannot do under Robolectric).
 */
@Implements(LogisticsCenter.class)
public class ShadowLogisticsCenter {

    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Implementation
    protected static void loadRouterMap() {
        for (String table : TABLES) {
            ReflectionHelpers.callStaticMethod(LogisticsCenter.class, "register",
                    ReflectionHelpers.ClassParameter.from(String.class, table));
        }
    }
}
