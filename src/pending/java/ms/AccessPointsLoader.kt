/*
 * Grants one fixed access point through the repository, index 3 unless another is given.
 */
package ms

import accesspoints.AccessPointsRepository

class AccessPointsLoader(
    private val accessPointsRepository: AccessPointsRepository,
    private val accessPointIndex: Int = 3
) {
    suspend fun grantAccess(){
        accessPointsRepository.grantAccess(accessPointIndex)
    }
}
