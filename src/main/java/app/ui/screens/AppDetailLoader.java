package app.ui.screens;

import com.renroro.apps.ui.viewmodel.MarketplaceViewModel;

/**
 * Coroutine block that resets the detail state and then loads the detail for appId.
 */
public final class AppDetailLoader extends h4.i_2 implements o4.e_2 {
    public final String appId;
    public final MarketplaceViewModel viewModel;

    public AppDetailLoader(MarketplaceViewModel marketplaceViewModel, String appId, f4.e_2 continuation) {
        super(2, continuation);
        this.viewModel = marketplaceViewModel;
        this.appId = appId;
    }

    @Override
    public final f4.e_2 create(Object value, f4.e_2 continuation) {
        // Each launch gets a new instance carrying the same view model and appId.
        return new AppDetailLoader(this.viewModel, this.appId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppDetailLoader) create((z4.a0_2) scope, (f4.e_2) continuation)).invokeSuspend(b4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g4.a_2 suspended = g4.a_2.COROUTINE_SUSPENDED;
        k2.f_2.d0(result);
        // The clear runs before the load, so data from the previous app is dropped first.
        this.viewModel.clearDetail();
        this.viewModel.loadDetail(this.appId);
        return b4.o_2.a;
    }
}
