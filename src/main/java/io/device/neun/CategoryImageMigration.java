/*
 * Room migration from schema version 11 to 12 that adds a categoryImage TEXT column to
 * CategoryModel; it has no NOT NULL constraint, so existing rows read as NULL.
 */
package io.device.neun;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CategoryImageMigration extends Migration {
    public CategoryImageMigration() {
        super(11, 12);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'categoryImage' TEXT");
    }
}
