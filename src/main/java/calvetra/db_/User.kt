/*
 * Room user entity; a uid of 0 lets Room assign the key on insert, and both names may be null.
 */
package calvetra.db_

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class User {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @ColumnInfo(name = "firstName")
    var firstName: String? = null

    @ColumnInfo(name = "last_name")
    var lastName: String? = null
}
