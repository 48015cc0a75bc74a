/*
 * Drives the lesson WebView for a LessonActivity. onPageStarted shows the binding's light
 * indicator and switches it on. onPageFinished injects a highlight stylesheet and a copy script
 * into the loaded page for pro users, then switches the indicator off and hides it.
 * shouldOverrideUrlLoading takes over every navigation and routes it by URL and AppState: to
 * UpgradeActivity, to a mail intent for error reports, to a confirm dialog for lessons matched by
 * slug, or to confirm dialogs for outside links. All three callbacks share the activity's binding
 * and the static AppState fields.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import java.io.InputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import app.parse.AppState;
import app.parse.VideoUtils;
import app.model.LessonItem;
import app.databinding.MarkdownDetailBinding;
import kotlin.text.StringsKt;
import app.video.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LessonWebViewClient extends WebViewClient {

    /**
     * Supplies the assets, resources and binding (markdownView and light) that each callback uses.
     * Its markdownTheme must be non-null for either injection in onPageFinished to run.
     */
    public final LessonActivity activity;

    public LessonWebViewClient(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        boolean lightVisible = false;
        super.onPageFinished(webView, url);
        MarkdownDetailBinding markdownDetailBinding;
        // Both injections run only for pro purchases. The indicator handling further down runs in
        // every case.
        if (AppState.isProPurchased) {
            // The stylesheet is injected only when it would change the look: either the dark theme
            // is on, or a highlighter other than the default file is chosen.
            if (AppState.useDarkTheme || !Intrinsics.areEqual(AppState.highlighterTheme, "default.min.css")) {
                LessonActivity lessonActivity = activity;
                if (lessonActivity.markdownTheme != null) {
                    markdownDetailBinding = lessonActivity.binding;
                    WebView webView2 = markdownDetailBinding.markdownView;

                    String string = AppState.highlighterTheme;

                    Intrinsics.checkNotNullParameter(string, "highlighter");
                    // If opening or reading the asset throws, the exception is dropped and the
                    // page keeps its own styling.
                    try {
                        String value;
                        InputStream opens;
                        // Dark theme with the default highlighter swaps in the dark stylesheet.
                        // Otherwise the highlighter name is appended to themes/, so a value x.css
                        // opens themes/x.css.
                        if (AppState.useDarkTheme && Intrinsics.areEqual(string, "default.min.css")) {
                            opens = lessonActivity.getAssets().open("themes/atom_one_dark.min.css");
                        } else {
                            AssetManager assets = lessonActivity.getAssets();
                            value = "themes/";
                            opens = assets.open(Intrinsics.stringPlus(value, string));
                        }

                        // The buffer is sized by available() and filled with a single read, so the
                        // whole asset is taken to arrive in one call.
                        byte[] bytes = new byte[opens.available()];
                        opens.read(bytes);
                        opens.close();
                        // Flag 2 is Base64.NO_WRAP, which keeps the encoded text on one line. That
                        // lets it sit inside the single-quoted JavaScript string that window.atob
                        // decodes.
                        String encodeToString = Base64.encodeToString(bytes, 2);

                        // Appends the stylesheet to the page head as a <style> element
                        value = "javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" + encodeToString + "');parent.appendChild(style)})()";

                        // Loading a javascript: URL runs the snippet in the current page rather
                        // than navigating away.
                        webView2.loadUrl(value);

                    } catch (Exception exception) {
                    }
                }
            }

            // The copy script follows the same pro and markdownTheme conditions, but is gated only
            // by copyEnabled. It does not depend on whether the stylesheet was injected.
            if (AppState.copyEnabled) {
                LessonActivity lessonActivity2 = activity;
                if (lessonActivity2.markdownTheme != null) {
                    markdownDetailBinding = lessonActivity2.binding;
                    WebView webView3 = markdownDetailBinding.markdownView;

                    try {
                        InputStream open = lessonActivity2.getAssets().open("themes/copy.js");
                        Intrinsics.checkNotNullExpressionValue(open, "c.assets.open(\"themes/copy.js\")");
                        byte[] bytes2 = new byte[open.available()];
                        open.read(bytes2);
                        open.close();
                        String encodeToString2 = Base64.encodeToString(bytes2, 2);
                        // An empty asset encodes to an empty string, and then no script element is
                        // added.
                        if (!(encodeToString2 == null || encodeToString2.length() == 0)) {
                            // Appends the script to the page head as a <script> element
                            webView3.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.innerHTML = window.atob('" + encodeToString2 + "');parent.appendChild(script)})()");
                        }
                    } catch (Exception e) {
                        // Unlike the stylesheet branch, a failure here is printed before being
                        // ignored.
                        e.printStackTrace();
                    }
                }
            }
        }
        // Undoes what onPageStarted set up, so the indicator stops once loading ends.
        MarkdownDetailBinding markdownDetailBinding2 = activity.binding;


        if (markdownDetailBinding2.light.isOn()) {
            MarkdownDetailBinding markdownDetailBinding3 = activity.binding;

            markdownDetailBinding3.light.off();
        }

        MarkdownDetailBinding markdownDetailBinding4 = activity.binding;

        View view = markdownDetailBinding4.light;
        Intrinsics.checkNotNullExpressionValue(view, "b.light");
        if (view.getVisibility() == View.VISIBLE) {
            lightVisible = true;
        }
        // The visibility change happens only when the indicator is VISIBLE. An indicator that is
        // already GONE or INVISIBLE is left as it is.
        if (lightVisible) {
            MarkdownDetailBinding markdownDetailBinding5 = activity.binding;

            markdownDetailBinding5.light.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        MarkdownDetailBinding markdownDetailBinding = activity.binding;

        // The indicator is shown here and hidden again in onPageFinished once
        // loading ends.
        markdownDetailBinding.light.setVisibility(View.VISIBLE);

        MarkdownDetailBinding markdownDetailBinding2 = activity.binding;

        markdownDetailBinding2.light.on();
    }

    /**
     * Every path returns true, so the WebView never follows a link by itself. Each URL is handled
     * or dropped here, and the checks run in this order: the upgrade URL, the error-report prefix,
     * then a comparison with the current content item's URL.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Only an exact match opens UpgradeActivity. Any other URL falls through to the checks
        // below.
        if (Intrinsics.areEqual(url, "https://app.example/upgrade")) {
            LessonActivity lessonActivity = activity;
            VideoUtils.launchWithClass(lessonActivity, UpgradeActivity.class);
        } else if (StringsKt.startsWith(url, "https://app.example/app_loading_error", false)) {
            LessonActivity activity = this.activity;
            String appName = activity.getResources().getString(R.string.app_name);

            String subject = Intrinsics.stringPlus(appName, " Error Report");

            String feedbackText = AppState.feedbackText;
            Intrinsics.checkNotNullParameter(subject, "subject");
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", feedbackText);
            // Without a mail app the intent would fail to resolve, so a long toast is
            // shown instead.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                Log.i("awesome_app_rating", "Open mail app.");
            } else {
                String string = activity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.rating_dialog_feedback_mail_no_mail_error)");
                Log.e("awesome_app_rating", "No mail app is installed. Showing error toast now.");
                Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
            }
        } else {
            // Every other URL is compared with the current content item's URL. A null item or null
            // url makes checkNotNull throw here.
            BaseActivity.ContentItem v = AppState.currentItem;
            String contentUrl = v == null ? null : v.url;

            Intrinsics.checkNotNull(contentUrl);
            // The link lies inside the current content. Example: with content URL base/ and link
            // base/a/intro.html#s, the part after base/ is a/intro.html#s. It contains a slash, so
            // it is treated as a lesson link.
            if (StringsKt.contains(url, contentUrl, false)) {


                BaseActivity.ContentItem v2 = AppState.currentItem;
                String contentUrl2 = v2 == null ? null : v2.url;

                Intrinsics.checkNotNull(contentUrl2);
                // Splitting on the content URL gives at least two parts, because the contains
                // check above passed, so get(1) cannot fail.
                if (StringsKt.contains((String) StringsKt.split(url, new String[]{contentUrl2}, false, 0).get(1), "/", false)) {
                    // Last path segment without anchor and extension
                    Object slug = StringsKt.split(url, new String[]{"/"}, false, 0).get(StringsKt.split(url, new String[]{"/"}, false, 0).size() - 1);
                    // Continuing the example: the last segment intro.html#s loses its anchor to
                    // become intro.html. It then loses everything from the first dot, leaving the
                    // slug intro.
                    if (StringsKt.contains((CharSequence) slug, "#", false)) {
                        CharSequence charSequence = (CharSequence) slug;

                        slug = StringsKt.split(charSequence, new String[]{"#"}, false, 0).get(0);
                    }
                    if (StringsKt.contains((CharSequence) slug, ".", false)) {
                        CharSequence charSequence2 = (CharSequence) slug;

                        slug = StringsKt.split(charSequence2, new String[]{"."}, false, 0).get(0);
                    }

                    // Collects every lesson in AppState.lessons whose slug equals the extracted
                    // one. Duplicates are all kept and passed on.
                    Iterable lessonItems = AppState.lessons;

                    ArrayList matchingLessons = new ArrayList();
                    Object candidate;
                    for (Object next : lessonItems) {
                        candidate = next;
                        if (Intrinsics.areEqual(((LessonItem) candidate).slug, slug)) {
                            matchingLessons.add(candidate);
                        }
                    }
                    // At least one match asks for confirmation. The Yes listener receives the
                    // matches and the activity.
                    if (!matchingLessons.isEmpty()) {
                        LessonActivity activity2 = this.activity;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                        builder.setTitle(this.activity.getString(R.string.open_link));
                        builder.setMessage(this.activity.getString(R.string.open_link_msg));

                        builder.setPositiveButton(this.activity.getResources().getString(R.string.yes), new DialogActionListener2(matchingLessons, this.activity, 0));


                        builder.setNegativeButton(this.activity.getResources().getString(R.string.no), LessonLinkDismissListener.FIRST);
                        builder.show();
                        return true;
                    } else if (StringsKt.startsWith(url, "http", false)) {
                        LessonActivity activity3 = this.activity;
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity3);
                        builder2.setTitle(this.activity.getString(R.string.external_link));
                        builder2.setMessage(this.activity.getString(R.string.external_link_msg));

                        builder2.setPositiveButton(this.activity.getResources().getString(R.string.yes), new DialogIntentListener(url, this.activity, 1));


                        builder2.setNegativeButton(this.activity.getResources().getString(R.string.no), VideosDismissDialogListener.FIRST);
                        builder2.show();
                        return true;
                    } else {
                        return true;
                    }
                } else if (StringsKt.startsWith(url, "http", false)) {
                    LessonActivity activity4 = this.activity;
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(activity4);
                    builder3.setTitle(this.activity.getString(R.string.external_link));
                    builder3.setMessage(this.activity.getString(R.string.external_link_msg));

                    builder3.setPositiveButton(this.activity.getResources().getString(R.string.yes), new DialogIntentListener(url, this.activity, 1));


                    builder3.setNegativeButton(this.activity.getResources().getString(R.string.no), ExternalLinkDismissListener.DISMISS_GENERAL);
                    builder3.show();
                    return true;
                } else {
                    Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
                    objectRef.element = url;
                    Ref.BooleanRef externalFlag = new Ref.BooleanRef();
                    if (StringsKt.startsWith(url, "/", false)) {
                        objectRef.element = StringsKt.replace(url, "/", "", false);
                    } else if (StringsKt.startsWith(url, "http:", false) || StringsKt.startsWith(url, "https:", false)) {
                        externalFlag.element = true;
                    }
                    if (!StringsKt.startsWith(url, "http", false)) {
                        return true;
                    }
                    LessonActivity activity5 = this.activity;
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(activity5);
                    builder4.setTitle(this.activity.getString(R.string.external_link));
                    builder4.setMessage(this.activity.getString(R.string.external_link_msg));

                    builder4.setPositiveButton(this.activity.getResources().getString(R.string.yes), new ExternalLinkDialogListener(objectRef, externalFlag, url, this.activity));


                    builder4.setNegativeButton(this.activity.getResources().getString(R.string.no), DismissDialogListener.INSTANCE);
                    builder4.show();
                    return true;
                }
            } else {
                // For URLs outside the current content, the decision rests on
                // AppState.externalUrl, not on the tapped url. externalUrl must start with http
                // and must not contain githubusercontent, or the link is consumed with no dialog.
                if (StringsKt.startsWith(AppState.externalUrl, "http", false) && !StringsKt.contains(AppState.externalUrl, "githubusercontent", false)) {
                    // The check trims externalUrl first, so trailing whitespace does not stop an
                    // export=download ending from suppressing the dialog.
                    if (StringsKt.endsWith(StringsKt.trim(AppState.externalUrl).toString(), "export=download", false)) {
                        return true;
                    }
                    LessonActivity activity6 = this.activity;
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(activity6);
                    builder5.setTitle(this.activity.getString(R.string.external_link));
                    builder5.setMessage(this.activity.getString(R.string.external_link_msg));

                    // Confirming passes the tapped url, not externalUrl, to OpenUrlDialogListener.
                    builder5.setPositiveButton(this.activity.getResources().getString(R.string.yes), new OpenUrlDialogListener(url, this.activity));


                    builder5.setNegativeButton(this.activity.getResources().getString(R.string.no), DialogDismissListener.DEFAULTS_DISMISS);
                    builder5.show();
                    return true;
                }
                return true;
            }
        }
        return true;
    }

}
