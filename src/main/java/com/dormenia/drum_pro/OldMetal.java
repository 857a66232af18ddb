/*
 * A drum-pad screen that plays one of four sample kits through a single SoundPool and draws its
 * pads in one of two visual themes. onCreate reads the starting theme from the intent, binds the
 * pad buttons, builds the pool, loads kit 1 and attaches all listeners. Each pad's touch listener
 * plays whatever id is currently stored in the shared sound-id fields at the cached volume. The
 * change-kit button unloads those ids and loads the next kit in a 1→2→3→4→1 cycle. The
 * change-theme button, or the theme ad's close callback, flips theme between 0 and 1, and
 * volume-key events refresh the cached volume.
 */
package com.dormenia.drum_pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Objects;

public class OldMetal extends AppCompatActivity {
    /**
     * Built once in onCreate, shared by every loader and pad listener, and released in onDestroy;
     * nothing in this class recreates it.
     */
    private SoundPool soundPool;
    /**
     * kitNo holds the loaded kit (1–4) and is written only by the four load methods; the
     * change-kit switch reads it to pick the next kit. theme is 0 for Old Metal and 1 for Vintage
     * Skull, but the toggles test its parity rather than the exact value.
     */
    private int kitNo, theme;
    /**
     * Ratio of the current music-stream level to its maximum, so it stays between 0.0 and 1.0 and
     * is passed as both left and right gain to play; for example, level 9 of max 15 gives 0.6.
     */
    private float volume;
    private AudioManager audioManager;
    /**
     * Shows the image of the kit in use; it pulses after each kit load and again when the kit ad
     * is closed.
     */
    private Button soundLoaded;
    /**
     * Ids returned by SoundPool.load for the current kit, overwritten on every kit change. The
     * field name marks the pad, not the sample: clapSoundId holds a1crash in kit 1 and a2splash in
     * kit 2.
     */
    private int snareSoundId, bassSoundId, hiTomSoundId, midTomSoundId, lowTomSoundId, openHatSoundId, closeHatSoundId, chinaSoundId, crashSoundId, clapSoundId, rideSoundId;
    private Button bass;
    private Button snare;
    private Button hitom;
    private Button midtom;
    private Button lowtom;
    private Button crash;
    private Button ride;
    private Button openhat;
    private Button closehat;
    private Button clap;
    private Button china;
    Button changeTheme;
    /**
     * scale pulses the drum pads and soundLoaded. rotation spins the hi-hats and clap, and
     * reverseRotation spins crash, ride and china. scaleAfterAd is played only after the kit ad
     * closes.
     */
    private Animation scale, scaleAfterAd, rotation, reverseRotation;
    /**
     * The theme ad gates the change-theme button and the kit ad gates the change-kit button; each
     * is requested once in onCreate.
     */
    InterstitialAd themeInterstitialAd,kitInterstitialAd;

    //Load Old Metal Theme..

    public void loadOldMetal() {
        // Only swaps pad backgrounds; the loaded sounds and theme are untouched, so callers must
        // set theme themselves. It needs the buttons found in onCreate first.
        bass.setBackground(getDrawable(R.drawable.mfbass));
        snare.setBackground(getDrawable(R.drawable.snare));
        hitom.setBackground(getDrawable(R.drawable.snare));
        lowtom.setBackground(getDrawable(R.drawable.mtom));
        midtom.setBackground(getDrawable(R.drawable.mtom));
        closehat.setBackground(getDrawable(R.drawable.cymbal));
        openhat.setBackground(getDrawable(R.drawable.cymbal));
        china.setBackground(getDrawable(R.drawable.cymbal));
        clap.setBackground(getDrawable(R.drawable.cymbal));
        ride.setBackground(getDrawable(R.drawable.cymbal));
        crash.setBackground(getDrawable(R.drawable.cymbal));
    }

    //Load VintageSkull Theme..

    public void loadVintageSkull() {
        // Counterpart of loadOldMetal with the skull images; it likewise leaves sounds and theme
        // alone.
        bass.setBackground(getDrawable(R.drawable.sfbass));
        snare.setBackground(getDrawable(R.drawable.ssnare));
        hitom.setBackground(getDrawable(R.drawable.ssnare));
        midtom.setBackground(getDrawable(R.drawable.stom));
        lowtom.setBackground(getDrawable(R.drawable.stom));
        crash.setBackground(getDrawable(R.drawable.shat));
        openhat.setBackground(getDrawable(R.drawable.shat));
        closehat.setBackground(getDrawable(R.drawable.shat));
        china.setBackground(getDrawable(R.drawable.shat));
        clap.setBackground(getDrawable(R.drawable.shat));
        ride.setBackground(getDrawable(R.drawable.shat));
        crash.setBackground(getDrawable(R.drawable.shat));
    }

        //Kit 1 Load Method..

    public void loadAcousticOne(SoundPool soundPool) {
        // kitNo is set first so the change-kit switch sees the new kit. Each load returns its id
        // at once while the sample decodes in the background, so a tap right after a kit change
        // may find the sample not yet ready.
        kitNo = 1;
        bassSoundId = soundPool.load(this,R.raw.a1bass,1);
        snareSoundId = soundPool.load(this,R.raw.a1snare,1);
        hiTomSoundId = soundPool.load(this, R.raw.a1hitom,1);
        midTomSoundId = soundPool.load(this, R.raw.a1midtom,1);
        lowTomSoundId = soundPool.load(this,R.raw.a1lowtom,1);
        openHatSoundId = soundPool.load(this,R.raw.a1openhat,1);
        closeHatSoundId = soundPool.load(this,R.raw.a1closehat,1);
        chinaSoundId = soundPool.load(this,R.raw.a1ride2,1);
        crashSoundId = soundPool.load(this,R.raw.a1cymbal,1);
        clapSoundId = soundPool.load(this,R.raw.a1crash,1);
        rideSoundId = soundPool.load(this,R.raw.a1ride1,1);
        // The kit image and pulse confirm the switch; scale must already be loaded, which is why
        // onCreate builds the animations before the first kit load.
        soundLoaded.setBackground(getDrawable(R.drawable.acousticone));
        soundLoaded.startAnimation(scale);
    }

    //Kit 2 Load Method..
    public void loadAcousticTwo(SoundPool soundPool) {
        // Kit 2; same field layout as kit 1, so unLoad and every pad listener work unchanged.
        kitNo = 2;
        bassSoundId = soundPool.load(this, R.raw.a2bass, 1);
        snareSoundId = soundPool.load(this, R.raw.a2snare, 1);
        hiTomSoundId = soundPool.load(this, R.raw.a2hitom, 1);
        midTomSoundId = soundPool.load(this, R.raw.a2midtom, 1);
        lowTomSoundId = soundPool.load(this, R.raw.a2lowtom, 1);
        openHatSoundId = soundPool.load(this, R.raw.a2openhat, 1);
        closeHatSoundId = soundPool.load(this, R.raw.a2closehat, 1);
        chinaSoundId = soundPool.load(this, R.raw.a2china, 1);
        crashSoundId = soundPool.load(this, R.raw.a2crash, 1);
        clapSoundId = soundPool.load(this, R.raw.a2splash, 1);
        rideSoundId = soundPool.load(this, R.raw.a2ride, 1);
        soundLoaded.setBackground(getDrawable(R.drawable.acoustictwo));
        soundLoaded.startAnimation(scale);
    }

    //Kit 3 Load Method..

    public void loadElectro(SoundPool soundPool) {
        // Kit 3. The low-tom pad reuses the hip-hop bass sample hbass rather than an electro file.
        kitNo = 3;
        bassSoundId = soundPool.load(this, R.raw.ebass, 1);
        snareSoundId = soundPool.load(this, R.raw.esnare, 1);
        hiTomSoundId = soundPool.load(this, R.raw.ehitom, 1);
        midTomSoundId = soundPool.load(this, R.raw.elowtom, 1);
        lowTomSoundId = soundPool.load(this, R.raw.hbass, 1);
        openHatSoundId = soundPool.load(this, R.raw.eopenhat, 1);
        closeHatSoundId = soundPool.load(this, R.raw.eclosehat, 1);
        chinaSoundId = soundPool.load(this, R.raw.echina, 1);
        crashSoundId = soundPool.load(this, R.raw.ecrash, 1);
        clapSoundId = soundPool.load(this, R.raw.eclap, 1);
        rideSoundId = soundPool.load(this, R.raw.eride, 1);
        soundLoaded.setBackground(getDrawable(R.drawable.electropackloaded));
        soundLoaded.startAnimation(scale);
    }
    //Kit 4 Load Method..

    public void loadHipHop(SoundPool soundPool) {
        // Kit 4. chinaSoundId reuses the electro echina sample, while the hip-hop china sample
        // goes to crashSoundId.
        kitNo = 4;
        bassSoundId = soundPool.load(this, R.raw.hbass, 1);
        snareSoundId = soundPool.load(this, R.raw.hsnare, 1);
        hiTomSoundId = soundPool.load(this, R.raw.hhitom, 1);
        midTomSoundId = soundPool.load(this, R.raw.hmidtom, 1);
        lowTomSoundId = soundPool.load(this, R.raw.hlowtom, 1);
        openHatSoundId = soundPool.load(this, R.raw.hopenhat, 1);
        closeHatSoundId = soundPool.load(this, R.raw.hclosehat, 1);
        chinaSoundId = soundPool.load(this, R.raw.echina, 1);
        crashSoundId = soundPool.load(this, R.raw.hchina, 1);
        clapSoundId = soundPool.load(this, R.raw.hclap, 1);
        rideSoundId = soundPool.load(this, R.raw.hride, 1);
        soundLoaded.setBackground(getDrawable(R.drawable.hiphoploaded));
        soundLoaded.startAnimation(scale);
    }

    //Sound Unload Method To get Space in Soundpool memory on change kit..
    public void unLoad(SoundPool soundPool) {
        // Frees the eleven ids held by the fields. It must run before the next loader overwrites
        // them, or the old samples stay in the pool with no id left to unload them.
        soundPool.unload(bassSoundId);
        soundPool.unload(snareSoundId);
        soundPool.unload(hiTomSoundId);
        soundPool.unload(midTomSoundId);
        soundPool.unload(lowTomSoundId);
        soundPool.unload(openHatSoundId);
        soundPool.unload(closeHatSoundId);
        soundPool.unload(chinaSoundId);
        soundPool.unload(crashSoundId);
        soundPool.unload(clapSoundId);
        soundPool.unload(rideSoundId);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // theme is taken from the "KIT" extra before the layout is set. requireNonNull throws if
        // the intent carries no extras, and a bundle without that key gives 0, the Old Metal
        // theme.
        super.onCreate(savedInstanceState);

        //Get Theme From the starting Intent...
        theme = Objects.requireNonNull(getIntent().getExtras()).getInt("KIT");
        setContentView(R.layout.activity_old_metal);
        // Hides the status bar so the pads can use the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Volume Control..
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Media volume keys control the music stream, which is also the stream both SoundPool
        // builds play on, so the keys and the volume ratio track the same level.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(audioManager).setSpeakerphoneOn(true);
        // Caches the starting volume; requireNonNull throws if the audio service is unavailable.
        // dispatchKeyEvent recomputes the value later the same way.
        volume = (float) Objects.requireNonNull(audioManager).getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        //Interstitial Ads initilization
        themeInterstitialAd = new InterstitialAd(this);
        // Both ads are requested at creation. The click handlers check isLoaded, so a click before
        // an ad arrives takes the direct path instead of showing it.
        kitInterstitialAd = new InterstitialAd(this);
        themeInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        kitInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        themeInterstitialAd.loadAd(new AdRequest.Builder().build());
        kitInterstitialAd.loadAd(new AdRequest.Builder().build());
        // When the theme ad is shown, the click handler does no toggling itself, so the theme
        // flips exactly once, here, after the ad is dismissed.
        themeInterstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                // Same toggle as the change-theme button, run only after the ad is dismissed. Even
                // theme goes to Vintage Skull (theme 1), odd goes to Old Metal (theme 0).
                if (theme % 2 == 0) {
                    theme = 1;
                    loadVintageSkull();

                } else {
                    theme = 0;
                    loadOldMetal();
                }
            }
        });


        // The kit is already switched by the click handler right after show(), so closing the ad
        // only replays a pulse on the kit image that sat behind the ad.
        kitInterstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                soundLoaded.startAnimation(scaleAfterAd);
            }
        });

        // The ad listeners above touch these buttons only inside onAdClosed, which can fire only
        // after a click, long after these assignments.
        Button changeKit = findViewById(R.id.mchangesound);
        soundLoaded = findViewById(R.id.msoundloaded);

        bass = findViewById(R.id.mbass);
        snare = findViewById(R.id.msnare);
        hitom = findViewById(R.id.mhitom);
        midtom = findViewById(R.id.mmidtom);
        lowtom = findViewById(R.id.mlowtom);
        crash = findViewById(R.id.mcrash);
        ride = findViewById(R.id.mride);
        openhat = findViewById(R.id.mopenhat);
        closehat = findViewById(R.id.mclosehat);
        clap = findViewById(R.id.mclap);
        china = findViewById(R.id.mchina);
        changeTheme = findViewById(R.id.mchangekit);
        scale = AnimationUtils.loadAnimation(this, R.anim.animchoose);
        scaleAfterAd = AnimationUtils.loadAnimation(this, R.anim.loadafteradd);
        rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        reverseRotation = AnimationUtils.loadAnimation(this, R.anim.rotationreverse);

        // Pulses the kit image once on entry; loadAcousticOne below pulses it again.
        soundLoaded.startAnimation(scale);
        //Check Theme from the Intent
        if (theme == 1) {
            // Only theme 1 replaces the backgrounds here; any other value leaves the backgrounds
            // set by the layout.
            loadVintageSkull();
        }

        //Legacy SoundPool below API 21...
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Pre-Lollipop constructor: at most 15 overlapping streams on the music stream; the
            // last argument is the sample-rate-converter quality.
            soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);

        }
        //SoundPool.Builder on API 21 or above...
        else {
            // Tags playback as media music, the attribute-based equivalent of STREAM_MUSIC in the
            // legacy branch.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // Same cap of 15 simultaneous hits as the legacy branch; past it the pool stops an
            // existing stream to make room.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(15)
                    .setAudioAttributes(audioAttributes)

                    .build();
        }

        // Must follow the pool construction and the soundLoaded and scale setup, since the loader
        // uses all three.
        loadAcousticOne(soundPool);

        changeTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the ad is ready, it is shown and onAdClosed toggles the theme later.
                // Otherwise the toggle runs now with the same outcome: odd goes to 0 (Old Metal)
                // and even goes to 1. For example, theme 0 becomes 1 and shows Vintage Skull.
                if(themeInterstitialAd.isLoaded()){
                    themeInterstitialAd.show();
                }else
                if (theme % 2 != 0) {
                    theme = 0;
                    loadOldMetal();

                } else {
                    theme = 1;
                    loadVintageSkull();
                }

            }
        });


        changeKit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The kit ad is offered only when leaving kits 2–4, never when leaving kit 1. The
                // switch below runs whether or not the ad shows.
                if(kitNo>1)
                {if(kitInterstitialAd.isLoaded()){
                    kitInterstitialAd.show();
                }
                }
                // Cycles kits by unloading and then loading the next one; the loader updates
                // kitNo. For example, kitNo 4 unloads the hip-hop ids and loadAcousticOne sets
                // kitNo back to 1. A kitNo outside 1–4 matches no case and nothing changes.
                switch (kitNo) {
                    case 1:
                        unLoad(soundPool);
                        loadAcousticTwo(soundPool);
                        break;

                    case 2:
                        unLoad(soundPool);
                        loadElectro(soundPool);
                        break;

                    case 3:
                        unLoad(soundPool);
                        loadHipHop(soundPool);
                        break;
                    case 4:
                        unLoad(soundPool);
                        loadAcousticOne(soundPool);


                }
            }
        });

        // ACTION_DOWN handles the first finger on this pad and ACTION_POINTER_DOWN handles a
        // further finger landing while one is held, so fast multi-finger hits each sound.
        // Returning false lets the Button's own touch handling run as well.
        hitom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Arguments are left/right gain, priority, loop count 0 (play once) and
                        // rate 1f (original pitch). Because the listener reads the field on each
                        // touch, a kit change needs no rebinding.
                        soundPool.play(hiTomSoundId, volume, volume, 0, 0, 1f);
                        hitom.startAnimation(scale);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(hiTomSoundId, volume, volume, 1, 0, 1f);
                        hitom.startAnimation(scale);
                        break;

                }

                return false;
            }
        });


        // Snare pad: the same play-and-pulse pattern as the hi-tom, using snareSoundId.
        snare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(snareSoundId, volume, volume, 1, 0, 1f);
                        snare.startAnimation(scale);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(snareSoundId, volume, volume, 1, 0, 1f);
                        snare.startAnimation(scale);
                        break;
                }

                return false;
            }
        });

        // Hi-hat pads spin with rotation instead of pulsing; the sound call matches the drum pads.
        closehat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(closeHatSoundId, volume, volume, 1, 0, 1f);
                        closehat.startAnimation(rotation);
                        break;


                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(closeHatSoundId, volume, volume, 1, 0, 1f);
                        closehat.startAnimation(rotation);

                }
                return false;
            }
        });



        // Open hi-hat: same handling as the closed hat, using openHatSoundId.
        openhat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(openHatSoundId, volume, volume, 1, 0, 1f);
                        openhat.startAnimation(rotation);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(openHatSoundId, volume, volume, 1, 0, 1f);
                        openhat.startAnimation(rotation);


                }
                return false;
            }
        });



        // Bass pad: plays bassSoundId and pulses with scale on each finger that lands.
        bass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(bassSoundId, volume, volume, 1, 0, 1f);
                        bass.startAnimation(scale);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(bassSoundId, volume, volume, 1, 0, 1f);
                        bass.startAnimation(scale);
                        break;
                }
                return false;
            }
        });

        // Mid-tom pad: plays midTomSoundId, which in kit 3 holds the electro low-tom sample.
        midtom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(midTomSoundId, volume, volume, 1, 0, 1f);
                        midtom.startAnimation(scale);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(midTomSoundId, volume, volume, 1, 0, 1f);
                        midtom.startAnimation(scale);
                        break;

                }

                return false;
            }
        });

        // Low-tom pad: plays lowTomSoundId, which in kit 3 holds the hbass sample.
        lowtom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(lowTomSoundId, volume, volume, 1, 0, 1f);
                        lowtom.startAnimation(scale);
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(lowTomSoundId, volume, volume, 1, 0, 1f);
                        lowtom.startAnimation(scale);
                        break;
                }
                return false;
            }
        });

        // Crash, ride and china spin the opposite way through reverseRotation.
        crash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(crashSoundId, volume, volume, 1, 0, 1f);
                        crash.startAnimation(reverseRotation);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(crashSoundId, volume, volume, 1, 0, 1f);
                        crash.startAnimation(reverseRotation);
                }
                return false;
            }
        });

        ride.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(rideSoundId, volume, volume, 1, 0, 1f);
                        ride.startAnimation(reverseRotation);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(rideSoundId, volume, volume, 1, 0, 1f);
                        ride.startAnimation(reverseRotation);
                }
                return false;
            }
        });

        // The clap pad spins with rotation like the hi-hats, and plays clapSoundId, which holds a
        // cymbal sample in the acoustic kits.
        clap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(clapSoundId, volume, volume, 1, 0, 1f);
                        clap.startAnimation(rotation);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(clapSoundId, volume, volume, 1, 0, 1f);
                        clap.startAnimation(rotation);
                }
                return false;
            }
        });


        // China pad: plays chinaSoundId, which holds the echina sample in both kits 3 and 4.
        china.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(chinaSoundId,volume,volume,1,0,1f);
                        china.startAnimation(reverseRotation);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        soundPool.play(chinaSoundId,volume,volume,1,0,1f);
                        china.startAnimation(reverseRotation);
                }
                return false;
            }
        });


    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The key action is not checked, so this runs on both press and release. The level is read
        // before super lets the system adjust it, so the release pass picks up the new level.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                break;
        }
        // Passing every key on keeps the system's own volume change and all other key handling
        // intact.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every loaded sample and stream; the pool must not be used after this.
        soundPool.release();
    }
}
