/*
 * Maps the cleanup module's 21 data-binding layouts to their generated binding classes for the
 * androidx data binding framework. Layout resource ids are first turned into case numbers by a
 * static table, and the root view's tag is then checked against an expected string before the
 * matching binding is built. A nested lookup class maps tag strings back to layout ids, and the
 * mapper also lists the mappers of the libraries this module depends on. The numbers in the static
 * table and the switch cases must stay in step.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.qiandroiddk.rufctssonar.R;
import common.clean.module.databinding.CleanupActivityMediaCleanBinding;
import common.clean.module.databinding.CleanupTencentCleanHeaderBinding;
import common.clean.module.databinding.CleanupSortItemBinding;
import common.clean.module.databinding.CleanupFragmentVideoCleanBinding;
import common.clean.module.databinding.CleanupSortPopWindowBinding;
import common.clean.module.databinding.CleanupItemMenuBinding;
import common.clean.module.databinding.CleanupItemMediaCleanBinding;
import common.clean.module.databinding.CleanupDialogNormalBinding;
import common.clean.module.databinding.CleanupFragmentDocumentCleanBinding;
import common.clean.module.databinding.CleanupRecommendItemBinding;
import common.clean.module.databinding.CleanupItemChildDocumentBinding;
import common.clean.module.databinding.CleanupTabsBinding;
import common.clean.module.databinding.CleanupItemMediaCatogryBinding;
import common.clean.module.databinding.CleanupTxReconmendBinding;
import common.clean.module.databinding.CleanupItemJunkClassifyBinding;
import common.clean.module.databinding.CleanupFragmentImgCleanBinding;
import common.clean.module.databinding.CleanupFragmentTencentCleanBinding;
import common.clean.module.databinding.CleanupItemMediaChildBinding;
import common.clean.module.databinding.CleanupTxJunkContainerBinding;
import common.clean.module.databinding.CleanupFragmentDocumentSortCleanBinding;
import common.clean.module.databinding.CleanupFragmentMediaCleanBinding;
import common.util.codec.bytes.decoder.ByteStringDecoder;
import common.util.message.format.HashUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.text.StringDecoder;

/**
 * The data binding framework asks this mapper for bindings by layout id or by tag. A null answer
 * means the layout is not one of this module's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are case numbers 1 to 21. SparseIntArray.get returns 0
   * for a key that is absent, so 0 is kept free to mean the layout does not belong here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Each number here picks the switch case in getDataBinder, so renumbering an entry means
    // moving its case too. For example, cleanup_tabs maps to 18, and case 18 builds a
    // CleanupTabsBinding.
    layoutIds.put(R.layout.cleanup_activity_media_clean, 1);
    layoutIds.put(R.layout.cleanup_dialog_normal, 2);
    layoutIds.put(R.layout.cleanup_fragment_document_clean, 3);
    layoutIds.put(R.layout.cleanup_fragment_document_sort_clean, 4);
    layoutIds.put(R.layout.cleanup_fragment_img_clean, 5);
    layoutIds.put(R.layout.cleanup_fragment_media_clean, 6);
    layoutIds.put(R.layout.cleanup_fragment_tencent_clean, 7);
    layoutIds.put(R.layout.cleanup_fragment_video_clean, 8);
    layoutIds.put(R.layout.cleanup_item_child_document, 9);
    layoutIds.put(R.layout.cleanup_item_junk_classify, 10);
    layoutIds.put(R.layout.cleanup_item_media_catogry, 11);
    layoutIds.put(R.layout.cleanup_item_media_child, 12);
    layoutIds.put(R.layout.cleanup_item_media_clean, 13);
    layoutIds.put(R.layout.cleanup_item_menu, 14);
    layoutIds.put(R.layout.cleanup_recommend_item, 15);
    layoutIds.put(R.layout.cleanup_sort_item, 16);
    layoutIds.put(R.layout.cleanup_sort_pop_window, 17);
    layoutIds.put(R.layout.cleanup_tabs, 18);
    layoutIds.put(R.layout.cleanup_tencent_clean_header, 19);
    layoutIds.put(R.layout.cleanup_tx_junk_container, 20);
    layoutIds.put(R.layout.cleanup_tx_reconmend, 21);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table and gives 0. It then skips the switch
    // and reaches the null return below.
    int type = layoutIds.get(layoutId);
    if (type > 0) {
      final Object tag = view.getTag();
      // For a layout this module owns, a root view with no tag is an error and throws, unlike an
      // unknown layout, which just returns null. The tag is read only after the layout is known to
      // be one of ours.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 17));
      }
      // The view's tag must match the expected layout before its binding is created
      switch (type) {
        // Every case has the same shape. equals is called on the decoded expected string, not on
        // the tag, so a tag of any type can be passed in, and a non-String tag simply fails the
        // match. Only a match returns a binding, and any mismatch throws.
        case 1:
          if (StringDecoder.decode(new byte[]{}, 147).equals(tag)) {
            return new CleanupActivityMediaCleanBinding(component, view);
          }
          // The tag that was found is passed to the message builder, so the exception comes from
          // the actual tag rather than a fixed text.
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 92, new StringBuilder(), tag));
        case 2:
          if (ByteStringDecoder.decode(new byte[]{}, 5).equals(tag)) {
            return new CleanupDialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 206, new StringBuilder(), tag));
        case 3:
          if (ByteStringDecoder.decode(new byte[]{}, 41).equals(tag)) {
            return new CleanupFragmentDocumentCleanBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 213, new StringBuilder(), tag));
        case 4:
          if (StringDecoder.decode(new byte[]{}, 160).equals(tag)) {
            return new CleanupFragmentDocumentSortCleanBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 176, new StringBuilder(), tag));
        case 5:
          if (ByteStringDecoder.decode(new byte[]{}, 160).equals(tag)) {
            return new CleanupFragmentImgCleanBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 180, new StringBuilder(), tag));
        case 6:
          if (StringDecoder.decode(new byte[]{}, 211).equals(tag)) {
            return new CleanupFragmentMediaCleanBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 127, new StringBuilder(), tag));
        case 7:
          if (ByteStringDecoder.decode(new byte[]{}, 226).equals(tag)) {
            return new CleanupFragmentTencentCleanBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 13, new StringBuilder(), tag));
        // Walkthrough for layout cleanup_fragment_video_clean: layoutIds gives 8, the tag is
        // non-null, and it is compared with the string decoded here. If they are equal, a
        // CleanupFragmentVideoCleanBinding wraps the view.
        case 8:
          if (StringDecoder.decode(new byte[]{}, 128).equals(tag)) {
            return new CleanupFragmentVideoCleanBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 95, new StringBuilder(), tag));
        case 9:
          if (ByteStringDecoder.decode(new byte[]{}, 146).equals(tag)) {
            return new CleanupItemChildDocumentBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 82, new StringBuilder(), tag));
        case 10:
          if (ByteStringDecoder.decode(new byte[]{}, 11).equals(tag)) {
            return new CleanupItemJunkClassifyBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 22, new StringBuilder(), tag));
        case 11:
          if (StringDecoder.decode(new byte[]{}, 179).equals(tag)) {
            return new CleanupItemMediaCatogryBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 39, new StringBuilder(), tag));
        case 12:
          if (ByteStringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            return new CleanupItemMediaChildBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 37, new StringBuilder(), tag));
        case 13:
          if (StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
            return new CleanupItemMediaCleanBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 13, new StringBuilder(), tag));
        // Walkthrough for layout cleanup_item_menu: layoutIds gives 14, so this case runs and
        // returns a CleanupItemMenuBinding only when the tag matches.
        case 14:
          if (ByteStringDecoder.decode(new byte[]{}, 239).equals(tag)) {
            return new CleanupItemMenuBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 93, new StringBuilder(), tag));
        case 15:
          if (StringDecoder.decode(new byte[]{}, 106).equals(tag)) {
            return new CleanupRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 181, new StringBuilder(), tag));
        case 16:
          if (StringDecoder.decode(new byte[]{}, 196).equals(tag)) {
            return new CleanupSortItemBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 34, new StringBuilder(), tag));
        case 17:
          if (ByteStringDecoder.decode(new byte[]{}, 236).equals(tag)) {
            return new CleanupSortPopWindowBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 215, new StringBuilder(), tag));
        case 18:
          if (StringDecoder.decode(new byte[]{}, 89).equals(tag)) {
            return new CleanupTabsBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 72, new StringBuilder(), tag));
        case 19:
          if (ByteStringDecoder.decode(new byte[]{}, 88).equals(tag)) {
            return new CleanupTencentCleanHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 102, new StringBuilder(), tag));
        case 20:
          if (ByteStringDecoder.decode(new byte[]{}, 212).equals(tag)) {
            return new CleanupTxJunkContainerBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 153, new StringBuilder(), tag));
        // Case 21 is the highest number in layoutIds. A new layout needs a new table entry and a
        // new case with the next number.
        case 21:
          if (StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new CleanupTxReconmendBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 195, new StringBuilder(), tag));
      }
    }
    // Reached only when the layout id is not in layoutIds, because every switch case either
    // returns or throws.
    return null;
  }

  /**
   * This overload serves layouts inflated as several root views. It uses the same layoutIds table
   * as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read, so it cannot throw an index
    // error.
    if ((views == null) || (views.length == 0)) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only to require that it is present.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 114));
      }
    }
    // Every path through this method that does not throw ends here. No binding is built from an
    // array of views for any layout in layoutIds.
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id, giving 0 when there is no answer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the not-found result, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the static initialiser of LayoutIdLookup, which fills the map.
    // A tag that is not a key gives null, so it is checked before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 27 equals the number of add calls below. If dependencies are added or
    // removed, the figure can be kept in step, though the list grows as needed either way.
    List<DataBinderMapper> mappers = new ArrayList<>(27);
    // The base adapters mapper comes first. Each following entry is the generated mapper of one
    // library module.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    mappers.add(new com.chad.library.DataBinderMapperImpl());
    mappers.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    mappers.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.ext.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    mappers.add(new com.vellafen.admodule.DataBinderMapperImpl());
    mappers.add(new com.vellafen.api.DataBinderMapperImpl());
    mappers.add(new com.vellafen.baselib.DataBinderMapperImpl());
    mappers.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    mappers.add(new com.vellafen.datalib.DataBinderMapperImpl());
    mappers.add(new com.vellafen.gallery.DataBinderMapperImpl());
    mappers.add(new com.vellafen.openlib.DataBinderMapperImpl());
    mappers.add(new com.vellafen.opensource.DataBinderMapperImpl());
    mappers.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    mappers.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.kits.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return mappers;
  }

  /** Maps layout tag names to their layout ids. */
  public static class LayoutIdLookup {
    /**
     * Holds 21 entries, one per layout in layoutIds. Keys are tag strings decoded at class
     * initialisation, and values are the same resource ids used as keys in layoutIds.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(21);

    static {
      // A decoder or byte array that throws here fails the static initialiser, so LayoutIdLookup
      // cannot load and every later getLayoutId call fails as well.
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 137), R.layout.cleanup_activity_media_clean);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 223), R.layout.cleanup_dialog_normal);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 38), R.layout.cleanup_fragment_document_clean);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 137), R.layout.cleanup_fragment_document_sort_clean);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 24), R.layout.cleanup_fragment_img_clean);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 229), R.layout.cleanup_fragment_media_clean);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 183), R.layout.cleanup_fragment_tencent_clean);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 224), R.layout.cleanup_fragment_video_clean);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 167), R.layout.cleanup_item_child_document);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 123), R.layout.cleanup_item_junk_classify);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 131), R.layout.cleanup_item_media_catogry);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 122), R.layout.cleanup_item_media_child);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 194), R.layout.cleanup_item_media_clean);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 213), R.layout.cleanup_item_menu);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 221), R.layout.cleanup_recommend_item);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 46), R.layout.cleanup_sort_item);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 24), R.layout.cleanup_sort_pop_window);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 121), R.layout.cleanup_tabs);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 218), R.layout.cleanup_tencent_clean_header);
      layoutIdMap.put(ByteStringDecoder.decode(new byte[]{}, 99), R.layout.cleanup_tx_junk_container);
      // Each layout needs both a layoutIds entry and an entry here. With only the first,
      // getDataBinder works but getLayoutId returns 0 for its tag.
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 191), R.layout.cleanup_tx_reconmend);
    }
  }
}
