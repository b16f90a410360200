package app.common;

import app.network.ApiException;

import buffer.ReportWorkDialogFragment;

import collections.EmptyList;

import com.blankj.utilcode.util.Utils;
import com.renberia.lib.network.ApiResult;
import com.renberia.report.R;

import continuation.Continuation;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;
import coroutines.DisposableHandle;
import coroutines.DisposeOnCancel;

import app.dialog.PickerDialog;

import dispatch.DispatchedContinuation;

import app.functions.OneArgFunction;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import model.Status;

import resources.ContextCompat;

import runtime.Intrinsics;

import state.SharedState;

import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunner;

public final class CommonUtilsKt {
    public static SharedState sharedState = new SharedState();

    public static boolean isDefaultStatus(Status status) {
        return Intrinsics.areEqual(status, Status.DEFAULT);
    }

    public static int dpToPx(int dp) {
        return AutoSizeUtils.dp2px(Utils.getApp(), dp);
    }

    /**
     * Returns the data only for code 200 with non-null data. Otherwise it throws ApiException,
     * which the catch rethrows unchanged and without declaring it.
     */
    public static Object unwrapData(ApiResult apiResult) {
        try {
            if (apiResult.getCode() != 200 || apiResult.getData() == null) {
                throw new ApiException(apiResult.getCode(), apiResult.getMsg());
            }
            return apiResult.getData();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final int findSegmentIndex(ReportWorkDialogFragment fragment, int pos) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Needs fragment.directory sorted ascending over [0, segments.length). If the key appears
        // more than once, any of those indices may come back.
        int index = Arrays.binarySearch(fragment.directory, 0, fragment.segments.length, pos + 1);
        // ~index turns a miss into its insertion point. Example: directory {3, 7, 10}, pos 4
        // searches 5 and returns 1; pos 6 finds 7 and also returns 1.
        return index < 0 ? ~index : index;
    }

    /**
     * Duration is in nanoseconds and rounds half away from zero. The 999500 limits push 999,600 ns
     * up to "1 ms" rather than "1000 µs". Example: 1,499,999 ns gives (1,499,999 + 500,000) /
     * 1,000,000 = 1 ms.
     */
    public static String formatDuration(long duration) {
        StringBuilder sb;
        if (duration <= -999500000) {
            sb = new StringBuilder();
            sb.append((duration - 500000000) / 1000000000);
            sb.append(" s ");
        } else if (duration <= -999500) {
            sb = new StringBuilder();
            sb.append((duration - 500000) / 1000000);
            sb.append(" ms");
        } else if (duration <= 0) {
            sb = new StringBuilder();
            sb.append((duration - 500) / 1000);
            sb.append(" \u00b5s");
        } else if (duration < 999500) {
            sb = new StringBuilder();
            sb.append((duration + 500) / 1000);
            sb.append(" \u00b5s");
        } else if (duration < 999500000) {
            sb = new StringBuilder();
            sb.append((duration + 500000) / 1000000);
            sb.append(" ms");
        } else {
            sb = new StringBuilder();
            sb.append((duration + 500000000) / 1000000000);
            sb.append(" s ");
        }
        // Right-aligns to 6 characters. Longer text is not truncated.
        return String.format("%6s", Arrays.copyOf(new Object[]{sb.toString()}, 1));
    }

    public static int greenColor() {
        return ContextCompat.getColor(R.color.green_ok);
    }

    /**
     * Reuses the continuation claimed from a DispatchedContinuation only if its state resets.
     * Otherwise it builds a new one, with mode 2 there and mode 1 for other continuations.
     */
    public static CancellableContinuationImpl asCancellable(Continuation continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl(continuation, 1);
        }
        CancellableContinuationImpl reusable = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation();
        if (reusable == null || !reusable.resetStateReusable()) {
            reusable = null;
        }
        return reusable == null ? new CancellableContinuationImpl(continuation, 2) : reusable;
    }

    public static int redColor() {
        return ContextCompat.getColor(R.color.red_ng);
    }

    public static int orangeColor() {
        return ContextCompat.getColor(R.color.orange_rework);
    }

    /**
     * Calls each function in list order with the same dialog. An empty list does nothing, and a
     * non-OneArgFunction element throws ClassCastException.
     */
    public static final void forEachDialog(List list, PickerDialog pickerDialog) {
        Intrinsics.checkParameterIsNotNull(list, "$this$invokeAll");
        Intrinsics.checkParameterIsNotNull(pickerDialog, "dialog");
        for (OneArgFunction oneArgFunction : (List<OneArgFunction>) list) {
            oneArgFunction.invoke(pickerDialog);
        }
    }

    /**
     * Throws ClassCastException unless continuation is a CancellableContinuationImpl.
     */
    public static void attachListener(CancellableContinuation continuation, DisposableHandle handle) {
        ((CancellableContinuationImpl) continuation).invokeOnCancellation(new DisposeOnCancel(handle));
    }

    public static final void logFine(Task task, TaskQueue taskQueue, String message) {
        Objects.requireNonNull(TaskRunner.Companion);
        // Left-pads the message to 22 characters so the task names line up in the log.
        TaskRunner.logger.fine(taskQueue.name + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.name);
    }

    /**
     * Unlike unwrapData, code 200 with null data yields an empty list instead of throwing.
     */
    public static final List unwrapList(ApiResult apiResult) {
        try {
            Intrinsics.checkNotNullParameter(apiResult, "<this>");
            if (apiResult.getCode() == 200) {
                List list = (List) apiResult.getData();
                return list == null ? EmptyList.INSTANCE : list;
            }
            throw new ApiException(apiResult.getCode(), apiResult.getMsg());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type only lets callers write "throw sneakyThrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
