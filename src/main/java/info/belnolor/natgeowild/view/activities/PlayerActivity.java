/*
 * Plays one video full screen in a YouTube player view and resumes at the stored position when the
 * activity is recreated. onCreate takes the video from the intent only when the PlayerViewModel
 * does not already hold one, then registers a player listener. The listener writes each reported
 * second into the view model. Once the player is ready, it loads the stored video at the stored
 * position, so the video must be set before onReady fires.
 */
package info.belnolor.natgeowild.view.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.video.BaseActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.VideoUtils;

import app.databinding.PlayerActivityBinding;

import info.belnolor.natgeowild.R;

import java.util.Objects;

import app.model.Video;

import viewmodel.PlayerViewModel;

public final class PlayerActivity extends BaseActivity {
    public PlayerActivityBinding binding;
    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes and carries the
     * video and playback position to the next instance.
     */
    public PlayerViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        setFullScreen();
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(view, R.id.ytPlayer);
        // The player view is the only required child. Without it, onCreate throws at once, naming
        // the missing ID.
        if (youTubePlayerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.ytPlayer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout root = (RelativeLayout) view;
        this.binding = new PlayerActivityBinding(root, youTubePlayerView);
        setContentView(root);
        PlayerViewModel playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        this.viewModel = playerViewModel;
        // Only a view model without a video is filled from the intent, so after a rotation the
        // stored video is kept. If the intent yields no video, onCreate returns before the
        // listener is added, and nothing is loaded.
        if ((playerViewModel == null ? null : playerViewModel.video) == null) {
            VideoUtils videoUtils = VideoUtils.INSTANCE;
            Intent intent = getIntent();
            if (videoUtils.getVideoFromIntent(intent, this) == null) {
                return;
            }
            PlayerViewModel playerViewModel2 = this.viewModel;
            if (playerViewModel2 != null) {
                Intent intent2 = getIntent();
                playerViewModel2.video = videoUtils.getVideoFromIntent(intent2, this);
            }
        }
        PlayerViewModel playerViewModel3 = this.viewModel;
        if ((playerViewModel3 != null ? Float.valueOf(playerViewModel3.playbackPosition) : null) == null) {
            PlayerViewModel playerViewModel4 = this.viewModel;
            if (playerViewModel4 != null) {
                playerViewModel4.playbackPosition = 0.0f;
            }
        }
        new AppPreferences(this);
        Lifecycle lifecycle = getLifecycle();
        // Lets the player view receive this activity's lifecycle events, which is why onStop and
        // onDestroy only delegate to super.
        lifecycle.addObserver(this.binding.ytPlayer);
        YouTubePlayerView playerView = this.binding.ytPlayer;
        AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                PlayerViewModel playerViewModel5 = PlayerActivity.this.viewModel;
                if (playerViewModel5 == null) {
                    return;
                }
                playerViewModel5.playbackPosition = second;
            }

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                PlayerViewModel playerViewModel5 = PlayerActivity.this.viewModel;
                Video video = null;
                if (playerViewModel5 != null) {
                    video = playerViewModel5.video;
                }
                // The early return in onCreate means this listener is registered only after a
                // video was found, so the check is expected to pass.
                Objects.requireNonNull(video);
                String videoId = video.videoId;
                PlayerViewModel playerViewModel6 = PlayerActivity.this.viewModel;
                Float position = playerViewModel6 != null ? Float.valueOf(playerViewModel6.playbackPosition) : null;
                Objects.requireNonNull(position);
                // Example: rotating at 42.5 seconds leaves 42.5 in the view model, so the new
                // player loads the same videoId starting at 42.5.
                youTubePlayer.loadVideo(videoId, position.floatValue());
            }
        };
        // Register the listener on the player held by the view
        playerView.addYouTubePlayerListener(playerListener);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Any stored orientation other than -1 is requested again before the base back handling
        // runs.
        int orientation = AppState.orientation;
        if (orientation != -1) {
            setRequestedOrientation(orientation);
        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
