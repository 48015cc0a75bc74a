/*
 * Configures a drawer account header through its scope's builder. It restores saved state when a
 * bundle was given, adds a single profile item with empty name and email and the app icon, and
 * sets a randomly chosen theme icon as the header background. The profile goes into the builder's
 * profile list, which is created when absent. Before that, the profile is checked against the
 * linked drawer's id distributor when that chain of objects exists.
 */
package app.listeners;

import android.os.Bundle;

import com.mikepenz.fastadapter.IIdentifyable;
import com.mikepenz.fastadapter.utils.DefaultIdDistributor;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import info.belnolor.natgeowild.R;
import app.gallery.AccountHeaderScope;
import app.parse.ThemeIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountHeaderLambda extends Lambda<Unit> implements Function1<AccountHeaderScope, Unit> {
    /**
     * Saved state to restore into the header builder; it may be null, and then invoke skips the
     * restore step.
     */
    public final Bundle bundle;

    public AccountHeaderLambda(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AccountHeaderScope accountHeader) {
        Intrinsics.checkNotNullParameter(accountHeader, "$this$accountHeader");
        Bundle bundle = this.bundle;
        if (bundle != null) {
            // Hands the saved bundle to the header builder before any profile or background is
            // set.
            accountHeader.builder.setSavedInstance$materialdrawer(bundle);
        }
        ProfileDrawerItem profileDrawerItem = new ProfileDrawerItem();
        profileDrawerItem.setName(new StringHolder(""));
        profileDrawerItem.setEmail(new StringHolder(""));
        profileDrawerItem.setIcon(new ImageHolder(R.drawable.app_icon));
        AccountHeaderBuilder headerBuilder = accountHeader.builder;
        IProfile[] profiles = new IProfile[1];
        int index = 0;
        profiles[0] = profileDrawerItem;
        headerBuilder.getClass();
        // The builder's profile list may start out null, so an empty list is created here to give
        // the add below a target.
        if (headerBuilder.getProfiles$materialdrawer() == null) {
            headerBuilder.setProfiles$materialdrawer(new ArrayList<>());
        }
        List profileList = headerBuilder.getProfiles$materialdrawer();
        if (profileList != null) {
            // Ids are checked only when the header already has a drawer, that drawer has a builder
            // and the builder has an id distributor; if any link is null, the profile is still
            // added but never checked.
            Drawer linkedDrawer = headerBuilder.getDrawer$materialdrawer();
            if (linkedDrawer != null) {
                DrawerBuilder drawerBuilder = linkedDrawer.getDrawerBuilder$materialdrawer();
                if (drawerBuilder != null) {
                    DefaultIdDistributor<IIdentifyable> idChecker = drawerBuilder.getIdDistributor();
                    if (idChecker != null) {
                        // every added profile is registered with the drawer's identifier checker
                        IIdentifyable[] identifiables = Arrays.copyOf(profiles, 1);
                        Intrinsics.checkParameterIsNotNull(identifiables, "identifiables");
                        int length = identifiables.length;
                        // index was set to 0 above and identifiables holds one element, so checkId
                        // runs exactly once, for the new profile.
                        for (; index < length; index++) {
                            idChecker.checkId(identifiables[index]);
                        }
                    }
                }
            }
            // Appends the one-element copy, so the list grows by exactly this profile even if it
            // already held others.
            Collections.addAll(profileList, Arrays.copyOf(profiles, 1));
        }
        // nextInt(length) yields 0 to length-1, so with 5 theme icons any index from 0 to 4 may be
        // picked; an empty iconIds array makes nextInt throw IllegalArgumentException.
        int headerImage = ThemeIcons.iconIds[new Random().nextInt(ThemeIcons.iconIds.length)];
        AccountHeaderBuilder accountHeaderBuilder = accountHeader.builder;
        accountHeaderBuilder.getClass();
        accountHeaderBuilder.setHeaderBackground$materialdrawer(new ImageHolder(headerImage));
        return Unit.INSTANCE;
    }
}
