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
 * Lists the brands the user has ticked as favourites and opens the matching remote screen when one
 * is tapped. The screen also loads an interstitial ad and logs ad events to Firebase Analytics.
 */
public class _MyFavourites extends Activity {
	
	/**
	 * Holds labels in the same order as _FirstScreen.brands. List positions index straight into
	 * this list because the adapter is backed by it.
	 */
	ArrayList<String> favourites= new ArrayList<String>();
	ArrayAdapter<BrandItem> favouritesAdapter;
	InterstitialAd interstitialAd;
	FirebaseAnalytics analytics;
	
	/**
	 * Each call starts a fresh load, and the failure callback calls this again. A device that
	 * keeps failing therefore keeps issuing requests, one per failure.
	 */
	private void requestAd() {
		AdRequest adRequest = new AdRequest.Builder().a();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//-------------------------------GET AND SET THEME----------------------------------------------------------------------------------
		SharedPreferences SelectTheme = getSharedPreferences("SelectThemePrefsFile", 0);
		// A missing key defaults to "themeBlack". Any value not matched below also falls through
		// to BlackTheme, so an unknown stored name never leaves the screen unthemed.
		String theme = SelectTheme.getString("selected_theme","themeBlack");
		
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
					// Only the size bits of screenLayout are compared. Large screens are forced to
					// landscape before the window is created, while normal, small and xlarge
					// screens keep their default orientation.
					if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
							   == Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
					super.onCreate(savedInstanceState);
					
		setContentView(R.layout.activity_my_favourites);
		
		analytics=FirebaseAnalytics.getInstance(this);
		
		final ListView list=(ListView)findViewById(R.id.list_view_favourites);
		TextView txt=(TextView)findViewById(R.id.textView2);
		
		// A brand counts as a favourite when the boolean under "CheckBox" plus its exact label is
		// true. Missing keys read as false. Renaming a label in _FirstScreen.brands therefore
		// drops its saved favourite.
		SharedPreferences sp=getSharedPreferences("UniversalTvRemotePrefsFile",0);
		// The brand list must already be filled. If it is empty, the favourites list stays empty
		// and the empty-state text is shown.
		for(int i=0;i<_FirstScreen.brands.size();i++)
		{
			BrandItem jet=_FirstScreen.brands.get(i);
			boolean status=sp.getBoolean("CheckBox"+jet.getLabel(), false);
			
			if(status)
			{
				favourites.add(jet.getLabel());
			}
		}
		
		//--------ADS------------------------
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.fs_interstitial_ad_unit_id));
		// The first load starts before the listener below is attached, so a failure of this first
		// request does not reach onAdFailedToLoad.
		requestAd();
		
		interstitialAd.setAdListener(new AdListener() 
		{	
			@Override
			public void a() {
			super.a();
			}
			
			@Override
			public void onAdFailedToLoad(int i)
			{
				// Retrying from inside the failure callback has no delay or retry limit.
				requestAd();
			}
			
			@Override
			public void b() {
			// The two callbacks below send the same SELECT_CONTENT event with different ids. Both
			// write the same "AdClick" user property, so it holds whichever of the two fired last.
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FAV_AdClick");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "FAV_AD_Click");
			analytics.setUserProperty("AdClick", "FAV_AdClick");
			analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
			}
			
			@Override
			public void c() {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Fav_Ad_Displayed");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Fav_AD_Displayed");
			analytics.setUserProperty("AdClick", "Fav_Ad_Displayed");
			analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
			}
			
			@Override
			public void d() {super.d();
			}
		});
		
		// The adapter shares the favourites list rather than copying it. Changes to the list only
		// appear after notifyDataSetChanged.
		favouritesAdapter= new ArrayAdapter(this, R.layout.my_favourites_list,R.id.textView5,favourites);
		list.setAdapter(favouritesAdapter);
		
		// The empty and non-empty branches differ only in list visibility and in the prompt text.
		// In both, tapping the text opens _GoToRemote and closes this screen.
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
					// Finishing here means back from _GoToRemote does not return to this list. It
					// reopens only through a new launch, which rebuilds it from preferences.
					finish();					
				}
			});
		}
		
		// Exactly one of these two branches runs, since it is the negation of the check above.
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
		
		list.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Each label is compared with case-sensitive equals against the stored label text.
				// A label with no matching check below starts nothing, but the call at the end of
				// this handler still runs. Adding a brand to _FirstScreen.brands needs a matching
				// entry here to open a screen.
				if(favourites.get(position).equals("SAMSUNG"))
				{
					Intent intent=new Intent(getApplicationContext(), SamsungTV.class);
					startActivity(intent);
				}
				if(favourites.get(position).equals("SONY"))
				{
					Intent intent=new Intent(getApplicationContext(), SonyTV_Models.class);
					startActivity(intent);
				}
			
				if(favourites.get(position).equals("SHARP"))
				{
					Intent intent=new Intent(getApplicationContext(), SHARP_TV.class);
					startActivity(intent);
				}

				
				if(favourites.get(position).equals("Shivaki"))
				{
					Intent intent=new Intent(getApplicationContext(), Shivaki.class);
					startActivity(intent);
				}

				if(favourites.get(position).equals("Seiki"))
				{
					Intent intent=new Intent(getApplicationContext(), SeikiTV.class);
					startActivity(intent);
				}

				if(favourites.get(position).equals("Supra"))
				{
					// The Supra entry opens RemoteControlFragment84 rather than a class named
					// after the brand.
					Intent intent=new Intent(getApplicationContext(), RemoteControlFragment84.class);
					startActivity(intent);
				}

				if(favourites.get(position).equals("Sylvania"))
				{
					Intent intent=new Intent(getApplicationContext(), SylvaniaTV_Models.class);
					startActivity(intent);
				}

				if(favourites.get(position).equals("Sanyo"))
				{
					Intent intent=new Intent(getApplicationContext(), Sanyo.class);
					startActivity(intent);
				}

				if(favourites.get(position).equals("Sansui"))
				{
					Intent intent=new Intent(getApplicationContext(), Sansui.class);
					startActivity(intent);
				}

				if(favourites.get(position).equals("Loewe"))
				{
					Intent intent=new Intent(getApplicationContext(), LoeweTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Logik"))
				{
					Intent intent=new Intent(getApplicationContext(), LogikTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("LG"))
				{
					Intent intent=new Intent(getApplicationContext(), LG_TV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("NEC"))
				{
					Intent intent=new Intent(getApplicationContext(), NECTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("NFusion STB"))
				{
					Intent intent=new Intent(getApplicationContext(), NFusionSTB.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Next STB"))
				{
					Intent intent=new Intent(getApplicationContext(), NextSTB_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Nexus"))
				{
					Intent intent=new Intent(getApplicationContext(), NexusTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Nikai"))
				{
					Intent intent=new Intent(getApplicationContext(), Nikai.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Niko"))
				{
					Intent intent=new Intent(getApplicationContext(), NikoTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Noblex"))
				{
					Intent intent=new Intent(getApplicationContext(), Noblex.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Orion"))
				{
					Intent intent=new Intent(getApplicationContext(), OrionTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Onida"))
				{
					Intent intent=new Intent(getApplicationContext(), Onida.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("OKI"))
				{
					Intent intent=new Intent(getApplicationContext(), OKI.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Olevia"))
				{
					Intent intent=new Intent(getApplicationContext(), OleviaTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Orange STB"))
				{
					Intent intent=new Intent(getApplicationContext(), Orange_STB.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Panasonic"))
				{
					Intent intent=new Intent(getApplicationContext(), Panasonic_TV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Palsonic"))
				{
					Intent intent=new Intent(getApplicationContext(), PalsonicTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Philco"))
				{
					Intent intent=new Intent(getApplicationContext(), PhilcoTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Prima"))
				{
					Intent intent=new Intent(getApplicationContext(), Prima_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Promac"))
				{
					Intent intent=new Intent(getApplicationContext(), Promac.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("PHILIPS"))
				{
					Intent intent=new Intent(getApplicationContext(), PHILIPS_TV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("RCA"))
				{
					Intent intent=new Intent(getApplicationContext(), RCATV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Reliance STB"))
				{
					Intent intent=new Intent(getApplicationContext(), Reliance_STB.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("TCL"))
				{
					Intent intent=new Intent(getApplicationContext(), TCL.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Teac"))
				{
					Intent intent=new Intent(getApplicationContext(), TeacTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("TelStar STB"))
				{
					Intent intent=new Intent(getApplicationContext(), TelStarSTB.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Telefunken"))
				{
					Intent intent=new Intent(getApplicationContext(), Telefunken.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Toshiba"))
				{
					// The Toshiba entry always opens Toshiba2011_12.
					Intent intent=new Intent(getApplicationContext(), Toshiba2011_12.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("TataSKY STB"))
				{
					Intent intent=new Intent(getApplicationContext(), TataSKY_STB.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Thomson"))
				{
					Intent intent=new Intent(getApplicationContext(), Thomson_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Technika"))
				{
					Intent intent=new Intent(getApplicationContext(), TechnikaTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("UMC"))
				{
					Intent intent=new Intent(getApplicationContext(), UMC.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Vizio"))
				{
					Intent intent=new Intent(getApplicationContext(), Vizio.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Veon"))
				{
					Intent intent=new Intent(getApplicationContext(), VeonTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Videocon STB"))
				{
					Intent intent=new Intent(getApplicationContext(), VideoConSTB_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Vivax"))
				{
					Intent intent=new Intent(getApplicationContext(), VivaxTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("VU"))
				{
					Intent intent=new Intent(getApplicationContext(), VU.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Magnavox"))
				{
					Intent intent=new Intent(getApplicationContext(), MagnavoxTV_Models.class);
					startActivity(intent);
				}
				 
				if(favourites.get(position).equals("Mitsubishi"))
				{
					Intent intent=new Intent(getApplicationContext(), MitsubishiTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Mystery"))
				{
					Intent intent=new Intent(getApplicationContext(), MysteryTV_models.class);
					startActivity(intent);
				}
				 
				if(favourites.get(position).equals("Mitsai"))
				{
					Intent intent=new Intent(getApplicationContext(), MitsaiTV.class);
					startActivity(intent);
				}
				 
				if(favourites.get(position).equals("Micromax"))
				{
					Intent intent=new Intent(getApplicationContext(), MicromaxTV.class);
					startActivity(intent);
				}
				 
				if(favourites.get(position).equals("Mascom"))
				{
					Intent intent=new Intent(getApplicationContext(), MascomTV_Models.class);
					startActivity(intent);
				} 
				
				if(favourites.get(position).equals("Medion TV"))
				{
					Intent intent=new Intent(getApplicationContext(), MedionTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Medion STB"))
				{
					Intent intent=new Intent(getApplicationContext(), MedionSTB_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("JVC"))
				{
					Intent intent=new Intent(getApplicationContext(), JVC_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Jensen"))
				{
					Intent intent=new Intent(getApplicationContext(), JensenTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Elekta"))
				{
					Intent intent=new Intent(getApplicationContext(), Elekta.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Element"))
				{
					Intent intent=new Intent(getApplicationContext(), ElementTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Insignia"))
				{
					Intent intent=new Intent(getApplicationContext(), InsigniaTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Kogan"))
				{
					// The Kogan entry goes straight to KoganTV_42HVAA.
					Intent intent=new Intent(getApplicationContext(), KoganTV_42HVAA.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Acer"))
				{
					Intent intent=new Intent(getApplicationContext(), Acer.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Admiral"))
				{
					Intent intent=new Intent(getApplicationContext(), Admiral.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Aiwa"))
				{
					Intent intent=new Intent(getApplicationContext(), AiwaTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Akai"))
				{
					Intent intent=new Intent(getApplicationContext(), AkaiTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("AOC"))
				{
					Intent intent=new Intent(getApplicationContext(), AocTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Apex"))
				{
					Intent intent=new Intent(getApplicationContext(), ApexTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Alba"))
				{
					Intent intent=new Intent(getApplicationContext(), AlbaTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("ASUS"))
				{
					Intent intent=new Intent(getApplicationContext(), ASUS.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Atec"))
				{
					Intent intent=new Intent(getApplicationContext(), AtecTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Atlanta"))
				{
					Intent intent=new Intent(getApplicationContext(), AtlantaDTH_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("AudioVox"))
				{
					Intent intent=new Intent(getApplicationContext(), AudiovoxTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("AudioSonic"))
				{
					Intent intent=new Intent(getApplicationContext(), AudioSonic.class);
					startActivity(intent);
				}
					
				if(favourites.get(position).equals("Broksonic"))
				{
					Intent intent=new Intent(getApplicationContext(), BroksonicTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Bush"))
				{
					Intent intent=new Intent(getApplicationContext(), BushTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Beko"))
				{
					Intent intent=new Intent(getApplicationContext(), BekoTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Blaupunkt"))
				{
					Intent intent=new Intent(getApplicationContext(), BlaupunktTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Bauhn"))
				{
					// The label is "Bauhn", while the target class is spelled Bahun_Models.
					Intent intent=new Intent(getApplicationContext(), Bahun_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("BBK"))
				{
					Intent intent=new Intent(getApplicationContext(), BBK.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("BGH"))
				{
					Intent intent=new Intent(getApplicationContext(), BGH.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Coby"))
				{
					Intent intent=new Intent(getApplicationContext(), CobyTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("CCE"))
				{
					Intent intent=new Intent(getApplicationContext(), CCE_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Celcus"))
				{
					Intent intent=new Intent(getApplicationContext(), CelcusTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Celera"))
				{
					Intent intent=new Intent(getApplicationContext(), CeleraTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Colby"))
				{
					Intent intent=new Intent(getApplicationContext(), ColbyTV.class);
					startActivity(intent);
				}
					
				// "Challenger TV" and "Challenger STB" are separate labels with separate targets.
				// The same holds for "Medion TV"/"Medion STB" and "Videocon"/"Videocon STB".
				if(favourites.get(position).equals("Challenger TV"))
				{
					Intent intent=new Intent(getApplicationContext(), ChallengerTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Challenger STB"))
				{
					Intent intent=new Intent(getApplicationContext(), ChallengerSTB.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Changhong"))
				{
					Intent intent=new Intent(getApplicationContext(), ChanghongTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Comcast STB"))
				{
					Intent intent=new Intent(getApplicationContext(), Comcast_STB.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Condor"))
				{
					Intent intent=new Intent(getApplicationContext(), CondorTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Continental"))
				{
					Intent intent=new Intent(getApplicationContext(), Continental.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Daewoo"))
				{
					Intent intent=new Intent(getApplicationContext(), DaewooTV_Models.class);
					startActivity(intent);
				}
					
				if(favourites.get(position).equals("Denon"))
				{
					Intent intent=new Intent(getApplicationContext(), DenonTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Dell"))
				{
					Intent intent=new Intent(getApplicationContext(), Dell.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Dick Smith"))
				{
					Intent intent=new Intent(getApplicationContext(), DickSmith_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Durabrand"))
				{
					Intent intent=new Intent(getApplicationContext(), DurabrandTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Dynex"))
				{
					Intent intent=new Intent(getApplicationContext(), DynexTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Emerson"))
				{
					Intent intent=new Intent(getApplicationContext(), EmersonTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Ecco"))
				{
					Intent intent=new Intent(getApplicationContext(), Ecco.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("EchoStar STB"))
				{
					Intent intent=new Intent(getApplicationContext(), EchoStar.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Fujitsu"))
				{
					Intent intent=new Intent(getApplicationContext(), FujitsuTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Funai"))
				{
					Intent intent=new Intent(getApplicationContext(), FunaiTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("GoldStar"))
				{
					Intent intent=new Intent(getApplicationContext(), GoldStarTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("GoldMaster STB"))
				{
					Intent intent=new Intent(getApplicationContext(), GoldMasterSTB_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Grundig"))
				{
					Intent intent=new Intent(getApplicationContext(), GrundigTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Haier"))
				{
					Intent intent=new Intent(getApplicationContext(), HaierTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Hisense"))
				{
					Intent intent=new Intent(getApplicationContext(), Hisense.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Hitachi"))
				{
					Intent intent=new Intent(getApplicationContext(), HitachiTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Hyundai"))
				{
					Intent intent=new Intent(getApplicationContext(), HyundaiTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Horizon STB"))
				{
					Intent intent=new Intent(getApplicationContext(), Horizon_STB.class);
					startActivity(intent);
				}
				 
				if(favourites.get(position).equals("Humax"))
				{
					Intent intent=new Intent(getApplicationContext(), Humax.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Ilo"))
				{
					Intent intent=new Intent(getApplicationContext(), ILO_TV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("ISymphony"))
				{
					Intent intent=new Intent(getApplicationContext(), ISymphony.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Konka"))
				{
					Intent intent=new Intent(getApplicationContext(), KonkaTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Kendo"))
				{
					Intent intent=new Intent(getApplicationContext(), Kendo.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Kolin"))
				{
					Intent intent=new Intent(getApplicationContext(), KolinTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Proscan"))
				{
					Intent intent=new Intent(getApplicationContext(), ProscanTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Pioneer"))
				{
					Intent intent=new Intent(getApplicationContext(), PioneerTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Polaroid"))
				{
					Intent intent=new Intent(getApplicationContext(), PolaroidTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Scott"))
				{
					Intent intent=new Intent(getApplicationContext(), ScottTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Skyworth"))
				{
					Intent intent=new Intent(getApplicationContext(), SkyworthTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Soniq"))
				{
					Intent intent=new Intent(getApplicationContext(), SoniqTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("SEG"))
				{
					Intent intent=new Intent(getApplicationContext(), SEG_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Sinotec"))
				{
					Intent intent=new Intent(getApplicationContext(), Sinotec_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Singer"))
				{
					Intent intent=new Intent(getApplicationContext(), Singer.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Symphonic"))
				{
					Intent intent=new Intent(getApplicationContext(), Symphonic.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Saba"))
				{
					Intent intent=new Intent(getApplicationContext(), SabaTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Venturer"))
				{
					Intent intent=new Intent(getApplicationContext(), VenturerTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Vestel"))
				{
					Intent intent=new Intent(getApplicationContext(), VestelTV.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Videocon"))
				{
					Intent intent=new Intent(getApplicationContext(), VideoCon.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Viore"))
				{
					Intent intent=new Intent(getApplicationContext(), VioreTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Westinghouse"))
				{
					Intent intent=new Intent(getApplicationContext(), WestingHouseTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Wansa"))
				{
					Intent intent=new Intent(getApplicationContext(), Wansa.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Wharfedale"))
				{
					Intent intent=new Intent(getApplicationContext(), WharfedaleTV_Models.class);
					startActivity(intent);
				}
				
				if(favourites.get(position).equals("Zenith"))
				{
					// The Zenith entry opens RemoteControlActivity3.
					Intent intent=new Intent(getApplicationContext(), RemoteControlActivity3.class);
					startActivity(intent);
				}
				// Selecting this label starts another instance of this activity on top of the
				// current one. The new instance rebuilds its list from preferences and loads its
				// own ad.
				if(favourites.get(position).equals("MyFavourites"))
				{
					Intent intent=new Intent(getApplicationContext(), _MyFavourites.class);
					startActivity(intent);
				}
				
				// This runs after every tap, whether or not a label matched, and after
				// startActivity has already been requested.
				interstitialAd.b();
			}		
		});
	}
}
