/*
 * A small screen that inflates its binding, hands cancel taps to a NavigationClickListener, wraps
 * its base context with ViewPump and plays a zoom transition after the default back handling.
 */
package info.belnolor.natgeowild.view.activities;

import android.content.Context;
import android.os.Bundle;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import androidx.annotation.Nullable;

import app.video.BaseActivity;
import app.databinding.ActivityTestBinding;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import app.listeners.NavigationClickListener;

public final class TestActivity extends BaseActivity {

    public ActivityTestBinding b;
    public static final int ZERO_VALUE = 0;


    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);

        b = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        b.cancelTV.setOnClickListener(new NavigationClickListener(this, 5));

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context runs ViewPump's inflation interceptors on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the zoom transition plays.
        super.onBackPressed();
        Animatoo.animateZoom(this);
    }

    @Override public void onResume() {
        super.onResume();
    }

}
