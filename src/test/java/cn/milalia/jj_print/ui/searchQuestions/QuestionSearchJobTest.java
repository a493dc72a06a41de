package cn.milalia.jj_print.ui.searchQuestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.ui.errorBook.ErrorBookJobSupport;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.utils.CommonUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/**
 * Job: search a question by its photo (the question-search API of the server stand-in) and open the
 * answer found in the print layout (question, answer, analysis, key points), tick "answer" and print it.
 * The page is a WebView; the host has no web engine: it draws nothing, runs no script and gives the
 * view no frame (Robolectric's WebView hands setFrame/onMeasure to an engine that is not there).
 * ShadowLaidOutWebView below does the engine's part of the layout only (the view takes its frame, and
 * is as high as the page it holds); the page's own script call is made on the app's JBridge object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {QuestionSearchJobTest.ShadowLaidOutWebView.class, PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionSearchJobTest extends ErrorBookJobSupport {

    /** The page's height and width in CSS px, as its onload script would report them. */
    private static final int PAGE_HEIGHT = 420;
    private static final int PAGE_WIDTH = 320;

    @Test
    public void aQuestionPhotoIsSearchedAndItsAnswerPrinted() throws Exception {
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

        // The page loads; its onload script reports its height through the app's JBridge object
        // (CommonWebView), which then hides all but the question. Robolectric runs no script, so the
        // test makes that same call on the registered object with the values the page would send.
        pageLoaded(web, PAGE_HEIGHT, PAGE_WIDTH);
        waitFor("the page shows the question only", 20000, () -> "javascript:showKaodian(0)".equals(shadowOf(web).getLastLoadedUrl()));
        // a 6-inch printer's page (1824 px wide), fitted to the screen: shown whole across it
        View screen = answer.findViewById(R.id.layout_scroll);
        waitFor("the page is laid out", 20000, () -> web.getWidth() > 0);
        assertEquals(1824, web.getWidth());
        assertTrue("no fit-to-screen box", answer.findViewById(R.id.layout_check_scale).isShown());
        tap(answer.findViewById(R.id.layout_check_scale));
        float shownWidth = web.getWidth();
        for (View v = (View) web.getParent(); v != screen; v = (View) v.getParent()) {
            shownWidth *= v.getScaleX();
        }
        assertTrue("the page is " + shownWidth + " px wide on a " + screen.getWidth() + " px screen", shownWidth <= screen.getWidth());
        tap(answer.findViewById(R.id.check_daan));
        assertEquals("the answer is shown again", "javascript:showDaan(1)", shadowOf(web).getLastLoadedUrl());

        // print: the page is captured as drawn (blank on the host) and printed from the print preview
        tap(answer.findViewById(R.id.button_print));
        AppPrintPreviewActivity preview = follow(answer, AppPrintPreviewActivity.class);
        printFromPreview(preview);
        StandInPrinter.Page printed = awaitPrintedPage();
        assertEquals(CommonUtils.getPrinterWidth(), printed.getWidth());
        assertTrue(printed.getHeight() > 0);
    }

    /** The page in the web view has loaded, and its onload script calls JBridge.setHeight(height, width). */
    public static void pageLoaded(WebView web, int heightCss, int widthCss) throws Exception {
        ((ShadowLaidOutWebView) Shadow.extract(web)).contentLaidOut(heightCss);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        Object bridge = shadowOf(web).getJavascriptInterface("JBridge");
        Method setHeight = bridge.getClass().getMethod("setHeight", int.class, int.class);
        setHeight.setAccessible(true);
        setHeight.invoke(bridge, heightCss, widthCss);
    }

    /**
     * The web engine's part of a WebView's layout (host limit: Robolectric's WebView has no engine and
     * never takes a frame): the view takes the frame its parent gives it, and a height not fixed by
     * the parent is the laid-out page's height, as the engine measures it. Nothing is drawn.
     */
    @Implements(WebView.class)
    public static class ShadowLaidOutWebView extends ShadowWebView {
        @RealObject
        private WebView realWebView;
        private int contentHeightCss;

        /** The engine has laid out a page this many CSS px high, and asks for a new layout. */
        void contentLaidOut(int heightCss) {
            contentHeightCss = heightCss;
            realWebView.requestLayout();
        }

        @Implementation
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                    ? View.MeasureSpec.getSize(heightMeasureSpec)
                    : Math.round(contentHeightCss * realWebView.getResources().getDisplayMetrics().density);
            reflector(ViewLayout.class, realWebView).setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), height);
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(ViewLayout.class, realWebView).setFrame(left, top, right, bottom);
        }
    }

    @ForType(View.class)
    interface ViewLayout {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);

        void setMeasuredDimension(int measuredWidth, int measuredHeight);
    }
}
