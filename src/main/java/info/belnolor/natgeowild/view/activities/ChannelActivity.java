/*
 * Shows one channel's details full screen. The intent supplies a string list whose first entry is
 * the title and second the description. The title is then matched by name against the channel list
 * to pick a logo drawable, and text inflation goes through the ViewPump wrapper set up in
 * attachBaseContext.
 */
package info.belnolor.natgeowild.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.video.BaseActivity;

import app.databinding.ChannelActivityBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ChannelActivity extends BaseActivity {
    public ChannelActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);

        binding = ChannelActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        ArrayList<String> channel = readStringList(intent);

        // The list must hold at least two entries, or get throws IndexOutOfBoundsException.
        binding.titleTxt.setText(channel.get(0));
        binding.descTV.setText(channel.get(1));
        // Look up the channel entry whose name matches the title to show its logo
        Iterator<ContentItem> iterator = getChannelList().iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object next = iterator.next();
            // The first item whose name equals the title wins, and Objects.equals lets a null name
            // match only a null title.
            if (Objects.equals(((ContentItem) next).name, channel.get(0))) {
                found = next;
                break;
            }
        }
        ContentItem contentItem = (ContentItem) found;
        // With no match the logo keeps its layout default, and level is used as a drawable
        // resource id.
        if (null != contentItem) {
            binding.mLogo.setImageResource(contentItem.level);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }
}
