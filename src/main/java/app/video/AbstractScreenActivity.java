package app.video;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.jaredrummler.cyanea.app.CyaneaAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.fetch.FetchRequest;
import app.model.DownloadEntry;
import app.model.LessonItem;
import app.model.Note;
import app.model.Video;
import app.parse.AppPreferences;
import app.parse.AppState;
import app.parse.MenuItems;
import app.parse.VideoUtils;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.LessonActivity;
import info.belnolor.natgeowild.view.activities.MessageActivity;
import info.belnolor.natgeowild.view.activities.PlayerActivity;
import info.belnolor.natgeowild.view.activities.PlaylistsActivity;
import info.belnolor.natgeowild.view.activities.VideosActivity;
import info.belnolor.natgeowild.view.custom.MyMarkdownView;

import com.bitvale.lightprogress.LightProgress;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.limerse.iap.IapConnector;

import kotlin.jvm.internal.Ref;

/**
 * The members every screen shares: starting screens with a string list, the message screen,
 * backgrounds, the channel list and the index downloads.
 */
public abstract class AbstractScreenActivity extends CyaneaAppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * startActivityWithList writes the list under this extra, and readStringList reads it back.
     */
    private static final String LIST_KEY = "_LIST";

    /** The edition, read from R.bool.video_edition: the video edition when set, the reading edition when not. */
    public boolean loaded;
    public boolean isFullScreen;
    public String basePath = "";
    public String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so they hold the edition from the start of
        // creation.
        loaded = isFullScreen = getResources().getBoolean(R.bool.video_edition);
        super.onCreate(savedInstanceState);
    }

    public void setFullScreen() {
        // This must run before setContentView, because requesting a window feature after the
        // content is added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void startActivityWithList(ArrayList<?> list, Class<?> target) {
        Intent intent = new Intent(this, target);
        ArrayList<String> strings = new ArrayList<>();
        // Each element goes in as its String.valueOf text, so a null element arrives as "null".
        for (Object o : list) strings.add(String.valueOf(o));
        intent.putStringArrayListExtra(LIST_KEY, strings);
        startActivity(intent);
    }

    public void startActivityWithIntent(Intent from, Class<?> target) {
        Intent intent = new Intent(this, target);
        // Extras are copied only when there are some; a null intent starts the target with none.
        if (from != null && from.getExtras() != null) intent.putExtras(from.getExtras());
        // CLEAR_TASK with NEW_TASK empties the task, so the target becomes its only screen, and
        // finish ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public ArrayList<String> readStringList(Intent intent) {
        ArrayList<String> list = intent.getStringArrayListExtra(LIST_KEY);
        // A missing list reads as empty, never as null.
        return list == null ? new ArrayList<>() : list;
    }

    public void showMessage(String type, String action, String title, String message, String okText, String cancelText, String key, int icon) {
        Intent intent = new Intent(this, MessageActivity.class);
        // Each value goes under its own extra name; the receiving screen has to read the same
        // names.
        intent.putExtra("_MESSAGE_TYPE", type);
        intent.putExtra("_ACTION", action);
        intent.putExtra("_TITLE", title);
        intent.putExtra("_MESSAGE", message);
        intent.putExtra("_BUTTON_TEXT", okText);
        intent.putExtra("_BUTTON_TEXT2", cancelText);
        intent.putExtra("_IMAGE", icon);
        startActivity(intent);
    }

    public void showMessage(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }

    /** The background each view had from its layout, before a name replaced it. */
    private final Map<View, Drawable.ConstantState> layoutBackgrounds = new HashMap<>();

    /** A colour ("#RRGGBB") or the name of a background image on the media server. */
    public void setBackground(String name, View target) {
        // A null view is ignored.
        if (target == null) return;
        // Only the first call for a view saves its background, so a background set here is never
        // mistaken for the layout's.
        if (!layoutBackgrounds.containsKey(target)) {
            Drawable fromLayout = target.getBackground();
            // A view with no layout background is saved as null, and restoring it clears the
            // background.
            layoutBackgrounds.put(target, fromLayout == null ? null : fromLayout.getConstantState());
        }
        if (name == null || name.isEmpty()) {
            // an empty name puts the layout's own background back
            Drawable.ConstantState own = layoutBackgrounds.get(target);
            target.setBackground(own == null ? null : own.newDrawable());
            return;
        }
        if (name.startsWith("#")) {
            // The colour must be "#RRGGBB" or "#AARRGGBB"; other text after "#" makes parseColor
            // throw IllegalArgumentException.
            target.setBackgroundColor(android.graphics.Color.parseColor(name));
        } else {
            // The name "forest" loads media_url + "forest.webp". Glide ties the load to this
            // activity's lifetime.
            Glide.with(this).load(getString(R.string.media_url) + name + ".webp").into(new BackgroundImageTarget(target));
        }
    }

    /** Plays the transition that the key names (the keys of the animations screen); zoom for any other. */
    public void applyTransition(String key) {
        // String.valueOf turns null into "null", which falls through to zoom instead of making the
        // switch throw.
        switch (String.valueOf(key)) {
            case "fade": Animatoo.animateFade(this); break;
            case "split": Animatoo.animateSplit(this); break;
            case "shrink": Animatoo.animateShrink(this); break;
            case "slide_left": Animatoo.animateSlideLeft(this); break;
            case "slide_right": Animatoo.animateSlideRight(this); break;
            case "slide_up": Animatoo.animateSlideUp(this); break;
            case "slide_down": Animatoo.animateSlideDown(this); break;
            default: Animatoo.animateZoom(this);
        }
    }

    public ArrayList<BaseActivity.ContentItem> getChannelList() {
        // A fresh menu is built on each call, so changing the returned list reaches no other
        // caller.
        return new ArrayList<>(MenuItems.INSTANCE.buildMenu(this));
    }

    public String buildTitle() {
        String title = getString(R.string.app_name);
        // If app_name is "Wild", this gives "Wild (PRO)" once the full edition is bought.
        return AppState.isProPurchased ? title + " (PRO)" : title;
    }

    public int getYearIcon(String year) {
        return R.drawable.folder_circle_128;
    }

    public String getCurrentId() {
        // The current item wins; currentChannelId is used only while no item is set.
        return AppState.currentItem != null ? AppState.currentItem.id : AppState.currentChannelId;
    }

    public String yearToTag(String year) {
        // " Big Cats 2022 " becomes "big_cats_2022", and null gives "".
        return year == null ? "" : year.trim().replace(" ", "_").toLowerCase();
    }

    public AppPreferences createPreferences() {
        return new AppPreferences(this);
    }

    /** Downloads the item's index, unless the stored copy is still fresh, and shows its videos. */
    public void loadChannel(BaseActivity.ContentItem item, boolean force) {
        // This is set before the download so that showVideos opens this card.
        AppState.currentItem = item;
        // a card of one file of a channel (a year) names it in url; other cards load the channel's index
        String url = item.path + item.id + (item.url.endsWith(".txt") ? "/" + item.url : ".txt");
        // The HUD cannot be cancelled, and it is handed to the callback along with the request.
        KProgressHUD progress = KProgressHUD.create(this).setCancellable(false).setLabel(getString(R.string.loading)).show();
        Ref.BooleanRef isIndex = new Ref.BooleanRef();
        isIndex.element = true;
        FetchRequest request = new FetchRequest(this);
        // force skips the freshness check; without it, a stored copy is reused while its entry has
        // not expired.
        request.forceRefresh = force || isExpired(url);
        request.fileName = url;
        request.tag = item.page;
        request.version = 1;
        // The cast needs this screen to be a BaseActivity; any other subclass throws
        // ClassCastException here.
        request.enqueue(new BaseActivity.IndexRequestCallback(url, (BaseActivity) this, progress, isIndex, new StringBuilder(), item, force));
    }

    public void prepareChannel(BaseActivity.ContentItem item) {
        loadChannel(item, false);
    }

    private boolean isExpired(String url) {
        ArrayList<DownloadEntry> saved = new AppPreferences(this).getDownloadEntries();
        // With no saved entries, or none for this url, the index counts as expired, so the first
        // load always downloads.
        if (saved == null) return true;
        for (DownloadEntry entry : saved) {
            // An entry's time is its expiry in milliseconds, so the copy is fresh while that time
            // is later than now. Only the first entry for a url is checked.
            if (url.equals(entry.url)) return entry.time < Calendar.getInstance().getTimeInMillis();
        }
        return true;
    }

    /** The videos of an index; latest ones join the shown list, which the caller then reloads. */
    public void showVideos(ArrayList<Video> videos, boolean latest) {
        // A full index replaces the list and opens its screen; latest videos are only merged in.
        if (!latest) {
            AppState.videos = videos;
            openContent(AppState.currentItem);
            return;
        }
        ArrayList<Video> all = new ArrayList<>(AppState.videos);
        // Duplicates are judged by Video.equals. Old videos keep their order first, followed by
        // the new ones in index order.
        for (Video video : videos) if (!all.contains(video)) all.add(video);
        // A new list is stored, so the list that AppState.videos held before is left unchanged.
        AppState.videos = all;
    }

    public void openContent(BaseActivity.ContentItem item) {
        ArrayList<String> list = new ArrayList<>();
        list.add(item == null ? "" : item.name);
        list.add(item == null ? "" : item.page);
        // openingPlaylist picks the playlists screen over the videos screen. The list carries the
        // name first and then the page.
        startActivityWithList(list, AppState.openingPlaylist ? PlaylistsActivity.class : VideosActivity.class);
    }

    public void openItem(MyMarkdownView view, LightProgress progress, LessonItem lesson) {
        Ref.ObjectRef<BaseActivity.ContentItem> page = new Ref.ObjectRef<>();
        // This captures the current item now, so a later change to currentItem does not reach the
        // task.
        page.element = AppState.currentItem;
        com.silencedut.taskscheduler.TaskScheduler.execute(new BaseActivity.ArticleMarkdownTask(page, lesson, (BaseActivity) this, view));
    }

    /** A topic's lessons: "@@@Topic", "##Subtopic", "Title=>markdown id" ("file" or "file#section"). */
    public ArrayList<LessonItem> readFileItems(String assetPath) {
        ArrayList<LessonItem> lessons = VideoUtils.INSTANCE.parseLessonEntries(VideoUtils.INSTANCE.readAssetLines(this, assetPath));
        for (LessonItem lesson : lessons) {
            // Given the info " birds#owls ", id and content become "birds#owls", and path and slug
            // become "birds". Without a "#", the path equals the id.
            lesson.topic = lesson.group;
            lesson.subTopic = lesson.section;
            lesson.id = lesson.info.trim();
            lesson.content = lesson.id;
            lesson.path = lesson.id.split("#")[0];
            lesson.slug = lesson.path;
        }
        return lessons;
    }

    public void openPlayer(Video video) {
        VideoUtils.startVideoActivity(this, video, PlayerActivity.class);
    }

    /** The menu as a searchable list; a picked entry opens as from its home card. */
    public void showQuickShortcuts() {
        new ir.mirrajabi.searchdialog.SimpleSearchDialogCompat<>(this, getString(R.string.quick_shortcuts),
                getString(R.string.search_by_title), null, getChannelList(),
                new app.listeners.MenuClickHandler((BaseActivity) this, 1)).show();
    }

    /** The code field of the manual activation, with the activation instructions one tap away. */
    public void showActivationDialog() {
        android.widget.EditText code = new android.widget.EditText(this);
        // The field is handed to the listener so that the typed code is read when Activate is
        // tapped.
        new AlertDialog.Builder(this).setTitle(R.string.activate_manually).setMessage(R.string.activate_manually_msg).setView(code)
                .setPositiveButton(R.string.activate, new app.listeners.DialogActionListener2(code, (BaseActivity) this, 1))
                .setNeutralButton(R.string.activation_help, (dialog, which) -> com.kongzue.dialog.v3.CustomDialog
                        .build(this, R.layout.activation_dialog, new app.ui.callbacks.MultiCallbackHandler(this)).show())
                .setNegativeButton(R.string.go_back, null).show();
    }

    /** The store connection; it reports purchases of the full edition to the listeners added to it. */
    public IapConnector createBillingManager() {
        // "full_edition" is the only product id; the other two product lists are empty.
        return new IapConnector(this, Collections.singletonList("full_edition"), Collections.emptyList(),
                Collections.emptyList(), null, false);
    }

    public ScreenState getSubscriptionState() {
        // A new state is made on each call; its methods read AppState at the moment they are
        // called.
        return new ScreenState();
    }

    public ScreenState getThemeConfig() {
        return new ScreenState();
    }

    public ThemeOptions themeOptions() {
        return new ThemeOptions();
    }

    /** The colours of the chosen app theme, with the app's own colours where none is chosen. */
    public class ThemeOptions {
        public int primaryColor() {
            Integer color = getCyanea().getPrimary();
            return color != null ? color : ContextCompat.getColor(AbstractScreenActivity.this, R.color.colorPrimary);
        }

        public int accentColor() {
            return ContextCompat.getColor(AbstractScreenActivity.this, R.color.colorAccent);
        }

        public int backgroundColor() {
            Integer color = getCyanea().getBackgroundColor();
            // This is the opaque form of the "#FAFAFA" default in AppState.backgroundColor.
            return color != null ? color : 0xFFFAFAFA;
        }

        public boolean isDark() {
            // A colour counts as dark below half luminance. The fallback 0xFFFAFAFA comes to about
            // 0.96, so it counts as light.
            return ColorUtils.calculateLuminance(backgroundColor()) < 0.5;
        }
    }

    /** Whether the full edition is on, the theme is dark and a background image is chosen. */
    public class ScreenState {
        public boolean isSubscribed() {
            return AppState.isProPurchased;
        }

        public boolean isDarkMode() {
            return AppState.isDark;
        }

        public boolean isCustomBackground() {
            // A null or empty name counts as no background, just as setBackground restores the
            // layout's own background for an empty one.
            return AppState.background != null && !AppState.background.isEmpty();
        }
    }

    public void showNotesEditor(Note note) {
        com.kongzue.dialog.v3.CustomDialog.build(this, R.layout.notes_editor, new app.listeners.NoteEditorCallbacks(note, (BaseActivity) this)).show();
    }

    // Other names some screens use for the members above.
    public void openActivity(ArrayList<?> list, Class<?> target) {
        startActivityWithList(list, target);
    }

    public void restartApp(Intent from, Class<?> target) {
        startActivityWithIntent(from, target);
    }

    public void showMessageDialog(String type, String action, String title, String message, String okText, String cancelText, String key, int icon) {
        showMessage(type, action, title, message, okText, cancelText, key, icon);
    }

    public void showInfoDialog(String type, String action, String title, String message, String okText, String cancelText, String key, int icon) {
        showMessage(type, action, title, message, okText, cancelText, key, icon);
    }

    public void showNotice(String title, String message) {
        showMessage(title, message);
    }

    public void showInfo(String title, String message) {
        showMessage(title, message);
    }

    public void showAlert(String title, String message) {
        showMessage(title, message);
    }

    public void showSuccessDialog(String title, String message) {
        showMessage(title, message);
    }

    public void applyBackground(String name, View target) {
        setBackground(name, target);
    }

    public String getChannelId() {
        return getCurrentId();
    }

    public void openChannel(BaseActivity.ContentItem item, boolean force) {
        loadChannel(item, force);
    }

    public void openNotesEditor(Note note) {
        showNotesEditor(note);
    }
}
