/*
 * Declares no members; a type implementing it gains no methods or obligations.
 */
package app.course3;

public interface StatsSink
{
}
