package set_gps.akgsoluations.com;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import set_gps.akgsoluations.com.CLibrary.GPSTracker;
import set_gps.akgsoluations.com.ServerConnection.ConnectionMethods;

/**
 * Entry screen. On first run it registers the device with the server. After that it continues to
 * MainActivity only while mock locations are allowed.
 */
public class Main extends AppCompatActivity {


    public SharedPreferences pref;
    public  SharedPreferences.Editor editor;
    GPSTracker gps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        install();
        // A missing key defaults to true, so a fresh install always takes the registration path.
        if(pref.getBoolean("firsttime",true)){
            createUser();
        }else {
            // The app needs the mock location setting. Without it the user is sent to the
            // developer settings screen instead.
            if (isMockSettingsON(this)) {
                Intent i = new Intent(Main.this, MainActivity.class);
                startActivity(i);
                finish();
            } else {
                Toast.makeText(Main.this, "you have to allow mock location to use the app ", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            }
        }
    }


    public void install(){
        // Every screen reading "firsttime" or "usertoken" must use this same file name.
        pref = getApplicationContext().getSharedPreferences("akgfly_gps", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void createUser(){
        // The device fields come first. getGPS then adds "lat" and "long" to that same object.
        JSONObject object = deviceINFO();
                object =getGPS(object);
                new AddUserToServer(object).execute();
    }


    private class AddUserToServer extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        int check_id;
        int check = 0;
        JSONObject object;

        public AddUserToServer(JSONObject object) {
            this.object = object;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Main.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            check_id  = new ConnectionMethods(Main.this).CreateNewUser(object);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // onPostExecute runs on the UI thread, so it may show toasts and start activities.
            if (check_id== 1) {
                try {
                    // The token is random and made locally, once per install. Setting "firsttime"
                    // to false stops onCreate from registering again.
                    UUID userToken = UUID.randomUUID();
                    editor.putString("usertoken",""+userToken);
                    editor.putBoolean("firsttime",false);
                    // commit writes synchronously, so both values are stored before this activity
                    // can finish.
                    editor.commit();
                }finally {
                    if (isMockSettingsON(Main.this)) {
                        Intent i = new Intent(Main.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(Main.this, "you have to allow mock location to use the app ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        protected void onPause() {
            progressDialog.dismiss();
        }
    }

    public JSONObject deviceINFO(){
        final JSONObject object = new JSONObject();
        // Build.VERSION.SDK is the API level as a string, e.g. "23".
        String SDKV = android.os.Build.VERSION.SDK;   // API Level
        String DeviceID = android.os.Build.DEVICE;        // Device
        String Model = android.os.Build.MODEL;          // Model
        String Product = android.os.Build.PRODUCT;        // Product
        String Fingerprint = android.os.Build.FINGERPRINT;
        String Country = Locale.getDefault().getCountry();
        String Lang = Locale.getDefault().getDisplayLanguage();
        final String Timezone = TimeZone.getDefault().getDisplayName();
        String manufacturer = android.os.Build.MANUFACTURER;
        String Mac_address = getMacAddress(Main.this);
        String Network = get_network();
        Log.e("test::deviceINFO", "SDKV : " + SDKV + " DeviceID : " + DeviceID +  " Model : " + Model + " Product : " + Product + " Fingerprint : " + Fingerprint + "  Country : " + Country + " Lang " + Lang + " TimeZone " + Timezone +" Mac_address" + Mac_address);
        try {
            object.put("sdkv"           , SDKV);
            object.put("deviceid"          , DeviceID);
            object.put("model"          , Model);
            object.put("product"        , Product);
            object.put("fingerprint"    , Fingerprint);
            object.put("country"        , Country);
            object.put("lang"           , Lang);
            object.put("timezone"       , Timezone);
            object.put("macaddress"     , Mac_address);
            object.put("network",Network);
            object.put("manufacturer",manufacturer);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public String get_network(){
        // Stays "UNKNOWN" when there is no active network, or when it is neither Wi-Fi nor mobile.
        String network_type = "UNKNOWN";
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                    network_type = "WIFI";
                }else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                    // For mobile data the subtype name is reported, e.g. "LTE", rather than a
                    // generic type.
                    network_type = activeNetwork.getSubtypeName();
                }
            }
        }
        return network_type;
    }

    public String getMacAddress(Context context) {
        WifiManager wimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String macAddress = wimanager.getConnectionInfo().getMacAddress();
        // A null MAC becomes a message string, so the "macaddress" key always holds a string.
        if (macAddress == null) {
            macAddress = "Device don't have mac address or wi-fi is disabled";
        }
        return macAddress;
    }

    public JSONObject getGPS(JSONObject object){
        gps = new GPSTracker(this);
        double lat;
        double lon;
        // "lat" and "long" are always present. Without a fix they are empty strings, not omitted.
        if (gps.canGetLocation()) {
            lat = gps.getLatitude();
            lon = gps.getLongitude();
            try {
                // The coordinates are sent as strings, e.g. 12.5 becomes "12.5".
                object.put("lat"   ,""+lat);
                object.put("long"   ,""+lon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            try {
                object.put("lat"   ,"");
                object.put("long"   ,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }
    /**
     * A setting value of "0" means disabled. Any other value is treated as enabled.
     */
    public static boolean isMockSettingsON(Context context) {
        // returns true if mock location enabled, false if not enabled.
        if (Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION).equals("0"))
            return false;
        else
            return true;
    }
}
