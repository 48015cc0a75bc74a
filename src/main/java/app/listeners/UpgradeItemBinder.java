/*
 * Two-argument callback for an UpgradeItem row binding. It sets the row title to bold italic, then
 * asks the activity to show a message built from the item's title, description and icon. The other
 * message arguments are "SUCCESS", "BACK", an OK label, an empty string and AppState.ACTION_KEY.
 */
package app.listeners;

import com.kingja.supershapeview.view.SuperShapeTextView;

import app.databinding.ItemOptionsBinding;
import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.parse.AppState;

public final class UpgradeItemBinder extends Lambda implements Function2 {

    public final UpgradeActivity activity;

    public UpgradeItemBinder(UpgradeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ItemOptionsBinding $this$binding = (ItemOptionsBinding) o;
        UpgradeActivity.UpgradeItem it = (UpgradeActivity.UpgradeItem) o2;

        SuperShapeTextView textView= $this$binding.titleView;
        // Style 3 is Typeface.BOLD_ITALIC, the combination of BOLD (1) and ITALIC (2).
        textView.setTypeface(textView.getTypeface(), 3);

        // Runs as the row's click handler, so the message shows when the row is tapped.
        activity.showMessage("SUCCESS", "BACK", it.title, it.description, activity.getString(R.string.ok), "", AppState.ACTION_KEY, it.iconRes);
        return Unit.INSTANCE;
    }
}
