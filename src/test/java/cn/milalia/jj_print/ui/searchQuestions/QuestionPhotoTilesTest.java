/*
 * Checks that the text recognition tile under a laid-out question photo opens the OCR editor with
 * the recognised text and sends nothing to the question search. The photo is taken from the album,
 * cropped and saved without erasing red. It then goes past the guide into the editor. The OCR SDK
 * is told what text to return for the editor's photo path before any tile is tapped. The tile row
 * is scrolled to position 1 and polled until a child showing the text_ocr string appears; its
 * layout_base is tapped.
 */
package cn.milalia.jj_print.ui.searchQuestions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.ErrorBookJobSupport;
import cn.milalia.jj_print.ui.ocr.OCREditActivity;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.picture.PicGuideActivity;
import cn.milalia.jj_print.ui.picture.PictureDetailsActivity;
import cn.milalia.jj_print.ui.picture.PictureEditActivity;

import com.baidu.ocr.sdk.OCR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import standin.printer.PrinterRadio;
import standin.render.ShadowGPUImage;

/**
 * The actions under a laid-out question photo do what their tiles say: "Text recognition"
 * recognises the question's text; it does not send the photo to the question search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionPhotoTilesTest extends ErrorBookJobSupport {

    @Test
    public void theTextRecognitionTileRecognisesTheQuestion() throws Exception {
        // takeQuestionPhotoFromAlbum returns the crop screen showing the album photo.
        CropImageActivity crop = takeQuestionPhotoFromAlbum();
        tap(crop.findViewById(R.id.layout_picture));
        PictureDetailsActivity details = follow(crop, PictureDetailsActivity.class);
        // Saved straight away, with no red erasing, since only the tiles matter here.
        tap(details.findViewById(R.id.image_save));
        PicGuideActivity guide = follow(details, PicGuideActivity.class);
        tap(guide.findViewById(R.id.image_known));
        PictureEditActivity edit = follow(guide, PictureEditActivity.class);
        // What the recognition service reads on this photo.
        OCR.register(edit.getIntent().getStringExtra("path"), Collections.singletonList("计算：(2 + 3) × 4 = ?"));

        // The editor's action tiles live in this RecyclerView.
        RecyclerView tiles = edit.findViewById(R.id.layout_bottom_item);
        // A one-element array lets the polling lambda store the tile it finds, since a lambda can
        // only capture effectively final locals.
        View[] tile = new View[1];
        waitFor("the photo's actions are shown", 20000, () -> tiles.getChildCount() > 0);
        // The tiles sit in one row wider than the screen: the user swipes to the second one.
        tiles.scrollToPosition(1);
        // Each poll scans every child now attached; the last child whose subtree shows the
        // text_ocr string wins, and its layout_base is the area tapped.
        waitFor("the text recognition tile is shown", 20000, () -> {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (viewWithText(tiles.getChildAt(i), app.getString(R.string.text_ocr)) != null) {
                    tile[0] = tiles.getChildAt(i).findViewById(R.id.layout_base);
                }
            }
            return tile[0] != null;
        });
        tap(tile[0]);

        OCREditActivity text = follow(edit, OCREditActivity.class);
        EditText content = text.findViewById(R.id.edit_content);
        // The assertion message shows the editor's actual text if the registered question text is
        // missing.
        assertTrue(content.getText().toString(), content.getText().toString().contains("计算：(2 + 3) × 4 = ?"));
        // No request to a path containing /gateway-jqzy/ may have been made.
        assertFalse("the photo is not searched", serverStandIn.requests().stream().anyMatch(r -> r.contains("/gateway-jqzy/")));
    }
}
