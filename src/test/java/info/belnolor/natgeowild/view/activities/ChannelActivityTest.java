/*
 * Follows a tap from the home screen's VIDEOS_TWO card to its channel screen, then a tap on that
 * screen's title. It checks that the ChannelActivity this starts shows the channel's title,
 * description and logo. Each screen is built by hand from the intent the previous screen recorded,
 * because Robolectric records started activities instead of launching them.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import info.belnolor.natgeowild.R;

/** J25: a tap on a channel screen's title shows the channel's title, description and logo. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    @Test
    public void titleTapShowsTheChannelsTitleDescriptionAndLogo() {
        // FrontActivityTest.front limits the menu to this one card, so cardOne is the VIDEOS_TWO
        // card.
        FrontActivity front = FrontActivityTest.front("VIDEOS_TWO");
        front.binding.cardOne.performClick();
        FrontChannelActivity channel = Robolectric.buildActivity(FrontChannelActivity.class, shadowOf(front).getNextStartedActivity()).setup().get();

        channel.b.titleText.performClick();

        Intent next = shadowOf(channel).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), next.getComponent().getClassName());
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, next).setup().get();
        assertEquals("Ocean Life", activity.binding.titleTxt.getText().toString());
        assertEquals("Life under the waves, from the reefs to the deep sea.", activity.binding.descTV.getText().toString());
        // getCreatedFromResId shows the logo drawable was loaded from this resource.
        assertEquals(R.drawable.earth_folder_128, shadowOf(activity.binding.mLogo.getDrawable()).getCreatedFromResId());
    }
}
