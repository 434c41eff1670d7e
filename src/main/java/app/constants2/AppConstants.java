package app.constants2;

public class AppConstants {

    public static int CODE_TOKEN_INVALID = 711;
    public static int CODE_ACCOUNT_LOCKED = 712;
    public static int CODE_NETWORK_ERROR = 713;

    public static int CODE_ORDER_PENDING = 720;
    public static int CODE_ORDER_CANCELLED = 721;
    public static int CODE_ORDER_DONE = 722;
    public static int CODE_ORDER_TIMEOUT = 723;

    public static int CODE_CALL_CONNECTED = 730;
    public static int CODE_CALL_ENDED = 731;

    public static String ACTION_RESTART_APP = "restartApp";
    public static String ACTION_LOGIN = "login";
    public static String KEY_MOBILE = "mobile";
    public static String KEY_TOKEN = "token";
    public static String KEY_USERNAME = "username";
    public static String KEY_COMPANY_NAME = "companyName";
    public static String KEY_CONFIG = "config";

    public static String ACTION_LOGOUT = "logout";

    public static String INDENT = "  ";
    public static String DIVIDER_LINE = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014";
    public static String APP_CODE = "HEHUAN";

    public static int EVENT_BLE_SCAN_START = 1000;
    public static int EVENT_BLE_CONNECT = 1010;
    public static int EVENT_BLE_DISCONNECT = 1020;
    public static int EVENT_BLE_WRITE = 1031;
    public static int EVENT_BLE_NOTIFY = 1032;
    public static int EVENT_BLE_READ = 2000;
    public static int EVENT_BLE_RSSI = 2010;

    /**
     * Ble固定字段.
     */
    public static String KEY_BLE_PREFIX = "ble";
    public static String KEY_BLE_NAME = "ble_name";
    public static String KEY_BLE_MAC = "ble_mac";

    public static int REQUEST_LOGIN = 700;
    public static int REQUEST_SCAN = 701;
    public static int REQUEST_PERMISSION = 702;
    public static int REQUEST_BLUETOOTH_ENABLE = 703;
    public static int REQUEST_CAMERA = 710;

    /** The names BleFragment reads for the events BleConnectionManager posts (same values). */
    public static int BLE_SCAN_STARTED = REQUEST_LOGIN, BLE_SCANNING = REQUEST_SCAN, BLE_SCAN_FOUND = REQUEST_PERMISSION, BLE_SCAN_FINISHED = REQUEST_BLUETOOTH_ENABLE;
    public static int BLE_CONNECT_START = REQUEST_CAMERA, BLE_CONNECT_FAIL = CODE_TOKEN_INVALID, BLE_CONNECT_SUCCESS = CODE_ACCOUNT_LOCKED, BLE_CONNECT_FINISHED = CODE_NETWORK_ERROR;
    public static int BLE_READ_READY = CODE_ORDER_PENDING, BLE_READ_FAIL = CODE_ORDER_CANCELLED, BLE_READ_PENDING = CODE_ORDER_DONE, BLE_READ_DATA = CODE_ORDER_TIMEOUT;
    public static int BLE_WRITE_SUCCESS = CODE_CALL_CONNECTED, BLE_WRITE_FAIL = CODE_CALL_ENDED;
}
