/*
 * Builds JVM type descriptors from classes and copies collections into arrays, either a new Object
 * array or a caller-supplied typed array. Both copy functions trust the iterator over the reported
 * size: they grow the array by half when more elements arrive, trim it when fewer arrive, and
 * return the shared empty array when nothing is there.
 */
@file:JvmName("l_2")

package kotlin.jvm.internal

/**
 * One shared zero-length array, returned by b and never written to, so every empty result is the
 * same instance.
 */
@JvmField
val a: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Appends the descriptor of type to builder, for example int[][] gives "[[I" and String gives
 * "Ljava/lang/String;".
 */
fun a(builder: StringBuilder, type: Class<*>) {
    var type = type
    // Each array dimension adds one "[" before the descriptor of the innermost component type.
    while (type.isArray) {
        builder.append("[")
        type = type.getComponentType()
    }
    if (type == Void.TYPE) {
        builder.append("V")
    } else if (type == kotlin.Int::class.javaPrimitiveType) {
        builder.append("I")
    } else if (type == kotlin.Long::class.javaPrimitiveType) {
        builder.append("J")
    } else if (type == kotlin.Short::class.javaPrimitiveType) {
        builder.append("S")
    } else if (type == kotlin.Byte::class.javaPrimitiveType) {
        builder.append("B")
    } else if (type == kotlin.Boolean::class.javaPrimitiveType) {
        builder.append("Z")
    } else if (type == kotlin.Char::class.javaPrimitiveType) {
        builder.append("C")
    } else if (type == kotlin.Float::class.javaPrimitiveType) {
        builder.append("F")
    } else if (type == kotlin.Double::class.javaPrimitiveType) {
        builder.append("D")
    } else {
        builder.append("L")
        builder.append(type.getName().replace('.', '/'))
        builder.append(";")
    }
}

fun b(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        return a
    }
    val it = collection.iterator()
    // A nonzero size with an empty iterator can happen if the collection changed between the two
    // calls, so the iterator decides.
    if (!it.hasNext()) {
        return a
    }
    var result: Array<Any?> = arrayOfNulls(size)
    var i: Int = 0
    while (true) {
        val i2: Int = i + 1
        result[i] = it.next()
        // The array is full; it grows only if the iterator still has elements.
        if (i2 >= result.size) {
            if (!it.hasNext()) {
                return result
            }
            // grow by half, capped just below the maximum array size
            var newCapacity: Int = (i2 * 3 + 1) ushr 1
            // For large i2 the product wraps around, and the shifted value can come out no larger
            // than i2; in that case the capacity jumps straight to the cap.
            if (newCapacity <= i2) {
                if (i2 >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newCapacity = 2147483645
            }
            result = result.copyOf(newCapacity)
        } else if (!it.hasNext()) {
            // The iterator ended early, so the result is trimmed to the i2 elements actually
            // stored.
            return result.copyOf(i2)
        }
        i = i2
    }
}

/**
 * Fills array when it can hold size elements and otherwise allocates one of the same runtime
 * component type; an empty collection only nulls slot 0 of array.
 */
fun c(
    collection: Collection<*>,
    array: Array<Any?>
): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        // Reflection creates an array with the component type of the passed array, so the result
        // keeps that runtime type rather than being a plain Object array.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i: Int = 0
    while (true) {
        val i2: Int = i + 1
        result[i] = it.next()
        if (i2 >= result.size) {
            if (!it.hasNext()) {
                return result
            }
            // grow by half, capped just below the maximum array size
            var newCapacity: Int = (i2 * 3 + 1) ushr 1
            if (newCapacity <= i2) {
                if (i2 >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newCapacity = 2147483645
            }
            result = result.copyOf(newCapacity)
        } else if (!it.hasNext()) {
            // A null goes right after the last element of the caller's array; the else branch
            // guarantees i2 is still a valid index.
            if (result === array) {
                array[i2] = null
                return array
            }
            return result.copyOf(i2)
        }
        i = i2
    }
}
