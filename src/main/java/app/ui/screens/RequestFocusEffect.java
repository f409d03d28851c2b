package app.ui.screens;

import androidx.compose.ui.focus.FocusRequester;

/**
 * Coroutine block that asks the given requester for focus once per launch.
 */
public final class RequestFocusEffect extends h4.i_2 implements o4.e_2 {
    public final FocusRequester focusRequester;

    public RequestFocusEffect(FocusRequester focusRequester, f4.e_2 continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final f4.e_2 create(Object value, f4.e_2 continuation) {
        // Each launch gets a new instance that shares the same requester.
        return new RequestFocusEffect(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestFocusEffect) create((z4.a0_2) scope, (f4.e_2) continuation)).invokeSuspend(b4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g4.a_2 suspended = g4.a_2.COROUTINE_SUSPENDED;
        k2.f_2.d0(result);
        // The requester must already be attached to a composed node when this runs.
        this.focusRequester.requestFocus();
        return b4.o_2.a;
    }
}
