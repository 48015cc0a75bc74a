/*
 * Two-argument Kotlin callback that fills one list row's binding from an InfoItem. It sets the
 * title in italics, writes kind + 1 into the letter icon as a number of at least two digits, and
 * passes the activity's colour array and the default Random to LetterIconBinder.applyColors for
 * the icon. It also gives the options image a click listener that does nothing.
 */
package app.listeners;

import android.graphics.Typeface;
import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

import app.databinding.ListModelBinding;
import info.belnolor.natgeowild.view.activities.ListingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class ListingItemBinder extends Lambda implements Function2 {

    public final ListingActivity activity;

    public ListingItemBinder(ListingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ListModelBinding $this$binding = (ListModelBinding) o;
        ListingActivity.InfoItem it = (ListingActivity.InfoItem) o2;

        $this$binding.titleText.setText(it.title);

        SuperShapeTextView titleView = $this$binding.titleText;
        // Reuses the view's current typeface and changes only its style to italic.
        titleView.setTypeface(titleView.getTypeface(), Typeface.ITALIC);

        // Numbers below 10 are shown with a leading zero
        if (it.kind < 9) {
            // Example: kind 4 shows "05" and kind 8 shows "09". Kind 9 goes to the else branch and
            // shows "10", so the threshold is 9 because the displayed value is kind + 1.
            $this$binding.letterIcon.setLetter("0" + (it.kind + 1));
        } else {
            $this$binding.letterIcon.setLetter(String.valueOf(it.kind + 1));
        }

        LetterIconView imageview = $this$binding.letterIcon;
        int [] colors = activity.mColors;
        LetterIconBinder.applyColors(colors, Random.Default, imageview);

        // Shares the single no-op listener instead of creating one per row.
        $this$binding.optionsImage.setOnClickListener(NoOpClickListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
