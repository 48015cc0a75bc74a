package app.video;

import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the activation instructions: a tapped link opens in its own app instead of
 * inside the dialog.
 */
public final class ExternalLinkWebViewClient extends WebViewClient {
    public static final int VALUE = 0;

    public final BaseActivity owner;

    public ExternalLinkWebViewClient(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        owner.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        // Returning true stops the web view from loading the link itself.
        return true;
    }
}
