/*
 * Continuation frame for resolveConnection. Each resume stores the result, sets label's sign bit
 * and calls resolveConnection with null for both leading arguments and with this frame.
 */
package app.home;

public final class ResetContinuation extends j7.c_2 {
    public HomeViewModel L$0;
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public ResetContinuation(HomeViewModel homeViewModel, h7.e_2 continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.resolveConnection(this.this$0, null, null, this);
    }
}
