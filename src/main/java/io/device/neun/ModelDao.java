package io.device.neun;

/**
 * A DAO type of PSDatabase that only its type-converter map names; it has no accessor.
 */
public final class ModelDao {
    private ModelDao() {
    }
}
