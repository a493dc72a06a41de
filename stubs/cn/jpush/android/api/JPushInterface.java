// Stand-in for cn.jpush.android.api.JPushInterface (JPush, not served; there is no push server here). The
// statics keep their state; alias and tag operations are answered (errorCode 0, kept locally) through
// the same broadcast a push arrives by: action ACTION_RECEIVE_MESSAGE, the app's package as category,
// EXTRA_EVENT naming the callback (EVENT_*), and the EXTRA_* values of that event. A test or an example
// hands the app's JPushMessageReceiver a message or a notification by sending such a broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";

    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";
    public static final String EVENT_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_ALIAS_RESULT = "alias_result";
    public static final String EVENT_TAG_RESULT = "tag_result";

    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile boolean crashHandlerStopped;
    private static volatile boolean powerSaveMode;
    private static volatile String registrationId = "";
    private static volatile String alias;
    private static volatile Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (!initialized) {
            initialized = true;
            // The ID is made up locally at the first init, and no register event is broadcast for
            // it; in JPush the server assigns the ID, getRegistrationID gives an empty string
            // until then, and onRegister is called once it arrives.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }
    }

    public static void stopCrashHandler(Context context) {
        // Only a flag here; in JPush this call stops the SDK collecting crash logs.
        crashHandlerStopped = true;
    }

    public static void setPowerSaveMode(Context context, boolean enable) {
        powerSaveMode = enable;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        sendResult(context, EVENT_ALIAS_RESULT, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        sendResult(context, EVENT_ALIAS_RESULT, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        sendResult(context, EVENT_TAG_RESULT, sequence);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static boolean isPowerSaveMode() {
        return powerSaveMode;
    }

    /** An intent that hands the app's JPushMessageReceiver one event. */
    public static Intent newEventIntent(Context context, String event) {
        return new Intent(ACTION_RECEIVE_MESSAGE)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_EVENT, event);
    }

    private static void sendResult(Context context, String event, int sequence) {
        Intent intent = newEventIntent(context, event)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, 0);
        if (EVENT_ALIAS_RESULT.equals(event)) {
            intent.putExtra(EXTRA_ALIAS, alias);
        } else {
            intent.putExtra(EXTRA_TAGS, tags.toArray(new String[0]));
        }
        context.sendBroadcast(intent);
    }
}
