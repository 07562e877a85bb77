/*
 * Models a search result as a tree of mutable, Serializable data classes: a response code, a
 * status list, a message and a result object. The result object holds the matching projects and a
 * list of similar projects. Every nested type also implements Serializable, so the whole tree can
 * be serialized as one object.
 */
package calvetra.app_models.response_

import java.io.Serializable

data class SearchResponseModel(var response_code: Int,
                               var response_me: List<ResponseMe>,
                               var response_message: String,
                               var response_obj: ResponseObj) : Serializable {

    data class ResponseMe(var status: String) : Serializable

    /**
     * The similar-project entries reuse the type nested in ProjectDetailResponseModel.ResponseObj
     * rather than a type declared here.
     */
    data class ResponseObj(var projects: List<Projects>,
                           var similar_projects: List<ProjectDetailResponseModel.ResponseObj.Similar>) : Serializable {

        data class Amenity(var image: String,
                           var name: String) : Serializable


        data class Loc(var coordinates: List<Double>,
                       var type: String) : Serializable


    }


    /**
     * Projects sits directly under SearchResponseModel, not inside ResponseObj, so it refers to
     * Amenity and Loc by their ResponseObj-qualified names. Prices, area, towers and units are
     * Strings while distance is a Double, so numeric sorting or comparison on prices needs
     * conversion first.
     */
    data class Projects(var _id: String,
                        var address: String,
                        var amenities: List<ResponseObj.Amenity>,
                        var city: String,
                        var configurations: List<String>,
                        var construction_status: String,
                        var contact_contact: String,
                        var contact_email: String,
                        var contact_name: String,
                        var createdAt: String,
                        var description: String,
                        var distance: Double,
                        var id: String,
                        var images: List<String>,
                        var loc: ResponseObj.Loc,
                        var locality: String,
                        var max_price: String,
                        var min_price: String,
                        var name: String,
                        var rera_link: String,
                        var rera_reg_no: String,
                        var state: String,
                        var status: String,
                        var total_area: String,
                        var towers: String,
                        var units: String,
                        var price: String,
                        var video: String) : Serializable {


    }


}
