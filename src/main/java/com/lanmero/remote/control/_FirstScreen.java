/*
 * Main menu activity: it applies the saved colour theme, locks large screens to landscape, detects
 * infrared hardware and wires buttons that open the remote, Wi-Fi, favourites, theme, info, share,
 * store and email targets, logging several taps to Firebase Analytics. Native ads are requested in
 * onCreate and again on every onResume, and whichever format arrives replaces the content of one
 * placeholder frame. The static brand list and its adapter are rebuilt on create and on each
 * resume. The back key opens a feedback dialog instead of leaving, and the IR check plus the
 * hasResumed flag decide whether the rate button or the support button shows.
 */
package com.lanmero.remote.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.remote.control.wifiremote.Wifi_ListTv;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** @description:
 * shows all options
 */
public class _FirstScreen extends Activity {

	/**
	 * The rate and support buttons are kept as fields because onCreate finds them and onResume
	 * later swaps their visibility.
	 */
	Button infoHelpButton, rateUsButton, customerSupportButton;
	FirebaseAnalytics analytics;
	/**
	 * A shared static list that loadBrands appends to; both callers here clear it first, otherwise
	 * every create or resume would add the whole set again.
	 */
	public static ArrayList<RemoteOption> brands = new ArrayList<>();
	/**
	 * Replaced with a new instance on each onCreate and onResume, so readers should fetch the
	 * field each time rather than hold on to an earlier adapter.
	 */
	public static FavouritesAdapter brandAdapter;
	/**
	 * Created in onCreate; sendEmail uses it, so no email can be sent before onCreate has run.
	 */
	Random random;

	Button shareButton;
	/**
	 * Recipient pool for sendEmail, which picks one entry at random on each call.
	 */
	String[] supportEmails = {"help@mailbox.example", "help@mailbox.example"};
	/**
	 * Boxed flags: onCreate sets irSupported and resets hasResumed to false, and onResume unboxes
	 * both, so onCreate must run first or the unboxing throws.
	 */
	Boolean irSupported;
	Boolean hasResumed;


	//==================== Native ads ===============================

	private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
		// Binds an app-install ad to its inflated layout. Each asset view is registered with the
		// ad view, then filled from the ad, and only at the end is the ad attached.
		VideoController vc = nativeAppInstallAd.getVideoController();

		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		// These registrations tell the ad view which child shows which asset; the getters used
		// below return these same views, so they must be set before any text is filled in.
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

		// A missing price or star rating hides its view with INVISIBLE rather than GONE, so the
		// view keeps its space and the layout does not shift.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		// No store view is registered above, so getStoreView may return null; the view is only
		// hidden when it is present.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// setNativeAd comes last, after every asset view has been registered and filled, so the ad
		// is linked to a view that is already complete.
		adView.setNativeAd(nativeAppInstallAd);


	}

	/**
	 * Content ads follow the same pattern: register the asset views, fill the text, set the image
	 * and logo, then attach the ad.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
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

		// Only the first image is shown; with an empty list the image view keeps whatever the
		// layout gave it.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		NativeAd.Image logoImage = nativeContentAd.getLogo();

		// With no logo the view is hidden but still takes up its space; otherwise it shows the
		// logo's drawable.
		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}
		adView.setNativeAd(nativeContentAd);
	}

	/**
	 * Builds one loader for the requested formats, using the ad unit id from a string resource,
	 * and does nothing when both flags are false. Whichever format the server returns fires its
	 * own listener, which inflates the matching layout and puts it in the placeholder.
	 */
	public void loadNativeAds(boolean appInstall, boolean content) {
		if (appInstall || content) {
			AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_fs));
			if (appInstall) {
				builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
						// The placeholder is looked up on each load, so the content view must
						// already be set; onCreate calls this only after setContentView.
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);

						NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);

						populateAppInstallAd(ad, adView);

						// Clearing first means that a later load, such as the one from onResume,
						// replaces the earlier ad instead of stacking a second one.
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				});
			}

			if (content) {
				builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd ad) {
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
						NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content, null);
						populateContentAd(ad, adView);
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				});
			}

			// The muted-video option is added to the builder before build(), so it applies to this
			// loader's requests.
			VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

			NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

			builder.withNativeAdOptions(adOptions);

			// Load failures are ignored, so the placeholder keeps its earlier ad, or stays empty
			// if none has arrived.
			AdLoader adLoader = builder.withAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {

				}
			}).build();

			// Each call sends a fresh request; both onCreate and every onResume call this method.
			adLoader.loadAd(new AdRequest.Builder().build());
		}
	}



	//==================== end of native ads ===============================


	protected void sendEmail() {
		// nextInt(length) yields 0 to length-1, so with the two entries here the index is 0 or 1.
		int i = random.nextInt(supportEmails.length);
		String s = supportEmails[i];
		// Builds a mailto URI with subject and body query parameters, each passed through
		// Uri.encode so that reserved characters would be escaped.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + s
						+ "?subject=" + Uri.encode("")
						+ "&body=" + Uri.encode("")));
		// If no app handles ACTION_SENDTO, startActivity throws; the catch turns that into a toast
		// and the screen keeps running.
		try {
			startActivity(emailIntent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(_FirstScreen.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Replaces the default back behaviour: super is never called, so back alone never closes the
	 * activity. Only the dialog's Quit button calls finish, and dismissing the dialog leaves the
	 * user on this screen.
	 */
	@Override
	public void onBackPressed() {

		AlertDialog.Builder builder = new AlertDialog.Builder(_FirstScreen.this, R.style.DialogStyle);
		builder.setTitle("Share your experience by:");
		// The message joins three string resources, separated by blank lines.
		builder.setMessage(getString(R.string.request) + "\n\n" + getString(R.string.requestTV) + "\n\n" + getString(R.string.feedback))
				.setPositiveButton("Email us", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						sendEmail();
					}
				})
				.setNeutralButton("Quit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})
				.setNegativeButton("More App", new DialogInterface.OnClickListener() {
					// As in sendEmail, a device without an app for market links gets a toast
					// instead of a crash.
					public void onClick(DialogInterface dialog, int id) {
						Uri uri = Uri.parse("market://details?id=com.update.wpsconnect");
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(_FirstScreen.this, "There is no app store installed.", Toast.LENGTH_SHORT).show();
						}
					}
				});


		builder.create().show();
	}

	/**
	 * Order matters here. The theme is applied before super.onCreate and setContentView so
	 * inflated views pick up its attributes, the ad load needs the content view, and irSupported
	 * must be set before onResume reads it.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {



        //=================== To set the theme ======================


		final SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);


		// Reads the saved theme name and defaults to "themeBlack". Any value other than the three
		// checked names also ends in BlackTheme; for example, a stored "themeGray" applies
		// GrayTheme.
		if (themePrefs.getString("selected_theme","themeBlack").equals("themeChoco"))
		{
			this.setTheme(R.style.ChocoTheme);
		} else if (themePrefs.getString("selected_theme","themeBlack").equals("themeGray")){
			this.setTheme(R.style.GrayTheme);
		} else if (themePrefs.getString("selected_theme","themeBlack").equals("themePink")){
			this.setTheme(R.style.PinkTheme);
		} else{
			this.setTheme(R.style.BlackTheme);
		}


		//========================= end to set theme ==========================

		//keep the device orientation in landscape mode for large screens

		Configuration config = getResources().getConfiguration();

		// The mask keeps only the screen-size bits. Only the LARGE bucket matches, so small,
		// normal and extra-large screens keep their default orientation.
		if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				==Configuration.SCREENLAYOUT_SIZE_LARGE ) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Reset on every creation so the first onResume afterwards takes the else branch.
		hasResumed = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_screen);

		analytics = FirebaseAnalytics.getInstance(this);

		loadNativeAds(true,true);

		random = new Random();
		// Cleared before loadBrands, which appends, so recreating the activity does not double the
		// list.
		brands.clear();
		brandAdapter = new FavouritesAdapter(this, loadBrands());
		final PackageManager packageManager = this.getApplicationContext().getPackageManager();
		// From KitKat on, the consumer-IR feature flag decides; older versions check instead
		// whether an "irda" system service exists.
		irSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager.hasSystemFeature(
				PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;


		//------------------rate us button-----------------------

		rateUsButton = (Button) findViewById(R.id.rate_us);
		// Opens this app's store page. The analytics event is logged after the try block, so it is
		// recorded even when no store app is installed.
		rateUsButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View view) {

						Uri uri = Uri.parse("market://details?id=com.lanmero.remote.control");
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(_FirstScreen.this, "There is no app store installed.", Toast.LENGTH_SHORT).show();
						}

						Bundle bundle = new Bundle();
						bundle.putString("item_id", "Feedback");
						bundle.putString("content_type", "RateUs_Button");
						analytics.logEvent("select_content", bundle);

			}
		});


		//------- Customer support button for devices without IR

		customerSupportButton = (Button) findViewById(R.id.customer_support);
		// Used in place of the rate button on devices without IR and on the first resume; it sends
		// an email, then logs the tap.
		customerSupportButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View view) {

				sendEmail();

				Bundle bundle = new Bundle();
				bundle.putString("item_id", "Customer_Support");
				bundle.putString("content_type", "Email_Button");
				analytics.logEvent("select_content", bundle);

			}
		});


		//----- Info button---------------------------------------

		infoHelpButton = (Button) findViewById(R.id.info_help);
		// Logs the tap first, then opens the info screen.
		infoHelpButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putString("item_id", "Info");
				bundle.putString("content_type", "Info_Button");
				analytics.logEvent("select_content", bundle);

				Intent goInfo = new Intent(_FirstScreen.this,Info_help.class);
				startActivity(goInfo);
			}
		});

		//-----------Share button-----------------------

		shareButton = (Button) findViewById(R.id.share);
		// Builds a plain-text share intent that carries the store link for this app, with the
		// NEW_TASK and RESET_TASK_IF_NEEDED flags set.
		shareButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent sendIntent = new Intent(Intent.ACTION_SEND); //Make implicte Intent and specitfy action
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sendIntent.setType("text/plain"); //Sat plain text type of share content
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, download this app!");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.lanmero.remote.control");

				// Up to KitKat the intent is started directly; later versions wrap it in a chooser
				// titled "share", so the user picks the target app each time.
				if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT)
				{
					startActivity(sendIntent); //Start activity
				}
				else
				{
					startActivity(Intent.createChooser(sendIntent, "share")); //Start activity
				}


			}
		});

		//-----------My favroutie Button------------------

		Button myFavouritesButton = (Button) findViewById(R.id.my_favourites);
		myFavouritesButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View view) {
					Intent intent = new Intent(getApplicationContext(), _MyFavourites.class);
					startActivity(intent);
			}
		});

		//-----------Theme Button------------------

		Button themeButton = (Button) findViewById(R.id.select_theme);
		themeButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View view) {
					Intent intent = new Intent(getApplicationContext(), Select_Theme.class);
					startActivity(intent);
			}
		});

//-----------------options based on IR support of the device

		if (!irSupported)

		{
			// Without IR hardware, the support button replaces the rate button from the start;
			// onResume applies the same swap again on every resume.
			rateUsButton.setVisibility(View.GONE);
			customerSupportButton.setVisibility(View.VISIBLE);

		}

		//------------Button for IR Remote-------------

		Button btn1= (Button) findViewById(R.id.button_firstscreen1);
		// Logs the tap first, then opens the IR remote flow.
		btn1.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				bundle.putString("item_id","IR_Remote");
				bundle.putString("content_type","fs_IR_button");
				analytics.logEvent("select_content",bundle);


				Intent i = new Intent(_FirstScreen.this, _GoToRemote.class);
				startActivity(i);
			}
		});

		//---Button for WiFi remote

		Button btnWifi= (Button) findViewById(R.id.button_wifitv);
		// Starts the Wi-Fi TV list, then logs; startActivity does not leave this method, so the
		// event is still sent.
		btnWifi.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(_FirstScreen.this, Wifi_ListTv.class);
				startActivity(i);
				Bundle bundle = new Bundle();
				bundle.putString("item_id","Wifi_Remote");
				bundle.putString("content_type","fs_Wifi_button");
				analytics.logEvent("select_content",bundle);

			}
		});
	}





	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Runs after onCreate and on every return to this screen. It reloads ads, rebuilds the brand
	 * list and adapter, then updates the rate and support buttons.
	 */
	@Override
	public void onResume() {
		super.onResume();

		loadNativeAds(true,true);
		//---------------LOAD REMOTES----------------------
		brands.clear();
		brandAdapter = new FavouritesAdapter(this,loadBrands());
		brandAdapter.notifyDataSetChanged();


		//--------------animation-------------------------

		if (hasResumed && irSupported) {

			// Reached only on IR devices, from the second resume on. For example: create, then
			// resume (else branch, sets hasResumed), then the user leaves and returns; this resume
			// lands here, shows rate instead of support and shakes the rate and share buttons.
			customerSupportButton.setVisibility(View.GONE);
			rateUsButton.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
			rateUsButton.startAnimation(animation);
			Animation animShare = AnimationUtils.loadAnimation(this, R.anim.shake_share_button);
			shareButton.startAnimation(animShare);
		} else {

			// Taken on the first resume, and on every resume for devices without IR: the support
			// button is shown and the rate button hidden.
			rateUsButton.setVisibility(View.GONE);
			customerSupportButton.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
			rateUsButton.startAnimation(animation);

			// Set only here. IR devices take the branch above on their next resume, while devices
			// without IR repeat this branch every time.
			hasResumed = true;
		}
	}

	/**
	 * Appends every brand name, in the fixed order written below, to the shared static list and
	 * returns that same list object, so the adapter gets the static list itself.
	 */
	public ArrayList<RemoteOption> loadBrands() {


	brands.add(new RemoteOption("Acer"));
brands.add(new RemoteOption("Admiral"));
brands.add(new RemoteOption("Aiwa"));
brands.add(new RemoteOption("Akai"));
brands.add(new RemoteOption("Alba"));
brands.add(new RemoteOption("AOC"));
brands.add(new RemoteOption("Apex"));
brands.add(new RemoteOption("ASUS"));
brands.add(new RemoteOption("Atec"));
brands.add(new RemoteOption("Atlanta DTH/STB"));
brands.add(new RemoteOption("AudioSonic"));
brands.add(new RemoteOption("AudioVox"));
brands.add(new RemoteOption("Bahun"));
brands.add(new RemoteOption("BBK"));
brands.add(new RemoteOption("Beko"));
brands.add(new RemoteOption("BGH"));
brands.add(new RemoteOption("Blaupunkt"));
brands.add(new RemoteOption("Broksonic"));
brands.add(new RemoteOption("Bush"));
brands.add(new RemoteOption("CCE"));
brands.add(new RemoteOption("Celcus"));
brands.add(new RemoteOption("Celera"));
brands.add(new RemoteOption("Changhong"));
brands.add(new RemoteOption("Challenger STB"));
brands.add(new RemoteOption("Challenger TV"));
brands.add(new RemoteOption("Coby"));
brands.add(new RemoteOption("Colby"));
brands.add(new RemoteOption("Comcast STB"));
brands.add(new RemoteOption("Condor"));
brands.add(new RemoteOption("Continental"));
brands.add(new RemoteOption("Daewoo"));
brands.add(new RemoteOption("Dell"));
brands.add(new RemoteOption("Denon"));
brands.add(new RemoteOption("Dick Smith"));
brands.add(new RemoteOption("Durabrand"));
brands.add(new RemoteOption("Dynex"));
brands.add(new RemoteOption("Ecco"));
brands.add(new RemoteOption("EchoStar STB"));
brands.add(new RemoteOption("Elekta"));
brands.add(new RemoteOption("Element"));
brands.add(new RemoteOption("Emerson"));
brands.add(new RemoteOption("Fujitsu"));
brands.add(new RemoteOption("Funai"));
brands.add(new RemoteOption("GoldMaster STB"));
brands.add(new RemoteOption("GoldStar"));
brands.add(new RemoteOption("Grundig"));
brands.add(new RemoteOption("Haier"));
brands.add(new RemoteOption("Hisense"));
brands.add(new RemoteOption("Hitachi"));
brands.add(new RemoteOption("Horizon STB"));
brands.add(new RemoteOption("Humax"));
brands.add(new RemoteOption("Hyundai"));
brands.add(new RemoteOption("Ilo"));
brands.add(new RemoteOption("Insignia"));
brands.add(new RemoteOption("ISymphony"));
brands.add(new RemoteOption("Jensen"));
brands.add(new RemoteOption("JVC"));
brands.add(new RemoteOption("Kendo"));
brands.add(new RemoteOption("Kogan"));
brands.add(new RemoteOption("Kolin"));
brands.add(new RemoteOption("Konka"));
brands.add(new RemoteOption("LG"));
brands.add(new RemoteOption("Logik"));
brands.add(new RemoteOption("Loewe"));
brands.add(new RemoteOption("Magnavox"));
brands.add(new RemoteOption("Mascom"));
brands.add(new RemoteOption("Medion STB"));
brands.add(new RemoteOption("Medion TV"));
brands.add(new RemoteOption("Micromax"));
brands.add(new RemoteOption("Mitsai"));
brands.add(new RemoteOption("Mitsubishi"));
brands.add(new RemoteOption("Mystery"));
brands.add(new RemoteOption("NEC"));
brands.add(new RemoteOption("Next STB"));
brands.add(new RemoteOption("Nexus"));
brands.add(new RemoteOption("NFusion STB"));
brands.add(new RemoteOption("Nikai"));
brands.add(new RemoteOption("Niko"));
brands.add(new RemoteOption("Noblex"));
brands.add(new RemoteOption("OKI"));
brands.add(new RemoteOption("Olevia"));
brands.add(new RemoteOption("Onida"));
brands.add(new RemoteOption("Orange STB"));
brands.add(new RemoteOption("Orion"));
brands.add(new RemoteOption("Palsonic"));
brands.add(new RemoteOption("Panasonic"));
brands.add(new RemoteOption("Philco"));
brands.add(new RemoteOption("PHILIPS"));
brands.add(new RemoteOption("Pioneer"));
brands.add(new RemoteOption("Polaroid"));
brands.add(new RemoteOption("Prima"));
brands.add(new RemoteOption("Promac"));
brands.add(new RemoteOption("Proscan"));
brands.add(new RemoteOption("RCA"));
brands.add(new RemoteOption("Reliance STB"));
brands.add(new RemoteOption("Rubin"));
brands.add(new RemoteOption("Saba"));
brands.add(new RemoteOption("SAMSUNG"));
brands.add(new RemoteOption("Sansui"));
brands.add(new RemoteOption("Sanyo"));
brands.add(new RemoteOption("Scott"));
brands.add(new RemoteOption("SEG"));
brands.add(new RemoteOption("Seiki"));
brands.add(new RemoteOption("SHARP"));
brands.add(new RemoteOption("Shivaki"));
brands.add(new RemoteOption("Singer"));
brands.add(new RemoteOption("Sinotec"));
brands.add(new RemoteOption("Skyworth"));
brands.add(new RemoteOption("Soniq"));
brands.add(new RemoteOption("SONY"));
brands.add(new RemoteOption("Supra"));
brands.add(new RemoteOption("Sylvania"));
brands.add(new RemoteOption("Symphonic"));
brands.add(new RemoteOption("TataSKY STB"));
brands.add(new RemoteOption("TelStar STB"));
brands.add(new RemoteOption("TCL"));
brands.add(new RemoteOption("Teac"));
brands.add(new RemoteOption("Technika"));
brands.add(new RemoteOption("Telefunken"));
brands.add(new RemoteOption("Thomson"));
brands.add(new RemoteOption("Toshiba"));
brands.add(new RemoteOption("Venturer"));
brands.add(new RemoteOption("Veon"));
brands.add(new RemoteOption("Vestel"));
brands.add(new RemoteOption("Videocon"));
brands.add(new RemoteOption("Videocon STB"));
brands.add(new RemoteOption("Viore"));
brands.add(new RemoteOption("Vivax"));
brands.add(new RemoteOption("Vizio"));
brands.add(new RemoteOption("VU"));
brands.add(new RemoteOption("UMC"));
brands.add(new RemoteOption("Wansa"));
brands.add(new RemoteOption("Westinghouse"));
brands.add(new RemoteOption("Wharfedale"));
brands.add(new RemoteOption("Zenith"));

		return brands;
	}

}
