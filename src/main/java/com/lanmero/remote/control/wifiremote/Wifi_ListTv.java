/*
 * Presents a fixed list of TV types to pick from and shows a native ad above it. onCreate applies
 * the saved theme, starts loadNativeAds for both ad formats, then fills the list from deviceNames.
 * A tap shows a toast, then opens RemoteActivity for the first name or the WifiTv activity for any
 * other. loadNativeAds builds an AdLoader from the Mobile Ads library. Whichever ad arrives is
 * inflated, filled in by populateAppInstallAd or populateContentAd, and placed into the
 * fl_adplaceholder frame.
 */
package com.lanmero.remote.control.wifiremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.remote.control.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import test.wifi.sony.remote.activities.RemoteActivity;

public class Wifi_ListTv extends Activity {
    /**
     * The click handler compares the tapped text against the first entry, so renaming that entry
     * changes which activity opens.
     */
    static final String[] deviceNames = new String[]
            {"SONY Bravia-Android", "Apple", "Chromecast", "LG", "Roku"};
    ListView listView;


    /**
     * Registers each asset view on adView first, because the getters used below return only views
     * registered here. It then fills in text, price and rating, and calls setNativeAd last so the
     * ad is bound to views that are already populated.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());



        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // A missing price or rating hides its view with INVISIBLE, which keeps its space in the
        // layout instead of collapsing it.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            // The store view is never assigned in this method, so this call only runs when the
            // view is present.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Follows the same order as for app-install ads: register the views, fill them, then bind with
     * setNativeAd. Only the first entry of the image list is shown, and no image is set when the
     * list is empty.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides its view but keeps its layout space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }


    /**
     * Requests a native ad in the enabled formats; with both flags false, no request is made. The
     * ad unit id comes from the native_advanced_fs string resource.
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_fs));
        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // Each loaded ad replaces whatever the placeholder held, so a later ad
                    // supersedes an earlier one. The view is inflated with a null parent and added
                    // to the frame afterwards.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView)
                            getLayoutInflater().inflate(R.layout.ad_app_install, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }

            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video content in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // When loading fails, the placeholder keeps its previous contents.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else {
            setTheme(R.style.BlackTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_list_tv);
        // The ad request is started before the list is set up; the load callbacks look up the
        // placeholder, so setContentView must already have run.
        loadNativeAds(true, true);
        listView = (ListView) findViewById(R.id.wifitv_list_view);
        ArrayList<String> deviceNamelist = new ArrayList<String>();
        Collections.addAll(deviceNamelist, deviceNames);
        // Each row uses the wifitvlists layout, with the name placed in its wifiproduct_name text
        // view; the names are first copied from the static array into an ArrayList.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.wifitvlists, R.id.wifiproduct_name, deviceNamelist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.connect_toast),
                        Toast.LENGTH_LONG).show();
                // The item is the String taken from the list, so equals compares text; any name
                // other than the first opens the WifiTv activity.
                if (listView.getItemAtPosition(position).equals("SONY Bravia-Android")) {
                    Intent intent = new Intent(Wifi_ListTv.this, RemoteActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Wifi_ListTv.this, WifiTv.class);
                    startActivity(intent);
                }
            }
        });
    }
}
