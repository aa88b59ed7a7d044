package app.di;

import app.utils.CoroutineUtils;

import definitions.FactoryDefinition;

public abstract class Factories
{
    public static final FactoryDefinition ADS_FACTORY;
    
    static {
        // The ads factory definition is created once when the class loads.
        ADS_FACTORY = CoroutineUtils.define(new ModuleDefinition(0));
    }
}
