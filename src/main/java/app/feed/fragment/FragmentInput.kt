package app.feed.fragment

import app.ads.settings.TabConfigHolder
import app.kits.ui.BaseActivity

class FragmentInput(val provider: BaseActivity, val settings: TabConfigHolder.SdkConfig?)
