package app.prilerix

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Observer

/**
 * Наблюдатель за списковыми данными фигур, который заполняет сетку.
 *
 * @param fragment Связанный фрагмент для доступа к контейнерам и ресурсам
 */
class FigureListObserver(private val fragment: PrileRixFragment) : Observer<List<Figure>> {
    /**
     * Indexes the cells directly, so the list must not hold more than 35 figures; any cells past
     * the end of the list keep their previous state.
     */
    override fun onChanged(figures: List<Figure>) {
        // Заполняем сетку фигурами
        for (index in figures.indices) {
            // Включаем контейнер фигуры для взаимодействия
            fragment.figureContainers[index].isEnabled = true

            // Скрываем ImageView ответа перед установкой новой фигуры
            fragment.figureAnswerImageViews[index].visibility = View.GONE

            // Установка ресурса изображения на основе формы фигуры
            fragment.figureImageViews[index].setImageResource(
                PrileRixFragment.imageResFor(
                    fragment, figures[index].type
                )
            )

            // Настройка цветового фильтра для цвета фигуры
            fragment.figureImageViews[index].setColorFilter(
                PrileRixFragment.colorFor(
                    fragment, figures[index].color
                )
            )
        }

        // Запуск анимации fade-in
        (fragment.fadeInAnimator as ObjectAnimator).start()
    }
}
