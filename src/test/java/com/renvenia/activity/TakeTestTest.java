/*
 * Robolectric tests of TakeTest, a four-question lesson quiz opened with item, pack, group,
 * score-key and title extras. They check the question display, moving between questions with
 * chosen answers kept, and the finish prompt. They also check scoring, including the saved result,
 * the result dialog and the review colours, and printing the answer sheet. SheetWebView stands in
 * for WebView. It records the HTML it is given and reports a successful page load, so the print
 * step that waits on loading runs. open resets the static database and ads flag, then builds a
 * resumed activity before each test.
 */
package com.renvenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvenia.customize.CircularScoreView;
import com.renvenia.english_test_pack_six.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.core.AdManager;
import app.core.AppState;
import app.core.PurchaseManager;

/** Grammar, Tenses, lesson 1: answers B; A, B (two answers); B, A, C (three); C. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TakeTestTest.SheetWebView.class)
public class TakeTestTest {
    /**
     * A fresh activity is built in open for every test.
     */
    private TakeTest test;

    @Implements(WebView.class)
    public static class SheetWebView extends ShadowWebView {
        /**
         * This field is static, so it holds the last page loaded by any WebView. Tests read it
         * after printing.
         */
        static String html;

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            html = data;
            // The shadow loads no real page. Firing the page-load callbacks here lets code that
            // waits for the load go on to print.
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Before
    public void open() {
        // PurchaseManager.database is static. Setting it to null drops any instance left by an
        // earlier test.
        PurchaseManager.database = null;
        AdManager.removeAdsEnabled = false;
        // LessonScore "score-1" is the preferences key the result is saved under, as checked in
        // the later tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeTest.class).putExtra("ItemID", 1)
                .putExtra("PackID", 1).putExtra("PackGroupID", 1).putExtra("LessonScore", "score-1")
                .putExtra("TitleLesson", "Present simple");
        // setup runs create, start and resume, so the first question is already showing.
        test = Robolectric.buildActivity(TakeTest.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) test.findViewById(id)).getText().toString();
    }

    private RadioButton option(int id) {
        return test.findViewById(id);
    }

    private Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling first lets a posted dialog appear. A dismissed latest dialog counts as no dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void showsEachQuestionWithItsOptionsAndHidesMissingOnes() {
        assertEquals("Question 1/4", text(R.id.tvQuestionNo));
        assertEquals("Present simple", text(R.id.titleText));
        assertEquals("D. gone", text(R.id.option_d));
        test.findViewById(R.id.btn_next).performClick();
        assertEquals("Question 2/4", text(R.id.tvQuestionNo));
        assertEquals("B. plays", text(R.id.option_b));
        // Question 2 has only two answers, so options C and D are INVISIBLE and keep their space.
        // Question 3 has three answers, so only D is hidden.
        assertEquals(View.INVISIBLE, option(R.id.option_c).getVisibility());
        assertEquals(View.INVISIBLE, option(R.id.option_d).getVisibility());
        test.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, option(R.id.option_c).getVisibility());
        assertEquals(View.INVISIBLE, option(R.id.option_d).getVisibility());
    }

    @Test
    public void tappingAnOptionMovesOnAndEachChoiceIsKept() {
        // Tapping an option records it and advances. The new question starts with nothing checked.
        option(R.id.option_b).performClick();
        assertEquals("Question 2/4", text(R.id.tvQuestionNo));
        assertFalse(option(R.id.option_b).isChecked());
        test.findViewById(R.id.btn_prev).performClick();
        assertTrue(option(R.id.option_b).isChecked());
        // Going back restores the earlier choice. The previous button is disabled on question 1.
        assertFalse(test.findViewById(R.id.btn_prev).isEnabled());
    }

    @Test
    public void lastQuestionAsksBeforeFinishingAndNoStays() {
        // Three nextQuestion calls reach question 4 of 4. Pressing next there asks before
        // finishing instead of advancing.
        for (int i = 0; i < 3; i++) test.nextQuestion();
        test.findViewById(R.id.btn_next).performClick();
        Dialog finish = dialog();
        assertEquals("Do you want to finish?", ((TextView) finish.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) finish).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertTrue(dialog() == null);
        // Answering No keeps the quiz open and saves no score.
        assertFalse(test.getSharedPreferences("MyLessonsFile", Context.MODE_PRIVATE).contains("score-1"));
    }

    @Test
    public void submitScoresSavesAndReviews() {
        option(R.id.option_b).performClick();                 // right
        test.nextQuestion();                                  // left unanswered
        option(R.id.option_c).performClick();                 // wrong
        option(R.id.option_c).performClick();                 // right, last question
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The result dialog's root view is taken so its count labels can be found by id.
        View result = dialog().findViewById(R.id.circularView).getRootView();
        // Two of four answers are right; the unanswered question counts as incorrect. The saved
        // 2.5 matches 2/4 of 5, and the circle's 50 matches 2/4 of 100.
        assertEquals(2.5f, test.getSharedPreferences("MyLessonsFile", Context.MODE_PRIVATE).getFloat("score-1", -1), 0);
        assertEquals(50, ((CircularScoreView) result.findViewById(R.id.circularView)).getScore());
        assertEquals("CORRECT: 2", ((TextView) result.findViewById(R.id.correctqalert)).getText().toString());
        assertEquals("INCORRECT: 2", ((TextView) result.findViewById(R.id.incorrectqalert)).getText().toString());
        // Submit is disabled once the quiz is scored.
        assertFalse(test.findViewById(R.id.submitbtn).isEnabled());
        result.findViewById(R.id.btnClose).performClick();
        assertTrue(dialog() == null);
        // From question 4 this goes back to question 3 in review. The wrong choice C turns red,
        // the right answer B turns green, and the options no longer take taps.
        test.previousQuestion();
        assertEquals(Color.parseColor("#FF9999"), ((ColorDrawable) option(R.id.option_c).getBackground()).getColor());
        assertEquals(Color.parseColor("#99FF99"), ((ColorDrawable) option(R.id.option_b).getBackground()).getColor());
        assertFalse(option(R.id.option_a).isEnabled());
    }

    @Test
    public void printHandsTheAnswerSheetToThePrintFramework() {
        AppState.printStarted = false;
        // Pressing print sets AppState.printStarted straight away. The sheet itself goes to
        // printing only after the page load.
        test.findViewById(R.id.printbtnd).performClick();
        assertTrue(AppState.printStarted);
        assertTrue(ShadowToast.getTextOfLatestToast() == null);   // nothing is printed before the page loads
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("print failed", ShadowToast.getTextOfLatestToast());   // no print service here
        assertTrue(SheetWebView.html.contains("<h3>Present simple</h3>"));
        assertTrue(SheetWebView.html.contains(">1. She ___ to school every day.</div>"));
        assertTrue(SheetWebView.html.contains(">C. Is</label>"));
        // The key lists each question's correct answer followed by a space, whatever was chosen.
        // Here nothing was answered.
        assertTrue(SheetWebView.html.contains("<b>Answer Sheet: B A B C </b>"));
    }
}
