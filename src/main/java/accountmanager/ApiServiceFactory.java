package accountmanager;

import accountapi.AccountApi;

import app.network.ServiceFactory;

import app.functions.Producer;

import lambdas.Lambda;

/**
 * Supplier for the lazy service holder. Calls ServiceFactory.create each time get runs.
 */
public final class ApiServiceFactory extends Lambda implements Producer {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final Object get() {
        return (AccountApi) ServiceFactory.create(AccountApi.class);
    }
}
