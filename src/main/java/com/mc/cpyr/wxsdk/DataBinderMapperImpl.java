/*
 * Stands as a data-binding mapper with no layouts of its own, and only names three dependency
 * mappers. idMap and WxLayoutIdLookup are both empty, so getDataBinder returns null for any id and
 * getLayoutId returns 0 for any tag.
 */
package com.mc.cpyr.wxsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shared.util.text.codec.ByteStringDecoder;
import core.text.StringDecoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Nothing is ever added, so every lookup returns 0.
   */
  public static final SparseIntArray idMap = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutIdOrTag) {
    // For example, any layout id gives 0 here, which skips the tag check and returns null.
    int localizedLayoutId = idMap.get(layoutIdOrTag);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 10));
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutIdOrTag) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is never true while idMap is empty, so only the null or empty array check above
    // matters.
    if(idMap.get(layoutIdOrTag) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 47));
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Always null with the empty map, so the result is 0.
    Integer tmpVal = WxLayoutIdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  public static class WxLayoutIdLookup {

    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
  }
}
