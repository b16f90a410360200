package accountapi;

import com.renberia.lib.account.AccountInfo;
import com.renberia.lib.account.LoginRequest;
import com.renberia.lib.account.LoginResponse;
import com.renberia.lib.network.ApiResult;

import kotlin.coroutines.Continuation;

import l7.m_2;

import wa.a_2;
import wa.f_2;
import wa.i_2;
import wa.k_2;
import wa.o_2;

/**
 * Each method is a Kotlin suspend function seen from Java. The result arrives through the
 * continuation, and the returned Object may be the suspension marker instead.
 */
public interface AccountApi {

    /**
     * Only login sends the "Auth_Policy: skip" header and takes no token. The other two calls pass
     * the token as the Authorization value.
     */
    @k_2("Auth_Policy: skip")
    @o_2("app/login")
    Object login(@a_2 LoginRequest request, Continuation<? super ApiResult<LoginResponse>> continuation);

    @f_2(value = "getInfo")
    Object fetchAccountInfo(@i_2(value = "Authorization") String token, Continuation<? super ApiResult<AccountInfo>> continuation);

    @o_2(value = "logout")
    Object logout(@i_2(value = "Authorization") String token, Continuation<? super ApiResult<? extends m_2>> continuation);
}
