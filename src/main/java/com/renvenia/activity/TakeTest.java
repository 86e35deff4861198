/*
 * Runs one multiple-choice test. onCreate opens the shared database if needed, then loads every
 * question for the item, pack and pack group passed in the Intent. Each question is kept as a map
 * holding its HTML text, its answer list, the 1-based number of the correct answer and the
 * learner's current choice. Next and Previous store the checked option into the current map before
 * moving currentIndex and redrawing. Submitting counts matches, stores a score out of five in
 * shared preferences and shows a result dialog; it then switches to review mode, where
 * showQuestion colours the chosen and correct options and locks them.
 */
package com.renvenia.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renvenia.customize.CircularScoreView;
import com.renvenia.english_test_pack_six.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.AdManager;
import core.TouchEffectListener;
import core.DatabaseHelper;
import core.LibraryLoader;
import app.core.PurchaseManager;
import app.core.ScoreAnimation;

/**
 * Question state lives only in the questions list and currentIndex: views read it through
 * showQuestion and write back through saveSelection, so any new way of changing question must call
 * saveSelection first or the current choice is lost.
 */
public class TakeTest extends AppCompatActivity {
    private RadioGroup answerGroup;
    private RadioButton optionA;
    private RadioButton optionB;
    private RadioButton optionC;
    private RadioButton optionD;
    private Button nextButton;
    private Button prevButton;
    private TextView questionText;
    private TextView progressText;
    private TextView titleText;
    private ImageButton submitButton;
    private ImageButton backButton;
    private ImageButton printButton;
    /**
     * Each map has "question" (HTML string), "answer" (ArrayList<String> in database row order),
     * "iCorrect" (Integer numbered by that order) and "iSelect" (Integer, 0 for none).
     */
    private ArrayList<HashMap<String, Object>> questions;
    int currentIndex = 0;
    /**
     * Incremented once per question row while loading, so it equals questions.size() and is the
     * divisor of both scores in submitTest.
     */
    int questionCount = 0;
    String lessonName;
    int itemId;
    int packId;
    int packGroupId;
    /**
     * Preference key under which submitTest writes the score out of five; it comes from the
     * "LessonScore" extra.
     */
    String lessonScoreKey;
    /**
     * Set by submitTest and never cleared; once set, showQuestion paints the answers and disables
     * the options.
     */
    boolean reviewMode = false;
    /**
     * Copies the checked radio button into the current map's "iSelect" as 1 for A through 4 for D,
     * or 0 when nothing is checked.
     */
    private void saveSelection() {
        HashMap<String, Object> item = questions.get(currentIndex);
        int selected = 0;
        if (optionA.isChecked()) selected = 1;
        else if (optionB.isChecked()) selected = 2;
        else if (optionC.isChecked()) selected = 3;
        else if (optionD.isChecked()) selected = 4;
        
        item.put("iSelect", selected);
    }
    /**
     * Must run after setContentView, because every lookup searches the inflated activity_answers
     * layout; each button gets a TouchEffectListener for press feedback and a click listener that
     * forwards to its handler.
     */
    private void bindViews() {
        backButton = findViewById(R.id.backbtnd);
        submitButton = findViewById(R.id.submitbtn);
        printButton = findViewById(R.id.printbtnd);
        nextButton = findViewById(R.id.btn_next);
        prevButton = findViewById(R.id.btn_prev);
        optionA = findViewById(R.id.option_a);
        optionB = findViewById(R.id.option_b);
        optionC = findViewById(R.id.option_c);
        optionD = findViewById(R.id.option_d);
        answerGroup = findViewById(R.id.answerGroup);
        titleText = findViewById(R.id.titleText);
        questionText = findViewById(R.id.questionText);
        progressText = findViewById(R.id.tvQuestionNo);
        //Event listeners
        backButton.setOnTouchListener(new TouchEffectListener());
        nextButton.setOnTouchListener(new TouchEffectListener());
        prevButton.setOnTouchListener(new TouchEffectListener());
        submitButton.setOnTouchListener(new TouchEffectListener());
        backButton.setOnClickListener(v -> onBackClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));
        prevButton.setOnClickListener(v -> onPrevClick(v));
        submitButton.setOnClickListener(v -> onSubmitClick(v));
        printButton.setOnTouchListener(new TouchEffectListener());
        printButton.setOnClickListener(v -> onPrintClick(v));
    }
    /**
     * Redraws the screen from the map at currentIndex, so that field must already point at the
     * wanted question; the progress line is 1-based, e.g. index 4 of 10 shows "Question 5/10".
     */
    private void showQuestion(int index) {
        progressText.setText("Question " + (currentIndex + 1) + "/" + questionCount);
        HashMap<String, Object> q = questions.get(currentIndex);
        questionText.setText(Html.fromHtml((String) q.get("question")));
        ArrayList<String> answers = (ArrayList<String>) q.get("answer");
        // On the first question Previous is disabled and dimmed by an AlphaAnimation fixed at 0.3
        // opacity; every other question restores full opacity.
        if (currentIndex == 0) {
            prevButton.setEnabled(false);
            prevButton.setAnimation(new AlphaAnimation(0.3F, 0.3F));
        } else {
            prevButton.setEnabled(true);
            prevButton.setAnimation(new AlphaAnimation(1.0F, 1.0F));
        }

        // Backgrounds are reset on every draw so review colours from one question do not stay on
        // the next.
        optionA.setBackgroundResource(R.drawable.current_color);
        optionB.setBackgroundResource(R.drawable.current_color);
        optionC.setBackgroundResource(R.drawable.current_color);
        optionD.setBackgroundResource(R.drawable.current_color);

		// A and B are always filled, while C and D show only when the list has a third or fourth
		// entry; INVISIBLE keeps their space, so a two-answer question hides both without shifting
		// the layout.
		if (answers != null) {
			optionA.setText("A. " + answers.get(0));
			optionB.setText("B. " + answers.get(1));

			if(answers.size()>2) {
				optionC.setVisibility(View.VISIBLE);
				optionC.setText("C. " + answers.get(2));
			} else {
				optionC.setVisibility(View.INVISIBLE);
			}

			if(answers.size()>3) {
				optionD.setVisibility(View.VISIBLE);
				optionD.setText("D. " + answers.get(3));
			} else {
				optionD.setVisibility(View.INVISIBLE);
			}
            // Clearing first stops the previous question's check from carrying over when this one
            // has iSelect 0; the switch then re-checks the saved choice and, in review mode,
            // paints it red.
            answerGroup.clearCheck();
            int selected = (int) q.get("iSelect");
            switch (selected) {
                case 1:
                    optionA.setChecked(true);
                    if (reviewMode) optionA.setBackgroundColor(Color.parseColor("#FF9999"));
                    break;
                case 2:
                    optionB.setChecked(true);
                    if (reviewMode) optionB.setBackgroundColor(Color.parseColor("#FF9999"));
                    break;
                case 3:
                    optionC.setChecked(true);
                    if (reviewMode) optionC.setBackgroundColor(Color.parseColor("#FF9999"));
                    break;
                case 4:
                    optionD.setChecked(true);
                    if (reviewMode) optionD.setBackgroundColor(Color.parseColor("#FF9999"));
                    break;
            }
		}
        //Show correct answer
        if (reviewMode) {
            // The correct option is painted green after the chosen one turned red, so a right pick
            // ends green: iSelect 2 with iCorrect 2 leaves B green only.
            int correct = (int) q.get("iCorrect");
            switch (correct) {
                case 1:
                    optionA.setBackgroundColor(Color.parseColor("#99FF99"));
                    break;
                case 2:
                    optionB.setBackgroundColor(Color.parseColor("#99FF99"));
                    break;
                case 3:
                    optionC.setBackgroundColor(Color.parseColor("#99FF99"));
                    break;
                case 4:
                    optionD.setBackgroundColor(Color.parseColor("#99FF99"));
                    break;
            }
            // Disabling all four options in review mode keeps the scored answers from being
            // changed.
            optionA.setEnabled(false);
            optionB.setEnabled(false);
            optionC.setEnabled(false);
            optionD.setEnabled(false);
        }
    }

    /**
     * Builds one HTML document for the whole list (title, one table row per question with a
     * checkbox and label per answer, then a shaded line of correct letters in order) and hands it
     * to PurchaseManager.printHtml as a single string.
     */
    private void printAnswerSheet(ArrayList<HashMap<String, Object>> questions){
        StringBuilder htmlBody = new StringBuilder();
        int row = 0;
        String result = "Answer Sheet: ";

        htmlBody.append("<html>");
        htmlBody.append("<head>");
        htmlBody.append("<style type=\"text/css\">");
        htmlBody.append(" .question {");
        htmlBody.append("    font-weight: bold;");
        htmlBody.append("    margin: 5px 0 0 0;");
        htmlBody.append("    position: relative;");
        htmlBody.append("    padding: 0 0 5px 0;");
        htmlBody.append(" }");
        // Each table ends with a page break, and question blocks avoid being split across pages.
        htmlBody.append(" table {page-break-after:always}");
        htmlBody.append(" tr div {display:block; page-break-inside:avoid; page-break-after:auto}");
        htmlBody.append("</style>");
        htmlBody.append("</head>");
        htmlBody.append("<body>");
        htmlBody.append("<div style=\"font-size:100%;\" id=\"printedDiv\">");
        htmlBody.append("<h3>" + titleText.getText() + "</h3>");
        htmlBody.append("<table style=\"width: 100%; border-spacing: 0px 10px;\">");

        for (HashMap<String, Object> q : questions) {
            row = row + 1;
            String question = q.get("question").toString();
            String iCorrect = q.get("iCorrect").toString();
            ArrayList<String> answers = (ArrayList<String>) q.get("answer");
            int i = 0;
            // Removes a leading run of digits and the single character after it. For example, "3.
            // What is" becomes "What is" before it is renumbered with the sheet's own row number.
            question = row + ". " + question.replaceFirst("^\\d+.", "").trim();
            htmlBody.append("<tr><div>");
            htmlBody.append("<td><div style=\"padding:5px; border:1px solid gray\">");
            htmlBody.append("<div class=\"question\">").append(question).append("</div>");

            for (String s : answers) {
                i++;
                // Ids such as "q3_ans2" differ per question and answer, so each label's for
                // attribute ties to its own checkbox.
                String questionId = "q" + row + "_ans" + i;
                // Only the first four answers get a letter prefix; a fifth or later one is printed
                // as stored.
                s = (i==1) ? "A. " + s : s;
                s = (i==2) ? "B. " + s : s;
                s = (i==3) ? "C. " + s : s;
                s = (i==4) ? "D. " + s : s;
                htmlBody.append("<input type=\"checkbox\" id=\"").append(questionId).append("\"><label for=\"").append(questionId).append("\">").append(s).append("</label><br>");
            }
            htmlBody.append("</div></td>");
            htmlBody.append("</div></tr>");

            // iCorrect holds the stored answer number, so a 3 passes the removal of '0' and ';'
            // unchanged and becomes "C"; three questions with answers 2, 3, 1 give "Answer Sheet:
            // B C A ".
            iCorrect = iCorrect.replaceAll("[0;]", "").trim();
            iCorrect = iCorrect.replace("1", "A");
            iCorrect = iCorrect.replace("2", "B");
            iCorrect = iCorrect.replace("3", "C");
            iCorrect = iCorrect.replace("4", "D");
            result = result + iCorrect + " ";
        }

        htmlBody.append("</table>");
        htmlBody.append("<br><div style=\"background-color: #DCDCDC;\"><b>" + result + "</b></div><br>");
        htmlBody.append("</div></body></html>");
        PurchaseManager.printHtml(this, htmlBody.toString());
    }

    /**
     * Closing the result dialog hands control to AdManager for an interstitial, passing no
     * callback.
     */
    private void onCloseResult(AlertDialog dialog, View v) {
        dialog.dismiss();
        AdManager.showInterstitialWithCallback(this, null);
    }

    /**
     * Non-cancelable, so the learner must choose Yes, which scores the test through submitTest, or
     * No, which only dismisses.
     */
    public void showFinishDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Do you want to finish?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialog, which) -> onFinishConfirmed(dialog, which));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialog, which) -> onFinishCancelled(dialog, which));
        alertDialog.show();
    }

    private void onFinishConfirmed(DialogInterface dialogInterface, int i) {
        submitTest();
    }

    private static void onFinishCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Saves the current question's choice first, because navigation saves only when moving away,
     * and the last question is never moved away from.
     */
    public void submitTest() {
        saveSelection();
        int count = 0;
        for (int i = 0; i < this.questions.size(); i++) {
            HashMap<String, Object> q = questions.get(i);
            // Both values are autoboxed ints and Integer.valueOf caches small values, so == holds
            // for equal answer numbers; an unanswered 0 never matches a stored answer number.
            if (q.get("iCorrect") == q.get("iSelect")) {
                count++;
            }
        }
        // Float division keeps fractions: 7 correct of 10 gives 0.7 times 5, which is 3.5.
        float scoreOutOfFive = ((float) count / questionCount) * 5;
        //Save preference
        SharedPreferences myLessons = getSharedPreferences("MyLessonsFile", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myLessons.edit();
        prefsEditor.putFloat(lessonScoreKey, scoreOutOfFive);
        // apply writes the preference asynchronously, so the dialog appears without waiting on
        // storage.
        prefsEditor.apply();
        reviewMode = true;
        // Integer arithmetic truncates the percentage: 2 of 3 gives 200 / 3, which is 66.
        int score = (count * 100) / questionCount;
        // Show the result dialog
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent because the AlertDialog attaches it through setView below.
        View dialogLayout = inflater.inflate(R.layout.text_show_notification, null, false);

        // Set up the button for the custom layout
        dialogLayout.findViewById(R.id.btnClose).setOnClickListener(v -> onCloseResult(alertDialog, v));

        // The score is set directly and then animated by a ScoreAnimation that runs for two
        // seconds.
        CircularScoreView circularScoreView = dialogLayout.findViewById(R.id.circularView);

        //Score
        circularScoreView.setScore(score);

        // Create a new ScoreAnimation.
        ScoreAnimation scoreAnimation = new ScoreAnimation(circularScoreView, score);

        // Set the animation duration in milliseconds.
        scoreAnimation.setDuration(2000); // 2 seconds

        // Start the animation.
        circularScoreView.startAnimation(scoreAnimation);

        // Retrieve the TextViews from the custom layout
        TextView correctMSG = dialogLayout.findViewById(R.id.correctqalert);
        TextView incorrectMSG = dialogLayout.findViewById(R.id.incorrectqalert);

        // Set the text views to the values of count and (questionCount - count)
        correctMSG.setText("CORRECT: " + count);
        // Subtracting from questionCount counts unanswered questions as incorrect.
        incorrectMSG.setText("INCORRECT: " + (questionCount - count));

        alertDialog.setCancelable(false);
        alertDialog.setView(dialogLayout);
        alertDialog.show();

        //Disable post button
        submitButton.setEnabled(false);
        // Submit stays disabled and half-transparent so the button cannot score the attempt again,
        // and redrawing the current question applies the review colours at once.
        submitButton.setAlpha(0.5F);
        showQuestion(currentIndex);
    }

    @SuppressLint("Range")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);
        // The database must be open before the queries below, and bindViews must precede the
        // Intent reads because titleText is set from an extra.
        restoreStateAndOpenDb(savedInstanceState);
        setRequestedOrientation(PurchaseManager.getScreenOrientation(this));
        AdManager.init(this, null);
        bindViews();
        // Get the passed extra
        Intent intent = getIntent();
        lessonName = intent.getStringExtra("Lesson");
        // Id extras that are absent default to 1.
        itemId = intent.getIntExtra("ItemID", 1);
        packId = intent.getIntExtra("PackID", 1);
        packGroupId = intent.getIntExtra("PackGroupID", 1);
        lessonScoreKey = intent.getStringExtra("LessonScore");
        titleText.setText(intent.getStringExtra("TitleLesson"));

        // Create a new cursor and run the query
        String sql = "SELECT QuestionID, Content FROM question WHERE ItemID = " + itemId + " AND PackID = " + packId + " AND PackGroupID = " + packGroupId;
        Cursor qcursor = PurchaseManager.database.rawQuery(sql, null);

        // Move to the first row
        qcursor.moveToFirst();
        questions = new ArrayList<>();
        // Loop through the rows
        do {
            // Each question row becomes one map and adds one to questionCount.
            questionCount++;
            HashMap<String, Object> item = new HashMap<>();
            item.put("question", qcursor.getString(qcursor.getColumnIndex("Content")));
            // Each question's answers come from their own query; iAnswer numbers them 1, 2, 3 in
            // returned order, and a row with IsCorrect 1 records its number, so if several rows
            // are flagged the last one wins.
            Cursor acursor = PurchaseManager.database.rawQuery("SELECT trim(Content) as Content, IsCorrect as isCorrect FROM Answer WHERE QuestionID = "
                    + qcursor.getInt(qcursor.getColumnIndex("QuestionID")) + ";", null);
            acursor.moveToFirst();
            ArrayList<String> answer = new ArrayList<>();
            int iAnswer = 1;
            do {
                answer.add(acursor.getString(acursor.getColumnIndex("Content")));
                if (acursor.getInt(acursor.getColumnIndex("isCorrect")) == 1) {
                    item.put("iCorrect", iAnswer);
                }
                iAnswer++;
            } while (acursor.moveToNext());
            acursor.close();
            //put answer to q
            item.put("answer", answer);
            // Every question starts unanswered with iSelect 0.
            item.put("iSelect", 0);
            //put question to list
            questions.add(item);
        } while (qcursor.moveToNext());
        qcursor.close();
        // The first question is drawn only after the whole list is built.
        showQuestion(currentIndex);
    }

    /**
     * Saves the audio path and ads flag, the two values shared through PurchaseManager and
     * AdManager; restoreStateAndOpenDb puts them back on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("AUDIO_PATH", PurchaseManager.audioPath);
        outState.putBoolean("DisableAds", AdManager.removeAdsEnabled);
    }

    /**
     * On the last question Next opens the finish dialog instead of moving; that question's choice
     * is then saved by submitTest.
     */
    public void nextQuestion() {
        if (currentIndex < questionCount - 1) {
            saveSelection();
            currentIndex++;
            showQuestion(currentIndex);
        } else {
            showFinishDialog();
        }
    }

    /**
     * Public with a single View parameter, the form Android needs for a handler named in a
     * layout's onClick attribute; it advances like Next.
     */
    public void radioClick(View view) {
        nextQuestion();
    }

    /**
     * The database handle is held in PurchaseManager and opened only when it is still null; the
     * native sqlcipher library is loaded before DatabaseHelper opens "Data.db".
     */
    public void restoreStateAndOpenDb(Bundle savedInstanceState) {
        if(savedInstanceState!=null){
            PurchaseManager.audioPath = savedInstanceState.getString("AUDIO_PATH");
            AdManager.removeAdsEnabled = savedInstanceState.getBoolean("DisableAds",false);
        }
        if (PurchaseManager.database == null) {
            // Load sqlcipher native library
            LibraryLoader.loadLibrary(this, "sqlcipher");
            PurchaseManager.database = DatabaseHelper.getInstance(this, "Data.db").getDatabase();
        }
    }

    /**
     * At the first question this does nothing, matching the disabled Previous button.
     */
    public void previousQuestion() {
        if (currentIndex > 0) {
            saveSelection();
            currentIndex--;
            showQuestion(currentIndex);
        }
    }
    /**
     * finish() closes the test without saving choices or a score.
     */
    private void onBackClick(View view){
        finish();
    }

    private void onNextClick(View v){
        nextQuestion();
    }

    private void onPrevClick(View v){
        previousQuestion();
    }

    private void onSubmitClick(View v){
        submitTest();
    }

    /**
     * Works from the current list before or after submission; the learner's choices are not part
     * of the sheet.
     */
    private void onPrintClick(View v){
        printAnswerSheet(questions);
    }
}
