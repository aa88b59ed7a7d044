package app.fb2

/**
 * Общая DoS-политика FB2-парсера.
 *
 * Байтовый бюджет источника, размер чанка чтения и бюджеты XML-глубины и
 * количества XML-элементов заданы отдельными параметрами; все они должны быть
 * положительными.
 */
data class Fb2ParserPolicy(
    /** Максимальный размер FB2-источника/импорта целиком, до сборки строки. */
    val maxSourceBytes: Int = 16 * 1024 * 1024,
    /** Канонический размер чанка потокового чтения байтов. */
    val readChunkBytes: Int = 16 * 1024,
    /** Максимальная глубина раскрытых XML-элементов. */
    val maxXmlDepth: Int = 256,
    /** Максимальное число раскрытых XML-элементов. */
    val maxXmlElements: Int = 250_000
) {
    /**
     * Each budget must be positive, so a zero or negative value fails at construction time rather
     * than silently rejecting every source or never limiting anything.
     */
    init {
        require(maxSourceBytes > 0)
        require(readChunkBytes > 0)
        require(maxXmlDepth > 0)
        require(maxXmlElements > 0)
    }
}
