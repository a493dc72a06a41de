package cn.milalia.jj_print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.http.RetrofitClient;
import standin.JjPrintServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the host: the server stand-in runs on 127.0.0.1 and the app
 * is pointed at it; the manifest's launcher activity starts, with the manifest's Application class,
 * as a launcher intent would start it; then it goes on as a user would on a fresh install (guide,
 * agreement, theme chooser) until the home screen. Each screen is printed with its visible texts
 * and saved as a PNG under target/screens/.
 *
 * Run: mvn -B test -Dtest=AppStartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartExample {

    private int shot;

    @Test
    public void start() throws Exception {
        JjPrintServer server = JjPrintServer.start();
        RetrofitClient.setServerUrl(server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = open(launch);
            // a fresh install: the agreement comes up on top of the guide; the user agrees
            ShadowActivity.IntentForResult agreementRequest = shadowOf(splash).getNextStartedActivityForResult();
            shadowOf(splash).getNextStartedActivity();
            Activity agreement = open(agreementRequest.intent);
            tap(agreement, "text_go_on");
            shadowOf(splash).receiveResult(agreementRequest.intent, shadowOf(agreement).getResultCode(), null);
            // the user pages the guide to its last page and taps its button
            ((XBanner) splash.findViewById(id(splash, "banner"))).setBannerCurrentItem(2);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            show(splash);
            tap(splash, "text_button");
            Activity welcome = open(shadowOf(splash).getNextStartedActivity());
            // after two seconds the theme chooser; the user takes the theme offered
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Activity chooser = open(shadowOf(welcome).getNextStartedActivity());
            tap(chooser, "choose_ok");
            open(shadowOf(chooser).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    private Activity open(Intent intent) throws Exception {
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(controller.get());
        return controller.get();
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void tap(Activity activity, String idName) {
        View v = activity.findViewById(id(activity, idName));
        if (v == null || !v.isShown()) {
            throw new AssertionError(idName + " is not on " + activity.getClass().getSimpleName());
        }
        v.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("On screen: " + activity.getClass().getName() + " " + texts);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
