/*
 * Continuation frame for loadTopics. On resume it saves the result, sets label's sign bit and
 * re-enters loadTopics with this frame.
 */
package app.home;

public final class LoadContinuation extends j7.c_2 {
    public HomeViewModel L$0;
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public LoadContinuation(HomeViewModel homeViewModel, h7.e_2 continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTopics(this);
    }
}
