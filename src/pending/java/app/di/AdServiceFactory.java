package app.di;

import dramerex.o1_2;

import app.assessment.ReadingAssessmentHolder;
import app.runtime.DependencyScope;

import functions.ComposableLambdaSource;

import parameters.ParametersHolder;

import reading.ReadingAssessmentManager;

/**
 * Factory for a ReadingAssessmentHolder wrapping the ReadingAssessmentManager resolved from the
 * given scope.
 */
public final class AdServiceFactory implements ComposableLambdaSource
{
    @Override
    public final Object invoke(final Object scope, final Object parameters) {
        final DependencyScope dependencyScope = (DependencyScope)scope;
        // The scope and parameters are cast, so other argument types throw ClassCastException.
        return new ReadingAssessmentHolder((ReadingAssessmentManager)dependencyScope.resolve(o1_2.e(dependencyScope, "$this$factory", (ParametersHolder)parameters, "it", ReadingAssessmentManager.class), null, null));
    }
}
