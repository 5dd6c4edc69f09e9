/*
 * Gives the text-size dialog its seek bar, three size labels and button, each found once by id.
 * inflate builds the private Impl, which binds no variables: its hooks are empty and it observes
 * no fields, so state is set on these views directly.
 */
package app.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 字号选择对话框布局 dazibao_dialog_choose_text_scale 对应的 DataBinding 封装。
 */
public abstract class DazibaoDialogChooseTextScaleBinding extends ViewDataBinding {

    public final SeekBar seekBar;
    public final TextView small;
    public final TextView medium;
    public final TextView large;
    public final TextView button;

    protected DazibaoDialogChooseTextScaleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        seekBar = root.findViewById(R.id.seekBar);
        small = root.findViewById(R.id.small);
        medium = root.findViewById(R.id.medium);
        large = root.findViewById(R.id.large);
        button = root.findViewById(R.id.button);
    }

    public static DazibaoDialogChooseTextScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.dazibao_dialog_choose_text_scale, root, attachToRoot));
    }

    private static final class Impl extends DazibaoDialogChooseTextScaleBinding {
        Impl(View root) {
            // Passes a null binding component and zero local fields, so there is no data-binding
            // state to track.
            super(null, root, 0);
        }

        @Override public void invalidateAll() { }
        /**
         * Returning false makes executePendingBindings stop before executeBindings, and
         * invalidateAll has nothing to schedule.
         */
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() { }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
