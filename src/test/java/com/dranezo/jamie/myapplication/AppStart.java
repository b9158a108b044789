/*
 * Renders MainActivity off-screen and dumps what it shows. TestDevice starts the activity with a
 * location and the main looper is pumped for a fixed time. The decor view is then measured, laid
 * out and drawn into a bitmap that is saved as a PNG. A recursive walk prints each visible view
 * that has text or a resource id, indented by depth.
 */
package com.dranezo.jamie.myapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranezo.jamie.myapplication.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (./start): launches MainActivity as a device would, saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = TestDevice.startWithLocation();
        // let the stand-in server's replies arrive and be delivered on the main looper
        TestDevice.waitFor(() -> false);
        View root = activity.getWindow().getDecorView();
        // The view is sized by hand at exactly 1080 by 1920 pixels, the same size as the bitmap
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise the stream constructor throws and the
        // run fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png. The screen shows:");
        print(root, "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Ids of zero or below, View.NO_ID included, get no id label.
        String id = view.getId() > 0 ? " #" + idName(view) : "";
        // Views with neither text nor an id are not printed, but their children are still walked
        // one indent level deeper.
        if (!text.isEmpty() || !id.isEmpty())
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    private static String idName(View view) {
        try {
            // Ids with no resource entry make this lookup throw, and the numeric id is printed
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
