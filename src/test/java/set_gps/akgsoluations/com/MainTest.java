package set_gps.akgsoluations.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        prefs = app.getSharedPreferences("akgfly_gps", Context.MODE_PRIVATE);
    }

    static void setMockLocations(Application app, String allowed) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, allowed);
    }

    static void setLocation(Application app, double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void firstStartRegistersTheDeviceAndOpensMainActivity() throws Exception {
        setMockLocations(app, "1");
        setLocation(app, 12.5, -3.25);
        String device = "device-" + UUID.randomUUID();
        ShadowBuild.setDevice(device);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Stub.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(prefs.getBoolean("firsttime", true));
        UUID.fromString(prefs.getString("usertoken", ""));

        JSONArray users = Stub.kept().getJSONArray("users");
        JSONObject sent = null;
        for (int i = 0; i < users.length(); i++) {
            if (device.equals(users.getJSONObject(i).getString("deviceid"))) sent = users.getJSONObject(i);
        }
        assertEquals("12.5", sent.getString("lat"));
        assertEquals("-3.25", sent.getString("long"));
        assertEquals("WIFI", sent.getString("network"));
        for (String field : new String[]{"sdkv", "model", "product", "fingerprint", "country", "lang",
                "timezone", "macaddress", "manufacturer"}) {
            assertTrue(field, sent.has(field));
        }
    }

    @Test
    public void refusedRegistrationIsRetriedOnTheNextStart() throws Exception {
        setMockLocations(app, "1");
        ShadowBuild.setDevice("");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Stub.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(prefs.getBoolean("firsttime", true));
        assertFalse(prefs.contains("usertoken"));
    }

    @Test
    public void laterStartOpensMainActivityOnlyWithMockLocationsAllowed() {
        prefs.edit().putBoolean("firsttime", false).commit();

        setMockLocations(app, "0");
        Main gated = Robolectric.buildActivity(Main.class).setup().get();
        Intent next = shadowOf(gated).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, next.getAction());
        assertEquals("you have to allow mock location to use the app ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gated).getNextStartedActivity());

        setMockLocations(app, "1");
        Main allowed = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(allowed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(allowed.isFinishing());
    }

    @Test
    public void getGpsPutsTheFixOrEmptyStrings() throws Exception {
        prefs.edit().putBoolean("firsttime", false).commit();
        setMockLocations(app, "1");
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        JSONObject noFix = main.getGPS(new JSONObject());
        assertEquals("", noFix.getString("lat"));
        assertEquals("", noFix.getString("long"));

        setLocation(app, 48.125, 11.5);
        JSONObject fix = main.getGPS(new JSONObject());
        assertEquals("48.125", fix.getString("lat"));
        assertEquals("11.5", fix.getString("long"));
    }
}
