/*
 * Launches the main screen, made visible, against the fake server. The test waits until the
 * category data has reached CommSharedData and lets things settle. It then prints the window's
 * texts and draws the decor view into a PNG. NATIVE graphics mode makes the drawing produce real
 * pixels.
 */
package com.velberix.yixiou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.model.CommSharedData;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app's launcher screen against the server replacement, prints its
 * visible texts and writes target/start.png. Run with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        // visible() gives the decor view a real size. Bitmap.createBitmap throws if the width or
        // height is zero.
        Activity activity = Robolectric.buildActivity(MainButtonActivity.class).setup().visible().get();
        await(() -> CommSharedData.Shared().categores != null);
        settle(2000);
        View decor = activity.getWindow().getDecorView();
        System.out.println("---- screen texts ----");
        System.out.print(texts(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: target/start.png ----");
    }
}
