package set_gps.akgsoluations.com.Config;

public class Constants {
   /**
    * Base address including scheme and port, used for the chat server connection. The system
    * property chat.server.url points it at another server, such as the stub server of stubs/.
    */
   public static final String CHAT_SERVER_URL = System.getProperty("chat.server.url", "http://203.0.113.10:3002");
}
