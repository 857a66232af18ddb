/*
 * Inflates the launcher layout and gives each of its two theme buttons a click handler that starts
 * the drum screen with the matching theme number. The layout must be set first, because the
 * buttons are looked up inside it.
 */
package com.dormenia.drum_pro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen. The chosen theme goes to OldMetal as its "KIT" extra: 0 = Old Metal,
 * 1 = Vintage Skull.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.oldmetal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDrums(0);
            }
        });

        findViewById(R.id.vintageskull).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDrums(1);
            }
        });
    }

    /**
     * Both buttons go through this method, so the "KIT" key is spelled in one place.
     */
    private void startDrums(int theme) {
        startActivity(new Intent(this, OldMetal.class).putExtra("KIT", theme));
    }
}
