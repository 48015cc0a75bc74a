/*
 * Bundles the settings screen's views: a ScrollView root and a column of shape-styled text rows,
 * one per setting, covering theme, dark mode, bookmarks, search, syntax, notes and clearing
 * offline data, among others. The screen finds every row itself and hands them to the public
 * constructor. This class does no lookup and only keeps the references.
 */
package app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

/**
 * View binding for the activity_settings layout; SettingsActivity looks the views up and passes
 * them in.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field. bg is a separate ScrollView argument, so the two fields refer to
   * the same view only if the caller passes it twice.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SuperShapeTextView activateManuallySetting;

  @NonNull
  public final SuperShapeTextView appThemeSetting;

  @NonNull
  public final ScrollView bg;

  @NonNull
  public final SuperShapeTextView bookmarkSetting;

  @NonNull
  public final SuperShapeTextView clearOfflineData;

  @NonNull
  public final SuperShapeTextView codeFontStyleSetting;

  @NonNull
  public final SuperShapeTextView copySetting;

  @NonNull
  public final SuperShapeTextView darkModeSetting;

  @NonNull
  public final SuperShapeTextView gridColors;

  @NonNull
  public final SuperShapeTextView headerTV;

  @NonNull
  public final SuperShapeTextView indexLatestSetting;

  @NonNull
  public final SuperShapeTextView introScreenSetting;

  @NonNull
  public final SuperShapeTextView readerTypeSetting;

  @NonNull
  public final SuperShapeTextView restoreDefaultBg;

  @NonNull
  public final SuperShapeTextView searchSetting;

  @NonNull
  public final SuperShapeTextView syntaxSetting;

  @NonNull
  public final SuperShapeTextView takeNotes;

  /**
   * Sixteen parameters share the SuperShapeTextView type, so the compiler cannot catch two rows
   * passed in swapped positions. After rootView, the parameters, bg included, run in alphabetical
   * order by name, and callers must follow that order exactly.
   */
  public SettingsBinding(@NonNull ScrollView rootView,
      @NonNull SuperShapeTextView activateManuallySetting,
      @NonNull SuperShapeTextView appThemeSetting, @NonNull ScrollView bg,
      @NonNull SuperShapeTextView bookmarkSetting, @NonNull SuperShapeTextView clearOfflineData,
      @NonNull SuperShapeTextView codeFontStyleSetting, @NonNull SuperShapeTextView copySetting,
      @NonNull SuperShapeTextView darkModeSetting, @NonNull SuperShapeTextView gridColors,
      @NonNull SuperShapeTextView headerTV, @NonNull SuperShapeTextView indexLatestSetting,
      @NonNull SuperShapeTextView introScreenSetting, @NonNull SuperShapeTextView readerTypeSetting,
      @NonNull SuperShapeTextView restoreDefaultBg, @NonNull SuperShapeTextView searchSetting,
      @NonNull SuperShapeTextView syntaxSetting, @NonNull SuperShapeTextView takeNotes) {
    this.rootView = rootView;
    this.activateManuallySetting = activateManuallySetting;
    this.appThemeSetting = appThemeSetting;
    this.bg = bg;
    this.bookmarkSetting = bookmarkSetting;
    this.clearOfflineData = clearOfflineData;
    this.codeFontStyleSetting = codeFontStyleSetting;
    this.copySetting = copySetting;
    this.darkModeSetting = darkModeSetting;
    this.gridColors = gridColors;
    this.headerTV = headerTV;
    this.indexLatestSetting = indexLatestSetting;
    this.introScreenSetting = introScreenSetting;
    this.readerTypeSetting = readerTypeSetting;
    this.restoreDefaultBg = restoreDefaultBg;
    this.searchSetting = searchSetting;
    this.syntaxSetting = syntaxSetting;
    this.takeNotes = takeNotes;
  }

  /**
   * Returns the rootView argument, not bg.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
