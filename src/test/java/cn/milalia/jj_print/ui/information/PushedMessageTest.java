/*
 * Covers two JPush routes into the message screens. openPushedMessage sends a message through the
 * rule's server and broadcasts it as a custom message whose extras carry the serialized
 * MessageBean. It waits for exactly one notification, fires its content intent and checks that the
 * details and home screens were started. It then builds the details screen, checks the page in its
 * WebView, and checks that readOne was requested and redCount became 1. The second test broadcasts
 * two arrived notifications with ids 101 and 102, each carrying a PushBean, and checks that
 * tapping 101 opens the details for its own bean.
 */
package cn.milalia.jj_print.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.MessageBean;
import cn.milalia.jj_print.bean.PushBean;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.home.HomeActivity;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: a message pushed through JPush is shown as a notification; tapping it opens the message and reports it read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class PushedMessageTest {
    private static final String MOBILE = "13912345678";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    @Before
    public void dropViewModelFactory() {
        ServerStandInRule.dropViewModelFactory();
    }

    @Test
    public void openPushedMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standIn.signIn(MOBILE);
        standIn.server().sendMessage(MOBILE, 2, "Printer update", "<p>New firmware for the S1</p>");
        // The server's stored record supplies the id and messageid the bean must carry, so the
        // later readOne refers to this record.
        Map<String, Object> sent = standIn.server().messages(MOBILE).get(0);

        // JPush hands the app the operators' custom message: its extras carry the message
        MessageBean bean = new MessageBean();
        // These casts require the server map to hold both ids as Integer; any other numeric type
        // throws ClassCastException here.
        bean.setId((Integer) sent.get("id"));
        bean.setMessageId((Integer) sent.get("messageid"));
        bean.setApplicationType(2);
        bean.setTitle("Printer update");
        bean.setContent("<p>New firmware for the S1</p>");
        bean.setTime(System.currentTimeMillis());
        // Broadcasting the JPush EVENT_MESSAGE intent reaches the app's receiver. EXTRA_EXTRA
        // holds the bean as fastjson JSON, and EXTRA_MESSAGE holds the plain text.
        app.sendBroadcast(JPushInterface.newEventIntent(app, JPushInterface.EVENT_MESSAGE)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "Printer update")
                .putExtra(JPushInterface.EXTRA_EXTRA, JSON.toJSONString(bean)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are posted asynchronously, so the test first waits for any notification to
        // appear and only then requires exactly one.
        ServerStandInRule.pump(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The notification's content text must equal the text sent as EXTRA_MESSAGE.
        assertEquals("Printer update", shadowOf(shown).getContentText().toString());

        // the user taps it: home is put under the message details
        shown.contentIntent.send();
        // A condition that never holds makes pump run its whole span. This lets all the work
        // started by the tap finish before the started intents are read.
        ServerStandInRule.pump(() -> false);
        // (the shadow hands the started intents back newest first)
        Intent details = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", details);
        assertEquals(InformationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // In this order the details intent comes out first and the home intent second, so the home
        // was started before the details.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // The recorded details Intent is replayed into a real activity, because Robolectric only
        // records activity starts.
        InformationDetailsActivity screen = Robolectric.buildActivity(InformationDetailsActivity.class, details).setup().get();
        WebView web = findWebView(screen.findViewById(cn.milalia.jj_print.R.id.text_content));
        assertNotNull("no page view", web);
        // The page is the data passed to loadDataWithBaseURL. It must contain both the title and
        // the body text from the HTML content.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Printer update") && page.contains("New firmware for the S1"));

        // Opening the details screen must lead to a readOne request. After that, the server's
        // record must show redCount as 1.
        ServerStandInRule.pump(() -> standIn.server().requests().stream().anyMatch(r -> r.endsWith("/api/push/readOne")));
        assertEquals("the message is read on the server", 1, standIn.server().messages(MOBILE).get(0).get("redCount"));
    }

    /**
     * Searches depth-first. It returns the view itself if it is a WebView, otherwise the first
     * WebView found among its children in order. It returns null when there is none, and also for
     * a null view, since instanceof is false for null.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theOlderOfTwoNotificationsOpensItsOwnMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // JPush hands the app two notifications, each with its message in the extras
        for (int i = 1; i <= 2; i++) {
            MessageBean bean = new MessageBean();
            bean.setId(i);
            bean.setMessageId(i);
            bean.setApplicationType(2);
            bean.setTitle("Message " + i);
            bean.setContent("<p>Text " + i + "</p>");
            bean.setTime(System.currentTimeMillis());
            // In this test the bean is wrapped in a PushBean before being serialized into
            // EXTRA_EXTRA.
            PushBean push = new PushBean();
            push.setMessage(bean);
            app.sendBroadcast(JPushInterface.newEventIntent(app, JPushInterface.EVENT_NOTIFICATION_ARRIVED)
                    .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 100 + i)
                    .putExtra(JPushInterface.EXTRA_ALERT, "Message " + i)
                    .putExtra(JPushInterface.EXTRA_EXTRA, JSON.toJSONString(push)));
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait requires two notifications. If the second replaced the first, the wait would
        // time out and the count assertion would fail with 1.
        ServerStandInRule.pump(() -> shadowOf(manager).getAllNotifications().size() == 2);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());

        // the user taps the older one
        Notification older = shadowOf(manager).getNotification(101);
        assertEquals("Message 1", shadowOf(older).getContentText().toString());
        older.contentIntent.send();
        // The wait ends as soon as any activity start has been recorded.
        ServerStandInRule.pump(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", details);
        assertEquals(InformationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The title read from the serialized extra proves that the tapped notification carried
        // message 1 and not message 2.
        assertEquals("Message 1", ((MessageBean) details.getSerializableExtra(InformationDetailsActivity.BEAN)).getTitle());
    }
}
