package set_gps.akgsoluations.com.Object;

/**
 * A chat room as the room list shows it.
 */
public class Room {
    public int room_id;
    public String room_title;
    public String room_count;

    public Room(int room_id, String room_title, String room_count) {
        this.room_id = room_id;
        this.room_title = room_title;
        this.room_count = room_count;
    }
}
