// Stand-in for the unserved Cyanea theme library (com.jaredrummler.cyanea): its theme settings
// screen, here a plain activity.
package com.jaredrummler.cyanea.prefs;

import androidx.appcompat.app.AppCompatActivity;

public class CyaneaSettingsActivity extends AppCompatActivity {
}
