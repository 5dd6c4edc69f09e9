/*
 * Shows a permission settings guide screen that closes when its empty area is tapped.
 */
package app.permission

import android.os.Bundle
import android.view.View
import app.nav.ext.onClickDebounced
import app.ui.base.BaseActivity

/**
 * 权限设置引导页
 */
class PermissionGuideActivity : BaseActivity() {

    lateinit var emptyView: View

    override fun getLayoutId() = R.layout.data_activity_permission_guide

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initViews() {
        emptyView = findViewById(R.id.permission_guide_empty_view)
        // A tap on the empty area finishes the activity through the debounced click helper.
        emptyView.onClickDebounced {
            finish()
        }
    }
}
