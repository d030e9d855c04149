/*
 * Maps this app's data-binding layouts to their generated binding classes, so androidx data
 * binding can create a binding for an inflated view. A static table turns each R.layout id into a
 * small private number. getDataBinder switches on that number and checks the root view's tag
 * before constructing the binding. getLayoutId runs the other way, from tag text back to the
 * layout id, and convertBrIdToString names the BR ids. All lookup tables are static, filled once
 * in static initializers, and no instance state is kept.
 */
package com.solvenia.azffg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvenia.azffg.databinding.ActivityCameraBindingImpl;
import com.solvenia.azffg.databinding.ActivityFreeTrialBindingImpl;
import com.solvenia.azffg.databinding.ActivityLoginBindingImpl;
import com.solvenia.azffg.databinding.ActivityMainBindingImpl;
import com.solvenia.azffg.databinding.ActivityPersonalCenterBindingImpl;
import com.solvenia.azffg.databinding.ActivityRecordDetailsBindingImpl;
import com.solvenia.azffg.databinding.ActivitySplashAdBindingImpl;
import com.solvenia.azffg.databinding.ActivityTranslationResultsBindingImpl;
import com.solvenia.azffg.databinding.ActivityUcropBindingImpl;
import com.solvenia.azffg.databinding.ActivityVipBindingImpl;
import com.solvenia.azffg.databinding.ActivityWordLearningBindingImpl;
import com.solvenia.azffg.databinding.ActivityWxentryBindingImpl;
import com.solvenia.azffg.databinding.DialogShowTextBindingImpl;
import com.solvenia.azffg.databinding.DialogVideoTeachBindingImpl;
import com.solvenia.azffg.databinding.PopupInterpretBindingImpl;
import com.solvenia.azffg.databinding.UcropActivityPhotoboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbers run from 1 to 16 and must stay positive and distinct, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as "not one of these
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYFREETRIAL = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 5;

  private static final int LAYOUT_ACTIVITYRECORDDETAILS = 6;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 7;

  private static final int LAYOUT_ACTIVITYTRANSLATIONRESULTS = 8;

  private static final int LAYOUT_ACTIVITYUCROP = 9;

  private static final int LAYOUT_ACTIVITYVIP = 10;

  private static final int LAYOUT_ACTIVITYWORDLEARNING = 11;

  private static final int LAYOUT_ACTIVITYWXENTRY = 12;

  private static final int LAYOUT_DIALOGSHOWTEXT = 13;

  private static final int LAYOUT_DIALOGVIDEOTEACH = 14;

  private static final int LAYOUT_POPUPINTERPRET = 15;

  private static final int LAYOUT_UCROPACTIVITYPHOTOBOX = 16;

  /**
   * The capacity of 16 equals the number of entries put below, so the array does not have to grow
   * while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each entry pairs a resource id with its private number, so the switch in getDataBinder works
    // on the small fixed constants instead of R values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_free_trial, LAYOUT_ACTIVITYFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_record_details, LAYOUT_ACTIVITYRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_translation_results, LAYOUT_ACTIVITYTRANSLATIONRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_ucrop, LAYOUT_ACTIVITYUCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_word_learning, LAYOUT_ACTIVITYWORDLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.activity_wxentry, LAYOUT_ACTIVITYWXENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.dialog_show_text, LAYOUT_DIALOGSHOWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.dialog_video_teach, LAYOUT_DIALOGVIDEOTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.popup_interpret, LAYOUT_POPUPINTERPRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.azffg.R.layout.ucrop_activity_photobox, LAYOUT_UCROPACTIVITYPHOTOBOX);
  }

  /**
   * Builds the binding for a single root view. It returns null for a layout id not in the table,
   * and it throws if the view's tag is missing or does not match the expected text.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table yields 0 here. For example,
    // R.layout.activity_vip yields 10 (LAYOUT_ACTIVITYVIP).
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is checked before the switch, so any layout in the table whose
      // view has no tag fails with a RuntimeException instead of producing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // Only the exact text "layout/<name>_0" is accepted. Tracing activity_vip: the lookup
          // gives 10, the tag "layout/activity_vip_0" matches, and an ActivityVipBindingImpl is
          // returned.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // A tag with any other text ends in IllegalArgumentException, and the message carries
          // the received tag to show which view was mismatched.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREETRIAL: {
          if ("layout/activity_free_trial_0".equals(tag)) {
            return new ActivityFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCENTER: {
          if ("layout/activity_personal_center_0".equals(tag)) {
            return new ActivityPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDETAILS: {
          if ("layout/activity_record_details_0".equals(tag)) {
            return new ActivityRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHAD: {
          if ("layout/activity_splash_ad_0".equals(tag)) {
            return new ActivitySplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATIONRESULTS: {
          if ("layout/activity_translation_results_0".equals(tag)) {
            return new ActivityTranslationResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translation_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUCROP: {
          if ("layout/activity_ucrop_0".equals(tag)) {
            return new ActivityUcropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ucrop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDLEARNING: {
          if ("layout/activity_word_learning_0".equals(tag)) {
            return new ActivityWordLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXENTRY: {
          if ("layout/activity_wxentry_0".equals(tag)) {
            return new ActivityWxentryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWTEXT: {
          if ("layout/dialog_show_text_0".equals(tag)) {
            return new DialogShowTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOTEACH: {
          if ("layout/dialog_video_teach_0".equals(tag)) {
            return new DialogVideoTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_teach is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINTERPRET: {
          if ("layout/popup_interpret_0".equals(tag)) {
            return new PopupInterpretBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_interpret is invalid. Received: " + tag);
        }
        case  LAYOUT_UCROPACTIVITYPHOTOBOX: {
          if ("layout/ucrop_activity_photobox_0".equals(tag)) {
            return new UcropActivityPhotoboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ucrop_activity_photobox is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, so layouts that belong to no entry here come back as
    // null rather than as an error.
    return null;
  }

  /**
   * The overload for several root views uses the same lookup and tag check on the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout in the table whose first view has no tag throws, just as the single-view overload
      // does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw returns null, whatever the layout id.
    return null;
  }

  /**
   * Converts tag text such as "layout/activity_login_0" back to R.layout.activity_login by using
   * the HashMap in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also gives 0, so callers get the same result for null and for unmatched text.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id: 0 gives "_all" and 1 gives "photoViewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was not put, so any id other than 0 or 1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new mapper from each of the two libraries named
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wzq.mvvmsmart.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this table is initialised only when it is first used, which is the
   * first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys and names must match the constants in BR (_all = 0, photoViewModel = 1).
      sKeys.put(0, "_all");
      sKeys.put(1, "photoViewModel");
    }
  }

  /**
   * This table is also filled lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings that getDataBinder accepts, so both directions stay in
     * step only if each layout is added in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_camera_0", com.solvenia.azffg.R.layout.activity_camera);
      sKeys.put("layout/activity_free_trial_0", com.solvenia.azffg.R.layout.activity_free_trial);
      sKeys.put("layout/activity_login_0", com.solvenia.azffg.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.solvenia.azffg.R.layout.activity_main);
      sKeys.put("layout/activity_personal_center_0", com.solvenia.azffg.R.layout.activity_personal_center);
      sKeys.put("layout/activity_record_details_0", com.solvenia.azffg.R.layout.activity_record_details);
      sKeys.put("layout/activity_splash_ad_0", com.solvenia.azffg.R.layout.activity_splash_ad);
      sKeys.put("layout/activity_translation_results_0", com.solvenia.azffg.R.layout.activity_translation_results);
      sKeys.put("layout/activity_ucrop_0", com.solvenia.azffg.R.layout.activity_ucrop);
      sKeys.put("layout/activity_vip_0", com.solvenia.azffg.R.layout.activity_vip);
      sKeys.put("layout/activity_word_learning_0", com.solvenia.azffg.R.layout.activity_word_learning);
      sKeys.put("layout/activity_wxentry_0", com.solvenia.azffg.R.layout.activity_wxentry);
      sKeys.put("layout/dialog_show_text_0", com.solvenia.azffg.R.layout.dialog_show_text);
      sKeys.put("layout/dialog_video_teach_0", com.solvenia.azffg.R.layout.dialog_video_teach);
      sKeys.put("layout/popup_interpret_0", com.solvenia.azffg.R.layout.popup_interpret);
      sKeys.put("layout/ucrop_activity_photobox_0", com.solvenia.azffg.R.layout.ucrop_activity_photobox);
    }
  }
}
