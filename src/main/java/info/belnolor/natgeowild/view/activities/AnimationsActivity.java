/*
 * Lays out eight transition animations over four fixed cards and opens a dialog for the card that
 * is tapped. onCreate fills the cards from the first slice of animations, works out the index of
 * the last page and sets up the paging buttons. cards, currentPage, cardsPerPage and pageCount are
 * public fields of the activity. showAnimationDialog always offers preview and info buttons. Its
 * third button is apply or upgrade, depending on AppState.isProPurchased.
 */
package info.belnolor.natgeowild.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.databinding.AnimationsBinding;
import app.listeners.AnimationApplyClickListener;
import app.listeners.AnimationInfoClickListener;
import app.listeners.AnimationItemClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogIntentListener;
import app.listeners.MultiActionClickListener;
import app.listeners.NextPageOrSearchClickListener;
import app.listeners.PagingClickListener;
import app.parse.AppState;
import app.video.BaseActivity;

import info.belnolor.natgeowild.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The screen transitions, four cards a page. A card opens a dialog to apply, preview or explain
 * its animation; the free edition gets the upgrade in place of apply.
 */
public final class AnimationsActivity extends BaseActivity {
    public static final int FIRST_PAGE = 0;
    public static final int START_INDEX = 0;

    public AnimationsBinding binding;
    public final List<ViewHolder> cards = new ArrayList<>();
    public int currentPage = FIRST_PAGE;
    public int cardsPerPage = 4;
    /** The index of the last page: the next button hides once it is reached. */
    public int pageCount;

    /** An animation: the key applyTransition knows it by, its title and its card image. */
    public static final class AnimationItem {
        public final String key;
        public final String title;
        public final int imageRes;

        public AnimationItem(String key, String title, int imageRes) {
            this.key = key;
            this.title = title;
            this.imageRes = imageRes;
        }
    }

    /**
     * The list order sets where each entry appears: with four cards per page, entries 0 to 3 land
     * on page 0 and entries 4 to 7 on page 1. Both sideways slides use the same image.
     */
    private final List<AnimationItem> animations = Arrays.asList(
            new AnimationItem("zoom", "Zoom", R.drawable.zoom_128),
            new AnimationItem("fade", "Fade", R.drawable.flip_page),
            new AnimationItem("split", "Split", R.drawable.split_128),
            new AnimationItem("shrink", "Shrink", R.drawable.shrink_128),
            new AnimationItem("slide_left", "Slide left", R.drawable.shortcut_128),
            new AnimationItem("slide_right", "Slide right", R.drawable.shortcut_128),
            new AnimationItem("slide_up", "Slide up", R.drawable.rocket_128),
            new AnimationItem("slide_down", "Slide down", R.drawable.fullscreen_128));

    public List<AnimationItem> getAnimations() {
        return animations;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);

        binding = AnimationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The cards are added in layout order, so index i in cards shows entry i of the current
        // page's slice of animations.
        cards.add(new ViewHolder(binding.cardOne, binding.tvOne, binding.imgOne, binding.viewOne));
        cards.add(new ViewHolder(binding.cardTwo, binding.tvTwo, binding.imgTwo, binding.viewTwo));
        cards.add(new ViewHolder(binding.cardThree, binding.tvThree, binding.imgThree, binding.viewThree));
        cards.add(new ViewHolder(binding.cardFour, binding.tvFour, binding.imgFour, binding.viewFour));

        // Only page 0 is filled here: with eight animations and four cards per page, i runs from 0
        // to 3. Fewer than four animations would leave the remaining cards untouched.
        for (int i = 0; i < cardsPerPage && i < animations.size(); i++) {
            AnimationItem item = animations.get(i);
            ViewHolder card = cards.get(i);
            card.container.setVisibility(View.VISIBLE);
            card.title.setText(item.title);
            card.imageView.setImageResource(item.imageRes);
            // Each card gets its own listener, built with its card index and its item.
            card.container.setOnClickListener(new AnimationItemClickListener(this, i, item, 0));
        }

        // Integer division gives the index of the last page, not the number of pages. With eight
        // items, (8 - 1) / 4 = 1, so the pages are 0 and 1. Exactly four items would give (4 - 1)
        // / 4 = 0.
        pageCount = (animations.size() - 1) / cardsPerPage;
        binding.prevButton.setVisibility(View.GONE);
        // Page 0 is showing, so the previous button starts hidden, and the next button appears
        // only if there is a page after it.
        binding.nextButton.setVisibility(pageCount > FIRST_PAGE ? View.VISIBLE : View.GONE);
        binding.nextButton.setOnClickListener(new NextPageOrSearchClickListener(this, 0));
        binding.prevButton.setOnClickListener(new PagingClickListener(this, 0));
        // The title is tappable only in the free edition.
        if (!AppState.isProPurchased) {
            binding.titleText.setOnClickListener(new MultiActionClickListener(this, 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background is read from AppState again on every resume rather than once in onCreate.
        setBackground(AppState.background, binding.getRoot());
    }

    /** Apply (full edition) or upgrade, preview on the settings screen, or the animation's info. */
    public void showAnimationDialog(AnimationItem item) {
        // The icon goes into a Ref.IntRef so that the apply and info listeners share one mutable
        // holder that starts at the item's image.
        Ref.IntRef icon = new Ref.IntRef();
        icon.element = item.imageRes;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(item.title + " " + getString(R.string.animation))
                .setMessage(getString(R.string.transition_animation_msg))
                .setIcon(item.imageRes)
                .setNeutralButton(getString(R.string.preview), new DialogIntentListener(this, item, 0))
                .setNegativeButton(getString(R.string.info), new AnimationInfoClickListener(this, item, icon));
        // The positive button is either apply or upgrade, never both. The neutral preview and
        // negative info buttons are set for both editions.
        if (AppState.isProPurchased) {
            builder.setPositiveButton(getString(R.string.apply), new AnimationApplyClickListener(this, item, icon));
        } else {
            builder.setPositiveButton(getString(R.string.upgrade), new DialogActionListener(this, 0));
        }
        builder.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every base context is wrapped by ViewPump, which lets it step into view inflation for
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }
}
