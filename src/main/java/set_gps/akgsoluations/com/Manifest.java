package set_gps.akgsoluations.com;

/**
 * Permission name strings, referenced in code as Manifest.permission constants.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.gcm.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.sample.map.permission.MAPS_RECEIVE";
    }
}
