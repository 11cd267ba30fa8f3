package transaction

/** Work that runs inside one database transaction (GoalDao.withTransaction); its result is returned. */
fun interface TransactionBlock {
    suspend fun run(): Any?
}
