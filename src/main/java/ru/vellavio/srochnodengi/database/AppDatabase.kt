/*
 * Room database with the push_msg_statistic table as its only entity; version 2 must be raised
 * whenever that entity's schema changes, or Room fails to open it.
 */
package ru.vellavio.srochnodengi.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.vellavio.srochnodengi.database.dao.PushMsgStatisticDao
import ru.vellavio.srochnodengi.database.models.PushMsgStatisticModel

@Database(entities = [PushMsgStatisticModel::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun pushMsgStatisticDao(): PushMsgStatisticDao
}
