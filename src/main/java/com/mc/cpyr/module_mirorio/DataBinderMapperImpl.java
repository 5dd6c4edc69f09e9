/*
 * Resolves this module's two layouts to their generated binding classes, and lists the other
 * modules' mappers for everything else. Both static initializers fill their maps when the class
 * loads, so lookups never see them empty. getDataBinder turns a layout resource id into a local
 * index through idMap, then checks the view's tag against a decoded expected name before it builds
 * the binding. getLayoutId goes the other way, from a tag name to a resource id, through
 * LayoutIdLookup.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.qiandroiddk.rufctssonar.R;
import shared.scratch.game.ui.binding.GameScratchFragmentBinding;
import shared.scratch.game.ui.binding.ScratchLayoutBinding;
import shared.util.text.codec.ByteStringDecoder;
import shared.util.format.message.HashUtils;
import core.text.StringDecoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. The "> 0"
   * checks rely on this to tell known layouts apart.
   */
  private static final int LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS = 1;

  private static final int LAYOUT_SCRATCHLAYOUTSCRATCHERS = 2;

  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray idMap = new SparseIntArray(2);

  static {
    idMap.put(R.layout.game_scratch_fragment_mirorio, LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS);
    idMap.put(R.layout.scratch_layout_mirorio, LAYOUT_SCRATCHLAYOUTSCRATCHERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutIdOrTag) {
    // An id that isn't registered yields 0, so the method skips straight to returning null.
    int localizedLayoutId = idMap.get(layoutIdOrTag);
    if(localizedLayoutId > 0) {
      // A tag is required because the binding class is chosen by comparing it. A view without one
      // fails here instead of being bound wrongly.
      final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 111));
        }
      switch(localizedLayoutId) {
    case  LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS: {
          // equals is called on the decoded String, so a tag that is not an equal String falls
          // through to the exception.
          if(StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            return new GameScratchFragmentBinding(component, view);
          }
          // The exception message is the decoded text with the offending tag appended.
          throw new IllegalArgumentException(HashUtils.appendDecoded(new byte[]{}, 180, new StringBuilder(), tag));
        }
    case  LAYOUT_SCRATCHLAYOUTSCRATCHERS: {
          if(ByteStringDecoder.decode(new byte[]{}, 145).equals(tag)) {
            return new ScratchLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.joinDecoded(new byte[]{}, 126, new StringBuilder(), tag));
        }
      }
    }
    // Null means this mapper does not handle the id, so the caller can try the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutIdOrTag) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Known layouts still end at null here, since neither has a multi-view binding. Only a missing
    // tag on the first view throws.
    if(idMap.get(layoutIdOrTag) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 21));
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 matches the 16 mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag names to layout resource ids.
  public static class LayoutIdLookup {

    /**
     * The keys are decoded tag names, and the values are the layout resource ids registered in
     * idMap.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(2);

    static {
      nameToId.put(StringDecoder.decode(new byte[]{}, 188), R.layout.game_scratch_fragment_mirorio);
      nameToId.put(ByteStringDecoder.decode(new byte[]{}, 12), R.layout.scratch_layout_mirorio);
    }
  }
}
