/*
 * Maps string resource names to the integer IDs that Android's resource lookups, such as
 * Context.getString or Resources.getString, turn into text for the current locale. The class holds
 * only constants and has no behaviour; callers pass one of these fields wherever a string resource
 * ID is expected.
 */
package com.yanzhenjie.permission;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * the static fields are its whole use.
 */
public final class R$string {
    /**
     * Each field is a static final int set from a literal, so Java inlines the value into every
     * class that reads it; changing a value here has no effect on callers until they are
     * recompiled as well.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * The permission_name_* IDs run in steps of one, but they do not follow on from the abc_*
     * block, which ends at 0x7f11001a, so no ID should be computed from another by adding an
     * offset.
     */
    public static final int permission_name_activity_recognition = 0x7f1101ab;
    public static final int permission_name_calendar = 0x7f1101ac;
    public static final int permission_name_call_log = 0x7f1101ad;
    public static final int permission_name_camera = 0x7f1101ae;
    public static final int permission_name_contacts = 0x7f1101af;
    public static final int permission_name_location = 0x7f1101b0;
    public static final int permission_name_microphone = 0x7f1101b1;
    public static final int permission_name_phone = 0x7f1101b2;
    public static final int permission_name_sensors = 0x7f1101b3;
    public static final int permission_name_sms = 0x7f1101b4;
    public static final int permission_name_storage = 0x7f1101b5;
    public static final int permission_requesting = 0x7f1101b6;
    /**
     * There are gaps after permission_requesting here and again before the next entry, which is
     * further reason to use each constant by name.
     */
    public static final int search_menu_title = 0x7f1101bf;
    public static final int status_bar_notification_info_overflow = 0x7f1101d1;

    /**
     * Private so that no instance is ever created; the class only groups the constants.
     */
    private R$string() {
    }
}
