/*
 * Collects shared integer status codes and string keys. The Bluetooth codes fall into numbered
 * bands: 700s for scanning, 710s for connecting, 720s for reading and 730s for writing. Event
 * codes use the 1000 and 2000 ranges, so a code's band shows which group it belongs to.
 */
package app.constants2;

public class AppConstants {

    public static int BLE_CONNECT_FAIL = 711;
    public static int BLE_CONNECT_SUCCESS = 712;
    public static int BLE_CONNECT_FINISHED = 713;

    public static int BLE_READ_READY = 720;
    public static int BLE_READ_FAIL = 721;
    public static int BLE_READ_PENDING = 722;
    public static int BLE_READ_DATA = 723;

    public static int BLE_WRITE_SUCCESS = 730;
    public static int BLE_WRITE_FAIL = 731;

    public static String ACTION_RESTART_APP = "restartApp";
    public static String ACTION_LOGIN = "login";
    public static String KEY_MOBILE = "mobile";
    public static String KEY_TOKEN = "token";
    public static String KEY_USERNAME = "username";
    public static String KEY_COMPANY_NAME = "companyName";
    public static String KEY_CONFIG = "config";

    public static String ACTION_LOGOUT = "logout";

    /**
     * Two spaces, used as a text indent.
     */
    public static String INDENT = "  ";
    /**
     * A fixed row of em-dash characters used as a visual separator line.
     */
    public static String DIVIDER_LINE = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014";
    public static String APP_CODE = "HEHUAN";

    public static int EVENT_USERNAME_SAVED = 1000;
    public static int EVENT_PATIENTS_CHANGED = 1010;
    public static int EVENT_SERVICE_ACTIVATED = 1020;
    public static int EVENT_PATIENTS_BOUND = 1031;
    public static int EVENT_PATIENTS_BOUND_WITH_TOKEN = 1032;
    public static int EVENT_CODE_SCANNED = 2000;
    public static int EVENT_PHOTOS_PICKED = 2010;

    /**
     * Ble固定字段.
     */
    public static String KEY_BLE_PREFIX = "ble";
    public static String KEY_BLE_NAME = "ble_name";
    public static String KEY_BLE_MAC = "ble_mac";

    /**
     * The scan band runs from 700 to 703. It is declared here, though it sits just below the
     * connect band, which starts at 710 here and continues with 711 to 713 at the top of the
     * class.
     */
    public static int BLE_SCAN_STARTED = 700;
    public static int BLE_SCANNING = 701;
    public static int BLE_SCAN_FOUND = 702;
    public static int BLE_SCAN_FINISHED = 703;
    public static int BLE_CONNECT_START = 710;
}
