package com.talrarix.elder.common.model.unity

import java.io.Serializable

//美国签状态
class UsEStateModel(var americaType: String? = "", var lastSelectAmericaCode: String? = "") : Serializable
