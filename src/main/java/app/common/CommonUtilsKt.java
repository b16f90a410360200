/*
 * Helpers for pixel conversion, theme colors and unwrapping ApiResult responses. A response code
 * other than 200 becomes an ApiException carrying that code and the message.
 */
package app.common;

import app.network.ApiException;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.Utils;
import com.renberia.lib.network.ApiResult;
import com.renberia.report.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class CommonUtilsKt {
    public static int dpToPx(int dp) {
        return AutoSizeUtils.dp2px(Utils.getApp(), dp);
    }

    /**
     * Throws ApiException for a non-200 code and also for a 200 response whose data is null.
     */
    public static Object unwrapData(ApiResult apiResult) {
        try {
            if (apiResult.getCode() != 200 || apiResult.getData() == null) {
                throw new ApiException(apiResult.getCode(), apiResult.getMsg());
            }
            return apiResult.getData();
        } catch (Throwable thrown) {
            // Writing throw sneakyThrow(...) lets the compiler see the branch end. The throwable
            // itself propagates unchanged from inside sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static int greenColor() {
        return ColorUtils.getColor(R.color.green_ok);
    }

    public static int redColor() {
        return ColorUtils.getColor(R.color.red_ng);
    }

    public static int orangeColor() {
        return ColorUtils.getColor(R.color.orange_rework);
    }

    /**
     * Unlike unwrapData, a 200 response with null data yields an empty list rather than an error.
     */
    public static final List unwrapList(ApiResult apiResult) {
        try {
            Intrinsics.checkNotNullParameter(apiResult, "<this>");
            if (apiResult.getCode() == 200) {
                List list = (List) apiResult.getData();
                return list == null ? CollectionsKt.emptyList() : list;
            }
            throw new ApiException(apiResult.getCode(), apiResult.getMsg());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
