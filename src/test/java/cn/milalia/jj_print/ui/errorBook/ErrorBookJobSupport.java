package cn.milalia.jj_print.ui.errorBook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.photo.GetPhotoActivity;
import cn.milalia.jj_print.ui.photos.PhotoJobSupport;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.widget.crop.CropImageView;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import standin.JjPrintServer;

/**
 * Common ground of the error-book and question-search tests: the photo world (PhotoJobSupport:
 * printer, album, server stand-in), a user signed in on the server stand-in, and the steps a user
 * takes on the question-photo screens.
 */
public abstract class ErrorBookJobSupport extends PhotoJobSupport {
    protected static final String MOBILE = "13700002222";
    protected JjPrintServer serverStandIn;

    @Before
    public void signIn() {
        // The HTTP clients and the screens' view-model factory are process-wide singletons made
        // for the Application of an earlier test: drop them so they are built for this one.
        ServerStandInRule.dropClients();
        ServerStandInRule.dropViewModelFactory();
        serverStandIn = ReflectionHelpers.getField(this, "server");
        HttpRepository repository = HttpRepository.getInstance();
        assertTrue(repository.requestValidateCode(new ValidateCodeRequest(MOBILE, 0)).blockingFirst().isOk());
        BaseResponse<LoginInfo> login = repository.requestLogin(
                new LoginRequest("password", "sms", MOBILE, serverStandIn.smsCode(MOBILE))).blockingFirst();
        assertTrue(login.getMessage(), login.isOk());
        new UserManagerUtils().saveLoginfo(login.getResult());
    }

    /** A photo of a question: black print on white paper. */
    protected static Bitmap questionPicture() {
        Bitmap photo = Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        new Canvas(photo).drawRect(150, 150, 850, 450, ink);
        return photo;
    }

    /**
     * The question-photo screen (home tile) -> its album button -> the album picture -> the crop
     * screen, showing the photo.
     */
    protected CropImageActivity takeQuestionPhotoFromAlbum() throws IOException {
        albumPicture("question", questionPicture());
        GetPhotoActivity camera = open(GetPhotoActivity.class, new Intent(app, GetPhotoActivity.class).putExtra("isPicPrint", true));
        pickFromAlbum(camera);
        CropImageActivity crop = follow(camera, CropImageActivity.class);
        CropImageView cropView = crop.findViewById(R.id.image_crop);
        waitFor("the crop screen shows the photo", 20000, () -> cropView.getBitmapWidth() > 0);
        return crop;
    }

    /** The first view under root (itself included) that shows exactly this text, or null. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tag chip with this text on a tag screen (chips sit in FlowLayouts). */
    protected static void tapTag(Activity screen, String text) {
        View[] chip = new View[1];
        waitFor("the tag " + text + " is shown", 20000, () -> (chip[0] = chip(screen.getWindow().getDecorView(), text)) != null);
        tap(chip[0]);
    }

    private static View chip(View root, String text) {
        if (root instanceof FlowLayout) {
            ViewGroup flow = (ViewGroup) root;
            for (int i = 0; i < flow.getChildCount(); i++) {
                if (viewWithText(flow.getChildAt(i), text) != null) {
                    return flow.getChildAt(i);
                }
            }
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = chip(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the given class under root, or null. */
    protected static <V extends View> V firstOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = firstOf(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
