package app.viewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.sha.photoviewer.PhotoViewer;

import app.video.BaseActivity;

/**
 * Loads each image of the photo viewer with Glide and hides the page's progress bar.
 */
public final class ImageViewerCallback implements PhotoViewer.ImageLoader {
    public final BaseActivity activity;

    public ImageViewerCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load(String url, ImageView imageView, int index, ProgressBar progressBar) {
        // Glide loads in the background, so the bar is hidden before the image appears.
        Glide.with(activity).load(url).into(imageView);
        progressBar.setVisibility(View.GONE);
    }
}
