package cn.milalia.jj_print.ui.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.bean.SubjectTypeContentBean;
import cn.milalia.jj_print.ui.english.EnglishJobSupport;
import cn.milalia.jj_print.ui.formula.constant.JumpFormulaType;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.AnswerPrintPreviewFragment;
import cn.milalia.jj_print.ui.searchQuestions.QuestionSearchJobTest;
import cn.milalia.jj_print.utils.CommonUtils;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;

/**
 * Job (answers): the answer tile's subjects, a subject's answer types, and one answer printed
 * through its print preview (AnswerPrintPreviewFragment), which shows the answer page in one web view
 * and captures it, laid out at print width, from another. The host has no web engine: the web views
 * get their layout from QuestionSearchJobTest.ShadowLaidOutWebView, and the pages' onload script call
 * (JBridge.setHeight) is made on the app's registered JBridge objects with the values a page would send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class,
        shadows = {QuestionSearchJobTest.ShadowLaidOutWebView.class, PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerPrintTest extends EnglishJobSupport {

    @Test
    public void browseAndPrintAnAnswer() throws Exception {
        FormulaAnswerActivity subjects = open(FormulaAnswerActivity.class,
                new Intent(app, FormulaAnswerActivity.class).putExtra(FormulaAnswerActivity.JUMP_KEY, JumpFormulaType.TYPE_ANSWER)).get();
        RecyclerView grades = subjects.findViewById(R.id.layout_list);
        waitFor("the grades show", 20000, () -> grades.getChildCount() == 2 && withText(grades, "初中") != null);
        tap((View) withText(grades.getChildAt(0), "数学").getParent());

        FormulaAnswerTypeActivity types = follow(subjects, FormulaAnswerTypeActivity.class).get();
        TabLayout tabs = types.findViewById(R.id.layout_tab);
        ViewPager pages = types.findViewById(R.id.layout_pager);
        waitFor("the answer types show", 20000, () -> tabs.getTabCount() == 2);
        assertEquals("解题技巧", tabs.getTabAt(0).getText().toString());
        waitFor("the first type's answers show", 20000, () -> shownPageRows(pages).getAdapter().getItemCount() == 3);
        RecyclerView rows = shownPageRows(pages);
        waitFor("the first answer is shown", 20000, () -> rows.getChildCount() > 0);
        // an answer row reads as its text, not as a picture's address
        String rowText = ((TextView) rows.getChildAt(0).findViewById(R.id.text_formula_content)).getText().toString();
        assertTrue(rowText, rowText.contains("初中数学解题技巧1") && !rowText.contains("http"));
        tap(rows.getChildAt(0));

        AppPrintPreviewActivity preview = follow(types, AppPrintPreviewActivity.class).get();
        SubjectTypeContentBean.ContentBean answer = (SubjectTypeContentBean.ContentBean)
                preview.getIntent().getBundleExtra(ContainerActivity.BUNDLE).getSerializable(AnswerPrintPreviewFragment.KEY_DETAILS_BEAN);
        assertEquals("初中数学解题技巧1", ((TextView) preview.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());
        WebView shown = preview.findViewById(R.id.web_view);
        WebView forPrint = preview.findViewById(R.id.web_view_print);
        String answerText = Jsoup.parse(answer.getContent()).text();
        assertTrue("the answer is on the page", Jsoup.parse(shadowOf(shown).getLastLoadDataWithBaseURL().data).text().contains(answerText));
        assertTrue("the answer is on the page to print", Jsoup.parse(shadowOf(forPrint).getLastLoadDataWithBaseURL().data).text().contains(answerText));
        // both pages load and report their height (CSS px) as their onload script does
        QuestionSearchJobTest.pageLoaded(forPrint, 300, 320);
        QuestionSearchJobTest.pageLoaded(shown, 300, 320);
        waitFor("the print page is laid out at print width", 20000, () -> forPrint.getWidth() > 0 && forPrint.getHeight() > 0);

        printFromPreview(preview);
        awaitPrinted(1);
        assertEquals(CommonUtils.getPrinterWidth(), printer.getPrintedPages().get(0).getWidth());
        assertTrue(printer.getPrintedPages().get(0).getHeight() > 0);
    }
}
