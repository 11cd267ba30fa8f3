/*
 * Keeps one shared Room database for goals, scenario groups and practices, reached through a
 * single DAO, and registers no migrations, so it opens only at schema version 1.
 */
package com.ads.library.ailearnlanguage.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.goal.GoalDao
import entity.Goal
import entity.Practice
import entity.ScenarioGroup

@Database(
    entities = [Goal::class, ScenarioGroup::class, Practice::class],
    version = 1
)
abstract class ScenarioDatabase : RoomDatabase() {

    abstract fun scenarioDao(): GoalDao

    companion object {
        @Volatile
        private var INSTANCE: ScenarioDatabase? = null

        fun getDatabase(context: Context): ScenarioDatabase {
            return INSTANCE ?: synchronized(this) {
                // Built once under the lock with the application context, so no screen's context
                // is held by the singleton.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ScenarioDatabase::class.java,
                    "scenarios.db"
                ).build().also {
                    INSTANCE = it
                }
            }
        }
    }
}
