/*
 * Robolectric tests that walk the app from its launcher splash through the first screen into the
 * brand list, the favourites list and the theme picker, checking which screen each step opens.
 * firstScreen drives the splash timing on the paused main looper, and follow turns the last intent
 * an activity started into a built activity, so each test chains screens by their intents. The
 * tests share the static _FirstScreen.brands list and brandAdapter, and the preferences file
 * "UniversalTvRemotePrefsFile", where a favourite is stored under "CheckBox" plus the brand label,
 * for example "CheckBoxSupra".
 */
package com.lanmero.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start path from the launcher: splash, first screen, brand list, favourites, theme choice. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

  /** Starts the launcher activity, lets the 3.5 s splash pass and follows it to the first screen. */
  private _FirstScreen firstScreen() {
    _LogoScreen logo = Robolectric.buildActivity(_LogoScreen.class).setup().get();
    // Advances the main looper clock by 3000 ms; nothing may be started yet, so the splash must
    // wait longer than 3 s.
    ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
    assertEquals(null, shadowOf(logo).getNextStartedActivity());
    // The extra 500 ms brings the total to 3500 ms, which must run the posted start of the first
    // screen.
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertTrue(logo.isFinishing());
    return follow(logo, _FirstScreen.class);
  }

  /** Builds the screen that {@code from} started last, after checking it is {@code cls}. */
  private static <T extends Activity> T follow(Activity from, Class<T> cls) {
    // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes one
    // start.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    // Building with the same intent gives the new screen any extras the previous screen put in it.
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  private static ListView layOut(Activity activity, int listId) {
    ListView list = (ListView) activity.findViewById(listId);
    // A measure spec of 0 is UNSPECIFIED with size 0; measuring and then laying out in a tall
    // 4000-pixel frame makes the list create its row views, without which getChildAt returns null.
    list.measure(0, 0);
    list.layout(0, 0, 480, 4000);
    return list;
  }

  @Test
  public void launcherOpensFirstScreenAfterSplash() {
    _FirstScreen first = firstScreen();
    assertEquals(first.getString(R.string.fs_ir_remote),
        ((TextView) first.findViewById(R.id.button_firstscreen1)).getText().toString());
    // An equal count shows the adapter starts unfiltered, with every brand.
    assertEquals(_FirstScreen.brands.size(), _FirstScreen.brandAdapter.getCount());
  }

  @Test
  public void backDuringTheSplashOpensNoFirstScreen() {
    ActivityController<_LogoScreen> logo = Robolectric.buildActivity(_LogoScreen.class).setup();
    logo.get().onBackPressed();
    assertTrue(logo.get().isFinishing());
    // The activity is destroyed before the delay runs out, so the full 3500 ms idle afterwards
    // proves the pending start was dropped.
    logo.pause().stop().destroy();
    ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
    assertEquals(null, shadowOf(logo.get()).getNextStartedActivity());
  }

  @Test
  public void brandListFiltersByPrefixTogglesFavouriteAndOpensRemote() throws InterruptedException {
    _FirstScreen first = firstScreen();
    first.findViewById(R.id.button_firstscreen1).performClick();
    _GoToRemote brandList = follow(first, _GoToRemote.class);

    ((EditText) brandList.findViewById(R.id.search_brand)).setText("su");
    // The filter works on its own thread and publishes on the main looper.
    for (int i = 0; i < 200 && _FirstScreen.brandAdapter.getCount() != 1; i++) {
      // Up to 200 rounds of 10 ms, about 2 s, for the filter thread to finish.
      Thread.sleep(10);
      // Runs the filter results that were posted to the main looper.
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The static adapter of _FirstScreen is the one the brand list filters, so its count reflects
    // the "su" prefix.
    assertEquals(1, _FirstScreen.brandAdapter.getCount());
    ListView list = layOut(brandList, R.id.list_view_brands);
    assertEquals("Supra", ((TextView) list.getChildAt(0).findViewById(R.id.product_name)).getText().toString());

    // Mode 0 is MODE_PRIVATE.
    SharedPreferences prefs = brandList.getSharedPreferences("UniversalTvRemotePrefsFile", 0);
    CheckBox favourite = (CheckBox) list.getChildAt(0).findViewById(R.id.checkBox1);
    // Each click toggles the box and writes its state; the second click must write false again.
    favourite.performClick();
    assertTrue(prefs.getBoolean("CheckBoxSupra", false));
    favourite.performClick();
    assertEquals(false, prefs.getBoolean("CheckBoxSupra", false));

    list.performItemClick(list.getChildAt(0), 0, 0);
    follow(brandList, SupraTV_Models.class);
  }

  @Test
  public void everyBrandOfTheListOpensADeclaredScreen() {
    _FirstScreen first = firstScreen();
    for (RemoteOption brand : _FirstScreen.brands) {
      // openRemote maps a brand label to its screen; every label in the list must start a screen
      // the manifest declares.
      _MyFavourites.openRemote(first, brand.getLabel());
      Intent intent = shadowOf(first).getNextStartedActivity();
      assertNotNull(brand.getLabel() + " opens nothing", intent);
      // resolveActivity returns null for an intent whose target activity the manifest does not
      // declare.
      assertNotNull(brand.getLabel() + " opens an undeclared screen",
          first.getPackageManager().resolveActivity(intent, 0));
    }
  }

  @Test
  public void favouritesListOpensAFavourite() {
    _FirstScreen first = firstScreen();
    // commit writes synchronously, so the favourites screen reads the entry when it is built.
    first.getSharedPreferences("UniversalTvRemotePrefsFile", 0).edit()
        .putBoolean("CheckBoxZenith", true).commit();
    first.findViewById(R.id.my_favourites).performClick();
    _MyFavourites favourites = follow(first, _MyFavourites.class);

    ListView list = layOut(favourites, R.id.list_view_favourites);
    assertEquals(1, list.getCount());
    list.performItemClick(list.getChildAt(0), 0, 0);
    follow(favourites, ZenithTV_Models.class);
  }

  @Test
  public void chosenThemeIsTheOneTheNextScreenUses() {
    _FirstScreen first = firstScreen();
    first.findViewById(R.id.select_theme).performClick();
    Select_Theme selectTheme = follow(first, Select_Theme.class);

    // The theme button finishes the picker and restarts _FirstScreen, which must carry the chosen
    // theme.
    selectTheme.findViewById(R.id.imageButton3).performClick();
    assertTrue(selectTheme.isFinishing());
    _FirstScreen next = follow(selectTheme, _FirstScreen.class);
    TypedValue background = new TypedValue();
    // With resolveRefs true, resourceId holds the colour resource the theme's window background
    // points to.
    next.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
    assertEquals(R.color.gray_background, background.resourceId);
  }
}
