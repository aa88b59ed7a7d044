package app.ralvilin.trainingresult;

import app.common.ListFactory;
import app.lambdas.ActionLambdaSource;

public final class ResultIdSupplier implements ActionLambdaSource {
    public final int kind;
    public final ZenbeTiaResultFragment fragment;

    public ResultIdSupplier(ZenbeTiaResultFragment zenbeTiaResultFragment, int i) {
        this.kind = i;
        this.fragment = zenbeTiaResultFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ZenbeTiaResultFragment zenbeTiaResultFragment = this.fragment;
                ZenbeTiaResultFragment.Companion companion = ZenbeTiaResultFragment.Companion;
                return Long.valueOf(zenbeTiaResultFragment.requireArguments().getLong("exercise_set_result_id"));
            default:
                ZenbeTiaResultFragment zenbeTiaResultFragment2 = this.fragment;
                ZenbeTiaResultFragment.Companion companion2 = ZenbeTiaResultFragment.Companion;
                return ListFactory.listOf(((Number) zenbeTiaResultFragment2.trainingIdLazy.getValue()).longValue());
        }
    }
}
