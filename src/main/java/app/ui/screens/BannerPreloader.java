package app.ui.screens;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;

import coil.Coil;
import coil.request.ImageRequest;

import com.renroro.apps.data.model.App;

import java.util.List;

/**
 * Coroutine block that prefetches the banner image of the page after the current one.
 */
public final class BannerPreloader extends h4.i_2 implements o4.e_2 {
    public Object scope;
    public final List<App> apps;
    public final Context context;
    public final PagerState pagerState;

    public BannerPreloader(List<App> list, PagerState pagerState, Context context, f4.e_2 continuation) {
        super(2, continuation);
        this.apps = list;
        this.pagerState = pagerState;
        this.context = context;
    }

    @Override
    public final f4.e_2 create(Object value, f4.e_2 continuation) {
        BannerPreloader bannerPreloader = new BannerPreloader(this.apps, this.pagerState, this.context, continuation);
        // Keeps the launching scope for invokeSuspend.
        bannerPreloader.scope = value;
        return bannerPreloader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BannerPreloader) create((z4.a0_2) scope, (f4.e_2) continuation)).invokeSuspend(b4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g4.a_2 suspended = g4.a_2.COROUTINE_SUSPENDED;
        k2.f_2.d0(result);
        z4.a0_2 coroutineScope = (z4.a0_2) this.scope;
        // Prefetch the banner of the page after the current one
        if (!this.apps.isEmpty()) {
            // The index wraps around. For example, on page 4 of 5 apps the banner of app 0 is
            // prefetched. The isEmpty check guards the modulo against a size of 0.
            String bannerUrl = ((App) this.apps.get((this.pagerState.getCurrentPage() + 1) % this.apps.size())).getBannerUrl();
            if (!x4.k_2.y1(bannerUrl)) {
                try {
                    Context context = this.context;
                    Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(bannerUrl).build());
                } catch (Throwable error) {
                    k2.f_2.p(error);
                }
            }
        }
        return b4.o_2.a;
    }
}
