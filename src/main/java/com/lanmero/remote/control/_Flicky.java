/*
 * Shows a promotional pop-up with a transparent window that ignores touches outside it. The close
 * button just finishes it. The play button and the image each try to open a store page, finish the
 * screen and log a generate_lead analytics event under their own item id.
 */
package com.lanmero.remote.control;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class _Flicky extends Activity {

    FirebaseAnalytics analytics;
    Button closeButton,playButton;
    ImageView flickyAdImage;
    boolean launched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.flicky);

        //----- Transparent background and no close on outside touch------

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps no longer dismiss the window, so the user must pick a button or press back.
        setFinishOnTouchOutside(false);

//--------------- Analytics ------------------

        analytics = FirebaseAnalytics.getInstance(this);

        //---------onclick to close activity-------
        closeButton = (Button) findViewById(R.id.close_flicky);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //----------------onclick Play Flicky button to launch PlayStore-----

        playButton = (Button)findViewById(R.id.play_flicky);
        // A failed store launch is swallowed, so the flow goes on: the screen still closes and the
        // event is still logged whether or not a store app opened.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=com.amxtools.update.android");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No app can open store links on this device.
                }

                // finish() only asks for the activity to close once this handler returns, so the
                // analytics call below still runs.
                finish();

                Bundle bundle = new Bundle();
                bundle.putString("item_id","playFlicky");
                bundle.putString("content_type","playFlicky");
                analytics.logEvent("generate_lead",bundle);
            }
        });

        //=================Flicky Chicky Game Placeholder

        flickyAdImage = (ImageView) findViewById(R.id.flickyad);
        // Same flow as the play button, but with its own target page and its own item id, so the
        // two entry points can be told apart in analytics.
        flickyAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=codematics.flickychicky.flicky.chicky.game");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No app can open store links on this device.
                }

                finish();

                Bundle bundle = new Bundle();
                bundle.putString("item_id","playFlicky_image");
                bundle.putString("content_type","playFlicky_image");
                analytics.logEvent("generate_lead",bundle);
            }
        });
    }
}
