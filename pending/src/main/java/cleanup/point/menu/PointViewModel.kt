package cleanup.point.menu

import app.cache.model.SceneType
import app.tools.service.ServiceLocator
import app.ui.base.binding.BaseViewModel
import androidx.lifecycle.MutableLiveData as LiveValue

class PointViewModel : BaseViewModel() {
    val repository: Lazy<ServiceLocator> = lazy{ ServiceLocator()}
    val menuList = LiveValue<List<SceneType>>()
    var currentMenuList = menuList

}
