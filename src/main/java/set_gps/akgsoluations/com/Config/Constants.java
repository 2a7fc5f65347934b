package set_gps.akgsoluations.com.Config;

public class Constants {
   /**
    * Base address including scheme and port, used for the chat server connection.
    */
   public static final String CHAT_SERVER_URL = "http://203.0.113.10:3002";
}
