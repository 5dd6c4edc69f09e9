/*
 * Shows a non-cancelable welcome dialog that explains the requested permissions and records the
 * user's answer. onActivityCreated fills a view model, taken from the activity's store, with a
 * title and a clickable body text, then builds a vertical list of PermissionItem rows.
 * PermissionAdapter and PermissionViewHolder feed those rows into data-bound item layouts. The
 * confirm button stores the accept time in two stores, starts DownloadHost and closes; the cancel
 * button only sets a result and closes.
 */
package app.welcome.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.internal.common.base.adapter.BaseAdapter
import app.core.internal.common.base.adapter.BaseViewHolder
import app.core.internal.common.base.app.AdConfig
import app.base.di.AppComponentHolder as AppComponent
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.dialog.BaseDialogFragment
import app.stats.core.report.startup.ReportStarter as DownloadHost
import app.kits.tab.router.Reporter
import app.kits.tab.router.info.AppInfo
import app.open.main.R
import app.open.main.databinding.ItemPermissionsBinding
import app.welcome.dialog.WelcomeDialogBinding
import app.settings.store.SettingsStore
import app.util.text.codec.impl.StringDecoder
import shared.text.StringDecryptor
import kotlin.math.roundToInt

class WelcomeDialog : BaseDialogFragment() {
    /**
     * Scoped to the activity's ViewModelStore, so the activity and its other fragments share this
     * instance; lazy defers requireActivity until first use, after attachment.
     */
    private val viewModel by lazy {
        val owner = requireActivity()
        val factory = ViewModelProvider.NewInstanceFactory()
        ViewModelProvider(owner.viewModelStore, factory).get(LinkTextViewModel::class.java)
    }

    /**
     * Assigned only in createBinding, so onActivityCreated relies on createBinding having run
     * first or the lateinit access throws.
     */
    lateinit var binding: WelcomeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it
        // with a result.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Reporter.logEvent(StringDecoder.decode(byteArrayOf(), 187))
        binding.viewModel = viewModel
        viewModel.titleText.value =
            StringDecoder.decode(
                byteArrayOf(), 52
            ) + AppInfo.HStoreName
        val rawText = AppComponent.baseAppComponent.application()
            .getText(R.string.open_welcome_continue_hint2)
        viewModel.bodyText.value = viewModel.applyClickSpan(rawText)

        // Without LinkMovementMethod, clickable spans in this TextView would render but not
        // respond to taps.
        binding.permissionTitle.movementMethod = LinkMovementMethod.getInstance()

        val permKeys = arrayOf(
            StringDecoder.decode(byteArrayOf(115, 9, 38, 66, 84, 35, 42, 105, 79, 35, 120, 48
                , 73, 54, 127, 73
            ), 140),
            StringDecoder.decode(byteArrayOf(106, 109, 108, 51, 17, 69, 107, 116, 50, 103, 109, 111, 53, 102, 106, 116
            ), 234))
        // Map each permission key to its icon, name and description
        val permissionList = permKeys.map {
            val application = AppComponent.baseAppComponent.application()
            // Each key becomes an item carrying its icon, name and description; a key matching no
            // branch still yields a row, with icon 0 and empty texts.
            when (it) {
                StringDecoder.decode(byteArrayOf(), 31) -> PermissionItem(
                    R.drawable.open__icon_cunchu,
                    application.getString(R.string.open_perm_name_cunchu),
                    application.getString(R.string.open_perm_desc_cunchu),
                    it
                )
                StringDecryptor.decrypt(byteArrayOf(), 140) -> PermissionItem(
                    R.drawable.open__icon_sheb,
                    application.getString(R.string.open_perm_name_shebei),
                    application.getString(R.string.open_perm_desc_shebei),
                    it
                )
                StringDecoder.decode(byteArrayOf(), 234) -> PermissionItem(
                    R.drawable.open__icon_map,
                    application.getString(R.string.open_perm_name_weizhi),
                    application.getString(R.string.open_perm_desc_weizhi),
                    it
                )
                else -> PermissionItem(0, "", "", it)
            }
        }

        binding.permissionList.apply {
            // Vertical, not reversed: rows appear in the same order as permKeys.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = PermissionAdapter(
                requireContext(), permissionList.toMutableList() )
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        val b = WelcomeDialogBinding.inflate(inflater, group, false)
        binding = b
        b.confirmButton.setOnClickListener {
            // Both timestamp writes use the same curTime, so the two stores agree.
            Reporter.logEvent(StringDecoder.decode(byteArrayOf(), 190));
            //on accept
            setResult(Activity.RESULT_OK)
            val curTime = System.currentTimeMillis()
            SettingsStore.getInstance().writeLongFirst(curTime)
            AnalyticsSink.appInfo.setLong(StringDecoder.decode(
                byteArrayOf()
                , 146), curTime)
            // Started only after the accept time is written, and before the dialog closes.
            DownloadHost.start()
            // Allows dismissal even after the host's state has been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
        b.cancelButton.setOnClickListener {
            Reporter.logEvent(StringDecoder.decode(byteArrayOf(), 100))
            // -2 matches neither RESULT_OK (-1) nor RESULT_CANCELED (0), so callers can tell an
            // explicit refusal apart.
            setResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun getDialogWidth(): Int {
        // Eighty percent of the screen width, rounded; for example 1080 px gives 864.
        return (AdConfig.screenWidth * 0.8f).roundToInt()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
    class PermissionAdapter(context: Context, list: List<PermissionItem>?):
        BaseAdapter<PermissionViewHolder, PermissionItem>(context, list) {
        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            // A null item leaves the holder unbound.
            getItem(position)?.let { holder.bind(it) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PermissionViewHolder {
            return PermissionViewHolder(ItemPermissionsBinding.inflate(inflater, parent, false))
        }
    }
    class PermissionViewHolder(binding: ItemPermissionsBinding): BaseViewHolder(binding) {
        fun bind(item: PermissionItem) {
            (binding as ItemPermissionsBinding).item = item
            (binding as ItemPermissionsBinding).executePendingBindings()
        }

        override fun bindItem(item: Any?, position: Int) {
            // Callers must pass a PermissionItem; any other value fails the cast.
            bind(item as PermissionItem)
        }
    }
}
