package app.network2

import io.reactivex.Flowable

/**
 * 按模块名和方法名请求接口
 */
interface AppConfig {
    /**
     * @param successCode 视为成功的返回码；为空时只有 00000000 视为成功
     */
    fun <T> request(
        param: Map<String, Any?>,
        module: String,
        action: String,
        clazz: Class<T>,
        successCode: String = ""
    ): Flowable<T>
}
