package app.prilerix

import androidx.lifecycle.Observer

/**
 * Наблюдатель за изменениями фигуры, который обновляет иконку фигуры.
 *
 * @param fragment Связанный фрагмент для доступа к ресурсам
 */
class FigureStateObserver(private val fragment: PrileRixFragment) : Observer<Figure> {
    /**
     * Shows the target figure in the icon by setting its shape drawable and tinting it with its
     * colour.
     */
    override fun onChanged(figure: Figure) {
        // Установка ресурса изображения на основе типа формы фигуры
        fragment.binding.iconView.setImageResource(
            PrileRixFragment.imageResFor(
                fragment, figure.type
            )
        )

        // Настройка цветового фильтра на иконку для отображения цвета
        fragment.binding.iconView.setColorFilter(
            PrileRixFragment.colorFor(
                fragment, figure.color
            )
        )
    }
}
