/*
 * Holds the menu as LiveData and fills it from the tool service when loading() is called or the
 * permission callback fires.
 */
package cleanup.point.menu

import androidx.lifecycle.viewModelScope
import app.cache.model.SceneType
import kotlinx.coroutines.launch
import app.tools.service.ServiceLocator
import app.ui.base.binding.BaseViewModel
import androidx.lifecycle.MutableLiveData

class PointViewModel : BaseViewModel() {
    /**
     * The ServiceLocator is built lazily, on first access.
     */
    val repository: Lazy<ServiceLocator> = lazy{ ServiceLocator()}
    val menuList = MutableLiveData<List<SceneType>>()
    /**
     * currentMenuList starts as the same instance as menuList, and resultLiveData always returns
     * menuList.
     */
    var currentMenuList = menuList
    val resultLiveData get() = menuList

    // 载入体检项
    fun loading() {
        viewModelScope.launch { menuList.value = repository.value.toolServerManger.value.fetchTools() }
    }

}
