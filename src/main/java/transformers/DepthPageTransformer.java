package transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages slide out to the left, while the next page fades in and grows from behind.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // The off-screen branches only set alpha, so scale and translation keep whatever values
        // they last had.
        if (position < -1) {
            // This page is way off-screen to the left.
            view.setAlpha(0f);
        } else if (position <= 0) {
            // The page sliding out to the left moves as usual.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            // The page coming in fades in and stays put against the slide.
            view.setAlpha(1 - position);
            // Moving by -position times the width cancels the pager's own slide: at position 0.5
            // with a width of 1000, the page moves by -500.
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1).
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
