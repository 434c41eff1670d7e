/*
 * Maps each named Android string resource to its int identifier, so code can fetch localized text
 * through the platform's resource system. Every value follows the standard 0xPPTTEEEE layout: 0x7f
 * in the top byte for the package, 0x11 as the type byte shared by all fields here, and a 16-bit
 * entry index in the low half. A caller passes a constant to calls such as Context.getString or
 * TextView.setText(int), which look it up at run time in the app's resource table. The class keeps
 * no mutable state and cannot be instantiated.
 */
package com.galmenix.android.sdk;

/**
 * Each field is a static final int with a constant initializer, which Java treats as a constant
 * variable. Code that reads one embeds the number itself instead of loading this class at run
 * time, so changing a value here without rebuilding that code leaves it with the old number. The
 * same rule lets these fields serve as case labels in a switch over a resource ID. Because they
 * are final statics, they can be read from any thread without synchronization.
 */
public final class R$string {
    /**
     * Entry index 0x0000 makes this the lowest ID in the class: 0x7f110000 is 127 × 2^24 + 17 ×
     * 2^16 = 2131820544. The top byte 0x7f leaves the sign bit clear, so every ID here is a
     * positive int. Each is also far from 0, which Android reserves as the null resource ID, so
     * calling code can use 0 to mean no string.
     */
    public static final int abc_action_bar_home_description=0x7f110000;
    /**
     * Worked split: 0x7f110001 gives package 0x7f, type 0x11 and entry 1, which is 2131820545. An
     * ID is meaningful only against the resource table it was read from, so a saved or transmitted
     * number has to be resolved by the same app build rather than compared across builds.
     */
    public static final int abc_action_bar_up_description=0x7f110001;
    public static final int abc_action_menu_overflow_description=0x7f110002;
    public static final int abc_action_mode_done=0x7f110003;
    public static final int abc_activity_chooser_view_see_all=0x7f110004;
    public static final int abc_activitychooserview_choose_application=0x7f110005;
    public static final int abc_capital_off=0x7f110006;
    public static final int abc_capital_on=0x7f110007;
    /**
     * The nine abc_menu_*_shortcut_label constants sit on consecutive indices 0x08 to 0x10 (8 to
     * 16). Nothing in the class ties them to an order, though, so each label is fetched through
     * its own field rather than by adding an offset to abc_menu_alt_shortcut_label.
     */
    public static final int abc_menu_alt_shortcut_label=0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label=0x7f110009;
    public static final int abc_menu_delete_shortcut_label=0x7f11000a;
    public static final int abc_menu_enter_shortcut_label=0x7f11000b;
    public static final int abc_menu_function_shortcut_label=0x7f11000c;
    public static final int abc_menu_meta_shortcut_label=0x7f11000d;
    public static final int abc_menu_shift_shortcut_label=0x7f11000e;
    public static final int abc_menu_space_shortcut_label=0x7f11000f;
    public static final int abc_menu_sym_shortcut_label=0x7f110010;
    public static final int abc_prepend_shortcut_label=0x7f110011;
    public static final int abc_search_hint=0x7f110012;
    /**
     * The five abc_searchview_description_* IDs differ only in the last hex digit (0x13 to 0x17).
     * All values in this class rise strictly from top to bottom, so no two fields share a number
     * and == on IDs tells every string apart.
     */
    public static final int abc_searchview_description_clear=0x7f110013;
    public static final int abc_searchview_description_query=0x7f110014;
    public static final int abc_searchview_description_search=0x7f110015;
    public static final int abc_searchview_description_submit=0x7f110016;
    public static final int abc_searchview_description_voice=0x7f110017;
    public static final int abc_shareactionprovider_share_with=0x7f110018;
    public static final int abc_shareactionprovider_share_with_application=0x7f110019;
    public static final int abc_toolbar_collapse_description=0x7f11001a;
    /**
     * The index jumps here from 0x1a to 0x22 (26 to 34), so IDs are not consecutive across groups
     * and no ID may be derived from another by arithmetic; 0x7f110022 is 2131820544 + 34 =
     * 2131820578.
     */
    public static final int app_name=0x7f110022;
    /**
     * The hh_ group begins at entry 0x30 (48) and runs in name order to 0x122 (290) at
     * hh_waiting_room_num_start. Lookup happens at run time: if the running app's string table
     * holds no entry for an ID, Resources.getString throws Resources.NotFoundException rather than
     * returning null.
     */
    public static final int hh_activate_length_tip=0x7f110030;
    public static final int hh_activate_success=0x7f110031;
    public static final int hh_activate_title=0x7f110032;
    public static final int hh_add_member_max_tips=0x7f110033;
    public static final int hh_add_member_phone_hint=0x7f110034;
    public static final int hh_add_member_phone_title=0x7f110035;
    public static final int hh_album_name_all=0x7f110036;
    public static final int hh_alert_change_doctor_fail_tips=0x7f110037;
    public static final int hh_alert_change_doctor_tips=0x7f110038;
    public static final int hh_alert_common_cancel=0x7f110039;
    public static final int hh_alert_common_submit=0x7f11003a;
    public static final int hh_alert_confirm_btn=0x7f11003b;
    public static final int hh_alert_edit_confirm=0x7f11003c;
    public static final int hh_alert_edit_member=0x7f11003d;
    public static final int hh_alert_edit_member_for_service=0x7f11003e;
    public static final int hh_alert_i_known=0x7f11003f;
    public static final int hh_audio_record_error=0x7f110040;
    public static final int hh_auth_apply_btn=0x7f110041;
    public static final int hh_auth_dialog_content=0x7f110042;
    public static final int hh_auth_dialog_title=0x7f110043;
    public static final int hh_auth_refuse_btn=0x7f110044;
    public static final int hh_av_accept_btn=0x7f110045;
    public static final int hh_av_broke=0x7f110046;
    public static final int hh_av_calling_busy=0x7f110047;
    public static final int hh_av_change_camera=0x7f110048;
    public static final int hh_av_change_doctor=0x7f110049;
    public static final int hh_av_chat_error_tips=0x7f11004a;
    public static final int hh_av_chat_wait_expert_tip=0x7f11004b;
    public static final int hh_av_doctor_income_hint=0x7f11004c;
    public static final int hh_av_hangup_btn=0x7f11004d;
    public static final int hh_av_no_permission=0x7f11004e;
    public static final int hh_av_other_error=0x7f11004f;
    public static final int hh_av_other_platform=0x7f110050;
    public static final int hh_av_refuse_btn=0x7f110051;
    public static final int hh_av_remote_cancel=0x7f110052;
    public static final int hh_av_switch_audio_model=0x7f110053;
    public static final int hh_av_video_more=0x7f110054;
    public static final int hh_av_waiting_accept=0x7f110055;
    public static final int hh_av_waiting_connect=0x7f110056;
    /**
     * hh_button_apply (0x57) and hh_button_apply_default (0x58) are two separate resources with
     * their own IDs, as are the hh_button_sure pair. Nothing in this class links them, so any
     * choice between them is made by the calling code.
     */
    public static final int hh_button_apply=0x7f110057;
    public static final int hh_button_apply_default=0x7f110058;
    public static final int hh_button_back=0x7f110059;
    public static final int hh_button_ok=0x7f11005a;
    public static final int hh_button_original=0x7f11005b;
    public static final int hh_button_preview=0x7f11005c;
    public static final int hh_button_sure=0x7f11005d;
    public static final int hh_button_sure_default=0x7f11005e;
    public static final int hh_buy_drug_child_parent_tips=0x7f11005f;
    public static final int hh_call_dialog_title=0x7f110060;
    public static final int hh_call_dialog_title_bottom=0x7f110061;
    public static final int hh_call_protocol_alert=0x7f110062;
    public static final int hh_call_protocol_str=0x7f110063;
    /**
     * hh_cancel is entry 0x64, exactly 100 in decimal, so its full ID is 2131820644. It is a
     * different resource from hh_alert_common_cancel (0x39), hh_permission_cancel (0xbb) and the
     * other *_cancel fields, each of which is looked up by its own ID.
     */
    public static final int hh_cancel=0x7f110064;
    public static final int hh_card_del_btn_cancel=0x7f110065;
    public static final int hh_card_del_btn_del=0x7f110066;
    public static final int hh_card_del_message_tips=0x7f110067;
    public static final int hh_card_drug_rx_sample=0x7f110068;
    public static final int hh_card_expert_date_name=0x7f110069;
    public static final int hh_card_expert_date_time=0x7f11006a;
    public static final int hh_card_expert_success=0x7f11006b;
    public static final int hh_card_expert_title=0x7f11006c;
    public static final int hh_card_health_report_button=0x7f11006d;
    public static final int hh_card_id_take_photo_title=0x7f11006e;
    public static final int hh_carton_tips=0x7f11006f;
    public static final int hh_certificate_land_close=0x7f110070;
    public static final int hh_change_doctor_ok=0x7f110071;
    public static final int hh_chat_audio_expert_tip=0x7f110072;
    public static final int hh_chine_phone_start_show=0x7f110073;
    public static final int hh_close=0x7f110074;
    public static final int hh_comment_anonymous_submit=0x7f110075;
    public static final int hh_comment_button_commit=0x7f110076;
    public static final int hh_comment_change_doctor=0x7f110077;
    public static final int hh_comment_complaint=0x7f110078;
    public static final int hh_comment_feedback_content_hint=0x7f110079;
    public static final int hh_comment_feedback_phone_hint=0x7f11007a;
    public static final int hh_comment_main_need=0x7f11007b;
    public static final int hh_comment_main_not_need=0x7f11007c;
    public static final int hh_comment_main_tip=0x7f11007d;
    public static final int hh_comment_main_title=0x7f11007e;
    public static final int hh_comment_other_say=0x7f11007f;
    public static final int hh_comment_other_want_say=0x7f110080;
    public static final int hh_comment_satisfaction_evaluation=0x7f110081;
    public static final int hh_comment_satisfaction_title=0x7f110082;
    public static final int hh_comment_thanks_for_comment=0x7f110083;
    public static final int hh_comment_thanks_you=0x7f110084;
    public static final int hh_comment_title=0x7f110085;
    /**
     * The four hh_count_down_* entries take 0x86 to 0x89 (134 to 137). When a string holds format
     * specifiers, Context.getString(int, Object...) fills them using String.format rules. Too few
     * arguments, or arguments of the wrong type, throw at run time instead of leaving the
     * specifier as text.
     */
    public static final int hh_count_down_d=0x7f110086;
    public static final int hh_count_down_h=0x7f110087;
    public static final int hh_count_down_m=0x7f110088;
    public static final int hh_count_down_s=0x7f110089;
    public static final int hh_dev_tips=0x7f11008a;
    public static final int hh_doctor_add_chat_tips=0x7f11008b;
    public static final int hh_doctor_job_age=0x7f11008c;
    public static final int hh_doctor_leave_chat_tips=0x7f11008d;
    public static final int hh_drug_add_count_bottom_tips=0x7f11008e;
    public static final int hh_drug_add_count_btn_title=0x7f11008f;
    public static final int hh_drug_add_count_sub_tips=0x7f110090;
    public static final int hh_drug_add_count_sub_tips_choose=0x7f110091;
    public static final int hh_drug_add_count_tips=0x7f110092;
    public static final int hh_drug_add_count_title=0x7f110093;
    public static final int hh_drug_card_buy_for_re_call=0x7f110094;
    public static final int hh_drug_card_has_real_name_tips=0x7f110095;
    public static final int hh_drug_card_real_name_tips=0x7f110096;
    /**
     * TextView.setText has an int overload, which treats the value as a resource ID, and a
     * separate CharSequence overload. Concatenating hh_empty_text (0x97, entry 151) into a String
     * therefore produces the decimal digits 2131820695 instead of the text it names.
     */
    public static final int hh_empty_text=0x7f110097;
    /**
     * The ten hh_error_* fields, counting hh_error_tip_chat_connect_over_time, fill indices 0x98
     * to 0xa1 (152 to 161). Entries follow the character order of their names, which is why the
     * tip_ field sits between over_quality and type_conflict.
     */
    public static final int hh_error_file_type=0x7f110098;
    public static final int hh_error_no_video_activity=0x7f110099;
    public static final int hh_error_over_count=0x7f11009a;
    public static final int hh_error_over_count_default=0x7f11009b;
    public static final int hh_error_over_original_count=0x7f11009c;
    public static final int hh_error_over_original_size=0x7f11009d;
    public static final int hh_error_over_quality=0x7f11009e;
    public static final int hh_error_tip_chat_connect_over_time=0x7f11009f;
    public static final int hh_error_type_conflict=0x7f1100a0;
    public static final int hh_error_under_quality=0x7f1100a1;
    public static final int hh_expert_video_card_tips=0x7f1100a2;
    public static final int hh_face_verify_btn_title=0x7f1100a3;
    public static final int hh_face_verify_info_id_card=0x7f1100a4;
    public static final int hh_face_verify_info_name=0x7f1100a5;
    public static final int hh_face_verify_info_tips=0x7f1100a6;
    public static final int hh_face_verify_tip=0x7f1100a7;
    public static final int hh_face_web_title=0x7f1100a8;
    public static final int hh_guardian_face_verify_btn_title=0x7f1100a9;
    public static final int hh_health_manager_time_hint=0x7f1100aa;
    public static final int hh_health_manager_wait_tip=0x7f1100ab;
    /**
     * Context.getString resolves an ID against the current configuration, so the same constant,
     * such as hh_home_notify_real_name (0xac, 172), can return different text after a locale
     * change. Callers that cache the returned String keep the old text.
     */
    public static final int hh_home_notify_real_name=0x7f1100ac;
    public static final int hh_home_title=0x7f1100ad;
    public static final int hh_member_info_title=0x7f1100ae;
    public static final int hh_members_invite_dialog_other=0x7f1100af;
    public static final int hh_members_invite_dialog_title=0x7f1100b0;
    public static final int hh_multi_cancel_tips=0x7f1100b1;
    public static final int hh_multi_hearer_state_title_busy=0x7f1100b2;
    public static final int hh_multi_hearer_state_title_busy_tips=0x7f1100b3;
    public static final int hh_multi_hearer_state_title_leave=0x7f1100b4;
    public static final int hh_multi_hearer_state_title_leave_tips=0x7f1100b5;
    public static final int hh_multi_incoming_title=0x7f1100b6;
    public static final int hh_multi_wait_doctor_join=0x7f1100b7;
    public static final int hh_not_agree_tip=0x7f1100b8;
    public static final int hh_ocr_passport_empty=0x7f1100b9;
    public static final int hh_permission_alert_setting=0x7f1100ba;
    public static final int hh_permission_cancel=0x7f1100bb;
    public static final int hh_permission_go_setting=0x7f1100bc;
    public static final int hh_permission_sdcard_no_grand=0x7f1100bd;
    public static final int hh_permission_tips=0x7f1100be;
    public static final int hh_photo_grid_capture=0x7f1100bf;
    public static final int hh_photo_tips=0x7f1100c0;
    public static final int hh_photo_upload_success=0x7f1100c1;
    public static final int hh_privacy_button_cancel=0x7f1100c2;
    public static final int hh_privacy_button_ok=0x7f1100c3;
    public static final int hh_product_rights_more_title=0x7f1100c4;
    public static final int hh_protocol_title=0x7f1100c5;
    public static final int hh_real_name_act_title=0x7f1100c6;
    public static final int hh_real_name_alert_tip_cancel=0x7f1100c7;
    public static final int hh_real_name_alert_tip_submit=0x7f1100c8;
    public static final int hh_real_name_already=0x7f1100c9;
    public static final int hh_real_name_already_reselect=0x7f1100ca;
    public static final int hh_real_name_default_name=0x7f1100cb;
    public static final int hh_real_name_dialog_subtitle=0x7f1100cc;
    public static final int hh_real_name_dialog_title=0x7f1100cd;
    public static final int hh_real_name_empty=0x7f1100ce;
    public static final int hh_real_name_for_call_text=0x7f1100cf;
    public static final int hh_real_name_for_only_save_text=0x7f1100d0;
    public static final int hh_real_name_info_match_no=0x7f1100d1;
    public static final int hh_real_name_info_match_no_cancel=0x7f1100d2;
    public static final int hh_real_name_info_match_no_submit=0x7f1100d3;
    public static final int hh_real_name_less_7_alert_msg=0x7f1100d4;
    public static final int hh_real_name_less_7_tip=0x7f1100d5;
    public static final int hh_real_name_no=0x7f1100d6;
    public static final int hh_real_name_no_change=0x7f1100d7;
    public static final int hh_real_name_rx_top_tips=0x7f1100d8;
    public static final int hh_real_name_save_text=0x7f1100d9;
    public static final int hh_real_name_select_member=0x7f1100da;
    public static final int hh_real_name_select_member_cancel=0x7f1100db;
    public static final int hh_real_name_tips_in_video=0x7f1100dc;
    public static final int hh_real_name_video_change_member=0x7f1100dd;
    public static final int hh_relation_default_other=0x7f1100de;
    public static final int hh_relation_default_self=0x7f1100df;
    /**
     * Context.getText returns a CharSequence that keeps any styling markup in the resource, while
     * getString returns a plain String with that styling dropped. hh_rts_error through
     * hh_rts_loading_text (0xe0 to 0xe2, 224 to 226) work with either call.
     */
    public static final int hh_rts_error=0x7f1100e0;
    public static final int hh_rts_loading_failed=0x7f1100e1;
    public static final int hh_rts_loading_text=0x7f1100e2;
    public static final int hh_rx_create_title=0x7f1100e3;
    public static final int hh_sdk_back=0x7f1100e4;
    public static final int hh_sdk_back_home=0x7f1100e5;
    public static final int hh_sdk_card_button_wait_expert=0x7f1100e6;
    public static final int hh_sdk_change_doctor_fail=0x7f1100e7;
    public static final int hh_sdk_doctor_busy_tips=0x7f1100e8;
    /**
     * hh_sdk_doctor_busy_tips holds 0xe8 (232) and this field holds 0xea (234), and no field here
     * takes 0xe9. This is another case where stepping from one ID to the next by adding 1 lands on
     * a number that names nothing in this class.
     */
    public static final int hh_sdk_menu_close=0x7f1100ea;
    public static final int hh_sdk_more_function_title=0x7f1100eb;
    public static final int hh_sdk_multi_call_self_tips=0x7f1100ec;
    /**
     * Nothing in the int type marks these as string IDs, so the four hh_sdk_net_* values (0xed to
     * 0xf0) still compile when passed to a call expecting another resource kind. Only the class
     * and field names show which table they index.
     */
    public static final int hh_sdk_net_error=0x7f1100ed;
    public static final int hh_sdk_net_exception=0x7f1100ee;
    public static final int hh_sdk_net_json_error=0x7f1100ef;
    public static final int hh_sdk_net_time_out=0x7f1100f0;
    public static final int hh_sdk_ok=0x7f1100f1;
    public static final int hh_sdk_pay_success_tips=0x7f1100f2;
    public static final int hh_sdk_rts_end=0x7f1100f3;
    public static final int hh_sdk_rts_loading=0x7f1100f4;
    public static final int hh_sdk_rx_title=0x7f1100f5;
    public static final int hh_sdk_ssl_alert_button_cancel=0x7f1100f6;
    public static final int hh_sdk_ssl_alert_button_ok=0x7f1100f7;
    public static final int hh_sdk_ssl_verify_failed=0x7f1100f8;
    public static final int hh_sdk_upload_success_tips=0x7f1100f9;
    public static final int hh_sdk_upload_tips=0x7f1100fa;
    public static final int hh_self_face_verify_btn_title=0x7f1100fb;
    public static final int hh_setting_title=0x7f1100fc;
    public static final int hh_status_in_video=0x7f1100fd;
    public static final int hh_submit_btn_doing_text=0x7f1100fe;
    public static final int hh_submit_real_name_data_success=0x7f1100ff;
    public static final int hh_take_photo_send=0x7f110100;
    public static final int hh_third_service_cannot_for_member=0x7f110101;
    public static final int hh_tv_qr_close=0x7f110102;
    public static final int hh_tv_qr_countdown=0x7f110103;
    public static final int hh_tv_qr_subtitle=0x7f110104;
    public static final int hh_tv_qr_title=0x7f110105;
    public static final int hh_upload_image_path_error=0x7f110106;
    public static final int hh_upload_img_tip=0x7f110107;
    public static final int hh_video_change_doctor_title=0x7f110108;
    public static final int hh_video_chat_camera_closed=0x7f110109;
    public static final int hh_video_chat_close_camera=0x7f11010a;
    public static final int hh_video_chat_open_camera=0x7f11010b;
    public static final int hh_video_comment_complaint_empty=0x7f11010c;
    public static final int hh_video_connect_str=0x7f11010d;
    public static final int hh_video_end_tip=0x7f11010e;
    public static final int hh_video_need_pay=0x7f11010f;
    public static final int hh_video_need_pay_cancel=0x7f110110;
    public static final int hh_video_need_pay_submit=0x7f110111;
    public static final int hh_video_other_in=0x7f110112;
    public static final int hh_video_other_out=0x7f110113;
    public static final int hh_video_transfer_call_text=0x7f110114;
    public static final int hh_video_upload_error=0x7f110115;
    public static final int hh_video_upload_success=0x7f110116;
    /**
     * Names are used exactly as written: hh_waiting_cancel_doctor_cancle, hh_waiting_cancle and
     * hh_waiting_change_doctor_cancle are separate fields from hh_cancel. Code must refer to them
     * under these spellings or it won't compile.
     */
    public static final int hh_waiting_cancel_doctor_cancle=0x7f110117;
    public static final int hh_waiting_cancel_doctor_submit=0x7f110118;
    public static final int hh_waiting_cancel_doctor_tips=0x7f110119;
    public static final int hh_waiting_cancle=0x7f11011a;
    public static final int hh_waiting_change_doctor=0x7f11011b;
    public static final int hh_waiting_change_doctor_cancle=0x7f11011c;
    public static final int hh_waiting_change_doctor_submit=0x7f11011d;
    public static final int hh_waiting_change_doctor_tips=0x7f11011e;
    public static final int hh_waiting_room_ing=0x7f11011f;
    public static final int hh_waiting_room_num=0x7f110120;
    public static final int hh_waiting_room_num_end=0x7f110121;
    public static final int hh_waiting_room_num_start=0x7f110122;
    /**
     * The hp_ group runs from 0x124 (292) to 0x162 (354) with no gaps inside it, and index 0x123
     * goes to no field here. Resources.getIdentifier("hp_add_member_and_call", "string",
     * packageName) returns the same number by name at run time, or 0 when no string has that name.
     */
    public static final int hp_add_member_and_call=0x7f110124;
    public static final int hp_add_member_birthday_hint=0x7f110125;
    public static final int hp_add_member_birthday_title=0x7f110126;
    public static final int hp_add_member_name_hint=0x7f110127;
    public static final int hp_add_member_name_title=0x7f110128;
    public static final int hp_add_member_relation_hint=0x7f110129;
    public static final int hp_add_member_sex_hint=0x7f11012a;
    public static final int hp_add_member_sex_title=0x7f11012b;
    public static final int hp_address_title=0x7f11012c;
    public static final int hp_call_alert_multi_tips=0x7f11012d;
    public static final int hp_call_permission_tips=0x7f11012e;
    public static final int hp_call_select_member_title=0x7f11012f;
    public static final int hp_call_wait_str=0x7f110130;
    public static final int hp_card_detail_text=0x7f110131;
    public static final int hp_card_detail_text_end=0x7f110132;
    public static final int hp_card_drug_btn=0x7f110133;
    public static final int hp_card_drug_but_btn_order=0x7f110134;
    public static final int hp_card_drug_buy_btn=0x7f110135;
    public static final int hp_card_drug_name_title=0x7f110136;
    public static final int hp_card_drug_title=0x7f110137;
    public static final int hp_card_drug_title_can_not_buy=0x7f110138;
    public static final int hp_card_summary_name_title=0x7f110139;
    public static final int hp_card_summary_time_title=0x7f11013a;
    public static final int hp_doctor_job_title=0x7f11013b;
    public static final int hp_drug_buy_success_tips=0x7f11013c;
    public static final int hp_flash_title=0x7f11013d;
    public static final int hp_home_call_text=0x7f11013e;
    /**
     * Worked split of 0x7f11013f: the high 16 bits 0x7f11 are the package and type shared by the
     * whole class, and the low 16 bits 0x013f give entry 319.
     */
    public static final int hp_id_card_active_error=0x7f11013f;
    public static final int hp_id_card_ral=0x7f110140;
    public static final int hp_invitation_auto_set_hint=0x7f110141;
    public static final int hp_invite_expert_video_mini_title=0x7f110142;
    public static final int hp_invite_share_hint=0x7f110143;
    public static final int hp_invite_share_hint_cancel=0x7f110144;
    public static final int hp_invite_share_hint_submit=0x7f110145;
    public static final int hp_invite_video_mini_title=0x7f110146;
    public static final int hp_line_up_timeout=0x7f110147;
    public static final int hp_local_phone_call=0x7f110148;
    public static final int hp_member_ral=0x7f110149;
    public static final int hp_multi_error_tips=0x7f11014a;
    public static final int hp_other_id_card_error=0x7f11014b;
    public static final int hp_other_id_card_photo_empty=0x7f11014c;
    public static final int hp_parent_real_name_title=0x7f11014d;
    public static final int hp_prescription_tip=0x7f11014e;
    /**
     * The hp_real_* fields from 0x14f to 0x15d (335 to 349) take their relative values from name
     * order only, so comparing two of them says nothing about how their strings relate.
     */
    public static final int hp_real_id_hint=0x7f11014f;
    public static final int hp_real_id_title=0x7f110150;
    public static final int hp_real_name_account_name=0x7f110151;
    public static final int hp_real_name_bottom_tip=0x7f110152;
    public static final int hp_real_name_hint=0x7f110153;
    public static final int hp_real_name_id_card_empty_tips=0x7f110154;
    public static final int hp_real_name_id_card_tips=0x7f110155;
    public static final int hp_real_name_name_tips=0x7f110156;
    public static final int hp_real_name_phone_empty_tips=0x7f110157;
    public static final int hp_real_name_phone_error_tips=0x7f110158;
    public static final int hp_real_name_tips=0x7f110159;
    public static final int hp_real_name_title=0x7f11015a;
    public static final int hp_real_other_id_title=0x7f11015b;
    public static final int hp_real_phone_hint=0x7f11015c;
    public static final int hp_real_phone_title=0x7f11015d;
    public static final int hp_save=0x7f11015e;
    public static final int hp_video_camera_title=0x7f11015f;
    public static final int hp_video_invite_title=0x7f110160;
    public static final int hp_vip_card_des=0x7f110161;
    public static final int hp_vip_content_title=0x7f110162;
    /**
     * net_poor_tip jumps to 0x1a5 (421) from hp_vip_content_title at 0x162 (354), giving a full ID
     * of 2131820965.
     */
    public static final int net_poor_tip=0x7f1101a5;
    /**
     * The eight pickerview_* entries take 0x1b7 to 0x1be (439 to 446). The cancel and submit
     * labels are sorted among the time units by name rather than grouped by role, and
     * search_menu_title follows directly at 0x1bf (447).
     */
    public static final int pickerview_cancel=0x7f1101b7;
    public static final int pickerview_day=0x7f1101b8;
    public static final int pickerview_hours=0x7f1101b9;
    public static final int pickerview_minutes=0x7f1101ba;
    public static final int pickerview_month=0x7f1101bb;
    public static final int pickerview_seconds=0x7f1101bc;
    public static final int pickerview_submit=0x7f1101bd;
    public static final int pickerview_year=0x7f1101be;
    public static final int search_menu_title=0x7f1101bf;
    /**
     * At entry 0x1d1 (465), or 2131821009 in decimal, this is the highest ID in the class. Its
     * type byte 0x11 differs from the 0x14 used by R$xml, so a string ID can never equal an XML
     * resource ID from that class.
     */
    public static final int status_bar_notification_info_overflow=0x7f1101d1;

    /**
     * The private constructor, together with final on the class, stops both instances and
     * subclasses. Every member is static, so the constants are read as R$string.name and an
     * instance would hold nothing.
     */
    private R$string() {
    }
}
