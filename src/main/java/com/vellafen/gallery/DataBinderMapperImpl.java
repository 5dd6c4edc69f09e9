/*
 * Maps this module's data binding layouts to their binding classes and lists the mappers of other
 * packages to consult as well. A layout resource id is first turned into a small index through
 * layoutIds. getDataBinder switches on that index, checks the root view's tag against an expected
 * string and builds the matching binding. getLayoutId goes the other way, turning a tag string
 * into a layout resource id through LayoutIdLookup. Both tables are filled once in static
 * initializers and only read afterwards, and a layout absent from them yields null or 0 rather
 * than an error.
 */
package com.vellafen.gallery;

import net.qiandroiddk.rufctssonar.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gallery.databinding.DetailHolder;
import com.cleanup.gallery.databinding.CleanupxFragmentRecycledBinding;
import app.gallery.databinding.RecycledItemBinding;
import app.gallery.databinding.ActivityPreviewBinding;
import core.cleanup.gallery.databinding.ActivityRecycledBinding;
import app.gallery.core.databinding.GalleryNativeRenderBinding;
import app.gallery.core.databinding.ItemGalleryBinding;
import app.gallery.core.databinding.ItemBucketBinding;
import app.gallery.core.databinding.DialogAlbumGuideBinding;
import app.gallery.databinding.ImageTextTemplateBinding;
import app.gallery.databinding.GalleryPreviewBinding;
import app.gallery.core.databinding.DialogAlbumBinding;
import app.gallery.core.databinding.DialogRecycledConfirmBinding;

import app.util.messages.codec.MessageDecoder;
import app.util.text.codec.bytes.ByteStringDecoder;
import support.codec.TextDecoder;

/**
 * Extends the library's DataBinderMapper so the data binding runtime can ask it for bindings and
 * layout ids; it holds no instance state, only the two static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> internal index used by getDataBinder
    public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(13);

    static {
        // Indices run 1 through 13 with no gaps, one per case in getDataBinder, and 0 stays unused
        // because SparseIntArray.get returns 0 for a missing key, which is how unknown layouts are
        // detected.
        layoutIds.put(R.layout.cleanupx_activity_gallery, 1);
        layoutIds.put(R.layout.cleanupx_activity_preview, 2);
        layoutIds.put(R.layout.cleanupx_activity_recycled, 3);
        layoutIds.put(R.layout.cleanupx_dialog_album, 4);
        layoutIds.put(R.layout.cleanupx_dialog_album_guide, 5);
        layoutIds.put(R.layout.cleanupx_dialog_recycled_confirm, 6);
        layoutIds.put(R.layout.cleanupx_dialog_video, 7);
        layoutIds.put(R.layout.cleanupx_fragment_recycled, 8);
        layoutIds.put(R.layout.cleanupx_gallery_native_render, 9);
        layoutIds.put(R.layout.cleanupx_item_bucket, 10);
        layoutIds.put(R.layout.cleanupx_item_gallery, 11);
        layoutIds.put(R.layout.cleanupx_item_gallery_preview, 12);
        layoutIds.put(R.layout.cleanupx_item_recycled, 13);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
        // For example, R.layout.cleanupx_item_bucket gives 10 and leads to case 10, while a layout
        // id from another package gives 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag has nothing to compare against, so a known layout with a
            // null tag fails with a RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[] {}, 249));
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Each case calls equals on the decoded string, so a tag that is not an equal
                    // String never matches; a match builds the binding from the component and
                    // view, and any other tag throws IllegalArgumentException with a message built
                    // from that tag.
                    if (TextDecoder.decode(new byte[] {}, 93).equals(tag)) {
                        return new DetailHolder(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchMessage(new byte[] {}, 24, new StringBuilder(), tag));
                }
                case 2: {
                    if (TextDecoder.decode(new byte[] {}, 229).equals(tag)) {
                        return new ActivityPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchDetail(new byte[] {}, 88, new StringBuilder(), tag));
                }
                case 3: {
                    if (TextDecoder.decode(new byte[] {}, 209).equals(tag)) {
                        return new ActivityRecycledBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchDetail(new byte[] {}, 168, new StringBuilder(), tag));
                }
                case 4: {
                    if (ByteStringDecoder.decode(new byte[] {}, 198).equals(tag)) {
                        return new DialogAlbumBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchDetail(new byte[] {}, 141, new StringBuilder(), tag));
                }
                case 5: {
                    if (ByteStringDecoder.decode(new byte[] {}, 192).equals(tag)) {
                        return new DialogAlbumGuideBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchDetail(new byte[] {}, 233, new StringBuilder(), tag));
                }
                case 6: {
                    if (ByteStringDecoder.decode(new byte[] {}, 134).equals(tag)) {
                        return new DialogRecycledConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchMessage(new byte[] {}, 53, new StringBuilder(), tag));
                }
                case 7: {
                    if (ByteStringDecoder.decode(new byte[] {}, 249).equals(tag)) {
                        return new ImageTextTemplateBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchMessage(new byte[] {}, 9, new StringBuilder(), tag));
                }
                case 8: {
                    if (ByteStringDecoder.decode(new byte[] {}, 126).equals(tag)) {
                        return new CleanupxFragmentRecycledBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchMessage(new byte[] {}, 176, new StringBuilder(), tag));
                }
                case 9: {
                    if (TextDecoder.decode(new byte[] {}, 229).equals(tag)) {
                        return new GalleryNativeRenderBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchMessage(new byte[] {}, 203, new StringBuilder(), tag));
                }
                case 10: {
                    if (TextDecoder.decode(new byte[] {}, 231).equals(tag)) {
                        return new ItemBucketBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchDetail(new byte[] {}, 33, new StringBuilder(), tag));
                }
                case 11: {
                    if (TextDecoder.decode(new byte[] {}, 252).equals(tag)) {
                        return new ItemGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchDetail(new byte[] {}, 56, new StringBuilder(), tag));
                }
                case 12: {
                    if (TextDecoder.decode(new byte[] {}, 223).equals(tag)) {
                        return new GalleryPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchMessage(new byte[] {}, 198, new StringBuilder(), tag));
                }
                case 13: {
                    if (TextDecoder.decode(new byte[] {}, 24).equals(tag)) {
                        return new RecycledItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageDecoder.mismatchMessage(new byte[] {}, 69, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when layoutId is not in layoutIds, since every index from 1 to 13 has a
        // case that either returns or throws.
        return null;
    }

    /**
     * Multi-root variant of the lookup above, taking the layout's root views as an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
        // Returning here keeps views[0] from being read on a null or empty array, where it would
        // throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected; tags on the remaining views are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[] {}, 39));
            }
        }
        // Every path that does not throw ends here, so this overload returns null for all inputs,
        // including a known layout whose first view is tagged.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, and 0 also marks an unknown tag, because
        // get yields null for a key that is not in idsByName.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 17 matches the seventeen mappers added below; each call makes a fresh instance
        // of another package's DataBinderMapperImpl, and the list keeps this fixed order.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.baselib.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    // Layout tag name -> layout resource id
    public static class LayoutIdLookup {

        /**
         * Filled once in the static block below and then only read by getLayoutId; its capacity of
         * 13 matches the thirteen layouts also listed in layoutIds.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(13);

        static {
            // Keys are computed when the class initializes, by ByteStringDecoder or TextDecoder,
            // so the map is complete only after every decode call in this block has returned.
            idsByName.put(ByteStringDecoder.decode(new byte[] {}, 120), R.layout.cleanupx_activity_gallery);
            idsByName.put(TextDecoder.decode(new byte[] {}, 102), R.layout.cleanupx_activity_preview);
            idsByName.put(TextDecoder.decode(new byte[] {}, 92), R.layout.cleanupx_activity_recycled);
            idsByName.put(ByteStringDecoder.decode(new byte[] {}, 67), R.layout.cleanupx_dialog_album);
            idsByName.put(ByteStringDecoder.decode(new byte[] {}, 85), R.layout.cleanupx_dialog_album_guide);
            idsByName.put(ByteStringDecoder.decode(new byte[] {}, 37), R.layout.cleanupx_dialog_recycled_confirm);
            idsByName.put(ByteStringDecoder.decode(new byte[] {}, 47), R.layout.cleanupx_dialog_video);
            idsByName.put(ByteStringDecoder.decode(new byte[] {}, 32), R.layout.cleanupx_fragment_recycled);
            idsByName.put(TextDecoder.decode(new byte[] {}, 222), R.layout.cleanupx_gallery_native_render);
            idsByName.put(TextDecoder.decode(new byte[] {}, 230), R.layout.cleanupx_item_bucket);
            idsByName.put(TextDecoder.decode(new byte[] {}, 175), R.layout.cleanupx_item_gallery);
            idsByName.put(TextDecoder.decode(new byte[] {}, 246), R.layout.cleanupx_item_gallery_preview);
            idsByName.put(ByteStringDecoder.decode(new byte[] {}, 113), R.layout.cleanupx_item_recycled);
        }
    }
}
