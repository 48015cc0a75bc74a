// Stand-in for the unserved PhotoViewer library (com.sha.photoviewer): the viewer's options, the
// context, the image URLs and the image loader, which PhotosDialog shows.
package com.sha.photoviewer;

import android.content.Context;

import java.util.List;

public class PhotoViewerBuilder {
    public Context context;
    public List<String> urls;
    public PhotoViewer.ImageLoader imageLoader;
}
