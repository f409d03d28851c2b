/*
 * Coroutine body that, when run, empties the view model's current detail and then asks it to load
 * the detail for the captured app id. It never suspends, so the whole job finishes in one
 * invokeSuspend pass and returns Unit.
 */
package app.ui.screens;

import com.renroro.apps.ui.viewmodel.MarketplaceViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String appId;
    public final MarketplaceViewModel viewModel;

    public AppDetailLoader(MarketplaceViewModel marketplaceViewModel, String appId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = marketplaceViewModel;
        this.appId = appId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppDetailLoader(this.viewModel, this.appId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppDetailLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Clear comes before load so the old detail is dropped before the request for appId
        // starts.
        this.viewModel.clearDetail();
        this.viewModel.loadDetail(this.appId);
        return Unit.INSTANCE;
    }
}
