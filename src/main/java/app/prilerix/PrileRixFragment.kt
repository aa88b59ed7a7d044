package app.prilerix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import app.ui.binding.TrainingBaseBinding
import app.ui.binding.TrainingResultBinding3
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import app.exercise3.ExerciseBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.ui4.GridTouchListener

/**
 * Figure search exercise screen that builds a 7 by 5 grid of tappable figure cells and updates
 * them from the ViewModel.
 */
class PrileRixFragment : ExerciseBaseFragment() {
    companion object {
        /**
         * Создает новый экземпляр фрагмента с переданными параметрами.
         *
         * @param setId Идентификатор набора упражнений (может быть null)
         * @return Новый экземпляр PrileRixFragment
         */
        fun newInstance(setId: Long?): PrileRixFragment {
            // A null setId is stored as 0L because a Bundle cannot hold a null long.
            return PrileRixFragment().apply {
                arguments = Bundle().apply {
                    putLong("set_id", setId ?: 0L)
                }
            }
        }

        /**
         * Преобразует цвет фигуры в соответствующий цвет ресурса.
         *
         * @param fragment Фрагмент для доступа к ресурсам
         * @param color Цвет фигуры
         * @return Цвет из ресурсов
         */
        fun colorFor(fragment: PrileRixFragment, color: FigureColor): Int {
            return when (color) {
                // The lazy colour values are typed Any and are cast to Int here, so each one must
                // come from an index between 1 and 6.
                FigureColor.RED -> fragment.redColor as Int
                FigureColor.YELLOW -> fragment.yellowColor as Int
                FigureColor.GREEN -> fragment.greenColor as Int
                FigureColor.ORANGE -> fragment.orangeColor as Int
                FigureColor.PURPLE -> fragment.purpleColor as Int
                FigureColor.BLUE -> fragment.blueColor as Int
            }
        }

        /**
         * Возвращает идентификатор изображения для указанной формы фигуры.
         *
         * @param fragment Фрагмент для доступа к ресурсам
         * @param type Тип формы фигуры
         * @return ID ресурса изображения
         */
        fun imageResFor(fragment: PrileRixFragment, type: FigureShape): Int {
            // The when has no else branch, so adding a shape requires adding a drawable for it
            // here.
            return when (type) {
                FigureShape.CIRCLE -> R.drawable.figure_search_circle
                FigureShape.TRIANGLE -> R.drawable.figure_search_triangle
                FigureShape.SQUARE -> R.drawable.figure_search_square
                FigureShape.RHOMBUS -> R.drawable.figure_search_rhombus
                FigureShape.PENTAGON -> R.drawable.figure_search_pentagon
                FigureShape.HEXAGON -> R.drawable.figure_search_hexagon
            }
        }
    }

    /** Ленивая инициализация ViewModel для текущего фрагмента */
    @Suppress("UNCHECKED_CAST")
    override val viewModel: ExerciseViewModel by viewModel(
        parameters = PrileRixValueProvider(this, 0) as () -> ParametersHolder
    )

    /** Возвращает тип упражнения для этого фрагмента */
    override val flowState = Exercise.FIGURE_SEARCH

    /** The exercise set the drill runs in; 0 in the arguments stands for none. */
    fun getSetId(): Long? = requireArguments().getLong("set_id").takeIf { it != 0L }

    /** Основная привязка к шаблону разметки */
    lateinit var binding: TrainingBaseBinding

    /** Ссылка на список всех контейнеров фигур */
    lateinit var figureContainers: ArrayList<FrameLayout>

    /** Ссылка на список всех изображений форм фигур */
    lateinit var figureImageViews: ArrayList<ImageView>

    /** Ссылка на список всех ответов в виде изображений */
    lateinit var figureAnswerImageViews: ArrayList<ImageView>

    /** Ленивая инициализация цвета красной фигуры */
    private val redColor by lazy(PrileRixValueProvider(this, 1))

    /** Ленивая инициализация цвета желтой фигуры */
    private val yellowColor by lazy(PrileRixValueProvider(this, 2))

    /** Ленивая инициализация цвета зеленой фигуры */
    private val greenColor by lazy(PrileRixValueProvider(this, 3))

    /** Ленивая инициализация цвета оранжевой фигуры */
    private val orangeColor by lazy(PrileRixValueProvider(this, 4))

    /** Ленивая инициализация цвета фиолетовой фигуры */
    private val purpleColor by lazy(PrileRixValueProvider(this, 5))

    /** Ленивая инициализация цвета синей фигуры */
    private val blueColor by lazy(PrileRixValueProvider(this, 6))

    /** Ленивая инициализация размера контейнера фигуры */
    private val figureContainerSize by lazy(PrileRixValueProvider(this, 7))

    /** Анимация появления */
    val fadeInAnimator by lazy(PrileRixValueProvider(this, 8))

    /**
     * Создает и настраивает представление (View) для фрагмента.
     * Этот метод вызывается системой Android при создании View.
     *
     * @param inflater Объект для инфляции (раздувания) XML-разметки
     * @param container Родительский контейнер, к которому будет прикреплено View
     * @param savedInstanceState Сохраненное состояние (если фрагмент восстанавливается)
     * @return Корневое View фрагмента
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Инфляция (раздувание) XML-разметки фрагмента
        binding = TrainingResultBinding3(
            null, layoutInflater.inflate(R.layout.search_of_figure_fragment, container, false)
        )

        // Установка LifecycleOwner для автоматического обновления UI при изменении данных
        binding.lifecycleOwner = viewLifecycleOwner

        // Привязка ViewModel к разметке
        binding.setViewModel(viewModel)

        // Инициализация локальных списков
        figureContainers = ArrayList(35)
        // The capacity 35 equals the 7 rows times 5 columns created below.
        figureImageViews = ArrayList(35)
        figureAnswerImageViews = ArrayList(35)

        // Получение ссылки на GridLayout из разметки
        val gridLayout = binding.gridLayout

        // Очищаем все существующие дочерние представления
        gridLayout.removeAllViews()

        // Устанавливаем количество строк и столбцов в сетке
        gridLayout.rowCount = 7
        // The rows and columns are set before any child is added, so GridLayout places the cells
        // row by row.
        gridLayout.columnCount = 5

        // Заполнение сетки элементами
        for (position in 0 until 7) {
            for (index in 0 until 5) {
                // Контейнер для фигуры (можно нажимать)
                val container = FrameLayout(gridLayout.context).also {
                    val params = GridLayout.LayoutParams()
                    // Every cell uses the same square size taken from the dimension resource.
                    params.width = figureContainerSize as Int
                    params.height = figureContainerSize as Int
                    it.layoutParams = params
                }

                // Изображение фигуры
                val figureImageView = ImageView(gridLayout.context).also {
                    it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    it.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }

                // ImageView для ответа (поверх основного)
                val answerImageView = ImageView(gridLayout.context).also {
                    it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    it.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }

                // Добавляем ImageView в контейнер по порядку (сначала основная, потом ответ)
                container.addView(figureImageView)
                container.addView(answerImageView)

                // Добавляем контейнер с фигурой в GridLayout
                gridLayout.addView(container)

                // Сохраняем ссылки в списки для последующего доступа
                figureContainers.add(container)
                figureImageViews.add(figureImageView)
                figureAnswerImageViews.add(answerImageView)
            }
        }

        // Настраиваем слушатели касаний для каждого контейнера с фигурой
        figureContainers.forEachIndexed { index, container ->
            container.setOnTouchListener(
                GridTouchListener(
                    target = this, index = index, mode = 4
                )
            )
        }

        // Подписываемся на изменения в ViewModel
        viewModel.answerLive.observe(viewLifecycleOwner, FigureStateObserver(this))
        viewModel.answerListLive.observe(viewLifecycleOwner, FigureListObserver(this))
        viewModel.finishedLive.observe(viewLifecycleOwner, FigureAnswerObserver(this))

        // Возвращаем корневое View фрагмента
        return binding.root
    }
}
