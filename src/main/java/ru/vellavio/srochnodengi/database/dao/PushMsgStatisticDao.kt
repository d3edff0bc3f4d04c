/*
 * Room data access for push_msg_statistic rows: read them all, insert one, or delete one or many.
 */
package ru.vellavio.srochnodengi.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import ru.vellavio.srochnodengi.database.models.PushMsgStatisticModel

@Dao
interface PushMsgStatisticDao {

    @Query("SELECT * FROM push_msg_statistic")
    fun getAll(): List<PushMsgStatisticModel>

    @Insert
    fun insert(model: PushMsgStatisticModel)

    /**
     * Room matches rows to delete by primary key id, so a model with a null id removes nothing.
     */
    @Delete
    fun delete(model: PushMsgStatisticModel)

    @Delete
    fun deleteList(models: List<PushMsgStatisticModel>)
}
