/*
 * Connects layout resource ids, root-view tag strings and generated binding classes so the data
 * binding runtime can build the right binding for an inflated layout. getDataBinder turns an
 * R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the expected string, and then constructs the matching BindingImpl. getLayoutId goes
 * the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns binding ids into names. All tables are static, filled once when their
 * class loads, and only read afterwards.
 */
package com.lorbemex.stitching;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.stitching.databinding.ActivityAboutUsBindingImpl;
import com.lorbemex.stitching.databinding.ActivityCropBindingImpl;
import com.lorbemex.stitching.databinding.ActivityFreeStitchingBindingImpl;
import com.lorbemex.stitching.databinding.ActivityHistoryStitchingBindingImpl;
import com.lorbemex.stitching.databinding.ActivityHorizontalStitchingBindingImpl;
import com.lorbemex.stitching.databinding.ActivityLaunchBindingImpl;
import com.lorbemex.stitching.databinding.ActivityMainBindingImpl;
import com.lorbemex.stitching.databinding.ActivityNineStitchingBindingImpl;
import com.lorbemex.stitching.databinding.ActivityPayBindingImpl;
import com.lorbemex.stitching.databinding.ActivityRuleStitchingBindingImpl;
import com.lorbemex.stitching.databinding.ActivitySettingBindingImpl;
import com.lorbemex.stitching.databinding.ActivityShapeAppBindingImpl;
import com.lorbemex.stitching.databinding.ActivitySwichImageBindingImpl;
import com.lorbemex.stitching.databinding.ActivityVerticalStitchingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCROP = 2;

  private static final int LAYOUT_ACTIVITYFREESTITCHING = 3;

  private static final int LAYOUT_ACTIVITYHISTORYSTITCHING = 4;

  private static final int LAYOUT_ACTIVITYHORIZONTALSTITCHING = 5;

  private static final int LAYOUT_ACTIVITYLAUNCH = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYNINESTITCHING = 8;

  private static final int LAYOUT_ACTIVITYPAY = 9;

  private static final int LAYOUT_ACTIVITYRULESTITCHING = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSHAPEAPP = 12;

  private static final int LAYOUT_ACTIVITYSWICHIMAGE = 13;

  private static final int LAYOUT_ACTIVITYVERTICALSTITCHING = 14;

  /**
   * Sized for the fourteen layouts below, so no resizing is needed while the static block fills
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are the app's R.layout ids and values are the local constants above. A new layout needs
    // an entry here, a constant, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_stitching, LAYOUT_ACTIVITYFREESTITCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_stitching, LAYOUT_ACTIVITYHISTORYSTITCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horizontal_stitching, LAYOUT_ACTIVITYHORIZONTALSTITCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nine_stitching, LAYOUT_ACTIVITYNINESTITCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_stitching, LAYOUT_ACTIVITYRULESTITCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shape_app, LAYOUT_ACTIVITYSHAPEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_swich_image, LAYOUT_ACTIVITYSWICHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vertical_stitching, LAYOUT_ACTIVITYVERTICALSTITCHING);
  }
  /**
   * Returns null for a layout id this mapper does not know, which leaves other mappers free to
   * handle it. For a known id it throws if the root view has no tag or has the wrong tag. For
   * example, R.layout.activity_main maps to 7, so the tag must equal "layout/activity_main_0" or
   * an IllegalArgumentException is raised.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids come back as the default 0 and skip straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported separately from a wrong tag, using a RuntimeException rather
      // than an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through. Every local
      // number from 1 to 14 has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTITCHING: {
          if ("layout/activity_free_stitching_0".equals(tag)) {
            return new ActivityFreeStitchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_stitching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYSTITCHING: {
          if ("layout/activity_history_stitching_0".equals(tag)) {
            return new ActivityHistoryStitchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_stitching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHORIZONTALSTITCHING: {
          if ("layout/activity_horizontal_stitching_0".equals(tag)) {
            return new ActivityHorizontalStitchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horizontal_stitching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNINESTITCHING: {
          if ("layout/activity_nine_stitching_0".equals(tag)) {
            return new ActivityNineStitchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nine_stitching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULESTITCHING: {
          if ("layout/activity_rule_stitching_0".equals(tag)) {
            return new ActivityRuleStitchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_stitching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAPEAPP: {
          if ("layout/activity_shape_app_0".equals(tag)) {
            return new ActivityShapeAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shape_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWICHIMAGE: {
          if ("layout/activity_swich_image_0".equals(tag)) {
            return new ActivitySwichImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_swich_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERTICALSTITCHING: {
          if ("layout/activity_vertical_stitching_0".equals(tag)) {
            return new ActivityVerticalStitchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vertical_stitching is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup table.
    return null;
  }

  /**
   * A null or empty array returns null. For a known layout only the first view's tag is checked,
   * and a missing tag throws. When the tag is present, this method returns null as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag or an unregistered tag yields
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, as "_all", which matches BR._all. Any other id returns null because
   * SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers, which the data binding runtime also consults for layouts and ids
   * outside this app's own table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xbq.xbqcore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested holder class, its table is built only on the first call to
   * convertBrIdToString, since Java initializes a class on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on the first getLayoutId call. It has the same
   * fourteen layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // These keys must be exactly the strings compared in getDataBinder. If one differs,
      // getLayoutId returns 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_about_us_0", com.lorbemex.stitching.R.layout.activity_about_us);
      sKeys.put("layout/activity_crop_0", com.lorbemex.stitching.R.layout.activity_crop);
      sKeys.put("layout/activity_free_stitching_0", com.lorbemex.stitching.R.layout.activity_free_stitching);
      sKeys.put("layout/activity_history_stitching_0", com.lorbemex.stitching.R.layout.activity_history_stitching);
      sKeys.put("layout/activity_horizontal_stitching_0", com.lorbemex.stitching.R.layout.activity_horizontal_stitching);
      sKeys.put("layout/activity_launch_0", com.lorbemex.stitching.R.layout.activity_launch);
      sKeys.put("layout/activity_main_0", com.lorbemex.stitching.R.layout.activity_main);
      sKeys.put("layout/activity_nine_stitching_0", com.lorbemex.stitching.R.layout.activity_nine_stitching);
      sKeys.put("layout/activity_pay_0", com.lorbemex.stitching.R.layout.activity_pay);
      sKeys.put("layout/activity_rule_stitching_0", com.lorbemex.stitching.R.layout.activity_rule_stitching);
      sKeys.put("layout/activity_setting_0", com.lorbemex.stitching.R.layout.activity_setting);
      sKeys.put("layout/activity_shape_app_0", com.lorbemex.stitching.R.layout.activity_shape_app);
      sKeys.put("layout/activity_swich_image_0", com.lorbemex.stitching.R.layout.activity_swich_image);
      sKeys.put("layout/activity_vertical_stitching_0", com.lorbemex.stitching.R.layout.activity_vertical_stitching);
    }
  }
}
