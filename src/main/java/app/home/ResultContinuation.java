/*
 * Continuation frame for loadState. It records the resumed result, sets label's sign bit and
 * passes itself back to loadState; it keeps no L$0 slot.
 */
package app.home;

public final class ResultContinuation extends j7.c_2 {
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public ResultContinuation(HomeViewModel homeViewModel, h7.e_2 continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadState(this);
    }
}
