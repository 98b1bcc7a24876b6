/*
 * Continuation frame for awaitWithTimeout, with slots for two longs and an int alongside the view
 * model. On resume it records the result, sets label's sign bit and re-enters awaitWithTimeout
 * with zeros for both long arguments.
 */
package app.home;

public final class TimedContinuation extends j7.c_2 {
    public HomeViewModel L$0;
    public long J$0;
    public long J$1;
    public int I$0;
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public TimedContinuation(HomeViewModel homeViewModel, h7.e_2 continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.awaitWithTimeout(this.this$0, 0L, 0L, this);
    }
}
