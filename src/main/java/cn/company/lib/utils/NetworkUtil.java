/*
 * Reports whether the active network is connected, and whether that network is Wi-Fi, by reading
 * the active network's info from ConnectivityManager.
 */
package cn.company.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the network connection (needs ACCESS_NETWORK_STATE).
 */
public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives null, and both checks treat null as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
