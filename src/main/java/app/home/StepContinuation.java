/*
 * Continuation frame for refreshServers. On each resume it stores the result, sets label's sign
 * bit and re-enters refreshServers with false and this frame.
 */
package app.home;

public final class StepContinuation extends j7.c_2 {
    public HomeViewModel L$0;
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public StepContinuation(HomeViewModel homeViewModel, h7.e_2 continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.refreshServers(this.this$0, false, this);
    }
}
