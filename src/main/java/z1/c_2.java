/*
 * Continuation object for a_2.c. The constructor hands the caller's continuation to g9.c_2 and
 * keeps the interceptor in r.
 */
package z1;

import e2.h_2;

import n9.u_2;

// Saved state of the suspended a_2.c call; j resumes it.
@g9.e_2(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {122, 126, 144}, m = "execute")
public final class c_2 extends g9.c_2 {
    public a_2 d;
    public h_2 e;
    public Object f;
    public Object g;
    public u_2 h;
    public u_2 n;
    public u_2 o;
    public u_2 p;
    public Object q;
    public int s;
    public final a_2 r;

    public c_2(a_2 interceptor, e9.d_2<? super c_2> completion) {
        super((e9.d_2) completion);
        r = interceptor;
    }

    @Override
    public final Object j(Object result) {
        // j stores the resumed value in q and sets the top bit of s. It then calls a_2.c with null
        // inputs and this object last.
        this.q = result;
        s |= 0x80000000;
        return a_2.c(r, null, null, null, null, this);
    }
}
