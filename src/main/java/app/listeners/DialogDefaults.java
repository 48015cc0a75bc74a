package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import java.io.InputStream;
import java.util.ArrayList;
import ob.BooleanRef;
import ob.ObjectRef;
import app.parse.AppState;
import app.parse.VideoUtils;
import ua.LessonItem;
import app.databinding.MarkdownDetailBinding;
import wb.StringsKt__StringsJVMKt;
import wb.StringsKt__StringsKt;
import app.video.AbstractVideoListFragment;
import xb.Intrinsics;
import y8.UrlDialogListener;

/**
 * WebViewClient for the lesson page: injects theme CSS and the copy script after each load, drives
 * the loading indicator, and routes every link tap through a confirmation dialog or an internal
 * action instead of letting the WebView navigate.
 */
public final class DialogDefaults extends WebViewClient {

    public static final int unset;
    public final LessonActivity activity;

    static {
        unset = 0;
    }

    public DialogDefaults(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        boolean lightVisible = false;
        super.onPageFinished(webView, url);
        MarkdownDetailBinding markdownDetailBinding;
        if (AppState.proPurchased) {
            // Custom styling is injected only for pro users, and only when it would differ from
            // the stock highlighter look: dark mode on, or a non-default highlighter sheet chosen.
            if (AppState.useDarkTheme || !Intrinsics.areEqual(AppState.highlighterTheme, "default.min.css")) {
                LessonActivity lessonActivity = activity;
                // markdownTheme being null means the page was not rendered with a theme, so
                // nothing is injected.
                if (lessonActivity.markdownTheme != null) {
                    markdownDetailBinding = lessonActivity.binding;
                    WebView webView2 = markdownDetailBinding.markdownView;

                    String string = AppState.highlighterTheme;

                    Intrinsics.checkNotNullParameter(string, "highlighter");
                    try {
                        String value;
                        InputStream opens;
                        // In dark mode the default highlighter sheet is swapped for the dark
                        // variant; any other chosen sheet is loaded as is from themes/.
                        if (AppState.useDarkTheme && Intrinsics.areEqual(string, "default.min.css")) {
                            opens = lessonActivity.getAssets().open("themes/atom_one_dark.min.css");
                        } else {
                            AssetManager assets = lessonActivity.getAssets();
                            value = "themes/";
                            opens = assets.open(Intrinsics.stringPlus(value, string));
                        }

                        // available() is taken as the full asset size and a single read() fills
                        // the buffer; this relies on the asset stream returning everything at
                        // once.
                        byte[] bytes = new byte[opens.available()];
                        opens.read(bytes);
                        opens.close();
                        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks that would
                        // split the single-quoted JavaScript string literal passed to atob().
                        String encodeToString = Base64.encodeToString(bytes, 2);

                        // Appends the stylesheet to the page head as a <style> element
                        value = "javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" + encodeToString + "');parent.appendChild(style)})()";

                        // Loading a javascript: URL runs the script in the current page instead of
                        // navigating, so this must happen after the page has finished.
                        webView2.loadUrl(value);

                    } catch (Exception exception) {
                    }
                }
            }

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
                        // An empty asset would inject an empty script, so the call is skipped.
                        if (!(encodeToString2 == null || encodeToString2.length() == 0)) {
                            // Appends the script to the page head as a <script> element
                            webView3.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.innerHTML = window.atob('" + encodeToString2 + "');parent.appendChild(script)})()");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The loading indicator is stopped and hidden on every finish, whether or not anything was
        // injected.
        MarkdownDetailBinding markdownDetailBinding2 = activity.binding;


        if (markdownDetailBinding2.light.c()) {
            MarkdownDetailBinding markdownDetailBinding3 = activity.binding;

            markdownDetailBinding3.light.d();
        }

        MarkdownDetailBinding markdownDetailBinding4 = activity.binding;

        View view = markdownDetailBinding4.light;
        Intrinsics.checkNotNullExpressionValue(view, "b.light");
        if (view.getVisibility() == 0) {
            lightVisible = true;
        }
        if (lightVisible) {
            MarkdownDetailBinding markdownDetailBinding5 = activity.binding;

            markdownDetailBinding5.light.setVisibility(8);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        MarkdownDetailBinding markdownDetailBinding = activity.binding;

        // 0 is View.VISIBLE; the indicator is shown here and hidden again in onPageFinished once
        // loading ends.
        markdownDetailBinding.light.setVisibility(0);

        MarkdownDetailBinding markdownDetailBinding2 = activity.binding;

        markdownDetailBinding2.light.e();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // This exact URL is an in-app hook that opens the upgrade screen rather than a page.
        if (Intrinsics.areEqual(url, "https://app.example/upgrade")) {
            LessonActivity lessonActivity = activity;
            VideoUtils.launchWithClass(lessonActivity, UpgradeActivity.class);
        } else if (StringsKt__StringsJVMKt.startsWith$default(url, "https://app.example/app_loading_error", false, 2)) {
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
            // Without a mail app the intent would fail to resolve, so a long toast (length 1) is
            // shown instead.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                Log.i("awesome_app_rating", "Open mail app.");
            } else {
                String string = activity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.rating_dialog_feedback_mail_no_mail_error)");
                Log.e("awesome_app_rating", "No mail app is installed. Showing error toast now.");
                Toast.makeText(activity, string, 1).show();
            }
        } else {
            AbstractVideoListFragment.ContentItem v = AppState.currentContent;
            String contentUrl = v == null ? null : v.url;

            // Throws if no current content or its URL is set; links are assumed to be tapped only
            // while a lesson is open.
            Intrinsics.checkNotNull(contentUrl);
            if (StringsKt__StringsKt.contains$default(url, contentUrl, false, 2)) {


                AbstractVideoListFragment.ContentItem v2 = AppState.currentContent;
                String contentUrl2 = v2 == null ? null : v2.url;

                Intrinsics.checkNotNull(contentUrl2);
                // The part after the content URL containing a slash means the link points into a
                // sub-path of the current content, treated as a link to another lesson.
                if (StringsKt__StringsKt.contains$default((String) StringsKt__StringsKt.split$default(url, new String[]{contentUrl2}, false, 0, 6).get(1), "/", false, 2)) {
                    // Last path segment without anchor and extension
                    Object obj = StringsKt__StringsKt.split$default(url, new String[]{"/"}, false, 0, 6).get(StringsKt__StringsKt.split$default(url, new String[]{"/"}, false, 0, 6).size() - 1);
                    if (StringsKt__StringsKt.contains$default((CharSequence) obj, "#", false, 2)) {
                        CharSequence charSequence = (CharSequence) obj;

                        // Everything after the first '#' is dropped.
                        obj = StringsKt__StringsKt.split$default(charSequence, new String[]{"#"}, false, 0, 6).get(0);
                    }
                    if (StringsKt__StringsKt.contains$default((CharSequence) obj, ".", false, 2)) {
                        CharSequence charSequence2 = (CharSequence) obj;

                        // Everything after the first '.' is dropped, so slugs containing a dot
                        // never match.
                        obj = StringsKt__StringsKt.split$default(charSequence2, new String[]{"."}, false, 0, 6).get(0);
                    }

                    // Collects every lesson whose slug equals the extracted name; duplicates are
                    // all passed on to the dialog listener.
                    Iterable lessonItems = AppState.lessonItems;

                    ArrayList arrayList = new ArrayList();
                    Object obj3;
                    for (Object next : lessonItems) {
                        obj3 = next;
                        if (Intrinsics.areEqual(((LessonItem) obj3).slug, obj)) {
                            arrayList.add(obj3);
                        }
                    }
                    // A matching lesson gets an "open link" prompt; otherwise the link falls back
                    // to the external-link prompt if it is http(s), or is dropped.
                    if (!arrayList.isEmpty()) {
                        LessonActivity activity2 = this.activity;
                        // Resolving with 0 yields the activity's default alert dialog theme, which
                        // is then used both for the wrapper context and the dialog.
                        int theme = AlertDialog.resolveDialogTheme(activity2, 0);
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(activity2, AlertDialog.resolveDialogTheme(activity2, theme));
                        AlertController.AlertParams alertParams = new AlertController.AlertParams(wrapper);
                        alertParams.mTitle = this.activity.getString(R.string.open_link);
                        alertParams.mMessage = this.activity.getString(R.string.open_link_msg);

                        alertParams.mPositiveButtonText = this.activity.getResources().getString(R.string.yes);
                        alertParams.mPositiveButtonListener = new DialogActionListener2(arrayList, this.activity, 0);


                        alertParams.mNegativeButtonText = this.activity.getResources().getString(R.string.no);
                        alertParams.mNegativeButtonListener = DismissDialogListener2.INSTANCE;
                        AlertDialog alertDialog = new AlertDialog(wrapper, theme);
                        // This sequence mirrors what AlertDialog.Builder.create() does, building
                        // the dialog from AlertParams directly.
                        alertParams.apply(alertDialog.mAlert);
                        alertDialog.setCancelable(alertParams.mCancelable);
                        if (alertParams.mCancelable) {
                            alertDialog.setCanceledOnTouchOutside(true);
                        }
                        alertDialog.setOnCancelListener(null);
                        alertDialog.setOnDismissListener(null);
                        DialogInterface.OnKeyListener onKeyListener = alertParams.mOnKeyListener;
                        if (onKeyListener != null) {
                            alertDialog.setOnKeyListener(onKeyListener);
                        }
                        alertDialog.show();
                        return true;
                    } else if (StringsKt__StringsJVMKt.startsWith$default(url, "http", false, 2)) {
                        LessonActivity activity3 = this.activity;
                        int theme2 = AlertDialog.resolveDialogTheme(activity3, 0);
                        ContextThemeWrapper wrapper2 = new ContextThemeWrapper(activity3, AlertDialog.resolveDialogTheme(activity3, theme2));
                        AlertController.AlertParams alertParams2 = new AlertController.AlertParams(wrapper2);
                        alertParams2.mTitle = this.activity.getString(R.string.external_link);
                        alertParams2.mMessage = this.activity.getString(R.string.external_link_msg);


                        alertParams2.mPositiveButtonText = this.activity.getResources().getString(R.string.yes);
                        alertParams2.mPositiveButtonListener = new UrlDialogListener(url, this.activity, 1);


                        alertParams2.mNegativeButtonText = this.activity.getResources().getString(R.string.no);
                        alertParams2.mNegativeButtonListener = VideosDismissDialogListener.INSTANCE;
                        AlertDialog alertDialog2 = new AlertDialog(wrapper2, theme2);
                        alertParams2.apply(alertDialog2.mAlert);
                        alertDialog2.setCancelable(alertParams2.mCancelable);
                        if (alertParams2.mCancelable) {
                            alertDialog2.setCanceledOnTouchOutside(true);
                        }
                        alertDialog2.setOnCancelListener(null);
                        alertDialog2.setOnDismissListener(null);
                        DialogInterface.OnKeyListener onKeyListener2 = alertParams2.mOnKeyListener;
                        if (onKeyListener2 != null) {
                            alertDialog2.setOnKeyListener(onKeyListener2);
                        }
                        alertDialog2.show();
                        return true;
                    } else {
                        return true;
                    }
                } else if (StringsKt__StringsJVMKt.startsWith$default(url, "http", false, 2)) {
                    LessonActivity activity4 = this.activity;
                    int theme3 = AlertDialog.resolveDialogTheme(activity4, 0);
                    ContextThemeWrapper wrapper3 = new ContextThemeWrapper(activity4, AlertDialog.resolveDialogTheme(activity4, theme3));
                    AlertController.AlertParams alertParams3 = new AlertController.AlertParams(wrapper3);
                    alertParams3.mTitle = this.activity.getString(R.string.external_link);
                    alertParams3.mMessage = this.activity.getString(R.string.external_link_msg);


                    alertParams3.mPositiveButtonText = this.activity.getResources().getString(R.string.yes);
                    alertParams3.mPositiveButtonListener = new DialogIntentListener(url, this.activity, 1);


                    alertParams3.mNegativeButtonText = this.activity.getResources().getString(R.string.no);
                    alertParams3.mNegativeButtonListener = DialogDismissListener2.INSTANCE;
                    AlertDialog alertDialog3 = new AlertDialog(wrapper3, theme3);
                    alertParams3.apply(alertDialog3.mAlert);
                    alertDialog3.setCancelable(alertParams3.mCancelable);
                    if (alertParams3.mCancelable) {
                        alertDialog3.setCanceledOnTouchOutside(true);
                    }
                    alertDialog3.setOnCancelListener(null);
                    alertDialog3.setOnDismissListener(null);
                    DialogInterface.OnKeyListener onKeyListener3 = alertParams3.mOnKeyListener;
                    if (onKeyListener3 != null) {
                        alertDialog3.setOnKeyListener(onKeyListener3);
                    }
                    alertDialog3.show();
                    return true;
                } else {
                    // Refs let the dialog listener read the possibly rewritten URL and the
                    // external flag after this method returns.
                    ObjectRef objectRef = new ObjectRef<>();
                    objectRef.element = url;
                    BooleanRef externalFlag = new BooleanRef();
                    if (StringsKt__StringsJVMKt.startsWith$default(url, "/", false, 2)) {
                        // replace removes every slash, not only the leading one.
                        objectRef.element = StringsKt__StringsJVMKt.replace$default(url, "/", "", false, 4);
                    } else if (StringsKt__StringsJVMKt.startsWith$default(url, "http:", false, 2) || StringsKt__StringsJVMKt.startsWith$default(url, "https:", false, 2)) {
                        externalFlag.element = true;
                    }
                    // Non-http links end here unhandled, so the rewrite above only matters for
                    // URLs that also start with "http".
                    if (!StringsKt__StringsJVMKt.startsWith$default(url, "http", false, 2)) {
                        return true;
                    }
                    LessonActivity activity5 = this.activity;
                    int theme4 = AlertDialog.resolveDialogTheme(activity5, 0);
                    ContextThemeWrapper wrapper4 = new ContextThemeWrapper(activity5, AlertDialog.resolveDialogTheme(activity5, theme4));
                    AlertController.AlertParams alertParams4 = new AlertController.AlertParams(wrapper4);
                    alertParams4.mTitle = this.activity.getString(R.string.external_link);
                    alertParams4.mMessage = this.activity.getString(R.string.external_link_msg);

                    alertParams4.mPositiveButtonText = this.activity.getResources().getString(R.string.yes);
                    alertParams4.mPositiveButtonListener = new ExternalLinkDialogListener(objectRef, externalFlag, url, this.activity);


                    alertParams4.mNegativeButtonText = this.activity.getResources().getString(R.string.no);
                    alertParams4.mNegativeButtonListener = ExternalLinkDismissListener.INSTANCE;
                    AlertDialog alertDialog4 = new AlertDialog(wrapper4, theme4);
                    alertParams4.apply(alertDialog4.mAlert);
                    alertDialog4.setCancelable(alertParams4.mCancelable);
                    if (alertParams4.mCancelable) {
                        alertDialog4.setCanceledOnTouchOutside(true);
                    }
                    alertDialog4.setOnCancelListener(null);
                    alertDialog4.setOnDismissListener(null);
                    DialogInterface.OnKeyListener onKeyListener4 = alertParams4.mOnKeyListener;
                    if (onKeyListener4 != null) {
                        alertDialog4.setOnKeyListener(onKeyListener4);
                    }
                    alertDialog4.show();
                    return true;
                }
            } else {
                // Tapped links outside the current content are confirmed only when the page itself
                // was loaded from an http URL not served from githubusercontent.
                if (StringsKt__StringsJVMKt.startsWith$default(AppState.externalUrl, "http", false, 2) && !StringsKt__StringsKt.contains$default(AppState.externalUrl, "githubusercontent", false, 2)) {
                    // Links from a page whose URL ends with export=download are dropped without
                    // any prompt.
                    if (StringsKt__StringsJVMKt.endsWith$default(StringsKt__StringsKt.trim(AppState.externalUrl).toString(), "export=download", false, 2)) {
                        return true;
                    }
                    LessonActivity activity6 = this.activity;
                    int theme5 = AlertDialog.resolveDialogTheme(activity6, 0);
                    ContextThemeWrapper wrapper5 = new ContextThemeWrapper(activity6, AlertDialog.resolveDialogTheme(activity6, theme5));
                    AlertController.AlertParams alertParams5 = new AlertController.AlertParams(wrapper5);
                    alertParams5.mTitle = this.activity.getString(R.string.external_link);
                    alertParams5.mMessage = this.activity.getString(R.string.external_link_msg);

                    alertParams5.mPositiveButtonText = this.activity.getResources().getString(R.string.yes);
                    alertParams5.mPositiveButtonListener = new OpenUrlDialogListener(url, this.activity);


                    alertParams5.mNegativeButtonText = this.activity.getResources().getString(R.string.no);
                    alertParams5.mNegativeButtonListener = DialogDismissListener.DISMISS_PRIMARY;
                    AlertDialog alertDialog5 = new AlertDialog(wrapper5, theme5);
                    alertParams5.apply(alertDialog5.mAlert);
                    alertDialog5.setCancelable(alertParams5.mCancelable);
                    if (alertParams5.mCancelable) {
                        alertDialog5.setCanceledOnTouchOutside(true);
                    }
                    alertDialog5.setOnCancelListener(null);
                    alertDialog5.setOnDismissListener(null);
                    DialogInterface.OnKeyListener onKeyListener5 = alertParams5.mOnKeyListener;
                    if (onKeyListener5 != null) {
                        alertDialog5.setOnKeyListener(onKeyListener5);
                    }
                    alertDialog5.show();
                    return true;
                }
                return true;
            }
        }
        return true;
    }

}
