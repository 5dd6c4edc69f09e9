/*
 * Captures the generic List<ViewState> type at run time so Gson can deserialize it.
 */
package ads.cpu

import app.view.state.ViewState
import com.google.gson.reflect.TypeToken

class NewsListTypeToken : TypeToken<List<ViewState>>()
