/*
 * Shows the lessons of one pack as a vertical list and lets the user go back. Main passes
 * PackGroupID, PackID and PackName in the intent. onCreate first restores the static ad flag and
 * audio path and makes sure the shared database handle in PurchaseManager is open. It then queries
 * one row per ItemID and turns each row into a LessonItem for LessonAdapter. The two static values
 * are written out again in onSaveInstanceState, and screen orientation is reapplied on every
 * create and resume.
 */
package com.renvenia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.AdManager;
import com.renvenia.english_test_pack_six.R;
import core.DatabaseHelper;
import core.LessonAdapter;
import core.LessonItem;
import core.LibraryLoader;
import app.core.PurchaseManager;
import core.TouchEffectListener;

public class Lesson extends AppCompatActivity {

    RecyclerView lessonList;
    ImageButton backButton;
    TextView title;
    /**
     * Filled once in onCreate from the query and handed to the adapter; its current size also
     * numbers the fallback lesson titles.
     */
    ArrayList<LessonItem> lessons = new ArrayList<>();

    LessonAdapter adapter;

    private void initViews() {
        backButton = findViewById(R.id.imagebutton_other_back);
        title = findViewById(R.id.textview_title);
        lessonList = findViewById(R.id.rec_list);

        backButton.setOnTouchListener(new TouchEffectListener());
        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * The ad flag and PurchaseManager.audioPath live in static fields and are lost if the process
     * dies, so they are read back from the saved bundle before anything uses them.
     */
    public void restoreStateAndOpenDb(Bundle savedInstanceState){
        if(savedInstanceState != null){
            PurchaseManager.audioPath = savedInstanceState.getString("AUDIO_PATH");
            AdManager.removeAdsEnabled = savedInstanceState.getBoolean("DisableAds",false);
        }

        // The shared handle is created at most once per process; the sqlcipher native library is
        // loaded first so DatabaseHelper can open Data.db.
        if(PurchaseManager.database == null){
            LibraryLoader.loadLibrary(this, "sqlcipher");
            PurchaseManager.database = DatabaseHelper.getInstance(this,"Data.db").getDatabase();
        }
    }

    /**
     * getColumnIndex can return -1 for a missing column, which lint flags on each getInt/getString
     * call; the annotation silences that check.
     */
    @SuppressLint("Range")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list_layout_7);
        // Must run before the query below, since it restores the static state and opens
        // PurchaseManager.database if needed.
        restoreStateAndOpenDb(savedInstanceState);
        // Applied here and again in onResume, so a choice saved on the settings screen takes
        // effect when the user comes back.
        setRequestedOrientation(PurchaseManager.getScreenOrientation(this));

        initViews();

        Intent intent = getIntent();
        // Both IDs default to 0 when the extra is absent.
        int packGroupId = intent.getIntExtra("PackGroupID", 0);
        int packId = intent.getIntExtra("PackID", 0);
        title.setText(intent.getStringExtra("PackName"));

        if(PurchaseManager.database == null){
            LibraryLoader.loadLibrary(this, "sqlcipher");
            PurchaseManager.database = DatabaseHelper.getInstance(this,"Data.db").getDatabase();
        }

        // GROUP BY ItemID yields one row per lesson item even when the item has many questions;
        // SQLite fills the other columns, such as Theme, from one row of each group.
        String sql = "SELECT * FROM Question WHERE PackGroupID = " + packGroupId + " AND PackID = " + packId + " GROUP BY ItemID";
        Cursor cursor = PurchaseManager.database.rawQuery(sql, null);

        cursor.moveToFirst();
        do{
            LessonItem lesson = new LessonItem();
            lesson.itemId = cursor.getInt(cursor.getColumnIndex("ItemID"));
            lesson.packId = cursor.getInt(cursor.getColumnIndex("PackID"));
            lesson.packGroupId = cursor.getInt(cursor.getColumnIndex("PackGroupID"));
            String theme = cursor.getString(cursor.getColumnIndex("Theme"));
            // A blank theme is replaced by the row's position: if the third row has no theme, its
            // title becomes "Lesson 3".
            if(PurchaseManager.isBlank(theme))
                theme = "Lesson " + (lessons.size() + 1);
            lesson.title = theme;

            lessons.add(lesson);
        }while(cursor.moveToNext());
        cursor.close();

        //Show List
        adapter = new LessonAdapter(this, R.layout.adt_lesson, lessons);
        lessonList.setAdapter(adapter);
        lessonList.setLayoutManager(new LinearLayoutManager(this));
        lessonList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onResume(){
        super.onResume();
        AdManager.showDefaultBanner(this);
        setRequestedOrientation(PurchaseManager.getScreenOrientation(this));

        // Redraws the rows each time the screen returns to the front; the lesson list itself is
        // not queried again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        // These keys are the ones restoreStateAndOpenDb reads back when the activity is recreated.
        savedInstanceState.putString("AUDIO_PATH", PurchaseManager.audioPath);
        savedInstanceState.putBoolean("DisableAds", AdManager.removeAdsEnabled);
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
