/*
 * Hosts an app-manager screen: a tab bar over a ViewPager with an AppSizeFragment page and an
 * InstallTimeFragment page, a search field, and a bottom button with a size label. onCreate finds
 * the views, makes the window draw edge to edge, registers three observers on the
 * AppManagerViewModel's LiveData, and hands the activity itself to each listener object. The
 * companion's static helpers expose the private views and view model, rebuild a tab's custom view,
 * and show a filter popup whose radio buttons are preset from checkedStates. Touches outside a
 * focused EditText hide the keyboard, and each resume logs an app-op check.
 */
package app.manager

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.cleanup.R
import app.cleanup.appmanager.adapter.FragmentTabAdapter
import app.cleanup.usefrequency.AppSizeFragment
import app.cleanup.usefrequency.CloseClickListener
import app.cleanup.usefrequency.EmptyMapObserver
import app.cleanup.usefrequency.FilterRadioListener
import app.cleanup.usefrequency.InstallTimeFragment
import app.cleanup.usefrequency.PopupDismissListener
import app.cleanup.appmanager.usefrequency.SearchClearListener
import app.cleanup.usefrequency.SearchFocusListener
import app.cleanup.usefrequency.SearchTextObserver
import app.cleanup.usefrequency.SearchTextWatcher
import app.cleanup.appmanager.usefrequency.SizeObserver
import app.cleanup.usefrequency.TabClickListener
import app.cleanup.appmanager.usefrequency.TabSelectedListener
import app.log2.LogHelper
import app.cleanup.viewmodel.appmanager.AppManagerViewModel
import app.context.AppContext.getAppResources
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import support.app.base.BaseActivity
import androidx.lifecycle.ViewModelProvider

@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity :BaseActivity(){
    //用ArrayList传递数据到PagerAdapter去生成多个Fragment，多个标签分别对应多个Fragment
    var pagerAdapter: FragmentTabAdapter?=null;
    private var viewPager: ViewPager? = null;
    private var tabLayout: TabLayout? = null;
    /**
     * List order is the page order: index 0 is AppSizeFragment, index 1 is InstallTimeFragment.
     */
    private var fragments: ArrayList<Fragment>? = null;
    private lateinit var middleList:LinearLayout;
    private lateinit var uninstallBtn: LinearLayout;
    private lateinit var searchEdit:EditText;
    private lateinit var searchBtn:ImageView;
    private lateinit var searchCloseBtn:ImageView;
    private lateinit var sizeTv: TextView;
    /**
     * Views of tabs 0 and 1, set in onCreate; showPopupWindow uses them as anchors, and firstTab's
     * width sets the popup width.
     */
    lateinit var firstTab:TabLayout.TabView;
    lateinit var secondTab:TabLayout.TabView;
    private lateinit var toolBar:Toolbar;
    /**
     * Replaced by each showPopupWindow call.
     */
    var popupWindow: PopupWindow? = null;
    /**
     * Not assigned in this class; it must be set before showPopupWindow takes its third anchor
     * branch, or the lateinit access throws.
     */
    lateinit var anchorTab:TabLayout.TabView;
    private lateinit var viewModel: AppManagerViewModel;

    /**
     * Acts only on ACTION_DOWN, so the keyboard check runs once per gesture. The event is still
     * passed on to super either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前获得焦点的View
            var view: View? = currentFocus
            if (isShouldHideInput(view, ev)) {
                val token = view?.windowToken;
                hideKeyboard(token);
            }
        }
        return super.dispatchTouchEvent(ev)
            // 必不可少，否则所有的组件都不会有TouchEvent了。
    }
    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds. A null
     * or non-EditText view gives false. The comparisons are strict, so edges count as outside:
     * left 40 and width 200 give right 240, and a touch at x=240 returns true.
     */
    private fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val mLeft = intArrayOf(0, 0)
            v.getLocationInWindow(mLeft)
            val left = mLeft[0]
            val top = mLeft[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()

            // 触摸点是否落在输入框之外
            val result = !(ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom)

            return result
        }
        return false
    }
    /**
     * A null token does nothing. The service name from the helper must resolve to an
     * InputMethodManager, or the cast throws. HIDE_NOT_ALWAYS leaves the keyboard up if it was
     * shown with SHOW_FORCED.
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im: InputMethodManager = this.getSystemService(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 189)
            ) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
   @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)
       val window: Window = this.window
       val decorView: View
       // A transparent status bar plus the layout flags let content lay out behind the status bar.
       // On P and above it also extends into a short-edge cutout.
       window.statusBarColor = Color.TRANSPARENT
       decorView = window.decorView
       decorView.systemUiVisibility =
           View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           val lp = window.attributes
           lp.layoutInDisplayCutoutMode =
               WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
           window.attributes = lp
       }
        titleLayout = findViewById(R.id.title_layout)
        tabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.viewPager)
        middleList=findViewById(R.id.middle_text)
        val layout:LinearLayout=findViewById(R.id.unInstall_btn)
        sizeTv = findViewById(R.id.unInstall_btn_size)
       uninstallBtn=findViewById<LinearLayout>(R.id.unInstall_btn)!!
        // The view model must exist before the observers register and before getViewModel or
        // showPopupWindow run. Observers bound to this activity stop with its lifecycle.
        viewModel = ViewModelProvider(this ).get(AppManagerViewModel::class.java)
        viewModel.appsData.observe(this,SearchTextObserver(this))
        viewModel.checkedStates.observe(this, EmptyMapObserver)
        viewModel.sizeData.observe(this, SizeObserver)
        titleLayout.setBackgroundResource(android.R.color.transparent);
       toolBar=findViewById(R.id.header_toolbar)
        toolBar.apply {
            navigationIcon = getAppResources().getDrawable(R.drawable.app_manager_back, null)
            //点击图标的响应事件
            setNavigationOnClickListener(CloseClickListener(this@AppManagerActivity))
            // parseColor throws IllegalArgumentException if the helper's string is not a valid
            // color.
            setTitleTextColor(Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 240)))
            title=
                            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 125)
        }
        searchEdit= findViewById(R.id.search)
        searchBtn=findViewById(R.id.search_button)
        searchCloseBtn= findViewById(R.id.search_close_button)
        // Each listener receives the activity itself rather than individual views.
        searchEdit.onFocusChangeListener = SearchFocusListener(this)
        searchCloseBtn.setOnClickListener(SearchClearListener(this))
        searchEdit.addTextChangedListener(SearchTextWatcher(this))
        uninstallBtn.setOnClickListener(TabClickListener(this) )


        //添加Tab选项卡的内容序列
        val list= ArrayList<String>()
        list.add(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 18))
        list.add(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 63))
        list.add(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 116))
        list.removeAt(0)
        for (i in list.indices) {
            tabLayout?.newTab()?.let {
                tabLayout?.addTab(it.setText(list[i]))
            }
        }
        val bgRight= R.drawable.app_manager_pop_up
        // Runs after the tabs are added, because getTabAt(i) must already return a tab. It
        // replaces each default tab view with the custom label-and-icon layout.
        for (i in list.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab_item, null)
            val tv = view.findViewById<TextView>(R.id.tv)
            val iv = view.findViewById<ImageView>(R.id.popup_item_checkbox)

            tv.text=list[i]
            iv.background=resources.getDrawable(bgRight)
            tabLayout?.getTabAt(i)?.customView = view
        }
        val firstTabLayout=tabLayout?.getTabAt(0)
        val secondTabLayout=tabLayout?.getTabAt(1)
        // The !! throws if tab 0 or 1 is missing. Two labels remain after removeAt, so both tabs
        // exist.
        this.firstTab=firstTabLayout?.view!!
        this.secondTab= secondTabLayout?.view!!
        fragments = ArrayList<Fragment>()
        fragments!!.add(AppSizeFragment())
        fragments!!.add(InstallTimeFragment())
        pagerAdapter = FragmentTabAdapter(
            supportFragmentManager,
            fragments!!
        )

        viewPager?.adapter = pagerAdapter

        viewPager?.currentItem = 0

        //在这里设置预加载的页数
        viewPager?.offscreenPageLimit = 3
        // Swiping pages selects the matching tab. Tab selection is handled by TabSelectedListener
        // with the activity.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectedListener(this))


    }


    private lateinit var titleLayout: LinearLayout;
    /**
     * Checks an app op for this app's own uid and package. MODE_DEFAULT falls back to a permission
     * check, and any other mode counts as granted only when it is MODE_ALLOWED. The boolean is
     * appended to the prefix and logged; the UI is not changed.
     */
    override fun onResume() {
        super.onResume()
    val tag=o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 102)
        val prefix = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 203)
        //检查当前应用的AppOps授权状态并打印日志
        val appOps = getSystemService(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 34)) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 104),
            Process.myUid(),
            packageName
        )
        val granted = if (mode == AppOpsManager.MODE_DEFAULT) {
            checkCallingOrSelfPermission(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 180)) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
        LogHelper.logKeyValue(tag, prefix + granted)
    }
    companion object {
        const val DEFAULT_FLAG=0

        //重新生成指定位置Tab的自定义视图
        @JvmStatic
        fun updateTabView(self: AppManagerActivity, drawableRes: Int, position:Int) {
            val list = ArrayList<String>()
            list.add(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 28))
            list.add(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 156))
            list.add(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 131))
            list.removeAt(0)
            val view = LayoutInflater.from(self).inflate(R.layout.cleanup_app_manager_tab_item, null)
            val tv=view.findViewById<TextView>(R.id.tv)
            val iv=view.findViewById<ImageView>(R.id.popup_item_checkbox)
            iv?.background = self.resources.getDrawable(drawableRes)
            tv?.text = list[position]
            // The old custom view is cleared before the new inflated one is attached.
            self.tabLayout?.getTabAt(position)?.customView =null
            self.tabLayout?.getTabAt(position)?.customView =view
        }
        @JvmStatic
        fun getSearchEdit(self: AppManagerActivity):EditText{
            return self.searchEdit
        }
        @JvmStatic
        fun getSearchButton(self: AppManagerActivity):ImageView{
            return self.searchBtn
        }
        @JvmStatic
        fun getSearchCloseButton(self: AppManagerActivity):ImageView{
            return self.searchCloseBtn
        }
        @JvmStatic
        fun getViewModel(self: AppManagerActivity): AppManagerViewModel {
            return self.viewModel
        }
        @JvmStatic
        fun getMiddleText(self:AppManagerActivity):LinearLayout{
            return self.middleList
        }
        @JvmStatic
        fun getSizeText(self:AppManagerActivity):TextView{
            return self.sizeTv
        }

        @JvmStatic
        fun showPopupWindow(self: AppManagerActivity, type: String) {
        //利用资源文件布局去创建天剑下拉菜单项
        val inflater = LayoutInflater.from(self);
        val popView: Int;
        popView = when (type) {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 232) -> R.layout.cleanup_app_manager_popup_window_app_size
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 61) -> R.layout.cleanup_app_manager_popup_window_use_frequency
            else -> R.layout.cleanup_app_manager_popup_window_install_time
        }
        val view = inflater.inflate(popView, null);
            val btnShow =
                view.findViewById<View>(R.id.btnOne) as RadioButton
            val btnCheck =
                view.findViewById<View>(R.id.btnTwo) as RadioButton
            when (type) {
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 238) -> {

                    // The first branch reads keys 3 and 4, the second reads keys 1 and 2, and the
                    // fallback reads keys 5 and 6. A button is checked only for a true value, so a
                    // null map or a missing key leaves it unchecked.
                    if (self.viewModel.checkedStates.value?.get(3) == true) {
                        btnShow.isChecked = true
                    }
                    if (self.viewModel.checkedStates.value?.get(4) == true) {
                        btnCheck.isChecked = true
                    }
                }
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 8) -> {

                    if (self.viewModel.checkedStates.value?.get(1) == true) {
                        btnShow.isChecked = true
                    }
                    if (self.viewModel.checkedStates.value?.get(2) == true) {
                        btnCheck.isChecked = true
                    }
                }
                else -> {
                    if (self.viewModel.checkedStates.value?.get(5) == true) {
                        btnShow.isChecked = true
                    }
                    if (self.viewModel.checkedStates.value?.get(6) == true) {
                        btnCheck.isChecked = true
                    }
                }
            }

        val radioGroup = view.findViewById<View>(R.id.popupList) as RadioGroup
         // Width is the first tab's width plus 100 pixels, and height is fixed at 200. For
         // example, a 320-pixel tab gives a 420×200 popup. The width comes from the first tab even
         // when the popup is anchored to another tab.
         val i = self.firstTab.width + 100
        self.popupWindow = PopupWindow(view, i, 200);
        self.popupWindow!!.setBackgroundDrawable(
            self.resources.getDrawable(
                R.drawable.bg_pop_window
            )
        )
        // The background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        self.popupWindow!!.setOutsideTouchable(true)
        // If type matches none of the three strings, the popup is built but never shown.
        when (type) {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 195) -> {
                self.popupWindow!!.showAsDropDown(self.firstTab, 0, 0)
            }
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 76) -> {
                self.popupWindow?.showAsDropDown(self.secondTab,0,0)
            }
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 14) -> {
                self.popupWindow!!.showAsDropDown(self.anchorTab, 0, 0)
            }

        }
            // FilterRadioListener and PopupDismissListener both receive type, so they can tell
            // which popup raised the event.
            radioGroup.setOnCheckedChangeListener(
                FilterRadioListener(
                    self,
                    type
                )

            );
            self.popupWindow?.setOnDismissListener(PopupDismissListener(self, type))
    }
    }
}
