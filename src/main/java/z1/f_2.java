/*
 * Contract whose a takes an a_2 and a continuation typed for i_2, where an a_2 supplies an h_2.
 */
package z1;

import e2.h_2;
import e2.i_2;

public interface f_2 {
    Object a(a_2 chain, e9.d_2<? super i_2> continuation);

    interface a_2 {
        h_2 a();
    }
}
