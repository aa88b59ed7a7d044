/*
 * Command to open details; toString prints it as OpenDetails(id=...).
 */
package reader.library.state

import reader.domain.model.PublicationId

data class OpenDetailsById(val id: PublicationId) : AppComponent {
    override fun toString(): String = "OpenDetails(id=$id)"
}
