/*
 * Shows the brands the user has ticked as favourites and opens the matching remote screen when one
 * is tapped. onCreate applies the saved theme, locks large screens to landscape, then scans the
 * static _FirstScreen.brands list. It keeps each label whose "CheckBox"+label flag is true, and
 * those labels back the ListView. A tap passes the label to openRemote, a static dispatch from
 * label text to Activity class, and then asks the interstitial ad to show. The text view above the
 * list always leads to _GoToRemote and closes this screen; its wording depends on whether any
 * favourite was found.
 */
package com.lanmero.remote.control;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * The favourites list is built once per instance in onCreate, so it reflects the checkbox prefs at
 * the moment the screen is created; ticks changed elsewhere appear only when this activity is
 * created again.
 */
public class _MyFavourites extends Activity {
	
	/**
	 * Labels of the favourite brands, in the same order as in _FirstScreen.brands; the adapter
	 * shows this list directly, so a row position is also an index into it in onItemClick.
	 */
	ArrayList<String> favourites= new ArrayList<String>();
	/**
	 * Built over favourites; each row shows an item's text in R.id.textView5 of the
	 * my_favourites_list row layout.
	 */
	ArrayAdapter<RemoteOption> favouritesAdapter;
	/**
	 * Created in onCreate; requestAd uses it, so requestAd must only run after it is assigned and
	 * its ad unit id is set.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Assigned in onCreate before the ad listener is attached, because the listener's callbacks
	 * log through it.
	 */
	FirebaseAnalytics analytics;
	
	/**
	 * Loads a fresh interstitial with a default request; it is called once from onCreate and again
	 * from onAdFailedToLoad, so each failed load triggers another request right away.
	 */
	private void requestAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Order matters here: theme and orientation are applied before super.onCreate and
	 * setContentView so the views inflate with the chosen style, and favourites is filled before
	 * the adapter wraps it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//-------------------------------GET AND SET THEME----------------------------------------------------------------------------------
		SharedPreferences SelectTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		// The default "themeBlack" applies when nothing was saved; any stored value that matches
		// none of the three checks below also falls through to BlackTheme.
		String theme = SelectTheme.getString("selected_theme","themeBlack");
		
		// getString falls back to the default when the key is missing, so theme is a real string
		// here and equals can be called on it.
		if(theme.equals("themeChoco"))
		{
			setTheme(R.style.ChocoTheme);
		}
		else 
			if(theme.equals("themeGray"))
		{
			setTheme(R.style.GrayTheme);
		}
		else 
		if(theme.equals("themePink"))
		{
			setTheme(R.style.PinkTheme);
		}
		else 
		{
			setTheme(R.style.BlackTheme);
		}
					// Masks out the size bits of screenLayout and tests for equality, so only the
					// large size class is locked to landscape; small, normal and extra-large
					// screens keep their default orientation.
					if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
							   == Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
					super.onCreate(savedInstanceState);
					
		// The list and text views looked up below come from this layout, so it must be set first;
		// findViewById returns null before setContentView.
		setContentView(R.layout.activity_my_favourites);
		
		// getInstance returns the app-wide analytics object used by the ad callbacks below.
		analytics=FirebaseAnalytics.getInstance(this);
		
		final ListView list=(ListView)findViewById(R.id.list_view_favourites);
		TextView txt=(TextView)findViewById(R.id.textView2);
		
		// A different prefs file from the theme one; its "CheckBox"+label booleans mark
		// favourites, and a missing key counts as not a favourite.
		SharedPreferences sp=getSharedPreferences("UniversalTvRemotePrefsFile",MODE_PRIVATE);
		// Example: if brands holds labels A, B and C and only key "CheckBoxB" is true, favourites
		// ends as [B], the list has one row, and tapping row 0 calls openRemote with B.
		for(int i=0;i<_FirstScreen.brands.size();i++)
		{
			RemoteOption brand=_FirstScreen.brands.get(i);
			// The key is "CheckBox" followed by the exact label, for example "CheckBoxX" for label
			// X; whatever screen saves these ticks must build the key the same way for a brand to
			// show up here.
			boolean status=sp.getBoolean("CheckBox"+brand.getLabel(), false);
			
			if(status)
			{
				// Only the label text is kept, not the RemoteOption, because openRemote dispatches
				// purely on that text.
				favourites.add(brand.getLabel());
			}
		}
		
		//--------ADS------------------------
		interstitialAd = new InterstitialAd(this);
		// The ad unit id comes from a string resource and is set before the first load, which the
		// ads library requires.
		interstitialAd.setAdUnitId(getString(R.string.fs_interstitial_ad_unit_id));
		// The first request is sent during onCreate, so an ad can already be loading before any
		// favourite is tapped.
		requestAd();
		
		interstitialAd.setAdListener(new AdListener() 
		{	
			@Override
			public void onAdClosed() {
			super.onAdClosed();
			}
			
			@Override
			public void onAdFailedToLoad(int i)
			{
				// Any load failure, whatever its error code i, starts a new request immediately.
				requestAd();
			}
			
			@Override
			public void onAdLeftApplication() {
			// Runs when the user leaves the app through the ad; logs a SELECT_CONTENT event tagged
			// as an ad click on the favourites screen.
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FAV_AdClick");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "FAV_AD_Click");
			// Same user property name as in onAdOpened, so its value holds whichever of the two
			// events happened last.
			analytics.setUserProperty("AdClick", "FAV_AdClick");
			analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
			}
			
			@Override
			public void onAdOpened() {
			// Runs when the interstitial is shown; it logs the same event type as the click, and
			// the two are told apart only by ITEM_ID and CONTENT_TYPE.
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Fav_Ad_Displayed");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Fav_AD_Displayed");
			analytics.setUserProperty("AdClick", "Fav_Ad_Displayed");
			analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
			}
			
			@Override
			public void onAdLoaded() {super.onAdLoaded();
			}
		});
		
		// Wraps the favourites list itself, so any later change to it would need
		// notifyDataSetChanged to appear; in this class it is not changed after this point.
		favouritesAdapter= new ArrayAdapter(this, R.layout.my_favourites_list,R.id.textView5,favourites);
		list.setAdapter(favouritesAdapter);
		
		// This check and the one below are complementary, so exactly one runs; they differ only in
		// list visibility and prompt text, and both give the text view the same click action.
		if(favourites.isEmpty())
		{
			list.setVisibility(View.GONE);
			txt.setText(getString(R.string.my_fav_text1));
			txt.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					Intent intent=new Intent(_MyFavourites.this, _GoToRemote.class);
					startActivity(intent);
					// finish closes this screen, so back from _GoToRemote does not return to it.
					finish();					
				}
			});
		}
		
		// With at least one favourite the list is shown and the prompt switches to my_fav_text2;
		// the click target is still _GoToRemote.
		if(!favourites.isEmpty())
		{
			list.setVisibility(View.VISIBLE);
			txt.setText(getString(R.string.my_fav_text2));
			txt.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent=new Intent(_MyFavourites.this, _GoToRemote.class);
					startActivity(intent);
					finish();					
				}
			});
		}
		
		// Registered even when the list is hidden; an empty list has no rows to tap, so
		// favourites.get(position) is only reached with a valid index.
		list.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The remote screen is started before show is called, and this activity is not
				// finished, so back from the remote screen returns here.
				openRemote(_MyFavourites.this, favourites.get(position));
				// show is called on every tap; the ads library decides what happens when no ad has
				// loaded yet.
				interstitialAd.show();
			}		
		});
	}

	/**
	 * The label-to-screen table; _GoToRemote opens the brand list's remotes through it too.
	 */
	static void openRemote(Activity activity, String label) {
				// Each label is compared with case-sensitive equals against the stored label text.
				// A label with no matching check below starts nothing, but the call at the end of
				// the click handler still runs. Adding a brand to _FirstScreen.brands needs a matching
				// entry here to open a screen.
				if(label.equals("SAMSUNG"))
				{
					// The caller's activity is both the Intent's context and the one that starts
					// it, so the remote screen opens on top of whichever screen called openRemote,
					// and that screen keeps running.
					Intent intent=new Intent(activity, SamsungTV.class);
					activity.startActivity(intent);
				}
				// Each test is a separate if rather than else-if, so every comparison runs on each
				// call; since all labels in this method are distinct strings, at most one
				// startActivity happens per call.
				if(label.equals("SONY"))
				{
					Intent intent=new Intent(activity, SonyTV_Models.class);
					activity.startActivity(intent);
				}
			
				if(label.equals("SHARP"))
				{
					Intent intent=new Intent(activity, SHARP_TV.class);
					activity.startActivity(intent);
				}

				
				if(label.equals("Shivaki"))
				{
					Intent intent=new Intent(activity, Shivaki.class);
					activity.startActivity(intent);
				}

				if(label.equals("Seiki"))
				{
					Intent intent=new Intent(activity, SeikiTV.class);
					activity.startActivity(intent);
				}

				if(label.equals("Supra"))
				{
					Intent intent=new Intent(activity, SupraTV_Models.class);
					activity.startActivity(intent);
				}

				if(label.equals("Sylvania"))
				{
					Intent intent=new Intent(activity, SylvaniaTV_Models.class);
					activity.startActivity(intent);
				}

				if(label.equals("Sanyo"))
				{
					Intent intent=new Intent(activity, Sanyo.class);
					activity.startActivity(intent);
				}

				if(label.equals("Sansui"))
				{
					Intent intent=new Intent(activity, Sansui.class);
					activity.startActivity(intent);
				}

				if(label.equals("Loewe"))
				{
					Intent intent=new Intent(activity, LoeweTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Logik"))
				{
					Intent intent=new Intent(activity, LogikTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("LG"))
				{
					Intent intent=new Intent(activity, LG_TV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("NEC"))
				{
					Intent intent=new Intent(activity, NECTV_Models.class);
					activity.startActivity(intent);
				}
				
				// Labels that contain spaces must match with the spaces exactly; nothing here
				// trims or normalises the text.
				if(label.equals("NFusion STB"))
				{
					Intent intent=new Intent(activity, NFusionSTB.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Next STB"))
				{
					Intent intent=new Intent(activity, NextSTB_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Nexus"))
				{
					Intent intent=new Intent(activity, NexusTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Nikai"))
				{
					Intent intent=new Intent(activity, Nikai.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Niko"))
				{
					Intent intent=new Intent(activity, NikoTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Noblex"))
				{
					Intent intent=new Intent(activity, Noblex.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Orion"))
				{
					Intent intent=new Intent(activity, OrionTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Onida"))
				{
					Intent intent=new Intent(activity, Onida.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("OKI"))
				{
					Intent intent=new Intent(activity, OKI.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Olevia"))
				{
					Intent intent=new Intent(activity, OleviaTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Orange STB"))
				{
					Intent intent=new Intent(activity, Orange_STB.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Panasonic"))
				{
					Intent intent=new Intent(activity, Panasonic_TV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Palsonic"))
				{
					Intent intent=new Intent(activity, PalsonicTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Philco"))
				{
					Intent intent=new Intent(activity, PhilcoTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Prima"))
				{
					Intent intent=new Intent(activity, Prima_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Promac"))
				{
					Intent intent=new Intent(activity, Promac.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("PHILIPS"))
				{
					Intent intent=new Intent(activity, PHILIPS_TV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("RCA"))
				{
					Intent intent=new Intent(activity, RCATV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Reliance STB"))
				{
					Intent intent=new Intent(activity, Reliance_STB.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("TCL"))
				{
					Intent intent=new Intent(activity, TCL.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Teac"))
				{
					Intent intent=new Intent(activity, TeacTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("TelStar STB"))
				{
					Intent intent=new Intent(activity, TelStarSTB.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Telefunken"))
				{
					Intent intent=new Intent(activity, Telefunken.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Toshiba"))
				{
					Intent intent=new Intent(activity, Toshiba2011_12.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("TataSKY STB"))
				{
					Intent intent=new Intent(activity, TataSKY_STB.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Thomson"))
				{
					Intent intent=new Intent(activity, Thomson_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Technika"))
				{
					Intent intent=new Intent(activity, TechnikaTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("UMC"))
				{
					Intent intent=new Intent(activity, UMC.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Vizio"))
				{
					Intent intent=new Intent(activity, Vizio.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Veon"))
				{
					Intent intent=new Intent(activity, VeonTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Videocon STB"))
				{
					Intent intent=new Intent(activity, VideoConSTB_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Vivax"))
				{
					Intent intent=new Intent(activity, VivaxTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("VU"))
				{
					Intent intent=new Intent(activity, VU.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Magnavox"))
				{
					Intent intent=new Intent(activity, MagnavoxTV_Models.class);
					activity.startActivity(intent);
				}
				 
				if(label.equals("Mitsubishi"))
				{
					Intent intent=new Intent(activity, MitsubishiTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Mystery"))
				{
					Intent intent=new Intent(activity, MysteryTV_models.class);
					activity.startActivity(intent);
				}
				 
				if(label.equals("Mitsai"))
				{
					Intent intent=new Intent(activity, MitsaiTV.class);
					activity.startActivity(intent);
				}
				 
				if(label.equals("Micromax"))
				{
					Intent intent=new Intent(activity, MicromaxTV.class);
					activity.startActivity(intent);
				}
				 
				if(label.equals("Mascom"))
				{
					Intent intent=new Intent(activity, MascomTV_Models.class);
					activity.startActivity(intent);
				} 
				
				// Labels that share a first word, such as the TV and STB variants here, go to
				// different screens; equals needs the whole string, so neither label matches the
				// other.
				if(label.equals("Medion TV"))
				{
					Intent intent=new Intent(activity, MedionTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Medion STB"))
				{
					Intent intent=new Intent(activity, MedionSTB_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("JVC"))
				{
					Intent intent=new Intent(activity, JVC_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Jensen"))
				{
					Intent intent=new Intent(activity, JensenTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Elekta"))
				{
					Intent intent=new Intent(activity, Elekta.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Element"))
				{
					Intent intent=new Intent(activity, ElementTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Insignia"))
				{
					Intent intent=new Intent(activity, InsigniaTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Kogan"))
				{
					Intent intent=new Intent(activity, KoganTV_42HVAA.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Acer"))
				{
					Intent intent=new Intent(activity, Acer.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Admiral"))
				{
					Intent intent=new Intent(activity, Admiral.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Aiwa"))
				{
					Intent intent=new Intent(activity, AiwaTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Akai"))
				{
					Intent intent=new Intent(activity, AkaiTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("AOC"))
				{
					Intent intent=new Intent(activity, AocTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Apex"))
				{
					Intent intent=new Intent(activity, ApexTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Alba"))
				{
					Intent intent=new Intent(activity, AlbaTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("ASUS"))
				{
					Intent intent=new Intent(activity, ASUS.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Atec"))
				{
					Intent intent=new Intent(activity, AtecTV.class);
					activity.startActivity(intent);
				}
				
				// The slash is part of the label text; nothing splits or parses it, so the whole
				// string must match.
				if(label.equals("Atlanta DTH/STB"))
				{
					Intent intent=new Intent(activity, AtlantaDTH_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("AudioVox"))
				{
					Intent intent=new Intent(activity, AudiovoxTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("AudioSonic"))
				{
					Intent intent=new Intent(activity, AudioSonic.class);
					activity.startActivity(intent);
				}
					
				if(label.equals("Broksonic"))
				{
					Intent intent=new Intent(activity, BroksonicTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Bush"))
				{
					Intent intent=new Intent(activity, BushTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Beko"))
				{
					Intent intent=new Intent(activity, BekoTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Blaupunkt"))
				{
					Intent intent=new Intent(activity, BlaupunktTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Bahun"))
				{
					Intent intent=new Intent(activity, Bahun_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("BBK"))
				{
					Intent intent=new Intent(activity, BBK.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("BGH"))
				{
					Intent intent=new Intent(activity, BGH.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Coby"))
				{
					Intent intent=new Intent(activity, CobyTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("CCE"))
				{
					Intent intent=new Intent(activity, CCE_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Celcus"))
				{
					Intent intent=new Intent(activity, CelcusTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Celera"))
				{
					Intent intent=new Intent(activity, CeleraTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Colby"))
				{
					Intent intent=new Intent(activity, ColbyTV.class);
					activity.startActivity(intent);
				}
					
				if(label.equals("Challenger TV"))
				{
					Intent intent=new Intent(activity, ChallengerTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Challenger STB"))
				{
					Intent intent=new Intent(activity, ChallengerSTB.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Changhong"))
				{
					Intent intent=new Intent(activity, ChanghongTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Comcast STB"))
				{
					Intent intent=new Intent(activity, Comcast_STB.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Condor"))
				{
					Intent intent=new Intent(activity, CondorTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Continental"))
				{
					Intent intent=new Intent(activity, Continental.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Daewoo"))
				{
					Intent intent=new Intent(activity, DaewooTV_Models.class);
					activity.startActivity(intent);
				}
					
				if(label.equals("Denon"))
				{
					Intent intent=new Intent(activity, DenonTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Dell"))
				{
					Intent intent=new Intent(activity, Dell.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Dick Smith"))
				{
					Intent intent=new Intent(activity, DickSmith_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Durabrand"))
				{
					Intent intent=new Intent(activity, DurabrandTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Dynex"))
				{
					Intent intent=new Intent(activity, DynexTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Emerson"))
				{
					Intent intent=new Intent(activity, EmersonTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Ecco"))
				{
					Intent intent=new Intent(activity, Ecco.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("EchoStar STB"))
				{
					Intent intent=new Intent(activity, EchoStar.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Fujitsu"))
				{
					Intent intent=new Intent(activity, FujitsuTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Funai"))
				{
					Intent intent=new Intent(activity, FunaiTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("GoldStar"))
				{
					Intent intent=new Intent(activity, GoldStarTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("GoldMaster STB"))
				{
					Intent intent=new Intent(activity, GoldMasterSTB_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Grundig"))
				{
					Intent intent=new Intent(activity, GrundigTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Haier"))
				{
					Intent intent=new Intent(activity, HaierTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Hisense"))
				{
					Intent intent=new Intent(activity, Hisense.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Hitachi"))
				{
					Intent intent=new Intent(activity, HitachiTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Hyundai"))
				{
					Intent intent=new Intent(activity, HyundaiTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Horizon STB"))
				{
					Intent intent=new Intent(activity, Horizon_STB.class);
					activity.startActivity(intent);
				}
				 
				if(label.equals("Humax"))
				{
					Intent intent=new Intent(activity, Humax.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Ilo"))
				{
					Intent intent=new Intent(activity, ILO_TV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("ISymphony"))
				{
					Intent intent=new Intent(activity, ISymphony.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Konka"))
				{
					Intent intent=new Intent(activity, KonkaTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Kendo"))
				{
					Intent intent=new Intent(activity, Kendo.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Kolin"))
				{
					Intent intent=new Intent(activity, KolinTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Proscan"))
				{
					Intent intent=new Intent(activity, ProscanTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Pioneer"))
				{
					Intent intent=new Intent(activity, PioneerTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Polaroid"))
				{
					Intent intent=new Intent(activity, PolaroidTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Scott"))
				{
					Intent intent=new Intent(activity, ScottTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Skyworth"))
				{
					Intent intent=new Intent(activity, SkyworthTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Soniq"))
				{
					Intent intent=new Intent(activity, SoniqTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("SEG"))
				{
					Intent intent=new Intent(activity, SEG_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Sinotec"))
				{
					Intent intent=new Intent(activity, Sinotec_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Singer"))
				{
					Intent intent=new Intent(activity, Singer.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Symphonic"))
				{
					Intent intent=new Intent(activity, Symphonic.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Rubin"))
				{
					Intent intent=new Intent(activity, Rubin.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Saba"))
				{
					Intent intent=new Intent(activity, SabaTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Venturer"))
				{
					Intent intent=new Intent(activity, VenturerTV.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Vestel"))
				{
					Intent intent=new Intent(activity, VestelTV.class);
					activity.startActivity(intent);
				}
				
				// This label's STB variant is tested much earlier; the order of the checks has no
				// effect because at most one can be true.
				if(label.equals("Videocon"))
				{
					Intent intent=new Intent(activity, VideoCon.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Viore"))
				{
					Intent intent=new Intent(activity, VioreTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Westinghouse"))
				{
					Intent intent=new Intent(activity, WestingHouseTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Wansa"))
				{
					Intent intent=new Intent(activity, Wansa.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Wharfedale"))
				{
					Intent intent=new Intent(activity, WharfedaleTV_Models.class);
					activity.startActivity(intent);
				}
				
				if(label.equals("Zenith"))
				{
					Intent intent=new Intent(activity, ZenithTV_Models.class);
					activity.startActivity(intent);
				}
				// This label reopens this activity; no intent flags are set, so a new instance is
				// stacked on the caller and rebuilds favourites from the prefs in its own
				// onCreate.
				if(label.equals("MyFavourites"))
				{
					Intent intent=new Intent(activity, _MyFavourites.class);
					activity.startActivity(intent);
				}
	}
}
