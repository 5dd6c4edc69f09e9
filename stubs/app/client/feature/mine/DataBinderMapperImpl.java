// Stand-in for the generated databinding mapper of the Mine module (not in this tree): it maps the Mine item layouts, by the plain databinding tag.
package app.client.feature.mine;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.feature.mine.databinding.MineItemBinding;
import app.client.feature.mine.databinding.MineItemMenuBinding;
import app.mine.databinding.MineItemMenuApkBinding;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Binds without the generated mapper's check that the root's tag matches, which throws
        // IllegalArgumentException otherwise.
        if (layoutId == R.layout.mine_item_menu) {
            return new MineItemMenuBinding(view);
        }
        if (layoutId == R.layout.mine_item_menu_detail) {
            return new MineItemBinding(view);
        }
        if (layoutId == R.layout.mine_item_menu_apk) {
            return new MineItemMenuApkBinding(view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag throws here; generated mappers return 0.
        switch (tag) {
            case "layout/mine_item_menu_0":
                return R.layout.mine_item_menu;
            case "layout/mine_item_menu_detail_0":
                return R.layout.mine_item_menu_detail;
            case "layout/mine_item_menu_apk_0":
                return R.layout.mine_item_menu_apk;
            default:
                return 0;
        }
    }
}
