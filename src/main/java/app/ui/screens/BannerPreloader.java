/*
 * Coroutine body that warms the image cache for the next banner in a pager. It reads the pager's
 * current page, picks the following app (wrapping to the first after the last) and queues that
 * app's banner URL on Coil's shared image loader. It finishes without suspending and returns Unit
 * whatever the outcome.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;

import coil.Coil;
import coil.request.ImageRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import com.renroro.apps.data.model.App;

import java.util.List;

public final class BannerPreloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final List<App> apps;
    public final Context context;
    public final PagerState pagerState;

    public BannerPreloader(List<App> list, PagerState pagerState, Context context, Continuation continuation) {
        super(2, continuation);
        this.apps = list;
        this.pagerState = pagerState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BannerPreloader bannerPreloader = new BannerPreloader(this.apps, this.pagerState, this.context, continuation);
        // Keeps the scope passed to create on the new instance, since invokeSuspend reads it from
        // this field.
        bannerPreloader.scope = value;
        return bannerPreloader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BannerPreloader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Prefetch the banner of the page after the current one
        if (!this.apps.isEmpty()) {
            // Modulo wraps past the end: with 4 apps and current page 3, (3 + 1) % 4 = 0, so the
            // first app's banner is fetched; with a single app it prefetches its own banner.
            String bannerUrl = ((App) this.apps.get((this.pagerState.getCurrentPage() + 1) % this.apps.size())).getBannerUrl();
            // Blank or whitespace-only URLs are skipped, so no request is queued for apps without
            // a banner.
            if (!StringsKt.isBlank(bannerUrl)) {
                // Any throwable from building or enqueuing the request is caught here, so a failed
                // prefetch does not fail the coroutine.
                try {
                    Context context = this.context;
                    Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(bannerUrl).build());
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
