/*
 * Runs one of two suspendable bodies, picked by mode, that each apply a stored time value. Mode 0,
 * set by the (long, continuation) constructor, passes the time and a source value to a scope's
 * logic object; mode 1, set by the view-model constructor, writes the time into the creator state.
 * invoke first builds a fresh instance through create and then runs invokeSuspend on that
 * instance.
 */
package app.coroutines2;

public final class UpdateLoop extends a10.j_2 implements i10.e_2 {
    public final int mode;
    public final long timeMillis;
    /**
     * Holds the scope in mode 0, where create sets it, or the CreatorViewModel in mode 1, where
     * the constructor sets it.
     */
    public Object receiver;

    public UpdateLoop(long timeMillis, y00.d_2 p2) {
        super(2, p2);
        mode = 0;
        this.timeMillis = timeMillis;
    }

    @Override
    public final y00.d_2 create(Object object, y00.d_2 p2) {
        switch (mode) {
            case 0 -> {
                UpdateLoop loop = new UpdateLoop(timeMillis, p2);
                loop.receiver = object;
                return loop;
            }
            default ->
                    {
                        // In mode 1 the object argument is ignored; the new instance reuses this
                        // instance's view model and time.
                        return new UpdateLoop((training.creator.CreatorViewModel) receiver, timeMillis, p2);
                    }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0 -> {
                return ((UpdateLoop) create((d0.c3_2) p1, (y00.d_2) p2)).invokeSuspend(u00.l0_2.a);
            }
            default ->
                    {
                        return ((UpdateLoop) create((v10.c0_2) p1, (y00.d_2) p2)).invokeSuspend(u00.l0_2.a);
                    }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0 ->
                    {
                        z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
                        app.compat.HtmlScriptUtils.throwOnFailure(result);
                        d0.c3_2 scope = (d0.c3_2) receiver;
                        // getClass fails fast with NullPointerException if q2.l_2.a is null,
                        // before the source value is read.
                        q2.l_2.a.getClass();
                        int source = q2.l_2.b;
                        d0.d3_2 logic = scope.a;
                        logic.c(logic.k, timeMillis, source);
                        return u00.l0_2.a;
                    }
            default ->
                    {
                        z00.a_2 coroutineSingletons = z00.a_2.COROUTINE_SUSPENDED;
                        app.compat.HtmlScriptUtils.throwOnFailure(result);
                        y10.d2_2 stateFlow = ((training.creator.CreatorViewModel) receiver).state;
                        // Retries until stateFlow.i accepts the copy built from the value just
                        // read; on false the loop rereads the current value and builds a new copy.
                        while (true) {
                            Object current = stateFlow.getValue();
                            app.training.TrainingCreatorState state = (app.training.TrainingCreatorState) current;
                            if (stateFlow.i(current, app.training.TrainingCreatorState.copy(state, null, null, new Long(timeMillis), null, null, null, null, 251))) {
                                return u00.l0_2.a;
                            }
                        }
                    }
        }
    }

    public UpdateLoop(training.creator.CreatorViewModel receiver, long timeMillis, y00.d_2 p3) {
        super(2, p3);
        mode = 1;
        this.receiver = receiver;
        this.timeMillis = timeMillis;
    }
}
