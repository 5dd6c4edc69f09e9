/*
 * Resolves data binding classes for seven cleanup layouts. A static table turns a layout resource
 * id into a local index from 1 to 7, and getDataBinder checks the root view's tag against an
 * expected string before building the matching BindingImpl. getLayoutId works the other way, from
 * a tag name to a resource id, through the nested LayoutNameLookup map. Both tables are filled in
 * static initializers and only read afterwards. collectDependencies returns mappers from other
 * modules, so lookups that this class answers with null or 0 can be tried elsewhere.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.qiandroiddk.rufctssonar.R;
import app.module.cleanup.core.databinding.CleanupFragmentAppManagerMainBindingImpl;
import app.module.cleanup.core.databinding.CleanupFragmentPointBindingImpl;
import app.module.cleanup.core.databinding.CleanupFragmentPointToolBindingImpl;
import app.module.cleanup.core.databinding.CleanupItemAppManagerPageAppSizeBindingImpl;
import app.module.cleanup.core.databinding.CleanupItemAppManagerPageInstallTimeBindingImpl;
import app.module.cleanup.core.databinding.CleanupItemAppManagerPageUseFrequencyBindingImpl;

import app.util.messages.codec.impl.MessageDecoder;
import app.util.strings.codec.impl.TextDecoder;

import lib.text.ByteDecoder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;

  private static final int LAYOUT_CLEANUPITEMPOINT = 7;

  // Maps layout resource ids to the local binding indexes used below
  public static final SparseIntArray layoutIndexes = new SparseIntArray(7);

  static {
    // There is one entry per constant above. A layout added here also needs a case in
    // getDataBinder and an entry in LayoutNameLookup, or its lookup falls through to null.
    layoutIndexes.put(R.layout.cleanup_fragment_app_manager_main, LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN);
    layoutIndexes.put(R.layout.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
    layoutIndexes.put(R.layout.cleanup_fragment_point_tool, LAYOUT_CLEANUPFRAGMENTPOINTTOOL);
    layoutIndexes.put(R.layout.cleanup_item_app_manager_page_app_size, LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE);
    layoutIndexes.put(R.layout.cleanup_item_app_manager_page_install_time, LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME);
    layoutIndexes.put(R.layout.cleanup_item_app_manager_page_use_frequency, LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY);
    layoutIndexes.put(R.layout.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId from another module the lookup yields 0, so the method skips straight to
    // returning null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tagged root. A root with no tag cannot be matched to a binding,
      // so this throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 218));
      }
      // Each case accepts exactly one expected tag string. Any other tag throws an
      // IllegalArgumentException whose message is built from the actual tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
          if(TextDecoder.decode(new byte[]{}, 214).equals(tag)) {
            return new CleanupFragmentAppManagerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildMessage(new byte[]{}, 211, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINT: {
          if(ByteDecoder.decode(new byte[]{}, 193).equals(tag)) {
            return new CleanupFragmentPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildMessage(new byte[]{}, 124, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
          if(TextDecoder.decode(new byte[]{}, 172).equals(tag)) {
            return new CleanupFragmentPointToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.composeMessage(new byte[]{}, 97, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
          if(TextDecoder.decode(new byte[]{}, 4).equals(tag)) {
            return new CleanupItemAppManagerPageAppSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildMessage(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
          if(TextDecoder.decode(new byte[]{}, 97).equals(tag)) {
            return new CleanupItemAppManagerPageInstallTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.composeMessage(new byte[]{}, 94, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
          if(ByteDecoder.decode(new byte[]{}, 106).equals(tag)) {
            return new CleanupItemAppManagerPageUseFrequencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildMessage(new byte[]{}, 132, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMPOINT: {
          if(TextDecoder.decode(new byte[]{}, 46).equals(tag)) {
            return new app.module.cleanup.core.databinding.CleanupItemPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildMessage(new byte[]{}, 6, new StringBuilder(), tag));
        }
      }
    }
    // This is reached only for layouts missing from layoutIndexes, because every mapped index has
    // a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Returns null when there are no views, when the layout is not one of the seven, or when the
    // first view already carries a tag.
    if(view == null || view.length == 0 || layoutIndexes.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    // A known layout whose first view has no tag therefore throws. No layout here is bound from a
    // view array.
    throw new RuntimeException(TextDecoder.decode(new byte[]{}, 228));
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown name, so callers cannot tell the two
    // apart.
    if(tag == null) {
      return 0;
    }
    // The map holds Integer values, so a miss yields null and is turned into 0 rather than
    // unboxed.
    Integer tmpVal = LayoutNameLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 28 matches the number of mappers added below, so the list never grows. Their
    // order follows the order of the add calls.
    ArrayList<DataBinderMapper> newList = new ArrayList<DataBinderMapper>(28);
    // Each call creates fresh mapper instances, and nothing is cached between calls.
    newList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    newList.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    newList.add(new com.chad.library.DataBinderMapperImpl());
    newList.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    newList.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    newList.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    newList.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    newList.add(new com.dn.vi.ext.DataBinderMapperImpl());
    newList.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    newList.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    newList.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    newList.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    newList.add(new com.vellafen.admodule.DataBinderMapperImpl());
    newList.add(new com.vellafen.api.DataBinderMapperImpl());
    newList.add(new com.vellafen.baselib.DataBinderMapperImpl());
    newList.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    newList.add(new com.vellafen.datalib.DataBinderMapperImpl());
    newList.add(new com.vellafen.gallery.DataBinderMapperImpl());
    newList.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    newList.add(new com.vellafen.openlib.DataBinderMapperImpl());
    newList.add(new com.vellafen.opensource.DataBinderMapperImpl());
    newList.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    newList.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    newList.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    newList.add(new com.tz.gg.kits.DataBinderMapperImpl());
    newList.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    newList.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    newList.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return newList;
  }

  // Layout resource ids keyed by layout tag name
  public static class LayoutNameLookup {
    /**
     * This map is filled once by the static block below. A tag name that is absent from it makes
     * getLayoutId return 0.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(7);

    static {
      // Each key is the tag name for the layout paired with it. The seven entries cover the same
      // layouts as layoutIndexes.
      layoutIdsByName.put(ByteDecoder.decode(new byte[]{}, 240), R.layout.cleanup_fragment_app_manager_main);
      layoutIdsByName.put(ByteDecoder.decode(new byte[]{}, 213), R.layout.cleanup_fragment_point);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 207), R.layout.cleanup_fragment_point_tool);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 61), R.layout.cleanup_item_app_manager_page_app_size);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 120), R.layout.cleanup_item_app_manager_page_install_time);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 146), R.layout.cleanup_item_app_manager_page_use_frequency);
      layoutIdsByName.put(ByteDecoder.decode(new byte[]{}, 183), R.layout.cleanup_item_point);
    }
  }
}
