package app.core;

import a.j.b_2;
import a.j.d_2;
import a.j.g.b.a_2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.DiyActivityBinding;
import app.databinding.ItemMainIndicatorBinding;
import app.databinding.ListPreviewActivityBinding;
import app.databinding.WebViewActivityBinding;
import app.databinding.WorkPannelBinding;

import com.alrevo.maigcfinger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the five layout resources below to their binding classes.
 */
public class DataBinderMapperImpl extends b_2 {
  private static final int LAYOUT_ACTIVITYDIY = 1;

  private static final int LAYOUT_ACTIVITYLISTPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_ITEMMAININDICATOR = 4;

  private static final int LAYOUT_LAYOUTWORKPANNEL = 5;

  /**
   * Maps a layout resource id to a local constant 1–5. SparseIntArray.get returns 0 for unknown
   * keys, which is why the constants start at 1.
   */
  public static final SparseIntArray sLayoutIds = new SparseIntArray(5);

  static {
    sLayoutIds.put(R.layout.activity_diy, LAYOUT_ACTIVITYDIY);
    sLayoutIds.put(R.layout.activity_list_preview, LAYOUT_ACTIVITYLISTPREVIEW);
    sLayoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    sLayoutIds.put(R.layout.item_main_indicator, LAYOUT_ITEMMAININDICATOR);
    sLayoutIds.put(R.layout.layout_work_pannel, LAYOUT_LAYOUTWORKPANNEL);
  }

  @Override
  public ViewDataBinding a(d_2 bindingComponent, View view, int layoutId) {
    int localizedLayoutId = sLayoutIds.get(layoutId);
    // Zero means the layout is not one of the five, and the method returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // A known layout needs a tag. No tag throws RuntimeException, and any value other than the
      // expected "layout/<name>_0" throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIY: {
          if("layout/activity_diy_0".equals(tag)) {
            return new DiyActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTPREVIEW: {
          if("layout/activity_list_preview_0".equals(tag)) {
            return new ListPreviewActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new WebViewActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAININDICATOR: {
          if("layout/item_main_indicator_0".equals(tag)) {
            return new ItemMainIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKPANNEL: {
          if("layout/layout_work_pannel_0".equals(tag)) {
            return new WorkPannelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_work_pannel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding a(d_2 bindingComponent, View[] views, int layoutId) {
    // Null or empty input yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the tag of views[0] is checked; even when it is present, the method
    // still returns null.
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<b_2> a() {
    ArrayList<b_2> result = new ArrayList<b_2>(1);
    result.add(new a_2());
    return result;
  }
}
