/*
 * Extends MarkdownView so it reports over-scrolling through the static flag AppState.overScrolled:
 * the flag is set on every over-scroll and cleared when a new touch gesture begins, so other code
 * can tell whether the current gesture has reached a scroll edge. It also holds two late-set
 * references, a MyMarkdownView and a BaseActivity, whose getters throw if they are read before
 * being set.
 */
package info.belnolor.natgeowild.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.StyleSheet;

import app.parse.AppState;

import app.video.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyMarkdownView extends MarkdownView {
    public MyMarkdownView webView;
    public BaseActivity webViewFragment;
    public boolean fitWidth;

    public MyMarkdownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both arguments must be non-null, or the constructor throws after the superclass has
        // already been built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    /**
     * Always returns null, as does getPrevY.
     */
    public final String getImage() {
        return null;
    }

    public final Float getPrevY() {
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException unless setWebView was called first.
     */
    public final MyMarkdownView getWebView() {
        MyMarkdownView myMarkdownView = this.webView;
        if (myMarkdownView != null) {
            return myMarkdownView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        throw null;
    }

    public final BaseActivity getWebViewFragment() {
        BaseActivity abstractVideoListFragment = this.webViewFragment;
        if (abstractVideoListFragment != null) {
            return abstractVideoListFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webViewFragment");
        throw null;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Set before delegating, so the flag is already raised while super handles the
        // over-scroll.
        AppState.overScrolled = true;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        super.onTouchEvent(motionEvent);
        // Each gesture starts with the flag cleared, after super has handled the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            AppState.overScrolled = false;
        }
        // Reports every event as consumed, whatever the superclass returned.
        return true;
    }

    public final void setStyleSheet(StyleSheet styleSheet) {
        addStyleSheet(styleSheet);
    }

    /**
     * Goes through setWebViewFragment, so the same null check guards both entry points.
     */
    public final void setFragment(BaseActivity abstractVideoListFragment) {
        Intrinsics.checkNotNullParameter(abstractVideoListFragment, "webViewFragment");
        setWebViewFragment(abstractVideoListFragment);
    }

    public final void setWebView(MyMarkdownView myMarkdownView) {
        Intrinsics.checkNotNullParameter(myMarkdownView, "<set-?>");
        this.webView = myMarkdownView;
    }

    public final void setWebViewFragment(BaseActivity abstractVideoListFragment) {
        Intrinsics.checkNotNullParameter(abstractVideoListFragment, "<set-?>");
        this.webViewFragment = abstractVideoListFragment;
    }
}
