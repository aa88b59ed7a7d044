/*
 * Holds one AppRepository in a public read-only property.
 */
package app.flow2

import app.repository.AppRepository

class RepositoryHolder(
    val repository: AppRepository
)
