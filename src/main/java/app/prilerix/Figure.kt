package app.prilerix

/**
 * Модель данных, представляющая цвет и форму элемента на игровом поле.
 *
 * @property type Тип формы фигуры (круг, треугольник и т.д.)
 * @property color Цвет фигуры из определённой палитры
 */
data class Figure(
    val type: FigureShape,
    val color: FigureColor
)
