/*
 * Holds string constants for routing into DRN pages: the router host and page path, the default
 * container activity class name, the dev path, and the parameter keys a route or container passes
 * along.
 */
package com.didi.drn.router.adapter

/**
 * des: 使用DRN时, 需要提供的一些常量.
 */
object Const {

    /**
     * 路由的host
     */
    const val SCHEME_DRN_HOST: String = "router"
    /**
     * Parameter key spelled with the plural URLs, kept separate from the single-URL key drnUrl
     * below.
     */
    const val DRN_URLS_PARAM: String = "drnURLs"
    // 路由到DRN页面的path
    const val SCHEME_DRN_PATH: String = "/page"

    // 承载DRN页面的默认容器
    const val DRN_DEFAULT_CONTAINER: String = "com.didi.drn.container.DRNActivity"

    // 承载容器启动DRN时需要接收的参数
    const val DRN_INSTANCE_CONFIG: String = "DRN_INSTANCE_CONFIG"

    // scheme中，标记URL使用了drn
    const val DRN: String = "drn"

    // 开发模式使用的path
    const val DRN_DEV_PATH: String = "dev"


    //是否使用新版的Bundle管理器
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM: String = "isNewBundleManager"

    // 使用DRN时, 接受的参数
    const val DRN_DELEGATE_PARAM: String = "drnDelegate"
    const val DRN_BUNDLE_PARAM: String = "drnBundle"
    const val DRN_URL_PARAM: String = "drnUrl"
    /**
     * Upper-case key whose value equals its own name, like DRN_INSTANCE_CONFIG, unlike the
     * camelCase parameter keys beside it.
     */
    const val DRN_CONTAINER_DELEGATE: String = "DRN_CONTAINER_DELEGATE"

    // 标记drn页面的参数
    const val DRN_PAGE_PARAM: String = "drnPage"

}
