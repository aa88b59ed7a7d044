package epub

data class CompoundSelector(
    val tag: String?,
    val namespace: String?,
    val classes: List<String>
) {
    fun matches(element: ka.k): Boolean {
        if (namespace != null && element.c("") != namespace) return false
        if (!classes.all(element::O)) return false
        if (tag != null && !element.h.a.substringAfter(':').equals(tag, ignoreCase = true)) return false
        return true
    }
}
