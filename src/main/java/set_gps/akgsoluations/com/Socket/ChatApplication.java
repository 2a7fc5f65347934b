package set_gps.akgsoluations.com.Socket;

import android.app.Application;
import android.util.Log;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class ChatApplication extends Application {

    private Socket mSocket;

    public ChatApplication(){
        try {
            mSocket = IO.socket("http://203.0.113.10:3002");
            Log.e("socket ","works");

        } catch (URISyntaxException e) {
            Log.e("err",""+e);
            throw new RuntimeException(e);

        }catch (Exception e){
            Log.e("er",""+e);
        }
    }

    public Socket getSocket() {
        return mSocket;
    }
}
