package app.training3;

import java.util.List;

import training.Module;

/**
 * Source of module data.
 */
public abstract class DataSource {

    /**
     * Returns all items.
     */
    public abstract List getItems();

    /**
     * Returns the module with the given identifier.
     *
     * @param id the identifier of the module
     * @return the matching module
     */
    public abstract Module getById(long id);

    /**
     * Returns the summary module.
     */
    public abstract Module getSummary();
}
