/*
 * Returns the Java Class of reified T, e.g. typeOf<String>() gives String::class.java.
 */
package com.dorritix.extensions

inline fun <reified T> typeOf(): Class<T> {
    return T::class.java
}
