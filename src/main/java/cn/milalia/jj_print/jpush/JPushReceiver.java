/*
 * Turns JPush deliveries into local notifications and routes taps to a detail screen. Custom
 * messages and arrived notifications both go through showNotifycation, which posts on one fixed
 * high-importance channel. Opened notifications build the target intent directly, start it and
 * report the message as read. In every path a MessageBean's applicationType and url pick the
 * screen. The arrival and open handlers ignore any delivery whose parsed message has pushType 1.
 */
package cn.milalia.jj_print.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.MessageBean;
import cn.milalia.jj_print.bean.PushBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.InformationReadRequest;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.information.InformationDetailsActivity;
import cn.milalia.jj_print.ui.problem.FeedBackDetailsActivity;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import com.alibaba.fastjson.JSON;

import cn.company.lib.base.AppManager;
import com.orhanobut.logger.Logger;
import androidx.core.app.NotificationCompat;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Only a non-empty extra that parses to a MessageBean produces a notification, with the
        // message text as its content. The id is a random int in 0..99999, so two messages that
        // draw the same id share one notification slot and the later one replaces the earlier.
        // Passing ischange true makes a tap go through MessageReceiver.
        Logger.e("-----onMessage----" + customMessage.toString());
        if (!TextUtils.isEmpty(customMessage.extra)) {
            MessageBean messageBean = JSON.parseObject(customMessage.extra, MessageBean.class);
            if (messageBean != null) {
                showNotifycation(context, customMessage.extra, customMessage.message, (int) (Math.random() * 100000), messageBean, true);
            }
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        PushBean pushBean = null;
        // With empty extras pushBean stays null, and the notification is still shown with a
        // details intent that carries no extras. A parsed message with pushType 1 returns before
        // anything is shown.
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            pushBean = JSON.parseObject(notificationMessage.notificationExtras, PushBean.class);
            if (pushBean.getMessage().getPushType() == 1) {
                return;
            }
        }
        // Posts under the SDK's own notificationId with ischange false, so a tap uses the activity
        // PendingIntent built in showNotifycation.
        showNotifycation(context, notificationMessage.notificationExtras, notificationMessage.notificationContent, notificationMessage.notificationId, pushBean == null ? null : pushBean.getMessage(), false);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        PushBean pushBean = null;
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            pushBean = JSON.parseObject(notificationMessage.notificationExtras, PushBean.class);
            if (pushBean.getMessage().getPushType() == 1) {
                return;
            }
        }
        // The default target is InformationDetailsActivity. FLAG_ACTIVITY_NEW_TASK is required
        // because a receiver context has no task of its own to start an activity in.
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pushBean != null) {
            // applicationType 1 maps to index 1 and type 2 to index 0. Both then fall into the
            // else branch below, so they also get either the bean or the url. Example: type 2 with
            // a non-empty url opens WebActivity with index 0, the url and the notify-details
            // title. Any other type other than 3 gets no index.
            if (pushBean.getMessage().getApplicationType() == 1) {
                intent.putExtra("index", 1);
            }
            if (pushBean.getMessage().getApplicationType() == 2) {
                intent.putExtra("index", 0);
            }
            // Type 3 switches the target to FeedBackDetailsActivity and passes messageId under
            // "id" with index 2. The url is not looked at in this case.
            if (pushBean.getMessage().getApplicationType() == 3) {
                intent.putExtra("index", 2);
                intent.putExtra("id", pushBean.getMessage().getMessageId());
                intent.setClass(context, FeedBackDetailsActivity.class);

            } else {
                // With a null or empty url the whole MessageBean goes under "bean" for the details
                // screen. Otherwise WebActivity loads the url under a fixed title.
                if (TextUtils.isEmpty(pushBean.getMessage().getUrl())) {
                    intent.putExtra("bean",pushBean.getMessage());
                } else {
                    intent.putExtra("url", pushBean.getMessage().getUrl());
                    intent.putExtra("title", context.getString(R.string.text_notify_details));
                    intent.setClass(context, WebActivity.class);
                }
            }
        }
        if (pushBean != null) {
            // The read report sends both id and messageId. Its callbacks are empty, so the outcome
            // is ignored, and the activity below starts without waiting for the response. A new
            // BaseViewModel is created just for this call.
            InformationReadRequest informationReadRequest = new InformationReadRequest(pushBean.getMessage().getId(), pushBean.getMessage().getMessageId());
            HttpCallRequest.getInstance().callRequest(
                    HttpRepository.getInstance().requestReadInformation(informationReadRequest),
                    new HttpCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse entity) {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFailed() {

                        }
                    }, new BaseViewModel(BaseApplication.getInstance()), false);
        }
        // Runs even when pushBean is null, which opens InformationDetailsActivity with no extras.
        context.startActivity(intent);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    /**
     * ischange chooses the tap action. With false, a tap fires an activity PendingIntent whose
     * home check is made now, at post time. With true, a tap broadcasts the bean to
     * MessageReceiver, which makes the same routing decision when the user taps.
     */
    private void showNotifycation(Context context, String notificationExtras, String notificationContent, int notificationId, MessageBean message, boolean ischange) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        String id = "cn.milalia.jj_print";
        String name = context.getString(R.string.app_name);
        // From API 26 the fixed-id channel is created on every call. createNotificationChannel on
        // an existing id does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, id);
        } else {
            // Below API 26 there are no channels, so the builder is made without a channel id.
            builder = new NotificationCompat.Builder(context);
        }
        Intent intentDetails = new Intent(context, InformationDetailsActivity.class);
        intentDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null message leaves the default details intent with no extras. The routing that
        // follows matches onNotifyMessageOpened.
        if (message != null) {
            if (message.getApplicationType() == 1) {
                intentDetails.putExtra("index", 1);
            }
            if (message.getApplicationType() == 2) {
                intentDetails.putExtra("index", 0);
            }
            if (message.getApplicationType() == 3) {
                intentDetails.putExtra("index", 2);
                intentDetails.putExtra("id", message.getMessageId());
                intentDetails.setClass(context, FeedBackDetailsActivity.class);
            } else {
                if (TextUtils.isEmpty(message.getUrl())) {
                    intentDetails.putExtra("bean",message);
                } else {
                    intentDetails.putExtra("url", message.getUrl());
                    intentDetails.putExtra("title", context.getString(R.string.text_notify_details));
                    intentDetails.setClass(context, WebActivity.class);
                }
            }
        }
        Intent intentHome = new Intent();
        intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean isHome = true;
        // THEME_STUDY selects HomeActivity, and any other theme selects GapHomeActivity. If
        // AppManager reports that activity is not alive, intentHome targets it and isHome becomes
        // false. getActivities then launches both intents with details on top, so Back from
        // details lands on home.
        if (CacheUtils.FLAG_THEME_TYPE.getValue(context) == ThemeTypeConstant.THEME_STUDY) {
            if (!AppManager.getAppManager().hasActivity(HomeActivity.class)) {
                isHome = false;
                intentHome.setClass(context, HomeActivity.class);
            }
        } else {
            if (!AppManager.getAppManager().hasActivity(GapHomeActivity.class)) {
                isHome = false;
                intentHome.setClass(context, GapHomeActivity.class);
            }
        }

        // The notification id is the request code, so each shown notification keeps its own
        // extras. With FLAG_UPDATE_CURRENT, a call with the same id overwrites those extras.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, notificationId, isHome ? new Intent[]{intentDetails} : new Intent[]{intentHome, intentDetails}, PendingIntent.FLAG_UPDATE_CURRENT);
        // For custom messages the activity PendingIntent above is replaced by a broadcast to
        // MessageReceiver that carries the bean. It uses a fresh random request code, not
        // notificationId, so the request code can differ from the notification id.
        if (ischange) {
            Intent aIntent = new Intent(context, MessageReceiver.class);
            aIntent.putExtra("bean", message);
            pendingIntent = PendingIntent.getBroadcast(context, (int) (Math.random() * 100000), aIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The title is always the app name. Auto-cancel removes the notification when tapped, and
        // only vibration is taken from the defaults. On API 26 and later the channel's settings
        // govern sound and vibration instead.
        Notification notification = null;
        builder.setContentTitle(context.getString(R.string.app_name))
                //设置通知内容
                .setContentText(notificationContent)
                //自动消失
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                //设置通知时间
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                //设置通知方式，这里通知方式为震动
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_notification);

        notification = builder.build();
        // Posting with an id that is already showing replaces that notification.
        manager.notify(notificationId, notification);
    }
}
