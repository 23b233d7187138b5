package nl.galdelor.viewnavigation

/**
 * Direction of a navigation: forward shows a new screen on top, backward returns to one below.
 */
enum class Direction {
    /**
     * The new screen's view is added above the current one.
     */
    FORWARD,
    /**
     * The screen being returned to is inserted below the leaving view, at index 0.
     */
    BACKWARD
}
