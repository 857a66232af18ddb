/*
 * Opens OldMetal with a "KIT" extra and drives it the way a user would: touches on pad views,
 * clicks on the kit and theme buttons, volume keys and a destroy. Results are read back through
 * shadows, namely each background's source drawable and the playbacks recorded by the SoundPool
 * held in the activity's private field. The ad stub's close callback runs only when a test idles
 * the main looper, so ad-dependent checks come after an idle.
 */
package com.dormenia.drum_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OldMetalTest {
    /**
     * Eleven pad ids; the two drawable tables below follow the same order, so entry i of each
     * belongs to pad i.
     */
    private static final int[] PADS = {R.id.mbass, R.id.msnare, R.id.mhitom, R.id.mmidtom, R.id.mlowtom,
            R.id.mopenhat, R.id.mclosehat, R.id.mchina, R.id.mcrash, R.id.mclap, R.id.mride};
    private static final int[] OLD_METAL = {R.drawable.mfbass, R.drawable.snare, R.drawable.snare, R.drawable.mtom,
            R.drawable.mtom, R.drawable.cymbal, R.drawable.cymbal, R.drawable.cymbal, R.drawable.cymbal,
            R.drawable.cymbal, R.drawable.cymbal};
    private static final int[] VINTAGE_SKULL = {R.drawable.sfbass, R.drawable.ssnare, R.drawable.ssnare,
            R.drawable.stom, R.drawable.stom, R.drawable.shat, R.drawable.shat, R.drawable.shat, R.drawable.shat,
            R.drawable.shat, R.drawable.shat};

    private final AudioManager audioManager =
            (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * returned controller holds an activity ready for touches.
     */
    private static ActivityController<OldMetal> open(int theme) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldMetal.class).putExtra("KIT", theme);
        return Robolectric.buildActivity(OldMetal.class, intent).setup();
    }

    private static void assertBackgrounds(OldMetal activity, int[] drawables) {
        for (int i = 0; i < PADS.length; i++) {
            assertEquals(drawables[i], background(activity, PADS[i]));
        }
    }

    private static int background(OldMetal activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Builds a one-pointer event at (0, 0) with the given action and sends it through the view's
     * normal dispatch, so the pad's own touch handling runs.
     */
    private static void hit(OldMetal activity, int id, int action) {
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Reads the private field named soundPool, so renaming that field in OldMetal breaks every
     * sound check. The shadow returns the playbacks of sounds loaded from that raw resource, in
     * play order.
     */
    private static List<ShadowSoundPool.Playback> played(OldMetal activity, int raw) {
        SoundPool soundPool = ReflectionHelpers.getField(activity, "soundPool");
        return shadowOf(soundPool).getResourcePlaybacks(raw);
    }

    @Test
    public void opensFullScreenInTheStartingThemeWithKitOneAndStreamGain() {
        // Set before open so the first hit plays at this level. The volume and gain pairs across
        // these tests (9 to 0.6, 6 to 0.4, 3 to 0.2, 12 to 0.8) all equal the volume divided by
        // 15.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        OldMetal oldMetal = open(0).get();
        assertBackgrounds(oldMetal, OLD_METAL);
        assertEquals(R.drawable.acousticone, background(oldMetal, R.id.msoundloaded));
        assertTrue((oldMetal.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(audioManager.isSpeakerphoneOn());
        hit(oldMetal, R.id.mbass, MotionEvent.ACTION_DOWN);
        assertEquals(0.6f, played(oldMetal, R.raw.a1bass).get(0).leftVolume, 1e-6);

        // A second activity opened with KIT 1 shows the Vintage Skull drawables from the start.
        assertBackgrounds(open(1).get(), VINTAGE_SKULL);
    }

    @Test
    public void eachPadPlaysItsKitOneSampleForFirstAndFurtherFingers() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        OldMetal oldMetal = open(0).get();
        // Samples listed in pad order: the china pad expects a1ride2, the crash a1cymbal, the clap
        // a1crash and the ride a1ride1.
        int[] samples = {R.raw.a1bass, R.raw.a1snare, R.raw.a1hitom, R.raw.a1midtom, R.raw.a1lowtom,
                R.raw.a1openhat, R.raw.a1closehat, R.raw.a1ride2, R.raw.a1cymbal, R.raw.a1crash, R.raw.a1ride1};
        for (int i = 0; i < PADS.length; i++) {
            View pad = oldMetal.findViewById(PADS[i]);
            hit(oldMetal, PADS[i], MotionEvent.ACTION_DOWN);
            assertNotNull(pad.getAnimation());
            // ORing pointer index 1 into the action marks a second finger landing on the same pad,
            // and that hit must be recorded too, giving two playbacks.
            hit(oldMetal, PADS[i], MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
            List<ShadowSoundPool.Playback> playbacks = played(oldMetal, samples[i]);
            assertEquals(2, playbacks.size());
            // Volume 6 gives 0.4 on the right channel as well.
            assertEquals(0.4f, playbacks.get(0).rightVolume, 1e-6);
            // The hi tom's first finger plays at priority 0, every other hit at 1.
            assertEquals(PADS[i] == R.id.mhitom ? 0 : 1, playbacks.get(0).priority);
            assertEquals(1, playbacks.get(1).priority);
        }
    }

    @Test
    public void kitButtonCyclesTheFourKitsAndOffersTheAdOnlyWhenLeavingKitsTwoToFour() {
        OldMetal oldMetal = open(0).get();
        View kitButton = oldMetal.findViewById(R.id.mchangesound);
        Animation scaleAfterAd = ReflectionHelpers.getField(oldMetal, "scaleAfterAd");
        // Index k holds what to expect after click k+1: the first click moves from kit 1 to kit 2
        // (acoustic two), then come electro, hip hop and kit 1 again.
        int[] bass = {R.raw.a2bass, R.raw.ebass, R.raw.hbass, R.raw.a1bass};
        int[] snare = {R.raw.a2snare, R.raw.esnare, R.raw.hsnare, R.raw.a1snare};
        int[] indicators = {R.drawable.acoustictwo, R.drawable.electropackloaded, R.drawable.hiphoploaded,
                R.drawable.acousticone};
        // Trace: at kit 0 the click leaves kit 1, so the ad stays loaded and idling starts
        // nothing. At kit 1 the click leaves kit 2, so show() unloads the ad and idling runs its
        // close, which starts scaleAfterAd.
        for (int kit = 0; kit < 4; kit++) {
            kitButton.performClick();
            // Leaving kit 1 keeps the ad; leaving kit 2 uses it up.
            assertEquals(kit == 0, oldMetal.kitInterstitialAd.isLoaded());
            assertEquals(indicators[kit], background(oldMetal, R.id.msoundloaded));
            hit(oldMetal, R.id.mbass, MotionEvent.ACTION_DOWN);
            assertEquals(1, played(oldMetal, bass[kit]).size());
            hit(oldMetal, R.id.msnare, MotionEvent.ACTION_DOWN);
            assertEquals(1, played(oldMetal, snare[kit]).size());
            // Runs any close callback the ad stub has posted.
            shadowOf(Looper.getMainLooper()).idle();
            // The ad's close, after leaving kit 2, replays loadafteradd on the indicator.
            assertEquals(kit >= 1, scaleAfterAd.hasStarted());
        }
    }

    @Test
    public void themeButtonFlipsThePadsWhenTheAdClosesThenAtOnce() {
        OldMetal oldMetal = open(0).get();
        // The first press shows the ad, so the pads keep the Old Metal look until idling delivers
        // the close callback.
        oldMetal.changeTheme.performClick();
        assertBackgrounds(oldMetal, OLD_METAL);
        shadowOf(Looper.getMainLooper()).idle();
        assertBackgrounds(oldMetal, VINTAGE_SKULL);

        // The second press changes the pads without any idle, flipping them back at once.
        oldMetal.changeTheme.performClick();
        assertBackgrounds(oldMetal, OLD_METAL);
    }

    @Test
    public void volumeKeysRecomputeThePadGain() {
        OldMetal oldMetal = open(0).get();
        // Each volume change is followed by a volume key press, and the next hit's left gain
        // reflects the level set just before: 3 gives 0.2 and 12 gives 0.8.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        oldMetal.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        hit(oldMetal, R.id.msnare, MotionEvent.ACTION_DOWN);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);
        oldMetal.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        hit(oldMetal, R.id.msnare, MotionEvent.ACTION_DOWN);
        List<ShadowSoundPool.Playback> playbacks = played(oldMetal, R.raw.a1snare);
        assertEquals(0.2f, playbacks.get(0).leftVolume, 1e-6);
        assertEquals(0.8f, playbacks.get(1).leftVolume, 1e-6);
    }

    @Test
    public void leavingTheScreenReleasesTheSoundPool() {
        ActivityController<OldMetal> controller = open(0);
        // Captured before destroy so the same instance is inspected afterwards. mState is a
        // private framework field, and after the destroy it must read as released.
        SoundPool soundPool = ReflectionHelpers.getField(controller.get(), "soundPool");
        controller.destroy();
        int state = ReflectionHelpers.getField(soundPool, "mState");
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, state);
    }
}
