/*
 * Binds the search box both ways to the view model's searchKeyword LiveData. Typing reaches
 * afterTextChanged, which writes the text into searchKeyword. A keyword change, when observed,
 * calls invalidateAll, and executeBindings copies the value into the EditText. Each direction
 * first compares with TextUtils.equals, so a value that already matches stops there instead of
 * bouncing between box and model.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.viewmodel.SearchViewModel;
import net.qiandroiddk.rufctssonar.R;

/**
 * 搜索页布局 media_template 对应的 DataBinding 封装：输入框与 viewModel.searchKeyword 双向绑定。
 */
public abstract class MediaTemplateBinding extends ViewDataBinding {

    public final EditText editText;
    public final View searchButton;
    public final View backButton;
    public final View clearButton;
    public final RecyclerView keysRecycler;
    protected SearchViewModel mViewModel;

    protected MediaTemplateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        editText = root.findViewById(R.id.edit_text);
        searchButton = root.findViewById(R.id.search_button);
        backButton = root.findViewById(R.id.back_button);
        clearButton = root.findViewById(R.id.clear_button);
        keysRecycler = root.findViewById(R.id.keys_recycler);
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public static MediaTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.media_template, root, attachToRoot));
    }

    private static final class Impl extends MediaTemplateBinding implements TextWatcher {
        private boolean dirty;

        Impl(View root) {
            super(null, root, 0);
            // The watcher is registered at construction, but afterTextChanged does nothing until a
            // view model is set.
            editText.addTextChangedListener(this);
        }

        @Override public void setViewModel(SearchViewModel viewModel) {
            mViewModel = viewModel;
            // The keyword is observed only if a lifecycle owner is set before the view model.
            // Without one, model changes reach the box only through later invalidateAll calls.
            if (getLifecycleOwner() != null) {
                viewModel.getSearchKeyword().observe(getLifecycleOwner(), value -> invalidateAll());
            }
            invalidateAll();
        }

        @Override public void invalidateAll() { dirty = true; requestRebind(); }
        @Override public boolean hasPendingBindings() { return dirty; }

        @Override protected void executeBindings() {
            dirty = false;
            if (mViewModel == null) return;
            CharSequence keyword = mViewModel.getSearchKeyword().getValue();
            // Example: typing "ab" sets the keyword to "ab" and the observer rebinds. The text is
            // equal, so setText is skipped; calling it would fire afterTextChanged again.
            if (!TextUtils.equals(keyword, editText.getText())) editText.setText(keyword);
        }

        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override public void afterTextChanged(Editable s) {
            // setValue must run on the main thread, which is where the EditText calls its
            // watchers.
            if (mViewModel != null && !TextUtils.equals(s, mViewModel.getSearchKeyword().getValue())) {
                mViewModel.getSearchKeyword().setValue(s.toString());
            }
        }
    }
}
