/*
 * Declares one suspending bulk insert that takes a list of any entities.
 */
package app.data.dao

/** Room DAO that writes every table (results, configs, templates, custom trainings); implemented by ResultDaoImpl. */
interface ResultDao {
    suspend fun insertAll(entities: List<*>)
}
