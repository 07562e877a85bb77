/*
 * Room database holding the User and Property tables, shared as one lazily built instance;
 * destroyInstance clears it so the next getAppDatabase call builds another.
 */
package calvetra.db_

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [User::class, Property::class],version = 1)
abstract class AppDatabase:RoomDatabase(){
    abstract fun userDao():UserDao
    abstract fun propertyDao():PropertyDao



    companion object {

        private var INSTANCE: AppDatabase? = null
        fun getAppDatabase(context: Context): AppDatabase{
            if(INSTANCE==null){
                // Uses the application context so the cached instance keeps no Activity alive.
                INSTANCE= Room.databaseBuilder(context.applicationContext,AppDatabase::class.java,"housing-app-database")
                        .allowMainThreadQueries()
                        .build()
            }
            return INSTANCE!!
        }
        fun destroyInstance(){
            INSTANCE=null
        }

    }
}
