/*
 * Radio group that, once inflated from XML, gives each child a segment background by position: a
 * left piece, middle pieces, and a right piece, or a single full piece when there is only one
 * child.
 */
package com.renvenia.segmented;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.renvenia.english_test_pack_six.R;

public class SegmentedRadioGroup extends RadioGroup {
  public SegmentedRadioGroup(Context context) {
    super(context);
  }
  
  public SegmentedRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  
  /**
   * Runs only from onFinishInflate, so children added or removed later keep the backgrounds set
   * here; with no children nothing changes.
   */
  private void updateChildBackgrounds() {
    int count = super.getChildCount();
    
    if (count > 1) {
      super.getChildAt(0).setBackgroundResource(R.drawable.segment_bg_left);
      
      // With two children this loop runs zero times, so they get only the left and right pieces.
      for (int i = 1; i < count - 1; i++) {
        super.getChildAt(i).setBackgroundResource(R.drawable.segment_bg_middle);
      }
      
      super.getChildAt(count - 1).setBackgroundResource(R.drawable.segment_bg_right);
    } else if (count == 1) {
      super.getChildAt(0).setBackgroundResource(R.drawable.segment_bg_full);
    }
  }
  
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    updateChildBackgrounds();
  }
  
  
}
