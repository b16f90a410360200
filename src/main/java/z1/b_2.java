/*
 * Continuation object for a_2.b. The constructor hands the caller's continuation to g9.c_2 and
 * keeps the interceptor in s.
 */
package z1;

import e2.h_2;
import e2.m_2;

import y1.l_2;

// Saved state of the suspended a_2.b call; j resumes it.
@g9.e_2(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 199, m = "decode")
public final class b_2 extends g9.c_2 {
    public a_2 d;
    public l_2 e;
    public u1.b_2 f;
    public h_2 g;
    public Object h;
    public m_2 n;
    public u1.c_2 o;
    public v1.g_2 p;
    public int q;
    public Object r;
    public int t;
    public final a_2 s;

    public b_2(a_2 interceptor, e9.d_2<? super b_2> completion) {
        super((e9.d_2) completion);
        s = interceptor;
    }

    @Override
    public final Object j(Object result) {
        // j stores the resumed value in r and sets the top bit of t. It then calls a_2.b with null
        // for every input and this object as the final argument.
        this.r = result;
        t |= 0x80000000;
        return a_2.b(s, null, null, null, null, null, null, this);
    }
}
