/*
 * Runs the course timetable editor with the TemplatesJobSupport helpers. openEditor goes from the
 * course tab through the guide into CourseEditActivity and waits until the CourseTextView grid is
 * laid out with five columns. twoDayTimetableSavedAndPrinted taps a subject chip, found by
 * subject, and then a grid cell through tapCell, once for each day. It then saves and checks the
 * lessons in LocalDB before printing. subjectWithoutNameIsRefused confirms the add dialog with no
 * name and expects a toast, an open dialog and an unchanged subject count.
 */
package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.courseParams.TextCourseParams;
import cn.milalia.jj_print.ui.templates.fragment.CourseItemFragment;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.widget.CourseTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.printer.PrinterRadio;

/**
 * Job: the course timetable. From the templates screen's course tab the user picks a timetable, passes the
 * guide shown the first time, fills two days, saves it (a draft in LocalDB) and prints it on the stand-in printer.
 * A subject added with an empty name is refused with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTimetableTemplateTest extends TemplatesJobSupport {

    @Test
    public void twoDayTimetableSavedAndPrinted() throws Exception {
        connectThroughPrintService();
        CourseEditActivity editor = openEditor();
        CourseTextView grid = editor.findViewById(R.id.course_view);
        RecyclerView subjects = editor.findViewById(R.id.layout_course_item);
        // More than one child is required, so the list must show more than a single chip before
        // subjects are picked.
        waitFor("the subjects are listed", 10000, () -> subjects.getChildCount() > 1);

        // day 1 (first column): Maths in the first lesson; day 2: English in the first lesson
        tap(subject(subjects, "Maths"));
        // The subject tapped just before is placed in column 0, row 0 of the grid.
        tapCell(grid, 0, 0);
        tap(subject(subjects, "English"));
        tapCell(grid, 1, 0);
        // The title-bar text is checked for being enabled, while the tap goes to its container
        // fralay_simple_title_bar_right.
        assertTrue("save enabled", editor.findViewById(R.id.tv_simple_title_bar_right_text).isEnabled());
        tap(editor.findViewById(R.id.fralay_simple_title_bar_right));

        // The entity is read from the activity by reflection; its id turns positive once the save
        // has written it.
        CourseParamsEntity entity = ReflectionHelpers.getField(editor, "courseParamsEntity");
        waitFor("the timetable is saved", 20000, () -> entity.getId() > 0);
        CourseParamsEntity saved = LocalDB.getInstance().getCourseParamsDao().queryCourseParamsById(entity.getId());
        assertEquals("a draft", 0, saved.getRecordType());
        List<TextCourseParams> lessons = saved.getClassItemList();
        assertEquals(2, lessons.size());
        assertEquals("Maths", lessons.get(0).getContent());
        // getX holds the column that was tapped: 0 for Maths, 1 for English.
        assertEquals(0, lessons.get(0).getX());
        assertEquals("English", lessons.get(1).getContent());
        assertEquals(1, lessons.get(1).getX());

        printFrom(editor);
    }

    @Test
    public void subjectWithoutNameIsRefused() {
        CourseEditActivity editor = openEditor();
        RecyclerView subjects = editor.findViewById(R.id.layout_course_item);
        waitFor("the subjects are listed", 10000, () -> subjects.getChildCount() > 1);
        // The count taken before the add shows that the refused add leaves the list unchanged.
        int before = subjects.getAdapter().getItemCount();

        tap(editor.findViewById(R.id.text_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is confirmed without any name typed in.
        tap(dialog.findViewById(R.id.text_ok));
        waitFor("the app's message is shown", 2000, () -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.text_null_course_tag), ShadowToast.getTextOfLatestToast());
        assertTrue("the dialog stays open", dialog.isShowing());
        assertEquals(before, subjects.getAdapter().getItemCount());
    }

    private CourseEditActivity openEditor() {
        TemplatesActivity templates = openTemplates(TemplatesType.TYPE_COURSE);
        ListView timetables = page(templates, CourseItemFragment.class).getView().findViewById(R.id.list);
        assertEquals(1, timetables.getAdapter().getCount());
        timetables.performItemClick(null, 0, 0);
        CourseGuideActivity guide = follow(templates, CourseGuideActivity.class);
        tap(guide.findViewById(R.id.image_ok));
        CourseEditActivity editor = follow(guide, CourseEditActivity.class);
        CourseTextView grid = editor.findViewById(R.id.course_view);
        // A width above zero and five columns are both needed, because tapCell divides the grid's
        // width by its column count.
        waitFor("the timetable is laid out", 10000, () -> grid.getWidth() > 0 && grid.getColumns() == 5);
        return editor;
    }

    /** The subject's chip in the list under the timetable. */
    private static View subject(RecyclerView subjects, String name) {
        // A one-element array lets the lambda hand the found chip back to this method.
        View[] found = new View[1];
        waitFor("the subject " + name + " is shown", 5000, () -> {
            for (int i = 0; i < subjects.getChildCount(); i++) {
                View chip = subjects.getChildAt(i);
                // text_tag is a CheckBox that shows the subject's name; contentEquals compares it
                // as a CharSequence.
                if (name.contentEquals(((CheckBox) chip.findViewById(R.id.text_tag)).getText())) {
                    found[0] = chip;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A finger tap in the middle of the cell (column, row). */
    private static void tapCell(CourseTextView grid, int column, int row) {
        // Example: a width of 500 with 5 columns gives cells 100 wide, so column 1 is tapped at x
        // = (1 + 0.5) × 100 = 150.
        float cellWidth = grid.getWidth() / (float) grid.getColumns();
        float cellHeight = grid.getHeight() / (float) grid.getRows();
        float x = (column + 0.5f) * cellWidth;
        float y = (row + 0.5f) * cellHeight;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so the grid gets a short tap and
        // not a long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor("the tap is handled", 500, () -> true);
    }
}
