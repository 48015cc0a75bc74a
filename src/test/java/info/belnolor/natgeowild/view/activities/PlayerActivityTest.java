/*
 * Checks that PlayerActivity takes a Video from the "_KEY" extra into its view model, keeps the
 * playback position when the activity is recreated, and on back requests the orientation stored in
 * AppState before finishing. Without the extra, the video stays null and a toast starting with
 * ERROR is shown.
 */
package info.belnolor.natgeowild.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.model.Video;
import app.parse.AppState;

/** J33: playing a video handed over in the "_KEY" extra. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Video must be Parcelable or Serializable for putExtra to accept it; only the id, video id
     * and title are set.
     */
    private static Video video() {
        Video video = new Video();
        video.id = "lion_pride";
        video.videoId = "lion_pride";
        video.title = "Lion Pride";
        return video;
    }

    @Test
    public void playsTheHandedVideoAndKeepsItsPositionWhenRecreated() {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("_KEY", video());
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        assertEquals("lion_pride", controller.get().viewModel.video.videoId);

        // The position is set straight on the view model; after recreate() destroys and rebuilds
        // the activity, 42 is still there and so is the video.
        controller.get().viewModel.playbackPosition = 42f;
        controller.recreate();
        assertEquals(42f, controller.get().viewModel.playbackPosition, 0f);
        assertEquals("lion_pride", controller.get().viewModel.video.videoId);

        // Back must request the orientation held in AppState.orientation, so the test sets
        // portrait first.
        AppState.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        controller.get().onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        assertTrue(controller.get().isFinishing());
        // The field is static and shared, so it is put back to -1 for the tests that follow.
        AppState.orientation = -1;
    }

    @Test
    public void withoutAVideoShowsAnErrorToast() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(context, PlayerActivity.class)).setup().get();

        // With no "_KEY" extra the view model gets no video, and an error toast is shown instead
        // of playing.
        assertNull(activity.viewModel.video);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR"));
    }
}
