/*
 * Implements ContextAppComponent and takes an Android Context when constructed.
 */
package context

import android.content.Context

public class ContextHolder(context: Context) : ContextAppComponent
