package ads.cpu

import app.view.state.ViewState
import com.google.gson.reflect.TypeToken as ApiCallBase

class NewsListTypeToken : ApiCallBase<List<ViewState>>()
