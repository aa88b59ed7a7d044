/*
 * Writes entities through the one SQL string from b, with a binding each entity into the prepared
 * statement. d runs the statement once, and c reuses one statement for many entities, resetting
 * after each step. e returns the connection's last inserted row id, or -1 for a null entity. Null
 * entities are always skipped.
 */
package androidx.room

import roomutil.ConnectionUtils
import sqlite.DbConnection
import sqlite.DbStatement

abstract class h_2 {
    abstract fun a(statement: DbStatement, entity: Any?)

    abstract fun b(): String

    fun d(connection: DbConnection, entity: Any?) {
        if (entity == null) return
        connection.prepare(this.b()).use { stmt ->
            this.a(stmt, entity)
            stmt.step()
        }
    }

    fun c(connection: DbConnection, entities: Iterable<Any?>?) {
        if (entities == null) return
        connection.prepare(this.b()).use { stmt ->
            for (entity in entities) {
                if (entity == null) continue
                this.a(stmt, entity)
                stmt.step()
                stmt.reset()
            }
        }
    }

    fun e(connection: DbConnection, entity: Any?): Long {
        if (entity == null) return -1L
        connection.prepare(this.b()).use { stmt ->
            this.a(stmt, entity)
            stmt.step()
        }
        return ConnectionUtils.lastInsertRowId(connection)
    }
}
