package app.service

/**
 * Finds the app's services by the interface they are registered under with ServiceManager.
 */
object ServiceLocator {
    @JvmStatic
    operator fun <T> get(service: Class<T>): T = ServiceManager.getInstance().loadService(service)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = get(service)

    /** Makes sure the service is created and started. */
    @JvmStatic
    fun <T> loadService(service: Class<T>): T = get(service)
}
