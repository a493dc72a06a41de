// Stand-in for cn.jpush.android.api.NotificationMessage (JPush, not served): a notification message.
package cn.jpush.android.api;

/**
 * JPush's class carries more fields, such as the title.
 */
public class NotificationMessage {
    public int notificationId;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
