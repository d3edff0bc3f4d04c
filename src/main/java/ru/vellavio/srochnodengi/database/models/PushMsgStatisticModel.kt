/*
 * Room entity for one push-message statistic row; a null id lets Room generate the key on insert.
 */
package ru.vellavio.srochnodengi.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "push_msg_statistic")
data class PushMsgStatisticModel(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "msg_id") var msgId: Long?
)
