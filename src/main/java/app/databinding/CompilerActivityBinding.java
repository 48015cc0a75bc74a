/*
 * Exposes the compiler_activity layout as a FrameLayout root holding one WebView, which is looked
 * up by id once when inflate builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import info.belnolor.natgeowild.R;

/**
 * View binding for the compiler_activity layout.
 */
public final class CompilerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private CompilerActivityBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompilerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.compiler_activity, null, false);
    // The root is cast to FrameLayout and the child is found under R.id.webView; the caller still
    // has to attach getRoot(), since inflation used no parent.
    return new CompilerActivityBinding((FrameLayout) root,
        (WebView) ViewBindings.findChildViewById(root, R.id.webView));
  }
}
