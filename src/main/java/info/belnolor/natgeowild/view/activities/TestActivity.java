package info.belnolor.natgeowild.view.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.k_2;
import androidx.annotation.Nullable;

import app.video.AbstractVideoListFragment;
import app.databinding.ActivityTestBinding;
import font.FontContextWrapper;
import listeners.CancelClickListener;

/**
 * Screen for the test layout, whose only wired action is the cancel text.
 */
public final class TestActivity extends AbstractVideoListFragment {

    public ActivityTestBinding b;
    public static final int ZERO_VALUE = 0;


    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);

        b = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        b.cancelTV.setOnClickListener(new CancelClickListener(this, 5));

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(FontContextWrapper.LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then k_2.b is called with this activity.
        super.onBackPressed();
        k_2.b(this);
    }

    @Override public void onResume() {
        super.onResume();
    }

}
