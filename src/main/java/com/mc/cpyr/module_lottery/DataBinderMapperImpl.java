/*
 * Maps layout resource ids and view tags to generated data-binding classes for three lottery
 * layouts. getDataBinder turns a resource id into a small index through lotteryLayoutIds, checks
 * the root view's tag against an expected decoded string and builds the matching binding.
 * getLayoutId goes the other way through LotteryTagIdMap. Both tables are static and filled once
 * in static initializers, so all instances share them.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.game.module.lottery.databinding.GameLotteryFragmentDialBinding;
import core.game.module.lottery.databinding.GameLotteryLayoutLotteryBinding;
import core.game.module.lottery.databinding.LotteryLayoutLotteryFootBinding;
import net.qiandroiddk.rufctssonar.R;
import core.util.codec.bytes.text.ByteStringDecoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import base.strings.StringDecoder;

  public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keys are R.layout ids and values are the indices 1 to 3 that getDataBinder branches on; 0 is
    * never stored because SparseIntArray.get returns 0 for a missing key.
    */
   public static final SparseIntArray lotteryLayoutIds = new SparseIntArray(3);

   static {
     lotteryLayoutIds.put(R.layout.game_lottery_fragment_dial, 1);
     lotteryLayoutIds.put(R.layout.game_lottery_layout_lottery, 2);
     lotteryLayoutIds.put(R.layout.lottery_layout_lottery_foot, 3);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layout_id) {
     // An id not in the table yields 0, so the method skips every branch and returns null;
     // R.layout.lottery_layout_lottery_foot, for example, gives 3 and reaches the third branch.
     int localizedLayoutId = lotteryLayoutIds.get(layout_id);

     if(localizedLayoutId > 0) {

       final Object tag = view.getTag();

       // A known layout whose root view has no tag fails here with an exception instead of
       // returning null.
       if(tag == null) {
         throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 62));

       }
       if(localizedLayoutId == 1) {

         // The tag must equal the decoded expected string exactly; any other value throws, with a
         // message that HashUtils builds from the actual tag.
         if(!StringDecoder.decode(new byte[] {  }, 3).equals(tag)) {
           throw new IllegalArgumentException(core.util.strings.hash.HashUtils.describeMismatch(new byte[] {  }, 47, new StringBuilder(), tag));
         }

         return new GameLotteryFragmentDialBinding(component, view);
       }

       if(localizedLayoutId == 2) {

         if(!StringDecoder.decode(new byte[] {  }, 201).equals(tag)) {
           throw new IllegalArgumentException(core.util.strings.hash.HashUtils.describeMismatchWithTag(new byte[] {  }, 199, new StringBuilder(), tag));
         }

         return new GameLotteryLayoutLotteryBinding(component, view);
       }

       if(localizedLayoutId == 3) {

         if(!ByteStringDecoder.decode(new byte[] {  }, 61).equals(tag)) {
           throw new IllegalArgumentException(core.util.strings.hash.HashUtils.describeMismatch(new byte[] {  }, 121, new StringBuilder(), tag));
         }

         return new LotteryLayoutLotteryFootBinding(component, view);
       }

     }
     return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
       int layout_id) {

     // A null or empty array returns null without reading the table.
     if(views != null && views.length != 0) {
       final int localizedLayoutId = lotteryLayoutIds.get(layout_id);

       if(localizedLayoutId > 0) {
         // Only the first view's tag is checked, and if it is present the method still returns
         // null, so this overload never yields a binding.
         final Object tag = views[0].getTag();
         if(tag == null) {
           throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 247));

         }

       }

     }

     return null;
   }

   @Override
   public int getLayoutId(String tag) {
     // Null and unknown tags both give 0, the no-match result.
     if(tag == null) {
       return 0;
     }

     Integer original_id = LotteryTagIdMap.tagToLayoutId.get(tag);
     return original_id != null ? original_id : 0;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
     // Each call builds new mapper instances; the capacity of 16 equals the number of entries
     // added, so the list never has to grow.
     final List<DataBinderMapper> result = new ArrayList<>(16);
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

   public static class LotteryTagIdMap {
     /**
      * Reverse table from tag string to R.layout id; as a nested class it is initialized on its
      * first use by getLayoutId, not when the outer class loads.
      */
     public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(3);

     static {
       tagToLayoutId.put(StringDecoder.decode(new byte[] {  }, 94), R.layout.game_lottery_fragment_dial);
       tagToLayoutId.put(ByteStringDecoder.decode(new byte[] {  }, 201), R.layout.game_lottery_layout_lottery);
       tagToLayoutId.put(StringDecoder.decode(new byte[] {  }, 79), R.layout.lottery_layout_lottery_foot);
     }
   }
 }
