/*
 * Settings screen built as a ListView of MenuItem rows: screen orientation, remove-ads purchase,
 * rate, share, more apps, email support and version, with separator rows between groups. onCreate
 * builds the fixed list, fills the remove-ads price from billing details or a cached preference,
 * and handles taps by each row's icon resource rather than its position. MenuAdapter draws each
 * row, turning icon-less items into disabled separators and giving the orientation row a segmented
 * control that saves and applies the choice at once. onResume marks the remove-ads row as bought
 * once the static ad flag is set.
 */
package com.renvenia.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.renvenia.segmented.SegmentedRadioGroup;

import com.renvenia.english_test_pack_six.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AdManager;
import app.core.PurchaseManager;
import core.TouchEffectListener;

import org.apache.commons.io.FileUtils;

public class Setting extends AppCompatActivity {
    ListView menuList;
    ImageButton backButton;
    /**
     * Holds this activity for the anonymous click listener, which passes it to connectBilling.
     */
    Activity activity;
    /**
     * Row order is fixed by onCreate; onResume relies on index 2 being the Remove Ads row.
     */
    ArrayList<MenuItem> items = new ArrayList<>();

    MenuAdapter menuAdapter;

    private void initViews() {
        menuList = findViewById(R.id.listview_list);
        backButton = findViewById(R.id.imagebutton_other_back);
        backButton.setOnTouchListener(new TouchEffectListener());
    }

    /**
     * Deletes everything under the directory in PurchaseManager.audioPath, then shows its new size
     * in the first row.
     */
    private void clearData(DialogInterface dialog, int which) {
        File dataDir = new File(PurchaseManager.audioPath);
        // FileUtils.cleanDirectory throws when the path is missing or not a directory; the error
        // is only logged and the size is still recomputed below.
        try {
            FileUtils.cleanDirectory(dataDir);
        } catch (Exception e) {
            Log.e("cleanDirectory", e.getMessage());
            e.printStackTrace();
        }
        long size = 0;
        // If the directory is gone, the size stays 0 and the text becomes "0 bytes".
        if(dataDir.exists())
            size = FileUtils.sizeOfDirectory(dataDir);
        String displayResult = FileUtils.byteCountToDisplaySize(size);
        items.get(0).value = displayResult;
        menuAdapter.notifyDataSetChanged();
    }

    public void showClearDataDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage("Do you want delete all data?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialog, which) -> clearData(dialog, which));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialog, which) -> dismissDialog(dialog, which));
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        setRequestedOrientation(PurchaseManager.getScreenOrientation(this));

        activity = this;
        initViews();

        // Private preference file caching the last known remove-ads price, so a price can be shown
        // without billing details; "$4.5" is used when nothing is cached.
        SharedPreferences lessonPreferences = getSharedPreferences("MyLessonsFile", MODE_PRIVATE);

        String priceStr = lessonPreferences.getString("removeads", "$4.5");
        // Only while ads are still on and billing has returned SKU details: the "removeads"
        // entry's price is shown and written back to the cache for later launches.
        if(AdManager.removeAdsEnabled == false && PurchaseManager.getInstance().skuDetails != null){
            for(SkuDetails skuDetail : PurchaseManager.getInstance().skuDetails){
                String productId = skuDetail.getSku();
                String price = skuDetail.getPrice();
                if(productId.equals("removeads")){
                    priceStr = price;
                    SharedPreferences.Editor preferencesEditor = lessonPreferences.edit();
                    preferencesEditor.putString("removeads", price);
                    // apply writes in the background, so onCreate does not wait on disk.
                    preferencesEditor.apply();
                }
            }
        }

        long size = 0;
        File dataDir = new File(PurchaseManager.audioPath);
        if(dataDir.exists())
            size = FileUtils.sizeOfDirectory(dataDir);
        String displayResult = FileUtils.byteCountToDisplaySize(size);

        // Resulting rows: 0 orientation, 1 separator, 2 Remove Ads, 3 separator, 4 rate, 5 share,
        // 6 more apps, 7 separator, 8 email, 9 version; an icon of 0 marks a separator.
        items.add(new MenuItem(R.drawable.ic_orientation, "Screen orientation", ""));
        items.add(new MenuItem(0, "", ""));

        // Once ads are removed the price is replaced by a check mark; onResume makes the same
        // change if the flag is set later.
        if(AdManager.removeAdsEnabled) {
            items.add(new MenuItem(R.drawable.ic_points, "Remove Ads", "\u2714"));
        } else {
            items.add(new MenuItem(R.drawable.ic_points, "Remove Ads", priceStr));
        }
        items.add(new MenuItem(0, "", ""));

        items.add(new MenuItem(R.drawable.ic_rate, "Rate/review app", ""));
        items.add(new MenuItem(R.drawable.ic_share, "Share app", ""));
        items.add(new MenuItem(R.drawable.ic_more, "More apps ...", ""));
        items.add(new MenuItem(0, "", ""));

        items.add(new MenuItem(R.drawable.ic_mail, "Email support", ""));
        items.add(new MenuItem(R.drawable.ic_info, "Version", "1.2.0"));

        menuAdapter = new MenuAdapter(this, R.layout.adt_setting, items);
        menuList.setAdapter(menuAdapter);

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each tap is matched by icon resource, so reordering rows needs no index changes
                // here; separators have icon 0 and match none of these checks.
                if (items.get(position).iconRes == R.drawable.ic_data) {
                    showClearDataDialog();
                }

                if (items.get(position).iconRes == R.drawable.ic_rate) {
                    try {
                        // The market: scheme opens a store app; when no app handles it,
                        // ActivityNotFoundException falls back to the web page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }

                if (items.get(position).iconRes == R.drawable.ic_share) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Share..."));
                }

                if (items.get(position).iconRes == R.drawable.ic_more) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://publisher.example/get_moreapp.php?package=" + getPackageName())));
                }

                // After purchase the row shows the check mark and tapping it starts no billing
                // flow.
                if (items.get(position).iconRes == R.drawable.ic_points && AdManager.removeAdsEnabled == false) {
                    PurchaseManager.getInstance().connectBilling(activity);
                }

                if (items.get(position).iconRes == R.drawable.ic_mail) {
                    // ACTION_SENDTO with a mailto URI limits the chooser to mail apps.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "support@publisher.example", null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                }
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // The flag can change while the billing flow runs over this screen; comparing first avoids
        // a redraw when the check mark is already there.
        if(AdManager.removeAdsEnabled){
            if(!items.get(2).value.equalsIgnoreCase("\u2714")){
                items.get(2).value = "\u2714";
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Its View parameter gives it a click-handler signature; it closes the screen.
     */
    public void finish(View v){
        this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Data for one row: an iconRes of 0 turns the row into a separator, and title and value fill
     * the row's two text views.
     */
    public class MenuItem {
        public int iconRes;
        public String title;
        public String value;

        public MenuItem(int iconRes, String title, String value) {
            super();
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
        }
    }

    private class MenuAdapter extends ArrayAdapter<MenuItem> {

        private Context context;
        private List<MenuItem> items;
        private int layoutRes;

        public MenuAdapter(Context context, int layoutRes, List<MenuItem> items) {
            super(context, layoutRes, items);
            this.items = items;
            this.layoutRes = layoutRes;
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; passing parent with attachToRoot false gives
            // the row layout params from the parent, which the separator branch below resizes.
            View row = ((Activity) this.context).getLayoutInflater().inflate(layoutRes, parent, false);
            MenuItem menu = items.get(position);

            ImageView iconView = row.findViewById(R.id.imageview_setting_icon);
            TextView titleView = row.findViewById(R.id.textview_setting_title);
            TextView valueView = row.findViewById(R.id.textview_setting_value);
            SegmentedRadioGroup segmentedGroup = row.findViewById(R.id.segment_text);
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.VISIBLE);

            // Items without an icon are drawn as thin separator rows
            if (menu.iconRes == 0) {
                ViewGroup.LayoutParams lp = row.getLayoutParams();
                // The height is in pixels, so the separator's thickness depends on screen density.
                lp.height = 40;
                row.setLayoutParams(lp);
                row.setBackgroundResource(R.drawable.setting_split_line);

                iconView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                valueView.setVisibility(View.GONE);
            } else {
                iconView.setImageResource(menu.iconRes);
                titleView.setText(menu.title);
                valueView.setText(menu.value);
            }
            // INVISIBLE rather than GONE keeps the control's space in the layout; it is made
            // visible only for the orientation row.
            segmentedGroup.setVisibility(View.INVISIBLE);

            if (menu.iconRes == R.drawable.ic_orientation) {
                // The saved orientation picks the checked button, and any value other than sensor
                // portrait or sensor landscape shows Auto. The check is set before the listener is
                // attached, so it saves nothing.
                switch (PurchaseManager.getScreenOrientation(Setting.this))
                {
                    case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                        segmentedGroup.check(R.id.rb_portrait);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                        segmentedGroup.check(R.id.rb_landscape);
                        break;
                    default:
                        segmentedGroup.check(R.id.rb_auto);
                        break;
                }
                segmentedGroup.setVisibility(View.VISIBLE);
                segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        if(checkedId == R.id.rb_landscape)
                        {
                            PurchaseManager.saveScreenOrientation(Setting.this, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        }
                        else if(checkedId == R.id.rb_portrait)
                        {
                            PurchaseManager.saveScreenOrientation(Setting.this, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                        else if(checkedId == R.id.rb_auto)
                        {
                            PurchaseManager.saveScreenOrientation(Setting.this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }

                        // The saved value is read back and applied at once, so the screen rotates
                        // without leaving settings.
                        setRequestedOrientation(PurchaseManager.getScreenOrientation(Setting.this));
                    }
                });
            }

            return row;
        }

        @Override
        public boolean isEnabled(int position) {
            // Separator rows report disabled, so they take no clicks and no highlight.
            return !(items.get(position).iconRes == 0);
        }
    }

}
