// Stand-in for the unserved PhotoViewer library (com.sha.photoviewer): names the interface through
// which the caller puts each image into its view. The viewer itself is PhotosDialog, its options
// PhotoViewerBuilder.
package com.sha.photoviewer;

import android.widget.ImageView;
import android.widget.ProgressBar;

public final class PhotoViewer {

    private PhotoViewer() {
    }

    public interface ImageLoader {
        void load(String url, ImageView imageView, int index, ProgressBar progressBar);
    }
}
