/*
 * A 400-millisecond slide that starts itself on the given layout as soon as it is constructed.
 * Before starting, it zeros the layout's left and right margins, so the layout must sit in a
 * FrameLayout for the params cast to succeed. With fill-after off, the layout returns to its
 * laid-out place when the slide ends. The listener callbacks do nothing.
 */
package com.zenteza.newsongs;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlideAnimation extends TranslateAnimation implements Animation.AnimationListener 
{
    private LinearLayout layout;
    int side ;
    public SlideAnimation( LinearLayout layout, int side,int fromXType, float fromXValue, 
            int toXType, float toXValue, int fromYType, float fromYValue, 
            int toYType, float toYValue )
    {
        super( fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        
        this.layout = layout;
    
        this.side=side;
        
        this.setDuration( 400 );
        
        this.setFillAfter( false );
        
        this.setInterpolator( new AccelerateDecelerateInterpolator() );

        this.setAnimationListener(this);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.layout.getLayoutParams();
        
        params.rightMargin = 0;
        params.leftMargin = 0;
       
        this.layout.setLayoutParams(params);
        this.layout.requestLayout();
        
        // Construction starts the animation, so callers do not call start themselves.
        this.layout.startAnimation( this );
        
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation) 
    {
    }
}
