package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.otherClass.ImageBottomType;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;
import cn.milalia.jj_print.ui.labelEditor.LabelJobSupport;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;

import com.ixvodor.rotation_view.RotationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import standin.printer.PrinterRadio;

/**
 * Job: on a paper note, a picture is turned with its rotate handle (RotationView); afterwards a finger inside the
 * turned picture drags it, while a tap in its view's corner outside the turned frame (the Polygon hit test) is
 * handed on to the note beneath, which clears the picture's frame; the picture stays put.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotatedItemTouchTest extends LabelJobSupport {

    @Test
    public void aTurnedPictureIsTakenOnlyInsideItsTurnedFrame() throws Exception {
        LabelEditorActivity editor = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        ScrollEditorLayout note = editor.findViewById(R.id.scrollEditorLayout);
        // A picture from the album is put on the note, with its frame shown.
        RotationView item = pictureOnNote(editor, note);
        assertTrue(item.isShowLine());
        assertEquals(0f, item.getViewDegree(), 0f);

        // The rotate handle (bottom-right corner) is dragged 40 degrees round the picture's centre.
        int[] at = new int[2];
        item.getLocationInWindow(at);
        PointF handle = corner(item, "viewRightBottomPoint");
        float cx = at[0] + item.getWidth() / 2f;
        float cy = at[1] + item.getHeight() / 2f;
        float hx = at[0] + handle.x;
        float hy = at[1] + handle.y;
        double radius = Math.hypot(hx - cx, hy - cy);
        double start = Math.atan2(hy - cy, hx - cx);
        float[][] arc = new float[9][];
        for (int i = 0; i <= 8; i++) {
            double a = start + Math.toRadians(5 * i);
            arc[i] = new float[]{(float) (cx + radius * Math.cos(a)), (float) (cy + radius * Math.sin(a))};
        }
        gesture(editor, arc);
        float degree = item.getViewDegree();
        assertTrue("the picture is turned (" + degree + ")", Math.abs(degree) > 20 && Math.abs(degree) < 60);

        // A finger inside the turned picture (its centre) drags it.
        item.getLocationInWindow(at);
        int[] before = item.getViewCenterPoint().clone();
        float x = at[0] + item.getWidth() / 2f;
        float y = at[1] + item.getHeight() / 2f;
        gesture(editor, new float[][]{{x, y}, {x + 10, y + 10}, {x + 20, y + 20}, {x + 30, y + 20}});
        assertTrue("the picture moved", item.getViewCenterPoint()[0] - before[0] >= 20);
        assertEquals(degree, item.getViewDegree(), 0f);

        // A point in the view's rectangle but outside the turned frame, away from the corner buttons.
        item.getLocationInWindow(at);
        float[] outside = outsideTheFrame(item);
        assertNotNull("the turned picture leaves a corner of its view free", outside);
        float ox = at[0] + outside[0];
        float oy = at[1] + outside[1];
        int[] moved = item.getViewCenterPoint().clone();
        // A tap there is handed on to the note beneath, which clears the picture's frame; the picture stays put.
        assertTrue(item.isShowLine());
        gesture(editor, new float[][]{{ox, oy}});
        waitFor("the note takes the tap", 2000, () -> !item.isShowLine());
        assertEquals(moved[0], item.getViewCenterPoint()[0]);
        assertEquals(moved[1], item.getViewCenterPoint()[1]);
        assertEquals(degree, item.getViewDegree(), 0f);
    }

    private static RotationView item(ScrollEditorLayout note) {
        ViewGroup area = note.getRelativeLayout();
        for (int i = 0; i < area.getChildCount(); i++) {
            if (area.getChildAt(i) instanceof RotationView) {
                return (RotationView) area.getChildAt(i);
            }
        }
        return null;
    }

    private static PointF corner(RotationView item, String name) {
        return ReflectionHelpers.getField(item, name);
    }

    /**
     * A point of the view (its own coordinates) outside the quadrilateral of the turned frame's corners (checked here
     * by the side of each edge it lies on) and further than two button halves from every corner.
     */
    private static float[] outsideTheFrame(RotationView item) {
        PointF[] q = {corner(item, "viewLeftTopPoint"), corner(item, "viewRightTopPoint"),
                corner(item, "viewRightBottomPoint"), corner(item, "viewLeftBottomPoint")};
        float r = 2.5f * Math.max(item.getViewButtonHalfWidth(), item.getViewButtonHalfHeight());
        for (int y = 2; y < item.getHeight() - 2; y += 2) {
            for (int x = 2; x < item.getWidth() - 2; x += 2) {
                boolean nearCorner = false;
                int left = 0;
                int right = 0;
                for (int i = 0; i < 4; i++) {
                    PointF a = q[i];
                    PointF b = q[(i + 1) % 4];
                    nearCorner |= Math.hypot(x - a.x, y - a.y) < r;
                    float cross = (b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x);
                    left += cross > 0 ? 1 : 0;
                    right += cross < 0 ? 1 : 0;
                }
                if (!nearCorner && left > 0 && right > 0) {
                    return new float[]{x, y};
                }
            }
        }
        return null;
    }

    /** A finger put down at the first point of the window, moved through the others and lifted at the last. */
    private static void gesture(Activity screen, float[][] points) {
        View window = screen.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        int n = points.length;
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        for (int i = 1; i < n; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE,
                    points[i][0], points[i][1], 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * n, MotionEvent.ACTION_UP,
                points[n - 1][0], points[n - 1][1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As PaperNoteTest: Robolectric never draws, and the note's items take their place when drawn. */
    private static void drawAfterEachLayout(Activity screen) {
        View window = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        window.getViewTreeObserver().addOnPreDrawListener(() -> {
            window.draw(canvas);
            return true;
        });
    }

    @Test
    public void aPressTheNoteTakesOverFiresNoLongPress() throws Exception {
        LabelEditorActivity editor = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        RotationView item = pictureOnNote(editor, editor.findViewById(R.id.scrollEditorLayout));

        // A finger goes down on the picture, then the note's scrolling takes the gesture over (a cancel).
        long down = SystemClock.uptimeMillis();
        float x = item.getWidth() / 2f;
        float y = item.getHeight() / 2f;
        item.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(down, down + 16, MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("no long press after the cancel", (boolean) ReflectionHelpers.getField(item, "hasLongTouched"));
    }

    /** Puts a black 300 x 200 album picture on the note; the picture's view once it is placed. */
    private RotationView pictureOnNote(LabelEditorActivity editor, ScrollEditorLayout note) throws Exception {
        drawAfterEachLayout(editor);
        waitFor("the note is ready", 10000, () -> note.getEditText().getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        File picture = pictureFile("cat", bitmap);
        editor.onItemClick(ImageBottomType.TYPE_IMAGE);
        Intent pick = nextStarted(editor, ImageSelectActivity.class);
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, "cat", picture.getPath(), true));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        waitFor("the picture is on the note", 10000, () -> item(note) != null && item(note).isShown());
        RotationView item = item(note);
        waitFor("the picture is placed", 5000, () -> item.getWidth() > 0);
        return item;
    }
}
