/*
 * Coroutine body that asks the captured FocusRequester for focus once and completes at once with
 * Unit, without suspending.
 */
package app.ui.screens;

import androidx.compose.ui.focus.FocusRequester;

public final class RequestFocusEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    public RequestFocusEffect(FocusRequester focusRequester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RequestFocusEffect(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestFocusEffect) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so requestFocus is skipped in that
        // case.
        kotlin.ResultKt.throwOnFailure(result);
        this.focusRequester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
