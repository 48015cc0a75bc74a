// Stand-in for the unserved PhotoViewer library (com.sha.photoviewer): a full-screen dialog that
// pages through image URLs; the caller's ImageLoader puts each image into its view.
package com.sha.photoviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class PhotoViewer {

    private PhotoViewer() {
    }

    public static Builder build(Context context, List<String> urls, ImageLoader imageLoader) {
        return new Builder(context, urls, imageLoader);
    }

    public interface ImageLoader {
        void load(String url, ImageView imageView, int index, ProgressBar progressBar);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> urls;
        private final ImageLoader imageLoader;

        private Builder(Context context, List<String> urls, ImageLoader imageLoader) {
            this.context = context;
            this.urls = urls;
            this.imageLoader = imageLoader;
        }

        public void show() {
            ViewPager pager = new ViewPager(context);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return urls.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    FrameLayout page = new FrameLayout(context);
                    ImageView image = new ImageView(context);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ProgressBar progress = new ProgressBar(context);
                    page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    container.addView(page);
                    imageLoader.load(urls.get(position), image, position, progress);
                    return page;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(pager);
            dialog.show();
        }
    }
}
