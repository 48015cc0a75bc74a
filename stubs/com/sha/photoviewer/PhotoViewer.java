// Stand-in for the unserved PhotoViewer library (com.sha.photoviewer): builds the viewer and names
// the interface through which the caller puts each image into its view. The viewer itself is
// r8.c_2, its options r8.a_2.
package com.sha.photoviewer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.List;

public final class PhotoViewer {

    private PhotoViewer() {
    }

    public static r8.c_2 build(Context context, List<String> urls, ImageLoader imageLoader) {
        r8.a_2 options = new r8.a_2();
        options.a = context;
        options.b = urls;
        options.c = imageLoader;
        return new r8.c_2(options);
    }

    public interface ImageLoader {
        void load(String url, ImageView imageView, int index, ProgressBar progressBar);
    }
}
