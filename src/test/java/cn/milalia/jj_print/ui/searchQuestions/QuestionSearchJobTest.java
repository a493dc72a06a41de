package cn.milalia.jj_print.ui.searchQuestions;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.ui.errorBook.ErrorBookJobSupport;
import cn.milalia.jj_print.ui.photo.CropImageActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import standin.printer.PrinterRadio;
import standin.render.ShadowGPUImage;
import standin.render.ShadowImageOpencvChangeUtils;
import standin.render.ShadowOpenCvUtils;

/**
 * Job: search a question by its photo (the question-search API of the server stand-in) and open the
 * answer found in the print layout (question, answer, analysis, key points).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class, ShadowOpenCvUtils.class,
        ShadowImageOpencvChangeUtils.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionSearchJobTest extends ErrorBookJobSupport {

    @Test
    public void aQuestionPhotoIsSearchedAndItsAnswerLaidOutForPrint() throws Exception {
        connectThroughPrintService();
        CropImageActivity crop = takeQuestionPhotoFromAlbum();
        tap(crop.findViewById(R.id.layout_search));

        JingyouSearchResultActivity results = follow(crop, JingyouSearchResultActivity.class);
        ViewPager pages = firstOf(results.getWindow().getDecorView(), ViewPager.class);
        waitFor("the questions found are shown", 20000, () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        tap(results.findViewById(R.id.layout_print));

        Intent opened = nextStarted(results, PrintPreviewActivity.class);
        SubjectBean found = (SubjectBean) opened.getSerializableExtra("subjectBean");
        assertTrue("the server's question is the one opened", found.getMethod() != null && !found.getMethod().isEmpty());
        PrintPreviewActivity answer = open(PrintPreviewActivity.class, opened);
        WebView web = firstOf(answer.findViewById(R.id.layout_scroll), WebView.class);
        waitFor("the answer is laid out for print", 20000, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        Document page = Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(page.text(), page.getElementById("timu").text().contains(Jsoup.parse(found.getContent()).text()));
        assertTrue(page.text(), page.getElementById("daan").text().contains(Jsoup.parse(found.getMethod()).text()));
        // Printing it takes a picture of this page as the web engine draws it; the host has no web
        // engine (the page is never drawn, its view stays 0 high), so the test ends here.
    }
}
