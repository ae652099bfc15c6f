package observer

import view.LoadingListener

/**
 * 订阅的页面设置：请求期间通知哪个页面显示加载状态
 */
class ObserverConfig(val loadingListener: LoadingListener?)
