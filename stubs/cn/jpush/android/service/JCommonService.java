// Stand-in for cn.jpush.android.service.JCommonService (JCore, not served): the SDK's common service,
// which an app subclasses so it runs in its own package. Nothing binds to it here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
