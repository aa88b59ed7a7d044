/*
 * Declares y0_2 as an interface with no members of its own.
 */
package androidx.room;

public interface y0_2
{
}
