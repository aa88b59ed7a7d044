package app.randomgen

import kotlin.random.Random
import number.NumberModel

/**
 * Генератор случайных четырёхзначных чисел с заданной чётностью.
 */
object RandomCodeGenerator {
    /**
     * Генерирует список из 40 случайных четырёхзначных чисел:
     * 34 нечётных и 6 чётных
     *
     * @return Список NumberModel
     */
    fun generateCodes(): List<NumberModel> {
        // Capacity 40 matches the 34 odd codes plus the 6 even codes added below.
        val codes = ArrayList<NumberModel>(40)

        // Генерируем 34 нечетных чисел
        repeat(34) {
            codes.add(
                NumberModel(
                    number = generateCode(false), isEvenNumber = false
                )
            )
        }

        // Генерируем 6 четных чисел
        repeat(6) {
            codes.add(
                NumberModel(
                    number = generateCode(true), isEvenNumber = true
                )
            )
        }

        // The list is built as all odd codes then all even codes and is shuffled before it is
        // returned.
        return codes.shuffled()
    }

    /**
     * Генерирует четырёхзначное число
     * с указанием четности
     *
     * @param isEven Флаг четности генерируемого числа
     * @return Сгенерированное число в виде строки
     */
    fun generateCode(isEven: Boolean): String {
        val sb = StringBuilder()

        // Генерируем первую цифру (не 0)
        var num1: Int = Random.nextInt(10)
        // The first digit is re-rolled until it is non-zero, so the code always has four digits,
        // from 1000 to 9999.
        while (num1 == 0) {
            num1 = Random.nextInt(10)
        }
        sb.append(num1)

        // Генерируем две средние цифры
        for (i in 0..1) {
            sb.append(Random.nextInt(10))
        }

        // Генерируем последнюю цифру с нужной четностью
        var num2: Int = Random.nextInt(10)
        // The last digit is re-rolled until its parity matches isEven, and that digit sets the
        // parity of the whole number; for example, 4827 is odd.
        while (num2 % 2 == 0 != isEven) {
            num2 = Random.nextInt(10)
        }
        sb.append(num2)

        return sb.toString()
    }
}
