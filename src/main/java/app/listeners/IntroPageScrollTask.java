package app.listeners;

import info.belnolor.natgeowild.view.activities.IntroActivity;

/**
 * Posted once the intro pager is set up: moves it to the given page, a moment before
 * PagerResetTask brings it back to the first one, so the user sees that the pages swipe.
 */
public final class IntroPageScrollTask implements Runnable {
    private final IntroActivity activity;
    private final int page;

    public IntroPageScrollTask(IntroActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        // With one argument, setCurrentItem animates the move, and the pager clamps a page past
        // either end.
        activity.binding.vp.setCurrentItem(page);
    }
}
