/*
 * Subclasses name the keys; a QuotaManager holds one as its storage.
 */
package ads.dialog.host

/** 一组计数存取用的四个键 */
abstract class StorageBase {
    abstract fun getKeyA(): String
    abstract fun getKeyB(): String
    abstract fun getKeyC(): String
    abstract fun getKeyD(): String
}
