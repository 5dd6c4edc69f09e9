package shared.app.kit.base.data.kv

/** The key-value store's DAO of KvDatabase; no caller queries it. */
interface KvDao
