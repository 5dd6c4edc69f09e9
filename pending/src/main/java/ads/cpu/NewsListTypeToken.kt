package ads.cpu

import app.view.state.ViewState
import common.reflect.ApiCallBase

class NewsListTypeToken : ApiCallBase<List<ViewState>>()
