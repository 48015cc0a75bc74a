/*
 * One click handler serves five screens. The int given to the constructor picks a branch in
 * onClick, and each branch casts the stored activity to the screen it expects, so a mode paired
 * with the wrong activity fails with ClassCastException. Mode 0 asks whether to toggle grid colors
 * on the front screen, 1 leaves the intro for the front screen, 2 opens the lesson options menu
 * and 3 restores the default settings background. Mode 4 shows the next page of sub topic cards,
 * and any other value shows the previous page of topic cards. The paging branches read and change
 * the activity's currentPage, cards and binding, and read lists held in AppState.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.kongzue.dialog.v3.BottomMenu;

import app.databinding.PlaylistBinding;
import app.databinding.SettingsBinding;
import app.model.LessonItem;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.video.BaseActivity;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.IntroActivity;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.SettingsActivity;
import info.belnolor.natgeowild.view.activities.SubTopicActivity;
import info.belnolor.natgeowild.view.activities.TopicActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

/**
 * Holds only the branch selector and the activity. The paging branches keep their page position in
 * the activity, not in this listener.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 4 pick the cases below, and every other value falls to the branch for
     * the previous page of topics.
     */
    public final int mode;

    /**
     * Stored as Object and cast in each branch to FrontActivity, IntroActivity, LessonActivity,
     * SettingsActivity, SubTopicActivity or TopicActivity, according to mode.
     */
    public final Object target;

    public ActivityClickListener(BaseActivity fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FrontActivity frontActivity = (FrontActivity) this.target;
                // Throws if the activity is null, before any preference or resource is read.
                Intrinsics.checkNotNullParameter(frontActivity, "this$0");
                // The current grid colors setting picks the prompt text and is also handed to
                // GridColorsDialogListener for the Yes button.
                boolean enable = new AppPreferences(frontActivity).isGridColorsEnabled();
                // The prompt sits in a Ref holder so the same holder can be passed to
                // GridColorsDialogListener.
                Ref.ObjectRef gridMenuText = new Ref.ObjectRef<>();
                gridMenuText.element = "";
                String prompt;
                String expression;
                if (enable) {
                    prompt = frontActivity.getString(R.string.disable_grid_colors);
                    expression = "getString(R.string.disable_grid_colors)";
                } else {
                    prompt = frontActivity.getString(R.string.enable_grid_colors);
                    expression = "getString(R.string.enable_grid_colors)";
                }
                // Throws with the expression text as its message if getString returned null.
                Intrinsics.checkNotNullExpressionValue(prompt, expression);
                gridMenuText.element = prompt;
                // The dialog is built with AlertDialog.Builder; title and message are both the
                // same enable or disable prompt.
                String yes = frontActivity.getResources().getString(R.string.yes);
                GridColorsDialogListener gridColorsDialogListener = new GridColorsDialogListener(enable, gridMenuText, frontActivity);
                String no = frontActivity.getResources().getString(R.string.no);
                // No uses a shared dismiss instance and does not touch the setting.
                DismissDialogListener negativeButtonListener = DismissDialogListener.INSTANCE;
                AlertDialog dialog = new AlertDialog.Builder(frontActivity)
                        .setTitle((CharSequence) gridMenuText.element)
                        .setMessage((CharSequence) gridMenuText.element)
                        .setPositiveButton(yes, gridColorsDialogListener)
                        .setNegativeButton(no, negativeButtonListener)
                        .create();
                dialog.show();
                return;
            case 1:
                IntroActivity introActivity = (IntroActivity) this.target;
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                // An empty list is passed to openActivity. Finishing IntroActivity removes it from
                // the back stack, so Back from the front screen does not return to the intro.
                introActivity.openActivity(new ArrayList<>(), FrontActivity.class);
                introActivity.finish();
                return;
            case 2:
                LessonActivity lessonActivity = (LessonActivity) this.target;
                Intrinsics.checkNotNullParameter(lessonActivity, "this$0");
                // The lesson on screen is taken from AppState.selectedLessons at pageIndex, and an
                // index past the end of that list throws.
                LessonItem lesson = AppState.selectedLessons.get(lessonActivity.pageIndex);
                Collection collection = lessonActivity.lessonItems;
                // A null or empty reading list cannot hold the lesson, so the first option offers
                // to add it. Otherwise contains decides: a lesson already in the list gives
                // "Remove From Reading List".
                boolean isReadingListEmpty = collection == null || collection.isEmpty();
                String addOrRemoveFromReadingList = "";
                if (isReadingListEmpty) {
                    addOrRemoveFromReadingList = "Add to Reading List";
                } else {
                    List<LessonItem> list = lessonActivity.lessonItems;
                    Intrinsics.checkNotNull(list);
                    if (!list.contains(lesson)) {
                        addOrRemoveFromReadingList = "Add to Reading List";
                    } else {
                        addOrRemoveFromReadingList = "Remove From Reading List";
                    }
                }
                // The first entry is the only label that changes between clicks; the other six are
                // fixed.
                String[] options = {
                        addOrRemoveFromReadingList,
                        "Change Syntax Highlighter",
                        "Toggle Copy Button",
                        "Toggle Code Font Style",
                        "Restore Default Theme",
                        "Toggle Dark Mode",
                        "Select/Create Theme"
                };
                BottomMenu optionsDialogBuilder = BottomMenu.build(lessonActivity);
                // The listener gets the current lesson so that the chosen action applies to the
                // page on screen.
                optionsDialogBuilder.onMenuItemClickListener = new LessonOptionsListener(lessonActivity, lesson);
                // refreshView follows each property change so the menu takes the new value even if
                // it is already showing.
                optionsDialogBuilder.refreshView();
                // Theme 2 is set only while the menu has not yet been shown.
                if (!optionsDialogBuilder.isAlreadyShown) {
                    optionsDialogBuilder.theme = 2;
                    optionsDialogBuilder.refreshView();
                }
                optionsDialogBuilder.title = "Customize Reading Experience";
                optionsDialogBuilder.refreshView();
                optionsDialogBuilder.menuTextList = CollectionsKt.arrayListOf(options);
                optionsDialogBuilder.refreshView();
                optionsDialogBuilder.showDialog(R.style.BaseDialog);
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The binding must be set up before this button can be clicked; a null binding
                // throws UninitializedPropertyAccessException naming b.
                SettingsBinding settingsBinding = settingsActivity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Bold italic gives the restore button a pressed look.
                settingsBinding.restoreDefaultBg.setTypeface(settingsBinding.restoreDefaultBg.getTypeface(), Typeface.BOLD_ITALIC);
                AppPreferences preferences = new AppPreferences(settingsActivity);
                // An empty string is saved as the background preference and copied into
                // AppState.background, so the stored and in-memory values agree. applyBackground
                // then repaints the scroll view with that empty value.
                preferences.background.setValue(preferences, AppPreferences.delegatedProperties[0], "");
                AppState.background = "";
                SettingsBinding settingsBinding2 = settingsActivity.binding;
                if (settingsBinding2 != null) {
                    ScrollView bg = settingsBinding2.bg;
                    Intrinsics.checkNotNullExpressionValue(bg, "b.bg");
                    settingsActivity.applyBackground("", bg);
                    String successTitle = settingsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(successTitle, "getString(R.string.success)");
                    String successMessage = settingsActivity.getString(R.string.successfully_restored_bg);
                    Intrinsics.checkNotNullExpressionValue(successMessage, "getString(R.string.successfully_restored_bg)");
                    // The success dialog is reached only when the binding is still present on the
                    // second read.
                    settingsActivity.showSuccessDialog(successTitle, successMessage);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            case 4:
                SubTopicActivity subTopicActivity = (SubTopicActivity) this.target;
                Intrinsics.checkNotNullParameter(subTopicActivity, "this$0");
                // All cards are hidden first, so slots left over from a fuller page stay hidden
                // when the next page has fewer items.
                Iterator<BaseActivity.LetterCardViews> cardIterator = subTopicActivity.cards.iterator();
                while (cardIterator.hasNext()) {
                    cardIterator.next().container.setVisibility(View.GONE);
                }
                // The page advances before slicing. With pageSize 4 and currentPage 1, it becomes
                // 2, drop skips 8 sub topics and take keeps up to 4 of them, items 9 to 12.
                subTopicActivity.currentPage++;
                Iterator pageItems = CollectionsKt.take(CollectionsKt.drop(subTopicActivity.getSubTopics(), subTopicActivity.currentPage * subTopicActivity.pageSize), subTopicActivity.pageSize).iterator();
                // index is both the card slot and the position within the page, so cards needs at
                // least pageSize entries or get throws.
                int index = 0;
                while (pageItems.hasNext()) {
                    Object next = pageItems.next();
                    int nextIndex = index + 1;
                    // index goes negative only if the counter wrapped past Integer.MAX_VALUE, and
                    // throwIndexOverflow reports that case.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SubTopicActivity.SubTopicItem item = (SubTopicActivity.SubTopicItem) next;
                    subTopicActivity.cards.get(index).container.setVisibility(View.VISIBLE);
                    // The count on each card is recomputed from AppState.lessons on every page
                    // turn rather than cached.
                    Iterable allLessons = AppState.lessons;
                    ArrayList subItems;
                    if (allLessons == null) {
                        subItems = null;
                    } else {
                        subItems = new ArrayList<>();
                        // lessons of the current topic whose sub topic is this card's title
                        for (Object element : allLessons) {
                            LessonItem lessonItem = (LessonItem) element;
                            boolean matches;
                            if (Intrinsics.areEqual(lessonItem.group, AppState.selectedTopic)) {
                                String subTopic = lessonItem.topic;
                                // A lesson in the current group with a null topic throws here
                                // rather than being skipped.
                                Intrinsics.checkNotNull(subTopic);
                                matches = Intrinsics.areEqual(subTopic, item.title);
                            } else {
                                matches = false;
                            }
                            if (matches) {
                                subItems.add(element);
                            }
                        }
                    }
                    // subItems is null when AppState.lessons is null, so this call throws in
                    // that case.
                    if (!subItems.isEmpty()) {
                        // The title carries the match count in parentheses: a sub topic titled
                        // Birds with 3 matching lessons reads Birds(3).
                        subTopicActivity.cards.get(index).title.setText(item.title + "(" + subItems.size() + ')');
                    } else {
                        subTopicActivity.cards.get(index).title.setText(item.title);
                    }
                    subTopicActivity.cards.get(index).icon.setImageResource(item.imageRes);
                    subTopicActivity.cards.get(index).letterIcon.setLetter(item.title, true);
                    subTopicActivity.cards.get(index).letterIcon.shapeType = com.kishannareshpal.lettericonview.Shape.ROUNDED_SQUARE;
                    subTopicActivity.cards.get(index).letterIcon.invalidate();
                    int[] colors = subTopicActivity.getResources().getIntArray(R.array.common_colors);
                    Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.common_colors)");
                    // A color from common_colors is drawn at random for each card on every page
                    // turn, so a card's color can differ between visits.
                    int displayColor = ArraysKt.random(colors, Random.Default);
                    subTopicActivity.cards.get(index).letterIcon.setShapeColor(displayColor);
                    subTopicActivity.cards.get(index).title.setTypeface(null, Typeface.NORMAL);
                    // Each card's click listener is rebuilt with mode 0, the slot index and this
                    // page's item, which replaces the listener from the previous page.
                    subTopicActivity.cards.get(index).container.setOnClickListener(new SubTopicOrTopicCardClickListener(subTopicActivity, index, item, 0));
                    index = nextIndex;
                }
                // The next button is hidden on the last page.
                if (subTopicActivity.currentPage == subTopicActivity.pageCount - 1) {
                    PlaylistBinding playlistBinding = subTopicActivity.b;
                    if (playlistBinding != null) {
                        playlistBinding.nextButton.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else if (subTopicActivity.currentPage < subTopicActivity.pageCount) {
                    PlaylistBinding playlistBinding2 = subTopicActivity.b;
                    if (playlistBinding2 != null) {
                        playlistBinding2.nextButton.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
                PlaylistBinding playlistBinding3 = subTopicActivity.b;
                if (playlistBinding3 != null) {
                    // After moving forward there is always a page behind, so the previous button
                    // is shown every time.
                    playlistBinding3.prevButton.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            default:
                TopicActivity topicActivity = (TopicActivity) this.target;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                Iterator<BaseActivity.LetterCardViews> cardIterator2 = topicActivity.cards.iterator();
                while (cardIterator2.hasNext()) {
                    cardIterator2.next().container.setVisibility(View.GONE);
                }
                // Steps back one page before slicing. With pageSize 4 and currentPage 2, it
                // becomes 1, drop skips 4 topics and take keeps items 5 to 8.
                topicActivity.currentPage = topicActivity.currentPage - 1;
                // Topics come from buildTopics on every click, and each card's count is the size
                // of the item's own subItems rather than a filter over AppState.lessons.
                Iterator pageItems2 = CollectionsKt.take(CollectionsKt.drop(topicActivity.buildTopics(), topicActivity.currentPage * topicActivity.pageSize), topicActivity.pageSize).iterator();
                int index2 = 0;
                while (pageItems2.hasNext()) {
                    Object next2 = pageItems2.next();
                    int nextIndex2 = index2 + 1;
                    if (index2 >= 0) {
                        TopicActivity.TopicItem item2 = (TopicActivity.TopicItem) next2;
                        topicActivity.cards.get(index2).container.setVisibility(View.VISIBLE);
                        if (!item2.subItems.isEmpty()) {
                            topicActivity.cards.get(index2).title.setText(item2.title + "(" + item2.subItems.size() + ')');
                        } else {
                            topicActivity.cards.get(index2).title.setText(item2.title);
                        }
                        topicActivity.cards.get(index2).icon.setImageResource(item2.iconRes);
                        topicActivity.cards.get(index2).letterIcon.setLetter(item2.title, true);
                        int[] colors2 = topicActivity.getResources().getIntArray(R.array.common_colors);
                        Intrinsics.checkNotNullExpressionValue(colors2, "resources.getIntArray(R.array.common_colors)");
                        int displayColor2 = ArraysKt.random(colors2, Random.Default);
                        topicActivity.cards.get(index2).letterIcon.setShapeColor(displayColor2);
                        topicActivity.cards.get(index2).title.setTypeface(null, Typeface.NORMAL);
                        // Card listeners get mode 1 here, against 0 on the sub topic screen.
                        topicActivity.cards.get(index2).container.setOnClickListener(new SubTopicOrTopicCardClickListener(topicActivity, index2, item2, 1));
                        index2 = nextIndex2;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // On page 0 the previous button is hidden and the flow still goes on to show the
                // next button. For pages between 1 and pageCount minus 1 only the next button is
                // shown. At or past pageCount, nothing changes.
                if (topicActivity.currentPage == 0) {
                    PlaylistBinding playlistBinding4 = topicActivity.b;
                    if (playlistBinding4 != null) {
                        playlistBinding4.prevButton.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else if (topicActivity.currentPage < topicActivity.pageCount) {
                    PlaylistBinding playlistBinding5 = topicActivity.b;
                    if (playlistBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                } else {
                    return;
                }
                PlaylistBinding playlistBinding6 = topicActivity.b;
                if (playlistBinding6 != null) {
                    playlistBinding6.nextButton.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
        }
    }
}
