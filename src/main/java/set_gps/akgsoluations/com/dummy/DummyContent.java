/*
 * Holds a process-wide set of room items as a list in insertion order plus a map by room ID, both
 * static so all screens share one copy. addItems replaces the whole set from Room objects, and
 * clear empties both collections together.
 */
package set_gps.akgsoluations.com.dummy;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import set_gps.akgsoluations.com.Object.Room;

/**
 * Holds the room items shown in the user interface.
 * <p/>
 */
public class DummyContent {

    /**
     * An array of sample (dummy) items.
     */
    public static final List<DummyItem> ITEMS = new ArrayList<DummyItem>();

    /**
     * A map of sample (dummy) items, by ID.
     */
    public static final Map<String, DummyItem> ITEM_MAP = new HashMap<String, DummyItem>();

    Context context;

    public DummyContent(Context context) {
        this.context = context;


    }

    public static void clear() {

        ITEMS.clear();
        ITEM_MAP.clear();
    }

    public static void addItem(DummyItem item) {
        ITEMS.add(item);
        // A repeated room_id adds a second list entry but overwrites the map entry, so
        // getSizeITEMS can exceed getSizeITEM_MAP; for IDs 1, 2, 1 they return 3 and 2.
        ITEM_MAP.put(item.room_id, item);
    }


    public static void addItems(ArrayList<Room> rooms) {
        // Clearing first makes this a full replacement; an empty rooms list leaves both
        // collections empty.
        ITEMS.clear();
        ITEM_MAP.clear();
        for (int i = 0; i < rooms.size(); i++) {
            Log.e("additem", rooms.get(i).room_id + " || " + rooms.get(i).room_title + " || " + rooms.get(i).room_count);
            addItem(new DummyItem("" + rooms.get(i).room_id, rooms.get(i).room_title, rooms.get(i).room_count));
        }
    }

    public static int getSizeITEMS(){
        return ITEMS.size();
    }
  public static int getSizeITEM_MAP(){
        return ITEM_MAP.size();
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class DummyItem {
        public final String room_title;
        public final String room_id;
        public final String room_count;

        public DummyItem(String room_id, String room_title, String room_count) {

            this.room_title = room_title;
            this.room_id = room_id;
            this.room_count = room_count;

        }
    }
}
