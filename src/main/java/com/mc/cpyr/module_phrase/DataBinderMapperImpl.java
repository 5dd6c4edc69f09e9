/*
 * Binds the single phrase layout. getDataBinder maps R.layout.game_phrase_fragment_phrase to index
 * 1 via phraseLayoutIds, requires the root view's tag to equal a decoded expected string, and then
 * builds GamePhraseFragmentPhraseBinding. getLayoutId answers the reverse lookup from
 * PhraseTagIdMap, and collectDependencies lists the mappers of sixteen other modules. Both lookup
 * tables are static and filled once.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.qiandroiddk.rufctssonar.R;
import core.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding;
import core.util.codec.bytes.text.ByteStringDecoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import base.strings.StringDecoder;

  public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Holds one entry with value 1; any other layout id reads as 0.
    */
   public static final SparseIntArray phraseLayoutIds = new SparseIntArray(1);

   static {
     phraseLayoutIds.put(R.layout.game_phrase_fragment_phrase, 1);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layout_id) {
     // An unrelated layout id gives 0 here, so the method returns null.
     int localizedLayoutId = phraseLayoutIds.get(layout_id);

     if(localizedLayoutId > 0) {

       final Object tag = view.getTag();

       // A matching layout with a null root tag throws instead of returning null.
       if(tag == null) {
         throw new RuntimeException(ByteStringDecoder.decode(new byte[] {  }, 219));

       }
       if(localizedLayoutId == 1) {

         // Any tag that is not exactly the expected string is rejected with an
         // IllegalArgumentException whose message HashUtils builds from that tag.
         if(!ByteStringDecoder.decode(new byte[] {  }, 0).equals(tag)) {
           throw new IllegalArgumentException(core.util.strings.hash.HashUtils.describeMismatchWithTag(new byte[] {  }, 47, new StringBuilder(), tag));
         }

         return new GamePhraseFragmentPhraseBinding(component, view);
       }

     }
     return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
       int layout_id) {

     if(views != null && views.length != 0) {
       final int localizedLayoutId = phraseLayoutIds.get(layout_id);

       if(localizedLayoutId > 0) {
         // Only views[0] is inspected, and apart from the null-tag exception this overload returns
         // null for every input.
         final Object tag = views[0].getTag();
         if(tag == null) {
           throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 104));

         }

       }

     }

     return null;
   }

   @Override
   public int getLayoutId(String tag) {
     // Null and unknown tags both give 0.
     if(tag == null) {
       return 0;
     }

     Integer original_id = PhraseTagIdMap.tagToLayoutId.get(tag);
     return original_id != null ? original_id : 0;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
     // New mapper instances are made on each call; 16 matches the number of entries added.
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

   public static class PhraseTagIdMap {
     /**
      * Maps the tag string to R.layout.game_phrase_fragment_phrase; as a nested class it is
      * initialized on its first use by getLayoutId.
      */
     public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

     static {
       tagToLayoutId.put(StringDecoder.decode(new byte[] {  }, 210), R.layout.game_phrase_fragment_phrase);
     }
   }
 }
