/*
 * Defines a fixed table of named int constants, one per string entry, in the layout of the nested
 * string class of an Android generated R class; R$string is the binary-name form of such a nested
 * class. The class has no logic and no state beyond these constants, and callers treat each value
 * only as an opaque identifier. Values rise strictly from the top of the class to the bottom, and
 * the names are in ascending character order, so the two orders match and no two names share a
 * value. A few breaks interrupt the runs of consecutive values, so an identifier can't be worked
 * out by adding one to its neighbour.
 */
package com.galmenix.android.sdk.lego;

/**
 * Being final, together with the private constructor at the end, makes the class a pure namespace.
 * It can't be subclassed or instantiated, and every member is static, so each constant is read as
 * R$string.name with no object involved.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant variable (static final int with a literal
     * initializer), so javac copies its value into every class that reads it. Editing a number
     * here leaves already-compiled callers holding the old value until they are rebuilt too.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    
    /**
     * In this first group the values step by exactly one per entry. This one is 2131820545,
     * directly after 2131820544 above, and the pattern continues down to
     * abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_up_description = 2131820545;
    
    public static final int abc_action_menu_overflow_description = 2131820546;
    
    public static final int abc_action_mode_done = 2131820547;
    
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    
    public static final int abc_activitychooserview_choose_application = 2131820549;
    
    public static final int abc_capital_off = 2131820550;
    
    public static final int abc_capital_on = 2131820551;
    
    /**
     * The abc_menu_*_shortcut_label entries take nine adjacent values, 2131820552 through
     * 2131820560. abc_prepend_shortcut_label follows at 2131820561 because "abc_p" sorts after
     * "abc_m", not because the code ties it to that group.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    
    public static final int abc_menu_function_shortcut_label = 2131820556;
    
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    
    public static final int abc_menu_space_shortcut_label = 2131820559;
    
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    
    public static final int abc_prepend_shortcut_label = 2131820561;
    
    /**
     * Because every value is larger than the one above it (here 2131820562 against 2131820561),
     * any set of these names can serve together as case labels in one switch without a
     * duplicate-label compile error.
     */
    public static final int abc_search_hint = 2131820562;
    
    public static final int abc_searchview_description_clear = 2131820563;
    
    public static final int abc_searchview_description_query = 2131820564;
    
    public static final int abc_searchview_description_search = 2131820565;
    
    public static final int abc_searchview_description_submit = 2131820566;
    
    public static final int abc_searchview_description_voice = 2131820567;
    
    public static final int abc_shareactionprovider_share_with = 2131820568;
    
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    
    /**
     * This is the last entry of the consecutive abc_ run. Since 2131820544 + 26 = 2131820570, no
     * value is skipped between the first abc_ entry and this one, which gives 27 entries.
     */
    public static final int abc_toolbar_collapse_description = 2131820570;
    
    /**
     * A gap comes before this entry: the previous value is 2131820570 and this one is 2131820578,
     * a step of 8 instead of 1. The abc_ run and app_name are therefore not contiguous.
     */
    public static final int app_name = 2131820578;
    
    /**
     * This entry opens the longest consecutive run in the class, after a step of 14 from
     * app_name's 2131820578. The values climb by one with each hh_ name down to
     * hh_waiting_room_num_start.
     */
    public static final int hh_activate_length_tip = 2131820592;
    
    public static final int hh_activate_success = 2131820593;
    
    public static final int hh_activate_title = 2131820594;
    
    public static final int hh_add_member_max_tips = 2131820595;
    
    public static final int hh_add_member_phone_hint = 2131820596;
    
    public static final int hh_add_member_phone_title = 2131820597;
    
    public static final int hh_album_name_all = 2131820598;
    
    /**
     * Inside the hh_ run, a value can be checked from the run start. This entry is 7 places after
     * hh_activate_length_tip, and 2131820592 + 7 = 2131820599.
     */
    public static final int hh_alert_change_doctor_fail_tips = 2131820599;
    
    public static final int hh_alert_change_doctor_tips = 2131820600;
    
    public static final int hh_alert_common_cancel = 2131820601;
    
    public static final int hh_alert_common_submit = 2131820602;
    
    public static final int hh_alert_confirm_btn = 2131820603;
    
    public static final int hh_alert_edit_confirm = 2131820604;
    
    public static final int hh_alert_edit_member = 2131820605;
    
    public static final int hh_alert_edit_member_for_service = 2131820606;
    
    public static final int hh_alert_i_known = 2131820607;
    
    public static final int hh_audio_record_error = 2131820608;
    
    public static final int hh_auth_apply_btn = 2131820609;
    
    public static final int hh_auth_dialog_content = 2131820610;
    
    public static final int hh_auth_dialog_title = 2131820611;
    
    public static final int hh_auth_refuse_btn = 2131820612;
    
    public static final int hh_av_accept_btn = 2131820613;
    
    public static final int hh_av_broke = 2131820614;
    
    public static final int hh_av_calling_busy = 2131820615;
    
    public static final int hh_av_change_camera = 2131820616;
    
    public static final int hh_av_change_doctor = 2131820617;
    
    public static final int hh_av_chat_error_tips = 2131820618;
    
    public static final int hh_av_chat_wait_expert_tip = 2131820619;
    
    public static final int hh_av_doctor_income_hint = 2131820620;
    
    public static final int hh_av_hangup_btn = 2131820621;
    
    public static final int hh_av_no_permission = 2131820622;
    
    public static final int hh_av_other_error = 2131820623;
    
    public static final int hh_av_other_platform = 2131820624;
    
    public static final int hh_av_refuse_btn = 2131820625;
    
    public static final int hh_av_remote_cancel = 2131820626;
    
    public static final int hh_av_switch_audio_model = 2131820627;
    
    public static final int hh_av_video_more = 2131820628;
    
    public static final int hh_av_waiting_accept = 2131820629;
    
    public static final int hh_av_waiting_connect = 2131820630;
    
    /**
     * The hh_button_ names hold eight neighbouring values, 2131820631 to 2131820638. Each _default
     * variant sits directly after its base name (apply then apply_default, sure then
     * sure_default), because a name that extends another sorts right behind it here.
     */
    public static final int hh_button_apply = 2131820631;
    
    public static final int hh_button_apply_default = 2131820632;
    
    public static final int hh_button_back = 2131820633;
    
    public static final int hh_button_ok = 2131820634;
    
    public static final int hh_button_original = 2131820635;
    
    public static final int hh_button_preview = 2131820636;
    
    public static final int hh_button_sure = 2131820637;
    
    public static final int hh_button_sure_default = 2131820638;
    
    public static final int hh_buy_drug_child_parent_tips = 2131820639;
    
    public static final int hh_call_dialog_title = 2131820640;
    
    public static final int hh_call_dialog_title_bottom = 2131820641;
    
    public static final int hh_call_protocol_alert = 2131820642;
    
    public static final int hh_call_protocol_str = 2131820643;
    
    public static final int hh_cancel = 2131820644;
    
    public static final int hh_card_del_btn_cancel = 2131820645;
    
    public static final int hh_card_del_btn_del = 2131820646;
    
    public static final int hh_card_del_message_tips = 2131820647;
    
    public static final int hh_card_drug_rx_sample = 2131820648;
    
    public static final int hh_card_expert_date_name = 2131820649;
    
    public static final int hh_card_expert_date_time = 2131820650;
    
    public static final int hh_card_expert_success = 2131820651;
    
    public static final int hh_card_expert_title = 2131820652;
    
    public static final int hh_card_health_report_button = 2131820653;
    
    public static final int hh_card_id_take_photo_title = 2131820654;
    
    public static final int hh_carton_tips = 2131820655;
    
    public static final int hh_certificate_land_close = 2131820656;
    
    public static final int hh_change_doctor_ok = 2131820657;
    
    public static final int hh_chat_audio_expert_tip = 2131820658;
    
    public static final int hh_chine_phone_start_show = 2131820659;
    
    public static final int hh_close = 2131820660;
    
    public static final int hh_comment_anonymous_submit = 2131820661;
    
    public static final int hh_comment_button_commit = 2131820662;
    
    public static final int hh_comment_change_doctor = 2131820663;
    
    public static final int hh_comment_complaint = 2131820664;
    
    public static final int hh_comment_feedback_content_hint = 2131820665;
    
    public static final int hh_comment_feedback_phone_hint = 2131820666;
    
    public static final int hh_comment_main_need = 2131820667;
    
    public static final int hh_comment_main_not_need = 2131820668;
    
    public static final int hh_comment_main_tip = 2131820669;
    
    public static final int hh_comment_main_title = 2131820670;
    
    public static final int hh_comment_other_say = 2131820671;
    
    public static final int hh_comment_other_want_say = 2131820672;
    
    public static final int hh_comment_satisfaction_evaluation = 2131820673;
    
    public static final int hh_comment_satisfaction_title = 2131820674;
    
    public static final int hh_comment_thanks_for_comment = 2131820675;
    
    public static final int hh_comment_thanks_you = 2131820676;
    
    public static final int hh_comment_title = 2131820677;
    
    /**
     * The four hh_count_down_ entries take 2131820678 to 2131820681 in the order d, h, m, s. Their
     * value order is simply their name order.
     */
    public static final int hh_count_down_d = 2131820678;
    
    public static final int hh_count_down_h = 2131820679;
    
    public static final int hh_count_down_m = 2131820680;
    
    public static final int hh_count_down_s = 2131820681;
    
    public static final int hh_dev_tips = 2131820682;
    
    public static final int hh_doctor_add_chat_tips = 2131820683;
    
    public static final int hh_doctor_job_age = 2131820684;
    
    public static final int hh_doctor_leave_chat_tips = 2131820685;
    
    public static final int hh_drug_add_count_bottom_tips = 2131820686;
    
    public static final int hh_drug_add_count_btn_title = 2131820687;
    
    public static final int hh_drug_add_count_sub_tips = 2131820688;
    
    public static final int hh_drug_add_count_sub_tips_choose = 2131820689;
    
    public static final int hh_drug_add_count_tips = 2131820690;
    
    public static final int hh_drug_add_count_title = 2131820691;
    
    public static final int hh_drug_card_buy_for_re_call = 2131820692;
    
    public static final int hh_drug_card_has_real_name_tips = 2131820693;
    
    public static final int hh_drug_card_real_name_tips = 2131820694;
    
    public static final int hh_empty_text = 2131820695;
    
    public static final int hh_error_file_type = 2131820696;
    
    public static final int hh_error_no_video_activity = 2131820697;
    
    public static final int hh_error_over_count = 2131820698;
    
    public static final int hh_error_over_count_default = 2131820699;
    
    public static final int hh_error_over_original_count = 2131820700;
    
    public static final int hh_error_over_original_size = 2131820701;
    
    public static final int hh_error_over_quality = 2131820702;
    
    /**
     * The hh_error_ entries, 2131820696 through 2131820705, follow plain character order of their
     * suffixes: file_type, no_video_activity, the five over_ names, tip_chat_connect_over_time,
     * type_conflict, under_quality. This is why tip_ sits between over_ and type_.
     */
    public static final int hh_error_tip_chat_connect_over_time = 2131820703;
    
    public static final int hh_error_type_conflict = 2131820704;
    
    public static final int hh_error_under_quality = 2131820705;
    
    public static final int hh_expert_video_card_tips = 2131820706;
    
    public static final int hh_face_verify_btn_title = 2131820707;
    
    public static final int hh_face_verify_info_id_card = 2131820708;
    
    public static final int hh_face_verify_info_name = 2131820709;
    
    public static final int hh_face_verify_info_tips = 2131820710;
    
    public static final int hh_face_verify_tip = 2131820711;
    
    public static final int hh_face_web_title = 2131820712;
    
    public static final int hh_guardian_face_verify_btn_title = 2131820713;
    
    public static final int hh_health_manager_time_hint = 2131820714;
    
    public static final int hh_health_manager_wait_tip = 2131820715;
    
    public static final int hh_home_notify_real_name = 2131820716;
    
    public static final int hh_home_title = 2131820717;
    
    public static final int hh_member_info_title = 2131820718;
    
    /**
     * hh_member_info_title (2131820718) comes before this entry because '_' has a lower character
     * code than 's'. A name that continues with an underscore therefore sorts ahead of one that
     * continues with a letter.
     */
    public static final int hh_members_invite_dialog_other = 2131820719;
    
    public static final int hh_members_invite_dialog_title = 2131820720;
    
    public static final int hh_multi_cancel_tips = 2131820721;
    
    public static final int hh_multi_hearer_state_title_busy = 2131820722;
    
    public static final int hh_multi_hearer_state_title_busy_tips = 2131820723;
    
    public static final int hh_multi_hearer_state_title_leave = 2131820724;
    
    public static final int hh_multi_hearer_state_title_leave_tips = 2131820725;
    
    public static final int hh_multi_incoming_title = 2131820726;
    
    public static final int hh_multi_wait_doctor_join = 2131820727;
    
    public static final int hh_not_agree_tip = 2131820728;
    
    public static final int hh_ocr_passport_empty = 2131820729;
    
    public static final int hh_permission_alert_setting = 2131820730;
    
    public static final int hh_permission_cancel = 2131820731;
    
    public static final int hh_permission_go_setting = 2131820732;
    
    public static final int hh_permission_sdcard_no_grand = 2131820733;
    
    public static final int hh_permission_tips = 2131820734;
    
    public static final int hh_photo_grid_capture = 2131820735;
    
    public static final int hh_photo_tips = 2131820736;
    
    public static final int hh_photo_upload_success = 2131820737;
    
    public static final int hh_privacy_button_cancel = 2131820738;
    
    public static final int hh_privacy_button_ok = 2131820739;
    
    public static final int hh_product_rights_more_title = 2131820740;
    
    public static final int hh_protocol_title = 2131820741;
    
    /**
     * This entry starts the largest single prefix group, hh_real_name_, with 24 entries from
     * 2131820742 to 2131820765. 2131820765 - 2131820742 + 1 = 24, so the group is unbroken.
     */
    public static final int hh_real_name_act_title = 2131820742;
    
    public static final int hh_real_name_alert_tip_cancel = 2131820743;
    
    public static final int hh_real_name_alert_tip_submit = 2131820744;
    
    public static final int hh_real_name_already = 2131820745;
    
    public static final int hh_real_name_already_reselect = 2131820746;
    
    public static final int hh_real_name_default_name = 2131820747;
    
    public static final int hh_real_name_dialog_subtitle = 2131820748;
    
    public static final int hh_real_name_dialog_title = 2131820749;
    
    public static final int hh_real_name_empty = 2131820750;
    
    public static final int hh_real_name_for_call_text = 2131820751;
    
    public static final int hh_real_name_for_only_save_text = 2131820752;
    
    public static final int hh_real_name_info_match_no = 2131820753;
    
    public static final int hh_real_name_info_match_no_cancel = 2131820754;
    
    public static final int hh_real_name_info_match_no_submit = 2131820755;
    
    public static final int hh_real_name_less_7_alert_msg = 2131820756;
    
    public static final int hh_real_name_less_7_tip = 2131820757;
    
    public static final int hh_real_name_no = 2131820758;
    
    public static final int hh_real_name_no_change = 2131820759;
    
    public static final int hh_real_name_rx_top_tips = 2131820760;
    
    public static final int hh_real_name_save_text = 2131820761;
    
    public static final int hh_real_name_select_member = 2131820762;
    
    public static final int hh_real_name_select_member_cancel = 2131820763;
    
    public static final int hh_real_name_tips_in_video = 2131820764;
    
    public static final int hh_real_name_video_change_member = 2131820765;
    
    public static final int hh_relation_default_other = 2131820766;
    
    public static final int hh_relation_default_self = 2131820767;
    
    /**
     * The three hh_rts_ entries take 2131820768 to 2131820770. The hh_sdk_rts_ names appear later,
     * at 2131820787 and 2131820788, because ordering uses the whole name, so names that share a
     * middle word are not adjacent.
     */
    public static final int hh_rts_error = 2131820768;
    
    public static final int hh_rts_loading_failed = 2131820769;
    
    public static final int hh_rts_loading_text = 2131820770;
    
    public static final int hh_rx_create_title = 2131820771;
    
    /**
     * The hh_sdk_ sub-prefix does not start a new block. 2131820772 follows 2131820771 directly,
     * and the 23 hh_sdk_ entries run to 2131820794 within the same hh_ run.
     */
    public static final int hh_sdk_back = 2131820772;
    
    public static final int hh_sdk_back_home = 2131820773;
    
    public static final int hh_sdk_card_button_wait_expert = 2131820774;
    
    public static final int hh_sdk_change_doctor_fail = 2131820775;
    
    public static final int hh_sdk_doctor_busy_tips = 2131820776;
    
    public static final int hh_sdk_flash_error = 2131820777;
    
    public static final int hh_sdk_menu_close = 2131820778;
    
    public static final int hh_sdk_more_function_title = 2131820779;
    
    public static final int hh_sdk_multi_call_self_tips = 2131820780;
    
    /**
     * The four hh_sdk_net_ entries hold 2131820781 to 2131820784 in the order error, exception,
     * json_error, time_out, again by character order.
     */
    public static final int hh_sdk_net_error = 2131820781;
    
    public static final int hh_sdk_net_exception = 2131820782;
    
    public static final int hh_sdk_net_json_error = 2131820783;
    
    public static final int hh_sdk_net_time_out = 2131820784;
    
    public static final int hh_sdk_ok = 2131820785;
    
    public static final int hh_sdk_pay_success_tips = 2131820786;
    
    public static final int hh_sdk_rts_end = 2131820787;
    
    public static final int hh_sdk_rts_loading = 2131820788;
    
    public static final int hh_sdk_rx_title = 2131820789;
    
    public static final int hh_sdk_ssl_alert_button_cancel = 2131820790;
    
    public static final int hh_sdk_ssl_alert_button_ok = 2131820791;
    
    /**
     * The two hh_sdk_ssl_alert_button_ entries come before this one because "a" in "alert"
     * precedes "v" in "verify". The ssl entries span 2131820790 to 2131820792.
     */
    public static final int hh_sdk_ssl_verify_failed = 2131820792;
    
    public static final int hh_sdk_upload_success_tips = 2131820793;
    
    public static final int hh_sdk_upload_tips = 2131820794;
    
    public static final int hh_self_face_verify_btn_title = 2131820795;
    
    public static final int hh_setting_title = 2131820796;
    
    public static final int hh_status_in_video = 2131820797;
    
    public static final int hh_submit_btn_doing_text = 2131820798;
    
    public static final int hh_submit_real_name_data_success = 2131820799;
    
    public static final int hh_take_photo_send = 2131820800;
    
    public static final int hh_third_service_cannot_for_member = 2131820801;
    
    public static final int hh_tv_qr_close = 2131820802;
    
    public static final int hh_tv_qr_countdown = 2131820803;
    
    public static final int hh_tv_qr_subtitle = 2131820804;
    
    public static final int hh_tv_qr_title = 2131820805;
    
    public static final int hh_upload_image_path_error = 2131820806;
    
    public static final int hh_upload_img_tip = 2131820807;
    
    public static final int hh_video_change_doctor_title = 2131820808;
    
    public static final int hh_video_chat_camera_closed = 2131820809;
    
    public static final int hh_video_chat_close_camera = 2131820810;
    
    public static final int hh_video_chat_open_camera = 2131820811;
    
    public static final int hh_video_comment_complaint_empty = 2131820812;
    
    public static final int hh_video_connect_str = 2131820813;
    
    public static final int hh_video_end_tip = 2131820814;
    
    public static final int hh_video_need_pay = 2131820815;
    
    public static final int hh_video_need_pay_cancel = 2131820816;
    
    public static final int hh_video_need_pay_submit = 2131820817;
    
    public static final int hh_video_other_in = 2131820818;
    
    public static final int hh_video_other_out = 2131820819;
    
    public static final int hh_video_transfer_call_text = 2131820820;
    
    public static final int hh_video_upload_error = 2131820821;
    
    public static final int hh_video_upload_success = 2131820822;
    
    /**
     * The hh_waiting_ entries run from here, 2131820823, to the end of the hh_ run at 2131820834,
     * 12 values in all.
     */
    public static final int hh_waiting_cancel_doctor_cancle = 2131820823;
    
    public static final int hh_waiting_cancel_doctor_submit = 2131820824;
    
    public static final int hh_waiting_cancel_doctor_tips = 2131820825;
    
    public static final int hh_waiting_cancle = 2131820826;
    
    public static final int hh_waiting_change_doctor = 2131820827;
    
    public static final int hh_waiting_change_doctor_cancle = 2131820828;
    
    public static final int hh_waiting_change_doctor_submit = 2131820829;
    
    public static final int hh_waiting_change_doctor_tips = 2131820830;
    
    public static final int hh_waiting_room_ing = 2131820831;
    
    public static final int hh_waiting_room_num = 2131820832;
    
    public static final int hh_waiting_room_num_end = 2131820833;
    
    /**
     * This is the last hh_ value. 2131820592 + 242 = 2131820834, so the run holds 243 consecutive
     * identifiers, and the next entry does not continue it.
     */
    public static final int hh_waiting_room_num_start = 2131820834;
    
    /**
     * A step of 2 from 2131820834 comes before this entry. It opens the hp_ run of 63 consecutive
     * values, which ends at hp_vip_content_title.
     */
    public static final int hp_add_member_and_call = 2131820836;
    
    public static final int hp_add_member_birthday_hint = 2131820837;
    
    public static final int hp_add_member_birthday_title = 2131820838;
    
    public static final int hp_add_member_name_hint = 2131820839;
    
    public static final int hp_add_member_name_title = 2131820840;
    
    public static final int hp_add_member_relation_hint = 2131820841;
    
    public static final int hp_add_member_sex_hint = 2131820842;
    
    public static final int hp_add_member_sex_title = 2131820843;
    
    /**
     * hp_address_title comes after all the hp_add_member_ names, at 2131820844, because '_' (95)
     * is below 'r' (114), so "hp_add_" sorts before "hp_addr".
     */
    public static final int hp_address_title = 2131820844;
    
    public static final int hp_call_alert_multi_tips = 2131820845;
    
    public static final int hp_call_permission_tips = 2131820846;
    
    public static final int hp_call_select_member_title = 2131820847;
    
    public static final int hp_call_wait_str = 2131820848;
    
    public static final int hp_card_detail_text = 2131820849;
    
    public static final int hp_card_detail_text_end = 2131820850;
    
    public static final int hp_card_drug_btn = 2131820851;
    
    public static final int hp_card_drug_but_btn_order = 2131820852;
    
    /**
     * The hp_card_drug_ names show the ordering at the letter level: btn, but_btn_order and
     * buy_btn take 2131820851, 2131820852 and 2131820853, since "btn" < "but" < "buy".
     */
    public static final int hp_card_drug_buy_btn = 2131820853;
    
    public static final int hp_card_drug_name_title = 2131820854;
    
    public static final int hp_card_drug_title = 2131820855;
    
    public static final int hp_card_drug_title_can_not_buy = 2131820856;
    
    public static final int hp_card_summary_name_title = 2131820857;
    
    public static final int hp_card_summary_time_title = 2131820858;
    
    public static final int hp_doctor_job_title = 2131820859;
    
    public static final int hp_drug_buy_success_tips = 2131820860;
    
    public static final int hp_flash_title = 2131820861;
    
    public static final int hp_home_call_text = 2131820862;
    
    public static final int hp_id_card_active_error = 2131820863;
    
    public static final int hp_id_card_ral = 2131820864;
    
    public static final int hp_invitation_auto_set_hint = 2131820865;
    
    public static final int hp_invite_expert_video_mini_title = 2131820866;
    
    public static final int hp_invite_share_hint = 2131820867;
    
    public static final int hp_invite_share_hint_cancel = 2131820868;
    
    public static final int hp_invite_share_hint_submit = 2131820869;
    
    public static final int hp_invite_video_mini_title = 2131820870;
    
    public static final int hp_line_up_timeout = 2131820871;
    
    public static final int hp_local_phone_call = 2131820872;
    
    public static final int hp_member_ral = 2131820873;
    
    public static final int hp_multi_error_tips = 2131820874;
    
    public static final int hp_other_id_card_error = 2131820875;
    
    public static final int hp_other_id_card_photo_empty = 2131820876;
    
    public static final int hp_parent_real_name_title = 2131820877;
    
    public static final int hp_prescription_tip = 2131820878;
    
    public static final int hp_real_id_hint = 2131820879;
    
    /**
     * hp_real_id_ entries sort ahead of hp_real_name_ ones because 'i' precedes 'n'.
     * hp_real_other_id_title (2131820891) lands after all hp_real_name_ entries for the same
     * reason with 'o'.
     */
    public static final int hp_real_id_title = 2131820880;
    
    public static final int hp_real_name_account_name = 2131820881;
    
    public static final int hp_real_name_bottom_tip = 2131820882;
    
    public static final int hp_real_name_hint = 2131820883;
    
    public static final int hp_real_name_id_card_empty_tips = 2131820884;
    
    public static final int hp_real_name_id_card_tips = 2131820885;
    
    public static final int hp_real_name_name_tips = 2131820886;
    
    public static final int hp_real_name_phone_empty_tips = 2131820887;
    
    public static final int hp_real_name_phone_error_tips = 2131820888;
    
    public static final int hp_real_name_tips = 2131820889;
    
    public static final int hp_real_name_title = 2131820890;
    
    public static final int hp_real_other_id_title = 2131820891;
    
    public static final int hp_real_phone_hint = 2131820892;
    
    public static final int hp_real_phone_title = 2131820893;
    
    public static final int hp_save = 2131820894;
    
    public static final int hp_video_camera_title = 2131820895;
    
    public static final int hp_video_invite_title = 2131820896;
    
    public static final int hp_vip_card_des = 2131820897;
    
    /**
     * This is the last hp_ value. 2131820836 + 62 = 2131820898 confirms that the run is unbroken.
     */
    public static final int hp_vip_content_title = 2131820898;
    
    /**
     * The largest gap in the class: 2131820965 - 2131820898 = 67. It stands alone, with the next
     * value another 18 higher.
     */
    public static final int net_poor_tip = 2131820965;
    
    /**
     * This entry opens a final short run. The eight pickerview_ entries take 2131820983 to
     * 2131820990, and search_menu_title continues it at 2131820991.
     */
    public static final int pickerview_cancel = 2131820983;
    
    public static final int pickerview_day = 2131820984;
    
    public static final int pickerview_hours = 2131820985;
    
    public static final int pickerview_minutes = 2131820986;
    
    public static final int pickerview_month = 2131820987;
    
    public static final int pickerview_seconds = 2131820988;
    
    public static final int pickerview_submit = 2131820989;
    
    public static final int pickerview_year = 2131820990;
    
    public static final int search_menu_title = 2131820991;
    
    /**
     * After a step of 18 from 2131820991, this is the largest value here. It still fits in an int,
     * with 2147483647 - 2131821009 = 15662638 to spare, so no constant overflows.
     */
    public static final int status_bar_notification_info_overflow = 2131821009;
    
    /**
     * This is the only constructor, and it is private, so code outside the class can't call new
     * R$string(). There is no instance state to set up anyway.
     */
    private R$string() {}
}
