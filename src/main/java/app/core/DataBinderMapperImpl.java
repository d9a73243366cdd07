/*
 * Turns an inflated view into its generated binding object. getDataBinder looks the layout
 * resource id up in sLayoutIds to get a small constant. It then checks the root view's tag against
 * the one string expected for that layout and constructs the matching binding class. It throws
 * when the tag is absent or different. Unknown layouts yield null, so the caller can try the
 * mapper returned by collectDependencies instead.
 */
package app.core;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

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
 * Maps the fifteen layout resources below to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant is only a switch key for getDataBinder. The values must stay unique, nonzero and
   * in step with the puts in the static block.
   */
  private static final int LAYOUT_ACTIVITYDIY = 1;

  private static final int LAYOUT_ACTIVITYLISTPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_ITEMMAININDICATOR = 4;

  private static final int LAYOUT_LAYOUTWORKPANNEL = 5;

  private static final int LAYOUT_ACTIVITYBITMAPDIY = 6;

  private static final int LAYOUT_ACTIVITYDIYPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYEFFECTPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYTEXTDIY = 9;

  private static final int LAYOUT_LAYOUTDIYPANEL = 10;

  private static final int LAYOUT_ACTIVITYPARTICLEDIYPREVIEW = 11;

  private static final int LAYOUT_ACTIVITYSETTINGSOLUTION = 12;

  private static final int LAYOUT_ACTIVITYWALLPAPERLIST = 13;

  private static final int LAYOUT_ACTIVITYWALLPAPERPREVIEW = 14;

  private static final int LAYOUT_LAYOUTWALLPAPERTOOLBAR = 15;

  /**
   * Maps a layout resource id to a local constant 1–15. SparseIntArray.get returns 0 for unknown
   * keys, which is why the constants start at 1.
   */
  public static final SparseIntArray sLayoutIds = new SparseIntArray(5);

  static {
    // Runs once at class load. Adding a layout needs a new constant, a put here and a case in
    // getDataBinder. A layout left out here reads back as 0 and gets null.
    sLayoutIds.put(R.layout.activity_diy, LAYOUT_ACTIVITYDIY);
    sLayoutIds.put(R.layout.activity_list_preview, LAYOUT_ACTIVITYLISTPREVIEW);
    sLayoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    sLayoutIds.put(R.layout.item_main_indicator, LAYOUT_ITEMMAININDICATOR);
    sLayoutIds.put(R.layout.layout_work_pannel, LAYOUT_LAYOUTWORKPANNEL);
    sLayoutIds.put(R.layout.activity_bitmap_diy, LAYOUT_ACTIVITYBITMAPDIY);
    sLayoutIds.put(R.layout.activity_diy_preview, LAYOUT_ACTIVITYDIYPREVIEW);
    sLayoutIds.put(R.layout.activity_effect_preview, LAYOUT_ACTIVITYEFFECTPREVIEW);
    sLayoutIds.put(R.layout.activity_text_diy, LAYOUT_ACTIVITYTEXTDIY);
    sLayoutIds.put(R.layout.layout_diy_panel, LAYOUT_LAYOUTDIYPANEL);
    sLayoutIds.put(R.layout.activity_particle_diy_preview, LAYOUT_ACTIVITYPARTICLEDIYPREVIEW);
    sLayoutIds.put(R.layout.activity_setting_solution, LAYOUT_ACTIVITYSETTINGSOLUTION);
    sLayoutIds.put(R.layout.activity_wallpaper_list, LAYOUT_ACTIVITYWALLPAPERLIST);
    sLayoutIds.put(R.layout.activity_wallpaper_preview, LAYOUT_ACTIVITYWALLPAPERPREVIEW);
    sLayoutIds.put(R.layout.layout_wallpaper_toolbar, LAYOUT_LAYOUTWALLPAPERTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_webview gives 3, which is LAYOUT_ACTIVITYWEBVIEW. Any id not put
    // in the static block gives 0.
    int localizedLayoutId = sLayoutIds.get(layoutId);
    // Zero means the layout is not one of the fifteen, and the method returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout whose view has no tag still
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the fifteen values sLayoutIds can hold has a case, and each case either returns or
      // throws. The null at the end is therefore reached only through the failed lookup above.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIY: {
          // The tag must be exactly "layout/activity_diy_0". Any other string, such as a tag from
          // another layout, takes the throw below, and the received tag goes into the message.
          if("layout/activity_diy_0".equals(tag)) {
            // DiyActivityBinding also maps the included layout_work_pannel. That inner binding is
            // created through this mapper's LAYOUT_LAYOUTWORKPANNEL case.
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
            // ItemMainIndicatorBinding has no include, so this case builds a single binding.
            return new ItemMainIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKPANNEL: {
          if("layout/layout_work_pannel_0".equals(tag)) {
            // Reached both when the panel is inflated alone and when it is reached as the include
            // of activity_diy. Both paths need the layout/layout_work_pannel_0 tag.
            return new WorkPannelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_work_pannel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBITMAPDIY: {
          if("layout/activity_bitmap_diy_0".equals(tag)) {
            // From this case on, the binding classes come from other packages and are named in
            // full because they are not imported.
            return new app.magicfinger.core.databinding.ActivityBitmapDiyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bitmap_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIYPREVIEW: {
          if("layout/activity_diy_preview_0".equals(tag)) {
            return new app.magicfinger.core.databinding.ActivityDiyPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_diy_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEFFECTPREVIEW: {
          if("layout/activity_effect_preview_0".equals(tag)) {
            return new lib.app.core.databinding.ActivityListPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_effect_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTDIY: {
          if("layout/activity_text_diy_0".equals(tag)) {
            return new lib.app.core.databinding.ActivityTextDiyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIYPANEL: {
          if("layout/layout_diy_panel_0".equals(tag)) {
            return new app.magicfinger.core.databinding.LayoutDiyPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_diy_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTICLEDIYPREVIEW: {
          if("layout/activity_particle_diy_preview_0".equals(tag)) {
            return new app.magic.finger.databinding.ActivityDiyPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_particle_diy_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSOLUTION: {
          if("layout/activity_setting_solution_0".equals(tag)) {
            return new app.core.main.databinding.ActivitySettingSolutionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERLIST: {
          if("layout/activity_wallpaper_list_0".equals(tag)) {
            return new app.magic.core.databinding.ActivityWallpaperListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERPREVIEW: {
          if("layout/activity_wallpaper_preview_0".equals(tag)) {
            return new app.magic.core.databinding.ActivityWallpaperPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLPAPERTOOLBAR: {
          if("layout/layout_wallpaper_toolbar_0".equals(tag)) {
            return new app.magic.core.databinding.LayoutWallpaperToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. Each path
    // that does not throw ends in null, so none of the fifteen layouts is bound from a view array
    // here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency. The base adapters mapper is returned so the
    // caller can also try it for layout ids this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
