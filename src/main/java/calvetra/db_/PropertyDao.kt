/*
 * Room queries over the Property table; each call blocks until it returns its plain value, and the
 * database allows this on the main thread.
 */
package calvetra.db_

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PropertyDao{
    @Query("select * from Property")
    fun getAll(): List<Property>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg property: Property)

    @Delete
    fun delete(property: Property)

    /**
     * LIKE, so % and _ in savedType act as wildcards; the newest timeStamp comes first.
     */
    @Query("select * from Property where savedType like :savedType ORDER BY timeStamp DESC")
    fun findByType(savedType:String):List<Property>

    @Query("select count(*) from Property")
    fun countProperty():Int

    @Query("select * from Property where propertyId like :propertyId")
    fun findById(propertyId:String):Property

}
