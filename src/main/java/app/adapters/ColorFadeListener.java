/*
 * Tints a grid tile's image on each animation frame by blending two HSV colors. ImageGridAdapter
 * supplies the start and end colors and a scratch array, and the animator calls onAnimationUpdate
 * with a fraction running from 0 to 1.
 */
package app.adapters;

import android.animation.ValueAnimator;
import android.graphics.Color;

class ColorFadeListener implements ValueAnimator.AnimatorUpdateListener{
	
	final ImageGridAdapter adapter;
	final float[] hsv;
	final float[] startHSV;
	final float[] endHSV;
	final ImageGridHolder holder;

	ColorFadeListener(ImageGridAdapter adapter,float[] hsv,float[] startHSV,float[] endHSV, ImageGridHolder holder ){
		this.adapter = adapter;
		this.hsv= hsv;
		this.startHSV = startHSV;
		this.endHSV = endHSV;
		this.holder = holder;
		
	}
	
	public void onAnimationUpdate(ValueAnimator animation) {
		
		// Each channel moves in a straight line: at fraction 0.5, a start hue of 0 and an end hue
		// of 40 give 20. The shared hsv array is overwritten on every frame and then turned into a
		// color filter.
		hsv[0] = startHSV[0] + (endHSV[0] - startHSV[0])*animation.getAnimatedFraction();
		hsv[1] = startHSV[1] + (endHSV[1] - startHSV[1])*animation.getAnimatedFraction();
		hsv[2] = startHSV[2] + (endHSV[2] - startHSV[2])*animation.getAnimatedFraction();
		holder.imageView.setColorFilter(Color.HSVToColor(hsv));
		
	}
}
