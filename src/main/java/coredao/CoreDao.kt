package coredao

/** The core module's DAO as the graph hands it on; nothing in the app queries it. */
interface CoreDao
