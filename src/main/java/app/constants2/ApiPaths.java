/*
 * Holds the dotted server method names, each shaped as group.module.action. The shown request code
 * posts every call to one endpoint and carries the chosen name in the signed "method" field, so
 * these strings, not URL paths, select the server action. The fields are plain public statics with
 * no logic, grouped under the heading comments above them.
 */
package app.constants2;

/**
 * API 路径常量类
 */
public class ApiPaths {

    /**
     * App
     */
    public static String APP_VERSION_API = "sys.sysConfig.appVersion";
    /**
     * Sits under the App heading but names the patientOrder module, the same module as the order
     * list and detail names further down.
     */
    public static String PATIENT_PIC_API = "patient.patientOrder.patientPic";

    public static String USER_CLOSE_API = "user.user.close";

    /**
     * Kept apart from SERVICE_ACTIVE_API below; the two names differ only in their final action
     * segment.
     */
    public static String SERVICE_ACTIVE_BY_CODE_API = "service.service.activeByServiceCode";


    /**
     * 天气
     */
    public static String WEATHER_API = "sys.weather.weather";


    /**
     * 登录 & 用户
     */
    public static String IMG_CODE_API = "passport.login.imgCode";
    public static String SEND_CODE_API = "passport.login.sendCode";
    public static String LOGIN_API = "passport.login.login";
    public static String USER_INFO_API = "user.user.info";
    public static String USER_STORE_API = "user.user.store";
    public static String USER_PATIENT_LIST_API = "user.userPatient.list";
    public static String USER_PATIENT_STORE_API = "user.userPatient.store";
    public static String USER_PATIENT_EDIT_API = "user.userPatient.edit";
    public static String USER_PATIENT_DELETE_API = "user.userPatient.delete";
    public static String DICT_ALL_API = "sys.sysDict.dictAll";


    /**
     * 发起订单
     */
    public static String PATIENT_ORDER_STORE_API = "patient.patientOrder.store";


    /**
     * 订单管理
     */
    public static String PATIENT_ORDER_LIST_API = "patient.patientOrder.list";
    public static String PATIENT_ORDER_DETAIL_API = "patient.patientOrder.detail";


    /**
     * 配置项
     */
    public static String GET_CONFIG_API = "sys.sysConfig.getConfig";

    /**
     * 挂机
     */
    public static String PATIENT_ORDER_RINGOFF_API = "patient.patientOrder.ringoff";


    /**
     * 登出
     */
    public static String LOGOUT_API = "passport.login.logout";


    /**
     * These three share the patientOrder module but have no heading of their own.
     */
    public static String CHANNEL_CHECK_API = "patient.patientOrder.channelCheck";
    public static String YIAN_CALL_BEGIN_API = "patient.patientOrder.yianCallBegin";
    public static String YIAN_CANCEL_API = "patient.patientOrder.yianCancel";


    /**
     * 首页 & 商品
     */
    public static String HOME_INDEX_API = "home.home.index";
    public static String HOME_MALL_API = "home.home.mall";


    /**
     * 商品管理
     */
    public static String SERVICE_LIST_API = "service.service.list";
    public static String SERVICE_ACTIVE_API = "service.service.active";
    public static String SERVICE_USE_CHECK_API = "service.service.useCheck";
    public static String SERVICE_BIND_PATIENT_INFO_API = "service.service.bindPatientInfo";
    public static String SERVICE_BIND_PATIENT_API = "service.service.bindPatient";
}
