package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import info.belnolor.natgeowild.R;
import info.belnolor.natgeowild.view.activities.FrontActivity;
import info.belnolor.natgeowild.view.activities.IntroActivity;
import server.IndexServer;

/**
 * Starts the app as Android would: the stand-in server on the sample files, the launcher
 * IntroActivity, then the home screen it hands over to. Prints the texts each screen shows and
 * writes a picture of it to target/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // This serves the sample files tree itself, not a copy. IndexDownloadTest uses the same
        // port 8088.
        IndexServer server = new IndexServer(new File("stubs/server/files"), 8088);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // IntroActivity's content appears only after its background work, so this waits for the
        // top card.
        settle(intro.findViewById(R.id.topCard));
        // the pager's posted steps (to page 1, back to page 0) fill in the first slide
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        show(intro, "intro");

        intro.findViewById(R.id.skipIntroTV).performClick();
        // Robolectric only records the started intent, so FrontActivity is built from it by hand.
        Intent next = shadowOf(intro).getNextStartedActivity();
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class, next).setup().get();
        settle(front.findViewById(R.id.cardOne));
        show(front, "front");
        server.stop();
    }

    /** Lets the screen's background work finish: waits until the view shows, up to 10 s. */
    private static void settle(View view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle runs any work that was posted when the view turned visible.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // The window is never laid out by a real display. A fixed exact 1080 × 1920 measure and
        // layout are needed before draw gives pixels, and that needs the NATIVE graphics mode
        // above.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. Under Maven that is the module root,
        // whose target/ directory holds the build output.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/" + name + ".png");
    }

    private static void printTexts(View view) {
        // Hidden views and their whole subtree are skipped, so only what the screen shows is
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
