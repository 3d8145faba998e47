/*
 * Connects the data-binding library to this package's 64 layouts in both directions. getDataBinder
 * turns a layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one string that layout accepts and builds that layout's binding class,
 * throwing when the tag is missing or different. getLayoutId goes from tag string back to layout
 * id through InnerLayoutIdLookup, and convertBrIdToString reads the one-entry InnerBrLookup. The
 * tables are static, filled once by static initializers and only read afterwards, so adding a
 * layout means changing the constants, both tables and the switch together.
 */
package com.zalvalio.publicsecuritylogistics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.databinding.ActivityAboutusBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAboutusDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAddAddressBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAddressListBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAlipayCallbackBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityBalanceQueryBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterMyOrderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterMyOrderSearchBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterPOrderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterPOrderSearchBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkGoodDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkOrderCommentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkOrderConfirmBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkOrderDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkSellerOrderDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkcenterServiceBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutCommentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailCancelBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailCommentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailFinishBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutSellerBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutSellerOrderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutAppointmentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutSellerOrderDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutSellerReportBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutserviceBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingCommentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingCreateBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingMallBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingMallDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingOrderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingOrderDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingWaitpayBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingWaitserviceDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingserviceBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryApplyBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryOrderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryOrderConfirmBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryOrderDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryserviceBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityMyCommentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityNotifyBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityNutritionKnowledgeBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityNutritionKnowledgeDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivitySellercenterBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivitySellercenterServiceBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivitySellercenterTakeorderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivitySettingBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityShoppingCartBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutCommentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutOrderBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutOrderDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutOrderpayDetailBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityUpdatePasswordBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityUserinfoBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityWeekMenuBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityWeekMenuCommentBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.FragmentCartBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.FragmentDrinkHomeBindingImpl;
import com.zalvalio.publicsecuritylogistics.databinding.FragmentDrinkOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every method reads the static tables or builds new objects, so
 * separate instances of this mapper answer every call the same way. getDataBinder and getLayoutId
 * agree only as long as each layout's tag string, its R.layout value and its local number line up
 * across the three places they appear.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads any result not above 0 as a layout this mapper does not handle.
   * A layout numbered 0 would therefore never reach its case in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The numbers follow the layout file names in sorted order rather than the constant names. The
   * code relies on only two properties: each value is above zero, and each is unique, since a
   * duplicate would not compile as a case label in getDataBinder's switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTUSDETAIL = 2;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 3;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 4;

  private static final int LAYOUT_ACTIVITYALIPAYCALLBACK = 5;

  private static final int LAYOUT_ACTIVITYBALANCEQUERY = 6;

  private static final int LAYOUT_ACTIVITYDRINKCENTERMYORDER = 7;

  private static final int LAYOUT_ACTIVITYDRINKCENTERMYORDERSEARCH = 8;

  private static final int LAYOUT_ACTIVITYDRINKCENTERPORDER = 9;

  private static final int LAYOUT_ACTIVITYDRINKCENTERPORDERSEARCH = 10;

  private static final int LAYOUT_ACTIVITYDRINKGOODDETAIL = 11;

  private static final int LAYOUT_ACTIVITYDRINKORDERCOMMENT = 12;

  private static final int LAYOUT_ACTIVITYDRINKORDERCONFIRM = 13;

  private static final int LAYOUT_ACTIVITYDRINKORDERDETAIL = 14;

  private static final int LAYOUT_ACTIVITYDRINKSELLERORDERDETAIL = 15;

  /**
   * Belongs to activity_drinkcenter_service, not to the drink_center layouts numbered 7 to 10.
   * That name sorts after activity_drink_seller_order_detail because an underscore ranks below
   * lower-case letters, which is why 16 follows 15 here even though the constant names look out of
   * order.
   */
  private static final int LAYOUT_ACTIVITYDRINKCENTERSERVICE = 16;

  private static final int LAYOUT_ACTIVITYHAIRCUTCOMMENT = 17;

  private static final int LAYOUT_ACTIVITYHAIRCUTORDER = 18;

  private static final int LAYOUT_ACTIVITYHAIRCUTORDERDETAIL = 19;

  private static final int LAYOUT_ACTIVITYHAIRCUTORDERDETAILCANCEL = 20;

  private static final int LAYOUT_ACTIVITYHAIRCUTORDERDETAILCOMMENT = 21;

  private static final int LAYOUT_ACTIVITYHAIRCUTORDERDETAILFINISH = 22;

  private static final int LAYOUT_ACTIVITYHAIRCUTSELLER = 23;

  private static final int LAYOUT_ACTIVITYHAIRCUTSELLERORDER = 24;

  /**
   * Belongs to activity_haircut_appointment, spelled haircut as one word, and follows the hair_cut
   * layouts at 17 to 24 for the same sorting reason. Its binding class is
   * ActivityHaircutAppointmentBindingImpl with a lower-case c, unlike the ActivityHairCut classes.
   */
  private static final int LAYOUT_ACTIVITYHAIRCUTAPPOINTMENT = 25;

  private static final int LAYOUT_ACTIVITYHAIRCUTSELLERORDERDETAIL = 26;

  private static final int LAYOUT_ACTIVITYHAIRCUTSELLERREPORT = 27;

  private static final int LAYOUT_ACTIVITYHAIRCUTSERVICE = 28;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGCOMMENT = 29;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGCREATE = 30;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGMALL = 31;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGMALLDETAIL = 32;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGORDER = 33;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGORDERDETAIL = 34;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGWAITPAY = 35;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGWAITSERVICEDETAIL = 36;

  /**
   * Maps activity_housekeepingservice, which has no underscore before service. It is numbered
   * after activity_housekeeping_waitservice_detail at 36 because the underscore sorts first.
   */
  private static final int LAYOUT_ACTIVITYHOUSEKEEPINGSERVICE = 37;

  private static final int LAYOUT_ACTIVITYLAUNDRYAPPLY = 38;

  private static final int LAYOUT_ACTIVITYLAUNDRYORDER = 39;

  private static final int LAYOUT_ACTIVITYLAUNDRYORDERCONFIRM = 40;

  private static final int LAYOUT_ACTIVITYLAUNDRYORDERDETAIL = 41;

  private static final int LAYOUT_ACTIVITYLAUNDRYSERVICE = 42;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 43;

  private static final int LAYOUT_ACTIVITYNOTIFY = 44;

  private static final int LAYOUT_ACTIVITYNUTRITIONKNOWLEDGE = 45;

  private static final int LAYOUT_ACTIVITYNUTRITIONKNOWLEDGEDETAIL = 46;

  private static final int LAYOUT_ACTIVITYSELLERCENTER = 47;

  private static final int LAYOUT_ACTIVITYSELLERCENTERSERVICE = 48;

  private static final int LAYOUT_ACTIVITYSELLERCENTERTAKEORDER = 49;

  private static final int LAYOUT_ACTIVITYSETTING = 50;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 51;

  private static final int LAYOUT_ACTIVITYTAKEOUT = 52;

  private static final int LAYOUT_ACTIVITYTAKEOUTCOMMENT = 53;

  private static final int LAYOUT_ACTIVITYTAKEOUTDETAIL = 54;

  private static final int LAYOUT_ACTIVITYTAKEOUTORDER = 55;

  private static final int LAYOUT_ACTIVITYTAKEOUTORDERDETAIL = 56;

  /**
   * activity_take_out_orderpay_detail comes after activity_take_out_order_detail at 56 because
   * order_ sorts before orderpay; the two are separate layouts with separate cases and tags.
   */
  private static final int LAYOUT_ACTIVITYTAKEOUTORDERPAYDETAIL = 57;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 58;

  private static final int LAYOUT_ACTIVITYUSERINFO = 59;

  private static final int LAYOUT_ACTIVITYWEEKMENU = 60;

  private static final int LAYOUT_ACTIVITYWEEKMENUCOMMENT = 61;

  /**
   * Fragment layouts share the same numbering and tables as the activity layouts. getDataBinder
   * treats a fragment's root view exactly like an activity's, checking its tag and then building
   * the fragment's binding class.
   */
  private static final int LAYOUT_FRAGMENTCART = 62;

  private static final int LAYOUT_FRAGMENTDRINKHOME = 63;

  /**
   * 64 is the highest local number and also the entry count used to size INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. A new layout would take 65, and both sizes would then be one
   * short.
   */
  private static final int LAYOUT_FRAGMENTDRINKORDER = 64;

  /**
   * Maps each R.layout value to the local number the switch in getDataBinder tests. It is sized
   * for 64 entries, exactly as many as the static block puts. A lookup for a key that was never
   * put returns 0, which every caller here treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Runs once when the class is initialised, before any method here can read the table. The
    // order of the puts does not matter, but each R.layout value must be distinct: a repeated key
    // would overwrite the earlier put and leave that layout's local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus_detail, LAYOUT_ACTIVITYABOUTUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alipay_callback, LAYOUT_ACTIVITYALIPAYCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_query, LAYOUT_ACTIVITYBALANCEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_center_my_order, LAYOUT_ACTIVITYDRINKCENTERMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_center_my_order_search, LAYOUT_ACTIVITYDRINKCENTERMYORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_center_p_order, LAYOUT_ACTIVITYDRINKCENTERPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_center_p_order_search, LAYOUT_ACTIVITYDRINKCENTERPORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_good_detail, LAYOUT_ACTIVITYDRINKGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_order_comment, LAYOUT_ACTIVITYDRINKORDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_order_confirm, LAYOUT_ACTIVITYDRINKORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_order_detail, LAYOUT_ACTIVITYDRINKORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_seller_order_detail, LAYOUT_ACTIVITYDRINKSELLERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drinkcenter_service, LAYOUT_ACTIVITYDRINKCENTERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_comment, LAYOUT_ACTIVITYHAIRCUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_order, LAYOUT_ACTIVITYHAIRCUTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_order_detail, LAYOUT_ACTIVITYHAIRCUTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_order_detail_cancel, LAYOUT_ACTIVITYHAIRCUTORDERDETAILCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_order_detail_comment, LAYOUT_ACTIVITYHAIRCUTORDERDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_order_detail_finish, LAYOUT_ACTIVITYHAIRCUTORDERDETAILFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_seller, LAYOUT_ACTIVITYHAIRCUTSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_cut_seller_order, LAYOUT_ACTIVITYHAIRCUTSELLERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haircut_appointment, LAYOUT_ACTIVITYHAIRCUTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haircut_seller_order_detail, LAYOUT_ACTIVITYHAIRCUTSELLERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haircut_seller_report, LAYOUT_ACTIVITYHAIRCUTSELLERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haircutservice, LAYOUT_ACTIVITYHAIRCUTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_comment, LAYOUT_ACTIVITYHOUSEKEEPINGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_create, LAYOUT_ACTIVITYHOUSEKEEPINGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_mall, LAYOUT_ACTIVITYHOUSEKEEPINGMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_mall_detail, LAYOUT_ACTIVITYHOUSEKEEPINGMALLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_order, LAYOUT_ACTIVITYHOUSEKEEPINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_order_detail, LAYOUT_ACTIVITYHOUSEKEEPINGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_waitpay, LAYOUT_ACTIVITYHOUSEKEEPINGWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeeping_waitservice_detail, LAYOUT_ACTIVITYHOUSEKEEPINGWAITSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housekeepingservice, LAYOUT_ACTIVITYHOUSEKEEPINGSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laundry_apply, LAYOUT_ACTIVITYLAUNDRYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laundry_order, LAYOUT_ACTIVITYLAUNDRYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laundry_order_confirm, LAYOUT_ACTIVITYLAUNDRYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laundry_order_detail, LAYOUT_ACTIVITYLAUNDRYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laundryservice, LAYOUT_ACTIVITYLAUNDRYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nutrition_knowledge, LAYOUT_ACTIVITYNUTRITIONKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nutrition_knowledge_detail, LAYOUT_ACTIVITYNUTRITIONKNOWLEDGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellercenter, LAYOUT_ACTIVITYSELLERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellercenter_service, LAYOUT_ACTIVITYSELLERCENTERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellercenter_takeorder, LAYOUT_ACTIVITYSELLERCENTERTAKEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_out, LAYOUT_ACTIVITYTAKEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_out_comment, LAYOUT_ACTIVITYTAKEOUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_out_detail, LAYOUT_ACTIVITYTAKEOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_out_order, LAYOUT_ACTIVITYTAKEOUTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_out_order_detail, LAYOUT_ACTIVITYTAKEOUTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_out_orderpay_detail, LAYOUT_ACTIVITYTAKEOUTORDERPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_week_menu, LAYOUT_ACTIVITYWEEKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_week_menu_comment, LAYOUT_ACTIVITYWEEKMENUCOMMENT);
    // Fragment entries go in the same table, so getDataBinder resolves R.layout.fragment_cart to
    // 62 just as it resolves activity layouts to their numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drink_home, LAYOUT_FRAGMENTDRINKHOME);
    // Last of the 64 puts. A layout with no put here falls to the null return in getDataBinder
    // even if the switch has a case for its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drink_order, LAYOUT_FRAGMENTDRINKORDER);
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId R.layout.activity_setting
   * looks up to 50. A view tagged layout/activity_setting_0 yields a new
   * ActivitySettingBindingImpl, a view tagged anything else throws IllegalArgumentException, and a
   * view with no tag throws RuntimeException. A layoutId absent from the table returns null
   * without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0 rather than throwing, so the next test is
    // what separates this mapper's layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the values 1 to 64 can come out of the table for known ids, and a 0 skips straight to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views from other layouts
      // are never checked for a tag.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag counts as an error rather than a miss. The method
      // throws instead of returning null, so the caller never gets a null binding for a layout
      // this mapper claims.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next. A
      // local number without a case here would leave the switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Calling equals on the string literal lets any tag object be compared without a cast. A
          // tag that is not a String, or a String for another layout, fails the test and reaches
          // the throw. Each expected string is layout/, then the layout name, then _0.
          if ("layout/activity_aboutus_0".equals(tag)) {
            // Each call constructs a fresh binding from the component and the view. Nothing is
            // cached here, so two calls on the same view give two different binding objects.
            return new ActivityAboutusBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which calls the tag's toString. A mismatched String tag is therefore
          // shown exactly as it was set.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        // Every case follows the same pattern. The local number picks the case, the tag string
        // must match exactly, and the binding class name is the layout name with each
        // underscore-separated word capitalised and BindingImpl appended.
        case  LAYOUT_ACTIVITYABOUTUSDETAIL: {
          if ("layout/activity_aboutus_detail_0".equals(tag)) {
            return new ActivityAboutusDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aboutus_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALIPAYCALLBACK: {
          if ("layout/activity_alipay_callback_0".equals(tag)) {
            return new ActivityAlipayCallbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alipay_callback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEQUERY: {
          if ("layout/activity_balance_query_0".equals(tag)) {
            return new ActivityBalanceQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKCENTERMYORDER: {
          if ("layout/activity_drink_center_my_order_0".equals(tag)) {
            return new ActivityDrinkCenterMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_center_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKCENTERMYORDERSEARCH: {
          if ("layout/activity_drink_center_my_order_search_0".equals(tag)) {
            return new ActivityDrinkCenterMyOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_center_my_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKCENTERPORDER: {
          if ("layout/activity_drink_center_p_order_0".equals(tag)) {
            return new ActivityDrinkCenterPOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_center_p_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKCENTERPORDERSEARCH: {
          if ("layout/activity_drink_center_p_order_search_0".equals(tag)) {
            return new ActivityDrinkCenterPOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_center_p_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKGOODDETAIL: {
          if ("layout/activity_drink_good_detail_0".equals(tag)) {
            return new ActivityDrinkGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKORDERCOMMENT: {
          if ("layout/activity_drink_order_comment_0".equals(tag)) {
            return new ActivityDrinkOrderCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_order_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKORDERCONFIRM: {
          if ("layout/activity_drink_order_confirm_0".equals(tag)) {
            return new ActivityDrinkOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKORDERDETAIL: {
          if ("layout/activity_drink_order_detail_0".equals(tag)) {
            return new ActivityDrinkOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKSELLERORDERDETAIL: {
          if ("layout/activity_drink_seller_order_detail_0".equals(tag)) {
            return new ActivityDrinkSellerOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_seller_order_detail is invalid. Received: " + tag);
        }
        // Case 16 checks for layout/activity_drinkcenter_service_0. Because the string is compared
        // whole, a tag from one of the similarly named drink_center layouts fails here and throws;
        // it does not fall back to another case.
        case  LAYOUT_ACTIVITYDRINKCENTERSERVICE: {
          if ("layout/activity_drinkcenter_service_0".equals(tag)) {
            return new ActivityDrinkcenterServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drinkcenter_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTCOMMENT: {
          if ("layout/activity_hair_cut_comment_0".equals(tag)) {
            return new ActivityHairCutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTORDER: {
          if ("layout/activity_hair_cut_order_0".equals(tag)) {
            return new ActivityHairCutOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTORDERDETAIL: {
          if ("layout/activity_hair_cut_order_detail_0".equals(tag)) {
            return new ActivityHairCutOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTORDERDETAILCANCEL: {
          if ("layout/activity_hair_cut_order_detail_cancel_0".equals(tag)) {
            return new ActivityHairCutOrderDetailCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_order_detail_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTORDERDETAILCOMMENT: {
          if ("layout/activity_hair_cut_order_detail_comment_0".equals(tag)) {
            return new ActivityHairCutOrderDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_order_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTORDERDETAILFINISH: {
          if ("layout/activity_hair_cut_order_detail_finish_0".equals(tag)) {
            return new ActivityHairCutOrderDetailFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_order_detail_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTSELLER: {
          if ("layout/activity_hair_cut_seller_0".equals(tag)) {
            return new ActivityHairCutSellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTSELLERORDER: {
          if ("layout/activity_hair_cut_seller_order_0".equals(tag)) {
            return new ActivityHairCutSellerOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_cut_seller_order is invalid. Received: " + tag);
        }
        // Case 25 uses the one-word haircut spelling in both the tag and the class name. A tag
        // written with the hair_cut spelling of cases 17 to 24 fails the equals test here.
        case  LAYOUT_ACTIVITYHAIRCUTAPPOINTMENT: {
          if ("layout/activity_haircut_appointment_0".equals(tag)) {
            return new ActivityHaircutAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haircut_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTSELLERORDERDETAIL: {
          if ("layout/activity_haircut_seller_order_detail_0".equals(tag)) {
            return new ActivityHaircutSellerOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haircut_seller_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTSELLERREPORT: {
          if ("layout/activity_haircut_seller_report_0".equals(tag)) {
            return new ActivityHaircutSellerReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haircut_seller_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRCUTSERVICE: {
          if ("layout/activity_haircutservice_0".equals(tag)) {
            return new ActivityHaircutserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_haircutservice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGCOMMENT: {
          if ("layout/activity_housekeeping_comment_0".equals(tag)) {
            return new ActivityHousekeepingCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGCREATE: {
          if ("layout/activity_housekeeping_create_0".equals(tag)) {
            return new ActivityHousekeepingCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGMALL: {
          if ("layout/activity_housekeeping_mall_0".equals(tag)) {
            return new ActivityHousekeepingMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGMALLDETAIL: {
          if ("layout/activity_housekeeping_mall_detail_0".equals(tag)) {
            return new ActivityHousekeepingMallDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_mall_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGORDER: {
          if ("layout/activity_housekeeping_order_0".equals(tag)) {
            return new ActivityHousekeepingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGORDERDETAIL: {
          if ("layout/activity_housekeeping_order_detail_0".equals(tag)) {
            return new ActivityHousekeepingOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGWAITPAY: {
          if ("layout/activity_housekeeping_waitpay_0".equals(tag)) {
            return new ActivityHousekeepingWaitpayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_waitpay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGWAITSERVICEDETAIL: {
          if ("layout/activity_housekeeping_waitservice_detail_0".equals(tag)) {
            return new ActivityHousekeepingWaitserviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeeping_waitservice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEKEEPINGSERVICE: {
          if ("layout/activity_housekeepingservice_0".equals(tag)) {
            return new ActivityHousekeepingserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_housekeepingservice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNDRYAPPLY: {
          if ("layout/activity_laundry_apply_0".equals(tag)) {
            return new ActivityLaundryApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_laundry_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNDRYORDER: {
          if ("layout/activity_laundry_order_0".equals(tag)) {
            return new ActivityLaundryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_laundry_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNDRYORDERCONFIRM: {
          if ("layout/activity_laundry_order_confirm_0".equals(tag)) {
            return new ActivityLaundryOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_laundry_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNDRYORDERDETAIL: {
          if ("layout/activity_laundry_order_detail_0".equals(tag)) {
            return new ActivityLaundryOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_laundry_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNDRYSERVICE: {
          if ("layout/activity_laundryservice_0".equals(tag)) {
            return new ActivityLaundryserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_laundryservice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOMMENT: {
          if ("layout/activity_my_comment_0".equals(tag)) {
            return new ActivityMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
        }
        // The layout id, not the tag, chooses the case, so a tag meant for a different layout
        // still throws. For example, layoutId R.layout.activity_notify with tag
        // layout/activity_setting_0 reaches case 44 and fails its test.
        case  LAYOUT_ACTIVITYNOTIFY: {
          if ("layout/activity_notify_0".equals(tag)) {
            return new ActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNUTRITIONKNOWLEDGE: {
          if ("layout/activity_nutrition_knowledge_0".equals(tag)) {
            return new ActivityNutritionKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nutrition_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNUTRITIONKNOWLEDGEDETAIL: {
          if ("layout/activity_nutrition_knowledge_detail_0".equals(tag)) {
            return new ActivityNutritionKnowledgeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nutrition_knowledge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERCENTER: {
          if ("layout/activity_sellercenter_0".equals(tag)) {
            return new ActivitySellercenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellercenter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERCENTERSERVICE: {
          if ("layout/activity_sellercenter_service_0".equals(tag)) {
            return new ActivitySellercenterServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellercenter_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERCENTERTAKEORDER: {
          if ("layout/activity_sellercenter_takeorder_0".equals(tag)) {
            return new ActivitySellercenterTakeorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellercenter_takeorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOUT: {
          if ("layout/activity_take_out_0".equals(tag)) {
            return new ActivityTakeOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOUTCOMMENT: {
          if ("layout/activity_take_out_comment_0".equals(tag)) {
            return new ActivityTakeOutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_out_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOUTDETAIL: {
          if ("layout/activity_take_out_detail_0".equals(tag)) {
            return new ActivityTakeOutDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_out_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOUTORDER: {
          if ("layout/activity_take_out_order_0".equals(tag)) {
            return new ActivityTakeOutOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_out_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOUTORDERDETAIL: {
          if ("layout/activity_take_out_order_detail_0".equals(tag)) {
            return new ActivityTakeOutOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_out_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEOUTORDERPAYDETAIL: {
          if ("layout/activity_take_out_orderpay_detail_0".equals(tag)) {
            return new ActivityTakeOutOrderpayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_out_orderpay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKMENU: {
          if ("layout/activity_week_menu_0".equals(tag)) {
            return new ActivityWeekMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_week_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKMENUCOMMENT: {
          if ("layout/activity_week_menu_comment_0".equals(tag)) {
            return new ActivityWeekMenuCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_week_menu_comment is invalid. Received: " + tag);
        }
        // Fragment layouts are handled the same way as activity layouts: the tag must read
        // layout/fragment_cart_0, and the result is a FragmentCartBindingImpl.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRINKHOME: {
          if ("layout/fragment_drink_home_0".equals(tag)) {
            return new FragmentDrinkHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drink_home is invalid. Received: " + tag);
        }
        // Last case, for local number 64. The switch has no default, so any value that matches no
        // case drops to the null return below.
        case  LAYOUT_FRAGMENTDRINKORDER: {
          if ("layout/fragment_drink_order_0".equals(tag)) {
            return new FragmentDrinkOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drink_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table had no entry for layoutId or a local number had no case. Known
    // layouts with a valid tag always return inside the switch.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. For every input it returns null or
   * throws. A null or empty array gives null, and so does an unknown layoutId. A known layoutId
   * whose first view has no tag throws RuntimeException, and a known layoutId with a tagged first
   * view gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Looked up in the same table as the single-view overload, so an unknown id still gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a known layout whose first root has no tag is an
        // error rather than a miss.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Shared exit for every path through this overload that does not throw.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, returning the R.layout value for an exact tag string,
   * or 0 for null or an unknown tag. Example: layout/fragment_cart_0 gives R.layout.fragment_cart.
   * Both layout/fragment_cart_1 and layout/Fragment_cart_0 give 0, since HashMap matching is exact
   * and case-sensitive.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null before the map is touched. HashMap would accept a null key, but none is
    // ever put, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class, which runs its
    // static block. Until getLayoutId is first called, the 64-entry map is not built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a miss returns 0 instead of throwing
    // NullPointerException from converting a null Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for an id from InnerBrLookup: 0 gives _all, and any other id gives null,
   * since SparseArray.get returns null for a key it does not hold. Callers have to handle a null
   * result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static block, so its single entry exists before get
    // runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a new instance of the library's base-adapters mapper.
   * This mapper lists no other dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is built on first use by convertBrIdToString, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for one entry, the only one the static block puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to _all. It is the only id convertBrIdToString can resolve; every other id
      // yields null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map for getLayoutId. The JVM runs its static block once, on first
   * access, and finishes it before any thread can read sKeys. The HashMap is therefore fully
   * filled before use and is only read afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 64 and the default load factor of 0.75, the map's resize
     * threshold is 48. The 49th of the 64 puts therefore doubles it to 128 buckets, and lookups
     * give the same results either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Every key here must be character-for-character the same as the string its layout's case
      // compares against in `getDataBinder`. Otherwise a tag that `getDataBinder` accepts would
      // map to 0 here, or the reverse. `com.zalvalio.publicsecuritylogistics.R` is the same R
      // referenced unqualified in the outer class.
      sKeys.put("layout/activity_aboutus_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_aboutus);
      // The values are the same R.layout values used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so
      // getLayoutId and getDataBinder chain. For example, layout/activity_aboutus_detail_0 gives
      // R.layout.activity_aboutus_detail, which the outer table turns into 2, and case 2 accepts
      // that same tag and builds ActivityAboutusDetailBindingImpl.
      sKeys.put("layout/activity_aboutus_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_aboutus_detail);
      sKeys.put("layout/activity_add_address_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_add_address);
      sKeys.put("layout/activity_address_list_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_address_list);
      sKeys.put("layout/activity_alipay_callback_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_alipay_callback);
      sKeys.put("layout/activity_balance_query_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_balance_query);
      sKeys.put("layout/activity_drink_center_my_order_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_center_my_order);
      sKeys.put("layout/activity_drink_center_my_order_search_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_center_my_order_search);
      sKeys.put("layout/activity_drink_center_p_order_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_center_p_order);
      sKeys.put("layout/activity_drink_center_p_order_search_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_center_p_order_search);
      sKeys.put("layout/activity_drink_good_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_good_detail);
      sKeys.put("layout/activity_drink_order_comment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_order_comment);
      sKeys.put("layout/activity_drink_order_confirm_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_order_confirm);
      sKeys.put("layout/activity_drink_order_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_order_detail);
      sKeys.put("layout/activity_drink_seller_order_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drink_seller_order_detail);
      // layout/activity_drinkcenter_service_0 and the drink_center keys above differ only in where
      // the underscores fall. HashMap keys match exactly, so none of these entries can stand in
      // for another.
      sKeys.put("layout/activity_drinkcenter_service_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_drinkcenter_service);
      sKeys.put("layout/activity_hair_cut_comment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_comment);
      sKeys.put("layout/activity_hair_cut_order_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_order);
      sKeys.put("layout/activity_hair_cut_order_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_order_detail);
      sKeys.put("layout/activity_hair_cut_order_detail_cancel_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_order_detail_cancel);
      sKeys.put("layout/activity_hair_cut_order_detail_comment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_order_detail_comment);
      sKeys.put("layout/activity_hair_cut_order_detail_finish_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_order_detail_finish);
      sKeys.put("layout/activity_hair_cut_seller_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_seller);
      sKeys.put("layout/activity_hair_cut_seller_order_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_hair_cut_seller_order);
      sKeys.put("layout/activity_haircut_appointment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_haircut_appointment);
      sKeys.put("layout/activity_haircut_seller_order_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_haircut_seller_order_detail);
      sKeys.put("layout/activity_haircut_seller_report_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_haircut_seller_report);
      sKeys.put("layout/activity_haircutservice_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_haircutservice);
      sKeys.put("layout/activity_housekeeping_comment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_comment);
      sKeys.put("layout/activity_housekeeping_create_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_create);
      sKeys.put("layout/activity_housekeeping_mall_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_mall);
      sKeys.put("layout/activity_housekeeping_mall_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_mall_detail);
      sKeys.put("layout/activity_housekeeping_order_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_order);
      sKeys.put("layout/activity_housekeeping_order_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_order_detail);
      sKeys.put("layout/activity_housekeeping_waitpay_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_waitpay);
      sKeys.put("layout/activity_housekeeping_waitservice_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeeping_waitservice_detail);
      sKeys.put("layout/activity_housekeepingservice_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_housekeepingservice);
      sKeys.put("layout/activity_laundry_apply_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_laundry_apply);
      sKeys.put("layout/activity_laundry_order_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_laundry_order);
      sKeys.put("layout/activity_laundry_order_confirm_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_laundry_order_confirm);
      sKeys.put("layout/activity_laundry_order_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_laundry_order_detail);
      sKeys.put("layout/activity_laundryservice_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_laundryservice);
      sKeys.put("layout/activity_my_comment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_my_comment);
      // Trace: layout/activity_notify_0 maps to R.layout.activity_notify, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 44, the case that builds ActivityNotifyBindingImpl.
      sKeys.put("layout/activity_notify_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_notify);
      sKeys.put("layout/activity_nutrition_knowledge_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_nutrition_knowledge);
      sKeys.put("layout/activity_nutrition_knowledge_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_nutrition_knowledge_detail);
      sKeys.put("layout/activity_sellercenter_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_sellercenter);
      sKeys.put("layout/activity_sellercenter_service_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_sellercenter_service);
      sKeys.put("layout/activity_sellercenter_takeorder_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_sellercenter_takeorder);
      sKeys.put("layout/activity_setting_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_setting);
      sKeys.put("layout/activity_shopping_cart_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_take_out_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_take_out);
      sKeys.put("layout/activity_take_out_comment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_take_out_comment);
      sKeys.put("layout/activity_take_out_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_take_out_detail);
      sKeys.put("layout/activity_take_out_order_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_take_out_order);
      sKeys.put("layout/activity_take_out_order_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_take_out_order_detail);
      // layout/activity_take_out_orderpay_detail_0 and layout/activity_take_out_order_detail_0 are
      // separate keys for separate layouts, numbered 57 and 56 in the outer table.
      sKeys.put("layout/activity_take_out_orderpay_detail_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_take_out_orderpay_detail);
      sKeys.put("layout/activity_update_password_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_update_password);
      sKeys.put("layout/activity_userinfo_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_userinfo);
      sKeys.put("layout/activity_week_menu_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_week_menu);
      sKeys.put("layout/activity_week_menu_comment_0", com.zalvalio.publicsecuritylogistics.R.layout.activity_week_menu_comment);
      // Fragment tags use the same layout/ prefix and _0 suffix as activity tags, so getLayoutId
      // draws no distinction between the two kinds.
      sKeys.put("layout/fragment_cart_0", com.zalvalio.publicsecuritylogistics.R.layout.fragment_cart);
      sKeys.put("layout/fragment_drink_home_0", com.zalvalio.publicsecuritylogistics.R.layout.fragment_drink_home);
      // Last of the 64 keys, matching the 64 puts in the outer static block. A tag with no entry
      // here makes getLayoutId return 0 even when getDataBinder accepts that tag.
      sKeys.put("layout/fragment_drink_order_0", com.zalvalio.publicsecuritylogistics.R.layout.fragment_drink_order);
    }
  }
}
