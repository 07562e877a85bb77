/*
 * Declares an empty class that has no fields, constructor parameters or methods.
 */
package calvetra.app_models.other_

class CabsDataModel
