/*
 * Follows a drawing from the label editor into the note. The editor is opened and the test waits
 * until its text box has width. The doodle bottom item then starts DoodleImageActivity, whose
 * canvas is waited for and given a synthetic left-to-right stroke before save is tapped. The
 * doodle screen's result must be RESULT_OK with a path extra whose decoded bitmap has at least one
 * non-transparent pixel. That result is fed back to the editor, which must then hold exactly one
 * doodle view.
 */
package cn.milalia.jj_print.ui.labelEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.otherClass.ImageBottomType;
import cn.milalia.jj_print.ui.doodle.DoodleImageActivity;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;

import cn.hzw.doodle.DoodleView;

import com.ixvodor.rotation_view.RotationViewBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;

/** Job (doodle): a drawing made in the doodle screen comes back into the paper note as a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleToEditorTest extends LabelJobSupport {

    @Test
    public void aDrawingComesBackIntoTheNote() {
        LabelEditorActivity editor = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        ScrollEditorLayout note = editor.findViewById(R.id.scrollEditorLayout);
        // A width above zero shows the note's text box has been laid out.
        waitFor("the note is ready", 10000, () -> note.getEditText().getWidth() > 0);

        editor.onItemClick(ImageBottomType.TYPE_DOODLE);
        // nextStarted returns the Intent the editor recorded. The same Intent is handed to
        // receiveResult later, so the result matches this request.
        Intent toDoodle = nextStarted(editor, DoodleImageActivity.class);
        DoodleImageActivity doodle = open(DoodleImageActivity.class, toDoodle);
        ViewGroup canvasHost = doodle.findViewById(R.id.layout_content);
        // The DoodleView is added to layout_content at run time. The test waits for exactly one
        // child with nonzero width before casting it.
        waitFor("the canvas is ready", 10000, () -> canvasHost.getChildCount() == 1 && canvasHost.getChildAt(0).getWidth() > 0);
        DoodleView canvas = (DoodleView) canvasHost.getChildAt(0);

        // A stroke across the canvas, then "done".
        long t = SystemClock.uptimeMillis();
        int w = canvas.getWidth();
        float y = canvas.getHeight() / 2f;
        // The stroke runs along the middle row from 20% to 80% of the width, since 0.2 + 0.06 × 10
        // = 0.8. Moves are 16 ms apart, and the up event comes at 200 ms.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, y, 0));
        for (int i = 1; i <= 10; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, w * (0.2f + 0.06f * i), y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, w * 0.8f, y, 0));
        // A non-empty getAllItem shows that the DoodleView turned the touch events into a drawn
        // item.
        assertTrue("the stroke is kept", canvas.getAllItem() != null && !canvas.getAllItem().isEmpty());
        tap(doodle.findViewById(R.id.bottom_save));

        // The doodle screen answers with the drawing's file; the editor puts it on the note.
        waitFor("the doodle screen answers", 10000, () -> doodle.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());
        Intent answer = shadowOf(doodle).getResultIntent();
        String path = answer.getStringExtra("path");
        // decodeFile gives null when no readable image is at path, which fails the next assertion.
        Bitmap drawing = BitmapFactory.decodeFile(path);
        assertNotNull("the drawing was saved", drawing);
        assertTrue("the drawing has the stroke", hasInk(drawing));
        // Robolectric does not deliver results between activities, so the answer is passed to the
        // editor by hand with the original request Intent.
        shadowOf(editor).receiveResult(toDoodle, Activity.RESULT_OK, answer);
        // PaperNoteTest.count counts the note's views of the doodle type; exactly one is required.
        waitFor("the drawing is on the note", 10000, () -> PaperNoteTest.count(note, RotationViewBase.ViewTypeEnum.doodle) == 1);
    }

    // Scans row by row and returns true at the first pixel with nonzero alpha. A fully transparent
    // bitmap, or one with no pixels, gives false.
    private static boolean hasInk(Bitmap drawing) {
        for (int y = 0; y < drawing.getHeight(); y++) {
            for (int x = 0; x < drawing.getWidth(); x++) {
                if (android.graphics.Color.alpha(drawing.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
