package set_gps.akgsoluations.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import set_gps.akgsoluations.com.Config.Constants;
import set_gps.akgsoluations.com.LocalDB.DH;
import set_gps.akgsoluations.com.Service.MainService;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    @Test
    public void registersWithTheTokenAndStoresPrivateMessages() throws Exception {
        String token = UUID.randomUUID().toString();
        RuntimeEnvironment.getApplication().getSharedPreferences("akgfly_gps", Context.MODE_PRIVATE)
                .edit().putString("usertoken", token).commit();

        // The service as the app starts it: MainActivity asks for it.
        Intent intent = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedService();
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, intent).create().startCommand(0, 1);
        // No user name is stored, so the service registers under its default, "null".
        Stub.waitUntil(() -> token.equals(Stub.kept().optJSONObject("connections").optString("null")));

        // Opened before any message comes, so that the service's own helper finds the table made.
        SQLiteDatabase db = new DH(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Socket sender = IO.socket(Constants.CHAT_SERVER_URL);
        sender.connect();
        sender.emit("creat_connection", "sender-token", "alice");
        sender.emit("new_message_private", new JSONObject().put("to", "null").put("message", "hello").put("icon", 3));
        sender.emit("new_message_private", new JSONObject().put("to", "null").put("message", "no icon"));
        sender.emit("new_message_private", new JSONObject().put("to", "null").put("message", "bye").put("icon", 5));

        Stub.waitUntil(() -> count(db) == 2);
        Cursor rows = db.rawQuery("select author, description, user_icon, author_id from msg order by description desc", null);
        rows.moveToFirst();
        assertEquals("alice", rows.getString(0));
        assertEquals("hello", rows.getString(1));
        assertEquals(3, rows.getInt(2));
        assertEquals(sender.id(), rows.getString(3));
        rows.moveToNext();
        assertEquals("bye", rows.getString(1));
        assertEquals(5, rows.getInt(2));
        rows.close();

        sender.close();
        service.destroy();
    }

    static long count(SQLiteDatabase db) {
        Cursor c = db.rawQuery("select count(*) from msg", null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }
}
