package com.renberia.report.data.bean;

import kotlin.NoWhenBranchMatchedException;

public final class BarCodeResultKt {
    /** 是不支持的结果，提供对应的提示tips */
    public static final String nonsupportTips(BarCodeResult result) {
        if (result instanceof BarCodeResult.WorkOrderResult) return "不支持扫码或输入的工单信息";
        if (result instanceof BarCodeResult.StepResult) return "不支持扫码或输入的工艺信息";
        if (result instanceof BarCodeResult.DeviceResult) return "不支持扫码或输入的设备信息";
        if (result instanceof BarCodeResult.WorkerResult) return "不支持扫码或输入的员工信息";
        if (result instanceof BarCodeResult.UnknownResult) return "不支持扫码或输入的未知信息";
        // Any other subtype, and a null result, fall through to throw NoWhenBranchMatchedException instead of returning a
        // tip.
        throw new NoWhenBranchMatchedException();
    }
}
