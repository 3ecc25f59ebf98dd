package kotlinx.coroutines

/**
 * The dispatcher that SignAgreementBiz sends its request from.
 */
object j {
    @JvmStatic
    fun hnwdetdtnoueirnypwnhe(): CoroutineDispatcher = Dispatchers.IO
}
