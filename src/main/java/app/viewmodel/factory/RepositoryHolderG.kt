/*
 * Takes a Dao constructor argument but keeps no property of it.
 */
package app.viewmodel.factory

import storage.Dao

class RepositoryHolderG(repository: Dao)
