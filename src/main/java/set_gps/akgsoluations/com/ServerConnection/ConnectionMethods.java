package set_gps.akgsoluations.com.ServerConnection;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import set_gps.akgsoluations.com.Config.Constants;

/**
 * The server's HTTP calls. Each posts a JSON object to Constants.CHAT_SERVER_URL and returns the
 * "result" code of the server's answer: 1 done, 2 refused, 0 when the server can't be reached.
 */
public class ConnectionMethods {

    Context context;

    public ConnectionMethods(Context context) {
        this.context = context;
    }

    public int CreateNewUser(JSONObject user) {
        return post("/CreateNewUser", user);
    }

    public int AddFeedbackContent(String category, String body, String packageName) {
        JSONObject feedback = new JSONObject();
        try {
            feedback.put("category", category);
            feedback.put("body", body);
            feedback.put("package", packageName);
        } catch (JSONException e) {
            return 0;
        }
        return post("/AddFeedbackContent", feedback);
    }

    int post(String path, JSONObject object) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Constants.CHAT_SERVER_URL + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(object.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return new JSONObject(answer.toString("UTF-8")).getInt("result");
        } catch (Exception e) {
            Log.e("ConnectionMethods", path + " : " + e);
            return 0;
        }
    }
}
