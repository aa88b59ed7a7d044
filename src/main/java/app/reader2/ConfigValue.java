package app.reader2;

/** A typed legacy preference value: IntValue, LongValue or BooleanValue. */
public interface ConfigValue {
}
