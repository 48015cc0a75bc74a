/*
 * One-argument function that maps an UpgradeItem to its tag field, shared through INSTANCE.
 * Passing any other type throws a ClassCastException.
 */
package app.listeners;

import info.belnolor.natgeowild.view.activities.UpgradeActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpgradeItemSelector extends Lambda implements Function1 {

    public static final UpgradeItemSelector INSTANCE = new UpgradeItemSelector();

    public UpgradeItemSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return ((UpgradeActivity.UpgradeItem) it).tag;
    }
}
