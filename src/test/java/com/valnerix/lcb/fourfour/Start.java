package com.valnerix.lcb.fourfour;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The start command (see README): Robolectric as the host starts one activity of the app (property
 * "activity", default MainActivity; extras from "extras" as key=value or key:int=value, comma
 * separated) against the news server stand-in, prints the texts on screen and draws it to
 * target/screen-ACTIVITY.png. Not part of the test suite (surefire runs it only by name).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class Start extends AppTestSupport {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        Class<? extends Activity> type = Class.forName("com.valnerix.lcb.fourfour.ui.activity." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        String extras = System.getProperty("extras", "");
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitMillis(3000);
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " shows:");
        Set<String> shown = new HashSet<>(texts(root));
        for (String text : texts(root)) System.out.println(text);
        // Then 10 s pass on the app's clock (the banner moves on); each newly shown text is printed too.
        for (int second = 0; second < 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (String text : texts(root)) if (shown.add(text)) System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screen drawn to " + png.getPath());
    }
}
