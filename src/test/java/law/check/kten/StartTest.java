/*
 * Starts the app the way a launcher does, by resolving the manifest's launcher activity through
 * the package manager. It then walks the privacy gate, the splash and main. The first test agrees,
 * checks the ad settings that the splash receives, and shows that a second start skips the gate.
 * The second test follows the gate's links and then declines. The third points the API at a dead
 * address and shows the splash still reaches main.
 */
package law.check.kten;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import law.check.kten.activty.LauncherActivity;
import law.check.kten.activty.PrivacyActivity;
import law.check.kten.activty.StartActivity;
import law.check.kten.ad.AdActivity;
import law.check.kten.ad.AdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start as a phone makes it (App, then the manifest's launcher), the privacy gate and the splash. */
public class StartTest extends AppTest {

    /**
     * The resolved launcher must be StartActivity, and it is built with the same MAIN/LAUNCHER
     * intent a phone would send.
     */
    private Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(StartActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(StartActivity.class, main).setup().get();
    }

    @Test
    public void firstStartShowsGateAndAgreeingOpensSplashToMain() throws Exception {
        Activity start = launch();
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        save(gate.getWindow().getDecorView(), "1-privacy-gate");
        // Agreeing must start LauncherActivity. The choice is kept, which is why the later launch
        // in this test skips the gate.
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        LauncherActivity splash = next(start, LauncherActivity.class);
        ViewGroup container = splash.findViewById(law.check.lone.R.id.splash_container);
        // The splash container gains a child only once the splash ad view arrives, so this waits
        // for it before the settings are read.
        waitFor(() -> container.getChildCount() > 0);
        save(splash.getWindow().getDecorView(), "2-splash");
        // These values come from the test server's answer for this app. The interval of 60000 is
        // one minute.
        assertEquals("5100001", AdConfig.getAdAppId());
        assertEquals("887000001", AdConfig.getNativeCodeId());
        assertEquals("945000004", AdConfig.getBannerCodeId());
        assertEquals(2, AdConfig.adMode);
        assertEquals(60000, AdActivity.adIntervalMs);
        assertFalse(AdConfig.adsBlocked);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        idle();
        save(main.getWindow().getDecorView(), "3-main");
        // A later start skips the gate.
        ShadowDialog.reset();
        // Dialogs are cleared just before this launch, so a null here means no gate was shown on
        // this start.
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gateLinksOpenTheTextsAndDecliningClosesTheScreen() {
        Activity start = launch();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The message holds two clickable links. The first opens PrivacyActivity with type 1, the
        // second with type 0.
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            Intent text = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), text.getComponent().getClassName());
            assertEquals(1 - i, text.getIntExtra("type", -1));
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining finishes the start screen without starting anything.
        idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void serverDownStillReachesMainWithAdsBlocked() throws Exception {
        // Sends the API to a loopback address with no test server behind it, so every request
        // fails and the launcher's attempts run out.
        System.setProperty("api.baseUrl", "http://127.0.0.1:9/");
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(AdConfig.adsBlocked);
        next(splash, MainActivity.class);
    }
}
