/*
 * Room queries over the User table, mirroring PropertyDao's list, insert-or-replace, delete and
 * count calls.
 */
package calvetra.db_

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao{
    @Query("select * from User")
    fun getAll():List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: User)

    @Delete
    fun delete(user: User)

    /**
     * Both names are matched with LIKE, and only the first matching row is returned.
     */
    @Query("select * from User WHERE firstName LIKE :firstName AND last_name LIKE :lastName LIMIT 1")
    fun findByName(firstName: String, lastName: String): User

    @Query("select COUNT(*) from User")
    fun countUsers():Int
}
