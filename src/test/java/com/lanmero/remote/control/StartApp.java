package com.lanmero.remote.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app on the host, as a device would: the manifest's launcher activity, the splash
 * delay, then the screen reached. Not a test; left out of the default test run (see pom.xml).
 * Run: mvn test -Dtest=StartApp  (add -Drobolectric.graphicsMode=NATIVE where Robolectric's native
 * graphics exist, i.e. not on linux/arm64).
 * Writes target/screen.png with native graphics, else target/screen.txt: the view tree as text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity launcher = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();
    ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
    Intent next = shadowOf(launcher).getNextStartedActivity();
    Activity reached = Robolectric.buildActivity(
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
    View root = reached.getWindow().getDecorView();
    new File("target").mkdirs();
    if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Reached " + reached.getClass().getSimpleName() + ": target/screen.png");
    } else {
      try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8")) {
        out.println(reached.getClass().getName());
        write(out, root, "");
      }
      System.out.println("Reached " + reached.getClass().getSimpleName() + ": target/screen.txt");
    }
  }

  /** One line per shown view: class, id, bounds on screen and text. */
  private static void write(PrintWriter out, View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    out.println(indent + view.getClass().getSimpleName()
        + ((view.getId() >>> 24) != 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "")
        + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]"
        + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        write(out, ((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
