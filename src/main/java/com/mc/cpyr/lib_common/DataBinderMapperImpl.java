/*
 * Resolves Android data-binding objects for this module's layouts. A layout resource id is first
 * turned into a small index through layoutIndexById. getDataBinder then switches on that index,
 * checks the root view's tag against the text expected for that layout, and builds the matching
 * binding class. getLayoutId works the other way, from a tag key string to a layout resource id,
 * through the sKeys table in InnerLayoutIdLookup. collectDependencies lists other modules'
 * mappers, so the data-binding framework can ask them about layouts this mapper does not answer.
 * Both tables are filled by static initializers when the class is loaded.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.mc.cpyr.lib_common.R;
import app.shared.common.core.databinding.AdLoaderApi;
import app.shared.common.core.databinding.Clock;
import app.shared.common.core.databinding.DownloadHost;
import app.shared.common.core.databinding.DrawableLookup;
import app.shared.common.core.databinding.EventLogger;
import app.shared.common.core.databinding.FeedItem;
import app.shared.common.core.databinding.LibcommonAdRenderBannerNativeBinding;
import app.shared.common.core.databinding.LibcommonDialogRedPacketBinding;
import app.shared.common.core.databinding.LibcommonDialogUnRedPacketBinding;
import app.shared.common.core.databinding.LibcommonDialogWithdrawCashBinding;
import app.shared.common.core.databinding.LibcommonFragmentDialSucDialogBinding;
import app.shared.common.core.databinding.LibcommonFragmentGiftBigDialogBinding;
import app.shared.common.core.databinding.LibcommonFragmentHeaderBinding;
import app.shared.common.core.databinding.LibcommonFragmentLoadingDialogBinding;
import app.shared.common.core.databinding.LibcommonFragmentLotteryRedPacketBinding;
import app.shared.common.core.databinding.LibcommonFragmentLotteryRedPacketSucBinding;
import app.shared.common.core.databinding.LibcommonFragmentOpenRedPacketBinding;
import app.shared.common.core.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding;
import app.shared.common.core.databinding.LibcommonFragmentStageDialolgBinding;
import app.shared.common.core.databinding.LibcommonIntroGuideDialogBinding;
import app.shared.common.core.databinding.LibcommonLayoutCashProgressBinding;
import app.shared.common.core.databinding.LibcommonViewDialogPageTemplateBinding;
import app.shared.common.core.databinding.LibcommonViewToolbarBinding;
import app.shared.common.core.databinding.LibcommonViewUserWalletBinding;
import app.shared.common.core.databinding.PhraseScreen;
import app.shared.common.core.databinding.ShareFragment;
import app.shared.common.core.databinding.WeightedPool;
import app.support.messages.codec.MessageDecoder;
import app.support.strings.codec.StringDecoder;

import runtime.text.TextDecoder;

/**
 * Holds no instance state; every lookup goes through the two static tables, so one instance
 * behaves like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its index in the binder switch below.
  public static final SparseIntArray layoutIndexById = new SparseIntArray(27);

  static {
    // Indices run from 1 to 27 with no gaps, and each one has its own case in getDataBinder; a
    // layout added here needs a matching case there, or it falls through to a null result.
    layoutIndexById.put(R.layout.libcommon_ad_render_banner_native, 1);
    layoutIndexById.put(R.layout.libcommon_dialog_award, 2);
    layoutIndexById.put(R.layout.libcommon_dialog_award_double_red_packet, 3);
    layoutIndexById.put(R.layout.libcommon_dialog_award_red_packet, 4);
    layoutIndexById.put(R.layout.libcommon_dialog_card_reissue, 5);
    layoutIndexById.put(R.layout.libcommon_dialog_money_task, 6);
    layoutIndexById.put(R.layout.libcommon_dialog_more_gold, 7);
    layoutIndexById.put(R.layout.libcommon_dialog_red_packet, 8);
    layoutIndexById.put(R.layout.libcommon_dialog_un_red_packet, 9);
    layoutIndexById.put(R.layout.libcommon_dialog_withdraw_cash, 10);
    layoutIndexById.put(R.layout.libcommon_fragment_cornucopia_rule_dialog, 11);
    layoutIndexById.put(R.layout.libcommon_fragment_dial_suc_dialog, 12);
    layoutIndexById.put(R.layout.libcommon_fragment_game_guide_dialog, 13);
    layoutIndexById.put(R.layout.libcommon_fragment_gift_big_dialog, 14);
    layoutIndexById.put(R.layout.libcommon_fragment_header, 15);
    layoutIndexById.put(R.layout.libcommon_fragment_loading_dialog, 16);
    layoutIndexById.put(R.layout.libcommon_fragment_lottery_red_packet, 17);
    layoutIndexById.put(R.layout.libcommon_fragment_lottery_red_packet_suc, 18);
    layoutIndexById.put(R.layout.libcommon_fragment_open_red_packet, 19);
    layoutIndexById.put(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, 20);
    layoutIndexById.put(R.layout.libcommon_fragment_stage_dialolg, 21);
    layoutIndexById.put(R.layout.libcommon_intro_guide_dialog, 22);
    layoutIndexById.put(R.layout.libcommon_layout_cash_progress, 23);
    layoutIndexById.put(R.layout.libcommon_render_inner_native, 24);
    layoutIndexById.put(R.layout.libcommon_view_dialog_page_template, 25);
    layoutIndexById.put(R.layout.libcommon_view_toolbar, 26);
    layoutIndexById.put(R.layout.libcommon_view_user_wallet, 27);
  }

  /**
   * Builds the binding for a single root view. The result is null for layouts not in
   * layoutIndexById; otherwise it is a new binding or a thrown exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and 0 is never stored as an index, so 0
    // means "not a layout of this module".
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // Example: a layoutId of R.layout.libcommon_dialog_award gives index 2 and reaches case 2,
    // while a layout id from another module gives 0 and skips straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; for a known layout it must be set, because
      // every case below compares against it.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this is
      // treated as an error rather than as a null result.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 180));
      }
      // Each case follows one pattern: if the tag equals the expected text, construct that
      // layout's binding from component and view; otherwise throw IllegalArgumentException. No
      // case returns null, and every value from 1 to 27 has a case.
      switch(localizedLayoutId) {
        case  1: {
          // The expected text is computed on every call, and equals is called on that text, so a
          // tag of any type is compared without a cast.
          if(StringDecoder.decode(new byte[]{}, 76).equals(tag)) {
            return new LibcommonAdRenderBannerNativeBinding(component, view);
          }
          // The rejected tag is passed into the message builder together with a fresh
          // StringBuilder, so the exception text can include the tag that did not match.
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 45, new StringBuilder(), tag));
        }
        case  2: {
          if(TextDecoder.decode(new byte[]{}, 181).equals(tag)) {
            // Cases 2 to 7, 11, 13 and 24 construct classes whose names differ from the layout
            // names. The pairing here, not the class name, decides which binding a layout gets.
            return new DownloadHost(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 251, new StringBuilder(), tag));
        }
        case  3: {
          if(TextDecoder.decode(new byte[]{}, 83).equals(tag)) {
            return new AdLoaderApi(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 85, new StringBuilder(), tag));
        }
        case  4: {
          if(TextDecoder.decode(new byte[]{}, 125).equals(tag)) {
            return new PhraseScreen(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 150, new StringBuilder(), tag));
        }
        case  5: {
          if(TextDecoder.decode(new byte[]{}, 101).equals(tag)) {
            return new Clock(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 64, new StringBuilder(), tag));
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{}, 116).equals(tag)) {
            return new EventLogger(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 120, new StringBuilder(), tag));
        }
        case  7: {
          if(TextDecoder.decode(new byte[]{}, 46).equals(tag)) {
            return new WeightedPool(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 79, new StringBuilder(), tag));
        }
        case  8: {
          if(TextDecoder.decode(new byte[]{}, 55).equals(tag)) {
            return new LibcommonDialogRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 81, new StringBuilder(), tag));
        }
        case  9: {
          if(StringDecoder.decode(new byte[]{}, 204).equals(tag)) {
            return new LibcommonDialogUnRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 159, new StringBuilder(), tag));
        }
        // Cases build their expected text and their message with either StringDecoder, TextDecoder
        // or MessageDecoder.concatDecoded/appendDecoded; which one a case uses does not change the
        // control flow.
        case  10: {
          if(StringDecoder.decode(new byte[]{}, 226).equals(tag)) {
            return new LibcommonDialogWithdrawCashBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 131, new StringBuilder(), tag));
        }
        case  11: {
          if(StringDecoder.decode(new byte[]{}, 184).equals(tag)) {
            return new DrawableLookup(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 115, new StringBuilder(), tag));
        }
        case  12: {
          if(TextDecoder.decode(new byte[]{}, 43).equals(tag)) {
            return new LibcommonFragmentDialSucDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 204, new StringBuilder(), tag));
        }
        case  13: {
          if(TextDecoder.decode(new byte[]{}, 167).equals(tag)) {
            return new ShareFragment(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  14: {
          if(StringDecoder.decode(new byte[]{}, 122).equals(tag)) {
            return new LibcommonFragmentGiftBigDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 219, new StringBuilder(), tag));
        }
        case  15: {
          if(StringDecoder.decode(new byte[]{}, 233).equals(tag)) {
            return new LibcommonFragmentHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 114, new StringBuilder(), tag));
        }
        // Like every other case, a tag mismatch here ends in an exception, never in a fallback to
        // another binding.
        case  16: {
          if(TextDecoder.decode(new byte[]{}, 180).equals(tag)) {
            return new LibcommonFragmentLoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 78, new StringBuilder(), tag));
        }
        case  17: {
          if(TextDecoder.decode(new byte[]{}, 61).equals(tag)) {
            return new LibcommonFragmentLotteryRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 141, new StringBuilder(), tag));
        }
        case  18: {
          if(StringDecoder.decode(new byte[]{}, 128).equals(tag)) {
            return new LibcommonFragmentLotteryRedPacketSucBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 177, new StringBuilder(), tag));
        }
        case  19: {
          if(StringDecoder.decode(new byte[]{}, 247).equals(tag)) {
            return new LibcommonFragmentOpenRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  20: {
          if(StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            return new LibcommonFragmentPhraseWrongTipsDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 232, new StringBuilder(), tag));
        }
        case  21: {
          if(StringDecoder.decode(new byte[]{}, 79).equals(tag)) {
            return new LibcommonFragmentStageDialolgBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 31, new StringBuilder(), tag));
        }
        case  22: {
          if(StringDecoder.decode(new byte[]{}, 23).equals(tag)) {
            return new LibcommonIntroGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 222, new StringBuilder(), tag));
        }
        case  23: {
          if(TextDecoder.decode(new byte[]{}, 51).equals(tag)) {
            return new LibcommonLayoutCashProgressBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 22, new StringBuilder(), tag));
        }
        case  24: {
          if(StringDecoder.decode(new byte[]{}, 29).equals(tag)) {
            return new FeedItem(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 66, new StringBuilder(), tag));
        }
        case  25: {
          if(TextDecoder.decode(new byte[]{}, 247).equals(tag)) {
            return new LibcommonViewDialogPageTemplateBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.concatDecoded(new byte[]{}, 14, new StringBuilder(), tag));
        }
        case  26: {
          if(TextDecoder.decode(new byte[]{}, 133).equals(tag)) {
            return new LibcommonViewToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 167, new StringBuilder(), tag));
        }
        // This is the highest index, matching the last entry put into layoutIndexById.
        case  27: {
          if(TextDecoder.decode(new byte[]{}, 105).equals(tag)) {
            return new LibcommonViewUserWalletBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 230, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the layout id is not in layoutIndexById, since every known index either
    // returns or throws inside its case.
    return null;
  }

  /**
   * Handles layouts inflated with several root views. The tag is taken from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any table lookup, so views[0] below is always in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view method, so unknown layout ids again map to 0.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other root views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view has no tag throws, as in the single-view method.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 227));
      }
    }
    // There is no switch here, so a known layout with a non-null tag also ends up with null; no
    // binding of this module is built from multiple roots.
    return null;
  }

  /**
   * Maps a tag key string to a layout resource id, with 0 meaning "unknown".
   */
  @Override
  public int getLayoutId(String key) {
    // A null key returns 0 before the lookup, so sKeys is never queried with null.
    if(key == null) {
      return 0;
    }
    // The HashMap lookup uses String equality, so the key must match the stored text exactly,
    // including case.
    Integer id = InnerLayoutIdLookup.sKeys.get(key);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // explicitly.
    return id == null ? 0 : id;
  }

  /**
   * Returns a new list on every call, filled with new instances of other modules' mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 equals the number of mappers added below, so the list does not
    // grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The base adapters mapper comes first; the rest follow in a fixed order that is the order in
    // which callers iterate them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    // The caller receives a fresh ArrayList, so changing it does not affect later calls.
    return result;
  }

  // Maps layout tag keys to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Sized for 27 entries, one per layout; like layoutIndexById, it is filled once in the static
     * block below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is computed once, when the class is first loaded, and the same text is returned
      // by every later getLayoutId lookup. If two computed keys are equal, the later put replaces
      // the earlier mapping, and the map then holds fewer than 27 entries.
      sKeys.put(TextDecoder.decode(new byte[]{}, 237), R.layout.libcommon_ad_render_banner_native);
      sKeys.put(TextDecoder.decode(new byte[]{}, 20), R.layout.libcommon_dialog_award);
      sKeys.put(TextDecoder.decode(new byte[]{}, 16), R.layout.libcommon_dialog_award_double_red_packet);
      sKeys.put(StringDecoder.decode(new byte[]{}, 30), R.layout.libcommon_dialog_award_red_packet);
      sKeys.put(StringDecoder.decode(new byte[]{}, 198), R.layout.libcommon_dialog_card_reissue);
      sKeys.put(StringDecoder.decode(new byte[]{}, 12), R.layout.libcommon_dialog_money_task);
      sKeys.put(TextDecoder.decode(new byte[]{}, 110), R.layout.libcommon_dialog_more_gold);
      sKeys.put(TextDecoder.decode(new byte[]{}, 183), R.layout.libcommon_dialog_red_packet);
      sKeys.put(TextDecoder.decode(new byte[]{}, 73), R.layout.libcommon_dialog_un_red_packet);
      sKeys.put(StringDecoder.decode(new byte[]{}, 162), R.layout.libcommon_dialog_withdraw_cash);
      sKeys.put(StringDecoder.decode(new byte[]{}, 50), R.layout.libcommon_fragment_cornucopia_rule_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 228), R.layout.libcommon_fragment_dial_suc_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 255), R.layout.libcommon_fragment_game_guide_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 223), R.layout.libcommon_fragment_gift_big_dialog);
      sKeys.put(TextDecoder.decode(new byte[]{}, 244), R.layout.libcommon_fragment_header);
      // Entries map to layout resource ids, not to the 1 to 27 indices, so a getLayoutId result
      // can be passed straight to getDataBinder as layoutId.
      sKeys.put(TextDecoder.decode(new byte[]{}, 0), R.layout.libcommon_fragment_loading_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 220), R.layout.libcommon_fragment_lottery_red_packet);
      sKeys.put(StringDecoder.decode(new byte[]{}, 23), R.layout.libcommon_fragment_lottery_red_packet_suc);
      sKeys.put(TextDecoder.decode(new byte[]{}, 179), R.layout.libcommon_fragment_open_red_packet);
      sKeys.put(TextDecoder.decode(new byte[]{}, 237), R.layout.libcommon_fragment_phrase_wrong_tips_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 14), R.layout.libcommon_fragment_stage_dialolg);
      sKeys.put(TextDecoder.decode(new byte[]{}, 206), R.layout.libcommon_intro_guide_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 125), R.layout.libcommon_layout_cash_progress);
      sKeys.put(TextDecoder.decode(new byte[]{}, 56), R.layout.libcommon_render_inner_native);
      sKeys.put(TextDecoder.decode(new byte[]{}, 107), R.layout.libcommon_view_dialog_page_template);
      sKeys.put(StringDecoder.decode(new byte[]{}, 130), R.layout.libcommon_view_toolbar);
      // The last put; after this block the table is complete, and getLayoutId returns 0 for any
      // text not stored here.
      sKeys.put(TextDecoder.decode(new byte[]{}, 133), R.layout.libcommon_view_user_wallet);
    }
  }
}
