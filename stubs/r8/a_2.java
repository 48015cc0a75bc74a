// Stand-in for the unserved PhotoViewer library (com.sha.photoviewer): its viewer options, under the
// name its caller uses: the context (a), the image URLs (b) and the image loader (c).
package r8;

import android.content.Context;

import com.sha.photoviewer.PhotoViewer;

import java.util.List;

public class a_2 {
    public Context a;
    public List<String> b;
    public PhotoViewer.ImageLoader c;
}
