// Stand-in for the unserved Cyanea theme library (com.jaredrummler.cyanea): the activity base that
// hands out the Cyanea instance and paints the stored primary and background colours.
package com.jaredrummler.cyanea.app;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaredrummler.cyanea.Cyanea;

public class CyaneaAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Cyanea.init(this);
        super.onCreate(savedInstanceState);
    }

    /** Runs after the subclass has set its content, so window features are already settled. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only the action bar and window background get painted here, unlike Cyanea.
        Integer primary = getCyanea().getPrimary();
        Integer background = getCyanea().getBackgroundColor();
        if (primary != null && getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(primary));
        }
        if (background != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(background));
        }
    }

    public Cyanea getCyanea() {
        return Cyanea.getInstance();
    }
}
