/*
 * Base type for a handler that runs one named content-stream operator, with its operands, against
 * the engine held in context.
 */
package app.pdf.operator;

import engine.ContentEngine;

import java.io.IOException;
import java.util.List;

public abstract class OperatorProcessor {
    public ContentEngine context;

    public abstract String getName();

    public abstract void process(Operator operator, List arguments) throws IOException;
}
