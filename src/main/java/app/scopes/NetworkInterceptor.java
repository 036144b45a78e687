package app.scopes;

import com.tortevia.app.service.NetworkModuleKt;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that hands the chain to {@code NetworkModuleKt.interceptRequest}.
 */
public final class NetworkInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return NetworkModuleKt.interceptRequest(chain);
    }
}
