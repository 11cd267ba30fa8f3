package corerepository

import coredao.CoreDao

/** The core module's repository over its DAO, as the graph builds it. */
class CoreRepository(val dao: CoreDao)
