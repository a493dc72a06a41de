package cn.milalia.jj_print.ui.errorBook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.http.repository.HttpRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.printer.PrinterRadio;
import standin.render.ShadowGPUImage;

/** A book's filter opened again shows the tag the list is filtered by. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorBookFilterAgainTest extends ErrorBookJobSupport {

    @Test
    public void theFilterOpenedAgainKeepsTheChosenTag() {
        ErrorBookManagerBean book = HttpRepository.getInstance().requestErrorBookList().blockingFirst().getResult().getList().get(0);
        ErrorBookListActivity list = open(ErrorBookListActivity.class, new Intent(app, ErrorBookListActivity.class).putExtra("managerBean", book));

        // Filter -> 试卷 -> search.
        tap(list.findViewById(R.id.text_screen));
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        ErrorBooksScreenActivity filter = open(ErrorBooksScreenActivity.class, pick.intent);
        tapTag(filter, "试卷");
        tap(filter.findViewById(R.id.button_save));
        // receiveResult finds the request by its intent, so the list gets the filter's result
        // intent as a RESULT_OK result for that request.
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        // Filter again: 试卷 is still chosen.
        tap(list.findViewById(R.id.text_screen));
        ErrorBooksScreenActivity again = open(ErrorBooksScreenActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // The chip is read only once its text shows under the new screen's window.
        waitFor("the tags are shown", 20000, () -> viewWithText(again.getWindow().getDecorView(), "试卷") != null);
        assertTrue("试卷 stays chosen", ((CheckBox) viewWithText(again.getWindow().getDecorView(), "试卷")).isChecked());
    }
}
