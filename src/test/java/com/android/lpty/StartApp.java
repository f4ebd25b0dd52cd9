package com.android.lpty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.lpty.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The start command (README "Start"): the host's part only. Starts the backend stand-in, launches the app from its
 * launcher, accepts the consent, reaches Home, clicks each tab and writes its screen to target/screens (the
 * build directory's) and prints the texts it shows. Not named *Test, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("launcher: " + welcome.getClass().getName());
        settle(welcome);

        Dialog consent = ShadowDialog.getLatestDialog();
        ((CheckBox) consent.findViewById(R.id.check_login)).setChecked(true);
        consent.findViewById(R.id.txt_sure).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("reached: " + home.getClass().getName());

        Properties build = new Properties(); // written by build-android.sh: the resource apk lies in the build directory
        build.load(StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        File dir = new File(new File(build.getProperty("android_resource_apk")).getParentFile(), "screens");
        dir.mkdirs();
        int[] tabs = {R.id.ll_index, R.id.ll_home, R.id.ll_message, R.id.ll_setting};
        String[] names = {"home", "experts", "matches", "me"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            List<String> texts = settle(home);
            File png = new File(dir, (i + 1) + "-" + names[i] + ".png");
            // frames 100 ms apart until two are the same, so that no page turn or fade is caught half-way
            Bitmap shot = frame(home), last;
            int frames = 0;
            do {
                last = shot;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                shot = frame(home);
            } while (!shot.sameAs(last) && ++frames < 30);
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\n== " + png + "\n" + String.join(" | ", texts));
        }
    }

    private static Bitmap frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Lets the app run, its clock in step, until what it shows stays the same for two seconds (replies come on other threads). */
    private static List<String> settle(Activity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        List<String> last = null;
        long stableSince = System.currentTimeMillis(), end = stableSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
            List<String> now = new ArrayList<>();
            texts(decor, now);
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 2000) {
                break;
            }
            Thread.sleep(100);
        }
        return last;
    }

    /** The texts of the TextViews that are shown and on screen, in tree order. */
    private static void texts(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
