/*
 * Koin factory function that resolves a ReadingAssessmentManager from the given scope and wraps it
 * in a new ReadingAssessmentHolder. The parameters argument is ignored.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import app.assessment.ReadingAssessmentHolder;
import org.koin.core.scope.Scope;



import org.koin.core.parameter.ParametersHolder;

import reading.ReadingAssessmentManager;

public final class AdServiceFactory implements Function2<Object, Object, Object>
{
    @Override
    public final Object invoke(final Object scope, final Object parameters) {
        final Scope dependencyScope = (Scope)scope;
        // Looks up by Kotlin class with no qualifier and no parameters.
        return new ReadingAssessmentHolder((ReadingAssessmentManager)dependencyScope.get(JvmClassMappingKt.getKotlinClass(ReadingAssessmentManager.class), null, null));
    }
}
