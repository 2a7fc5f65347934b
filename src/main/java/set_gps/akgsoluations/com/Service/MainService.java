/*
 * Keeps a socket.io connection alive in the background and stores incoming private messages
 * locally. onCreate fetches the socket shared by the application object, calls install to open the
 * message store and preferences, registers the private-message listener, then starts a timer. Each
 * timer tick hops onto the service's own thread through the handler and, if the socket is down,
 * reconnects and re-announces the user from stored preferences. install must run before the
 * listener or timer can fire, since both read the fields it sets.
 */
package set_gps.akgsoluations.com.Service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import set_gps.akgsoluations.com.LocalDB.DMsg;
import set_gps.akgsoluations.com.Object.Msg;
import set_gps.akgsoluations.com.Socket.ChatApplication;

public class MainService extends Service {


    DMsg dmsg;
    IBinder mBinder;      // interface for clients that bind
    int mStartMode;       // indicates how to behave if the service is killed
    boolean mAllowRebind; // indicates whether onRebind should be used
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;

    ChatApplication app;
    private Socket mSocket ;

    // constant
    public static final long NOTIFY_INTERVAL = 5000; // 5 seconds

    // posts work to the thread this service was created on
    private Handler mHandler = new Handler();
    // timer handling
    private Timer mTimer = null;


    @Override
    public void onCreate() {
        mSocket = ((ChatApplication) getApplication()).getSocket();
        install();
        mSocket.on("new_message_private", onNewMessagePrivate);
        mTimer = new Timer();
        // A delay of 0 makes the first connection check run right away, then every 5000 ms;
        // fixed-rate scheduling lets late ticks catch up in a burst.
        mTimer.scheduleAtFixedRate(new ReconnectTimerTask(), 0, NOTIFY_INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("testservice", "7");

        return mStartMode;
    }

    @Override
    public IBinder onBind(Intent intent) {

        Log.e("testservice", "6");

        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        Log.e("testservice", "5");
        return mAllowRebind;
    }

    @Override
    public void onRebind(Intent intent) {

        Log.e("testservice", "4");
    }

    @Override
    public void onDestroy() {

        Log.e("testservice", "3");
        // Stops further ticks so no reconnects are attempted after the service is gone.
        mTimer.cancel();
    }



    public void install(){
        dmsg = new DMsg(this);
        pref = getApplicationContext().getSharedPreferences("akgfly_gps", MODE_PRIVATE);
        editor = pref.edit();

    }


    private   Emitter.Listener onNewMessagePrivate = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            // Assumes the first event argument is a JSONObject; any other type throws here.
            JSONObject data = (JSONObject) args[0];
            String username;
            String message;
            int icon;
            String sid;
            try {

                username = data.getString("username");
                message = data.getString("message");
                icon = data.getInt("icon");
                sid = data.getString("sid");

            } catch (JSONException e) {
                // A missing or mistyped field drops the whole message without saving anything.
                return;
            }
            Log.e("fm_onm",icon+" || "+username+message+icon+sid);
            Msg msg = new Msg(0,message,"",1,icon,username,1,sid,0,0);
            dmsg.addPost(msg);



        }
    };





    class ReconnectTimerTask extends TimerTask {

        @Override
        public void run() {
            // Timer callbacks run on the Timer's own thread; posting moves the check and reconnect
            // onto the thread the handler was created on.
            mHandler.post(new Runnable() {

                @Override
                public void run() {

                    // Connecting and the handshake emit happen only when disconnected, so a live
                    // socket sees no traffic from these ticks.
                    if(!mSocket.connected()) {
                        mSocket.connect();

                        String  usertoken = pref.getString("usertoken","");
                        // Without stored values the token is empty and the username is the literal
                        // string "null".
                        String  username = pref.getString("username","null");

                        Log.e("pref ser","serviiiiiiiiiiiiiiiiice :: "+"username : "+username);

                        mSocket.emit("creat_connection",usertoken,username);


                    }

                }

            });
        }

        private String getDateTime() {
            // get date time in custom format
            SimpleDateFormat sdf = new SimpleDateFormat("[yyyy/MM/dd - HH:mm:ss]");
            return sdf.format(new Date());
        }

    }
}
