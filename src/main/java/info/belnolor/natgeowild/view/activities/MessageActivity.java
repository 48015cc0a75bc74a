/*
 * Shows a full-screen message card whose image, title, body and two button labels come from intent
 * extras, and turns the two button taps into actions. onCreate fills the binding and stores the
 * _ACTION extra in a Ref.ObjectRef that both click lambdas read. onOkClick and onCancelClick
 * decide what to do by comparing the header text with string resources, and for cancel first its
 * own label. When no header matches, they fall back to the action value. The outcomes are a rating
 * dialog, a store page or in-app update, a mail composer, a theme reset or settings screen, cache
 * clearing, reload or restart. Back navigation from the handlers goes through
 * callSuperOnBackPressed, which skips the transition that onBackPressed adds.
 */
package info.belnolor.natgeowild.view.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.video.BaseActivity;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.devs.readmoreoption.ReadMoreOption;
import com.jaredrummler.cyanea.Cyanea;
import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import app.parse.AppState;

import app.databinding.MessageActivityBinding;

import info.belnolor.natgeowild.R;

import java.util.ArrayList;
import java.util.Objects;

import app.listeners.ClearCacheJob;
import app.listeners.MessageDialogClickListener;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import rating.RateDialogBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public final class MessageActivity extends BaseActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate, and only after every required child view was found. The static click
     * handlers read headerTV, okTV and cancelTV through it, so they can only run once onCreate has
     * finished.
     */
    public MessageActivityBinding binding;

    /**
     * Handles a tap on the second button. A cancel label equal to the upgrade string is checked
     * before any header. The rating, update, manual activation and theme branches each return
     * without finishing; only the upgrade path and the final back path reach finish(). Example:
     * header contact_us_header goes back and finishes whatever the action is, while an unmatched
     * header with action TRY_AGAIN does nothing, because TRY_AGAIN is not in this method's list.
     */
    public static void onCancelClick(MessageActivity messageActivity, Ref.ObjectRef action, View view) {
        SuperShapeTextView cancelButton = messageActivity.binding.cancelTV;
        // Bold italic is applied as click feedback before any branch runs.
        cancelButton.setTypeface(cancelButton.getTypeface(), Typeface.BOLD_ITALIC);
        if (Objects.equals(messageActivity.binding.cancelTV.getText(), messageActivity.getString(R.string.upgrade))) {
            messageActivity.startActivityWithList(new ArrayList<>(), UpgradeActivity.class);
        } else {
            if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.rate_us))) {
                RateDialogBuilder rateDialogBuilder = new RateDialogBuilder(messageActivity);
                // Same builder setup as in onOkClick, except that ignoreConditions() is not called
                // on this path.
                rateDialogBuilder.setThreshold(9);
                rateDialogBuilder.options.titleResId = R.string.rate_us;
                rateDialogBuilder.setMessageResId(R.string.rate_us_message);
                rateDialogBuilder.setCancelable(true);
                rateDialogBuilder.show();
                return;
            }
            if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.update))) {
                try {
                    // The market: URI needs an installed store app. When no activity handles it,
                    // ActivityNotFoundException sends the user to the https listing for the same
                    // package instead.
                    messageActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + messageActivity.getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    messageActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + messageActivity.getPackageName())));
                    return;
                }
            }
            if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.activate_manually))) {
                messageActivity.showActivationDialog();
                return;
            }
            if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.change_app_theme))) {
                // Users without the pro purchase get UpgradeActivity instead of a theme reset.
                if (AppState.isProPurchased) {
                    Cyanea cyanea = messageActivity.getCyanea();
                    // Clearing the stored theme preferences must happen before cyanea.loadDefaults(), so that
                    // the reset is what gets reapplied.
                    cyanea.prefs.edit().clear().apply();
                    cyanea.loadDefaults();
                    // Build and show the dialog asking to restart after the theme reset
                    AlertDialog.Builder alertParams = new AlertDialog.Builder(messageActivity);
                    alertParams.setTitle(messageActivity.getString(R.string.theme_restored_title));
                    alertParams.setMessage(messageActivity.getString(R.string.theme_restored_msg));
                    String restartLabel = messageActivity.getResources().getString(R.string.restart);
                    // Pressing the restart button hands control to MessageDialogClickListener,
                    // built with this activity.
                    MessageDialogClickListener messageDialogClickListener = new MessageDialogClickListener(messageActivity, 0);
                    alertParams.setPositiveButton(restartLabel, messageDialogClickListener);
                    AlertDialog alertDialog = alertParams.create();
                    alertDialog.show();
                    return;
                }
                messageActivity.startActivityWithList(new ArrayList<>(), UpgradeActivity.class);
                return;
            }
            // The nested negations mean: go back and finish when the header is optimize_loading,
            // clear_cached_data_title or contact_us_header, or when the action is RELOAD, RESTART
            // or BACK. In every other case, including an empty or null action, the method returns
            // and the message stays open.
            if (!Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.optimize_loading))) {
                if (!Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.clear_cached_data_title))) {
                    if (!Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.contact_us_header))
                            && !Objects.equals(action.element, "RELOAD") && !Objects.equals(action.element, "RESTART")
                            && !Objects.equals(action.element, "BACK")) {
                        return;
                    }
                }
            }
            // Calls the base back handling directly, so the transition added by this class's
            // onBackPressed does not run here.
            messageActivity.callSuperOnBackPressed();
        }
        messageActivity.finish();
    }

    /**
     * Handles a tap on the main button, choosing by header text first and by the action only when
     * no header matches. Paths that need a browser fallback assign intent and fall through to the
     * single startActivity at the end; every other path returns or finishes on its own. Example:
     * header update on LOLLIPOP or newer tries the in-app updater first, then the market: URI,
     * then the https listing.
     */
    public static void onOkClick(MessageActivity messageActivity, Ref.ObjectRef action, View view) {
        SuperShapeTextView okButton = messageActivity.binding.okTV;
        okButton.setTypeface(okButton.getTypeface(), Typeface.BOLD_ITALIC);
        if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.rate_us))) {
            RateDialogBuilder rateDialogBuilder = new RateDialogBuilder(messageActivity);
            rateDialogBuilder.setThreshold(9);
            rateDialogBuilder.options.titleResId = R.string.rate_us;
            rateDialogBuilder.setMessageResId(R.string.rate_us_message);
            rateDialogBuilder.setCancelable(true);
            // Unlike onCancelClick, this path calls ignoreConditions() before show().
            rateDialogBuilder.ignoreConditions();
            rateDialogBuilder.show();
        } else {
            Intent intent;
            if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.update))) {
                // The in-app updater is only tried from LOLLIPOP on; older versions go straight to
                // the store intents.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // Start an immediate in-app update check
                        if (UpdateManager.instance == null) {
                            UpdateManager.instance = new UpdateManager(messageActivity);
                        }
                        Log.d("InAppUpdateManager", "Instance created");
                        // The shared instance is created only while it is null and is reused on
                        // later taps, so it keeps the activity it was first built with.
                        UpdateManager updateManager = UpdateManager.instance;
                        Log.d("InAppUpdateManager", "Set update mode to : IMMEDIATE");
                        updateManager.mode = 1;
                        Log.d("InAppUpdateManager", "Checking for updates");
                        updateManager.start();
                        return;
                    } catch (Exception e) {
                        try {
                            messageActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + messageActivity.getPackageName())));
                            return;
                        } catch (ActivityNotFoundException e1) {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + messageActivity.getPackageName()));
                        }
                    }
                } else {
                    try {
                        messageActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + messageActivity.getPackageName())));
                        return;
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + messageActivity.getPackageName()));
                    }
                }
            } else {
                // optimize_loading skips this whole block and opens the store listing for the
                // com.google.android.youtube package further down.
                if (!Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.optimize_loading))) {
                    Intent mailIntent;
                    if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.contact_us_header))) {
                        String subject = messageActivity.getResources().getString(R.string.app_name) + " "
                                + messageActivity.getResources().getString(R.string.subject_header);
                        // SENDTO with a bare mailto: URI targets mail apps. The recipient goes in
                        // EXTRA_EMAIL and the body is left null.
                        mailIntent = new Intent("android.intent.action.SENDTO");
                        mailIntent.setData(Uri.parse("mailto:"));
                        mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                        mailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                        mailIntent.putExtra("android.intent.extra.TEXT", (String) null);
                        // resolveActivity returns null when no installed app can handle the
                        // intent. That case falls out of the if/else to the error toast.
                        if (mailIntent.resolveActivity(messageActivity.getPackageManager()) != null) {
                            messageActivity.startActivity(mailIntent);
                            Log.i("awesome_app_rating", "Open mail app.");
                            return;
                        }
                    } else {
                        if (!Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.app_request_header))) {
                            // Pro users open the theme settings screen and others just go back;
                            // both then reach finish() below.
                            if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.change_app_theme))) {
                                if (AppState.isProPurchased) {
                                    messageActivity.startActivityWithList(new ArrayList<>(), CyaneaSettingsActivity.class);
                                } else {
                                    messageActivity.callSuperOnBackPressed();
                                }
                            } else {
                                if (Objects.equals(messageActivity.binding.headerTV.getText(), messageActivity.getString(R.string.clear_cached_data_title))) {
                                    // Clear cached data in a coroutine bound to this activity
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(messageActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearCacheJob(messageActivity, null));
                                    return;
                                }
                                // The action checks run only when none of the headers above
                                // matched.
                                if (Objects.equals(action.element, "RELOAD")) {
                                    Intent reloadIntent = new Intent(messageActivity, FrontActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP brings back
                                    // the existing front screen and clears the activities above
                                    // it, and the RELOAD extra tells that screen to reload.
                                    reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    reloadIntent.putExtra("RELOAD", true);
                                    messageActivity.startActivity(reloadIntent);
                                    Animatoo.animateZoom(messageActivity);
                                    return;
                                }
                                if (Objects.equals(action.element, "RESTART")) {
                                    // RESTART opens IntroActivity with the intent this message was
                                    // started with, and returns without finishing.
                                    messageActivity.startActivityWithIntent(messageActivity.getIntent(), IntroActivity.class);
                                    return;
                                }
                                // TRY_AGAIN and BACK both go back and finish. Any other action,
                                // including an empty or null one, leaves the message on screen.
                                if (!Objects.equals(action.element, "TRY_AGAIN") && !Objects.equals(action.element, "BACK")) {
                                    return;
                                }
                                messageActivity.callSuperOnBackPressed();
                            }
                            messageActivity.finish();
                            return;
                        }
                        // The subject takes the form "<app_request_header> - (<app_name>
                        // <subject_header>)", built from the resolved strings.
                        String subject = messageActivity.getResources().getString(R.string.app_request_header)
                                + " - (" + messageActivity.getResources().getString(R.string.app_name)
                                + " "
                                + messageActivity.getResources().getString(R.string.subject_header)
                                + ")";
                        mailIntent = new Intent("android.intent.action.SENDTO");
                        mailIntent.setData(Uri.parse("mailto:"));
                        mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                        mailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                        mailIntent.putExtra("android.intent.extra.TEXT", (String) null);
                        if (mailIntent.resolveActivity(messageActivity.getPackageManager()) != null) {
                            messageActivity.startActivity(mailIntent);
                            Log.i("awesome_app_rating", "Open mail app.");
                            return;
                        }
                    }
                    // Reached only when one of the two mail intents found no app to handle it.
                    String noMailError = messageActivity.getString(R.string.rating_dialog_feedback_mail_no_mail_error);
                    Log.e("awesome_app_rating", "No mail app is installed. Showing error toast now.");
                    Toast.makeText(messageActivity, noMailError, Toast.LENGTH_LONG).show();
                    return;
                }
                // optimize_loading path: try the market: URI first, then the https listing through
                // the shared startActivity below.
                try {
                    messageActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.google.android.youtube")));
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube"));
                }
            }
            // Every path that reaches this line has set intent to one of the three https store
            // fallbacks.
            messageActivity.startActivity(intent);
        }
    }

    /**
     * Builds the view binding by hand by looking up each required child in turn. viewId records
     * the lookup in progress, so if any lookup returns null, control drops out of the nested ifs
     * to the exception that names that view. On success, onCreate fills the views from intent
     * extras, hides an unlabeled second button and wires both click handlers to the shared action
     * holder.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        View layout = getLayoutInflater().inflate(R.layout.message, null, false);
        RelativeLayout root = (RelativeLayout) layout;
        int viewId = R.id.cancelTV;
        SuperShapeTextView cancelTV = (SuperShapeTextView) ViewBindings.findChildViewById(layout, R.id.cancelTV);
        if (cancelTV != null) {
            viewId = R.id.headerTV;
            SuperShapeTextView headerTV = (SuperShapeTextView) ViewBindings.findChildViewById(layout, R.id.headerTV);
            if (headerTV != null) {
                viewId = R.id.linearLayout;
                LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(layout, R.id.linearLayout);
                if (linearLayout != null) {
                    viewId = R.id.mImg;
                    ShapedImageView mImg = (ShapedImageView) ViewBindings.findChildViewById(layout, R.id.mImg);
                    if (mImg != null) {
                        viewId = R.id.msgTV;
                        TextView msgTV = (TextView) ViewBindings.findChildViewById(layout, R.id.msgTV);
                        if (msgTV != null) {
                            viewId = R.id.okTV;
                            SuperShapeTextView okTV = (SuperShapeTextView) ViewBindings.findChildViewById(layout, R.id.okTV);
                            if (okTV != null) {
                                this.binding = new MessageActivityBinding(root, (RelativeLayout) layout, cancelTV, headerTV, linearLayout, mImg, msgTV, okTV);
                                setContentView(root);
                                setBackground(AppState.background, this.binding.bg);
                                // One holder is shared by both click lambdas. It starts as an
                                // empty string, so the handlers see that value if reading the
                                // extras throws before _ACTION is read.
                                Ref.ObjectRef action = new Ref.ObjectRef<>();
                                action.element = "";
                                try {
                                    String messageType = getIntent().getStringExtra("_MESSAGE_TYPE");
                                    int imageRes = getIntent().getIntExtra("_IMAGE", 0);
                                    // A non-zero _IMAGE resource is used first. Otherwise SUCCESS
                                    // selects the thumbs-up drawable, and any other type keeps the
                                    // image from the layout.
                                    if (imageRes != 0) {
                                        this.binding.mImg.setImageResource(imageRes);
                                    } else if (Objects.equals(messageType, "SUCCESS")) {
                                        this.binding.mImg.setImageResource(R.drawable.ok_thumbs_128);
                                    }
                                    // A missing _ACTION extra stores null here. The Objects.equals
                                    // checks in the handlers match no action against it.
                                    action.element = getIntent().getStringExtra("_ACTION");
                                    this.binding.headerTV.setText(getIntent().getStringExtra("_TITLE"));
                                    this.binding.msgTV.setText(getIntent().getStringExtra("_MESSAGE"));
                                    this.binding.okTV.setText(getIntent().getStringExtra("_BUTTON_TEXT"));
                                    this.binding.cancelTV.setText(getIntent().getStringExtra("_BUTTON_TEXT2"));
                                    // The message set above is handed to ReadMoreOption again,
                                    // with more/less labels, their colours, underline and expand
                                    // animation configured first.
                                    ReadMoreOption.Builder expandableTextBuilder = new ReadMoreOption.Builder(this);
                                    expandableTextBuilder.textLength = 5;
                                    expandableTextBuilder.textLengthType = 1;
                                    expandableTextBuilder.moreLabel = getString(R.string.more);
                                    expandableTextBuilder.lessLabel = getString(R.string.less);
                                    expandableTextBuilder.moreLabelColor = ContextCompat.getColor(this, R.color.colorAccent);
                                    expandableTextBuilder.lessLabelColor = ContextCompat.getColor(this, R.color.pink_200);
                                    expandableTextBuilder.labelUnderLine = true;
                                    expandableTextBuilder.expandAnimation = true;
                                    ReadMoreOption expandableText = new ReadMoreOption(expandableTextBuilder, null);
                                    expandableText.addReadMoreTo(this.binding.msgTV, getIntent().getStringExtra("_MESSAGE"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Checked after the try, so it sees the label as actually set; a
                                // missing _BUTTON_TEXT2 extra leaves no text and counts as empty.
                                CharSequence text = this.binding.cancelTV.getText();
                                boolean cancelTextEmpty = text == null || text.length() == 0;
                                // With no second-button text, the button is removed from the
                                // layout.
                                if (cancelTextEmpty) {
                                    this.binding.cancelTV.setVisibility(View.GONE);
                                } else {
                                    this.binding.cancelTV.setVisibility(View.VISIBLE);
                                }
                                // Listeners are attached only after the binding and action holder
                                // are ready, because both handlers read them.
                                this.binding.okTV.setOnClickListener(view -> onOkClick(this, action, view));
                                this.binding.cancelTV.setOnClickListener(view -> onCancelClick(this, action, view));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; viewId still holds the ID of the missing view.
        String resourceName = layout.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The transition is applied after super.onBackPressed(). The click handlers use
     * callSuperOnBackPressed instead of this method, so their back navigation gets neither
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only pro users get the chosen transition. Everyone else gets the zoom transition.
        if (AppState.isProPurchased) {
            applyTransition(AppState.lastAnimationKey);
        } else {
            Animatoo.animateZoom(this);
        }
    }

    /**
     * Wraps the base context with ViewPump, so views inflated in this activity pass through its
     * interceptors.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    /**
     * Gives the static click handlers the base back behaviour without the overridden onBackPressed
     * above.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
