package com.selroren.core.resources;

public final class R {
  private R() {}

  public static final class attr {
    public static int border_color_rn = 2130968723;

    public static int border_width_rn = 2130968724;

    public static int corner_radius = 2130969009;

    public static int lineColor = 2130969481;

    public static int lineOrientation = 2130969483;

    public static int lineSize = 2130969484;

    public static int lock_swipe = 2130969504;

    public static int markerActive = 2130969541;

    public static int markerActiveColor = 2130969542;

    public static int markerActiveStrokeWidth = 2130969543;

    public static int markerColor = 2130969544;

    public static int markerSize = 2130969545;

    public static int markerStrokeWidth = 2130969546;

    public static int markerTextColor = 2130969547;

    public static int markerTextSize = 2130969548;

    public static int mutate_background = 2130969689;

    public static int oval = 2130969717;

    private attr() {}
  }

  public static final class color {
    public static int colorAccent = 2131099701;

    public static int colorPrimary = 2131099705;

    public static int colorPrimaryDark = 2131099706;

    public static int coupon_not_valid_orange_color = 2131099733;

    public static int coupon_valid_green_color = 2131099734;

    public static int global_blue = 2131099790;

    public static int ic_launcher_background = 2131099794;

    public static int light_gray = 2131099795;

    public static int loading_content_transparent_background_color = 2131099796;

    public static int navigationBarColor = 2131100622;

    public static int primary_blue = 2131100629;

    public static int white = 2131100685;

    public static int worldPayTextColor = 2131100686;

    private color() {}
  }

  public static final class drawable {
    public static int beden_hero_mobile = 2131230850;

    public static int bg_look_detail = 2131230851;

    public static int bg_ma_vie_privee = 2131230852;

    public static int bg_splash_screen = 2131230853;

    public static int bg_splash_screen_en = 2131230854;

    public static int big_heart_bg = 2131230855;

    public static int big_heart_icon = 2131230856;

    public static int bikini_bg_beach = 2131230857;

    public static int bikini_combine_top_bg = 2131230858;

    public static int bikini_combine_top_bg_en = 2131230859;

    public static int boarder = 2131230860;

    public static int boarder_error_background = 2131230861;

    public static int boarder_error_container = 2131230862;

    public static int boarder_passive = 2131230863;

    public static int bra_guide_care_en = 2131230864;

    public static int bra_guide_care_tr = 2131230865;

    public static int club_logo = 2131230874;

    public static int contract_menu_minus_icon = 2131230913;

    public static int cover_club_sepetim = 2131230914;

    public static int dark_icons_search = 2131230915;

    public static int empty_category = 2131230922;

    public static int expand_menu_plus_icon = 2131231004;

    public static int group_1207 = 2131231009;

    public static int group_1208 = 2131231010;

    public static int guide_ayak = 2131231011;

    public static int guide_cocuk_kulotlu_corap = 2131231012;

    public static int guide_corap_en = 2131231013;

    public static int guide_corap_tr = 2131231014;

    public static int guide_plaj_eng = 2131231015;

    public static int guide_plaj_tr = 2131231016;

    public static int guide_sutyen_eng = 2131231017;

    public static int guide_sutyen_tr = 2131231018;

    public static int guide_yetiskin_kulotlu_corap = 2131231019;

    public static int ic_addresses = 2131231020;

    public static int ic_alert_pink = 2131231021;

    public static int ic_app_review = 2131231022;

    public static int ic_back_circle = 2131231028;

    public static int ic_barcode_new = 2131231029;

    public static int ic_bug = 2131231030;

    public static int ic_call_center = 2131231035;

    public static int ic_camera_new = 2131231038;

    public static int ic_cargo_truck = 2131231039;

    public static int ic_change_password = 2131231040;

    public static int ic_check = 2131231041;

    public static int ic_check_circle = 2131231042;

    public static int ic_circle_back_arrow = 2131231043;

    public static int ic_circle_next_arrow = 2131231044;

    public static int ic_clear_input = 2131231046;

    public static int ic_close_tutorial = 2131231051;

    public static int ic_collection = 2131231056;

    public static int ic_collection_filled = 2131231057;

    public static int ic_collection_middle_gray = 2131231058;

    public static int ic_communication_permissions = 2131231059;

    public static int ic_corporate = 2131231060;

    public static int ic_credit_card = 2131231061;

    public static int ic_critical_stock_alert = 2131231062;

    public static int ic_delivery = 2131231063;

    public static int ic_discount_ticket_pink = 2131231064;

    public static int ic_discounts = 2131231065;

    public static int ic_dot = 2131231066;

    public static int ic_downwards = 2131231067;

    public static int ic_edit = 2131231068;

    public static int ic_email_notification_big = 2131231069;

    public static int ic_facebook = 2131231072;

    public static int ic_favorites_empty = 2131231073;

    public static int ic_flash = 2131231074;

    public static int ic_get_directions = 2131231075;

    public static int ic_gift = 2131231076;

    public static int ic_google = 2131231077;

    public static int ic_heart_tick = 2131231078;

    public static int ic_hepsipay_horizontal = 2131231079;

    public static int ic_home_tab = 2131231080;

    public static int ic_home_tab_cart = 2131231081;

    public static int ic_home_tab_categories = 2131231082;

    public static int ic_home_tab_profile = 2131231083;

    public static int ic_info_big = 2131231084;

    public static int ic_info_circle = 2131231085;

    public static int ic_keyboard_arrow = 2131231086;

    public static int ic_language = 2131231088;

    public static int ic_list = 2131231090;

    public static int ic_logo = 2131231091;

    public static int ic_logo_white = 2131231092;

    public static int ic_logout = 2131231093;

    public static int ic_map = 2131231097;

    public static int ic_map_pin = 2131231098;

    public static int ic_medal = 2131231099;

    public static int ic_minus = 2131231100;

    public static int ic_more_help = 2131231101;

    public static int ic_more_screen_discount = 2131231102;

    public static int ic_multi_colors = 2131231108;

    public static int ic_my_discounted_tickets = 2131231109;

    public static int ic_my_favorites = 2131231110;

    public static int ic_my_location = 2131231111;

    public static int ic_my_orders = 2131231112;

    public static int ic_notification = 2131231113;

    public static int ic_notifications_big = 2131231115;

    public static int ic_order_track = 2131231116;

    public static int ic_password_invisible = 2131231117;

    public static int ic_password_visible = 2131231118;

    public static int ic_payment_card = 2131231119;

    public static int ic_pencil = 2131231120;

    public static int ic_pentilook = 2131231121;

    public static int ic_picker_dropdown = 2131231124;

    public static int ic_placeholder = 2131231125;

    public static int ic_plus = 2131231126;

    public static int ic_pointing_up = 2131231127;

    public static int ic_polygon = 2131231128;

    public static int ic_preferences = 2131231129;

    public static int ic_product_detail_review = 2131231130;

    public static int ic_profile = 2131231132;

    public static int ic_profile_empty = 2131231133;

    public static int ic_purchase_loading_big = 2131231134;

    public static int ic_qr_code = 2131231135;

    public static int ic_radio_button_selected = 2131231136;

    public static int ic_radio_button_unselected = 2131231137;

    public static int ic_rating_star_filled = 2131231138;

    public static int ic_rating_star_not_filled = 2131231139;

    public static int ic_repeat = 2131231140;

    public static int ic_return_and_change = 2131231141;

    public static int ic_right_arrow = 2131231142;

    public static int ic_rule = 2131231143;

    public static int ic_settings = 2131231145;

    public static int ic_star = 2131231146;

    public static int ic_stores = 2131231147;

    public static int ic_thumbs_down_big = 2131231148;

    public static int ic_thumbs_up = 2131231149;

    public static int ic_thumps_big = 2131231150;

    public static int ic_time_circle = 2131231151;

    public static int ic_touch_tap = 2131231152;

    public static int ic_up = 2131231153;

    public static int ic_upwards = 2131231154;

    public static int ic_user_lock = 2131231155;

    public static int ic_voice_new = 2131231156;

    public static int ic_worldpay = 2131231157;

    public static int ic_worldpay_horizontal = 2131231158;

    public static int ic_yapikredi = 2131231159;

    public static int ico_close_bg_circle_pink = 2131231160;

    public static int ico_close_bg_circle_white = 2131231161;

    public static int ico_fire = 2131231162;

    public static int ico_lightning = 2131231163;

    public static int icon_close = 2131231164;

    public static int icon_combine = 2131231165;

    public static int icon_heart_broke = 2131231166;

    public static int icon_smiling_hearts = 2131231167;

    public static int icon_trash = 2131231168;

    public static int icon_xl = 2131231169;

    public static int icons_back_arrow = 2131231170;

    public static int icons_bag = 2131231171;

    public static int icons_bag_red = 2131231172;

    public static int icons_bank_card_double_1 = 2131231173;

    public static int icons_bookmark_2 = 2131231174;

    public static int icons_bookmark_3 = 2131231175;

    public static int icons_bookmark_big = 2131231176;

    public static int icons_close_remove_1 = 2131231177;

    public static int icons_close_remove_2 = 2131231178;

    public static int icons_crypto = 2131231179;

    public static int icons_crypto_1 = 2131231180;

    public static int icons_crypto_1_pink = 2131231181;

    public static int icons_delete_2 = 2131231182;

    public static int icons_delivery_clock_time_2_1 = 2131231183;

    public static int icons_delivery_hand_1 = 2131231184;

    public static int icons_discount_ticket = 2131231185;

    public static int icons_discount_ticket_2 = 2131231186;

    public static int icons_favorite = 2131231187;

    public static int icons_heart_broken = 2131231188;

    public static int icons_info_circle_2 = 2131231189;

    public static int icons_keyboard_arrow = 2131231190;

    public static int icons_pin_1 = 2131231191;

    public static int icons_pin_2 = 2131231192;

    public static int icons_preferences = 2131231193;

    public static int icons_right_arrow = 2131231194;

    public static int icons_ringing_2_1 = 2131231195;

    public static int icons_speaker_megaphone_3_1 = 2131231196;

    public static int icons_store_3 = 2131231197;

    public static int icons_swap = 2131231198;

    public static int icons_unfavorite = 2131231199;

    public static int icons_upload_1 = 2131231200;

    public static int icons_whatsapp = 2131231201;

    public static int img_secure_payment = 2131231205;

    public static int light_icons_collage_view_module = 2131231206;

    public static int light_icons_keyboard_arrow = 2131231207;

    public static int light_icons_search = 2131231208;

    public static int light_icons_upload = 2131231209;

    public static int light_icons_view_module = 2131231210;

    public static int limited_stock_circle_fill = 2131231211;

    public static int logo_selroren_club = 2131231212;

    public static int logo_privee = 2131231213;

    public static int online_circle_fill = 2131231288;

    public static int selroren_award_page_image = 2131231289;

    public static int pin_enter_sms_mpass = 2131231290;

    public static int placeholder_sutyen = 2131231291;

    public static int size_guide_top_and_bottom_clothing_en = 2131231299;

    public static int size_guide_top_and_bottom_clothing_tr = 2131231300;

    public static int sub_categories_placeholder = 2131231302;

    public static int text_logo_personalized = 2131231304;

    public static int text_logo_personalized_en = 2131231305;

    public static int ic_verification_close = 2131231306;

    private drawable() {}
  }

  public static final class font {
    public static int libre_casion_italic = 2131296263;

    public static int worksans = 2131296265;

    public static int worksans_bold = 2131296266;

    public static int worksans_display = 2131296267;

    public static int worksans_extrabold = 2131296268;

    public static int worksans_light = 2131296269;

    public static int worksans_medium = 2131296270;

    public static int worksans_regular = 2131296271;

    private font() {}
  }

  public static final class id {
    public static int edtMasterPassCardCVV = 2131362043;

    public static int edtMasterPassCardNumber = 2131362044;

    public static int edtMasterPassSmsPin = 2131362045;

    public static int horizontal = 2131362160;

    public static int mPWebView = 2131362221;

    public static int txtInputLabel = 2131362557;

    public static int vertical = 2131362567;

    private id() {}
  }

  public static final class layout {
    public static int compose_view_masterpass_edittext = 2131558442;

    public static int content_full_screen_masterpass_webview = 2131558443;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;

    private mipmap() {}
  }

  public static final class raw {
    public static int bottomsheet_check = 2131886081;

    public static int checkout_siparis_aliniyor = 2131886082;

    public static int fav_ani = 2131886083;

    public static int hesabim_giris_yap = 2131886086;

    public static int like_animation = 2131886087;

    public static int new_loading = 2131886088;

    public static int phone_shield = 2131886089;

    public static int popover_welcome = 2131886090;

    public static int sepetim_bos = 2131886091;

    public static int success_icon = 2131886092;

    public static int time = 2131886093;

    public static int tutorial_1_bildirim = 2131886094;

    public static int tutorial_2_konum = 2131886095;

    public static int zuzu_button = 2131886096;

    public static int zuzzu_login_only_button = 2131886097;

    private raw() {}
  }

  public static final class string {
    public static int _1_capital_letter = 2131951616;

    public static int _1_lower_case_letter = 2131951617;

    public static int _1_number = 2131951618;

    public static int _8_charecter = 2131951619;

    public static int account_info_personal_info = 2131951647;

    public static int account_settings = 2131951648;

    public static int add_collection = 2131951650;

    public static int add_gift_wrap = 2131951651;

    public static int add_new_address_title = 2131951652;

    public static int add_new_collection = 2131951653;

    public static int add_new_delivery_address_city_spinner_prompt = 2131951654;

    public static int add_new_delivery_address_county_spinner_prompt = 2131951655;

    public static int add_new_delivery_address_hint = 2131951656;

    public static int add_new_delivery_address_neighborhood_spinner_prompt = 2131951657;

    public static int add_new_my_collection = 2131951658;

    public static int add_to_cart = 2131951659;

    public static int add_to_my_favorites = 2131951660;

    public static int add_your_first_collection_by_clicking_add_collection = 2131951661;

    public static int address_delete_pop_up_description = 2131951662;

    public static int address_delete_pop_up_title = 2131951663;

    public static int advantages = 2131951664;

    public static int all = 2131951670;

    public static int all_notifications = 2131951671;

    public static int all_products = 2131951672;

    public static int allow = 2131951673;

    public static int allow_location = 2131951674;

    public static int allow_notification = 2131951675;

    public static int allow_notifications_track_your_order_instantly = 2131951676;

    public static int already_registered_mail = 2131951677;

    public static int already_registered_phone_error = 2131951678;

    public static int amount = 2131951679;

    public static int amount_to_be_paid = 2131951680;

    public static int app_name = 2131951686;

    public static int approve = 2131951688;

    public static int approve_the_contract_and_become_a_selroren_friend = 2131951689;

    public static int are_you_sure_to_continue = 2131951690;

    public static int asset_statements = 2131951691;

    public static int available = 2131951692;

    public static int available_points = 2131951693;

    public static int back_icon = 2131951694;

    public static int become_selroren_friend = 2131951695;

    public static int big_heart_icon = 2131951696;

    public static int bikini_combine_back_view = 2131951697;

    public static int bikini_combine_front_view = 2131951698;

    public static int billing_address = 2131951699;

    public static int billing_address_same_checkbox = 2131951700;

    public static int birth_date_hint = 2131951701;

    public static int bottom_clothing = 2131951702;

    public static int bra_and_bikini_top = 2131951708;

    public static int bra_guide_care = 2131951709;

    public static int bra_size = 2131951710;

    public static int bug_report_add_media_button = 2131951711;

    public static int bug_report_button_subtitle = 2131951712;

    public static int bug_report_button_title = 2131951713;

    public static int bug_report_description_label = 2131951714;

    public static int bug_report_description_placeholder = 2131951715;

    public static int bug_report_floating_label = 2131951716;

    public static int bug_report_pick_release_task_title = 2131951717;

    public static int bug_report_screen_title = 2131951718;

    public static int bug_report_send_button = 2131951719;

    public static int bug_report_task_selection_hint = 2131951720;

    public static int bug_report_user_data_empty = 2131951721;

    public static int bug_report_user_data_subtitle = 2131951722;

    public static int bug_report_user_data_title = 2131951723;

    public static int buy_with_the_items_in_your_cart = 2131951724;

    public static int call_callcenter = 2131951725;

    public static int call_text = 2131951733;

    public static int campaign_code = 2131951734;

    public static int cancel_transaction = 2131951735;

    public static int card_no = 2131951736;

    public static int card_product_list_my_favorite_list = 2131951737;

    public static int cargo_tracking = 2131951738;

    public static int cart_free_cargo_limit_text = 2131951739;

    public static int cart_last_authentication_to_merge = 2131951740;

    public static int cart_remove_product_pop_up_button_text = 2131951741;

    public static int cart_remove_product_pop_up_desc = 2131951742;

    public static int cart_remove_product_pop_up_title = 2131951743;

    public static int cart_screen_earnings_Text = 2131951744;

    public static int cart_screen_top_bar_title = 2131951745;

    public static int cart_total_screen_confirm_price_button = 2131951746;

    public static int cart_total_screen_product_final_price_label = 2131951747;

    public static int cart_update_text = 2131951748;

    public static int change_email_screen_title = 2131951749;

    public static int change_email_success_message = 2131951750;

    public static int change_environment = 2131951751;

    public static int change_password_screen_current_password = 2131951752;

    public static int change_password_screen_new_password = 2131951753;

    public static int change_password_screen_new_password_repeat = 2131951754;

    public static int change_password_success_title = 2131951755;

    public static int change_phone_screen_title = 2131951756;

    public static int change_text = 2131951757;

    public static int check_information = 2131951761;

    public static int check_out_discount_codes_and_campaigns = 2131951762;

    public static int check_the_password_rules = 2131951763;

    public static int check_user_passive_account_button_text = 2131951764;

    public static int check_user_passive_account_desc = 2131951765;

    public static int check_user_passive_account_title = 2131951766;

    public static int check_user_password_reset_pop_up_desc = 2131951767;

    public static int check_user_password_reset_pop_up_title = 2131951768;

    public static int check_your_mail = 2131951769;

    public static int checkout_agreements_section_title = 2131951770;

    public static int checkout_charge_type_installment_text = 2131951771;

    public static int checkout_charge_type_one_shot_text = 2131951772;

    public static int checkout_confirm_and_finish_phone_empty = 2131951773;

    public static int checkout_consents_checkbox_error = 2131951774;

    public static int checkout_contract_of_sale_title = 2131951775;

    public static int checkout_deliver_to_address_tab_button = 2131951776;

    public static int checkout_empty_address_error = 2131951777;

    public static int checkout_empty_credit_card_error = 2131951778;

    public static int checkout_empty_data = 2131951779;

    public static int checkout_installment_cards_button_text = 2131951780;

    public static int checkout_payment_at_the_door_method_button = 2131951781;

    public static int checkout_payment_details_card_owner_name_hint = 2131951782;

    public static int checkout_payment_details_expiration_date_hint = 2131951783;

    public static int checkout_payment_options_section_title = 2131951784;

    public static int checkout_payment_with_credit_card_method_button = 2131951785;

    public static int checkout_pick_from_store_tab_button = 2131951786;

    public static int checkout_purchase_terms_agreement_title = 2131951787;

    public static int checkout_save_my_card_optional = 2131951788;

    public static int checkout_terms_and_sales_consents_full_text = 2131951789;

    public static int checkout_use_credit_card_point = 2131951790;

    public static int child_age = 2131951791;

    public static int choose_store = 2131951792;

    public static int choosing_store = 2131951793;

    public static int city_select = 2131951794;

    public static int clear_my_cart_buy_only_this_item = 2131951795;

    public static int cm = 2131951799;

    public static int code = 2131951800;

    public static int collection_name = 2131951801;

    public static int collection_selection = 2131951802;

    public static int combine_price = 2131951828;

    public static int combine_short = 2131951829;

    public static int combine_suggestions = 2131951830;

    public static int comment_kvkk_full_text = 2131951831;

    public static int comment_kvkk_partial_text = 2131951832;

    public static int comment_new_kvkk = 2131951833;

    public static int comment_star_five = 2131951834;

    public static int comment_star_four = 2131951835;

    public static int comment_star_one = 2131951836;

    public static int comment_star_three = 2131951837;

    public static int comment_star_two = 2131951838;

    public static int common_address = 2131951839;

    public static int common_all = 2131951840;

    public static int common_approve = 2131951841;

    public static int common_billing = 2131951842;

    public static int common_birthdate = 2131951843;

    public static int common_cancel = 2131951844;

    public static int common_check_information_text = 2131951845;

    public static int common_confirm = 2131951846;

    public static int common_continue = 2131951847;

    public static int common_discover = 2131951848;

    public static int common_error_title = 2131951849;

    public static int common_login = 2131951865;

    public static int common_multiple_error_title = 2131951866;

    public static int common_name = 2131951867;

    public static int common_ok = 2131951868;

    public static int common_password_error = 2131951870;

    public static int common_phone = 2131951871;

    public static int common_please_wait = 2131951872;

    public static int common_resend = 2131951873;

    public static int common_select = 2131951874;

    public static int common_sorry = 2131951877;

    public static int common_stores = 2131951878;

    public static int common_surname = 2131951879;

    public static int common_validate_link_sent = 2131951880;

    public static int complete_the_look = 2131951881;

    public static int complete_your_account = 2131951882;

    public static int confirm_order = 2131951884;

    public static int consent_detail_title = 2131951885;

    public static int contact_permission_title = 2131951886;

    public static int contact_permissions_save_success_message = 2131951887;

    public static int continue_with_get_it_to_my_address = 2131951888;

    public static int copied = 2131951889;

    public static int copy = 2131951890;

    public static int copy_code = 2131951891;

    public static int corporate_screen_text = 2131951893;

    public static int country_select = 2131951894;

    public static int coupon_code_to_clipboard = 2131951895;

    public static int coupon_not_found = 2131951896;

    public static int create_account = 2131951897;

    public static int cross_bra_size = 2131951898;

    public static int cross_bra_size_description = 2131951899;

    public static int date = 2131951900;

    public static int day = 2131951901;

    public static int delete_cart_pop_up_title = 2131951906;

    public static int deleted_card = 2131951907;

    public static int deleted_collection = 2131951908;

    public static int delivery_address_delete_button = 2131951909;

    public static int delivery_address_edit_button = 2131951910;

    public static int delivery_and_return = 2131951911;

    public static int delivery_method = 2131951912;

    public static int delivery_time = 2131951913;

    public static int delivery_type_title = 2131951914;

    public static int disable_membership = 2131951915;

    public static int disable_membershiped = 2131951916;

    public static int discount_applied_text = 2131951917;

    public static int discount_code = 2131951918;

    public static int download_an_app = 2131951919;

    public static int download_an_app_content = 2131951920;

    public static int drag_the_bar_above = 2131951921;

    public static int e_mail_or_phone_number = 2131951923;

    public static int earn_points_as_you_shop_you_win_ = 2131951924;

    public static int earned = 2131951925;

    public static int edit_address_title = 2131951926;

    public static int employee = 2131951927;

    public static int employee_score_could_not_be_applied = 2131951928;

    public static int empty_adres_title = 2131951929;

    public static int empty_adress_description = 2131951930;

    public static int enter_card_information = 2131951931;

    public static int enter_different_card_information = 2131951932;

    public static int enter_your_password_to_log_in = 2131951933;

    public static int enter_your_size_by_dragging_the_bar = 2131951934;

    public static int error_invalid_birthdate = 2131951942;

    public static int error_invalid_email = 2131951943;

    public static int error_invalid_name = 2131951944;

    public static int error_invalid_password = 2131951945;

    public static int error_invalid_phone = 2131951946;

    public static int error_invalid_profile_name = 2131951947;

    public static int error_invalid_profile_surname = 2131951948;

    public static int error_invalid_surname = 2131951949;

    public static int error_passwords_not_match = 2131951950;

    public static int error_something_wrong = 2131951951;

    public static int etk_information_text = 2131951953;

    public static int evaluate_the_product = 2131951954;

    public static int evaluate_your_shopping = 2131951955;

    public static int even_if_the_band_size_is_different_you_can_choose_a_cross_size_where_the_cup_volume_remains_the_same = 2131951956;

    public static int explore_more = 2131952010;

    public static int extra_color_available = 2131952012;

    public static int facebook = 2131952015;

    public static int facebook_app_id = 2131952016;

    public static int facebook_client_token = 2131952017;

    public static int favorite_addToCart_question_delete_button = 2131952022;

    public static int favorite_added_bottom_sheet_message = 2131952023;

    public static int favorite_choose_message_title = 2131952024;

    public static int favorites_add_success = 2131952025;

    public static int favorites_list_item_change_color_text = 2131952026;

    public static int favorites_list_item_change_piece_text = 2131952027;

    public static int favorites_list_item_change_size_button = 2131952028;

    public static int favorites_remove_success = 2131952029;

    public static int fb_login_protocol_scheme = 2131952030;

    public static int feedback_success_title = 2131952032;

    public static int female = 2131952033;

    public static int filter = 2131952034;

    public static int filters = 2131952035;

    public static int filters_will_be_deleted = 2131952036;

    public static int find_my_size_no_result_message = 2131952037;

    public static int follow_us_for_special_surprise_discounts = 2131952046;

    public static int force_update_cancelled_message = 2131952047;

    public static int force_update_close_app_button = 2131952048;

    public static int force_update_flow_unavailable_message = 2131952049;

    public static int force_update_go_to_play_store_button = 2131952050;

    public static int force_update_required_title = 2131952051;

    public static int force_update_start_failed_message = 2131952052;

    public static int forget_password_error_desc = 2131952053;

    public static int forget_password_success_title = 2131952054;

    public static int free_shipping_text = 2131952055;

    public static int friend = 2131952056;

    public static int gender = 2131952058;

    public static int go_back = 2131952062;

    public static int go_to_basket = 2131952063;

    public static int go_to_collection = 2131952064;

    public static int go_to_order_detail_message = 2131952065;

    public static int go_to_payment = 2131952066;

    public static int go_to_product = 2131952067;

    public static int go_to_settings = 2131952068;

    public static int good_choices_you_created_your_selroren_style = 2131952069;

    public static int google = 2131952070;

    public static int guest_registered_mail = 2131952075;

    public static int has_expired = 2131952076;

    public static int havent_logged_in_yet = 2131952078;

    public static int hello = 2131952079;

    public static int help_screen_delivery = 2131952080;

    public static int help_screen_help_text = 2131952081;

    public static int help_screen_payment = 2131952082;

    public static int help_screen_sustainability_text = 2131952083;

    public static int hepsi_pay = 2131952084;

    public static int home_screen_bottom_bar_cart = 2131952086;

    public static int home_screen_bottom_bar_categories = 2131952087;

    public static int home_screen_bottom_bar_main_page = 2131952088;

    public static int hour = 2131952089;

    public static int how_can_we_help_you = 2131952090;

    public static int how_do_i_use_world_pay = 2131952091;

    public static int how_doi_use_worldpay_content = 2131952092;

    public static int how_would_you_like_to_purchase_this_item = 2131952093;

    public static int i_am_over_18_years_old = 2131952094;

    public static int i_confirm_that_my_card_information_will_be_stored_with_the_masterpass_infrastructure = 2131952095;

    public static int i_will_determine = 2131952096;

    public static int i_will_login_with_password = 2131952097;

    public static int iban_information_cannot_be_empty = 2131952098;

    public static int if_ordered_with_selroren_account = 2131952100;

    public static int in_your_special_basket = 2131952103;

    public static int incorrect_login_code = 2131952104;

    public static int info_add_to_basket_success = 2131952106;

    public static int info_add_to_collection_success = 2131952107;

    public static int info_information = 2131952108;

    public static int init_error_repeat_button = 2131952109;

    public static int instruction_to_turn_on_android_notifications = 2131952110;

    public static int interest_free_installment_options = 2131952111;

    public static int interest_free_installments = 2131952112;

    public static int join_for_free = 2131952114;

    public static int keep_following = 2131952115;

    public static int kvkk_title_text = 2131952116;

    public static int language_english = 2131952117;

    public static int language_turkish = 2131952118;

    public static int large_sizes = 2131952119;

    public static int last_day = 2131952120;

    public static int last_day_s = 2131952121;

    public static int later = 2131952122;

    public static int least = 2131952123;

    public static int left_menu_links_term_of_Use = 2131952124;

    public static int let_s_check_if_you_have_an_account = 2131952125;

    public static int loading = 2131952126;

    public static int location_permission_description = 2131952127;

    public static int location_permission_title = 2131952128;

    public static int login = 2131952129;

    public static int login_code = 2131952130;

    public static int login_email = 2131952131;

    public static int login_forgot_password = 2131952132;

    public static int login_password = 2131952133;

    public static int login_requested_title = 2131952134;

    public static int login_sms_validation_screen_info_paragraph = 2131952135;

    public static int login_success_welcome_message = 2131952136;

    public static int login_title = 2131952137;

    public static int lover = 2131952138;

    public static int mail_error = 2131952222;

    public static int mail_lowercase = 2131952223;

    public static int maintenance_instructions = 2131952224;

    public static int male = 2131952225;

    public static int master_pass_credit_cart_bank_verification_approve = 2131952226;

    public static int master_pass_credit_cart_sms_verification_approve = 2131952227;

    public static int master_pass_credit_cart_sms_verification_code = 2131952228;

    public static int master_pass_remove_card_remove = 2131952229;

    public static int masterpass_error_e000 = 2131952230;

    public static int masterpass_error_e001 = 2131952231;

    public static int masterpass_error_e002 = 2131952232;

    public static int masterpass_error_e003 = 2131952233;

    public static int masterpass_error_e004 = 2131952234;

    public static int masterpass_error_e005 = 2131952235;

    public static int masterpass_error_e006 = 2131952236;

    public static int masterpass_error_e007 = 2131952237;

    public static int masterpass_error_e008 = 2131952238;

    public static int masterpass_error_e009 = 2131952239;

    public static int masterpass_error_e010 = 2131952240;

    public static int masterpass_error_e012 = 2131952241;

    public static int masterpass_generic_error = 2131952242;

    public static int material = 2131952243;

    public static int max_ratio_for_cart_total_error_message = 2131952266;

    public static int member = 2131952268;

    public static int min = 2131952269;

    public static int more_discount_tent = 2131952270;

    public static int more_help_screen_call_center = 2131952271;

    public static int more_help_screen_call_center_work_time = 2131952272;

    public static int more_investors_text = 2131952273;

    public static int more_new_season = 2131952274;

    public static int more_on_sale_text = 2131952275;

    public static int more_rate_app = 2131952276;

    public static int more_screen_stores = 2131952277;

    public static int more_screen_title = 2131952278;

    public static int more_subscription_title = 2131952279;

    public static int most = 2131952280;

    public static int my_body = 2131952347;

    public static int my_cards = 2131952348;

    public static int my_collections = 2131952349;

    public static int my_lists = 2131952350;

    public static int my_notification = 2131952351;

    public static int my_orders = 2131952352;

    public static int my_selroren_id = 2131952353;

    public static int my_points = 2131952354;

    public static int my_purchases = 2131952355;

    public static int my_size_edit_information = 2131952356;

    public static int my_size_no_product_popup_description = 2131952357;

    public static int my_size_no_product_popup_title = 2131952358;

    public static int my_sizes = 2131952359;

    public static int my_sizes_saved = 2131952360;

    public static int nationality = 2131952361;

    public static int navigation_menu_campaigns = 2131952365;

    public static int new_account = 2131952366;

    public static int new_register_close_popup_description = 2131952367;

    public static int new_register_close_popup_title = 2131952368;

    public static int new_register_kvvk_text = 2131952369;

    public static int new_register_kvvk_text_first_highlight = 2131952370;

    public static int new_register_star_card_first_highlight = 2131952371;

    public static int new_register_star_card_second_highlight = 2131952372;

    public static int new_register_star_card_text = 2131952373;

    public static int new_register_star_card_third_highlight = 2131952374;

    public static int new_registration_sms_validation_screen_info_paragraph = 2131952375;

    public static int news_letter_button_text = 2131952376;

    public static int news_letter_screen_title = 2131952377;

    public static int newsletter_info_full_text = 2131952378;

    public static int newsletter_membership_success = 2131952379;

    public static int next_page = 2131952380;

    public static int next_step = 2131952381;

    public static int no_collection = 2131952382;

    public static int not_refundable_text = 2131952383;

    public static int notification_tab_order = 2131952393;

    public static int notification_tab_personal = 2131952394;

    public static int notify_on_sale = 2131952395;

    public static int notify_stock_success_message = 2131952396;

    public static int number_of_products = 2131952397;

    public static int online = 2131952398;

    public static int or_simply_log_in = 2131952399;

    public static int order_consent_detail_title = 2131952400;

    public static int order_detail_delivery_cargo_name = 2131952401;

    public static int order_detail_delivery_number = 2131952402;

    public static int order_detail_delivery_return_tracking = 2131952403;

    public static int order_detail_delivery_return_tracking_cancel = 2131952404;

    public static int order_detail_product_cancel = 2131952405;

    public static int order_detail_store_delivery_type_label = 2131952406;

    public static int order_detail_summary_delivery_text = 2131952407;

    public static int order_detail_summary_order_summary = 2131952408;

    public static int order_detail_title = 2131952409;

    public static int order_info = 2131952410;

    public static int order_no = 2131952411;

    public static int order_no_hint = 2131952412;

    public static int order_no_small = 2131952413;

    public static int order_not_found = 2131952414;

    public static int order_refund_reason_title = 2131952415;

    public static int order_success_question_text = 2131952416;

    public static int order_success_title = 2131952417;

    public static int order_track_description = 2131952418;

    public static int order_tracking = 2131952419;

    public static int other = 2131952420;

    public static int our_cross_size_recommendation_pdp = 2131952421;

    public static int our_size_recommendation = 2131952422;

    public static int out_of_stock = 2131952423;

    public static int pantyhose = 2131952424;

    public static int pass_the_tape_measure_from_the_middle_of_the_chest_to_around_your_back = 2131952425;

    public static int passive_account_button_text = 2131952426;

    public static int passive_account_title = 2131952427;

    public static int password_invalid = 2131952428;

    public static int past_searches = 2131952430;

    public static int paste = 2131952431;

    public static int payment_completed_success_screen_continue_shopping_button = 2131952436;

    public static int payment_completed_success_user_registration_form_title = 2131952437;

    public static int payment_failed_screen_message = 2131952438;

    public static int payment_failed_screen_title = 2131952439;

    public static int payment_method = 2131952440;

    public static int selroren_club_logo = 2131952441;

    public static int selroren_club_small_consent_text = 2131952442;

    public static int penticlub_identity = 2131952443;

    public static int permission_location_content1 = 2131952445;

    public static int permission_location_content2 = 2131952446;

    public static int permission_notification_content1 = 2131952447;

    public static int permission_notification_content2 = 2131952448;

    public static int permission_notification_content3 = 2131952449;

    public static int phone_number_changed_success_content = 2131952450;

    public static int place_the_tape_measure_under_your_chest_and_around_your_back = 2131952451;

    public static int please_check_your_email_box = 2131952452;

    public static int please_enter_mail = 2131952453;

    public static int please_enter_your_code_completely = 2131952454;

    public static int please_select_the_products_you_wish_to_return_and_the_reason_for_return = 2131952455;

    public static int plp_product_not_found_category_desc = 2131952456;

    public static int point = 2131952457;

    public static int point_applied = 2131952458;

    public static int point_applied_text = 2131952459;

    public static int points_detail = 2131952460;

    public static int points_movements = 2131952461;

    public static int points_terms_of_use_detail = 2131952462;

    public static int popular_searches = 2131952463;

    public static int previous_page = 2131952465;

    public static int previous_step = 2131952466;

    public static int product_body_size_text = 2131952467;

    public static int product_count_label = 2131952468;

    public static int product_detail_alternative_variants = 2131952469;

    public static int product_details_screen_expected_delivery_date_range = 2131952470;

    public static int product_details_screen_find_in_store_button = 2131952471;

    public static int product_details_screen_find_my_size_button = 2131952472;

    public static int product_details_screen_product_explanation_title = 2131952473;

    public static int product_details_screen_product_notify_when_available_button = 2131952474;

    public static int product_details_screen_share_action_button = 2131952475;

    public static int product_details_screen_size_chart_button = 2131952476;

    public static int product_feedback_form_screen_yes_button = 2131952477;

    public static int product_not_found_message = 2131952478;

    public static int product_notify_when_stock_desc_new = 2131952479;

    public static int product_search_screen_filter_size_title = 2131952480;

    public static int product_search_screen_sort_title = 2131952481;

    public static int product_voice_search_hint = 2131952482;

    public static int products = 2131952483;

    public static int products_in_combination = 2131952484;

    public static int products_mix_and_match_screen_apply_button = 2131952485;

    public static int products_shown = 2131952486;

    public static int products_to_be_canceled = 2131952487;

    public static int profession = 2131952488;

    public static int profile_main_screen_logout = 2131952489;

    public static int purchase_loading_title = 2131952491;

    public static int qr_code_icon = 2131952492;

    public static int quick_buy = 2131952493;

    public static int ready_for_delivery_in_x_hours = 2131952496;

    public static int record_name = 2131952497;

    public static int refund_and_exchange_info_text = 2131952498;

    public static int register_consents_error_description = 2131952499;

    public static int register_consents_error_title = 2131952500;

    public static int register_invalid_birthdate_description = 2131952501;

    public static int register_kvkk_new_full_text = 2131952502;

    public static int register_kvkk_new_membership_clarification = 2131952503;

    public static int register_otp_remaining_text = 2131952504;

    public static int register_otp_screen_title = 2131952505;

    public static int register_otp_time_out_content_description = 2131952506;

    public static int register_otp_time_out_content_title = 2131952507;

    public static int registered_mail = 2131952508;

    public static int registered_mail_description = 2131952509;

    public static int remove_my_collection = 2131952510;

    public static int remove_to_my_favorites = 2131952511;

    public static int remove_to_my_lists = 2131952512;

    public static int repeat = 2131952513;

    public static int reset_filters = 2131952514;

    public static int reset_password_again = 2131952515;

    public static int reset_password_link_send = 2131952516;

    public static int reset_password_link_timeout = 2131952517;

    public static int reset_password_top_bar_title = 2131952518;

    public static int restart = 2131952519;

    public static int restored = 2131952520;

    public static int return_to_previous_selections = 2131952521;

    public static int returns_and_exchanges = 2131952522;

    public static int review_add_photo_description = 2131952523;

    public static int review_add_photo_title = 2131952524;

    public static int review_pick_from_gallery = 2131952525;

    public static int review_received_description = 2131952526;

    public static int review_received_title = 2131952527;

    public static int review_take_photo = 2131952528;

    public static int reviews_title = 2131952529;

    public static int running_out = 2131952530;

    public static int s_points_applied = 2131952531;

    public static int s_products_of_the_combination_were_added_to_the_cart = 2131952532;

    public static int s_quantity_size_s = 2131952533;

    public static int same_password = 2131952534;

    public static int save_my_body_information = 2131952535;

    public static int save_your_measurements_and_easily_apply_them_in_product_listings_by_activating_the_my_size_filter = 2131952536;

    public static int saved = 2131952537;

    public static int saveded = 2131952538;

    public static int search = 2131952539;

    public static int search_stock_empty_description = 2131952541;

    public static int search_stock_empty_title = 2131952542;

    public static int search_store_text = 2131952543;

    public static int search_with_barcode = 2131952544;

    public static int search_with_voice = 2131952545;

    public static int sec = 2131952549;

    public static int secure_for_3d = 2131952550;

    public static int secure_payment = 2131952551;

    public static int see_combine = 2131952552;

    public static int select_map_app = 2131952553;

    public static int select_my_size_information = 2131952554;

    public static int shipping_time = 2131952556;

    public static int shipping_type_title = 2131952557;

    public static int shop_for_s_become_a_selroren_lover = 2131952558;

    public static int shop_the_look_add_to_card_success_desc = 2131952559;

    public static int shop_the_look_add_to_card_success_title = 2131952560;

    public static int show_all_results = 2131952561;

    public static int show_all_s_products = 2131952562;

    public static int show_discounts = 2131952563;

    public static int show_product = 2131952564;

    public static int show_products = 2131952565;

    public static int show_products_suitable_for_my_category = 2131952566;

    public static int show_products_suitable_for_my_size = 2131952567;

    public static int show_qr = 2131952568;

    public static int show_qr_in_store = 2131952569;

    public static int show_qr_to_cashier = 2131952570;

    public static int show_stores_near_me = 2131952571;

    public static int show_terms_and_conditions = 2131952572;

    public static int size_select = 2131952575;

    public static int size_selection = 2131952576;

    public static int size_we_recommend_for_you = 2131952577;

    public static int slippers_and_shoes = 2131952578;

    public static int slippers_and_shoes_guide_step_1 = 2131952579;

    public static int slippers_and_shoes_guide_step_2 = 2131952580;

    public static int slippers_and_shoes_guide_step_3 = 2131952581;

    public static int slippers_and_shoes_size_label = 2131952582;

    public static int social_media_login_failed = 2131952584;

    public static int something_went_wrong_try_again_later = 2131952585;

    public static int sorry_no_combinations_found_at_the_moment = 2131952586;

    public static int sorry_no_combinations_found_in_this_category = 2131952587;

    public static int sorry_product_not_found = 2131952588;

    public static int specify_chest_circumference_measurement = 2131952589;

    public static int specify_foot_length_measurement = 2131952590;

    public static int specify_hip_circumference_measurement = 2131952591;

    public static int specify_waist_circumference_measurement = 2131952592;

    public static int specify_your_chest_size = 2131952593;

    public static int specify_your_size = 2131952594;

    public static int spent = 2131952595;

    public static int staff_score = 2131952596;

    public static int start_shopping = 2131952597;

    public static int stock_available = 2131952602;

    public static int stock_limited = 2131952603;

    public static int stock_running_out_text = 2131952604;

    public static int store = 2131952605;

    public static int store_get_directions = 2131952606;

    public static int store_location = 2131952607;

    public static int store_payment_option_detail = 2131952608;

    public static int stores_add_to_basket = 2131952609;

    public static int suggest_login_description_text = 2131952610;

    public static int suggest_login_description_text_pop_up = 2131952611;

    public static int support = 2131952613;

    public static int tabbar_account = 2131952616;

    public static int terminate_membership_question = 2131952618;

    public static int thank_you_for_choosing_turkey_s_fastest_growing_shopping_application = 2131952619;

    public static int the_access_code_has_expired = 2131952620;

    public static int there_are_currently_no_products_in_the_collection = 2131952621;

    public static int there_are_no_opportunities_at_the_moment_but_special_surprises_will_be_here_for_you = 2131952622;

    public static int there_are_products_in_your_cart = 2131952623;

    public static int this_purchase_earns_s_points = 2131952624;

    public static int to_continue_return_to_the_s_mobile_application_and_complete_your_payment_transaction = 2131952628;

    public static int to_log_in_with_your_e_mail_address1 = 2131952629;

    public static int to_log_in_with_your_e_mail_address2 = 2131952630;

    public static int top_clothing = 2131952633;

    public static int total_point = 2131952634;

    public static int total_points = 2131952635;

    public static int touch_tap_icon = 2131952636;

    public static int town_select = 2131952637;

    public static int unknown = 2131952646;

    public static int update = 2131952647;

    public static int usage_place = 2131952648;

    public static int use = 2131952649;

    public static int use_discount_code = 2131952650;

    public static int use_in_store = 2131952651;

    public static int use_online = 2131952652;

    public static int use_points = 2131952653;

    public static int used_and_expired = 2131952654;

    public static int user_contact_preferences_screen_call_center_and_phone_checkbox = 2131952655;

    public static int user_contact_preferences_screen_email_checkbox = 2131952656;

    public static int user_contact_preferences_screen_sms_checkbox = 2131952657;

    public static int user_contact_preferences_screen_whatsapp_checkbox = 2131952658;

    public static int user_login_or_register_screen_continue_as_guest = 2131952659;

    public static int user_login_screen_button_forget_password = 2131952660;

    public static int user_login_screen_invalid_user_birthday_message = 2131952661;

    public static int user_login_screen_passwords_do_not_match_message = 2131952662;

    public static int user_profile_addresses_screen_title = 2131952663;

    public static int user_profile_details_save_success_message = 2131952664;

    public static int user_profile_details_save_success_title = 2131952665;

    public static int user_profile_details_screen_name = 2131952666;

    public static int user_profile_details_screen_new_email = 2131952667;

    public static int user_profile_details_screen_new_phone = 2131952668;

    public static int user_profile_details_screen_surname = 2131952669;

    public static int user_profile_personal_change_password_screen_title = 2131952670;

    public static int user_register_form_screen_desc_text = 2131952671;

    public static int user_register_otp_title = 2131952672;

    public static int valid_today_and_can_be_used_once = 2131952675;

    public static int verification_code_description = 2131952676;

    public static int verification_code_description_guest = 2131952677;

    public static int we_cannot_access_your_score_information_at_the_moment_try_again_after_a_short_while = 2131952678;

    public static int we_could_not_find_a_store_with_the_products_in_your_cart_currently_in_stock = 2131952679;

    public static int we_found_products_that_you_will_love = 2131952680;

    public static int we_found_the_perfect_products_for_you = 2131952681;

    public static int we_just_need_some_information = 2131952682;

    public static int whatsapp_consent_popup_approve = 2131952683;

    public static int whatsapp_consent_popup_checkbox_text = 2131952684;

    public static int whatsapp_consent_popup_contract_highlight = 2131952685;

    public static int whatsapp_consent_popup_description = 2131952686;

    public static int whatsapp_consent_popup_title = 2131952687;

    public static int whatsapp_support = 2131952688;

    public static int where_is_my_cargo = 2131952689;

    public static int wonderful = 2131952690;

    public static int would_you_like_to_use_your_cards_registered_to_masterpass = 2131952691;

    public static int wrong_otp_error = 2131952692;

    public static int ya_da = 2131952693;

    public static int you_can_continue_with_the_get_it_delivered_to_my_address_option = 2131952694;

    public static int you_can_filter_again_with_different_selections = 2131952695;

    public static int you_can_use_it_on_the_cart_page = 2131952696;

    public static int you_have_a_masterpass_account = 2131952697;

    public static int you_have_no_orders = 2131952698;

    public static int you_have_no_points = 2131952699;

    public static int you_have_no_points_error_message = 2131952700;

    public static int you_re_about_to_miss_out_on_great_benefits = 2131952701;

    public static int you_re_about_to_miss_out_on_great_benefits_content = 2131952702;

    public static int your_card_information_masterpass_it_is_stored_with_its_infrastructure = 2131952703;

    public static int your_order_has_been_received_successfully = 2131952704;

    public static int your_order_number = 2131952705;

    public static int your_request_has_been_received = 2131952706;

    public static int your_request_to_be_notified_about_a_discount_has_been_received = 2131952707;

    public static int your_request_to_notify_me_when_it_arrives_has_been_received = 2131952708;

    public static int your_staff_points_s_therefore_your_basket_amount_should_be_at_most_s = 2131952709;

    public static int yurtici_cargo_refund_code = 2131952710;

    private string() {}
  }

  public static final class style {
    public static int MaterialAlertDialog_Rounded = 2132017502;

    public static int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded = 2132017654;

    public static int Theme_SelrorenScreen = 2132017924;

    private style() {}
  }

  public static final class styleable {
    public static int LockableViewPager_lock_swipe = 0;

    public static int[] LockableViewPager = {
      2130969504
    };

    public static int RoundedImageView_android_scaleType = 0;

    public static int RoundedImageView_border_color_rn = 1;

    public static int RoundedImageView_border_width_rn = 2;

    public static int RoundedImageView_corner_radius = 3;

    public static int RoundedImageView_mutate_background = 4;

    public static int RoundedImageView_oval = 5;

    public static int[] RoundedImageView = {
      16843037, 2130968723, 2130968724, 2130969009, 2130969689, 2130969717
    };

    public static int TimelineView_lineColor = 0;

    public static int TimelineView_lineOrientation = 1;

    public static int TimelineView_lineSize = 2;

    public static int TimelineView_markerActive = 3;

    public static int TimelineView_markerActiveColor = 4;

    public static int TimelineView_markerActiveStrokeWidth = 5;

    public static int TimelineView_markerColor = 6;

    public static int TimelineView_markerSize = 7;

    public static int TimelineView_markerStrokeWidth = 8;

    public static int TimelineView_markerTextColor = 9;

    public static int TimelineView_markerTextSize = 10;

    public static int[] TimelineView = {
      2130969481, 2130969483, 2130969484, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548
    };

    private styleable() {}
  }
}
