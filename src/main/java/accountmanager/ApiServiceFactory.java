package accountmanager;

import accountapi.AccountApi;

import app.network.ServiceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier for the lazy service holder. Calls ServiceFactory.create each time invoke runs.
 */
public final class ApiServiceFactory extends Lambda implements Function0 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (AccountApi) ServiceFactory.create(AccountApi.class);
    }
}
