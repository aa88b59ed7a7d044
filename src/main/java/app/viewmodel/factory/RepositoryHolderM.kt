/*
 * Wraps a single Dao and exposes it as a read-only property.
 */
package app.viewmodel.factory

import storage.Dao

class RepositoryHolderM(val repository: Dao)
