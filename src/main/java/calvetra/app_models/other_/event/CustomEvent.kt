package calvetra.app_models.other_.event

/**
 * Setters are internal, so only this module can reassign type or oj.
 */
class CustomEvent<T> {

    var type: Int
        internal set
    var oj: Any
        internal set

    constructor(type: Int, oj: Any) {
        this.type = type
        this.oj = oj
    }
}
