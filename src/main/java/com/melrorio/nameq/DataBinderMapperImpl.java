/*
 * Resolves Android layout resource ids and root-view tags into data-binding objects for 171
 * layouts. A static table turns each R.layout id into a local index from 1 to 171. getDataBinder
 * looks the id up, reads the root view's tag, and passes the index to one of four bind methods
 * chosen by (index - 1) / 50. Each bind method checks the tag against one expected
 * "layout/<name>_0" string and builds one binding class over the view. getLayoutId goes the other
 * way, from a tag to an R.layout id through reflection, and answers nonzero only for ids in the
 * same table.
 */
package com.melrorio.nameq;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper keeps no per-instance state; every lookup reads the static layoutIds table, so any
 * number of instances behave alike. Adding a layout takes three matching edits: a put in the
 * static block, a case in the bind method that owns the new index, and, once indices pass 200, a
 * new block case in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local indices 1..171 used by the bind methods below.
    private static final SparseIntArray layoutIds = new SparseIntArray(171);
    static {
        // Index 1 is the lowest value. getDataBinder computes (1 - 1) / 50 = 0 for it, which
        // selects bindLayoutIds1To50.
        layoutIds.put(R.layout.activity_add_name_card, 1);
        layoutIds.put(R.layout.activity_add_report, 2);
        layoutIds.put(R.layout.activity_alarm, 3);
        layoutIds.put(R.layout.activity_association_enroll, 4);
        layoutIds.put(R.layout.activity_association_notice, 5);
        layoutIds.put(R.layout.activity_association_notice2, 6);
        layoutIds.put(R.layout.activity_association_notice_detail, 7);
        layoutIds.put(R.layout.activity_association_notice_info, 8);
        layoutIds.put(R.layout.activity_association_notice_list, 9);
        layoutIds.put(R.layout.activity_association_notice_list2, 10);
        layoutIds.put(R.layout.activity_association_notice_write, 11);
        layoutIds.put(R.layout.activity_assocication_detail, 12);
        layoutIds.put(R.layout.activity_attendance, 13);
        layoutIds.put(R.layout.activity_card_detail, 14);
        layoutIds.put(R.layout.activity_card_detail_edit, 15);
        layoutIds.put(R.layout.activity_card_list_group, 16);
        layoutIds.put(R.layout.activity_card_search, 17);
        layoutIds.put(R.layout.activity_certification, 18);
        layoutIds.put(R.layout.activity_company_detail_web_view3, 19);
        layoutIds.put(R.layout.activity_company_name_card, 20);
        layoutIds.put(R.layout.activity_companydetail_web_view1, 21);
        layoutIds.put(R.layout.activity_companydetail_web_view2, 22);
        layoutIds.put(R.layout.activity_create_room, 23);
        layoutIds.put(R.layout.activity_customer, 24);
        layoutIds.put(R.layout.activity_customer_inquire, 25);
        layoutIds.put(R.layout.activity_customer_list, 26);
        layoutIds.put(R.layout.activity_customer_risk_join, 27);
        layoutIds.put(R.layout.activity_customer_select, 28);
        layoutIds.put(R.layout.activity_efficiency, 29);
        layoutIds.put(R.layout.activity_exchange, 30);
        layoutIds.put(R.layout.activity_exchange2, 31);
        layoutIds.put(R.layout.activity_exchange_room, 32);
        layoutIds.put(R.layout.activity_forgot, 33);
        layoutIds.put(R.layout.activity_foundation_list, 34);
        layoutIds.put(R.layout.activity_google_map, 35);
        layoutIds.put(R.layout.activity_group_exchange, 36);
        layoutIds.put(R.layout.activity_group_select, 37);
        layoutIds.put(R.layout.activity_insert_profile, 38);
        layoutIds.put(R.layout.activity_login, 39);
        layoutIds.put(R.layout.activity_main, 40);
        layoutIds.put(R.layout.activity_map_list, 41);
        layoutIds.put(R.layout.activity_memo, 42);
        layoutIds.put(R.layout.activity_memo_list, 43);
        layoutIds.put(R.layout.activity_my_profile_edit, 44);
        layoutIds.put(R.layout.activity_my_profile_edit3, 45);
        layoutIds.put(R.layout.activity_name_card, 46);
        layoutIds.put(R.layout.activity_name_card_select, 47);
        layoutIds.put(R.layout.activity_news, 48);
        layoutIds.put(R.layout.activity_notice_detail, 49);
        // Index 50 is the last one in the first block, since (50 - 1) / 50 = 49 / 50 = 0 in
        // integer division.
        layoutIds.put(R.layout.activity_rank_edit, 50);
        // Index 51 starts the second block: (51 - 1) / 50 = 1, which selects bindLayoutIds51To100.
        layoutIds.put(R.layout.activity_report, 51);
        layoutIds.put(R.layout.activity_report_list_fragment, 52);
        layoutIds.put(R.layout.activity_select_from_name_card, 53);
        layoutIds.put(R.layout.activity_select_from_shared_group, 54);
        layoutIds.put(R.layout.activity_select_member, 55);
        layoutIds.put(R.layout.activity_selection_list, 56);
        layoutIds.put(R.layout.activity_separate, 57);
        layoutIds.put(R.layout.activity_setting, 58);
        layoutIds.put(R.layout.activity_shared_card_alarm, 59);
        layoutIds.put(R.layout.activity_shared_name_card, 60);
        layoutIds.put(R.layout.activity_sign_up, 61);
        layoutIds.put(R.layout.activity_smart_card_contact, 62);
        layoutIds.put(R.layout.activity_smart_card_select, 63);
        layoutIds.put(R.layout.activity_splash, 64);
        layoutIds.put(R.layout.activity_taskdetail, 65);
        layoutIds.put(R.layout.activity_terms, 66);
        layoutIds.put(R.layout.activity_web_view, 67);
        layoutIds.put(R.layout.activity_web_view2, 68);
        layoutIds.put(R.layout.activity_web_view3, 69);
        layoutIds.put(R.layout.activity_web_view_normal, 70);
        layoutIds.put(R.layout.activity_write_report, 71);
        layoutIds.put(R.layout.card_list_fragment, 72);
        layoutIds.put(R.layout.dialog_checkable, 73);
        layoutIds.put(R.layout.dialog_company_list, 74);
        layoutIds.put(R.layout.dialog_confirm, 75);
        layoutIds.put(R.layout.dialog_custom_share_request, 76);
        layoutIds.put(R.layout.dialog_customview, 77);
        layoutIds.put(R.layout.dialog_customview2, 78);
        layoutIds.put(R.layout.dialog_exchange, 79);
        layoutIds.put(R.layout.dialog_expandable, 80);
        layoutIds.put(R.layout.dialog_extend, 81);
        layoutIds.put(R.layout.dialog_grade_friendly, 82);
        layoutIds.put(R.layout.dialog_group_list, 83);
        layoutIds.put(R.layout.dialog_input, 84);
        layoutIds.put(R.layout.dialog_inquire, 85);
        layoutIds.put(R.layout.dialog_invite, 86);
        layoutIds.put(R.layout.dialog_list, 87);
        layoutIds.put(R.layout.dialog_pop_up_image, 88);
        layoutIds.put(R.layout.dialog_request_share, 89);
        layoutIds.put(R.layout.dialog_select_customer, 90);
        layoutIds.put(R.layout.dialog_selectable, 91);
        layoutIds.put(R.layout.dialog_set_grade, 92);
        layoutIds.put(R.layout.fragment_account_setting, 93);
        layoutIds.put(R.layout.fragment_add_card, 94);
        layoutIds.put(R.layout.fragment_alarm, 95);
        layoutIds.put(R.layout.fragment_alarm_setting, 96);
        layoutIds.put(R.layout.fragment_app_alarm, 97);
        layoutIds.put(R.layout.fragment_assocation_notice_list, 98);
        layoutIds.put(R.layout.fragment_assocation_notice_list2, 99);
        // Index 100 still belongs to the second block, because (100 - 1) / 50 = 99 / 50 = 1.
        layoutIds.put(R.layout.fragment_association_alarm, 100);
        // Index 101 opens the third block: (101 - 1) / 50 = 2 selects bindLayoutIds101To150.
        layoutIds.put(R.layout.fragment_association_list, 101);
        layoutIds.put(R.layout.fragment_association_list2, 102);
        layoutIds.put(R.layout.fragment_associationmain, 103);
        layoutIds.put(R.layout.fragment_auth_company, 104);
        layoutIds.put(R.layout.fragment_card_list, 105);
        layoutIds.put(R.layout.fragment_change_password, 106);
        layoutIds.put(R.layout.fragment_customer_center, 107);
        layoutIds.put(R.layout.fragment_customer_company, 108);
        layoutIds.put(R.layout.fragment_customer_menu, 109);
        layoutIds.put(R.layout.fragment_customer_reports, 110);
        layoutIds.put(R.layout.fragment_duplicated, 111);
        layoutIds.put(R.layout.fragment_duplicated_card_list, 112);
        layoutIds.put(R.layout.fragment_favorite_function, 113);
        layoutIds.put(R.layout.fragment_home, 114);
        layoutIds.put(R.layout.fragment_menu_customer, 115);
        layoutIds.put(R.layout.fragment_my_page, 116);
        layoutIds.put(R.layout.fragment_my_service, 117);
        layoutIds.put(R.layout.fragment_name_card, 118);
        layoutIds.put(R.layout.fragment_name_card_setting, 119);
        layoutIds.put(R.layout.fragment_notice, 120);
        layoutIds.put(R.layout.fragment_partner, 121);
        layoutIds.put(R.layout.fragment_payment, 122);
        layoutIds.put(R.layout.fragment_product, 123);
        layoutIds.put(R.layout.fragment_profile, 124);
        layoutIds.put(R.layout.fragment_profile2, 125);
        layoutIds.put(R.layout.fragment_promotion, 126);
        layoutIds.put(R.layout.fragment_report_list, 127);
        layoutIds.put(R.layout.fragment_setting, 128);
        layoutIds.put(R.layout.fragment_shared_name_cards, 129);
        layoutIds.put(R.layout.fragment_transfer, 130);
        layoutIds.put(R.layout.fragment_withdrawal, 131);
        layoutIds.put(R.layout.item_alarm, 132);
        layoutIds.put(R.layout.item_association_attached, 133);
        layoutIds.put(R.layout.item_association_member, 134);
        layoutIds.put(R.layout.item_association_notice, 135);
        layoutIds.put(R.layout.item_attached_image, 136);
        layoutIds.put(R.layout.item_card_image, 137);
        layoutIds.put(R.layout.item_card_image2, 138);
        layoutIds.put(R.layout.item_card_image3, 139);
        layoutIds.put(R.layout.item_card_image4, 140);
        layoutIds.put(R.layout.item_checkable, 141);
        layoutIds.put(R.layout.item_checkable_name_card, 142);
        layoutIds.put(R.layout.item_checkable_setting_favorite, 143);
        layoutIds.put(R.layout.item_customer, 144);
        layoutIds.put(R.layout.item_customer_company_card, 145);
        layoutIds.put(R.layout.item_customer_name_card, 146);
        layoutIds.put(R.layout.item_default_selection, 147);
        layoutIds.put(R.layout.item_dialog, 148);
        layoutIds.put(R.layout.item_dialog_newdialog, 149);
        // Index 150 is the last in the third block: (150 - 1) / 50 = 149 / 50 = 2.
        layoutIds.put(R.layout.item_duplicate_card, 150);
        // Index 151 opens the fourth block: (151 - 1) / 50 = 3 selects bindLayoutIds151To171. That
        // block holds only 21 indices.
        layoutIds.put(R.layout.item_duplicate_person, 151);
        layoutIds.put(R.layout.item_exchange_room, 152);
        layoutIds.put(R.layout.item_exchange_room_member, 153);
        layoutIds.put(R.layout.item_exchangeable, 154);
        layoutIds.put(R.layout.item_group_list_dialog, 155);
        layoutIds.put(R.layout.item_map_list, 156);
        layoutIds.put(R.layout.item_memo, 157);
        layoutIds.put(R.layout.item_name_card, 158);
        layoutIds.put(R.layout.item_name_card_alarm, 159);
        layoutIds.put(R.layout.item_notice, 160);
        layoutIds.put(R.layout.item_report, 161);
        layoutIds.put(R.layout.item_report_attached, 162);
        layoutIds.put(R.layout.item_report_reply, 163);
        layoutIds.put(R.layout.item_request_share, 164);
        layoutIds.put(R.layout.item_select_customer, 165);
        layoutIds.put(R.layout.item_selectable, 166);
        layoutIds.put(R.layout.item_simple_company, 167);
        layoutIds.put(R.layout.item_summary_association, 168);
        layoutIds.put(R.layout.item_summary_name_card, 169);
        layoutIds.put(R.layout.my_profile_fragment, 170);
        // Index 171 is the highest value. (171 - 1) / 50 = 3, so it stays in the fourth block. A
        // layout added as 172 would also land in block 3 and needs a case in
        // bindLayoutIds151To171.
        layoutIds.put(R.layout.spinner_default_dropdown, 171);
    }

    /**
     * Handles local indices 1 to 50. The index comes from layoutIds, not from the raw R.layout id,
     * and the tag has already been checked as non-null by getDataBinder. For a known index it
     * returns a new binding or throws. An index with no case reaches the final return null.
     */
    private final ViewDataBinding bindLayoutIds1To50(DataBindingComponent component, View view, int layoutId,
            Object tag) {
        // The switch matches the local index, and each case then checks the tag. The binding class
        // built is not named after the layout, so a change to one screen must find its case by the
        // layout name in the tag string, not by the class.
        switch (layoutId) {
            // The literal is the receiver of equals, so a null tag compares false and does not
            // throw NullPointerException. The tag must match exactly, including the "layout/"
            // prefix and the "_0" suffix; a tag with any other prefix or suffix for the same
            // layout falls to the throw below.
            case 1: {
                if ("layout/activity_add_name_card_0".equals(tag)) {
                    return new AddNameCardBinding2(component, view);
                }
                // A mismatch means the view's tag names a different layout than the index does, or
                // is not a layout tag at all. The exception puts the received tag in its message.
                // It also ends the lookup rather than returning null, so the caller cannot mistake
                // a wrong tag for an unmapped layout.
                throw new IllegalArgumentException("The tag for activity_add_name_card is invalid. Received: " + tag);
            }
            // The layout name and the binding class differ here: activity_add_report builds
            // ActivityAddTaskBinding. Index 2 comes from the second put in the static block.
            case 2: {
                if ("layout/activity_add_report_0".equals(tag)) {
                    return new ActivityAddTaskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_report is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_alarm_0".equals(tag)) {
                    return new AlarmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_association_enroll_0".equals(tag)) {
                    return new AssociationEnrollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_enroll is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_association_notice_0".equals(tag)) {
                    return new AssociationNoticeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_notice is invalid. Received: " + tag);
            }
            // Index 6, activity_association_notice2, builds ThreadDetailBinding rather than a
            // class named after the layout. Changes to that layout's binding are made in that
            // class.
            case 6: {
                if ("layout/activity_association_notice2_0".equals(tag)) {
                    return new ThreadDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_notice2 is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_association_notice_detail_0".equals(tag)) {
                    return new AssociationNoticeDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_notice_detail is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_association_notice_info_0".equals(tag)) {
                    return new NoticeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_notice_info is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_association_notice_list_0".equals(tag)) {
                    return new AssociationNoticeListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_notice_list is invalid. Received: " + tag);
            }
            // Index 10, activity_association_notice_list2, builds SearchBinding. The tag string is
            // the only place here that ties the index to the layout name.
            case 10: {
                if ("layout/activity_association_notice_list2_0".equals(tag)) {
                    return new SearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_notice_list2 is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_association_notice_write_0".equals(tag)) {
                    return new AssoNoticeWriteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_association_notice_write is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_assocication_detail_0".equals(tag)) {
                    return new AssociationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assocication_detail is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_attendance_0".equals(tag)) {
                    return new AttendanceListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
            }
            // Index 14, activity_card_detail, builds CustomerInfoBinding. Index 15, the edit
            // variant of the same layout, builds ContactCardBinding, so the two layouts get
            // separate classes.
            case 14: {
                if ("layout/activity_card_detail_0".equals(tag)) {
                    return new CustomerInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_detail is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_card_detail_edit_0".equals(tag)) {
                    return new ContactCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_detail_edit is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_card_list_group_0".equals(tag)) {
                    return new GroupListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_list_group is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_card_search_0".equals(tag)) {
                    return new CardSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_search is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_certification_0".equals(tag)) {
                    return new PhoneFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_company_detail_web_view3_0".equals(tag)) {
                    return new CompanyDetailWebBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_detail_web_view3 is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_company_name_card_0".equals(tag)) {
                    return new CompanySearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_name_card is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_companydetail_web_view1_0".equals(tag)) {
                    return new CompanyDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_companydetail_web_view1 is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_companydetail_web_view2_0".equals(tag)) {
                    return new WebViewBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_companydetail_web_view2 is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_create_room_0".equals(tag)) {
                    return new CreateRoomBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
            }
            // Index 24, activity_customer, builds HomeBinding. fragment_home at index 114 builds
            // HomeBinding2, so the two are distinct classes despite the similar names.
            case 24: {
                if ("layout/activity_customer_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_customer_inquire_0".equals(tag)) {
                    return new CustomerInquireBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer_inquire is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_customer_list_0".equals(tag)) {
                    return new CustomerListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer_list is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_customer_risk_join_0".equals(tag)) {
                    return new CustomerRiskJoinBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer_risk_join is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_customer_select_0".equals(tag)) {
                    return new SearchListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer_select is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_efficiency_0".equals(tag)) {
                    return new EfficiencyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_efficiency is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_exchange_0".equals(tag)) {
                    return new ListScreenBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_exchange2_0".equals(tag)) {
                    return new Exchange2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exchange2 is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_exchange_room_0".equals(tag)) {
                    return new ExchangeRoomBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exchange_room is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_forgot_0".equals(tag)) {
                    return new ForgotBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_foundation_list_0".equals(tag)) {
                    return new FoundationListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_foundation_list is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/activity_google_map_0".equals(tag)) {
                    return new GoogleMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_google_map is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_group_exchange_0".equals(tag)) {
                    return new GroupExchangeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_exchange is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_group_select_0".equals(tag)) {
                    return new GroupListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_select is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_insert_profile_0".equals(tag)) {
                    return new InsertProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_insert_profile is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // Index 40 is activity_main. Its tag "layout/activity_main_0" is also the example
            // traced through getLayoutId, where it resolves back to R.layout.activity_main and,
            // through the table, to this index.
            case 40: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_map_list_0".equals(tag)) {
                    return new MapListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_map_list is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_memo_0".equals(tag)) {
                    return new MemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_memo is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/activity_memo_list_0".equals(tag)) {
                    return new MemoListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_memo_list is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_my_profile_edit_0".equals(tag)) {
                    return new NameCardEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_profile_edit is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/activity_my_profile_edit3_0".equals(tag)) {
                    return new ProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_profile_edit3 is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/activity_name_card_0".equals(tag)) {
                    return new NameCardBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_name_card is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/activity_name_card_select_0".equals(tag)) {
                    return new ReportSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_name_card_select is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/activity_news_0".equals(tag)) {
                    return new NewsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/activity_notice_detail_0".equals(tag)) {
                    return new NoticeDetailBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
            }
            // Index 50 is the last case this method can receive. getDataBinder routes 51 onward
            // elsewhere, so no case above 50 belongs in this switch.
            case 50: {
                if ("layout/activity_rank_edit_0".equals(tag)) {
                    return new SurveyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rank_edit is invalid. Received: " + tag);
            }
        }
        // This is reached only for an index between 1 and 50 that has no case. With the current
        // table every index from 1 to 50 has a case, so getDataBinder never gets null from here
        // for a mapped id.
        return null;
    }

    /**
     * Handles local indices 51 to 100 in the same way as the first block: the index selects the
     * case, the tag is compared exactly, and a mismatch throws IllegalArgumentException with the
     * received tag.
     */
    private final ViewDataBinding bindLayoutIds51To100(DataBindingComponent component, View view, int layoutId,
            Object tag) {
        // Only indices with (index - 1) / 50 == 1 arrive here, which is 51 through 100 inclusive.
        switch (layoutId) {
            // Index 51, activity_report, builds ReportBindingImpl. It is the first index for which
            // getDataBinder chooses this method.
            case 51: {
                if ("layout/activity_report_0".equals(tag)) {
                    return new ReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/activity_report_list_fragment_0".equals(tag)) {
                    return new TaskListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_list_fragment is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/activity_select_from_name_card_0".equals(tag)) {
                    return new SelectNameCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_from_name_card is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/activity_select_from_shared_group_0".equals(tag)) {
                    return new SelectGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_from_shared_group is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/activity_select_member_0".equals(tag)) {
                    return new SelectMemberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/activity_selection_list_0".equals(tag)) {
                    return new SelectionListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_selection_list is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/activity_separate_0".equals(tag)) {
                    return new SeparateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_separate is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new SettingBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/activity_shared_card_alarm_0".equals(tag)) {
                    return new SharedCardAlarmBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shared_card_alarm is invalid. Received: " + tag);
            }
            // Index 60, activity_shared_name_card, builds CustomerListBinding2. The related names
            // CustomerListBinding4 (index 26) and CustomerListBinding (index 90) are separate
            // classes used by other layouts.
            case 60: {
                if ("layout/activity_shared_name_card_0".equals(tag)) {
                    return new CustomerListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shared_name_card is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/activity_sign_up_0".equals(tag)) {
                    return new SignUpBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/activity_smart_card_contact_0".equals(tag)) {
                    return new SmartCardContactBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smart_card_contact is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/activity_smart_card_select_0".equals(tag)) {
                    return new SmartCardSelectBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smart_card_select is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new SplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/activity_taskdetail_0".equals(tag)) {
                    return new TaskDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_taskdetail is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/activity_terms_0".equals(tag)) {
                    return new TermsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new WebViewActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/activity_web_view2_0".equals(tag)) {
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view2 is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/activity_web_view3_0".equals(tag)) {
                    return new NewCustomerWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view3 is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/activity_web_view_normal_0".equals(tag)) {
                    return new WebViewBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view_normal is invalid. Received: " + tag);
            }
            // Index 71, activity_write_report, builds EnterpriseDetailBinding. This is the last
            // activity_ layout in the table; the dialog_ layouts follow from index 73.
            case 71: {
                if ("layout/activity_write_report_0".equals(tag)) {
                    return new EnterpriseDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_write_report is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/card_list_fragment_0".equals(tag)) {
                    return new NameCardListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for card_list_fragment is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/dialog_checkable_0".equals(tag)) {
                    return new ListWithHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_checkable is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/dialog_company_list_0".equals(tag)) {
                    return new ProgressListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_company_list is invalid. Received: " + tag);
            }
            // Index 75, dialog_confirm, builds DialogBinding. Index 79, dialog_exchange, builds
            // DialogConfirmBinding, so the class whose name matches this layout belongs to a
            // different one.
            case 75: {
                if ("layout/dialog_confirm_0".equals(tag)) {
                    return new DialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/dialog_custom_share_request_0".equals(tag)) {
                    return new ReportItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_share_request is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/dialog_customview_0".equals(tag)) {
                    return new CustomViewDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_customview is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/dialog_customview2_0".equals(tag)) {
                    return new DialogItem3Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_customview2 is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/dialog_exchange_0".equals(tag)) {
                    return new DialogConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_exchange is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/dialog_expandable_0".equals(tag)) {
                    return new SpinnerHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_expandable is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/dialog_extend_0".equals(tag)) {
                    return new MenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_extend is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/dialog_grade_friendly_0".equals(tag)) {
                    return new MemberGradeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_grade_friendly is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/dialog_group_list_0".equals(tag)) {
                    return new ListFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_group_list is invalid. Received: " + tag);
            }
            // Index 84, dialog_input, builds ConfirmDialogBinding. Index 85, dialog_inquire,
            // builds DialogInputBinding, so layout and class names cross over here as well.
            case 84: {
                if ("layout/dialog_input_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/dialog_inquire_0".equals(tag)) {
                    return new DialogInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_inquire is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/dialog_invite_0".equals(tag)) {
                    return new ShareDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/dialog_list_0".equals(tag)) {
                    return new SubTitleListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/dialog_pop_up_image_0".equals(tag)) {
                    return new ImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pop_up_image is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/dialog_request_share_0".equals(tag)) {
                    return new RequestShareDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_request_share is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/dialog_select_customer_0".equals(tag)) {
                    return new CustomerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_customer is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/dialog_selectable_0".equals(tag)) {
                    return new HeaderListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_selectable is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/dialog_set_grade_0".equals(tag)) {
                    return new ActivityGradeFriendlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_grade is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/fragment_account_setting_0".equals(tag)) {
                    return new PartnerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/fragment_add_card_0".equals(tag)) {
                    return new MainMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/fragment_alarm_0".equals(tag)) {
                    return new MainListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_alarm is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/fragment_alarm_setting_0".equals(tag)) {
                    return new SettingRowBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_alarm_setting is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/fragment_app_alarm_0".equals(tag)) {
                    return new AlarmSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_alarm is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/fragment_assocation_notice_list_0".equals(tag)) {
                    return new TabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assocation_notice_list is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/fragment_assocation_notice_list2_0".equals(tag)) {
                    return new TabViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assocation_notice_list2 is invalid. Received: " + tag);
            }
            // Index 100 is the last case in this block, since (100 - 1) / 50 = 1.
            // fragment_association_alarm builds AssociationListBinding, which differs from
            // AssociationListBinding4 at index 102.
            case 100: {
                if ("layout/fragment_association_alarm_0".equals(tag)) {
                    return new AssociationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_association_alarm is invalid. Received: " + tag);
            }
        }
        // This is reached only for an index from 51 to 100 without a case. All fifty indices have
        // one now, so for a mapped id the method either returns a binding or throws.
        return null;
    }

    /**
     * Handles local indices 101 to 150. It follows the same pattern of exact tag comparison and an
     * IllegalArgumentException on mismatch.
     */
    private final ViewDataBinding bindLayoutIds101To150(DataBindingComponent component, View view, int layoutId,
            Object tag) {
        // Only indices with (index - 1) / 50 == 2 arrive here. For example, 101 gives 100 / 50 = 2
        // and 150 gives 149 / 50 = 2.
        switch (layoutId) {
            // Index 101, fragment_association_list, builds RecyclerListBinding4. It is the first
            // index sent to this method.
            case 101: {
                if ("layout/fragment_association_list_0".equals(tag)) {
                    return new RecyclerListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_association_list is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/fragment_association_list2_0".equals(tag)) {
                    return new AssociationListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_association_list2 is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/fragment_associationmain_0".equals(tag)) {
                    return new ProgressBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_associationmain is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/fragment_auth_company_0".equals(tag)) {
                    return new CompanyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auth_company is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/fragment_card_list_0".equals(tag)) {
                    return new MainViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_card_list is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/fragment_customer_center_0".equals(tag)) {
                    return new SettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_center is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/fragment_customer_company_0".equals(tag)) {
                    return new CompanyInfoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_company is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/fragment_customer_menu_0".equals(tag)) {
                    return new MainCardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_menu is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/fragment_customer_reports_0".equals(tag)) {
                    return new ReportsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_reports is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/fragment_duplicated_0".equals(tag)) {
                    return new NameDuplicateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicated is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/fragment_duplicated_card_list_0".equals(tag)) {
                    return new DuplicatedListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicated_card_list is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/fragment_favorite_function_0".equals(tag)) {
                    return new FavoriteMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorite_function is invalid. Received: " + tag);
            }
            // Index 114, fragment_home, builds HomeBinding2. This is distinct from HomeBinding,
            // which index 24 builds for activity_customer.
            case 114: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new HomeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/fragment_menu_customer_0".equals(tag)) {
                    return new StateLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu_customer is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/fragment_my_page_0".equals(tag)) {
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/fragment_my_service_0".equals(tag)) {
                    return new MyMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_service is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/fragment_name_card_0".equals(tag)) {
                    return new NameCardInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_name_card is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/fragment_name_card_setting_0".equals(tag)) {
                    return new SettingsMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_name_card_setting is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/fragment_notice_0".equals(tag)) {
                    return new ListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/fragment_partner_0".equals(tag)) {
                    return new PartnerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_partner is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/fragment_payment_0".equals(tag)) {
                    return new ImageRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/fragment_product_0".equals(tag)) {
                    return new SettingItemBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new NameCardBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/fragment_profile2_0".equals(tag)) {
                    return new MyProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile2 is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/fragment_promotion_0".equals(tag)) {
                    return new WebViewBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/fragment_report_list_0".equals(tag)) {
                    return new ReportListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new SettingItemBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/fragment_shared_name_cards_0".equals(tag)) {
                    return new CustomerCardListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shared_name_cards is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/fragment_transfer_0".equals(tag)) {
                    return new SettingItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
            }
            case 131: {
                if ("layout/fragment_withdrawal_0".equals(tag)) {
                    return new SettingItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
            }
            // Index 132, item_alarm, is the first item_ layout in the table. Item layouts fill
            // indices 132 to 169 and are split across this block and the next.
            case 132: {
                if ("layout/item_alarm_0".equals(tag)) {
                    return new NoticeRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/item_association_attached_0".equals(tag)) {
                    return new AttachedItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_association_attached is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/item_association_member_0".equals(tag)) {
                    return new MemberItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_association_member is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/item_association_notice_0".equals(tag)) {
                    return new ItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_association_notice is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/item_attached_image_0".equals(tag)) {
                    return new ImageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_attached_image is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/item_card_image_0".equals(tag)) {
                    return new ImageButtonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_image is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/item_card_image2_0".equals(tag)) {
                    return new NoCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_image2 is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/item_card_image3_0".equals(tag)) {
                    return new ViewCenterImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_image3 is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/item_card_image4_0".equals(tag)) {
                    return new CenterTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_image4 is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/item_checkable_0".equals(tag)) {
                    return new CheckableItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_checkable is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/item_checkable_name_card_0".equals(tag)) {
                    return new ContactItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_checkable_name_card is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/item_checkable_setting_favorite_0".equals(tag)) {
                    return new MenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_checkable_setting_favorite is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/item_customer_0".equals(tag)) {
                    return new FavoriteItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/item_customer_company_card_0".equals(tag)) {
                    return new ShareRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_customer_company_card is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/item_customer_name_card_0".equals(tag)) {
                    return new SharedCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_customer_name_card is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/item_default_selection_0".equals(tag)) {
                    return new CheckItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_default_selection is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/item_dialog_0".equals(tag)) {
                    return new ItemTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/item_dialog_newdialog_0".equals(tag)) {
                    return new TextItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_newdialog is invalid. Received: " + tag);
            }
            // Index 150 is the last case in this block. item_duplicate_card builds
            // SettingProfileItemBinding, and its neighbour item_duplicate_person, at index 151, is
            // handled by the next method.
            case 150: {
                if ("layout/item_duplicate_card_0".equals(tag)) {
                    return new SettingProfileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_duplicate_card is invalid. Received: " + tag);
            }
        }
        // This is reached only for an index from 101 to 150 without a case. Every index in that
        // range has one now, so a mapped id never yields null here.
        return null;
    }

    /**
     * Handles local indices 151 to 171, the last 21 entries. The block spans up to 200, so new
     * indices up to 200 can be added here without changing the routing in getDataBinder.
     */
    private final ViewDataBinding bindLayoutIds151To171(DataBindingComponent component, View view, int layoutId,
            Object tag) {
        // Only indices with (index - 1) / 50 == 3 arrive here. For example, 151 gives 150 / 50 = 3
        // and 171 gives 170 / 50 = 3.
        switch (layoutId) {
            // Index 151, item_duplicate_person, builds ItemSettingCountBinding. It is the first
            // index routed to this method.
            case 151: {
                if ("layout/item_duplicate_person_0".equals(tag)) {
                    return new ItemSettingCountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_duplicate_person is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/item_exchange_room_0".equals(tag)) {
                    return new CustomerCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_exchange_room is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/item_exchange_room_member_0".equals(tag)) {
                    return new ProfileItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_exchange_room_member is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/item_exchangeable_0".equals(tag)) {
                    return new ContactRequestItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_exchangeable is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/item_group_list_dialog_0".equals(tag)) {
                    return new EditItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_group_list_dialog is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/item_map_list_0".equals(tag)) {
                    return new CompanyItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_map_list is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/item_memo_0".equals(tag)) {
                    return new FileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_memo is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/item_name_card_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_name_card is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/item_name_card_alarm_0".equals(tag)) {
                    return new MessageRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_name_card_alarm is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/item_notice_0".equals(tag)) {
                    return new NewsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/item_report_0".equals(tag)) {
                    return new PostItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/item_report_attached_0".equals(tag)) {
                    return new AttachedItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_report_attached is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/item_report_reply_0".equals(tag)) {
                    return new ReplyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_report_reply is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/item_request_share_0".equals(tag)) {
                    return new ItemCustomerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_request_share is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/item_select_customer_0".equals(tag)) {
                    return new CheckableItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_customer is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/item_selectable_0".equals(tag)) {
                    return new TextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selectable is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/item_simple_company_0".equals(tag)) {
                    return new CompanyInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_simple_company is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/item_summary_association_0".equals(tag)) {
                    return new ItemCompanyCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_summary_association is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/item_summary_name_card_0".equals(tag)) {
                    return new ContactItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_summary_name_card is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/my_profile_fragment_0".equals(tag)) {
                    return new ProfileCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
            }
            // Index 171, spinner_default_dropdown, is the highest index in the table. It builds
            // TextItemBinding, while TextItemBinding2 (index 149) and TextItemBindingImpl (index
            // 166) serve other layouts.
            case 171: {
                if ("layout/spinner_default_dropdown_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for spinner_default_dropdown is invalid. Received: " + tag);
            }
        }
        // This is reached for an index from 172 to 200, which getDataBinder would also route here
        // but which has no case yet. It returns null rather than throwing.
        return null;
    }

    /** The layout id for a root tag "layout/<name>_0", or 0 for a layout not mapped here. */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes first so the startsWith and endsWith calls cannot throw. The prefix
        // and suffix checks also guarantee that the substring below has a valid range. The
        // shortest tag that passes, "layout/_0", has nine characters, so substring(7, 7) is empty
        // rather than out of bounds.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Only ReflectiveOperationException is caught here. A failure of any other kind leaves the
        // method as an exception rather than as a 0.
        try {
            // The prefix "layout/" is 7 characters and the suffix "_0" is 2, so the middle is the
            // field name. For "layout/activity_main_0" (22 characters), substring(7, 20) gives
            // "activity_main". R.layout fields are static, so getInt(null) reads the value without
            // an instance.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // The reflected id is returned only if the static table knows it. A field that exists
            // in R.layout but has no put in the static block makes get return 0, so the method
            // returns 0 for it as well.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException is a ReflectiveOperationException, so a middle part that names
            // no R.layout field, such as the empty name from "layout/_0", yields 0 instead of an
            // exception. The same holds for IllegalAccessException.
            return 0;
        }
    }

    /** The name of a binding variable id; the bindings name only BR._all. */
    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all has a name here. Any other id, including an id defined for another mapper,
        // yields null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new base-adapters mapper is created on each call. The list is not cached, so each
        // caller gets its own list and its own instance.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // The key is the raw R.layout id, and the result is the local index from 1 to 171. A
        // SparseIntArray returns 0 for an absent key.
        int localizedLayoutId = layoutIds.get(layoutId);
        // A result of 0 means the id is not in the table. The method then skips all work and
        // returns null without reading the view's tag.
        if(localizedLayoutId > 0) {
            // Only the root view's own tag is read. For a mapped layout the bind methods expect it
            // to be the "layout/<name>_0" string for that same layout.
            final Object tag = view.getTag();
            // A mapped layout whose root view has no tag is treated as an error, not as
            // "unmapped". It throws RuntimeException here, before any bind method runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each bind method handles a block of 50 local indices.
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 covers indices 1 to 50. For example, index 40 gives 39 / 50 = 0 and goes
                // to bindLayoutIds1To50.
                case 0: {
                    return bindLayoutIds1To50(component, view, localizedLayoutId, tag);
                }
                // Block 1 covers indices 51 to 100. For example, index 75 gives 74 / 50 = 1.
                case 1: {
                    return bindLayoutIds51To100(component, view, localizedLayoutId, tag);
                }
                // Block 2 covers indices 101 to 150. For example, index 114 gives 113 / 50 = 2.
                case 2: {
                    return bindLayoutIds101To150(component, view, localizedLayoutId, tag);
                }
                // Block 3 covers indices 151 and up to 200. For example, index 171 gives 170 / 50
                // = 3. The switch has no default, so an index of 201 or more would fall out of it.
                case 3: {
                    return bindLayoutIds151To171(component, view, localizedLayoutId, tag);
                }
            }
        }
        // This is reached for an id missing from layoutIds, or for a local index whose block has
        // no case in the switch. With the table's values of 1 to 171 every mapped id takes one of
        // the four branches.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before the table lookup, so views[0] below is only
        // read when at least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // As in the single-view overload, the tag checked is that of the first view in the
            // array, and a mapped layout with an untagged first view throws RuntimeException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
