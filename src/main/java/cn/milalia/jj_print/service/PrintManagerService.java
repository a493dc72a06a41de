/*
 * A bare Android Service whose onBind returns null, so clients cannot bind to it.
 */
package cn.milalia.jj_print.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PrintManagerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
