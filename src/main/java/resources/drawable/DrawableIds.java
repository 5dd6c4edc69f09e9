/*
 * Holds a flat table of int identifiers, one public static final field per named drawable, with
 * only the values themselves and no lookup logic. Most fields have constant initializers, so the
 * compiler copies their values into any class that reads them. Three are blank finals filled in by
 * the static block, so readers fetch those at run time after this class is initialized. Values
 * rise strictly in declaration order and no two repeat, though some runs are separated by gaps. No
 * call order is needed beyond the JVM's own class initialization.
 */
package resources.drawable;

/**
 * Declared final so no subclass can exist. With no constructor written, the compiler supplies a
 * public no-argument one, and an instance would hold no state since every field is static.
 */
public final class DrawableIds {
    /**
     * From here through abc_vector_test the values step by exactly one per line, 2131230727 up to
     * 2131230805. A new name inserted inside this run with the next integer would collide with its
     * neighbour, so check the whole table before picking a value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The sequence jumps from 2131230805 to 2131230830 here, and no field in this class uses the
     * skipped values. Similar gaps recur further down, so the values stay in order but are not
     * contiguous.
     */
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    /**
     * Blank final: it has no initializer, so it is not a constant expression and cannot be used as
     * a switch case label or an annotation element. Its value 2131230832, set in the static block,
     * still falls between avd_show_password and bg_btn in the ascending order.
     */
    public static final int back_normal;
    public static final int bg_btn = 2131230840;
    public static final int bg_btn_boradless = 2131230841;
    public static final int bg_btn_round = 2131230842;
    public static final int bg_item_selector = 2131230860;
    public static final int bg_white_round = 2131230880;
    public static final int btn_checkbox_checked_mtrl = 2131230889;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230890;
    public static final int btn_checkbox_unchecked_mtrl = 2131230891;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230892;
    public static final int btn_radio_off_mtrl = 2131230896;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230897;
    public static final int btn_radio_on_mtrl = 2131230898;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230899;
    /**
     * Another blank final, given 2131230903 below. That lies between
     * btn_radio_on_to_off_mtrl_animation at 2131230899 and def_btn_press_bg at 2131231073, so the
     * table stays sorted.
     */
    public static final int button_selector;
    public static final int def_btn_press_bg = 2131231073;
    public static final int design_bottom_navigation_item_background = 2131231074;
    public static final int design_fab_background = 2131231075;
    public static final int design_ic_visibility = 2131231076;
    public static final int design_ic_visibility_off = 2131231077;
    public static final int design_password_eye = 2131231078;
    public static final int design_snackbar_background = 2131231079;
    public static final int divider_4 = 2131231085;
    public static final int divider_8 = 2131231086;
    /**
     * Blank final set to 2131231124 in the static block, exactly one less than
     * header_city_bg_press on the next line, so the two stay adjacent in numeric order.
     */
    public static final int header_city_bg;
    public static final int header_city_bg_press = 2131231125;
    public static final int ic_mtrl_checked_circle = 2131231206;
    public static final int ic_mtrl_chip_checked_black = 2131231207;
    public static final int ic_mtrl_chip_checked_circle = 2131231208;
    public static final int ic_mtrl_chip_close_circle = 2131231209;
    /**
     * The material_ic run skips 2131231978 and 2131231979 between the left and right arrow
     * entries, so those two numbers are unused in this table.
     */
    public static final int material_ic_calendar_black_24dp = 2131231974;
    public static final int material_ic_clear_black_24dp = 2131231975;
    public static final int material_ic_edit_black_24dp = 2131231976;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231977;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231980;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231981;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231982;
    public static final int mtrl_dialog_background = 2131232058;
    public static final int mtrl_dropdown_arrow = 2131232059;
    public static final int mtrl_ic_arrow_drop_down = 2131232060;
    public static final int mtrl_ic_arrow_drop_up = 2131232061;
    public static final int mtrl_ic_cancel = 2131232062;
    public static final int mtrl_ic_error = 2131232063;
    public static final int mtrl_popupmenu_background = 2131232064;
    public static final int mtrl_popupmenu_background_dark = 2131232065;
    public static final int mtrl_tabs_default_indicator = 2131232066;
    public static final int navigation_empty_icon = 2131232087;
    public static final int notification_action_background = 2131232154;
    public static final int notification_bg = 2131232155;
    public static final int notification_bg_low = 2131232156;
    public static final int notification_bg_low_normal = 2131232157;
    public static final int notification_bg_low_pressed = 2131232158;
    public static final int notification_bg_normal = 2131232159;
    public static final int notification_bg_normal_pressed = 2131232160;
    public static final int notification_icon_background = 2131232161;
    public static final int notification_template_icon_bg = 2131232162;
    public static final int notification_template_icon_low_bg = 2131232163;
    public static final int notification_tile_bg = 2131232164;
    public static final int notify_panel_notification_icon_bg = 2131232165;
    public static final int press_def_bg = 2131232219;
    public static final int test_custom_background = 2131232370;
    public static final int tooltip_frame_dark = 2131232373;
    public static final int tooltip_frame_light = 2131232374;
    public static final int transparent = 2131232385;
    public static final int white_selector = 2131232544;
    /**
     * Last and largest value in the table. A field appended after it keeps the ascending order
     * only if it gets a larger number than 2131232547.
     */
    public static final int windowBackground = 2131232547;

    // These ids are assigned at class initialization instead of being compile-time constants.
    static {
        // Each blank final must be assigned exactly once here; dropping or duplicating one of
        // these three lines is a compile error. Because the assignment runs during class
        // initialization, reading back_normal is what triggers that initialization. Reads of the
        // constant fields above do not, because they compile to literal values.
        back_normal = 2131230832;
        // A new number here reaches every reader without recompiling them, since they load the
        // field at run time. Changing a constant-initialized field instead leaves old copies in
        // any class compiled against the previous value.
        button_selector = 2131230903;
        // If another class's static initializer reads header_city_bg while this class is part-way
        // through its own initialization in a cycle, it sees the default 0, because this
        // assignment has not run yet.
        header_city_bg = 2131231124;
    }
}
