/*
 * Resolves data-binding requests for the app's layouts: given an R.layout id and the inflated root
 * view, it picks and constructs the matching binding class, and it also answers the reverse
 * queries from view tag to layout id and from binding-variable id to name. Three static tables
 * hold all the state: INTERNAL_LAYOUT_ID_LOOKUP turns R.layout ids into the dense local ids 1 to
 * 65 that drive the switch in getDataBinder, InnerLayoutIdLookup turns tag strings back into
 * R.layout ids, and InnerBrLookup turns variable ids into names. Each table is filled in a static
 * initializer and only read afterwards. A layout is supported only when it appears consistently in
 * four places: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its
 * tag string, and an entry in InnerLayoutIdLookup. collectDependencies adds the library's base
 * adapters mapper, so the data-binding library can consult it as well.
 */
package cn.rongcloud.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.databinding.ActivityAboutBindingImpl;
import cn.rongcloud.im.databinding.ActivityAddFriendBindingImpl;
import cn.rongcloud.im.databinding.ActivityBindPhoneBindingImpl;
import cn.rongcloud.im.databinding.ActivityCreateGroupBindingImpl;
import cn.rongcloud.im.databinding.ActivityDetailGroupBindingImpl;
import cn.rongcloud.im.databinding.ActivityEmoticonBindingImpl;
import cn.rongcloud.im.databinding.ActivityFavDetailBindingImpl;
import cn.rongcloud.im.databinding.ActivityForgetBindingImpl;
import cn.rongcloud.im.databinding.ActivityGroupManagementsBindingImpl;
import cn.rongcloud.im.databinding.ActivityGroupManagerBindingImpl;
import cn.rongcloud.im.databinding.ActivityGroupNoticeBindingImpl;
import cn.rongcloud.im.databinding.ActivityGroupUserDetailBindingImpl;
import cn.rongcloud.im.databinding.ActivityListBindingImpl;
import cn.rongcloud.im.databinding.ActivityLoginBindingImpl;
import cn.rongcloud.im.databinding.ActivityMainBindingImpl;
import cn.rongcloud.im.databinding.ActivityMyaccountBindingImpl;
import cn.rongcloud.im.databinding.ActivityNewFriendlistBindingImpl;
import cn.rongcloud.im.databinding.ActivityNoteinfoBindingImpl;
import cn.rongcloud.im.databinding.ActivityPrivacyBindingImpl;
import cn.rongcloud.im.databinding.ActivityProductDetailBindingImpl;
import cn.rongcloud.im.databinding.ActivityProductListBindingImpl;
import cn.rongcloud.im.databinding.ActivityRedpacketBindingImpl;
import cn.rongcloud.im.databinding.ActivityRedpacketDetailBindingImpl;
import cn.rongcloud.im.databinding.ActivityRedpacketListBindingImpl;
import cn.rongcloud.im.databinding.ActivityRegisterBindingImpl;
import cn.rongcloud.im.databinding.ActivitySearchBindingImpl;
import cn.rongcloud.im.databinding.ActivitySelectListBindingImpl;
import cn.rongcloud.im.databinding.ActivityStartDiscBindingImpl;
import cn.rongcloud.im.databinding.ActivityTotalMemberBindingImpl;
import cn.rongcloud.im.databinding.ActivityUpdateNameBindingImpl;
import cn.rongcloud.im.databinding.ActivityUpdatePswdBindingImpl;
import cn.rongcloud.im.databinding.ActivityUserDetailBindingImpl;
import cn.rongcloud.im.databinding.BlackItemNewBindingImpl;
import cn.rongcloud.im.databinding.ConversationBindingImpl;
import cn.rongcloud.im.databinding.DialogCommonBindingImpl;
import cn.rongcloud.im.databinding.DialogForwardBindingImpl;
import cn.rongcloud.im.databinding.DialogRedpacketBindingImpl;
import cn.rongcloud.im.databinding.FrGroupListBindingImpl;
import cn.rongcloud.im.databinding.FragmentConlistBindingImpl;
import cn.rongcloud.im.databinding.GroupItemNewBindingImpl;
import cn.rongcloud.im.databinding.ItemCircleHeadBindingImpl;
import cn.rongcloud.im.databinding.ItemContactsBindingImpl;
import cn.rongcloud.im.databinding.ItemCustomTabBindingImpl;
import cn.rongcloud.im.databinding.ItemCustomerBindingImpl;
import cn.rongcloud.im.databinding.ItemEarningsBindingImpl;
import cn.rongcloud.im.databinding.ItemFavBindingImpl;
import cn.rongcloud.im.databinding.ItemGroupDetailMemberBindingImpl;
import cn.rongcloud.im.databinding.ItemListBindingImpl;
import cn.rongcloud.im.databinding.ItemNewFriendBindingImpl;
import cn.rongcloud.im.databinding.ItemPayListBindingImpl;
import cn.rongcloud.im.databinding.ItemProductListBindingImpl;
import cn.rongcloud.im.databinding.ItemRedpacketBindingImpl;
import cn.rongcloud.im.databinding.ItemRedpacketDetailBindingImpl;
import cn.rongcloud.im.databinding.ItemSelectListBindingImpl;
import cn.rongcloud.im.databinding.ItemStartDiscussionBindingImpl;
import cn.rongcloud.im.databinding.ItemTotalMemberBindingImpl;
import cn.rongcloud.im.databinding.LayoutBaseBindingImpl;
import cn.rongcloud.im.databinding.LayoutBottomBindingImpl;
import cn.rongcloud.im.databinding.LayoutMainTopBindingImpl;
import cn.rongcloud.im.databinding.LayoutTopBindingImpl;
import cn.rongcloud.im.databinding.PopBottomWindowBindingImpl;
import cn.rongcloud.im.databinding.ProfileActivityShowQrcodeBindingImpl;
import cn.rongcloud.im.databinding.SealMineFragmentBindingImpl;
import cn.rongcloud.im.databinding.SocialChatsettingGridviewItemBindingImpl;
import cn.rongcloud.im.databinding.ViewCustomTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the lookups declared by the library's DataBinderMapper. Every field is static, so the
 * class holds no per-instance state and any two instances give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as meaning the layout is not handled here. Each value must
   * stay unique and positive; the sequence runs without gaps from 1 to 65, matching the capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDFRIEND = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 4;

  private static final int LAYOUT_ACTIVITYDETAILGROUP = 5;

  private static final int LAYOUT_ACTIVITYEMOTICON = 6;

  private static final int LAYOUT_ACTIVITYFAVDETAIL = 7;

  private static final int LAYOUT_ACTIVITYFORGET = 8;

  /**
   * The constants are numbered in ascending order of layout name; for example,
   * activity_group_managements comes before activity_group_manager because after the shared prefix
   * manage, m sorts before r. This order affects no lookup. Only the uniqueness of the values
   * matters.
   */
  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENTS = 9;

  private static final int LAYOUT_ACTIVITYGROUPMANAGER = 10;

  private static final int LAYOUT_ACTIVITYGROUPNOTICE = 11;

  private static final int LAYOUT_ACTIVITYGROUPUSERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYLIST = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYNEWFRIENDLIST = 17;

  private static final int LAYOUT_ACTIVITYNOTEINFO = 18;

  private static final int LAYOUT_ACTIVITYPRIVACY = 19;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 21;

  private static final int LAYOUT_ACTIVITYREDPACKET = 22;

  /**
   * These values are private and used only inside this class. Renumbering later constants to make
   * room for a new layout therefore changes no observable behaviour, as long as the static block
   * and the switch keep using the same constant for each layout.
   */
  private static final int LAYOUT_ACTIVITYREDPACKETDETAIL = 23;

  private static final int LAYOUT_ACTIVITYREDPACKETLIST = 24;

  private static final int LAYOUT_ACTIVITYREGISTER = 25;

  private static final int LAYOUT_ACTIVITYSEARCH = 26;

  private static final int LAYOUT_ACTIVITYSELECTLIST = 27;

  private static final int LAYOUT_ACTIVITYSTARTDISC = 28;

  private static final int LAYOUT_ACTIVITYTOTALMEMBER = 29;

  private static final int LAYOUT_ACTIVITYUPDATENAME = 30;

  private static final int LAYOUT_ACTIVITYUPDATEPSWD = 31;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 32;

  /**
   * From 33 onward the constants cover item rows, dialogs, fragments and shared layout pieces
   * rather than activity screens. They go through exactly the same lookup and switch as the
   * activity layouts, with no separate handling.
   */
  private static final int LAYOUT_BLACKITEMNEW = 33;

  private static final int LAYOUT_CONVERSATION = 34;

  private static final int LAYOUT_DIALOGCOMMON = 35;

  private static final int LAYOUT_DIALOGFORWARD = 36;

  private static final int LAYOUT_DIALOGREDPACKET = 37;

  private static final int LAYOUT_FRGROUPLIST = 38;

  private static final int LAYOUT_FRAGMENTCONLIST = 39;

  private static final int LAYOUT_GROUPITEMNEW = 40;

  private static final int LAYOUT_ITEMCIRCLEHEAD = 41;

  private static final int LAYOUT_ITEMCONTACTS = 42;

  private static final int LAYOUT_ITEMCUSTOMTAB = 43;

  private static final int LAYOUT_ITEMCUSTOMER = 44;

  private static final int LAYOUT_ITEMEARNINGS = 45;

  private static final int LAYOUT_ITEMFAV = 46;

  private static final int LAYOUT_ITEMGROUPDETAILMEMBER = 47;

  private static final int LAYOUT_ITEMLIST = 48;

  private static final int LAYOUT_ITEMNEWFRIEND = 49;

  private static final int LAYOUT_ITEMPAYLIST = 50;

  private static final int LAYOUT_ITEMPRODUCTLIST = 51;

  private static final int LAYOUT_ITEMREDPACKET = 52;

  private static final int LAYOUT_ITEMREDPACKETDETAIL = 53;

  private static final int LAYOUT_ITEMSELECTLIST = 54;

  private static final int LAYOUT_ITEMSTARTDISCUSSION = 55;

  private static final int LAYOUT_ITEMTOTALMEMBER = 56;

  /**
   * This constant and the next three belong to layout files whose own names start with layout_, so
   * their tags read like layout/layout_base_0. The first word is the fixed prefix that every tag
   * here carries, followed by the file name.
   */
  private static final int LAYOUT_LAYOUTBASE = 57;

  private static final int LAYOUT_LAYOUTBOTTOM = 58;

  private static final int LAYOUT_LAYOUTMAINTOP = 59;

  private static final int LAYOUT_LAYOUTTOP = 60;

  private static final int LAYOUT_POPBOTTOMWINDOW = 61;

  private static final int LAYOUT_PROFILEACTIVITYSHOWQRCODE = 62;

  private static final int LAYOUT_SEALMINEFRAGMENT = 63;

  private static final int LAYOUT_SOCIALCHATSETTINGGRIDVIEWITEM = 64;

  /**
   * 65 is both the highest local id and the total count. A new layout would take 66, and the
   * capacities of 65 given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys would then
   * be one short. That costs only a growth step when the tables are filled, not correctness.
   */
  private static final int LAYOUT_VIEWCUSTOMTAB = 65;

  /**
   * Maps R.layout resource ids to the local ids above. SparseIntArray stores plain int keys and
   * values without boxing. The initial capacity covers the 65 puts in the static block below, so
   * filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Filled once during class initialization, so every entry is present before any getDataBinder
    // call can read the table. Distinct layout resources have distinct ids, so no put here
    // overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_detail_group, LAYOUT_ACTIVITYDETAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_emoticon, LAYOUT_ACTIVITYEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_fav_detail, LAYOUT_ACTIVITYFAVDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_group_managements, LAYOUT_ACTIVITYGROUPMANAGEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_group_notice, LAYOUT_ACTIVITYGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_group_user_detail, LAYOUT_ACTIVITYGROUPUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_myaccount, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_new_friendlist, LAYOUT_ACTIVITYNEWFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_noteinfo, LAYOUT_ACTIVITYNOTEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_redpacket, LAYOUT_ACTIVITYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_redpacket_detail, LAYOUT_ACTIVITYREDPACKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_redpacket_list, LAYOUT_ACTIVITYREDPACKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_select_list, LAYOUT_ACTIVITYSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_start_disc, LAYOUT_ACTIVITYSTARTDISC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_total_member, LAYOUT_ACTIVITYTOTALMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_update_name, LAYOUT_ACTIVITYUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_update_pswd, LAYOUT_ACTIVITYUPDATEPSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    // The non-activity layouts follow the same pattern. Every key put here must also have a case
    // in getDataBinder. Otherwise the lookup would yield a positive local id that no case handles,
    // and the method would fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.black_item_new, LAYOUT_BLACKITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.conversation, LAYOUT_CONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.dialog_forward, LAYOUT_DIALOGFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.dialog_redpacket, LAYOUT_DIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.fr_group_list, LAYOUT_FRGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.fragment_conlist, LAYOUT_FRAGMENTCONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.group_item_new, LAYOUT_GROUPITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_circle_head, LAYOUT_ITEMCIRCLEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_contacts, LAYOUT_ITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_custom_tab, LAYOUT_ITEMCUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_customer, LAYOUT_ITEMCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_earnings, LAYOUT_ITEMEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_fav, LAYOUT_ITEMFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_group_detail_member, LAYOUT_ITEMGROUPDETAILMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_new_friend, LAYOUT_ITEMNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_pay_list, LAYOUT_ITEMPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_redpacket, LAYOUT_ITEMREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_redpacket_detail, LAYOUT_ITEMREDPACKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_select_list, LAYOUT_ITEMSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_start_discussion, LAYOUT_ITEMSTARTDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.item_total_member, LAYOUT_ITEMTOTALMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.layout_base, LAYOUT_LAYOUTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.layout_bottom, LAYOUT_LAYOUTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.layout_main_top, LAYOUT_LAYOUTMAINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.layout_top, LAYOUT_LAYOUTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.pop_bottom_window, LAYOUT_POPBOTTOMWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.profile_activity_show_qrcode, LAYOUT_PROFILEACTIVITYSHOWQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.seal_mine_fragment, LAYOUT_SEALMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.social_chatsetting_gridview_item, LAYOUT_SOCIALCHATSETTINGGRIDVIEWITEM);
    // This last put leaves 65 pairs in the table. SparseIntArray keeps its keys sorted and
    // searches them by binary search, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.im.R.layout.view_custom_tab, LAYOUT_VIEWCUSTOMTAB);
  }

  /**
   * Builds the binding for a single inflated root view. The caller's layout id is first reduced to
   * a local id, and the view's tag must then equal the exact string expected for that layout, or
   * the call throws. The view is never inspected for a layout this class does not list; returning
   * null then signals that this mapper has no binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id missing from the table makes get return its default 0, so the check below
    // fails and control goes straight to return null. R.layout.activity_main gives 15 and selects
    // that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag throws a plain RuntimeException here,
      // before any case runs, so the per-layout IllegalArgumentException messages below only ever
      // report non-null tags.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed string made of layout/, the file name and _0. The
      // literal sits on the left of equals, so a tag of any type can be compared without a cast. A
      // tag that is not a String, or that names another layout, fails the test and throws.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_about maps to local id 1. A view tagged
        // layout/activity_about_0 yields a new ActivityAboutBindingImpl. The same view tagged
        // layout/activity_login_0 throws, with that tag in the message, instead of building a
        // binding for the wrong layout.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, reports a disagreement between the layout
          // id and the view's tag as an error. Returning null would make it look the same as an
          // unknown layout.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFRIEND: {
          if ("layout/activity_add_friend_0".equals(tag)) {
            return new ActivityAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUP: {
          if ("layout/activity_create_group_0".equals(tag)) {
            return new ActivityCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILGROUP: {
          if ("layout/activity_detail_group_0".equals(tag)) {
            return new ActivityDetailGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICON: {
          if ("layout/activity_emoticon_0".equals(tag)) {
            return new ActivityEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVDETAIL: {
          if ("layout/activity_fav_detail_0".equals(tag)) {
            return new ActivityFavDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fav_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGEMENTS: {
          if ("layout/activity_group_managements_0".equals(tag)) {
            return new ActivityGroupManagementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_managements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGER: {
          if ("layout/activity_group_manager_0".equals(tag)) {
            return new ActivityGroupManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNOTICE: {
          if ("layout/activity_group_notice_0".equals(tag)) {
            return new ActivityGroupNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPUSERDETAIL: {
          if ("layout/activity_group_user_detail_0".equals(tag)) {
            return new ActivityGroupUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Each call constructs a fresh binding object and nothing is cached. Two calls on the same
        // view therefore return two distinct bindings, and the caller owns whichever one it keeps.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_myaccount_0".equals(tag)) {
            return new ActivityMyaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFRIENDLIST: {
          if ("layout/activity_new_friendlist_0".equals(tag)) {
            return new ActivityNewFriendlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_friendlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEINFO: {
          if ("layout/activity_noteinfo_0".equals(tag)) {
            return new ActivityNoteinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_noteinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        // Names such as activity_product_detail and activity_product_list share a prefix but are
        // separate layouts with separate constants and tags. equals compares whole strings, so a
        // prefix match never selects the wrong case.
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if ("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKET: {
          if ("layout/activity_redpacket_0".equals(tag)) {
            return new ActivityRedpacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redpacket is invalid. Received: " + tag);
        }
        // The three redpacket layouts each have their own binding class. A view tagged for the
        // list layout but passed with the detail layout id lands in the detail case, fails the
        // comparison and throws.
        case  LAYOUT_ACTIVITYREDPACKETDETAIL: {
          if ("layout/activity_redpacket_detail_0".equals(tag)) {
            return new ActivityRedpacketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redpacket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETLIST: {
          if ("layout/activity_redpacket_list_0".equals(tag)) {
            return new ActivityRedpacketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redpacket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLIST: {
          if ("layout/activity_select_list_0".equals(tag)) {
            return new ActivitySelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTDISC: {
          if ("layout/activity_start_disc_0".equals(tag)) {
            return new ActivityStartDiscBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_disc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTALMEMBER: {
          if ("layout/activity_total_member_0".equals(tag)) {
            return new ActivityTotalMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_total_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATENAME: {
          if ("layout/activity_update_name_0".equals(tag)) {
            return new ActivityUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPSWD: {
          if ("layout/activity_update_pswd_0".equals(tag)) {
            return new ActivityUpdatePswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pswd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        // Java rejects duplicate case labels at compile time. If two LAYOUT_ constants were ever
        // given the same value, this switch would stop the class from compiling, which enforces
        // the uniqueness rule on the constants.
        case  LAYOUT_BLACKITEMNEW: {
          if ("layout/black_item_new_0".equals(tag)) {
            return new BlackItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for black_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATION: {
          if ("layout/conversation_0".equals(tag)) {
            return new ConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORWARD: {
          if ("layout/dialog_forward_0".equals(tag)) {
            return new DialogForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDPACKET: {
          if ("layout/dialog_redpacket_0".equals(tag)) {
            return new DialogRedpacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redpacket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGROUPLIST: {
          if ("layout/fr_group_list_0".equals(tag)) {
            return new FrGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONLIST: {
          if ("layout/fragment_conlist_0".equals(tag)) {
            return new FragmentConlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conlist is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPITEMNEW: {
          if ("layout/group_item_new_0".equals(tag)) {
            return new GroupItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEHEAD: {
          if ("layout/item_circle_head_0".equals(tag)) {
            return new ItemCircleHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTS: {
          if ("layout/item_contacts_0".equals(tag)) {
            return new ItemContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMTAB: {
          if ("layout/item_custom_tab_0".equals(tag)) {
            return new ItemCustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMER: {
          if ("layout/item_customer_0".equals(tag)) {
            return new ItemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNINGS: {
          if ("layout/item_earnings_0".equals(tag)) {
            return new ItemEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAV: {
          if ("layout/item_fav_0".equals(tag)) {
            return new ItemFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPDETAILMEMBER: {
          if ("layout/item_group_detail_member_0".equals(tag)) {
            return new ItemGroupDetailMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_detail_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWFRIEND: {
          if ("layout/item_new_friend_0".equals(tag)) {
            return new ItemNewFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYLIST: {
          if ("layout/item_pay_list_0".equals(tag)) {
            return new ItemPayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if ("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDPACKET: {
          if ("layout/item_redpacket_0".equals(tag)) {
            return new ItemRedpacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_redpacket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDPACKETDETAIL: {
          if ("layout/item_redpacket_detail_0".equals(tag)) {
            return new ItemRedpacketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_redpacket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTLIST: {
          if ("layout/item_select_list_0".equals(tag)) {
            return new ItemSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTARTDISCUSSION: {
          if ("layout/item_start_discussion_0".equals(tag)) {
            return new ItemStartDiscussionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_start_discussion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTALMEMBER: {
          if ("layout/item_total_member_0".equals(tag)) {
            return new ItemTotalMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_member is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASE: {
          if ("layout/layout_base_0".equals(tag)) {
            return new LayoutBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOM: {
          if ("layout/layout_bottom_0".equals(tag)) {
            return new LayoutBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTOP: {
          if ("layout/layout_main_top_0".equals(tag)) {
            return new LayoutMainTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOP: {
          if ("layout/layout_top_0".equals(tag)) {
            return new LayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBOTTOMWINDOW: {
          if ("layout/pop_bottom_window_0".equals(tag)) {
            return new PopBottomWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_bottom_window is invalid. Received: " + tag);
        }
        // The tag literal repeats the layout file name exactly, including every underscore.
        // Renaming a layout file means changing its tag literal, the error message, the R.layout
        // reference in the static block and the key in InnerLayoutIdLookup together.
        case  LAYOUT_PROFILEACTIVITYSHOWQRCODE: {
          if ("layout/profile_activity_show_qrcode_0".equals(tag)) {
            return new ProfileActivityShowQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_show_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_SEALMINEFRAGMENT: {
          if ("layout/seal_mine_fragment_0".equals(tag)) {
            return new SealMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seal_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALCHATSETTINGGRIDVIEWITEM: {
          if ("layout/social_chatsetting_gridview_item_0".equals(tag)) {
            return new SocialChatsettingGridviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_chatsetting_gridview_item is invalid. Received: " + tag);
        }
        // The component argument is passed unchanged to every binding constructor; this method
        // neither reads nor checks it.
        case  LAYOUT_VIEWCUSTOMTAB: {
          if ("layout/view_custom_tab_0".equals(tag)) {
            return new ViewCustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because every one of the 65 cases above either returns
    // a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose root consists of several views; only views[0] supplies the tag. A
   * null or empty array returns null before any lookup, which also keeps views[0] from being read
   * on an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, an unknown layout id returns null, and for a known one an
    // untagged first view throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. 0 stands for not found, both for a null tag
   * and for a tag absent from the table. A null tag is answered without touching the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_fav_0 returns R.layout.item_fav. layout/item_fav_1 is absent, so get
    // returns null and the conditional turns that into 0. The Integer is unboxed only after the
    // null test, so a missing key never causes a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id to its name through InnerBrLookup. Unlike getLayoutId there is
   * no sentinel value: an id outside 0 to 13 yields null from SparseArray.get, and callers must
   * allow for that. Example: 5 gives data, 13 gives viewModel and 14 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for the data-binding library to consult alongside this one; here there
   * is only the library's base adapters mapper. Each call builds a new list and a new mapper
   * instance, and the list is sized for its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because it has the same simple name as this class;
    // unqualified, it would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables keyed by their int ids. As a nested holder class, it runs
   * its static block when convertBrIdToString first reads sKeys, not when the outer class is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 equals the number of entries put below, ids 0 to 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 maps to _all, and the other 13 names follow in ascending id order, which here is also
      // alphabetical order. A lookup returns exactly the string stored here, with its
      // capitalisation unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountInfo");
      sKeys.put(2, "accountViewModel");
      sKeys.put(3, "appViewModel");
      sKeys.put(4, "balanceViewModel");
      sKeys.put(5, "data");
      sKeys.put(6, "groupNoticeViewModel");
      sKeys.put(7, "itemP");
      sKeys.put(8, "paramsInfo");
      sKeys.put(9, "position");
      sKeys.put(10, "searchViewModel");
      sKeys.put(11, "second");
      sKeys.put(12, "userViewModel");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * The reverse table for getLayoutId, keyed by tag string. Like InnerBrLookup, it is a nested
   * holder, so the map is built on the first getLayoutId call rather than when the outer class is
   * initialized. Its keys are the same literals tested in getDataBinder, and each value is the
   * R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the matching local id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 65 is rounded up to 128 buckets. With the default 0.75 load factor
     * the resize threshold is 96, so the 65 puts below need no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Round trip: getLayoutId on layout/activity_about_0 returns R.layout.activity_about.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, and case 1 expects the same tag, so all three
      // places agree on this layout.
      sKeys.put("layout/activity_about_0", cn.rongcloud.im.R.layout.activity_about);
      sKeys.put("layout/activity_add_friend_0", cn.rongcloud.im.R.layout.activity_add_friend);
      sKeys.put("layout/activity_bind_phone_0", cn.rongcloud.im.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_create_group_0", cn.rongcloud.im.R.layout.activity_create_group);
      sKeys.put("layout/activity_detail_group_0", cn.rongcloud.im.R.layout.activity_detail_group);
      sKeys.put("layout/activity_emoticon_0", cn.rongcloud.im.R.layout.activity_emoticon);
      sKeys.put("layout/activity_fav_detail_0", cn.rongcloud.im.R.layout.activity_fav_detail);
      sKeys.put("layout/activity_forget_0", cn.rongcloud.im.R.layout.activity_forget);
      sKeys.put("layout/activity_group_managements_0", cn.rongcloud.im.R.layout.activity_group_managements);
      sKeys.put("layout/activity_group_manager_0", cn.rongcloud.im.R.layout.activity_group_manager);
      sKeys.put("layout/activity_group_notice_0", cn.rongcloud.im.R.layout.activity_group_notice);
      sKeys.put("layout/activity_group_user_detail_0", cn.rongcloud.im.R.layout.activity_group_user_detail);
      sKeys.put("layout/activity_list_0", cn.rongcloud.im.R.layout.activity_list);
      sKeys.put("layout/activity_login_0", cn.rongcloud.im.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", cn.rongcloud.im.R.layout.activity_main);
      sKeys.put("layout/activity_myaccount_0", cn.rongcloud.im.R.layout.activity_myaccount);
      sKeys.put("layout/activity_new_friendlist_0", cn.rongcloud.im.R.layout.activity_new_friendlist);
      sKeys.put("layout/activity_noteinfo_0", cn.rongcloud.im.R.layout.activity_noteinfo);
      sKeys.put("layout/activity_privacy_0", cn.rongcloud.im.R.layout.activity_privacy);
      sKeys.put("layout/activity_product_detail_0", cn.rongcloud.im.R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_list_0", cn.rongcloud.im.R.layout.activity_product_list);
      sKeys.put("layout/activity_redpacket_0", cn.rongcloud.im.R.layout.activity_redpacket);
      sKeys.put("layout/activity_redpacket_detail_0", cn.rongcloud.im.R.layout.activity_redpacket_detail);
      sKeys.put("layout/activity_redpacket_list_0", cn.rongcloud.im.R.layout.activity_redpacket_list);
      sKeys.put("layout/activity_register_0", cn.rongcloud.im.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", cn.rongcloud.im.R.layout.activity_search);
      sKeys.put("layout/activity_select_list_0", cn.rongcloud.im.R.layout.activity_select_list);
      sKeys.put("layout/activity_start_disc_0", cn.rongcloud.im.R.layout.activity_start_disc);
      sKeys.put("layout/activity_total_member_0", cn.rongcloud.im.R.layout.activity_total_member);
      sKeys.put("layout/activity_update_name_0", cn.rongcloud.im.R.layout.activity_update_name);
      sKeys.put("layout/activity_update_pswd_0", cn.rongcloud.im.R.layout.activity_update_pswd);
      sKeys.put("layout/activity_user_detail_0", cn.rongcloud.im.R.layout.activity_user_detail);
      // Keys are matched as exact, case-sensitive strings. A tag that differs only in letter case,
      // or that lacks the _0 ending, counts as unknown, and getLayoutId returns 0 for it.
      sKeys.put("layout/black_item_new_0", cn.rongcloud.im.R.layout.black_item_new);
      sKeys.put("layout/conversation_0", cn.rongcloud.im.R.layout.conversation);
      sKeys.put("layout/dialog_common_0", cn.rongcloud.im.R.layout.dialog_common);
      sKeys.put("layout/dialog_forward_0", cn.rongcloud.im.R.layout.dialog_forward);
      sKeys.put("layout/dialog_redpacket_0", cn.rongcloud.im.R.layout.dialog_redpacket);
      sKeys.put("layout/fr_group_list_0", cn.rongcloud.im.R.layout.fr_group_list);
      sKeys.put("layout/fragment_conlist_0", cn.rongcloud.im.R.layout.fragment_conlist);
      sKeys.put("layout/group_item_new_0", cn.rongcloud.im.R.layout.group_item_new);
      sKeys.put("layout/item_circle_head_0", cn.rongcloud.im.R.layout.item_circle_head);
      sKeys.put("layout/item_contacts_0", cn.rongcloud.im.R.layout.item_contacts);
      sKeys.put("layout/item_custom_tab_0", cn.rongcloud.im.R.layout.item_custom_tab);
      sKeys.put("layout/item_customer_0", cn.rongcloud.im.R.layout.item_customer);
      sKeys.put("layout/item_earnings_0", cn.rongcloud.im.R.layout.item_earnings);
      sKeys.put("layout/item_fav_0", cn.rongcloud.im.R.layout.item_fav);
      sKeys.put("layout/item_group_detail_member_0", cn.rongcloud.im.R.layout.item_group_detail_member);
      sKeys.put("layout/item_list_0", cn.rongcloud.im.R.layout.item_list);
      sKeys.put("layout/item_new_friend_0", cn.rongcloud.im.R.layout.item_new_friend);
      sKeys.put("layout/item_pay_list_0", cn.rongcloud.im.R.layout.item_pay_list);
      sKeys.put("layout/item_product_list_0", cn.rongcloud.im.R.layout.item_product_list);
      sKeys.put("layout/item_redpacket_0", cn.rongcloud.im.R.layout.item_redpacket);
      sKeys.put("layout/item_redpacket_detail_0", cn.rongcloud.im.R.layout.item_redpacket_detail);
      sKeys.put("layout/item_select_list_0", cn.rongcloud.im.R.layout.item_select_list);
      sKeys.put("layout/item_start_discussion_0", cn.rongcloud.im.R.layout.item_start_discussion);
      sKeys.put("layout/item_total_member_0", cn.rongcloud.im.R.layout.item_total_member);
      sKeys.put("layout/layout_base_0", cn.rongcloud.im.R.layout.layout_base);
      sKeys.put("layout/layout_bottom_0", cn.rongcloud.im.R.layout.layout_bottom);
      sKeys.put("layout/layout_main_top_0", cn.rongcloud.im.R.layout.layout_main_top);
      sKeys.put("layout/layout_top_0", cn.rongcloud.im.R.layout.layout_top);
      sKeys.put("layout/pop_bottom_window_0", cn.rongcloud.im.R.layout.pop_bottom_window);
      sKeys.put("layout/profile_activity_show_qrcode_0", cn.rongcloud.im.R.layout.profile_activity_show_qrcode);
      sKeys.put("layout/seal_mine_fragment_0", cn.rongcloud.im.R.layout.seal_mine_fragment);
      sKeys.put("layout/social_chatsetting_gridview_item_0", cn.rongcloud.im.R.layout.social_chatsetting_gridview_item);
      // This is the last of 65 entries. In a HashMap a repeated key silently replaces the earlier
      // value, so each tag string must appear only once for every layout to stay reachable.
      sKeys.put("layout/view_custom_tab_0", cn.rongcloud.im.R.layout.view_custom_tab);
    }
  }
}
