/*
 * Animates a CircularScoreView from 0 up to a target score, pushing an integer score to the view
 * on every frame.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.renvenia.customize.CircularScoreView;

public  class ScoreAnimation extends Animation {

    private CircularScoreView scoreView;
    private int fromScore;
    private int toScore;

    public ScoreAnimation(CircularScoreView scoreView, int toScore) {
        this.scoreView = scoreView;
        this.fromScore = 0;
        this.toScore = toScore;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int diff = toScore - fromScore;
        // The cast truncates the value: a target of 80 at time 0.5 gives 40, and at time 0.33
        // gives 26.4, so 26 is shown.
        int score = (int)(fromScore + (diff * interpolatedTime));
        scoreView.setScore(score);
    }
}
