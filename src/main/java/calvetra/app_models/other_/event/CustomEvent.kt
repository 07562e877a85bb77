package calvetra.app_models.other_.event

/**
 * Setters are internal, so only this module can reassign type or data.
 */
class CustomEvent<T> {

    var type: Int
        internal set
    var data: Any
        internal set

    constructor(type: Int, data: Any) {
        this.type = type
        this.data = data
    }
}
