/*
 * Models a project detail reply as nested data classes: a code and message wrap one project
 * record, which holds amenity, image, location, plan and similar-project records. Every class here
 * implements Serializable, so the whole tree can go through Java serialization as one object.
 */
package calvetra.app_models.response_

import java.io.Serializable

/**
 * All three properties are non-null and have no defaults, so every value must be supplied when an
 * instance is built.
 */
data class ProjectDetailResponseModel(
    var response_code: Int,
    var response_message: String,
    var response_obj: ResponseObj
) : Serializable {
    /**
     * Prices, areas, tower and unit counts are all strings, so any numeric use needs parsing by
     * the caller.
     */
    data class ResponseObj(
        var _id: String,
        var address: String,
        var amenities: List<Amenity>,
        var city: String,
        var configurations: List<String>,
        var construction_status: String,
        var contact_contact: String,
        var contact_email: String,
        var developer_name: String,
        var contact_name: String,
        var createdAt: String,
        var description: String,
        var id: String,
        var images: List<Image>,
        var loc: Loc,
        var locality: String,
        var max_price: String,
        var min_price: String,
        var name: String,
        var rera_link: String,
        var rera_reg_no: String,
        var brochure: String,
        var video_walkthrough: String,
        var rera_certificate: String,
        var price:String,
        var plans:List<Plan>,
        var is_occupancy:Boolean,
        var state: String,
        var status: String,
        var total_area: String,
        var towers: String,
        var units: String,
        var video: String,
        var similar_properties: List<Similar>
    ) : Serializable {
        /**
         * Used by both ResponseObj and Similar, so a change here affects both amenity lists.
         */
        data class Amenity(
            var image: String,
            var name: String
        ) : Serializable

        data class Image(
            var type: String,
            var value: String
        ) : Serializable

        /**
         * Like each nested type, this must stay Serializable: a nested type without it makes Java
         * serialization of the enclosing response throw NotSerializableException.
         */
        data class Loc(
            var coordinates: List<Double>,
            var type: String
        ) : Serializable

        /**
         * A slimmer shape than ResponseObj: images are plain strings rather than Image records,
         * and it has no location, plans or document fields, so converting between the two needs
         * explicit mapping.
         */
        data class Similar(
            var _id: String,
            var address: String,
            var amenities: List<Amenity>,
            var city: String,
            var configurations: List<String>,
            var construction_status: String,
            var contact_contact: String,
            var contact_email: String,
            var contact_name: String,
            var createdAt: String,
            var description: String,
            var id: String,
            var images: List<String>,
            var locality: String,
            var max_price: String,
            var min_price: String,
            var name: String,
            var state: String,
            var status: String,
            var total_area: String,
            var towers: String,
            var units: String,
            var price:String,
            var video: String
        ) : Serializable

        /**
         * Each plan gives one configuration's areas, price and image, all held as strings.
         */
        data class Plan(
            var built_area:String,
            var carpet_area:String,
            var configuration: String,
            var description: String,
            var image: String,
            var price: String,
            var super_area: String,
        ) : Serializable
    }
}
