package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import info.belnolor.natgeowild.R;

/** J25: the channel screen shows the title and description it is given and the channel's logo. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelScreenShowsTitleDescriptionAndLogo() {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putStringArrayListExtra("_LIST", new ArrayList<>(Arrays.asList("Big Cats", "Lions and more")));
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();

        assertEquals("Big Cats", activity.binding.titleTxt.getText().toString());
        assertEquals("Lions and more", activity.binding.descTV.getText().toString());
        assertEquals(R.drawable.planet, shadowOf(activity.binding.mLogo.getDrawable()).getCreatedFromResId());
    }
}
