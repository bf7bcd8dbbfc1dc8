/*
 * Defines the app's Room database, which holds fourteen entity tables at schema version 3, gives a
 * DAO accessor for each table plus one for a view, and keeps a single shared instance for the
 * process. Call init once, before anything reads instance or getInstance; until then the lateinit
 * property throws UninitializedPropertyAccessException.
 */
package com.brilavio.carjiji.common.db

import android.content.Context

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec

import com.brilavio.carjiji.common.db.converter.SettingJsonConverter
import com.brilavio.carjiji.common.db.converter.StringListConverter
import com.brilavio.carjiji.common.db.converter.StringMapConverter
import com.brilavio.carjiji.common.db.converter.StringSetConverter
import com.brilavio.carjiji.common.db.view.UserBookletDetailDao

/**
 * Room builds the step from version 2 to 3 itself, driven by the spec class below. Other version
 * gaps are left to the destructive fallback set in init.
 */
@Database(entities = [Question::class, Lesson::class, LessonQuestionUpdated::class, Booklet::class, UserBooklet::class, UserTranscript::class, UserWrongQuestion::class, SearchHistory::class, LoginAccount::class, UserFavor::class, UserExam::class, License::class, LicenseType::class, Exam::class], version = 3, autoMigrations = [AutoMigration(from = 2, to = 3, spec = AppDatabase.AutoMigrationSpec_2_3::class)])
@TypeConverters(StringSetConverter::class, StringMapConverter::class, StringListConverter::class, SettingJsonConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun questionDao(): QuestionDao
    abstract fun lessonDao(): LessonDao
    abstract fun lessonQuestionUpdatedDao(): LessonQuestionUpdatedDao
    abstract fun bookletDao(): BookletDao
    abstract fun userBookletDao(): UserBookletDao
    abstract fun userBookletDetailDao(): UserBookletDetailDao
    abstract fun userTranscriptDao(): UserTranscriptDao
    abstract fun userWrongQuestionDao(): UserWrongQuestionDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun loginAccountDao(): LoginAccountDao
    abstract fun userFavorDao(): UserFavorDao
    abstract fun userExamDao(): UserExamDao
    abstract fun licenseDao(): LicenseDao
    abstract fun licenseTypeDao(): LicenseTypeDao
    abstract fun examDao(): ExamDao

    /**
     * The spec is empty, so it declares no renames or deletions and Room applies only the schema
     * differences it detects.
     */
    class AutoMigrationSpec_2_3 : AutoMigrationSpec

    companion object {
        @JvmStatic
        lateinit var instance: AppDatabase
            /**
             * The setter is private, so only init can assign the instance.
             */
            private set

        // The getter form that most callers use.
        @JvmName("requireInstance")
        fun getInstance(): AppDatabase = instance

        @JvmStatic
        fun init(context: Context) {
            // The application context is used so the database does not keep an Activity alive.
            val applicationContext = context.applicationContext
            instance = Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java, "car_ji_ji"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
