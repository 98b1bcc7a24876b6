/*
 * Continuation frame for pollDeviceCode. On resume it stores the result, sets the sign bit of
 * label and calls pollDeviceCode again with itself.
 */
package app.home;

public final class InitContinuation extends j7.c_2 {
    public HomeViewModel L$0;
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public InitContinuation(HomeViewModel homeViewModel, h7.e_2 continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.pollDeviceCode(this.this$0, this);
    }
}
