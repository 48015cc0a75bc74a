/*
 * Binds one upgrade item into an options row. It sets the italic title and uses the item's
 * position as the letter-icon letter. It passes the activity's color array with the default random
 * source to LetterIconBinder.applyColors, then sets the item's icon image. The activity's colors
 * array must be set before any row is bound, or binding throws
 * UninitializedPropertyAccessException.
 */
package app.listeners;

import com.kingja.supershapeview.view.SuperShapeTextView;
import com.kishannareshpal.lettericonview.LetterIconView;

import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import app.databinding.ItemOptionsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeItemBinder2 extends Lambda implements Function2 {
	public UpgradeItemBinder2(UpgradeActivity upgradeActivity) {
		super(2);
		this.activity = upgradeActivity;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		ItemOptionsBinding itemOptionsBinding = (ItemOptionsBinding) obj;
		UpgradeActivity.UpgradeItem upgradeItem = (UpgradeActivity.UpgradeItem) obj2;
		Intrinsics.checkNotNullParameter(itemOptionsBinding, "$this$binding");
		Intrinsics.checkNotNullParameter(upgradeItem, "it");
		itemOptionsBinding.titleView.setText(upgradeItem.title);
		SuperShapeTextView superShapeTextView = itemOptionsBinding.titleView;
		// Style value 2 is Typeface.ITALIC; the existing typeface family is kept.
		superShapeTextView.setTypeface(superShapeTextView.getTypeface(), 2);
		// The position is shown as plain text, so position 3 becomes the letter text 3.
		itemOptionsBinding.letterIconView.setLetter(String.valueOf(upgradeItem.position));
		LetterIconView letterIconView = itemOptionsBinding.letterIconView;
		int[] iArr = this.activity.colors;
		if (iArr != null) {
			LetterIconBinder.applyColors(iArr, Random.Default, letterIconView);
			itemOptionsBinding.iconView.setImageResource(upgradeItem.iconRes);
			return Unit.INSTANCE;
		}
		Intrinsics.throwUninitializedPropertyAccessException("mColors");
		throw null;
	}
    public final UpgradeActivity activity;
}
