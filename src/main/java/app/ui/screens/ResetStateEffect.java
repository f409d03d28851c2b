package app.ui.screens;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine block that sets the given state to false each time it runs.
 */
public final class ResetStateEffect extends h4.i_2 implements o4.e_2 {
    public final MutableState<Boolean> state;

    public ResetStateEffect(MutableState<Boolean> mutableState, f4.e_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final f4.e_2 create(Object value, f4.e_2 continuation) {
        // Each launch gets a new instance that shares the same state object.
        return new ResetStateEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetStateEffect) create((z4.a0_2) scope, (f4.e_2) continuation)).invokeSuspend(b4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g4.a_2 suspended = g4.a_2.COROUTINE_SUSPENDED;
        k2.f_2.d0(result);
        this.state.setValue(Boolean.FALSE);
        return b4.o_2.a;
    }
}
