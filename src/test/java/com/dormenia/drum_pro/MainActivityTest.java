/*
 * Checks the whole launch path under Robolectric. It resolves the app's launcher intent, starts
 * MainActivity from it and taps Vintage Skull. It then confirms that the started intent carries
 * KIT 1 and that an OldMetal built from that same intent shows the skull bass drawable. Finally, a
 * tap on Old Metal must send KIT 0.
 */
package com.dormenia.drum_pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does and picks a theme: the README's way to try the app. */
    @Test
    public void launcherOpensTheDrumScreenInTheChosenTheme() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        main.findViewById(R.id.vintageskull).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // Old Metal tap.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("KIT", -1));
        OldMetal oldMetal = Robolectric.buildActivity(OldMetal.class, started).setup().get();
        assertEquals(R.drawable.sfbass, shadowOf(oldMetal.findViewById(R.id.mbass).getBackground()).getCreatedFromResId());

        main.findViewById(R.id.oldmetal).performClick();
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("KIT", -1));
    }
}
