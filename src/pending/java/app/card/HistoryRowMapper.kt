/*
 * Turns one argument into a value chosen by the integer fixed at construction, so a single class
 * can stand in for many unrelated one-argument functions. The branches fall into four groups. Some
 * only check the argument's type. Some apply ConstraintLayout constraints to a ConstrainScope.
 * Some pull text or paragraphs out of reader document nodes. The rest run SQLite queries that join
 * exercise score rows through CompositeResult to TimeResult and a per-exercise config table, then
 * map the rows into result or config entities. No state is shared between calls apart from kind,
 * so each invocation stands alone. Every database branch prepares its own statement, resolves
 * column indexes, steps through the rows and closes the statement in a finally block.
 */
package app.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import hsdp.EnumStringConverters
import hsdp.ReaderUtils
import app.data.mode.DurationConfig
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.GridConfig
import app.data.result.BlockOfWordsResultEntity
import app.data.result.ColumnsOfWordsResultEntity
import app.data.result.FlashOfWordsResultEntity
import app.data.result.FocusingOfAttentionResultEntity
import exercise.Exercise
import app.reader.chapters.ChapterBuilder
import app.reader.chapters.IndexedDocumentBlock
import reader.domain.model.Identified
import reader.domain.model.Paragraph
import reader.domain.model.TextRun
import app.reader.fb2.Fb2Node
import app.reader.text.ModelText
import app.training.TrainingAction
import app.util.CollectionOps

// Several one-argument lambdas share this class; [kind] selects which body runs.
class HistoryRowMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The return type is Any?, so callers must cast the result to what their kind produces. Each
     * branch casts p1 with `as`, which throws if p1 is null or of another type. Any kind outside
     * 0..28 falls through to the final database branch rather than failing.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
      // Kinds 0 and 1 only assert the argument's type, throwing on a mismatch, and yield Unit.
      0 -> {
        p1 as Exercise

        Unit
      }
      1 -> {
        p1 as TrainingAction

        Unit
      }
      2 -> {
        // Kind 2 keeps the element at its content size in both directions. Linking both top and
        // bottom to the parent with zero margins centres it vertically, and its start edge sits
        // 8dp from the parent's start.
        val row = p1 as ConstrainScope

        row.width = Dimension.wrapContent
        row.height = Dimension.wrapContent
        row.top.linkTo(row.parent.top, 0.dp)
        row.bottom.linkTo(row.parent.bottom, 0.dp)
        row.start.linkTo(row.parent.start, 8.dp)
        Unit
      }
      3 -> {
        val row = p1 as ConstrainScope

        // Kind 3 also centres vertically. Its width stretches to its horizontal constraints, and
        // of those this lambda sets only the end, flush with the parent's end.
        row.width = Dimension.fillToConstraints
        row.height = Dimension.wrapContent
        row.top.linkTo(row.parent.top, 0.dp)
        row.bottom.linkTo(row.parent.bottom, 0.dp)
        row.end.linkTo(row.parent.end, 0.dp)
        Unit
      }
      4 -> {
        // Kinds 4, 9 and 13 have identical bodies, each delegating to ModelText.textOf for the
        // node's text.
        val row = p1 as Identified

        ModelText.textOf(row)
      }
      5 -> {
        // Kinds 5, 6, 7, 8, 10, 11 and 14 have identical bodies, each returning the run's text
        // unchanged.
        val row = p1 as TextRun

        row.text
      }
      6 -> {
        val row = p1 as TextRun

        row.text
      }
      7 -> {
        val row = p1 as TextRun

        row.text
      }
      8 -> {
        val row = p1 as TextRun

        row.text
      }
      9 -> {
        val row = p1 as Identified

        ModelText.textOf(row)
      }
      10 -> {
        val row = p1 as TextRun

        row.text
      }
      11 -> {
        val row = p1 as TextRun

        row.text
      }
      12 -> {
        // The value from ChapterBuilder.blockTexts is cast to Iterable<*> before
        // CollectionOps.fromIterable receives it, and that cast throws if the value is not
        // iterable.
        val row = p1 as Identified

        CollectionOps.fromIterable(ChapterBuilder.blockTexts(row) as Iterable<*>)
      }
      13 -> {
        val row = p1 as Identified

        ModelText.textOf(row)
      }
      14 -> {
        val row = p1 as TextRun

        row.text
      }
      15 -> {
        // Kinds 15 and 16 use the safe cast `as?`, so a block that is not a Paragraph yields null
        // instead of throwing. The outer `as` still throws when p1 is not an IndexedDocumentBlock.
        val row = p1 as IndexedDocumentBlock

        row.block as? Paragraph
      }
      16 -> {
        val row = p1 as IndexedDocumentBlock

        row.block as? Paragraph
      }
      17 -> {
        val row = p1 as Fb2Node

        row.text()
      }
      18 -> {
        // The connection belongs to the caller. The statement prepared here belongs to this branch
        // alone and is released in the finally block.
        val connection = p1 as SQLiteConnection

        // The inner query keeps the newest rows of exercise 14 by descending id, up to the bound
        // limit. The outer ORDER BY then flips them to ascending. For example, with score ids 1 to
        // 20 the subquery takes 20 down to 6 and the result lists 6 up to 20. The INNER JOINs drop
        // any score row that lacks a CompositeResult, TimeResult or config row, so fewer rows than
        // the limit can come back.
        val statement = connection.prepare("SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, BlockOfWordsConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=14 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN BlockOfWordsConfig ON BlockOfWordsConfig.id=CompositeResult.configId ORDER BY result.id ASC")
        try {
          // SQLite parameter indexes start at 1, so this fills the single LIMIT placeholder with
          // 15.
          statement.bindLong(1, 15L)
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          // The name "id" resolves to the config table's column, because the score id is renamed
          // _id and TimeResult contributes only its time column.
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          // Rows are added in the order the statement returns them. When nothing matches, the
          // result is an empty list rather than null.
          ArrayList<BlockOfWordsResultEntity>().apply {
            while (statement.step()) {
              this.add(
                  BlockOfWordsResultEntity(
                      result = statement.getLong(r2i_result),
                      timeInMillis = statement.getLong(r2i_timeInMillis),
                      time = statement.getLong(r2i_time),
                      config = DurationConfig(
                          duration = statement.getLong(r2i_duration),
                          id = statement.getLong(r2i_id),
                      ),
                  ),
              )
            }
          }
        } finally {
          // Closing in finally also runs when a column lookup throws because a name is missing, or
          // when mapping a row fails.
          statement.close()
        }
      }
      19 -> {
        val connection = p1 as SQLiteConnection

        // Kind 19 has no limit and no ORDER BY, so it returns every joined row of exercise 14 in
        // whatever order SQLite produces.
        val statement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, BlockOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN BlockOfWordsConfig ON BlockOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=14")
        try {
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<BlockOfWordsResultEntity>().apply {
            while (statement.step()) {
              this.add(
                  BlockOfWordsResultEntity(
                      result = statement.getLong(r2i_result),
                      timeInMillis = statement.getLong(r2i_timeInMillis),
                      time = statement.getLong(r2i_time),
                      config = DurationConfig(
                          duration = statement.getLong(r2i_duration),
                          id = statement.getLong(r2i_id),
                      ),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      20 -> {
        val connection = p1 as SQLiteConnection

        // Kind 20 reads every BlockOfWordsConfig row unfiltered. Its column indexes come from the
        // table's own schema, since the query uses `*`.
        val statement = connection.prepare("SELECT * FROM BlockOfWordsConfig")
        try {
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<BlockOfWordsConfigEntity>().apply {
            while (statement.step()) {
              this.add(
                  BlockOfWordsConfigEntity(
                      duration = statement.getLong(r2i_duration),
                      id = statement.getLong(r2i_id),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      21 -> {
        val connection = p1 as SQLiteConnection

        // The subquery finds the largest time among joined rows of exercise 14, and the outer
        // query keeps rows whose time equals it. If exercise 14 has no joined rows, MAX yields
        // NULL and the equality matches nothing.
        val statement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, BlockOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN BlockOfWordsConfig ON BlockOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=14 AND TimeResult.time = (SELECT MAX(TimeResult.time) FROM TimeResult INNER JOIN CompositeResult ON CompositeResult.timeResultId=TimeResult.id INNER JOIN ScoreResult ON ScoreResult.id=CompositeResult.scoreResultId WHERE ScoreResult.exercise=14)")
        try {
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          // The result stays null when no row matches, so callers of kind 21 must handle a null
          // result.
          var _result: BlockOfWordsResultEntity? = null
          // Only the first row is read. If several results tie on the maximum time, which one
          // comes back is not fixed, because the query has no ORDER BY.
          if (statement.step()) {
            _result = BlockOfWordsResultEntity(
                result = statement.getLong(r2i_result),
                timeInMillis = statement.getLong(r2i_timeInMillis),
                time = statement.getLong(r2i_time),
                config = DurationConfig(
                        duration = statement.getLong(r2i_duration),
                        id = statement.getLong(r2i_id),
                    ),
            )
          }
          _result
        } finally {
          statement.close()
        }
      }
      22 -> {
        val connection = p1 as SQLiteConnection

        // Kind 22 follows the same newest-15-then-ascending pattern as kind 18, applied to
        // exercise 13 and the ColumnsOfWordsConfig table.
        val statement = connection.prepare("SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, ColumnsOfWordsConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=13 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN ColumnsOfWordsConfig ON ColumnsOfWordsConfig.id=CompositeResult.configId ORDER BY result.id ASC")
        try {
          statement.bindLong(1, 15L)
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          // These three grid columns are stored as integers, read as Long and narrowed to Int when
          // the GridConfig is built.
          val r2i_rowCount = getColumnIndexOrThrow(statement, "rowCount")
          val r2i_columnCount = getColumnIndexOrThrow(statement, "columnCount")
          val r2i_wordsPerItem = getColumnIndexOrThrow(statement, "wordsPerItem")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<ColumnsOfWordsResultEntity>().apply {
            while (statement.step()) {
              // Kotlin's Long.toInt keeps only the low 32 bits. A stored value of 4294967297 would
              // therefore become 1, so counts must stay within Int range.
              this.add(
                  ColumnsOfWordsResultEntity(
                      result = statement.getLong(r2i_result),
                      timeInMillis = statement.getLong(r2i_timeInMillis),
                      time = statement.getLong(r2i_time),
                      config = GridConfig(
                          duration = statement.getLong(r2i_duration),
                          id = statement.getLong(r2i_id),
                          rowCount = statement.getLong(r2i_rowCount).toInt(),
                          columnCount = statement.getLong(r2i_columnCount).toInt(),
                          wordsPerItem = statement.getLong(r2i_wordsPerItem).toInt(),
                      ),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      23 -> {
        val connection = p1 as SQLiteConnection

        // Kind 23 returns all joined rows of exercise 13, with no limit and no guaranteed order.
        val statement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, ColumnsOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN ColumnsOfWordsConfig ON ColumnsOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=13")
        try {
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          val r2i_rowCount = getColumnIndexOrThrow(statement, "rowCount")
          val r2i_columnCount = getColumnIndexOrThrow(statement, "columnCount")
          val r2i_wordsPerItem = getColumnIndexOrThrow(statement, "wordsPerItem")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<ColumnsOfWordsResultEntity>().apply {
            while (statement.step()) {
              this.add(
                  ColumnsOfWordsResultEntity(
                      result = statement.getLong(r2i_result),
                      timeInMillis = statement.getLong(r2i_timeInMillis),
                      time = statement.getLong(r2i_time),
                      config = GridConfig(
                          duration = statement.getLong(r2i_duration),
                          id = statement.getLong(r2i_id),
                          rowCount = statement.getLong(r2i_rowCount).toInt(),
                          columnCount = statement.getLong(r2i_columnCount).toInt(),
                          wordsPerItem = statement.getLong(r2i_wordsPerItem).toInt(),
                      ),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      24 -> {
        val connection = p1 as SQLiteConnection

        // Kind 24 reads every ColumnsOfWordsConfig row, applying the same Long-to-Int narrowing to
        // the three grid counts.
        val statement = connection.prepare("SELECT * FROM ColumnsOfWordsConfig")
        try {
          val r2i_rowCount = getColumnIndexOrThrow(statement, "rowCount")
          val r2i_columnCount = getColumnIndexOrThrow(statement, "columnCount")
          val r2i_wordsPerItem = getColumnIndexOrThrow(statement, "wordsPerItem")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<ColumnsOfWordsConfigEntity>().apply {
            while (statement.step()) {
              this.add(
                  ColumnsOfWordsConfigEntity(
                      rowCount = statement.getLong(r2i_rowCount).toInt(),
                      columnCount = statement.getLong(r2i_columnCount).toInt(),
                      wordsPerItem = statement.getLong(r2i_wordsPerItem).toInt(),
                      duration = statement.getLong(r2i_duration),
                      id = statement.getLong(r2i_id),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      25 -> {
        val connection = p1 as SQLiteConnection

        // Kind 25 returns all joined rows of exercise 15, with no limit and no guaranteed order.
        val statement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score,TimeResult.time, FlashOfWordsConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FlashOfWordsConfig ON FlashOfWordsConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=15")
        try {
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          // The fieldType column holds an integer. Each row passes it, narrowed to Int, to
          // EnumStringConverters.toFlashFieldType before storing it in the FieldConfig.
          val r2i_fieldType = getColumnIndexOrThrow(statement, "fieldType")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<FlashOfWordsResultEntity>().apply {
            while (statement.step()) {
              this.add(
                  FlashOfWordsResultEntity(
                      result = statement.getLong(r2i_result),
                      timeInMillis = statement.getLong(r2i_timeInMillis),
                      time = statement.getLong(r2i_time),
                      config = FieldConfig(
                          duration = statement.getLong(r2i_duration),
                          fieldType = EnumStringConverters.toFlashFieldType(statement.getLong(r2i_fieldType).toInt()),
                          id = statement.getLong(r2i_id),
                      ),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      26 -> {
        val connection = p1 as SQLiteConnection

        val statement = connection.prepare("SELECT result.id AS _id, result.timeInMillis, result.score,TimeResult.time, FlashOfWordsConfig.* FROM (SELECT * FROM ScoreResult WHERE ScoreResult.exercise=15 ORDER BY ScoreResult.id DESC LIMIT ?) as result INNER JOIN CompositeResult ON CompositeResult.scoreResultId=result.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FlashOfWordsConfig ON FlashOfWordsConfig.id=CompositeResult.configId ORDER BY result.id ASC")
        try {
          // The same limit of 15 as kinds 18 and 22, here applied to the newest results of
          // exercise 15.
          statement.bindLong(1, 15L)
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_fieldType = getColumnIndexOrThrow(statement, "fieldType")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<FlashOfWordsResultEntity>().apply {
            while (statement.step()) {
              this.add(
                  FlashOfWordsResultEntity(
                      result = statement.getLong(r2i_result),
                      timeInMillis = statement.getLong(r2i_timeInMillis),
                      time = statement.getLong(r2i_time),
                      config = FieldConfig(
                          duration = statement.getLong(r2i_duration),
                          fieldType = EnumStringConverters.toFlashFieldType(statement.getLong(r2i_fieldType).toInt()),
                          id = statement.getLong(r2i_id),
                      ),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      27 -> {
        val connection = p1 as SQLiteConnection

        // Kind 27 reads every FlashOfWordsConfig row and converts fieldType the same way as kinds
        // 25 and 26.
        val statement = connection.prepare("SELECT * FROM FlashOfWordsConfig")
        try {
          val r2i_duration = getColumnIndexOrThrow(statement, "duration")
          val r2i_fieldType = getColumnIndexOrThrow(statement, "fieldType")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<FlashOfWordsConfigEntity>().apply {
            while (statement.step()) {
              this.add(
                  FlashOfWordsConfigEntity(
                      duration = statement.getLong(r2i_duration),
                      fieldType = EnumStringConverters.toFlashFieldType(statement.getLong(r2i_fieldType).toInt()),
                      id = statement.getLong(r2i_id),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      28 -> {
        val connection = p1 as SQLiteConnection

        // Kind 28 stores fieldType as the raw Int from the column, whereas the final branch passes
        // that column through ReaderUtils.toFocusingFieldType.
        val statement = connection.prepare("SELECT * FROM FocusingOfAttentionConfig")
        try {
          val r2i_fieldType = getColumnIndexOrThrow(statement, "fieldType")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          ArrayList<FocusingOfAttentionConfigEntity>().apply {
            while (statement.step()) {
              this.add(
                  FocusingOfAttentionConfigEntity(
                      fieldType = statement.getLong(r2i_fieldType).toInt(),
                      id = statement.getLong(r2i_id),
                  ),
              )
            }
          }
        } finally {
          statement.close()
        }
      }
      else -> {
        // Reached for every kind not matched above, including negative values and anything above
        // 28.
        val connection = p1 as SQLiteConnection

        // Returns all joined rows of exercise 10 with the FocusingOfAttentionConfig columns, with
        // no limit and no guaranteed order.
        val statement = connection.prepare("SELECT ScoreResult.id AS _id, ScoreResult.timeInMillis, ScoreResult.score, TimeResult.time, FocusingOfAttentionConfig.* FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId=ScoreResult.id INNER JOIN TimeResult ON TimeResult.id=CompositeResult.timeResultId INNER JOIN FocusingOfAttentionConfig ON FocusingOfAttentionConfig.id=CompositeResult.configId WHERE ScoreResult.exercise=10")
        try {
          val r2i_result = getColumnIndexOrThrow(statement, "_id")
          val r2i_timeInMillis = getColumnIndexOrThrow(statement, "timeInMillis")
          val r2i_time = getColumnIndexOrThrow(statement, "time")
          // The fieldType index serves both the conversion below and the config's field type. "id"
          // again names the config's own id, because the score id is aliased _id.
          val r2i_fieldType = getColumnIndexOrThrow(statement, "fieldType")
          val r2i_id = getColumnIndexOrThrow(statement, "id")
          // Each row becomes one result entity whose FieldTypeConfig holds the converted field
          // type and the config id. When no rows match, the list is empty.
          ArrayList<FocusingOfAttentionResultEntity>().apply {
            while (statement.step()) {
              this.add(
                  FocusingOfAttentionResultEntity(
                      result = statement.getLong(r2i_result),
                      timeInMillis = statement.getLong(r2i_timeInMillis),
                      time = statement.getLong(r2i_time),
                      config = FieldTypeConfig(
                          fieldType = ReaderUtils.toFocusingFieldType(statement.getLong(r2i_fieldType).toInt()),
                          id = statement.getLong(r2i_id),
                      ),
                  ),
              )
            }
          }
        } finally {
          // The statement is closed here whether the loop finishes or throws, and the list built
          // in the try block is the branch's value.
          statement.close()
        }
      }
        }
}
