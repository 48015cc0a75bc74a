/*
 * Builds the settings screen and keeps it in step with shared app state. onCreate inflates the
 * layout and looks up each required button in a fixed order. If all are found, it wraps them in a
 * SettingsBinding, shows the tree and attaches one click listener per button; otherwise it throws.
 * onResume then hides buttons, sets labels and recolors text from the inherited loaded flag, two
 * stored preferences and fields of AppState. onResume reads binding, so it depends on onCreate
 * having reached its success path.
 */
package info.belnolor.natgeowild.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.kingja.supershapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import info.belnolor.natgeowild.R;

import app.parse.AppPreferences;
import app.parse.AppState;

import app.databinding.SettingsBinding;

import app.listeners.MultiActionClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.SettingsFeatureClickListener;
import app.listeners.PageNavClickListener;
import app.listeners.ThemeSettingClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.CopyCodeOrThemeClickListener;
import app.listeners.TutorialsOrSearchClickListener;
import app.listeners.SettingsViewerClickListener;
import app.listeners.NavigationClickListener;

import app.video.BaseActivity;

/**
 * setFullScreen, setBackground, getThemeConfig and loaded are not declared here, so they come from
 * BaseActivity or its ancestors.
 */
public final class SettingsActivity extends BaseActivity {

    /**
     * Assigned once, in onCreate, and only after every lookup succeeds; it stays null if onCreate
     * throws. onResume dereferences it without a check.
     */
    public SettingsBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public static final int START_INDEX = 0;

    /**
     * Each lookup is tried only if all earlier ones succeeded, so the id reported is the first
     * missing one in this fixed order, not every missing one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and well before setContentView; keep it first when
        // reordering setup.
        setFullScreen();
        // Activity requires super.onCreate to be called; here it also comes before inflation and
        // setContentView.
        super.onCreate(savedInstanceState);
        // The layout's root must be a ScrollView. Otherwise the cast to it below throws
        // ClassCastException instead of the missing-view message below.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Assigned only on failure paths. Each else branch sets it to the lookup that returned
        // null, and the success path returns without reading it.
        int id;
        // Every child view is required; the first missing one is reported by its id.
        SuperShapeTextView activateManuallySetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.activateManuallySetting);
        // Trace: if only takeNotes is missing, every check down to takeNotes passes, its else
        // branch sets id to R.id.takeNotes and the code falls through to the throw.
        if (activateManuallySetting != null) {
            SuperShapeTextView appThemeSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.appThemeSetting);
            if (appThemeSetting != null) {
                // The cast happens only after the first two lookups succeed. A layout that lacks
                // activateManuallySetting therefore reports that id even if its root is not a
                // ScrollView.
                ScrollView root = (ScrollView) view;
                SuperShapeTextView bookmarkSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.bookmarkSetting);
                if (bookmarkSetting != null) {
                    SuperShapeTextView clearOfflineData = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.clearOfflineData);
                    if (clearOfflineData != null) {
                        SuperShapeTextView codeFontStyleSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.codeFontStyleSetting);
                        if (codeFontStyleSetting != null) {
                            SuperShapeTextView copySetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.copySetting);
                            if (copySetting != null) {
                                SuperShapeTextView darkModeSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.darkModeSetting);
                                if (darkModeSetting != null) {
                                    SuperShapeTextView gridColors = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.gridColors);
                                    if (gridColors != null) {
                                        // headerTV is required like the buttons but gets no click
                                        // listener; onResume only changes its text color.
                                        SuperShapeTextView headerTV = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.headerTV);
                                        if (headerTV != null) {
                                            SuperShapeTextView indexLatestSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.indexLatestSetting);
                                            if (indexLatestSetting != null) {
                                                SuperShapeTextView introScreenSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.introScreenSetting);
                                                if (introScreenSetting != null) {
                                                    SuperShapeTextView readerTypeSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.readerTypeSetting);
                                                    if (readerTypeSetting != null) {
                                                        SuperShapeTextView restoreDefaultBg = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.restoreDefaultBg);
                                                        if (restoreDefaultBg != null) {
                                                            SuperShapeTextView searchSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.searchSetting);
                                                            if (searchSetting != null) {
                                                                SuperShapeTextView syntaxSetting = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.syntaxSetting);
                                                                if (syntaxSetting != null) {
                                                                    SuperShapeTextView takeNotes = (SuperShapeTextView) ViewBindings.findChildViewById(view, R.id.takeNotes);
                                                                    if (takeNotes != null) {
                                                                        // The same ScrollView fills both the first and the
                                                                        // fourth constructor argument.
                                                                        this.binding = new SettingsBinding(root, activateManuallySetting, appThemeSetting,
                                                                                root, bookmarkSetting, clearOfflineData, codeFontStyleSetting, copySetting,
                                                                                darkModeSetting, gridColors, headerTV, indexLatestSetting, introScreenSetting,
                                                                                readerTypeSetting, restoreDefaultBg, searchSetting, syntaxSetting, takeNotes);
                                                                        // Shows the tree that was already inflated, so the
                                                                        // views held in binding are the ones on screen.
                                                                        // Calling setContentView with the layout id would
                                                                        // inflate a second tree whose views have no
                                                                        // listeners.
                                                                        setContentView(root);
                                                                        // Several listener classes are shared by two
                                                                        // buttons. The int argument tells the two apart, for
                                                                        // example CopyCodeOrThemeClickListener with 1 on
                                                                        // appThemeSetting and 0 on copySetting, so swapping
                                                                        // the ints swaps the actions.
                                                                        this.binding.introScreenSetting.setOnClickListener(new ThemeSettingClickListener(this, 0));
                                                                        this.binding.gridColors.setOnClickListener(new MultiActionClickListener(this, 5));
                                                                        this.binding.clearOfflineData.setOnClickListener(new PageNavClickListener(this, 2));
                                                                        this.binding.restoreDefaultBg.setOnClickListener(new ActivityClickListener(this, 3));
                                                                        this.binding.darkModeSetting.setOnClickListener(new ThemeSettingClickListener(this, 1));
                                                                        this.binding.appThemeSetting.setOnClickListener(new CopyCodeOrThemeClickListener(this, 1));
                                                                        this.binding.searchSetting.setOnClickListener(new TutorialsOrSearchClickListener(this, 1));
                                                                        this.binding.indexLatestSetting.setOnClickListener(new SettingsClickListener(this, 1));
                                                                        this.binding.syntaxSetting.setOnClickListener(new SettingsFeatureClickListener(this, 1));
                                                                        this.binding.codeFontStyleSetting.setOnClickListener(new NavigationClickListener(this, 4));
                                                                        this.binding.copySetting.setOnClickListener(new CopyCodeOrThemeClickListener(this, 0));
                                                                        this.binding.bookmarkSetting.setOnClickListener(new TutorialsOrSearchClickListener(this, 0));
                                                                        this.binding.takeNotes.setOnClickListener(new SettingsClickListener(this, 0));
                                                                        this.binding.activateManuallySetting.setOnClickListener(new SettingsFeatureClickListener(this, 0));
                                                                        // A new list of five labels is built on every
                                                                        // onCreate and handed, along with 0, to the reader
                                                                        // type listener.
                                                                        ArrayList readerTypes = CollectionsKt.arrayListOf(new String[]{"Tabs+Side Navigation", "Side Navigation Only", "Tabs Only", "FullScreen", "FullScreen Extreme"});
                                                                        this.binding.readerTypeSetting.setOnClickListener(new SettingsViewerClickListener(this, readerTypes, 0));
                                                                        // Only the success path returns here; every other
                                                                        // path falls through to the throw after the nested
                                                                        // checks.
                                                                        return;
                                                                    } else {
                                                                        id = R.id.takeNotes;
                                                                    }
                                                                } else {
                                                                    id = R.id.syntaxSetting;
                                                                }
                                                            } else {
                                                                id = R.id.searchSetting;
                                                            }
                                                        } else {
                                                            id = R.id.restoreDefaultBg;
                                                        }
                                                    } else {
                                                        id = R.id.readerTypeSetting;
                                                    }
                                                } else {
                                                    id = R.id.introScreenSetting;
                                                }
                                            } else {
                                                id = R.id.indexLatestSetting;
                                            }
                                        } else {
                                            id = R.id.headerTV;
                                        }
                                    } else {
                                        id = R.id.gridColors;
                                    }
                                } else {
                                    id = R.id.darkModeSetting;
                                }
                            } else {
                                id = R.id.copySetting;
                            }
                        } else {
                            id = R.id.codeFontStyleSetting;
                        }
                    } else {
                        id = R.id.clearOfflineData;
                    }
                } else {
                    id = R.id.bookmarkSetting;
                }
            } else {
                id = R.id.appThemeSetting;
            }
        } else {
            // When the very first lookup fails, no other child is looked up.
            id = R.id.activateManuallySetting;
        }

        // Reached only when one lookup returned null. The name has the form package:type/entry,
        // giving for example "Missing required view with ID:
        // info.belnolor.natgeowild:id/takeNotes".
        String missingId = view.getResources().getResourceName(id);
        // Thrown out of onCreate, so setContentView and the listener setup never run and binding
        // stays null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs after onCreate and again each time the screen returns to the front. Visibility, labels
     * and colors are worked out anew from current state on each call.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the current AppState.background is used each time the
        // screen is shown.
        setBackground(AppState.background, this.binding.bg);
        // Written on every resume, before any of the view updates below.
        AppState.activeSection = "ONE";
        TextView bookmarkView;
        int bookmarkText;
        // Both branches point bookmarkView at bookmarkSetting; only its label differs. Buttons
        // hidden here are never set back to VISIBLE anywhere in this class, so a later resume with
        // the other value of loaded leaves both groups hidden.
        if (loaded) {
            this.binding.codeFontStyleSetting.setVisibility(View.GONE);
            this.binding.darkModeSetting.setVisibility(View.GONE);
            this.binding.copySetting.setVisibility(View.GONE);
            this.binding.syntaxSetting.setVisibility(View.GONE);
            this.binding.takeNotes.setVisibility(View.GONE);
            bookmarkView = this.binding.bookmarkSetting;
            bookmarkText = R.string.create_playlist;
        } else {
            this.binding.indexLatestSetting.setVisibility(View.GONE);
            this.binding.searchSetting.setVisibility(View.GONE);
            this.binding.clearOfflineData.setVisibility(View.GONE);
            this.binding.restoreDefaultBg.setVisibility(View.GONE);
            bookmarkView = this.binding.bookmarkSetting;
            bookmarkText = R.string.create_reading_list;
        }

        // The label is resolved through getString here rather than inside each branch; only the
        // resource id is chosen above.
        bookmarkView.setText(getString(bookmarkText));
        TextView toggleView;
        // Each check builds a new AppPreferences and reads the stored value at that moment. The
        // label names the opposite action: if the intro screen is enabled, the button reads
        // disable_intro_screen.
        if ((new AppPreferences(this)).isIntroScreenEnabled()) {
            toggleView = this.binding.introScreenSetting;
            toggleView.setText(getResources().getString(R.string.disable_intro_screen));
        } else {
            toggleView = this.binding.introScreenSetting;
            toggleView.setText(getResources().getString(R.string.enable_intro_screen));
        }

        // Same pattern for grid colors: enabled shows disable_grid_colors and disabled shows
        // enable_grid_colors.
        if ((new AppPreferences(this)).isGridColorsEnabled()) {
            toggleView = this.binding.gridColors;
            toggleView.setText(getResources().getString(R.string.disable_grid_colors));
        } else {
            toggleView = this.binding.gridColors;
            toggleView.setText(getResources().getString(R.string.enable_grid_colors));
        }

        // activateManuallySetting is the one view whose visibility is set both ways here. It is
        // hidden while isProPurchased is true and shown again on a later resume if it is false.
        if (AppState.isProPurchased) {
            this.binding.activateManuallySetting.setVisibility(View.GONE);
            // Text colors change only when both dark mode and a custom background are on, and only
            // for pro users. Nothing in this class resets these colors, so after they are set once
            // they stay set for the life of the activity, even if a later resume finds those
            // conditions false.
            if (getThemeConfig().isDarkMode() && getThemeConfig().isCustomBackground()) {
                this.binding.introScreenSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground));
                this.binding.headerTV.setTextColor(ContextCompat.getColor(this, R.color.cardBackground));
                this.binding.darkModeSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground));
                this.binding.appThemeSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground));
                this.binding.searchSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground));
                this.binding.indexLatestSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground));
            }
        } else {
            this.binding.activateManuallySetting.setVisibility(View.VISIBLE);
        }

    }
}
