package com.ixvolor.pcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixvolor.pcs.ui.pairing.PairingView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as README gives it: launches MainActivity with the stand-in server running,
 * prints the texts its first screen shows and saves a picture of it. Not part of the test suite
 * (its name matches no test pattern); run with {@code -Dtest=StartApp}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        startApp();
        waitFor("first screen", () -> current() instanceof PairingView);
        View screen = controller.get().getWindow().getDecorView();
        System.out.println("First screen: " + current().getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
