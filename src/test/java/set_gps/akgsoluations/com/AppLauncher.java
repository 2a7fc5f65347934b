package set_gps.akgsoluations.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import set_gps.akgsoluations.com.Service.MainService;

/**
 * The app's start here (./run.sh start), not part of the test suite: a device with the location
 * permission, a location fix and mock locations allowed launches Main twice.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainTest.setMockLocations(app, "1");
        MainTest.setLocation(app, 36.8065, 10.1815);
        for (int start = 1; start <= 2; start++) {
            Main main = Robolectric.buildActivity(Main.class).setup().get();
            Stub.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            Activity top = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Intent service = shadowOf(top).getNextStartedService();
            Robolectric.buildService(MainService.class, service).create().startCommand(0, start);
            System.out.println("start " + start + ": on top " + top.getClass().getSimpleName()
                    + ", started " + service.getComponent().getShortClassName()
                    + ", prefs akgfly_gps " + app.getSharedPreferences("akgfly_gps", Context.MODE_PRIVATE).getAll());
        }
        Stub.waitUntil(() -> Stub.kept().optJSONObject("connections").length() > 0);
        System.out.println("stub server kept " + Stub.kept().toString(2));
    }
}
