package io.device.neun;

public final class CategoryImageMigration extends m67 {
    public CategoryImageMigration() {
        super(11, 12);
    }

    @Override
    public final void a(a6b database) {
        // Existing rows get NULL in the new column because no default is given.
        database.T0("ALTER TABLE CategoryModel ADD COLUMN 'categoryImage' TEXT");
    }
}
