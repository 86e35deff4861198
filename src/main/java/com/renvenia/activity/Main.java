/*
 * Home screen that lists pack groups with their packs in an expandable list and opens Lesson for a
 * tapped pack. onCreate starts billing, sets up ads unless they were removed, binds the views,
 * loads groups and packs from the database, then builds the adapter from the loaded list. The
 * database handle opened here is stored in PurchaseManager.database, where Lesson picks it up.
 * Leaving takes two back presses within three seconds. Banner ads and orientation are refreshed on
 * each resume.
 */
package com.renvenia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.AdManager;
import com.renvenia.english_test_pack_six.R;
import core.DatabaseHelper;
import core.LibraryLoader;
import core.PackGroup;
import core.PackGroupAdapter;
import app.core.PurchaseManager;
import core.TouchEffectListener;

public class Main extends AppCompatActivity {

    ImageButton settingButton;
    private List<PackGroup> packGroups;
    private ExpandableListView groupList;

    /**
     * Static, so it outlives a recreated activity; starting at 0, the first press after process
     * start only shows the toast.
     */
    private static long lastBackPressed;
    //region Event handling

    @Override
    public void onBackPressed() {
        // Exit only when back is pressed twice within three seconds
        if (lastBackPressed + 3000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finishAndRemoveTask();
        } else Toast.makeText(getBaseContext(), "Press once again to exit!",
                Toast.LENGTH_SHORT).show();
        // Updated on every press: a press at 10000 ms sets it, a second press at 12000 ms passes
        // 10000 + 3000 > 12000 and exits, while one at 14000 ms only shows the toast again.
        lastBackPressed = System.currentTimeMillis();
    }

    private void initViews() {
        settingButton = findViewById(R.id.imagebutton_main_settings);

        settingButton.setOnTouchListener(new TouchEffectListener());

        groupList = findViewById(R.id.expandablelistview_main_quiz_list);

        // The announcement check only runs with a network connection, once per start.
        if(PurchaseManager.isNetworkConnected(this)){
            PurchaseManager.getInstance().checkAnnouncementAsync(this);
        }
    }

    private void setupGroupList(){
        PackGroupAdapter adapter = new PackGroupAdapter(this, groupList, packGroups);
        groupList.setAdapter(adapter);
        groupList.setOnChildClickListener(this::onChildClick);
        // Every group is expanded up front so all packs are visible without tapping a header.
        for(int i = 0;i < packGroups.size();i++){
            groupList.expandGroup(i);
        }
    }

    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                 int childPosition, long id) {
        // The extra keys must match the names Lesson reads: PackGroupID, PackID and PackName.
        // Returning true marks the click as handled.
        Intent intent = new Intent(this, Lesson.class);
        intent.putExtra("PackGroupID",packGroups.get(groupPosition).id);
        intent.putExtra("PackID",packGroups.get(groupPosition).packs.get(childPosition).id);
        intent.putExtra("PackName",packGroups.get(groupPosition).packs.get(childPosition).name);
        startActivity(intent);
        return true;
    }

    //endregion

    //region Common functions

    @SuppressLint("Range")
    private void loadPackGroups(){
        // The sqlcipher native library must be loaded before DatabaseHelper opens Data.db; the
        // handle is kept in a static field for other screens.
        LibraryLoader.loadLibrary(this, "sqlcipher");
        PurchaseManager.database = DatabaseHelper.getInstance(this,"Data.db").getDatabase();

        String sql = "SELECT * FROM tblPackageGroup;";
        Cursor cursor = PurchaseManager.database.rawQuery(sql, null);

        packGroups = new ArrayList<>();
        // Each loop moves to a row before reading it, so a group with no packs that have
        // questions is shown with no packs.
        while(cursor.moveToNext()){
            PackGroup group = new PackGroup();
            group.id = cursor.getInt(cursor.getColumnIndex("PackGroupID"));
            group.name = cursor.getString(cursor.getColumnIndex("PackGroupName"));

            // The subquery keeps one row per PackGroupID, PackID and ItemID, so the count is the
            // number of lesson items, not questions: items 1, 1, 2, 3 in a pack give 3 and "( 3
            // lessons )". The inner join drops packs that have no questions.
            sql = "SELECT T1.PackID, T1.PackName, Count(T2.QuestionID) AS iCount FROM tblPackage T1" +
                  " INNER JOIN (SELECT * FROM Question GROUP BY PackGroupID, PackID, ItemID) T2" +
                  " ON T1.PackGroupID = T2.PackGroupID" +
                  " AND T1.PackID = T2.PackID" +
                  " WHERE T1.PackGroupID = " + group.id + " GROUP BY T1.PackID";
            Cursor childCursor = PurchaseManager.database.rawQuery(sql, null);

            while(childCursor.moveToNext()){
                PackGroup.Pack child = group.new Pack();

                child.id = childCursor.getInt(childCursor.getColumnIndex("PackID"));
                child.name = childCursor.getString(childCursor.getColumnIndex("PackName"));

                child.lessonCount = "( " + childCursor.getInt(childCursor.getColumnIndex("iCount")) + " lessons )";

                group.packs.add(child);
            }
            childCursor.close();

            packGroups.add(group);
        }
        cursor.close();
    }

    //endregion

    // region overrided method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        PurchaseManager.getInstance().initBilling(this);

        // Ads are set up only while the remove-ads flag is off; refreshAds is passed as the
        // callback that shows the banner.
        if(AdManager.removeAdsEnabled == false){
            AdManager.init(this, this::refreshAds);
        }

        // initViews must run first because setupGroupList uses groupList, and loadPackGroups must
        // fill packGroups before setupGroupList reads it.
        initViews();
        loadPackGroups();
        setupGroupList();
    }

    @Override
    protected void onDestroy(){
        // The banner is hidden before the activity is torn down.
        AdManager.hideBanner(this);
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
        AdManager.showDefaultBanner(this);
        setRequestedOrientation(PurchaseManager.getScreenOrientation(this));
    }

    // endregion

    // region Home Screen Click -> Settings
    public void setting(View v) {
        // The View parameter gives this method a click-handler signature; it opens the settings
        // screen.
        Intent intent = new Intent(this, Setting.class);
        startActivity(intent);
    }


    //endregion

    private  void refreshAds(){
        AdManager.showDefaultBanner(Main.this);
    }
}
