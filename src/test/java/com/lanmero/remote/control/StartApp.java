package com.lanmero.remote.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app on the host, as a device would: the manifest's launcher activity, the splash
 * delay, then a screenshot of the screen reached, saved as target/screen.png. Not a test: its name
 * keeps it out of the default test run. Run: mvn test -Dtest=StartApp
 * Native graphics draw the real pixels; android-all 15 carries them for linux x86_64 and aarch64.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    // The manifest's launcher intent. It is null when no launcher is declared, and the next line
    // then throws.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity launcher = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();
    // 3.5 s lets the splash's delayed start fire. With less, next is null and the build below
    // throws.
    ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
    Intent next = shadowOf(launcher).getNextStartedActivity();
    Activity reached = Robolectric.buildActivity(
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();

    View root = reached.getWindow().getDecorView();
    // Sized by the layout that setup ran. A zero width or height makes createBitmap throw.
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    // Relative to the working directory, which is the project root under Maven.
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      // PNG is lossless, so the quality argument has no effect.
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started " + launcher.getClass().getSimpleName() + ", reached "
        + reached.getClass().getSimpleName() + ": target/screen.png");
  }
}
