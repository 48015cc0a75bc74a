package app.gallery;

import android.app.Activity;

import com.mikepenz.materialdrawer.AccountHeaderBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AccountHeaderScope {
    public final AccountHeaderBuilder builder;

    /**
     * Each scope owns a new builder bound to the given activity.
     */
    public AccountHeaderScope(Activity activity) {
        // A null activity fails here with a named exception, before any builder is created.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        AccountHeaderBuilder headerBuilder = new AccountHeaderBuilder();
        headerBuilder.withActivity(activity);
        this.builder = headerBuilder;
    }
}
