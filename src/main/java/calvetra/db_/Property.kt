package calvetra.db_

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Property {

    /**
     * Left at 0, Room assigns a fresh id on insert; a set uid makes REPLACE overwrite that row.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @ColumnInfo(name="propertyId")
    var propertyId:String?=null

    @ColumnInfo(name="savedType")
    var savedType:String?=null

    @ColumnInfo(name="savedDate")
    var savedDate:String?=null

    @ColumnInfo(name="savedFullDate")
    var savedFullDate:String?=null

    @ColumnInfo(name="propertyData")
    var propertyData:String?=null

    @ColumnInfo(name="propertyImage")
    var propertyImage:String?=null

    @ColumnInfo(name="searchedCity")
    var searchedCity:String?=null

    @ColumnInfo(name="searchedLocality")
    var searchedLocality:String?=null

    @ColumnInfo(name="timeStamp")
    var timeStamp:Long?=null

    @ColumnInfo(name="extraKey")
    var extraKey:String?=null

    @ColumnInfo(name="searchFilter")
    var searchFilter:String?=null

    @ColumnInfo(name="propertyIdwithType")
    var propertyIdwithType:String?=null

}
