/*
 * Builds one socket.io client for the configured server URL when the application object is
 * constructed; getSocket returns that same instance, not yet connected, to every caller.
 */
package set_gps.akgsoluations.com.Socket;

import android.app.Application;
import android.util.Log;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

import set_gps.akgsoluations.com.Config.Constants;

public class ChatApplication extends Application {

    private Socket mSocket;

    public ChatApplication(){
        try {
            mSocket = IO.socket(Constants.CHAT_SERVER_URL);
            Log.e("socket ","works");

        } catch (URISyntaxException e) {
            Log.e("err",""+e);
            // A malformed URL stops the application from starting.
            throw new RuntimeException(e);

        }catch (Exception e){
            Log.e("er",""+e);
        }
    }

    public Socket getSocket() {
        return mSocket;
    }
}
