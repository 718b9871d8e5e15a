/*
 * Maps layout resource ids and root views to the binding classes for thirty-two layouts, and turns
 * binding tags and property ids back into names. A static SparseIntArray first narrows a resource
 * id to a small local id from 1 to 32. getDataBinder then switches on that id, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding. Two
 * nested tables, each built on first use, give the reverse lookups: tag string to resource id, and
 * BR property id to name. collectDependencies returns two further mappers from other modules.
 */
package com.garvifen.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.databinding.ActivityBillBindingImpl;
import com.garvifen.gamebox.databinding.ActivityCollectionBindingImpl;
import com.garvifen.gamebox.databinding.ActivityCouponHallBindingImpl;
import com.garvifen.gamebox.databinding.ActivityDealMoreBindingImpl;
import com.garvifen.gamebox.databinding.ActivityForgetPwdBindingImpl;
import com.garvifen.gamebox.databinding.ActivityGameDetailBindingImpl;
import com.garvifen.gamebox.databinding.ActivityGameHallBindingImpl;
import com.garvifen.gamebox.databinding.ActivityImageDetailBindingImpl;
import com.garvifen.gamebox.databinding.ActivityQuickLoginBindingImpl;
import com.garvifen.gamebox.databinding.ActivityRankBindingImpl;
import com.garvifen.gamebox.databinding.ActivitySafeBindingImpl;
import com.garvifen.gamebox.databinding.ActivityTestBindingImpl;
import com.garvifen.gamebox.databinding.ActivityTestDownloadListBindingImpl;
import com.garvifen.gamebox.databinding.ActivityVipBindingImpl;
import com.garvifen.gamebox.databinding.FragmentCommentsBindingImpl;
import com.garvifen.gamebox.databinding.FragmentDealBindingImpl;
import com.garvifen.gamebox.databinding.FragmentEventBindingImpl;
import com.garvifen.gamebox.databinding.FragmentGameBindingImpl;
import com.garvifen.gamebox.databinding.FragmentGameHallBindingImpl;
import com.garvifen.gamebox.databinding.FragmentGameHallOldBindingImpl;
import com.garvifen.gamebox.databinding.FragmentRankBindingImpl;
import com.garvifen.gamebox.databinding.FragmentServerBindingImpl;
import com.garvifen.gamebox.databinding.FragmentUserBindingImpl;
import com.garvifen.gamebox.databinding.FragmentWelfareBindingImpl;
import com.garvifen.gamebox.databinding.ItemEventBindingImpl;
import com.garvifen.gamebox.databinding.ItemGameCommentBindingImpl;
import com.garvifen.gamebox.databinding.ItemTaskBindingImpl;
import com.garvifen.gamebox.databinding.LayoutBannerBindingImpl;
import com.garvifen.gamebox.databinding.LayoutCollectionBindingImpl;
import com.garvifen.gamebox.databinding.LayoutHomeCollectionBindingImpl;
import com.garvifen.gamebox.databinding.LayoutRankTopBindingImpl;
import com.garvifen.gamebox.databinding.PostDetailActivity2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 32 with no gaps. None is 0, because getDataBinder reads 0 from the
   * lookup table as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBILL = 1;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 2;

  private static final int LAYOUT_ACTIVITYCOUPONHALL = 3;

  private static final int LAYOUT_ACTIVITYDEALMORE = 4;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 5;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYGAMEHALL = 7;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 9;

  private static final int LAYOUT_ACTIVITYRANK = 10;

  private static final int LAYOUT_ACTIVITYSAFE = 11;

  private static final int LAYOUT_ACTIVITYTEST = 12;

  private static final int LAYOUT_ACTIVITYTESTDOWNLOADLIST = 13;

  private static final int LAYOUT_ACTIVITYVIP = 14;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 15;

  private static final int LAYOUT_FRAGMENTDEAL = 16;

  private static final int LAYOUT_FRAGMENTEVENT = 17;

  private static final int LAYOUT_FRAGMENTGAME = 18;

  private static final int LAYOUT_FRAGMENTGAMEHALL = 19;

  private static final int LAYOUT_FRAGMENTGAMEHALLOLD = 20;

  private static final int LAYOUT_FRAGMENTRANK = 21;

  private static final int LAYOUT_FRAGMENTSERVER = 22;

  private static final int LAYOUT_FRAGMENTUSER = 23;

  private static final int LAYOUT_FRAGMENTWELFARE = 24;

  private static final int LAYOUT_ITEMEVENT = 25;

  private static final int LAYOUT_ITEMGAMECOMMENT = 26;

  private static final int LAYOUT_ITEMTASK = 27;

  private static final int LAYOUT_LAYOUTBANNER = 28;

  private static final int LAYOUT_LAYOUTCOLLECTION = 29;

  private static final int LAYOUT_LAYOUTHOMECOLLECTION = 30;

  private static final int LAYOUT_LAYOUTRANKTOP = 31;

  /**
   * The highest local id, 32, equals the entry count. A new layout needs the next number, a put in
   * the static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_POSTDETAILACTIVITY2 = 32;

  /**
   * Keyed by resource id, whose values are neither small nor dense, so a sparse array is used
   * instead of an array index. The 32 is only an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Filled once when the class is initialized. Each resource id gets exactly one local id, and
    // each of the 32 constants above is used exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_hall, LAYOUT_ACTIVITYCOUPONHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_more, LAYOUT_ACTIVITYDEALMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_hall, LAYOUT_ACTIVITYGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_download_list, LAYOUT_ACTIVITYTESTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal, LAYOUT_FRAGMENTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall, LAYOUT_FRAGMENTGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall_old, LAYOUT_FRAGMENTGAMEHALLOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server, LAYOUT_FRAGMENTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_comment, LAYOUT_ITEMGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection, LAYOUT_LAYOUTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_collection, LAYOUT_LAYOUTHOMECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_top, LAYOUT_LAYOUTRANKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_activity2, LAYOUT_POSTDETAILACTIVITY2);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in the table.
   * It throws when the layout is known but the view carries no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and no local id uses 0. For example,
    // R.layout.item_task gives 27, while an unrelated layout gives 0 and goes straight to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from other
      // layouts are never required to have a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without its tag can't be matched to a binding, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILL: {
          // Worked case: a view from activity_bill tagged "layout/activity_bill_0" yields an
          // ActivityBillBindingImpl. Any other tag, such as "layout/activity_bill_1", throws with
          // the received tag in the message.
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONHALL: {
          if ("layout/activity_coupon_hall_0".equals(tag)) {
            return new ActivityCouponHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALMORE: {
          if ("layout/activity_deal_more_0".equals(tag)) {
            return new ActivityDealMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEHALL: {
          if ("layout/activity_game_hall_0".equals(tag)) {
            return new ActivityGameHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOGIN: {
          if ("layout/activity_quick_login_0".equals(tag)) {
            return new ActivityQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDOWNLOADLIST: {
          if ("layout/activity_test_download_list_0".equals(tag)) {
            return new ActivityTestDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEAL: {
          if ("layout/fragment_deal_0".equals(tag)) {
            return new FragmentDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEHALL: {
          if ("layout/fragment_game_hall_0".equals(tag)) {
            return new FragmentGameHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEHALLOLD: {
          if ("layout/fragment_game_hall_old_0".equals(tag)) {
            return new FragmentGameHallOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_hall_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVER: {
          if ("layout/fragment_server_0".equals(tag)) {
            return new FragmentServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECOMMENT: {
          if ("layout/item_game_comment_0".equals(tag)) {
            return new ItemGameCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNER: {
          if ("layout/layout_banner_0".equals(tag)) {
            return new LayoutBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLLECTION: {
          if ("layout/layout_collection_0".equals(tag)) {
            return new LayoutCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOLLECTION: {
          if ("layout/layout_home_collection_0".equals(tag)) {
            return new LayoutHomeCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKTOP: {
          if ("layout/layout_rank_top_0".equals(tag)) {
            return new LayoutRankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rank_top is invalid. Received: " + tag);
        }
        // This is the last of the 32 cases. Every local id from 1 to 32 has a case, so a positive
        // localizedLayoutId always returns or throws inside the switch.
        case  LAYOUT_POSTDETAILACTIVITY2: {
          if ("layout/post_detail_activity2_0".equals(tag)) {
            return new PostDetailActivity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_activity2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout isn't one of the 32 in this mapper.
    return null;
  }

  /**
   * Variant for a layout root given as several views. Only the tag of views[0] is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before the
    // table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag, the same rule as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // return null. No layout in this mapper is built through the view-array path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it maps a tag such as "layout/item_task_0" to
   * R.layout.item_task.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the "not found" answer for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes it, so its HashMap is built only if a
    // tag lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id back into its name; for example, 15 gives "clickListener". An id with
   * no entry returns null, since SparseArray.get returns null for a missing key. The first call
   * also triggers the initialization of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two other modules. Nothing in this class calls them, so resolving their
   * layouts is left to whoever uses the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. A new instance of each is created on every
    // call, and nothing is cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that the table is built on first use, not when the outer mapper class is
   * initialized. It holds the same id-to-name pairs as the constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * Holds 30 entries, ids 0 to 29. The 31 is only an initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 is "_all", matching BR._all. Each name must stay in step with its constant in BR, or
      // convertBrIdToString reports the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "uinfo");
      sKeys.put(2, "game");
      sKeys.put(3, "data");
      sKeys.put(4, "listener");
      sKeys.put(5, "nicename");
      sKeys.put(6, "login");
      sKeys.put(7, "good");
      sKeys.put(8, "iscollect");
      sKeys.put(9, "gold");
      sKeys.put(10, "gameName");
      sKeys.put(11, "isgood");
      sKeys.put(12, "exp");
      sKeys.put(13, "supermemberlevel");
      sKeys.put(14, "getgood");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "height");
      sKeys.put(17, "read");
      sKeys.put(18, "is_good");
      sKeys.put(19, "level");
      sKeys.put(20, "isH5");
      sKeys.put(21, "avatar");
      sKeys.put(22, "url");
      sKeys.put(23, "fans");
      sKeys.put(24, "money");
      sKeys.put(25, "width");
      sKeys.put(26, "gameList");
      sKeys.put(27, "collect");
      sKeys.put(28, "isHot");
      // Highest id is 29, matching BR.login2. A new property needs both a BR constant and a put
      // here.
      sKeys.put(29, "login2");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, built the first time getLayoutId reads
   * it. Its keys are exactly the 32 tag strings accepted by getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Only read after this static block fills it. 32 is its initial capacity and also its entry
     * count, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_coupon_hall_0", R.layout.activity_coupon_hall);
      sKeys.put("layout/activity_deal_more_0", R.layout.activity_deal_more);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_hall_0", R.layout.activity_game_hall);
      sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
      sKeys.put("layout/activity_quick_login_0", R.layout.activity_quick_login);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_safe_0", R.layout.activity_safe);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_test_download_list_0", R.layout.activity_test_download_list);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_deal_0", R.layout.fragment_deal);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_game_hall_0", R.layout.fragment_game_hall);
      sKeys.put("layout/fragment_game_hall_old_0", R.layout.fragment_game_hall_old);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_server_0", R.layout.fragment_server);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_game_comment_0", R.layout.item_game_comment);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/layout_banner_0", R.layout.layout_banner);
      sKeys.put("layout/layout_collection_0", R.layout.layout_collection);
      sKeys.put("layout/layout_home_collection_0", R.layout.layout_home_collection);
      sKeys.put("layout/layout_rank_top_0", R.layout.layout_rank_top);
      sKeys.put("layout/post_detail_activity2_0", R.layout.post_detail_activity2);
    }
  }
}
