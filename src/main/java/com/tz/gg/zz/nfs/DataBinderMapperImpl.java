/*
 * Resolves Android data binding classes for this module's layouts and passes every other layout on
 * to other modules' mappers. Two static tables work together. LayoutNameIds.nameToLayoutId turns a
 * layout tag name into a resource id for getLayoutId, and sparseLayoutIds turns that resource id
 * into a case number from 1 to 23 that selects the binding class in getDataBinder. Before building
 * a binding, getDataBinder requires the root view's tag to equal the expected string for that
 * case. Unknown layouts yield null or 0, and collectDependencies supplies the mappers that may
 * handle them instead.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.qiandroiddk.rufctssonar.R;
import app.ui.binding.layout.AdCardsBinding;
import app.ui.binding.layout.NewsFeedListBinding;
import app.ui.binding.layout.FragmentScenesPreBinding;
import app.ui.binding.layout.AdTmplMediaPBinding;
import app.ui.binding.layout.FragmentScenesResultBinding;
import app.ui.binding.layout.FragmentScenesPreApkBinding;
import app.ui.binding.layout.FragmentScenesClipPreBinding;
import app.ui.binding.layout.CardScreenBinding;
import app.ui.binding.layout.EmptyScreenBinding;
import app.ui.binding.layout.FragmentScenesPreAppInstallBinding;
import app.ui.binding.layout.AdTmplMediaVBinding;
import app.ui.binding.layout.FragmentScenesTaskBinding;
import app.ui.binding.layout.FragmentScenesBatrryPreBinding;
import app.ui.binding.layout.UnlockAdVideoBinding;
import app.ui.binding.layout.FragmentGamePushBinding;
import app.ui.binding.layout.BatChaKlContainerBinding;
import app.ui.binding.layout.AdTmplImageTextBinding;
import app.ui.binding.layout.UnlockRedPackPlusBinding;
import app.ui.binding.layout.UnlockTemp1Binding;
import app.ui.binding.layout.FragmentScenesBinding;
import app.ui.binding.layout.CategoryBinding;
import app.ui.binding.layout.AdLayoutBinding;
import app.ui.binding.layout.LockToolbarBinding;
import app.util.codec.text.bytes.ByteStringDecoder;
import app.util.hash.core.HashUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import core.text.StringDecoder;

/**
 * A DataBinderMapper subclass with no instance state, so every instance answers the same way; the
 * binding framework calls getLayoutId, getDataBinder and collectDependencies on it.
 */
public

class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the binding index used in getDataBinder.
  public static final SparseIntArray sparseLayoutIds;

  static {
    // The counter is incremented before each put, so the first layout gets 1 and no layout gets 0,
    // which SparseIntArray.get returns for an absent key.
    int tempIndex = 0;
    // The initial capacity of 23 equals the number of layouts put below, so the array never has to
    // grow.
    sparseLayoutIds = new android.util.SparseIntArray(23);
    // Gets index 1. The put order fixes each case number in getDataBinder, so inserting or
    // reordering a layout here shifts every later number and the switch must change to match. For
    // example, cs__layout_card_screen is put second and is therefore handled by case 2.
    sparseLayoutIds.put(R.layout.cs__layout_ad_cards, ++tempIndex);
    sparseLayoutIds.put(R.layout.cs__layout_card_screen, ++tempIndex);
    sparseLayoutIds.put(R.layout.ec__layout_empty_screen, ++tempIndex);
    sparseLayoutIds.put(R.layout.es_content_ad_view, ++tempIndex);
    sparseLayoutIds.put(R.layout.lsc__layout_bat_cha_kl_container, ++tempIndex);
    sparseLayoutIds.put(R.layout.lsc__layout_dialog_lockscreen_container, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf__ad_tmpl_image_text, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf__ad_tmpl_media_p, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf__ad_tmpl_media_v, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf__inc_news_feed_list, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf__layout_tab_news_feed_list, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_game_push, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes_batrry_pre, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes_clip_pre, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes_pre, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes_pre_apk, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes_pre_app_install, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes_result, ++tempIndex);
    sparseLayoutIds.put(R.layout.nf_fragment_scenes_task, ++tempIndex);
    sparseLayoutIds.put(R.layout.ul__layout_unlock_ad_video, ++tempIndex);
    sparseLayoutIds.put(R.layout.ul__layout_unlock_red_pack_plus, ++tempIndex);
    // This is the last put, so tempIndex ends at 23, matching the highest switch case.
    sparseLayoutIds.put(R.layout.ul__layout_unlock_temp1, ++tempIndex);
  }

  /**
   * Builds the binding for a single inflated root view, or returns null when layoutId belongs to
   * none of the 23 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, so the index also works as a membership test.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // Only positive indices reach the tag checks; for 0 the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check and for the comparison in the chosen
      // case.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to its expected tag, so it fails
      // here with a RuntimeException instead of inside a case.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 198));
      }
      // Each case checks the view tag against the expected layout tag before binding.
      switch(localizedLayoutId) {
        // For example, layoutId R.layout.cs__layout_ad_cards maps to 1, and only a tag equal to
        // the string from StringDecoder.decode(..., 7) yields an AdCardsBinding.
        case  1: {
          if(StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
            return new AdCardsBinding(component, view);
          }
          // A known layout with the wrong tag throws rather than returning null, so the caller
          // never gets a binding built on a view from another layout. HashUtils builds the
          // message, with the actual tag passed in.
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 71, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 199).equals(tag)) {
            return new CardScreenBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 26, new StringBuilder(), tag));
        }
        case  3: {
          if(ByteStringDecoder.decode(new byte[]{}, 52).equals(tag)) {
            return new EmptyScreenBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 81, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 110).equals(tag)) {
            return new AdLayoutBinding(component, view);
          }
          // Some cases build the message through HashUtils.composeMessage instead of buildMessage;
          // both receive the same kinds of arguments, including the tag.
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 10, new StringBuilder(), tag));
        }
        case  5: {
          if(ByteStringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return new BatChaKlContainerBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 175, new StringBuilder(), tag));
        }
        case  6: {
          if(ByteStringDecoder.decode(new byte[]{}, 49).equals(tag)) {
            return new LockToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 102, new StringBuilder(), tag));
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new AdTmplImageTextBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 141, new StringBuilder(), tag));
        }
        case  8: {
          if(ByteStringDecoder.decode(new byte[]{}, 102).equals(tag)) {
            return new AdTmplMediaPBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 189, new StringBuilder(), tag));
        }
        case  9: {
          if(StringDecoder.decode(new byte[]{}, 80).equals(tag)) {
            return new AdTmplMediaVBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 124, new StringBuilder(), tag));
        }
        case  10: {
          if(ByteStringDecoder.decode(new byte[]{}, 24).equals(tag)) {
            return new NewsFeedListBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 134, new StringBuilder(), tag));
        }
        case  11: {
          if(StringDecoder.decode(new byte[]{}, 36).equals(tag)) {
            return new CategoryBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  12: {
          if(StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new FragmentGamePushBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 100, new StringBuilder(), tag));
        }
        case  13: {
          if(StringDecoder.decode(new byte[]{}, 176).equals(tag)) {
            return new FragmentScenesBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 101, new StringBuilder(), tag));
        }
        case  14: {
          if(ByteStringDecoder.decode(new byte[]{}, 132).equals(tag)) {
            return new FragmentScenesBatrryPreBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  15: {
          if(ByteStringDecoder.decode(new byte[]{}, 19).equals(tag)) {
            return new FragmentScenesClipPreBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 246, new StringBuilder(), tag));
        }
        case  16: {
          if(StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
            return new FragmentScenesPreBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 110, new StringBuilder(), tag));
        }
        case  17: {
          if(ByteStringDecoder.decode(new byte[]{}, 4).equals(tag)) {
            return new FragmentScenesPreApkBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 246, new StringBuilder(), tag));
        }
        case  18: {
          if(StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new FragmentScenesPreAppInstallBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 110, new StringBuilder(), tag));
        }
        case  19: {
          if(StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
            return new FragmentScenesResultBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  20: {
          if(StringDecoder.decode(new byte[]{}, 140).equals(tag)) {
            return new FragmentScenesTaskBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 0, new StringBuilder(), tag));
        }
        case  21: {
          if(ByteStringDecoder.decode(new byte[]{}, 174).equals(tag)) {
            return new UnlockAdVideoBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 87, new StringBuilder(), tag));
        }
        case  22: {
          if(StringDecoder.decode(new byte[]{}, 46).equals(tag)) {
            return new UnlockRedPackPlusBinding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.composeMessage(new byte[]{}, 250, new StringBuilder(), tag));
        }
        case  23: {
          if(StringDecoder.decode(new byte[]{}, 143).equals(tag)) {
            // Case 23 is the last index the static block assigns. Every positive index therefore
            // matches a case and either returns a binding or throws.
            return new UnlockTemp1Binding(component, view);
          }
          throw new IllegalArgumentException(HashUtils.buildMessage(new byte[]{}, 5, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layouts whose index is 0; null tells the caller that this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * The variant for layouts whose root is several views. None of this mapper's layouts is bound
   * this way, so it never returns a binding.
   */
  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent component, final View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // Only the first view's tag is checked, and only for a known layout; a missing tag there
    // throws, as in the single-view method.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 176));
    }
    // Known layouts with a tagged first view also end here, since no case builds a binding from an
    // array.
    return null;
  }

  /**
   * Converts a layout tag name into a resource id, using 0 to mean not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before any map lookup.
    if(tag == null) {
      return 0;
    }
    // An absent key gives null rather than an exception, and the next check turns that into 0.
    Integer tmpVal = LayoutNameIds.nameToLayoutId.get(tag);
    if(tmpVal == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, because unboxing null would throw a
    // NullPointerException.
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules, so layouts missing from both tables here can still be
   * resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below.
    final ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(12);
    // Each call creates new mapper instances instead of reusing them, and the list keeps them in
    // the order they are added.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    dependencies.add(new com.dn.vi.ext.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.admodule.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.api.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    dependencies.add(new com.vellafen.openlib.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.kits.DataBinderMapperImpl());
    dependencies.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    dependencies.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return dependencies;
  }

  // Maps layout tag names to layout resource ids.
  public static class LayoutNameIds {

    /**
     * Keys are decoded strings, and values are the same 23 layout resource ids that key
     * sparseLayoutIds. A name found here therefore also passes the index check in getDataBinder.
     */
    public static final HashMap<String, Integer> nameToLayoutId;

    static {
      // The capacity of 23 matches the entries below. If two keys decoded to the same string, the
      // later put would replace the earlier one, and that layout could no longer be reached by
      // name.
      nameToLayoutId = new HashMap<String, Integer>(23);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 86), R.layout.cs__layout_ad_cards);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 14), R.layout.cs__layout_card_screen);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 179), R.layout.ec__layout_empty_screen);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 107), R.layout.es_content_ad_view);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 206), R.layout.lsc__layout_bat_cha_kl_container);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 90), R.layout.lsc__layout_dialog_lockscreen_container);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 129), R.layout.nf__ad_tmpl_image_text);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 13), R.layout.nf__ad_tmpl_media_p);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 49), R.layout.nf__ad_tmpl_media_v);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 152), R.layout.nf__inc_news_feed_list);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 8), R.layout.nf__layout_tab_news_feed_list);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 157), R.layout.nf_fragment_game_push);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 39), R.layout.nf_fragment_scenes);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 17), R.layout.nf_fragment_scenes_batrry_pre);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 208), R.layout.nf_fragment_scenes_clip_pre);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 39), R.layout.nf_fragment_scenes_pre);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 219), R.layout.nf_fragment_scenes_pre_apk);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 238), R.layout.nf_fragment_scenes_pre_app_install);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 3), R.layout.nf_fragment_scenes_result);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 167), R.layout.nf_fragment_scenes_task);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 252), R.layout.ul__layout_unlock_ad_video);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 41), R.layout.ul__layout_unlock_red_pack_plus);
      // The last entry. Any layout added to sparseLayoutIds needs a matching name here, or
      // getLayoutId returns 0 for it.
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 110), R.layout.ul__layout_unlock_temp1);
    }
  }
}
