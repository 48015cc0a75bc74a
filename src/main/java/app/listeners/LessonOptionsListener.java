/*
 * Serves two hosts: as a bottom-menu click listener it runs the lesson screen's options by index,
 * and as a swipe-refresh listener it reloads the latest-videos screen. Menu indexes 0, 2 and 3
 * toggle the reading-list entry, the copy setting and the code font, and index 4 restores the
 * default theme colors. Index 1 lists syntax highlighters, and any other index offers a theme
 * choice. Apart from index 1, every option needs AppState.isProPurchased and otherwise opens
 * UpgradeActivity with an empty list. The copy and font toggles are written through a fresh
 * AppPreferences, copied into AppState, and then the current page is reopened.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bitvale.lightprogress.LightProgress;
import com.jaredrummler.cyanea.Cyanea;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LatestActivity;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import info.belnolor.natgeowild.view.custom.MyMarkdownView;
import app.databinding.MarkdownDetailBinding;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MarkdownStyleSheet;
import app.parse.VideoUtils;
import app.video.BaseActivity;
import app.model.LessonItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * owner must be a LessonActivity when the menu calls onClick and a LatestActivity when onRefresh
 * runs. item must be the LessonItem the menu was opened for. A mismatched owner throws
 * ClassCastException at the cast.
 */
public final class LessonOptionsListener implements SwipeRefreshLayout.OnRefreshListener, OnMenuItemClickListener {
	public LessonOptionsListener(BaseActivity abstractVideoListFragment, Object obj) {
        this.owner = abstractVideoListFragment;
        this.item = obj;
	}

	@Override
	public void onClick(String str, int index) {
        LessonActivity lessonActivity = (LessonActivity) this.owner;
        LessonItem lessonItem = (LessonItem) this.item;
        Intrinsics.checkNotNullParameter(lessonActivity, "this$0");
        Intrinsics.checkNotNullParameter(lessonItem, "$item");
        // z carries the new copy setting out of the index 2 branch; it stays false on every other
        // path.
        boolean z = false;
        // obj stays null unless a current content item exists, in which case it becomes that
        // item's name for the reading-list category.
        String obj = null;
        ArrayList arrayList;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    if (AppState.isProPurchased) {
                        AppPreferences appPreferences = new AppPreferences(lessonActivity);
                        KProperty[] kPropertyArr = AppPreferences.PROPERTIES;
                        // Reads the stored copy flag and writes its opposite, so each click flips
                        // it. True becomes false with the disabled toast; false becomes true with
                        // the enabled toast and sets z.
                        if ((Boolean) appPreferences.copyEnabledPref.getValue(appPreferences, kPropertyArr[41])) {
                            AppPreferences appPreferences2_ = new AppPreferences(lessonActivity);
                            appPreferences2_.copyEnabledPref.setValue(appPreferences2_, kPropertyArr[41], Boolean.FALSE);
                            VideoUtils.showToast(lessonActivity, lessonActivity.getString(R.string.copy_disabled));
                        } else {
                            AppPreferences appPreferences2__ = new AppPreferences(lessonActivity);
                            appPreferences2__.copyEnabledPref.setValue(appPreferences2__, kPropertyArr[41], Boolean.TRUE);
                            VideoUtils.showToast(lessonActivity, lessonActivity.getString(R.string.copy_enabled));
                            z = true;
                        }
                        AppState appState = AppState.INSTANCE;
                        // AppState.copyEnabled is set to the value just stored, keeping it equal
                        // to the preference.
                        AppState.copyEnabled = z;
                        MarkdownDetailBinding markdownDetailBinding = lessonActivity.binding;
                        // The page at pageIndex in AppState.selectedLessons is opened again into
                        // the content view, so pageIndex must be a valid index there. If the
                        // binding was never assigned, the access throws
                        // UninitializedPropertyAccessException instead.
                        if (markdownDetailBinding != null) {
                            MyMarkdownView myMarkdownView = markdownDetailBinding.content;
                            LightProgress lightProgress = markdownDetailBinding.light;
                            Intrinsics.checkNotNullExpressionValue(lightProgress, "b.light");
                            lessonActivity.openItem(myMarkdownView, lightProgress, AppState.selectedLessons.get(lessonActivity.pageIndex));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Without the pro purchase the setting is not touched, and the upgrade screen
                    // opens below with an empty list.
                    arrayList = new ArrayList();
                } else if (index == 3) {
                    if (AppState.isProPurchased) {
                        AppPreferences appPreferences = new AppPreferences(lessonActivity);
                        KProperty[] kPropertyArr = AppPreferences.PROPERTIES;
                        String value = (String) appPreferences.codeFontPref.getValue(appPreferences, kPropertyArr[47]);
                        String str2 = "normal";
                        // Only a stored value of exactly normal switches to italic. Anything else,
                        // including italic, null or an unexpected string, switches back to normal.
                        // str2 ends as the value just written.
                        if (Intrinsics.areEqual(value, "normal")) {
                            str2 = "italic";
                            AppPreferences appPreferences_ = new AppPreferences(lessonActivity);
                            appPreferences_.codeFontPref.setValue(appPreferences_, kPropertyArr[47], "italic");
                            VideoUtils.showToast(lessonActivity, lessonActivity.getString(R.string.code_font_italic));
                        } else {
                            AppPreferences appPreferences_ = new AppPreferences(lessonActivity);
                            appPreferences_.codeFontPref.setValue(appPreferences_, kPropertyArr[47], "normal");
                            VideoUtils.showToast(lessonActivity, lessonActivity.getString(R.string.code_font_normal));
                        }
                        AppState appState = AppState.INSTANCE;
                        AppState.codeFontStyle = str2;
                        // A new style sheet is built with the DEFAULT_LIGHT name and set on the
                        // content view before the page is reopened, so the reopened page renders
                        // with it.
                        lessonActivity.markdownTheme = new MarkdownStyleSheet(lessonActivity, "DEFAULT_LIGHT");
                        MarkdownDetailBinding markdownDetailBinding = lessonActivity.binding;
                        if (markdownDetailBinding != null) {
                            MyMarkdownView myMarkdownView = markdownDetailBinding.content;
                            myMarkdownView.setStyleSheet(lessonActivity.markdownTheme);
                            LightProgress lightProgress = markdownDetailBinding.light;
                            Intrinsics.checkNotNullExpressionValue(lightProgress, "b.light");
                            lessonActivity.openItem(myMarkdownView, lightProgress, AppState.selectedLessons.get(lessonActivity.pageIndex));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    arrayList = new ArrayList();
                } else if (index != 4) {
                    if (!AppState.isProPurchased) {
                        arrayList = new ArrayList();
                    } else {
                        // The OK button hands on to DialogActionListener with action 2.
                        AlertDialog.Builder builder = new AlertDialog.Builder(lessonActivity);
                        builder.setTitle(lessonActivity.getString(R.string.choose_theme));
                        builder.setMessage(lessonActivity.getString(R.string.after_changing_theme));
                        String string = lessonActivity.getResources().getString(R.string.ok);
                        DialogActionListener dialogActionListener = new DialogActionListener(lessonActivity, 2);
                        builder.setPositiveButton(string, dialogActionListener);
                        // Returns right after showing; nothing changes until the positive button
                        // is pressed.
                        builder.show();
                        return;
                    }
                } else if (AppState.isProPurchased) {
                    // Builds an editor on the activity's Cyanea instance and sets primary, accent
                    // and background to the app's color resources, calling apply once after all
                    // three are set.
                    Cyanea cyanea = lessonActivity.getCyanea();
                    Cyanea.Editor editor = new Cyanea.Editor(cyanea);
                    editor.primary(ContextCompat.getColor(lessonActivity, R.color.colorPrimary));
                    editor.accent(ContextCompat.getColor(lessonActivity, R.color.colorAccent));
                    editor.background(Cyanea.getRes().getColor(R.color.backgroundWhite));
                    editor.apply();
                    String string2 = lessonActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.success)");
                    String string3 = lessonActivity.getString(R.string.success_restored_theme);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.success_restored_theme)");
                    String string4 = lessonActivity.getString(R.string.restart);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.restart)");
                    // The message offers a restart button and uses the bookmark_folder drawable.
                    // The activity is finished right after showMessage is called.
                    lessonActivity.showMessage("SUCCESS", "RESTART", string2, string3, string4, "", AppState.lastAnimationKey, R.drawable.bookmark_folder);
                    lessonActivity.finish();
                    return;
                } else {
                    arrayList = new ArrayList();
                }
                // Shared exit for the non-pro cases of indexes 2, 3 and 4 and any other index;
                // index 0 has its own call at the end.
                lessonActivity.startActivityWithList(arrayList, UpgradeActivity.class);
                return;
            }
            // Eighteen highlighter names in order; the numbers shown in the menu are 1-based
            // positions in this list.
            List buildArrayList = CollectionsKt.listOf(new String[]{"Default", "AndroidStudio", "Atom One Dark", "Atom One Dark Reasonable", "Atom One Light", "Codepen Embed", "Github Dark", "Intellij Light", "Monokai", "Night Owl", "Obsidian", "School Book", "Shades of Purple", "StackOverflow Dark", "StackOverflow Light", "Sunburst", "VS2015", "XCode"});
            ArrayList arrayList2 = new ArrayList();

            int i2 = 0;

            // Number each highlighter and mark the one currently in use with an arrow
            for (Object obj2 : buildArrayList) {
                int i3 = i2 + 1;
                // i2 only goes negative after int overflow, which throws instead of numbering
                // wrongly.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str3 = (String) obj2;
                // Each name becomes a file name: spaces are replaced with hyphens, the result is
                // lowercased in Locale.ROOT, and .min.css is appended. Atom One Dark at position 3
                // becomes atom-one-dark.min.css; if AppState.currentTheme equals that, the entry
                // reads -> 3. Atom One Dark, otherwise 3. Atom One Dark.
                String lowerCase = StringsKt.replace(str3, " ", "-", false).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                arrayList2.add(Intrinsics.areEqual(Intrinsics.stringPlus(lowerCase, ".min.css"), AppState.currentTheme) ? new StringBuilder().append("-> ").append(i3).append(". ").append(str3).toString() : new StringBuilder().append(i3).append(". ").append(str3).toString());
                i2 = i3;
            }

            BottomMenu optionsDialogBuilder;
            String title;
            // Both branches build the same menu and differ only in title and click listener: pro
            // users get ChangeSyntaxListener, others UnlockSyntaxListener.
            if (AppState.isProPurchased) {
                optionsDialogBuilder = BottomMenu.build(lessonActivity);
                optionsDialogBuilder.onMenuItemClickListener = new ChangeSyntaxListener(lessonActivity);
                optionsDialogBuilder.refreshView();
                // Theme 2 is applied only when the menu is not shown yet.
                if (!optionsDialogBuilder.isAlreadyShown) {
                    optionsDialogBuilder.theme = 2;
                    optionsDialogBuilder.refreshView();
                }
                title = "Change Syntax Highlighter";
            } else {
                optionsDialogBuilder = BottomMenu.build(lessonActivity);
                optionsDialogBuilder.onMenuItemClickListener = new UnlockSyntaxListener(lessonActivity);
                optionsDialogBuilder.refreshView();
                if (!optionsDialogBuilder.isAlreadyShown) {
                    optionsDialogBuilder.theme = 2;
                    optionsDialogBuilder.refreshView();
                }
                title = "Unlock Syntax Highlighters";
            }
            // The title and the numbered list are set before showDialog displays the menu with the
            // BaseDialog style.
            optionsDialogBuilder.title = title;
            optionsDialogBuilder.refreshView();
            optionsDialogBuilder.menuTextList = arrayList2;
            optionsDialogBuilder.refreshView();
            optionsDialogBuilder.showDialog(R.style.BaseDialog);
            return;
        }
        // Index 0 toggles this lesson in the reading list. A missing or empty in-memory list is
        // first reloaded from preferences. The item is then removed if present and appended
        // otherwise, and the resulting list is stored and kept on the activity.
        if (AppState.isProPurchased) {
            Collection collection = lessonActivity.lessonItems;
            if (collection == null || collection.isEmpty()) {
                lessonActivity.lessonItems = new AppPreferences(lessonActivity).loadReadingList();
            }
            Collection collection2 = lessonActivity.lessonItems;
            // An empty list starts fresh with just this item. Each item is tagged with the current
            // content item's name as its category, or null if there is none.
            if (collection2 == null || collection2.isEmpty() || z) {
                ArrayList<LessonItem> arrayList3 = new ArrayList<>();
                BaseActivity.ContentItem currentItem = AppState.currentItem;
                if (currentItem != null) {
                    obj = currentItem.name;
                }
                lessonItem.category = obj;
                arrayList3.add(lessonItem);
                // The new list is saved under the reading-list preference and also kept in
                // lessonItems, so the next click sees it without reloading.
                AppPreferences appPreferences3 = new AppPreferences(lessonActivity);
                appPreferences3.readingListPref.setValue(appPreferences3, AppPreferences.PROPERTIES[69], arrayList3);
                lessonActivity.lessonItems = arrayList3;
                String string5 = lessonActivity.getString(R.string.success);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.success)");
                lessonActivity.showNotice(string5, lessonItem.title + ' ' + lessonActivity.getString(R.string.added_to_reading_list));
                return;
            }
            List<LessonItem> list = lessonActivity.lessonItems;
            Intrinsics.checkNotNull(list);
            // Membership uses LessonItem equality. For the list A, B, a click on B leaves A and
            // shows the removed notice, while a click on C gives A, B, C.
            if (list.contains(lessonItem)) {
                // A copy is edited and stored rather than the current list, and remove drops only
                // the first equal entry.
                ArrayList arrayList4 = new ArrayList();
                List<LessonItem> list2_ = lessonActivity.lessonItems;
                Intrinsics.checkNotNull(list2_);
                arrayList4.addAll(list2_);
                arrayList4.remove(lessonItem);
                AppPreferences appPreferences4 = new AppPreferences(lessonActivity);
                appPreferences4.readingListPref.setValue(appPreferences4, AppPreferences.PROPERTIES[69], arrayList4);
                lessonActivity.lessonItems = arrayList4;
                String string6 = lessonActivity.getString(R.string.success);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.success)");
                lessonActivity.showNotice(string6, lessonItem.title + " " + lessonActivity.getString(R.string.removed_from_reading_list));
                return;
            }
            ArrayList arrayList5 = new ArrayList();
            List<LessonItem> list3_ = lessonActivity.lessonItems;
            Intrinsics.checkNotNull(list3_);
            arrayList5.addAll(list3_);
            BaseActivity.ContentItem currentItem_ = AppState.currentItem;
            if (currentItem_ != null) {
                obj = currentItem_.name;
            }
            // The category is overwritten with the current content item's name, or null, just
            // before the item is appended.
            lessonItem.category = obj;
            arrayList5.add(lessonItem);
            AppPreferences appPreferences5 = new AppPreferences(lessonActivity);
            appPreferences5.readingListPref.setValue(appPreferences5, AppPreferences.PROPERTIES[69], arrayList5);
            lessonActivity.lessonItems = arrayList5;
            String string7 = lessonActivity.getString(R.string.success);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.success)");
            lessonActivity.showNotice(string7, lessonItem.title + ' ' + lessonActivity.getString(R.string.added_to_reading_list));
            return;
        }
        // Without the pro purchase, index 0 leaves the list alone and opens the upgrade screen.
        arrayList = new ArrayList();
        lessonActivity.startActivityWithList(arrayList, UpgradeActivity.class);
	}

	@Override
	public void onRefresh() {
        LatestActivity latestActivity = (LatestActivity) this.owner;
        latestActivity.getViewModel().loadVideos(latestActivity.getCurrentId());
	}
    public final Object owner;
    public final Object item;
}
