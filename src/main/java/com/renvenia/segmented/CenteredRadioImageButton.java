/*
 * Radio button that also draws the icon from its centeredIcon attribute on top of its normal
 * rendering, centered in the view and shrunk evenly when it is bigger than the view.
 */
package com.renvenia.segmented;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.renvenia.english_test_pack_six.R;

public class CenteredRadioImageButton extends RadioButton {
  
  Drawable icon;
  
  
  public CenteredRadioImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CenteredRadioImageButton, 0, 0);

    icon = array.getDrawable(R.styleable.CenteredRadioImageButton_centeredIcon);

    array.recycle();
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    
    if (icon == null) return;
    
    // Copies the button's drawable state so a state-list icon follows the checked and pressed
    // states.
    icon.setState(getDrawableState());
    
    int intrinsicHeight = icon.getIntrinsicHeight();
    int intrinsicWidth = icon.getIntrinsicWidth();
    
    int width = getWidth();
    int height = getHeight();
    
    float ratio;
    // Only shrinks, never enlarges: a 100 by 50 icon in an 80 by 80 button gives ratio min(0.8,
    // 1.6) = 0.8, so it becomes 80 by 40 with margins 0 and 20.
    if (intrinsicWidth > width || intrinsicHeight > height) {
      ratio = Math.min((float) width / intrinsicWidth, (float) height / intrinsicHeight);
    } else {
      ratio = 1f;
    }
    
    // The compound assignment truncates the scaled size back to an int.
    intrinsicWidth *= ratio;
    intrinsicHeight *= ratio;
    
    int leftMargin = (width - intrinsicWidth) / 2;
    int topMargin = (height - intrinsicHeight) / 2;

    icon.setBounds(leftMargin, topMargin, leftMargin + intrinsicWidth, topMargin + intrinsicHeight);
    icon.draw(canvas);
  }
  
  
}
