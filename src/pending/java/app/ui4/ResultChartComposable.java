/*
 * Two-argument callback that draws a chart by calling eq.h_2.a with values built from the stored
 * content, view model and coordinator. Both classId branches run the same code, so any id gives
 * the same output. The low bits of the Integer argument decide through a0 whether the call happens
 * or d0 runs instead.
 */
package app.ui4;

public final class ResultChartComposable implements i10.e_2 {
    public final int classId;
    public final nr.c_2 content;
    public final pq.a_2 viewModel;
    public final tr.c_2 coordinator;

    /**
     * chartCoordinator is declared as ChartCoordinator but stored in a tr.c_2 field, so it must be
     * assignable to tr.c_2.
     */
    public ResultChartComposable(nr.c_2 chartData, pq.a_2 chartViewModel, ChartCoordinator chartCoordinator, int i) {
        this.classId = i;
        this.content = chartData;
        this.viewModel = chartViewModel;
        this.coordinator = chartCoordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        j1.p_2 composer = (j1.p_2) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                nr.c_2 chartData = this.content;
                pq.a_2 chartViewModel = this.viewModel;
                tr.c_2 chartCoordinator = this.coordinator;
                boolean z = true;
                // Low bits equal to 2 clear z. For example, an argument of 6 (binary 110) has low
                // bits 2, so z is false, and a0 also gets bit 0, which is 0 here.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                j1.r_2 composerImpl = (j1.r_2) composer;
                if (!composerImpl.a0(intValue & 1, z)) {
                    composerImpl.d0();
                    break;
                } else {
                    j1.w1_2 composerScope = j1.v_2.a;
                    // eq.h_2.a receives, in this order, a gq.a_2 value, chartData, a dq.a_2 value
                    // built from the view model, a cq.a_2 value and the coordinator.
                    eq.h_2.a(gq.a_2.a(null, composerImpl, 127), chartData, dq.a_2.a(chartViewModel, composerImpl, 8159), cq.a_2.a(composerImpl), chartCoordinator, null, composerImpl, 0, 1048372);
                    break;
                }
            default:
                nr.c_2 chartData2 = this.content;
                pq.a_2 chartViewModel2 = this.viewModel;
                tr.c_2 chartCoordinator2 = this.coordinator;
                boolean z2 = true;
                if ((intValue & 3) == 2) {
                    z2 = false;
                }
                j1.r_2 composerImpl2 = (j1.r_2) composer;
                if (!composerImpl2.a0(intValue & 1, z2)) {
                    composerImpl2.d0();
                    break;
                } else {
                    j1.w1_2 composerScope2 = j1.v_2.a;
                    eq.h_2.a(gq.a_2.a(null, composerImpl2, 127), chartData2, dq.a_2.a(chartViewModel2, composerImpl2, 8159), cq.a_2.a(composerImpl2), chartCoordinator2, null, composerImpl2, 0, 1048372);
                    break;
                }
        }
        return u00.l0_2.a;
    }
}
