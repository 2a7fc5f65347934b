package set_gps.akgsoluations.com.Object;

/**
 * A chat message as it is kept in the table "msg" of LocalDB.DH, its fields in the table's column
 * order after _id.
 */
public class Msg {
    public int msg_id;
    public String description;
    public String creat_at;
    public int status_id;
    public int user_icon;
    public String author;
    public int type;
    public String author_id;
    public int is_read;
    public int is_send;

    public Msg(int msg_id, String description, String creat_at, int status_id, int user_icon,
               String author, int type, String author_id, int is_read, int is_send) {
        this.msg_id = msg_id;
        this.description = description;
        this.creat_at = creat_at;
        this.status_id = status_id;
        this.user_icon = user_icon;
        this.author = author;
        this.type = type;
        this.author_id = author_id;
        this.is_read = is_read;
        this.is_send = is_send;
    }
}
