/*
 * Click listener whose onClick does nothing, shared through INSTANCE so views can get an inert
 * handler without a new object each time.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public void onClick(View v) {

    }
}
