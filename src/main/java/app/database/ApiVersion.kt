package app.database

/**
 * Each version object equals any instance of its own class and hashes to the String hash of its name.
 */
sealed class ApiVersion {
    companion object {
        /**
         * Maps a stored version number to its object; only 1 through 15 are accepted, and zero,
         * negative or larger numbers throw IllegalArgumentException.
         */
        fun fromNumber(number: Int) =
            when (number) {
                1 -> Version1
                2 -> Version2
                3 -> Version3
                4 -> Version4
                5 -> Version5
                6 -> Version6
                7 -> Version7
                8 -> Version8
                9 -> Version9
                10 -> Version10
                11 -> Version11
                12 -> Version12
                13 -> Version13
                14 -> Version14
                15 -> Version15
                else -> throw IllegalArgumentException("There is no version №$number")
            }
    }
}
