package app.preferences

/** Whether the materials tab still shows its information card. */
interface MaterialsInformationService {
    fun isNeedMaterialsInformation(): Boolean
}
