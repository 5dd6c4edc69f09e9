// Stand-in for WaveSideBar (com.gjiazhe:wavesidebar, JitPack only): an index bar that reports the index under a touch.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This and setTextSize do nothing, since this stub draws no letters; the library's bar paints
     * its index in the given color and size.
     */
    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setIndexItems(String... items) {
        indexItems = items;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || indexItems.length == 0 || getHeight() == 0) return false;
        int index = (int) (event.getY() * indexItems.length / getHeight());
        listener.onSelectIndexItem(indexItems[Math.max(0, Math.min(indexItems.length - 1, index))]);
        return true;
    }
}
