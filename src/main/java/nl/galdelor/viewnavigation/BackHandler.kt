package nl.galdelor.viewnavigation

/**
 * Implemented by whatever wants the back button first.
 */
interface BackHandler {
    /**
     * @return true when the back press was handled, false to let the navigator go back
     */
    fun handleBack(): Boolean
}
