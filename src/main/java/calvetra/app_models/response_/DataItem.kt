package calvetra.app_models.response_

import com.google.gson.annotations.SerializedName

/**
 * One entry of ListResponseModel's page.
 */
data class DataItem(

	@SerializedName("id")
	val id: Int = 0
)
