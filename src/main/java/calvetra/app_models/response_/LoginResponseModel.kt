/*
 * Carries the four string fields of a login reply, all declared non-null.
 */
package calvetra.app_models.response_

data class LoginResponseModel(

	val createdAt: String,

	val name: String,

	val id: String,

	val job: String
)
