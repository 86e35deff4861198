/*
 * Binds a list of LessonItem values to rows inflated from the given layout, reading scores from
 * shared preferences at bind time and launching TakeTest with the lesson's ids on a tap. The key
 * built by scoreKey is both used for the lookup and handed to TakeTest, so the two stay in step.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.activity.TakeTest;
import com.renvenia.english_test_pack_six.R;

import java.util.List;

/**
 * Rows of the Lessons screen: each lesson's title and its saved score (0 to 5, from preferences
 * "MyLessonsFile"); a tap starts the lesson's test.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.Holder> {
    private final Context context;
    private final int layoutRes;
    private final List<LessonItem> lessons;

    public LessonAdapter(Context context, int layoutRes, List<LessonItem> lessons) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.lessons = lessons;
    }

    /** The preference key under which TakeTest saves this lesson's score. */
    private static String scoreKey(LessonItem lesson) {
        // For packGroupId 2, packId 3 and itemId 7 the key is "Score_2_3_7".
        return "Score_" + lesson.packGroupId + "_" + lesson.packId + "_" + lesson.itemId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LessonItem lesson = lessons.get(position);
        // Read on every bind, so a score saved meanwhile shows as soon as the row is bound again.
        SharedPreferences scores = context.getSharedPreferences("MyLessonsFile", Context.MODE_PRIVATE);
        holder.title.setText(lesson.title);
        // The empty branch clears text left in a recycled holder; a stored 4.0 shows as "Score:
        // 4.0/5".
        holder.score.setText(scores.contains(scoreKey(lesson))
                ? "Score: " + scores.getFloat(scoreKey(lesson), 0) + "/5" : "");
        // A new listener per bind replaces the one set for the holder's previous lesson.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TakeTest.class);
            // The title goes out twice, under "Lesson" and "TitleLesson", and "LessonScore"
            // carries the preference key rather than the score.
            intent.putExtra("Lesson", lesson.title);
            intent.putExtra("ItemID", lesson.itemId);
            intent.putExtra("PackID", lesson.packId);
            intent.putExtra("PackGroupID", lesson.packGroupId);
            intent.putExtra("LessonScore", scoreKey(lesson));
            intent.putExtra("TitleLesson", lesson.title);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView score;

        Holder(View itemView) {
            super(itemView);
            // The layout given to the constructor must hold both ids, or binding fails on a null
            // view.
            title = itemView.findViewById(R.id.textview_lesson_title);
            score = itemView.findViewById(R.id.textview_lesson_score);
        }
    }
}
